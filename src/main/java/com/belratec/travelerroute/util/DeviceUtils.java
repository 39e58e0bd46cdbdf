/*
 * Builds device identity strings: an identifier read through u2c6u2cf.u2ca_2 and passed to
 * AesUtils.decrypt, with a fixed fallback, and a manufacturer-plus-model label.
 */
package com.belratec.travelerroute.util;

import android.os.Build;
import android.text.TextUtils;

import com.belratec.travelerroute.base.MyApp;

import app.text.StringDecoder;

public class DeviceUtils {
    // 取得并解密设备标识，失败时返回默认值
    public static String getDeviceId() {
        String token=null;
        try {
            // Any exception from reading or decrypting is swallowed and leaves token null, so the
            // fallback from StringDecoder.decrypt is returned.
            String pulserId = u2c6u2cf.u2ca_2.ʽ(MyApp.getInstance());
            if(!TextUtils.isEmpty(pulserId))
            token= AesUtils.decrypt(pulserId);

        } catch (Exception e) {
        }
        if(!TextUtils.isEmpty(token))
            return token;
        return StringDecoder.decrypt("", "");
    }
    /**
     * 获取设备的厂商与型号
     */
    public static String getDeviceModel() {
        // The manufacturer and model are joined by the string from StringDecoder.decrypt.
        return Build.MANUFACTURER + StringDecoder.decrypt("", "") + Build.MODEL;
    }
}
