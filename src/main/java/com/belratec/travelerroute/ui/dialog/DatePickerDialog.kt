/*
 * A centered date-picker dialog that reports the chosen time in milliseconds to listener. A start
 * time from the arguments bundle is applied to the picker in afterViewCreated. The submit button
 * sends the picker's value, then dismisses the dialog.
 */
package com.belratec.travelerroute.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.blankj.utilcode.util.ScreenUtils
import com.belratec.travelerroute.base.BaseDialog
import com.belratec.travelerroute.databinding.DialogDatePickerBinding
import com.belratec.travelerroute.util.dpToPx
import com.belratec.travelerroute.util.longOrDefault
import app.text.StringDecoder

class DatePickerDialog(arguments: Bundle? = null) : BaseDialog<DialogDatePickerBinding>(arguments) {

    /**
     * Defaults to the time the dialog was created. Bundle.getLong gives 0 if the key is missing.
     */
    private var defaultMillisecond = System.currentTimeMillis()

    var listener: OnDateSelectedListener? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogDatePickerBinding
        = DialogDatePickerBinding::inflate

    override fun applyLayoutParams(params: WindowManager.LayoutParams): WindowManager.LayoutParams {
        params.height = wrapContent
        // Leaves 50dp of horizontal margin. For example, a 1080px-wide screen at density 3 gives
        // 1080 - 150 = 930px.
        params.width = ScreenUtils.getAppScreenWidth() - dpToPx(50f)
        params.gravity = Gravity.CENTER
        return params
    }

    override fun afterViewCreated() {
        binding?.picker?.apply {
            // Only a value stored before this runs reaches the picker.
            setDefaultMillisecond(defaultMillisecond)
        }
    }

    override fun initViews() {
        binding?.submitText?.setOnClickListener {
            // longOrDefault covers a null binding or picker.
            listener?.onDateSelected(longOrDefault(binding?.picker?.millisecond))
            dismissSafely()
        }
        binding?.picker?.apply {
            setDisplayType(intArrayOf(0, 1, 2, 3, 4))
        }
    }

    override fun onArgumentsReceived(arguments: Bundle) {
        defaultMillisecond = arguments.getLong(StringDecoder.decrypt("", ""))
    }

    interface OnDateSelectedListener {
        fun onDateSelected(millis: Long)
    }
}
