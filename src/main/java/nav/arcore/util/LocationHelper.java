/*
 * Obtains one high-accuracy location fix through the Baidu LocationClient, with address and GNSS
 * enabled, and hands valid fixes to a caller-supplied listener. A LiveData loading flag is set
 * when a request starts and cleared when a result arrives or client setup throws. startLocate
 * returns early while the flag reads true. Each start discards any earlier client before building
 * a new one.
 */
package nav.arcore.util;

import app.text.StringDecoder;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationHelper {

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public LocationClient client;
    public Context context;
    public BDAbstractLocationListener callback;
    public final BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The flag is cleared before the validity check, so even a rejected result ends
            // loading. A null result, or one whose latitude equals Double.MIN_VALUE, never reaches
            // the callback.
            loading.postValue(false);
            if (bdLocation != null && bdLocation.getLatitude() != Double.MIN_VALUE) {
                if (callback != null) {
                    callback.onReceiveLocation(bdLocation);
                }
            }
        }
    };

    public LocationHelper(Context context, BDAbstractLocationListener callback) {
        this.context = context;
        this.callback = callback;
    }

    public void startLocate() {
        if (loading.getValue()) return;

        loading.postValue(true);
        // The previous client is stopped and the shared listener is detached before replacement.
        // An exception here is only printed, and setup continues.
        if (client != null) {
            try {
                client.stop();
                client.unRegisterLocationListener(locationListener);
                client = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            client = new LocationClient(context);
            LocationClientOption locationOption = new LocationClientOption();
            locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            locationOption.setCoorType(StringDecoder.decrypt("", ""));
            locationOption.setIsNeedAddress(true);
            locationOption.setOpenGnss(true);
            locationOption.setOnceLocation(true);
            client.registerLocationListener(locationListener);
            client.setLocOption(locationOption);
            client.start();
        } catch (Exception e) {
            // Clearing the flag on failure keeps later startLocate calls from returning early.
            loading.postValue(false);
        }
    }

}
