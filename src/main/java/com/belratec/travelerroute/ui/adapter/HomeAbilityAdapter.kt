/*
 * Shows a fixed list of three home entries, each an icon with a label, with no selection state.
 * The list is submitted once at construction. onBindViewHolder then copies each item's image and
 * text into the views of a Holder built on the item binding.
 */
package com.belratec.travelerroute.ui.adapter

import app.text.StringDecoder
import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.databinding.ItemHomeAbilityBinding
import com.belratec.travelerroute.util.intOrDefault

class HomeAbilityAdapter :
    BaseQuickAdapter<HomeAbilityAdapter.HomeAbilityItem, HomeAbilityAdapter.Holder>() {

    init {
        submitList(
            listOf(
                HomeAbilityItem(StringDecoder.decrypt("", ""), R.mipmap.home_icon21),
                HomeAbilityItem(StringDecoder.decrypt("", ""), R.mipmap.home_icon22),
                HomeAbilityItem(StringDecoder.decrypt("", ""), R.mipmap.home_icon23),
            ),
        )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): Holder {
        return Holder(parent)
    }

    /**
     * For a null item the label is set to null, and the icon uses whatever intOrDefault returns
     * for a null id.
     */
    override fun onBindViewHolder(
        holder: Holder,
        position: Int,
        item: HomeAbilityItem?
    ) {
        holder.binding.image.setImageResource(intOrDefault(item?.image))
        holder.binding.text.text = item?.text
    }

    data class HomeAbilityItem(
        val text: String,
        val image: Int,
    ) {
        /**
         * The text reports the name ItemBean, not HomeAbilityItem, which matters when searching
         * logs.
         */
        override fun toString(): String = "ItemBean(text=$text, image=$image)"
    }

    class Holder(parent: ViewGroup) :
        BaseHolder<ItemHomeAbilityBinding>(parent, ItemHomeAbilityBinding::inflate)
}
