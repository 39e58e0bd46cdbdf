/*
 * Shows a DateSelectFragment inside the frame view and hands back the chosen dates to the caller
 * as the activity result. The intent's long extra is copied into the fragment's arguments, and a
 * boolean extra decides whether aiCreateLayout is shown. Nothing is returned until a click
 * registers a range callback on the current fragment. The toggle path returns the range directly,
 * while the confirm path first runs AiCreateLoadActivity and registers the returning callback only
 * after that activity reports OK.
 */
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
import com.belratec.travelerroute.util.ActivityResultUtils
import com.belratec.travelerroute.util.SwitchFragmentHelper
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.longOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import statusbar.StatusBarUtils
import app.text.StringDecoder

class DateSelectActivity : BaseActivity<ActivityDateSelectBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityDateSelectBinding
        get() = ActivityDateSelectBinding::inflate

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (ActivityResultUtils.isResultOkStrict(it, false)) {
                // Passing true marks the returned result as coming through the AI-create path.
                setDatePickerVisible(true)
            }
        }

    /**
     * Null until initData runs; the safe calls below make any earlier click do nothing.
     */
    private var fragmentSwitcher: SwitchFragmentHelper? = null

    override fun initViews() {
        // Inverted mapping: extra true hides aiCreateLayout (INVISIBLE keeps its space), while a
        // missing or false extra leaves it visible.
        val showEntryBtn = intent.getBooleanExtra(StringDecoder.decode("", ""), false)
        val aiCreateLayout = binding?.aiCreateLayout
        aiCreateLayout?.visibility =
            if (showEntryBtn) View.INVISIBLE else View.VISIBLE
    }

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, parseColorSafe(StringDecoder.decode("", "")), true)

        binding?.actionBar?.titleText?.setText("")

        binding?.actionBar?.backIcon?.setOnClickListener(::onBackClick)

        // The frame's id is the fragment container; when binding is null, intOrDefault supplies
        // its default instead.
        fragmentSwitcher = SwitchFragmentHelper(
            supportFragmentManager,
            intOrDefault(binding?.frame?.id)
        )
            .add(
                DateSelectFragment::class.java,
                Bundle().also {
                    // Forwards the caller's long extra to the fragment, using 0 when the intent
                    // lacks it.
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
        (fragmentSwitcher?.getCurrentFragment() as? DateSelectFragment)
            ?.setOnRangeSelected { startDay, endDay, dayValue ->
                setResult(
                    Activity.RESULT_OK, Intent().apply {
                        // The extras carry the fragment's day value, the start day's millis
                        // (longOrDefault's default when startDay is null), and the isAiCreate
                        // flag.
                        putExtra(StringDecoder.decode("", ""), dayValue)
                        putExtra(StringDecoder.decode("", ""), longOrDefault(startDay?.millis))
                        putExtra(StringDecoder.decode("", ""), isAiCreate)
                    }
                )
                // Finishing right after setResult delivers the result to the caller.
                finish()
            }
    }

    fun onBackClick(view: View) {
        finish()
    }

    fun onConfirmClick(view: View) {
        (fragmentSwitcher?.getCurrentFragment() as? DateSelectFragment)
            ?.setOnRangeSelected { startDay, endDay, dayValue ->
                resultLauncher.launch(Intent(this, AiCreateLoadActivity::class.java))
            }
    }

    fun onToggleClick(view: View) {
        // The flag is read from the current view state, so it follows whatever initViews chose.
        // Example: extra true makes the layout invisible, so showEntryBtn is false and isAiCreate
        // is true.
        val showEntryBtn = binding?.aiCreateLayout?.visibility == View.VISIBLE

        setDatePickerVisible(!showEntryBtn)
    }

}
