/*
 * Screen that shows a street-level panorama. initData makes the back icon finish the screen, reads
 * longitude and latitude doubles from the launching intent and passes them to the panorama view. A
 * missing extra falls back to 0, and a null binding skips all setup.
 */
package com.baidu.lbsapi.panodemo;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.BaseActivity;
import com.belratec.travelerroute.databinding.PanodemoMainBinding;

import app.text.StringDecoder;
import kotlin.jvm.functions.Function1;

/**
 * 街景全景页：街景页（StreetScapeFragment.openStreetScape）传入地图中心的经纬度，在全景视图中显示该点的全景
 */
public class PanoDemoMain extends BaseActivity<PanodemoMainBinding> {

    @NonNull
    @Override
    public Function1<LayoutInflater, PanodemoMainBinding> getBindingInflater() {
        return PanodemoMainBinding::inflate;
    }

    @Override
    public void initData() {
        PanodemoMainBinding binding = getBinding();
        if (binding == null) {
            return;
        }
        binding.actionBar.backIcon.setImageResource(R.mipmap.icon_back);
        binding.actionBar.backIcon.setOnClickListener(v -> finish());
        // The extra keys come from StringDecoder.decode and must match the keys the sender used.
        double longitude = getIntent().getDoubleExtra(StringDecoder.decode("", ""), 0);
        double latitude = getIntent().getDoubleExtra(StringDecoder.decode("", ""), 0);
        binding.panorama.setPanorama(longitude, latitude);
    }
}
