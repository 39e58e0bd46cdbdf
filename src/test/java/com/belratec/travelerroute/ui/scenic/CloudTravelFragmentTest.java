package com.belratec.travelerroute.ui.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.ui.activity.PayActivity;
import com.belratec.travelerroute.ui.activity.ScenicActivity;
import com.belratec.travelerroute.ui.activity.ScenicDetailsActivity;
import com.belratec.travelerroute.ui.fragment.CloudTravelFragment;
import com.belratec.travelerroute.util.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.text.StringDecoder;
import app.user.UserManager;

/** The cloud-travel scenic map and opening a spot from its marker. */
@RunWith(RobolectricTestRunner.class)
public class CloudTravelFragmentTest {
    private CloudTravelFragment fragment;
    private Marker marker;

    @Before
    public void openMap() {
        TestBackend.start();
        UserManager.INSTANCE.logout();
        ScenicActivity activity = Robolectric.buildActivity(ScenicActivity.class).setup().get();
        fragment = (CloudTravelFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode("", ""), "7");
        marker = (Marker) fragment.baiduMap.addOverlay(new MarkerOptions().position(new LatLng(30.24, 120.15)).extraInfo(extra));
    }

    @Test
    public void mapStartsOnTheHomeViewAndAMarkerOpensItsSpot() {
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        MapStatus status = fragment.baiduMap.getMapStatus();
        assertEquals(7f, status.zoom, 0f);
        assertEquals(31.238773, status.target.latitude, 1e-9);

        MyUserInfoBean vip = GsonUtil.INSTANCE.fromJson("{}", MyUserInfoBean.class);
        vip.setVip(StringDecoder.decode("", ""));
        UserManager.INSTANCE.saveUserInfo(vip);
        assertTrue(fragment.onMarkerClick(marker));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ScenicDetailsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void markerWithoutFreeUsesLeadsToPay() {
        assertTrue(fragment.onMarkerClick(marker));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), started.getComponent().getClassName());
    }
}
