/*
 * Shows a fixed row of seven banner tags, each an icon with a label, where at most one tag is
 * drawn as selected. The list is submitted once at construction. selectItem rewrites every item's
 * flag and redraws the row. onBindViewHolder turns that flag into the highlight background and the
 * text colour, reading its views through the binding that Holder inflates.
 */
package com.belratec.travelerroute.ui.adapter

import app.text.StringDecoder
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.databinding.ItemBannerTagBinding
import com.belratec.travelerroute.util.intOrDefault

class BannerTagAdapter :
    BaseQuickAdapter<BannerTagAdapter.BannerTagItem, BannerTagAdapter.Holder>() {

    /**
     * The first entry starts selected, so the row shows a highlight before selectItem is ever
     * called.
     */
    init {
        submitList(
            listOf(
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_2, true),
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_1, false),
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_5, false),
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_4, false),
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_3, false),
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_6, false),
                BannerTagItem(StringDecoder.decrypt("", ""), R.mipmap.icon_banner_7, false),
            ),
        )
    }

    /**
     * Only the matching index ends up true: selectItem(2) clears items 0, 1 and 3–6 and sets item
     * 2. A position outside 0..6 leaves every tag unselected.
     */
    fun selectItem(position: Int) {
        items.forEachIndexed { index, item ->
            item.isSelected = index == position
        }
        // The whole list is redrawn because the flags change inside the existing item objects
        // rather than through a new list.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(parent)
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        item: BannerTagItem?
    ) {
        // A null item falls into the unselected branch. Both branches set visibility and colour,
        // so a reused holder never keeps the previous item's look.
        if (item?.isSelected == true) {
            holder.binding.bgSelected.visibility = View.VISIBLE
            holder.binding.text.setTextColor(context.getColor(R.color.white))
        } else {
            holder.binding.bgSelected.visibility = View.GONE
            holder.binding.text.setTextColor(context.getColor(R.color.color_b3f))
        }
        holder.binding.image.setImageResource(intOrDefault(item?.image))
        holder.binding.text.text = item?.text
    }

    /**
     * isSelected is a var so selectItem can change it in place. Being a constructor property, it
     * also takes part in equals and hashCode.
     */
    data class BannerTagItem(
        val text: String,
        val image: Int,
        var isSelected: Boolean,
    ) {
        override fun toString(): String =
            "ItemBean(text=$text, image=$image, isSelected=$isSelected)"
    }

    class Holder(parent: ViewGroup) :
        BaseHolder<ItemBannerTagBinding>(parent, ItemBannerTagBinding::inflate)
}
