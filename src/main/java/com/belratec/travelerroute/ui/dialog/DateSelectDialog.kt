/*
 * A bottom-anchored dialog that is not cancelable, hosts a DateSelectFragment in the frame
 * container through SwitchFragmentHelper, and passes the chosen range out. newInstance packs the
 * tab and day into a bundle, onArgumentsReceived stores it, and initViews hands it to the
 * fragment. The callback set with the chainable setOnSelected runs once the fragment reports a
 * range, and then the dialog dismisses.
 */
package com.belratec.travelerroute.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.belratec.travelerroute.base.BaseDialog
import com.belratec.travelerroute.databinding.DialogDateSelectBinding
import com.belratec.travelerroute.ui.fragment.DateSelectFragment
import com.belratec.travelerroute.ui.view.DatePickerView
import com.belratec.travelerroute.util.SwitchFragmentHelper
import com.belratec.travelerroute.util.dpToPx
import com.belratec.travelerroute.util.intOrDefault
import app.text.StringDecoder

class DateSelectDialog(arguments: Bundle? = null) : BaseDialog<DialogDateSelectBinding>(arguments) {

    private var onSelected: ((start: DatePickerView.Day?, end: DatePickerView.Day?, timeMode: Int) -> Unit)? = null

    fun setOnSelected(onSelected: (start: DatePickerView.Day?, end: DatePickerView.Day?, timeMode: Int) -> Unit): DateSelectDialog {
        this.onSelected = onSelected
        return this
    }

    private var fragmentSwitcher: SwitchFragmentHelper? = null
    /**
     * Read in initViews, so a bundle received after that never reaches the fragment.
     */
    private var arguments: Bundle? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDateSelectBinding
        = DialogDateSelectBinding::inflate

    override fun applyLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.width = matchParent
        // Full width and screen height less 200dp. For example, 2400px at density 3 gives 2400 -
        // 600 = 1800px.
        params.height = ScreenUtils.getAppScreenHeight() - dpToPx(200f)
        params.gravity = Gravity.BOTTOM
        return params
    }

    override fun initViews() {
        fragmentSwitcher = SwitchFragmentHelper(childFragmentManager, intOrDefault(binding?.frame?.id))
            .add(DateSelectFragment::class.java, arguments)
            .apply {
                showFragment(DateSelectFragment::class.java)
            }
        binding?.backIcon?.setOnClickListener {
            // the result is delivered by the shown DateSelectFragment
            val fragment = (fragmentSwitcher?.getCurrentFragment() as? DateSelectFragment)
            // This is registered only when the back icon is tapped. The fragment's start, end and
            // timeMode are forwarded unchanged.
            fragment?.setOnRangeSelected { start, end, timeMode ->
                onSelected?.invoke(start, end, timeMode)
                dismissSafely()
            }

        }
    }

    override fun onArgumentsReceived(arguments: Bundle) {
        super.onArgumentsReceived(arguments)
        this.arguments = arguments
    }

    /**
     * Tells BaseDialog that this dialog is not cancelable.
     */
    override fun isDialogCancelable(): Boolean {
        return false
    }

    companion object {
        fun newInstance(
            selectedTab: Int,
            today: Long = 0,
        ) =
            DateSelectDialog(Bundle().apply {
                putInt(StringDecoder.decrypt("", ""), selectedTab)
                putLong(StringDecoder.decrypt("", ""), today)
            })
    }
}
