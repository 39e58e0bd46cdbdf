/*
 * Shows a flat trip list in which day headers and location rows share one inflated layout. A flag
 * on each ItemBean decides which part is visible and which entity supplies the text. The class
 * also serves as the drag-and-swipe data callback, so a dragged row is reordered in the adapter's
 * own list.
 */
package com.belratec.travelerroute.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ItemTripEditHolderBinding
import com.chad.library.adapter4.dragswipe.listener.DragAndSwipeDataCallback

class TripEditAdapter : BaseQuickAdapter<TripEditAdapter.ItemBean, TripEditAdapter.Holder>(),
    DragAndSwipeDataCallback {
    class Holder(parent: ViewGroup) : BaseHolder<ItemTripEditHolderBinding>(parent,ItemTripEditHolderBinding::inflate)

    override fun onBindViewHolder(holder: Holder, pos: Int, item: ItemBean?) {
        if (item != null) {
            // Both visibility flags are set in each branch because holders are reused, and a
            // header holder may later show a location or the reverse.
            if (item.isDayTitle) {
                holder.binding.layoutTrip.isVisible = false
                holder.binding.tvDay.isVisible = true
                holder.binding.tvDay.text = item.tripDayEntity?.title
            } else {
                holder.binding.layoutTrip.isVisible = true
                holder.binding.tvDay.isVisible = false
                holder.binding.tvName.text = item.tripLocationEntity?.title
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = Holder(parent)

    /**
     * Position 0 gets type 0 and every other position gets type 1, whatever isDayTitle holds.
     * onCreateViewHolder ignores the type, so both types use the same Holder.
     */
    override fun getItemViewType(position: Int, list: List<ItemBean>): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Delegating to the adapter's move keeps the backing list in step with the dragged row.
     */
    override fun dataMove(fromPosition: Int, toPosition: Int) {
        move(fromPosition,toPosition)
    }

    override fun dataRemoveAt(pos: Int) {
    }

    /**
     * onBindViewHolder reads tripDayEntity only when isDayTitle is true, and tripLocationEntity
     * only when it is false. The unused one defaults to null.
     */
    data class ItemBean(
        val isDayTitle: Boolean,
        val tripDayEntity: TripDayBean.PlanAddressData? = null,
        val tripLocationEntity: TripDayBean.Location? = null
    )

}
