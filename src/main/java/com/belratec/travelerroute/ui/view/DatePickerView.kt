/*
 * Builds a scrollable month-by-month calendar and lets the user pick a date range with two taps.
 * At construction, getMonthList produces 25 months of Day values centred on the current month.
 * Each month is flattened into a header bean followed by one bean per grid cell, and a single
 * footer bean ends the list. DateAdapter renders these beans and styles each day from the shared
 * companion fields today, startDay and endDay, which it also updates when a day is clicked.
 * notifyRangeSelected reports the chosen range together with its inclusive day count, and
 * selectRange sets a range programmatically.
 */
package com.belratec.travelerroute.ui.view

import android.content.Context
import android.graphics.Color
import android.icu.util.Calendar
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.databinding.ItemDatePickerMonthBottomBinding
import com.belratec.travelerroute.databinding.ItemDatePickerMonthDayBinding
import com.belratec.travelerroute.databinding.ItemDatePickerMonthTopBinding
import com.belratec.travelerroute.util.dpToPx
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.parseColorSafe
import com.belratec.travelerroute.util.showMessage
import java.util.Date
import java.util.Locale
import app.text.StringDecoder

/**
 * The companion holds the selection, so every instance of this view reads and writes the same
 * startDay and endDay.
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The month count comes from monthsBefore + monthsAfter + 1, which is 25 months including the
     * current one.
     */
    private val monthsBefore = 12
    private val monthsAfter = 12

    private val adapter = DateAdapter()

    /**
     * The adapter is attached before submitList and resetSelection run, because resetSelection
     * reaches the layout manager through adapter.recyclerView.
     */
    init {
        val recyclerView = RecyclerView(context)
        recyclerView.adapter = adapter
        val layoutManager = GridLayoutManager(context, 7)
        // The grid has 7 columns, one per weekday. Day cells (type 2) take one column each, while
        // month headers and the footer take the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.getItemViewType(position) == 2) 1 else 7
            }
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.setPadding(
            dpToPx(18f),
            0,
            dpToPx(18f),
            0
        )
        addView(
            recyclerView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
        // getMonthList also sets the companion's today, which resetSelection relies on afterwards.
        val beans = ArrayList<MonthDayBean>()
        getMonthList().forEach {
            beans.add(
                MonthDayBean(
                    type = 1,
                    year = it.year,
                    month = it.month
                )
            )
            // The index counts the leading placeholder cells as well. isFirst therefore marks the
            // first cell, which may be a placeholder. Placeholders are only ever prepended, so
            // isLast always marks the month's final real day.
            it.days.forEachIndexed { index, day ->
                beans.add(
                    MonthDayBean(
                        type = 2,
                        year = it.year,
                        month = it.month,
                        day = day, isFirst = index == 0, isLast = (index == it.days.lastIndex)
                    )
                )
            }
        }
        // A single type-0 bean closes the list and is bound to the empty BottomHolder.
        beans.add(MonthDayBean(type = 0))
        adapter.submitList(beans)
        // Clears any range left in the shared companion fields and scrolls to the current month.
        resetSelection()
    }

    /**
     * Holds a calendar day. month follows Calendar's zero-based numbering. none marks a padding
     * cell whose other fields keep their defaults.
     */
    data class Day(
        val dayOfMonth: Int = 0,
        val dayOfWeek: Int = 0,
        val year: Int = 0,
        val month: Int = 0,
        val none: Boolean = false
    ) {
        /**
         * Gives the local-midnight instant of this date, computed by toCalendar.
         */
        val millis: Long
            get() = DatePickerView.toMillis(this)

        /**
         * Compares only year, month and dayOfMonth, so dayOfWeek and none do not affect the
         * result.
         */
        fun isSameDay(other: Day?) =
            other != null && year == other.year && month == other.month && dayOfMonth == other.dayOfMonth

        /**
         * "当前日期" 是否等于或者大于 [other]
         */
        fun isAfter(other: Day?): Boolean {
            // A null other gives false. Otherwise the fields are compared from year down to day,
            // so an equal date counts as after.
            other ?: return false
            if (year > other.year) return true
            if (year < other.year) return false
            if (month > other.month) return true
            if (month < other.month) return false
            return dayOfMonth >= other.dayOfMonth
        }

        /**
         * "当前日期" 是否等于或者小于 [other]
         */
        fun isBefore(other: Day?) : Boolean{
            // Mirrors isAfter: a null other gives false, and an equal date counts as before.
            other ?: return false
            if (year < other.year) return true
            if (year > other.year) return false
            if (month < other.month) return true
            if (month > other.month) return false
            return dayOfMonth <= other.dayOfMonth
        }

        /**
         * Inclusive at both ends. While no end day is chosen, this is false for every day, so a
         * lone start day is styled by the separate branch after the range block.
         */
        fun isBetween(other: Day?, end: Day?) = isAfter(other) && isBefore(end)
    }

    /**
     * days starts with any padding placeholders, followed by the real days 1..n in order.
     */
    data class Month(
        val days: ArrayList<Day>,
        val year: Int,
        val month: Int
    )

    /**
     * type selects the view type: 0 for the footer, 1 for a month header, 2 for a day cell. day is
     * null for headers and the footer.
     */
    data class MonthDayBean(
        var type: Int,
        val year: Int = 0,
        val month: Int = 0,
        var day: Day? = null,
        var isFirst: Boolean = false,
        var isLast: Boolean = false
    )

    internal class DateAdapter : BaseMultiItemAdapter<MonthDayBean>() {
        /**
         * These are looked up by index during binding. Index 0 marks today, 1 marks range
         * endpoints, and 5 marks days inside a range. Indexes 2, 3 and 4 are the row strips for
         * the middle, row-end and row-start cells.
         */
        private val backgrounds = arrayListOf(
            R.drawable.shape_date_picker_bg1,
            R.drawable.shape_date_picker_bg2,
            R.drawable.shape_date_picker_bg3,
            R.mipmap.date_picker_icon1,
            R.mipmap.date_picker_icon2,
            R.drawable.shape_date_picker_bg4
        )

        class DayHolder(group: ViewGroup) :
            BaseHolder<ItemDatePickerMonthDayBinding>(group, ItemDatePickerMonthDayBinding::inflate)

        class TopHolder(group: ViewGroup) :
            BaseHolder<ItemDatePickerMonthTopBinding>(group, ItemDatePickerMonthTopBinding::inflate)

        class BottomHolder(group: ViewGroup) :
            BaseHolder<ItemDatePickerMonthBottomBinding>(
                group, ItemDatePickerMonthBottomBinding::inflate
            )

        /**
         * Registers one listener per bean type. onItemViewType below maps each bean's type to the
         * matching listener.
         */
        init {
            addItemType(0, object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<MonthDayBean, BottomHolder> {
                override fun onCreate(context: Context, group: ViewGroup, viewType: Int) =
                    BottomHolder(group)

                override fun onBind(holder: BottomHolder, position: Int, item: MonthDayBean?) {
                }

            })
            addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<MonthDayBean, TopHolder> {
                override fun onCreate(context: Context, group: ViewGroup, viewType: Int) =
                    TopHolder(group)

                override fun onBind(holder: TopHolder, position: Int, item: MonthDayBean?) {
                    val binding = holder.binding
                    // Calendar months are zero-based, so 1 is added to the month. For example,
                    // year 2024 with month 0 is shown as "20241".
                    binding.tvYearOrMonth.text = "${item?.year}${intOrDefault(item?.month) + 1}"
                }
            })
            addItemType(2, object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<MonthDayBean, DayHolder> {
                override fun onCreate(context: Context, group: ViewGroup, viewType: Int) =
                    DayHolder(group)

                override fun onBind(holder: DayHolder, position: Int, item: MonthDayBean?) {
                    val binding = holder.binding
                    val day = item?.day
                    // Padding cells are hidden but still pass through the rest of the binding.
                    if (day != null && day.none) {
                        binding.root.visibility = View.GONE
                    } else {
                        binding.root.visibility = View.VISIBLE
                    }
                    // Holders are recycled, so both backgrounds are reset here before any styling
                    // is applied. Otherwise a previous day's highlight would show on this cell.
                    binding.tvDay.text = "${day?.dayOfMonth}"
                    binding.tvDay.setBackgroundColor(
                        Color.TRANSPARENT
                    )
                    binding.root.setBackgroundColor(
                        Color.TRANSPARENT
                    )
                    // Saturday and Sunday get one text colour and weekdays another; both come from
                    // StringDecoder.
                    if (day != null && day.dayOfWeek == Calendar.SUNDAY || (day != null && day.dayOfWeek == Calendar.SATURDAY)) {
                        binding.tvDay.setTextColor(
                            parseColorSafe(StringDecoder.decode("", ""))
                        )
                    } else {
                        binding.tvDay.setTextColor(
                            parseColorSafe(StringDecoder.decode("", ""))
                        )
                    }
                    // The today marker is applied before the range styling, so a today that is
                    // also in the range ends up with the range background and colour.
                    if (day != null && day.isSameDay(today)) {
                        binding.tvToday.visibility = View.VISIBLE
                        binding.tvDay.setBackgroundResource(backgrounds[0])
                        binding.tvDay.setTextColor(
                            parseColorSafe(StringDecoder.decode("", ""))
                        )
                    } else {
                        binding.tvToday.visibility = View.GONE
                    }
                    // The text background distinguishes range endpoints (index 1) from inner days
                    // (index 5). The chain that follows picks the strip behind the whole cell
                    // according to where the day sits in its week row and month.
                    if (day != null && day.isBetween(startDay, endDay)) {
                        if (day.isSameDay(startDay) || day.isSameDay(endDay)) {
                            binding.tvDay.setBackgroundResource(backgrounds[1])
                            binding.tvDay.setTextColor(
                                parseColorSafe(StringDecoder.decode("", ""))
                            )
                        } else {
                            binding.tvDay.setBackgroundResource(backgrounds[5])
                            binding.tvDay.setTextColor(
                                parseColorSafe(StringDecoder.decode("", ""))
                            )
                        }
                        // 起始日为所在星期最后一天
                        if ((day.dayOfMonth == 1 || day.isSameDay(startDay)) && day.dayOfWeek == Calendar.SATURDAY) {
                            // Color.TRANSPARENT is 0, and setBackgroundResource(0) removes the
                            // cell's background, so no strip is drawn here.
                            binding.root.setBackgroundResource(Color.TRANSPARENT)
                        }
                        // 结束日为所在星期第一天
                        else if (((item!!.isLast) || day.isSameDay(endDay)) && day.dayOfWeek == Calendar.SUNDAY) {
                            binding.root.setBackgroundResource(Color.TRANSPARENT)
                        }
                        // 起始日和结束日所在星期都有还有其他日期
                        else if (day.isSameDay(startDay) && item.isLast) {         // 起始日是该月最后一天
                            binding.root.setBackgroundResource(Color.TRANSPARENT)
                        } else if (day.isSameDay(endDay) && day.dayOfMonth == 1) {  // 结束日是该月第一天
                            binding.root.setBackgroundResource(Color.TRANSPARENT)
                        } else if (day.dayOfWeek == Calendar.SUNDAY || day.dayOfMonth == 1) {
                            // A Sunday or the 1st of a month starts a visual row, so it gets the
                            // row-start strip. For example, an in-range Sunday the 14th gets index
                            // 4.
                            binding.root.setBackgroundResource(backgrounds[4])
                        } else if (day.dayOfWeek == Calendar.SATURDAY || item.isLast) {
                            // A Saturday or the month's last day ends a visual row, so it gets the
                            // row-end strip (index 3).
                            binding.root.setBackgroundResource(backgrounds[3])
                        } else if (day.isSameDay(startDay)) {
                            if (endDay == null) {
                                binding.root.setBackgroundResource(Color.TRANSPARENT)
                            } else {
                                binding.root.setBackgroundResource(backgrounds[4])
                            }
                        } else if (day.isSameDay(endDay)) {
                            binding.root.setBackgroundResource(backgrounds[3])
                        } else { // 中间选中的日期
                            // Any other day inside the range gets the continuous middle strip
                            // (index 2).
                            binding.root.setBackgroundResource(backgrounds[2])
                        }
                    } else if (day != null && (day.isSameDay(startDay) || day.isSameDay(endDay))) {
                        binding.tvDay.setBackgroundResource(backgrounds[1])
                        binding.tvDay.setTextColor(
                            parseColorSafe(StringDecoder.decode("", ""))
                        )
                    }
                    // The click handler captures this bind's day. Each click moves the selection
                    // through three states: nothing selected, start only, and start plus end.
                    holder.itemView.setOnClickListener {
                        fun onDayClick(day: Day?) {
                            // 未选中任何日期
                            if (startDay == null) {
                                // Only this cell changes appearance, so a single item refresh is
                                // enough.
                                startDay = day
                                notifyItemChanged(holder.absoluteAdapterPosition)
                                return
                            }
                            // 选中了起始日期
                            if (endDay == null) {
                                // isBefore is inclusive, so clicking the start day again, or an
                                // earlier day, moves the start. For example, with the start on the
                                // 10th, clicking the 8th makes the 8th the start, and clicking the
                                // 12th then sets the end. A range can change many cells, so the
                                // whole list is refreshed.
                                if (day?.isBefore(startDay) == true) {
                                    startDay = day
                                    notifyDataSetChanged()
                                } else {
                                    endDay = day
                                    notifyDataSetChanged()
                                }
                                return
                            }
                            // 已选中起始日期和结束日期,则置空,并把该日期赋值给起始日期
                            startDay = day
                            // A click while a full range exists starts a new selection from the
                            // clicked day.
                            endDay = null
                            notifyDataSetChanged()
                        }
                        onDayClick(day)
                    }
                }
            })
            // A missing bean maps through intOrDefault(null), otherwise the bean's own type is
            // used.
            onItemViewType { position, list ->
                val bean = list.getOrNull(position) as MonthDayBean?
                return@onItemViewType intOrDefault(bean?.type)
            }
        }
    }

    /**
     * Scrolls to the first item matching today's year and month, which is that month's header
     * since headers come first. The return exits the function, not just the lambda.
     */
    fun resetSelection() {
        startDay = null
        endDay = null
        adapter.items.forEachIndexed { index, it ->
            if (today != null && (it.year == today?.year && it.month == today?.month)) {
                val layoutManager = adapter.recyclerView.layoutManager
                if (layoutManager is GridLayoutManager) {
                    layoutManager.scrollToPositionWithOffset(
                        index, 0
                    )
                }
                return
            }
        }
    }

    /**
     * block is called only when both ends are set; otherwise a message is shown and nothing is
     * returned. The count is inclusive, so the 1st to the 3rd gives 3.
     */
    fun notifyRangeSelected(block: (Day?, Day?, Int) -> Unit) {
        if (startDay == null) {
            showMessage(
                StringDecoder.decode("", "")
            )
            return
        }
        if (endDay == null) {
            showMessage(
                StringDecoder.decode("", "")
            )
            return
        }
        // Both calendars keep the current time of day. Their difference is therefore a whole
        // number of days, and rounding absorbs any daylight-saving hour.
        val startCal = Calendar.getInstance().apply {
            set(Calendar.YEAR, startDay!!.year)
            set(Calendar.MONTH, startDay!!.month)
            set(Calendar.DAY_OF_MONTH, startDay!!.dayOfMonth)
        }
        val endCal = Calendar.getInstance().apply {
            set(Calendar.YEAR, endDay!!.year)
            set(Calendar.MONTH, endDay!!.month)
            set(Calendar.DAY_OF_MONTH, endDay!!.dayOfMonth)
        }
        val diff = endCal.timeInMillis - startCal.timeInMillis
        // For example, a diff of 2 days gives 2 + 1 = 3 days.
        val days = Math.round(diff / (1000.0 * 60 * 60 * 24)).toInt() + 1
        block(startDay!!, endDay!!, days)
    }

    /**
     * rangeDays counts both ends inclusively, matching notifyRangeSelected.
     */
    fun selectRange(startTime: Long, rangeDays: Int) {
        val startDay = fromMillis(startTime)
        val calendar = toCalendar(startDay)
        // For example, a startTime on the 10th with rangeDays 3 gives an end on the 12th. Calendar
        // rolls into the next month when needed.
        calendar.add(Calendar.DAY_OF_MONTH, rangeDays - 1)
        val endDay = toDay(calendar)
        // The names are qualified with the class because the locals shadow the companion fields.
        DatePickerView.startDay = startDay
        DatePickerView.endDay = endDay
        adapter.notifyDataSetChanged()
        // Scrolls to the header of the start month, then returns from selectRange at the first
        // match.
        adapter.items.forEachIndexed { index, it ->
            if (it.year != startDay.year || it.month != startDay.month) return@forEachIndexed
            val layoutManager = adapter.recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                layoutManager.scrollToPositionWithOffset(
                    index, 0
                )
            }
            return
        }
    }

    /**
     * Each month's days are produced by moving the same calendar through dates 1..max. This leaves
     * it on the month's last day.
     */
    private fun getMonthList(): ArrayList<Month> {
        val list = ArrayList<Month>()
        val calendar = Calendar.getInstance(Locale.CHINESE)
        calendar.time = Date(System.currentTimeMillis())
        today = Day(
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
            dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK),
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH)
        )
        // Moves back 12 months from today, so the first generated month lies a year in the past.
        calendar.add(Calendar.MONTH, -monthsBefore)
        // The range is inclusive, giving 25 iterations, one per month.
        for (m in 0..monthsBefore + monthsAfter) {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val monthCalendar = Month(
                ArrayList(),
                year,
                month
            )
            // Reads the length of the month the calendar is currently in, for example 29 for
            // February of a leap year.
            val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            for (i in 1..maxDays) {
                calendar.set(Calendar.DAY_OF_MONTH, i)
                val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
                monthCalendar.days.add(
                    Day(
                        dayOfMonth = i,
                        dayOfWeek = dayOfWeek,
                        year = year,
                        month = month
                    )
                )
            }
            // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. A month starting on Wednesday (4)
            // therefore gets 3 placeholders, which puts day 1 in the fourth column of a
            // Sunday-first row.
            var firstDayOfWeek = monthCalendar.days[0].dayOfWeek
            if (firstDayOfWeek > Calendar.SUNDAY) {
                firstDayOfWeek -= 1
                for (day in 0..<(firstDayOfWeek)) {
                    // 初始化空Day对象填充该月初占位置
                    monthCalendar.days.add(0, Day(none = true))
                }
            }
            list.add(monthCalendar)
            // The calendar sits on the last day of the month here, and adding a month clamps to
            // the next month's length. For example, Jan 31 becomes Feb 28 or 29, so the next
            // iteration reads the correct month.
            calendar.add(Calendar.MONTH, 1)
        }
        return list
    }

    companion object {
        /**
         * today is set by getMonthList. startDay and endDay are changed by clicks, resetSelection
         * and selectRange.
         */
        var today: Day? = null
        var startDay: Day? = null
        var endDay: Day? = null

        /**
         * For a non-null day, clear() zeroes the time fields, so the result is local midnight of
         * that date. For a null day, the calendar keeps the current instant.
         */
        fun toCalendar(day: Day?): Calendar {
            val calendar = Calendar.getInstance(Locale.CHINESE)
            day?.run {
                calendar.clear()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, month)
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }
            return calendar
        }

        /**
         * Builds a real day (none = false) from the calendar's date fields; the time of day is
         * discarded.
         */
        fun toDay(calendar: Calendar): Day {
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)
            return Day(dayOfMonth, dayOfWeek, year, month, false)
        }

        /**
         * The instant is converted to a date in the default time zone.
         */
        fun fromMillis(millis: Long): Day {
            val calendar = Calendar.getInstance(Locale.CHINESE)
            calendar.time = Date(millis)
            return toDay(calendar)
        }

        /**
         * A null day yields the current instant rather than a midnight value.
         */
        fun toMillis(day: Day?): Long {
            day ?: return System.currentTimeMillis()
            return toCalendar(day).timeInMillis
        }
    }
}
