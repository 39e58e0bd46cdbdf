/*
 * Renders a flat list of ItemBean entries as two kinds of rows: plan addresses and locations. Each
 * ItemBean wraps at most one of the two. The view-type selector at the end maps each position to 0
 * or 1. The listener registered under that same number in init creates the holder and fills its
 * text, so the numbers used there and in the selector must stay in step.
 */
package com.belratec.travelerroute.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.text.StringDecoder
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ItemTripSavePicTdBinding
import com.belratec.travelerroute.databinding.ItemTripSavePicTlBinding

class TripSavePicAdapter : BaseMultiItemAdapter<TripSavePicAdapter.ItemBean>() {
    class TdHolder(viewGroup: ViewGroup) :
        BaseHolder<ItemTripSavePicTdBinding>(viewGroup, ItemTripSavePicTdBinding::inflate)

    class TlHolder(viewGroup: ViewGroup) :
        BaseHolder<ItemTripSavePicTlBinding>(viewGroup, ItemTripSavePicTlBinding::inflate)

    /**
     * Both wrapped values default to null. Only tripDayEntity decides the row type, so an item
     * with neither value set, or with only a location, is shown as a location row.
     */
    data class ItemBean(
        private val tripDayEntity: TripDayBean.PlanAddressData? = null,
        private val tripLocationEntity: TripDayBean.Location? = null
    ) {
        fun getPlanAddressData(): TripDayBean.PlanAddressData? {
            return tripDayEntity
        }

        fun getLocation(): TripDayBean.Location? {
            return tripLocationEntity
        }

        fun hasTripDayEntity(): Boolean {
            return tripDayEntity != null
        }
    }

    init {
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemBean, TdHolder> {
            override fun onBind(holder: TdHolder, position: Int, item: ItemBean?) {
                holder.binding.textView.text = item?.getPlanAddressData()?.title
                // The connecting line is hidden only for the row at absolute adapter position 0.
                // Every later address row shows it.
                if (holder.absoluteAdapterPosition == 0) {
                    holder.binding.lineView.visibility = View.GONE
                } else {
                    holder.binding.lineView.visibility = View.VISIBLE
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TdHolder {
                return TdHolder(parent)
            }

        })
        addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<ItemBean, TlHolder> {
            override fun onBind(holder: TlHolder, position: Int, item: ItemBean?) {
                // Locations whose type equals the decrypted string show their title. All other
                // locations show a route instead.
                if (item?.getLocation()?.type == StringDecoder.decrypt("", "")) {
                    holder.binding.textView.text = item.getLocation()?.title
                } else {
                    // Both route ends must be non-empty. For example, "A" and "B" give "A - B". If
                    // either is missing, the text is set to "" so a recycled holder shows no stale
                    // route.
                    if (item?.getLocation()?.outboundTrip.isNullOrEmpty() || item?.getLocation()?.returnJourney.isNullOrEmpty()) {
                        holder.binding.textView.text = ""
                    } else {
                        holder.binding.textView.text =
                            "${item?.getLocation()?.outboundTrip} - ${item?.getLocation()?.returnJourney}"
                    }
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): TlHolder {
                return TlHolder(parent)
            }

        })

        // Items holding a day entry use type 0, all others type 1
        onItemViewType { position, list ->
            val item = list.getOrNull(position)
            // getOrNull turns an out-of-range position into null, which selects type 1 instead of
            // throwing.
            if (item?.hasTripDayEntity() == true) 0 else 1
        }
    }
}
