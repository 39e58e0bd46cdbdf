/*
 * Runs one-shot Baidu location requests and reports each outcome to a LocationCallback, exposing
 * progress as LiveData. requestLocation rejects a call while loadingState is true, tears down any
 * previous client, then configures and starts a new LocationClient. The shared locationListener
 * clears loadingState when a result arrives. It then either forwards the location or, if the fix
 * failed and the GPS provider is confirmed off, reports it unavailable.
 */
package com.belratec.travelerroute.util;

import android.content.Context;
import android.location.LocationManager;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belratec.travelerroute.base.MyApp;

import app.text.StringDecoder;

public class LocationHelper {
    public final Context context;
    public LocationClient client;
    public final LocationCallback callback;
    /**
     * The flag is true from the start of a request until a result arrives or setup fails. It is
     * written with postValue, so getValue and observers see a change only after the main thread
     * applies it.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>(false);

    /**
     * onLocationUnavailable has an empty default, so callers only have to implement
     * onLocationReceived.
     */
    public abstract static class LocationCallback {
        public abstract void onLocationReceived(BDLocation location);
        public void onLocationUnavailable() {}
    }

    public LocationHelper(Context context, LocationCallback listener) {
        this.context = context;
        this.callback = listener;
    }

    public void requestLocation() {
        // 防止重复请求
        if (loadingState.getValue() == Boolean.TRUE) {
            return;
        }
        loadingState.postValue(true);

        // 清理旧的客户端
        if (client != null) {
            // The old client is stopped and unregistered from the shared listener before a new one
            // is made; errors during teardown are ignored.
            try {
                client.stop();
                client.unRegisterLocationListener(locationListener);
                client = null;
            } catch (Exception ignored) {
            }
        }

        try {
            client = new LocationClient(context);
            // 配置定位参数
            LocationClientOption option = new LocationClientOption();
            // High-accuracy mode with address lookup and GNSS, plus setOnceLocation, so the client
            // reports a single fix.
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setCoorType(StringDecoder.decrypt("", ""));
            option.setIsNeedAddress(true);
            option.setOpenGnss(true); // 开启GPS增强定位
            option.setOnceLocation(true); // 单次定位

            // The listener is registered and the options are set before start, so the client
            // starts with both in place.
            client.registerLocationListener(locationListener);
            client.setLocOption(option);
            client.start();
        } catch (Exception ignored) {
            // A setup failure clears the loading flag so a later request is accepted, and reports
            // the location as unavailable.
            loadingState.postValue(false);
            if (callback != null) {
                callback.onLocationUnavailable();
            }
        }
    }


    public final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The flag is cleared on every delivery, even a null location, so the next request is
            // accepted.
            loadingState.postValue(false);
            if (location == null) return;

            // A latitude equal to Double.MIN_VALUE is treated as a failed fix.
            if (location.getLatitude() != Double.MIN_VALUE) {
                if (callback != null) {
                    callback.onLocationReceived(location);

                }
            } else {
                Object locationManagerObj = MyApp.getInstance().getSystemService(StringDecoder.decrypt("", ""));
                // This defaults to true, so when the service is not a LocationManager nothing is
                // reported. Only a confirmed disabled provider triggers onLocationUnavailable;
                // other failures produce no callback.
                boolean gpsIsOpen = true;
                if (locationManagerObj instanceof LocationManager) {
                    LocationManager locationManager = (LocationManager) locationManagerObj;
                    gpsIsOpen = locationManager.isProviderEnabled(StringDecoder.decrypt("", ""));
                }
                //定位失败才回调，gps确认手机未打开是定位失败的原因之一
                if (!gpsIsOpen) {
                    if (callback != null) {
                        callback.onLocationUnavailable();
                    }
                }
            }
        }
    };
}
