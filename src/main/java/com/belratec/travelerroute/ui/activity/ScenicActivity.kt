/*
 * Hosts one CloudTravelFragment in a frame layout after setting the status bar color.
 */
package com.belratec.travelerroute.ui.activity

import android.view.LayoutInflater

import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityFrameBinding
import com.belratec.travelerroute.ui.fragment.CloudTravelFragment
import com.belratec.travelerroute.util.SwitchFragmentHelper

import statusbar.setStatusBarColor

class ScenicActivity : BaseActivity<ActivityFrameBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityFrameBinding
        get() = ActivityFrameBinding::inflate

    override fun initData() {
        setStatusBarColor()
        // If the binding or its frame layout is missing, initData returns before any fragment is
        // added; otherwise the one added fragment is shown at index 0.
        SwitchFragmentHelper(supportFragmentManager, binding?.frameLayout?.id ?: return)
            .add(CloudTravelFragment::class.java)
            .showFragment(0)

    }
}
