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
import com.belratec.travelerroute.util.dp2px
import com.belratec.travelerroute.util.safe
import app.text.u2bc

class DateSelectDialog(arguments: Bundle? = null) : BaseDialog<DialogDateSelectBinding>(arguments) {

    private var onSelected: ((start: DatePickerView.Day?, end: DatePickerView.Day?, timeMode: Int) -> Unit)? = null

    fun setOnSelected(onSelected: (start: DatePickerView.Day?, end: DatePickerView.Day?, timeMode: Int) -> Unit): DateSelectDialog {
        this.onSelected = onSelected
        return this
    }

    private var fragmentSwitcher: SwitchFragmentHelper? = null
    private var arguments: Bundle? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogDateSelectBinding
        get() = DialogDateSelectBinding::inflate

    override fun windowAttributes(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.width = matchParent
        params.height = ScreenUtils.ʽ() - dp2px(200f)
        params.gravity = Gravity.BOTTOM
        return params
    }

    override fun initViews() {
        fragmentSwitcher = SwitchFragmentHelper(childFragmentManager, binding?.frame?.id.safe())
            .add(DateSelectFragment::class.java, arguments)
            .apply {
                showFragment(DateSelectFragment::class.java)
            }
        binding?.backIcon?.setOnClickListener {
            // the result is delivered by the shown DateSelectFragment
            val fragment = (fragmentSwitcher?.getCurrentFragment() as? DateSelectFragment)
            fragment?.setOnSelected { start, end, timeMode ->
                onSelected?.invoke(start, end, timeMode)
                dismissSafely()
            }

        }
    }

    override fun onArgumentsReceived(arguments: Bundle) {
        super.onArgumentsReceived(arguments)
        this.arguments = arguments
    }

    override fun isCancelable(): Boolean {
        return false
    }

    companion object {
        fun newInstance(
            selectedTab: Int,
            today: Long = 0,
        ) =
            DateSelectDialog(Bundle().apply {
                putInt(u2bc.ʻ("", ""), selectedTab)
                putLong(u2bc.ʻ("", ""), today)
            })
    }
}
