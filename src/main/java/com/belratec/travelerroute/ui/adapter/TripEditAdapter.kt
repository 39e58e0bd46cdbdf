package com.belratec.travelerroute.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ItemTripEditHolderBinding
import touch.RouteEvent

class TripEditAdapter : BaseQuickAdapter<TripEditAdapter.ItemBean, TripEditAdapter.Holder>(),
    RouteEvent {
    class Holder(parent: ViewGroup) : BaseHolder<ItemTripEditHolderBinding>(parent,ItemTripEditHolderBinding::inflate)

    override fun onBindViewHolder(holder: Holder, pos: Int, item: ItemBean?) {
        if (item != null) {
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

    override fun getItemViewType(position: Int, list: List<ItemBean>): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        ˑˑ(fromPosition,toPosition)
    }

    override fun onItemClear(pos: Int) {
    }

    data class ItemBean(
        val isDayTitle: Boolean,
        val tripDayEntity: TripDayBean.PlanAddressData? = null,
        val tripLocationEntity: TripDayBean.Location? = null
    )

}
