/*
 * Shows images stacked against the end edge of a ConstraintLayout. addImageResource shows one
 * drawable resource, and loadImages shows up to maxShowItem URLs loaded by Glide, each inset a
 * little more than the one above it. Both calls clear all child views first, so each call replaces
 * whatever the previous one showed.
 */
package com.belratec.travelerroute.ui.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.belratec.travelerroute.util.dpToPx
import com.belratec.travelerroute.util.intOrDefault

class ImageGroupLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    context, attrs
) {
    /**
     * Cap on how many URLs loadImages keeps. It is read at call time, so set it before loading.
     */
    var maxShowItem = 2
    fun addImageResource(resId: Int) {
        removeAllViews()
        val image = RoundedImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setCornerRadius(0f, dpToPx(22f).toFloat(), 0f, dpToPx(22f).toFloat())
        image.setImageResource(resId)
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun loadImages(data: ArrayList<String?>?) {
        val size: Int = intOrDefault(data?.size)
        // Trims the caller's own list: with 5 entries and maxShowItem 2, indices 4, 3 and 2 are
        // removed and 0 and 1 stay. The i > maxShowItem - 1 guard stops the -1 end of the range
        // from ever being removed.
        if (size > maxShowItem) {
            for (i in size - 1 downTo -1) {
                if (i > maxShowItem - 1 && data != null) {
                    data.removeAt(i)
                }
            }
        }
        removeAllViews()
        if (data != null) {
            for (i in data.indices) {
                val image = RoundedImageView(context) // glide support
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                image.setBorderColor(Color.WHITE)
                image.setBorderWidth(dpToPx(1f).toFloat())
                image.setCornerRadius(dpToPx(10f).toFloat())
                // Views are added last URL first, so the first URL is added last and drawn on top.
                Glide.with(this).load(data[data.size - 1 - i]).into(image)
                val layoutParams = LayoutParams(dpToPx(130f), LayoutParams.MATCH_PARENT)
                // The inset grows by 6dp per step down the stack. With two URLs the second image
                // sits 6dp in from the top, bottom and end, so it shows 6dp past the start edge of
                // the full-height first image.
                layoutParams.topMargin = dpToPx(6f) * (data.size - 1 - i)
                layoutParams.bottomMargin = dpToPx(6f) * (data.size - 1 - i)
                layoutParams.marginEnd = dpToPx(6f) * (data.size - 1 - i)
                // Anchors every image to the parent's end edge, so marginEnd pushes the lower
                // images toward the start.
                layoutParams.endToEnd = LayoutParams.PARENT_ID
                addView(image, layoutParams)
            }
        }
    }

}
