/*
 * Styles TextView content with spans. One path colors every occurrence of given substrings without
 * interaction, another colors and makes clickable only the first occurrence of each substring, and
 * a third renders HTML. Substrings and colors arrive as SpanBean entries, and taps reach a
 * SpanClickListener through UnderlineClickSpan. Clickable text depends on ClickLinkMovementMethod,
 * a single instance kept in the companion and shared by every TextView passed to applyClickSpans;
 * it maps a touch to a text offset and fires the span when the finger lifts.
 */
package com.belratec.travelerroute.util

import android.graphics.Color
import android.text.Html
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

class SpanTextUtil {


    companion object {
        /**
         * 需要变色且不可点击
         */
        fun applyColorSpans(
            tv: TextView?,
            totalText: String,
            list: ArrayList<SpanBean>,
        ): Unit {
            val builder = SpannableStringBuilder(totalText)
            list.forEach { spanBean ->
                if (spanBean.spanText.isEmpty()) return@forEach
                // Matching is case-sensitive and resumes at end, so overlaps are not colored: in
                // "aaa" with "aa" only offsets 0 to 2 get a span.
                var start = totalText.indexOf(spanBean.spanText, 0, false)
                while (start != -1) {
                    val end = start + spanBean.spanText.length
                    builder.setSpan(
                        ForegroundColorSpan(spanBean.spanColor),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    start = totalText.indexOf(spanBean.spanText, end, false)
                }
            }
            tv?.setText(builder)
        }

        private var movementMethod: ClickLinkMovementMethod? = null


        /**
         * 需要变色且点击
         */
        fun applyClickSpans(
            tv: TextView?,
            totalText: String,
            list: List<SpanBean>,
        ) {
            val spannableString = SpannableString(totalText)
            var start = 0
            var end = 0

            list.forEach { spanBean ->
                start = totalText.indexOf(spanBean.spanText, 0, false)
                if (start == -1) return@forEach
                end = start + spanBean.spanText.length
                // Passing false turns the underline off in updateDrawState.
                val clickableSpan = UnderlineClickSpan(spanBean.clickListener, false)
                spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.setSpan(ForegroundColorSpan(spanBean.spanColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tv?.text = spannableString
            // Created once and reused across calls and views; the subclass declares no fields, so
            // sharing holds no per-view state.
            if(movementMethod == null) {
                movementMethod = ClickLinkMovementMethod()
            }


            // Without a movement method a ClickableSpan never receives touch events.
            tv?.movementMethod = movementMethod
        }

        fun setHtmlText(
            tv: TextView?,
            totalText: String?,
        ) {
            // A parse failure is swallowed and leaves the previous text in place; null input
            // renders as empty text.
            try {
                tv?.text = Html.fromHtml(totalText ?: "", Html.FROM_HTML_MODE_COMPACT)
            }
            catch (e: Throwable) {
            }
        }
    }

    /**
     * 需要变色且点击 的类
     *
     * @property clickListener SpanClickListener?
     * @property permitBgColor Boolean
     */
    class UnderlineClickSpan(val clickListener: SpanClickListener? = null, val permitBgColor: Boolean = false) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener?.let {
                it.onClick()
            }
            widget.clearFocus()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call applies the link color and underline; the lines below then let
            // permitBgColor decide the underline and force a transparent highlight.
            super.updateDrawState(ds)
            //设置下划线
            ds.isUnderlineText = permitBgColor
            // 这里咱就直接去掉默认设置的背景色
            ds.bgColor = Color.TRANSPARENT
        }
    }

    /**
     * 用于着色且可点击的TextView的内容
     */
    data class SpanBean(
        val spanText:String,
        val spanColor:Int,
        val clickListener:SpanClickListener? =null
    )
    /**
     * Invoked from UnderlineClickSpan.onClick when its text is tapped.
     */
    interface SpanClickListener {
        fun onClick()
    }

    /**
     * 仅在按下或抬起落在ClickableSpan上时消费事件，抬起时触发点击
     */
    class ClickLinkMovementMethod : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            val action = event.action
            // Only down and up are intercepted; move and cancel go to the base class.
            if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()
                // Maps view coordinates to layout coordinates: a touch at x 50 with 16 px left
                // padding and 10 px horizontal scroll becomes x 44.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout: Layout = widget.getLayout()
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())
                // A zero-width range at the touched offset finds spans covering that character;
                // when several overlap, the first one gets the click.
                val link = buffer.getSpans(off, off, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget)
                    }
                    // Claiming the down event keeps the gesture here so the matching up arrives;
                    // the click fires only on up.
                    return true
                }
            }
            // Touches outside any clickable span fall back to LinkMovementMethod's handling, such
            // as scrolling.
            return super.onTouchEvent(widget, buffer, event)
        }
    }
}
