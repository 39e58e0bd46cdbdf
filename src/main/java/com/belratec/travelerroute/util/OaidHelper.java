/*
 * Supplies a device identifier kept in shared preferences. getOaid returns the stored value, or
 * stores and returns the Android ID when nothing is stored. requestOaid answers from storage when
 * possible, and otherwise asks UMConfigure.getOaid. The answer goes through dispatchOaid, which
 * stores a non-empty value and passes it to the callback.
 */
package com.belratec.travelerroute.util;

import android.text.TextUtils;

import app.text.StringDecoder;

import com.blankj.utilcode.util.SPUtils;
import com.belratec.travelerroute.base.MyApp;
import com.umeng.commonsdk.UMConfigure;

public class OaidHelper {

    /**
     * Reset at the start of each request, so a non-empty identifier reaches the callback at most
     * once per request.
     */
    public static volatile boolean oaidCallbackDispatched;

    public interface OaidCallback {
        void onResult(String oaid);
    }

    public static String getOaid() {
        String cached = SPUtils.getInstance().getString(StringDecoder.decrypt("", ""), "");
        if (TextUtils.isEmpty(cached)) {
            // Falls back to the Android ID. An empty ID is returned but not stored.
            String value = com.blankj.utilcode.util.DeviceUtils.getAndroidID();
            if (!TextUtils.isEmpty(value)) {
                SPUtils.getInstance().put(StringDecoder.decrypt("", ""), value);
            }
            return value;
        }
        return cached;
    }

    public static String getCachedOaid() {
        return SPUtils.getInstance().getString(StringDecoder.decrypt("", ""), "");
    }

    public static void requestOaid(OaidCallback callback) {
        oaidCallbackDispatched = false;

        String cached = getCachedOaid();
        if (TextUtils.isEmpty(cached)) {
            UMConfigure.getOaid(MyApp.getInstance(), oaid -> dispatchOaid(callback, oaid));
        } else if (callback != null) {
            callback.onResult(cached);
        }
    }

    public static void dispatchOaid(OaidCallback callback, String oaid) {
        if (!TextUtils.isEmpty(oaid)) {
            SPUtils.getInstance().put(StringDecoder.decrypt("", ""), oaid);
            if (callback != null && !oaidCallbackDispatched) {
                oaidCallbackDispatched = true;
                callback.onResult(oaid);
            }
        } else if (callback != null) {
            callback.onResult("");
        }
    }
}
