/*
 * Builds banner pages for trip locations, each showing the location title and its first image over
 * a scenic placeholder. The list passed to the constructor goes straight to BannerAdapter. The
 * shop-hours view is hidden on every page.
 */
package com.belratec.travelerroute.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ItemTripMapPoiDetailsBinding
import com.youth.banner.adapter.BannerAdapter

class TripMapBannerAdapter constructor(
    mBannerList: List<TripDayBean.Location>?
) : BannerAdapter<TripDayBean.Location, TripMapBannerAdapter.Holder>(mBannerList) {

    /**
     * The parent is force-unwrapped, so a null parent throws instead of building a holder.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int) = Holder(parent!!)

    override fun onBindView(
        holder: Holder?,
        data: TripDayBean.Location?,
        position: Int,
        size: Int
    ) {
        holder?.binding?.apply {
            tvName.text = data?.title
            tvShopHours.isVisible = false
            // getOrNull(0) yields null for an empty or absent image list instead of throwing, so
            // Glide gets a null model with the placeholder set.
            Glide.with(ivImage).load(data?.locationImage?.getOrNull(0)).placeholder(R.mipmap.bg_scenic).into(ivImage)
        }
    }
    class Holder(parent: ViewGroup) : BaseHolder<ItemTripMapPoiDetailsBinding>(parent,ItemTripMapPoiDetailsBinding::inflate)

}
