/*
 * Shows a bottom-anchored dialog with the details of one stored location, looked up by id.
 * newInstance puts the id into the arguments bundle, onArgumentsReceived reads it back into poiId,
 * and afterViewCreated queries the trip DAO with it. The first matching row fills the name,
 * address, optional opening-hours and telephone rows, and the image. When nothing matches, a toast
 * is shown and the views keep their layout defaults.
 */
package com.belratec.travelerroute.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.text.StringDecoder
import com.bumptech.glide.Glide
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseDialog
import com.belratec.travelerroute.databinding.DialogTripMapPoiDetailsBinding
import com.belratec.travelerroute.db.TripDatabase
import com.belratec.travelerroute.util.ToastUtils2

class TripMapPoiDetailsDialog(bundle: Bundle? = null) :
    BaseDialog<DialogTripMapPoiDetailsBinding>(bundle) {
    /**
     * Stays 0 when the bundle carries no id, and that 0 is then used for the lookup.
     */
    private var poiId = 0L

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTripMapPoiDetailsBinding
        = DialogTripMapPoiDetailsBinding::inflateWithParent

    override fun onArgumentsReceived(bundle: Bundle) {
        super.onArgumentsReceived(bundle)

        // The current poiId (0L) is the fallback if the bundle lacks the entry.
        poiId = bundle.getLong(StringDecoder.decrypt("", ""), poiId)
    }

    /**
     * With width set to matchParent and gravity to bottom, the dialog spans the window and sits at
     * the bottom edge, where the BottomAnimation style applies.
     */
    override fun applyLayoutParams(params: WindowManager.LayoutParams) =
        params.also {
            it.width = matchParent
            it.gravity = Gravity.BOTTOM
        }

    override fun initViews() {
    }

    override fun getWindowAnimations() = R.style.BottomAnimation

    override fun afterViewCreated() {
        super.afterViewCreated()

        // The query runs directly inside this callback, and only the first returned row is
        // displayed.
        val data = TripDatabase.getDatabase().tripDao.getLocationsById(poiId)
        if (data.isEmpty()) {
            ToastUtils2.show(StringDecoder.decrypt("", ""))
            return
        }
        val model = data[0]

        binding?.nameText?.text = model.name
        binding?.addressText?.text = model.address
        // Both null and an empty string hide the whole row rather than showing a blank label.
        if (model.shopHours.isNullOrEmpty()) {
            binding?.shopHoursLayout?.visibility = View.GONE
        } else {
            binding?.shopHoursLayout?.visibility = View.VISIBLE
            binding?.shopHoursText?.text = model.shopHours
        }
        if (model.telephone.isNullOrEmpty()) {
            binding?.telephoneLayout?.visibility = View.GONE
        } else {
            binding?.telephoneLayout?.visibility = View.VISIBLE
            binding?.telephoneText?.text = model.telephone
        }
        // The bg_scenic placeholder is drawn while Glide loads customImage.
        binding?.poiImage?.let {
            Glide.with(it)
                .load(model.customImage)
                .placeholder(R.mipmap.bg_scenic)
                .into(binding?.poiImage ?: return@let)
        }
    }

    companion object {
        fun newInstance(poiId: Long) =
            TripMapPoiDetailsDialog(
                Bundle().apply {
                    putLong(StringDecoder.decrypt("", ""), poiId)
                }
            )
    }
}
