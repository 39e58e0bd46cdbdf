/*
 * Turns RecyclerView's per-item offset callback into onItemOffset, passing the item's adapter
 * position, the adapter's item count and whether the item is first or last, so subclasses can set
 * spacing from those. Any exception is printed and swallowed, leaving outRect as the super call
 * set it.
 */
package com.belratec.travelerroute.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ItemDecoration : RecyclerView.ItemDecoration() {
    abstract fun onItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int,
        count: Int,
        isFirstElement: Boolean,
        isLastElement: Boolean
    )

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect before the subclass adjusts it.
        super.getItemOffsets(outRect, view, parent, state)
        try {
            // This can be RecyclerView.NO_POSITION (-1) for a view being removed. Then
            // isFirstElement is false, and isLastElement is true only when count is 0, as with no
            // adapter.
            val position = parent.getChildAdapterPosition(view)
            val count = if (parent.adapter != null) parent.adapter!!.itemCount else 0
            onItemOffset(
                outRect,
                view,
                parent,
                state,
                position,
                count,
                position == 0,
                position + 1 == count
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
