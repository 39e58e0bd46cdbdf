package com.belratec.travelerroute.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Base2Holder<VIEW_BINDING> 持有ViewBinding的Holder基类
 */
abstract class Base2Holder<T : ViewBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)
