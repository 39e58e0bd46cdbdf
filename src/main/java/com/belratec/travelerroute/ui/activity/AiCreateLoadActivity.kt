/*
 * Shows a screen that gates AI creation by membership. A lifecycle-bound observer on user data
 * toggles the membership prompt and the free-count label. Tapping create returns RESULT_OK to the
 * caller, back closes the screen, and the prompt opens PayActivity.
 */
package com.belratec.travelerroute.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityAiCreateLoadBinding
import statusbar.StatusBarUtils
import app.text.StringDecoder
import app.user.UserManager

class AiCreateLoadActivity : BaseActivity<ActivityAiCreateLoadBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityAiCreateLoadBinding
        get() = ActivityAiCreateLoadBinding::inflate

    override fun initViews() {
        super.initViews()

        // Runs again whenever userLiveData emits, so visibility follows membership changes while
        // this activity is active.
        UserManager.userLiveData.observe(this) {
            if (UserManager.checkVip()) {
                // vip用户
                binding?.layoutJoinVip?.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the label's layout space reserved.
                binding?.tvFreeNum?.visibility = View.INVISIBLE
            } else {
                // 非vip用户
                binding?.layoutJoinVip?.visibility = View.VISIBLE
                if (UserManager.isSpecialUser()) {
                    binding?.tvFreeNum?.visibility = View.VISIBLE
                } else {
                    binding?.tvFreeNum?.visibility = View.INVISIBLE
                }
            }
            // Runs in every branch, and a null user info renders as the text "null".
            binding?.tvFreeNum?.text = "${UserManager.getUserInfo()?.free_num}"
        }
    }

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, isDarkMode = true)

        // Pushes the action bar below the status bar, and does nothing if the params are not
        // MarginLayoutParams.
        binding?.layoutActionBar?.root?.layoutParams?.also {
            (it as? ViewGroup.MarginLayoutParams)?.topMargin = BarUtils.getStatusBarHeight()
        }

        binding?.layoutActionBar?.titleText?.text = StringDecoder.decode("", "")

        binding?.layoutActionBar?.backIcon?.setOnClickListener { onBackClick(it) }

        binding?.tvCreate?.setOnClickListener { onConfirmClick(it) }

        binding?.layoutJoinVip?.setOnClickListener { onPayClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onConfirmClick(view: View) {
        // Only this path sets RESULT_OK, while back finishes with the default canceled result.
        setResult(RESULT_OK)
        finish()
    }

    private fun onPayClick(view: View) {
        // Started without expecting a result, so a membership change reaches this screen only
        // through the observer.
        val intent = Intent(this, PayActivity::class.java)
        startActivity(intent)
    }
}
