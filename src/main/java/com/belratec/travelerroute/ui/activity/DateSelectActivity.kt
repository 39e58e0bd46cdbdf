package com.belratec.travelerroute.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityDateSelectBinding
import com.belratec.travelerroute.ui.fragment.DateSelectFragment
import com.belratec.travelerroute.util.SwitchFragmentHelper
import com.belratec.travelerroute.util.isResultOkStrict
import com.belratec.travelerroute.util.orDefault
import com.belratec.travelerroute.util.safeColor
import settings.AppSettings
import app.text.StringDecoder

class DateSelectActivity : BaseActivity<ActivityDateSelectBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDateSelectBinding
        get() = ActivityDateSelectBinding::inflate

    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isResultOkStrict(it, false)) {
                setDatePickerVisible(true)
            }
        }

    private var fragmentSwitcher: SwitchFragmentHelper? = null

    override fun initViews() {
        val showEntryBtn = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        val aiCreateLayout = binding?.aiCreateLayout
        aiCreateLayout?.visibility =
            if (showEntryBtn) View.INVISIBLE else View.VISIBLE
    }

    override fun initData() {
        AppSettings.setFlag(this, safeColor(StringDecoder.decode("", "")), true)

        binding?.actionBar?.titleText?.setText("")

        binding?.actionBar?.backIcon?.setOnClickListener(::onBackClick)

        fragmentSwitcher = SwitchFragmentHelper(
            supportFragmentManager,
            binding?.frame?.id.orDefault()
        )
            .add(
                DateSelectFragment::class.java,
                Bundle().also {
                    it.putLong(
                        StringDecoder.decode("", ""),
                        intent.getLongExtra(StringDecoder.decode("", ""), 0)
                    )
                },
            )
            .apply { showFragment(DateSelectFragment::class.java) }

        binding?.aiCreateLayout?.setOnClickListener(::onConfirmClick)

        binding?.submitText?.setOnClickListener(::onToggleClick)
    }

    private fun setDatePickerVisible(
        isAiCreate: Boolean,
    ) {
        (fragmentSwitcher?.currentFragment() as? DateSelectFragment)
            ?.setOnDateSelected { startDay, endDay, dayValue ->
                setResult(
                    Activity.RESULT_OK, Intent().apply {
                        putExtra(StringDecoder.decode("", ""), dayValue)
                        putExtra(StringDecoder.decode("", ""), startDay?.millis.orDefault())
                        putExtra(StringDecoder.decode("", ""), isAiCreate)
                    }
                )
                finish()
            }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onConfirmClick(view: View) {
        (fragmentSwitcher?.currentFragment() as? DateSelectFragment)
            ?.setOnDateSelected { startDay, endDay, dayValue ->
                resultLauncher.launch(Intent(this, AiCreateLoadActivity::class.java))
            }
    }

    fun onToggleClick(view: View) {
        val showEntryBtn = binding?.aiCreateLayout?.visibility == View.VISIBLE

        setDatePickerVisible(!showEntryBtn)
    }

}
