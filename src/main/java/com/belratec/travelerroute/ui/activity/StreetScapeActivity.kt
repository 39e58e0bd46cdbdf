/*
 * Hosts one StreetScapeFragment in a frame layout after setting the status bar color.
 */
package com.belratec.travelerroute.ui.activity

import android.view.LayoutInflater

import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivityStreetscapeBinding
import com.belratec.travelerroute.ui.fragment.StreetScapeFragment
import com.belratec.travelerroute.util.SwitchFragmentHelper

import statusbar.setStatusBarColor

class StreetScapeActivity : BaseActivity<ActivityStreetscapeBinding>() {
    override val bindingInflater: (LayoutInflater) -> ActivityStreetscapeBinding
        get() = ActivityStreetscapeBinding::inflate

    override fun initData() {
        setStatusBarColor()

        // Exits initData without adding a fragment when the binding or frameLayout is null;
        // otherwise the fragment just added is shown as index 0.
        SwitchFragmentHelper(supportFragmentManager, binding?.frameLayout?.id ?: return)
            .add(StreetScapeFragment::class.java)
            .showFragment(0)

    }
}
