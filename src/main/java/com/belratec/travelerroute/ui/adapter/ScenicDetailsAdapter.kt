/*
 * Binds scenic detail entries so that each row loads an icon with Glide and sets a title. When an
 * entry carries detail strings, the row fills its nested vertical list with a new TextAdapter.
 * Otherwise that nested list is hidden.
 */
package com.belratec.travelerroute.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.belratec.travelerroute.base.BaseHolder
import com.belratec.travelerroute.bean.ScenicDetailsBean
import com.belratec.travelerroute.databinding.ItemScenicDetailsBinding
import com.belratec.travelerroute.databinding.ItemScenicDetailsTextBinding

/**
 * 景点详情列表适配器,每项显示图标、标题以及嵌套的详情文字列表
 */
class ScenicDetailsAdapter : BaseQuickAdapter<ScenicDetailsBean.Data, ScenicDetailsAdapter.Holder>() {
    override fun onBindViewHolder(holder: Holder, pos: Int, item: ScenicDetailsBean.Data?) {
        // A null item and a null or empty details list both take this branch, because
        // isNullOrEmpty returns true on a null receiver.
        if (item?.details.isNullOrEmpty()) {
            holder.binding.rvDetails.isVisible = false
        } else {
            // A fresh TextAdapter and LinearLayoutManager are built on every bind, so a recycled
            // holder never keeps the previous row's strings.
            val adapter = TextAdapter()
            adapter.submitList(item?.details)
            holder.binding.rvDetails.isVisible = true
            holder.binding.rvDetails.adapter = adapter
            holder.binding.rvDetails.layoutManager =
                LinearLayoutManager(holder.binding.rvDetails.context)
        }
        // Both the URL and the title come through the nullable item, so a null item hands Glide a
        // null model and sets null title text.
        Glide.with(holder.binding.ivIcon).load(item?.iconUrl).into(holder.binding.ivIcon)
        holder.binding.tvTitle.text = item?.title
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = Holder(parent)

    class Holder(parent: ViewGroup) : BaseHolder<ItemScenicDetailsBinding>(parent, ItemScenicDetailsBinding::inflate)

    class TextAdapter : BaseQuickAdapter<String, TextAdapter.TextHolder>() {
        override fun onBindViewHolder(holder: TextHolder, pos: Int, item: String?) {
            // The string template turns a null entry into the literal text "null" rather than
            // blank text.
            holder.binding.text.text = "$item"
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
            TextHolder(parent)

        class TextHolder(parent: ViewGroup) : BaseHolder<ItemScenicDetailsTextBinding>(parent, ItemScenicDetailsTextBinding::inflate)
    }

}
