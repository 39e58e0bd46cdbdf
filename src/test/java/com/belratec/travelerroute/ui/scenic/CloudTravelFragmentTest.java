/*
 * Checks CloudTravelFragment as ScenicActivity hosts it: the map's starting view, what a marker
 * tap opens for members and non-members, a spot answer without data, and a location client that
 * cannot be created. openMap logs the user out, builds the activity and takes its first fragment.
 * It then adds one marker whose bundle carries spot id "7" under the hidden key, so every test
 * starts as a non-member with that marker on the map.
 */
package com.belratec.travelerroute.ui.scenic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belratec.travelerroute.Screens;
import com.belratec.travelerroute.TestBackend;
import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.http.TravelerService;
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
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.text.StringDecoder;
import app.user.UserManager;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The cloud-travel scenic map and opening a spot from its marker. */
@RunWith(RobolectricTestRunner.class)
public class CloudTravelFragmentTest {
    private CloudTravelFragment fragment;
    private Marker marker;

    @Before
    public void openMap() {
        TestBackend.start();
        // Logging out makes non-membership the default; only the first test saves a member before
        // tapping.
        UserManager.INSTANCE.logout();
        ScenicActivity activity = Robolectric.buildActivity(ScenicActivity.class).setup().get();
        fragment = (CloudTravelFragment) activity.getSupportFragmentManager().getFragments().get(0);
        Bundle extra = new Bundle();
        extra.putString(StringDecoder.decode("", ""), "7");
        // The marker is added through the fragment's own map, so onMarkerClick gets the same kind
        // of marker with the same extra bundle it reads.
        marker = (Marker) fragment.baiduMap.addOverlay(new MarkerOptions().position(new LatLng(30.24, 120.15)).extraInfo(extra));
    }

    @Test
    public void mapStartsOnTheHomeViewAndAMarkerOpensItsSpot() {
        // Runs 300 ms of main-looper time so the starting map status has been applied before it is
        // read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        MapStatus status = fragment.baiduMap.getMapStatus();
        assertEquals(7f, status.zoom, 0f);
        assertEquals(31.238773, status.target.latitude, 1e-9);

        MyUserInfoBean vip = GsonUtil.INSTANCE.fromJson("{}", MyUserInfoBean.class);
        vip.setVip(StringDecoder.decode("", ""));
        UserManager.INSTANCE.saveUserInfo(vip);
        // onMarkerClick returns true, consuming the tap, whether it leads to details or to paying.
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

    @Test
    public void anAnswerWithoutSpotsIsAskedForOnce() {
        Screens.await(() -> fragment.scenicSpots != null); // the stand-in's spots, asked for on opening
        AtomicInteger asked = new AtomicInteger();
        // Every request through this client is counted and answered with code 200 and no spot
        // list, without any network access.
        OkHttpClient noSpots = new OkHttpClient.Builder().addInterceptor(chain -> {
            asked.incrementAndGet();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{\"code\":200,\"msg\":\"ok\"}", MediaType.get("application/json"))).build();
        }).build();
        // Replacing the client's private service field makes the fragment's next request use this
        // client, and the callback executor delivers responses on the main thread.
        ReflectionHelpers.setField(RetrofitClient.getInstance(), "service", new Retrofit.Builder()
                .baseUrl("http://127.0.0.1/").client(noSpots).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build().create(TravelerService.class));

        // With the spots cleared, the wait below ends only when the fragment stores a new list or
        // asks a second time.
        fragment.scenicSpots = null;
        fragment.addScenicMarkers();
        Screens.await(() -> fragment.scenicSpots != null || asked.get() > 1);
        // A single request and an empty list: the missing spot list becomes an empty one instead
        // of a retry.
        assertEquals(1, asked.get());
        assertTrue(fragment.scenicSpots.isEmpty());
    }

    @Test
    public void aLocationClientThatCannotBeMadeEndsTheRequest() {
        LocationClient.setAgreePrivacy(false); // the SDK refuses a client until the privacy agreement
        // The finally block restores the agreement even when an assertion fails, so later tests in
        // the same process can create a client.
        try {
            fragment.locationHelper.requestLocation();
            ShadowLooper.idleMainLooper();
            // Once the client cannot be made, loading state ends as FALSE instead of staying on.
            assertEquals(Boolean.FALSE, fragment.locationHelper.loadingState.getValue());
        } finally {
            LocationClient.setAgreePrivacy(true);
        }
    }
}
