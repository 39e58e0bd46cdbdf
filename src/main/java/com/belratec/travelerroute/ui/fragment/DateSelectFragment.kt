package com.belratec.travelerroute.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.text.StringDecoder
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseFragment
import com.belratec.travelerroute.databinding.FragmentDateSelectBinding
import com.belratec.travelerroute.ui.view.DatePickerView
import com.belratec.travelerroute.ui.view.TabRadioGroup
import com.belratec.travelerroute.util.dpToPx
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import com.wx.wheelview.widget.WheelView
import com.wx.wheelview.adapter.ArrayWheelAdapter

class DateSelectFragment(bundle: Bundle? = null) :
    BaseFragment<FragmentDateSelectBinding>(bundle) {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDateSelectBinding
        = FragmentDateSelectBinding::inflate

    /**
     * -1 means no earlier choice. Otherwise it is either the wheel count (when timestamp is 0) or
     * the second argument to selectRange.
     */
    private var selectedTab = -1
    private var timestamp = 0L

    override fun onArgumentsReceived(bundle: Bundle) {
        super.onArgumentsReceived(bundle)

        selectedTab = bundle.getInt(StringDecoder.decrypt("", ""), selectedTab)
        timestamp = bundle.getLong(StringDecoder.decrypt("", ""), timestamp)
    }

    override fun afterViewCreated() {
        super.afterViewCreated()

        showSelection(selectedTab, timestamp)

    }

    override fun initViews() {
        // Position 0 shows the calendar; any other position shows the wheel.
        binding?.radioGroup?.setOnTabSelectedListener(object : TabRadioGroup.OnTabSelectedListener() {
            override fun onTabSelected(
                group: RadioGroup,
                checkId: Int,
                checkedButton: RadioButton,
                position: Int
            ) {
                if (position == 0) {
                    binding?.datePickerView?.visibility = View.VISIBLE
                    binding?.wheelView?.visibility = View.GONE
                } else {
                    binding?.datePickerView?.visibility = View.GONE
                    binding?.wheelView?.visibility = View.VISIBLE
                }
            }
        })
        binding?.radioGroup?.setCheckTextColor(parseColorSafe(StringDecoder.decrypt("", "")))
        binding?.radioGroup?.setUnCheckTextColor(parseColorSafe(StringDecoder.decrypt("", "")))
        binding?.radioGroup?.setTextSize(13f)
        binding?.radioGroup?.setCheckTextTypeface(Typeface.DEFAULT_BOLD)
        binding?.radioGroup?.setUnCheckTextTypeface(Typeface.DEFAULT_BOLD)
        binding?.radioGroup?.setMarginLeft(dpToPx(5f))
        binding?.radioGroup?.setMarginRight(dpToPx(5f))
        binding?.radioGroup?.setCheckBg(R.drawable.shape_bg29)
        binding?.radioGroup?.setUnCheckBg(R.drawable.shape_bg30)
        binding?.radioGroup?.setTextGravity(Gravity.CENTER)
        // The order in which tabs are added fixes their positions: the first is 0 (calendar) and
        // the second is 1 (wheel).
        binding?.radioGroup?.addTab(TabRadioGroup.Tab(StringDecoder.decrypt("", "")))
        binding?.radioGroup?.addTab(TabRadioGroup.Tab(StringDecoder.decrypt("", "")))
        // commit is called after all styling and tabs are set, then tab 0 is selected as the
        // default.
        binding?.radioGroup?.commit()
        binding?.radioGroup?.selectTab(0)

        binding?.wheelView?.setWheelAdapter(ArrayWheelAdapter(activity))

        val style = WheelView.Style()
        style.padding = 0
        style.selectedTextColor =
            parseColorSafe(StringDecoder.decrypt("", ""))
        style.textColor = parseColorSafe(StringDecoder.decrypt(
            "", ""))
        style.textSize = 19
        style.selectedTextSize = 19
        style.backgroundColor = parseColorSafe(StringDecoder.decrypt("", ""))
        binding?.wheelView?.setStyle(style)
        binding?.wheelView?.setSkin(WheelView.Skin.Holo)
        // Entries are the strings "1" to "10", so index i-1 holds i. showSelection depends on this
        // mapping.
        binding?.wheelView?.setWheelData(ArrayList<String>().apply {
            for (i in 1..10) {
                add("${i}")
            }
        })

    }

    /**
     * On the calendar tab, the callback is handed to datePickerView, which decides when and with
     * what to call it. Otherwise it is called at once with two nulls and the wheel count. A
     * selection that is not a String yields null, which goes to intOrDefault with fallback 1.
     */
    fun setOnRangeSelected(callback: (rangeStart: DatePickerView.Day?, rangeEnd: DatePickerView.Day?, count: Int) -> Unit) {
        // If binding or radioGroup is null, position is null rather than 0, so the wheel branch
        // runs.
        if (binding?.radioGroup?.position == 0) {
            binding?.datePickerView?.notifyRangeSelected(callback)
        } else {
            callback.invoke(
                null,
                null,
                intOrDefault((binding?.wheelView?.selectionItem as? String)?.toInt(), 1)
            )
        }
    }

    /**
     * For example, (3, 0) selects tab 1 and wheel index 2, which shows "3". A value of 15 is
     * capped at 10 and gives index 9. Any nonzero timestamp goes to the calendar.
     */
    fun showSelection(selectedTab: Int, timestamp: Long = 0) {
        if (selectedTab == -1) {
            binding?.radioGroup?.selectTab(0)
        } else if (timestamp == 0L) {
            binding?.radioGroup?.selectTab(1)
            // The wheel holds the values 1..10
            binding?.wheelView?.setSelection(selectedTab.coerceAtMost(10) - 1)
        } else {
            binding?.radioGroup?.selectTab(0)
            // The calendar tab is reselected explicitly so its view is visible along with the
            // restored range.
            binding?.datePickerView?.selectRange(timestamp, selectedTab)
        }
    }

    companion object {
        /**
         * Leaving timestamp at its default of 0 makes showSelection treat `selectedTab` as a wheel
         * count, unless `selectedTab` is -1.
         */
        fun newInstance(selectedTab: Int, timestamp: Long = 0) =
            DateSelectFragment(
                Bundle().apply {
                    putInt(StringDecoder.decrypt("", ""), selectedTab)
                    putLong(StringDecoder.decrypt("", ""), timestamp)
                }
            )
    }
}
