/*
 * Inflates a view binding from the parent group's context, unattached to that group, and passes it
 * to Base2Holder.
 */
package com.belratec.travelerroute.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class BaseHolder<T : ViewBinding>(
    group: ViewGroup,
    bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> T
) : Base2Holder<T>(bindingInflater(LayoutInflater.from(group.context), group, false))
