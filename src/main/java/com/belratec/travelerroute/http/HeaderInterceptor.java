/*
 * OkHttp interceptor that copies each outgoing request and sets a fixed group of headers before
 * passing it on. Header names and two of the values come from StringDecoder. The other values are
 * read from device, app, advertising-id and signed-in user state on every call.
 */
package com.belratec.travelerroute.http;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.belratec.travelerroute.util.DeviceUtils;
import com.belratec.travelerroute.util.OaidHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.text.StringDecoder;
import app.user.UserManager;

public class HeaderInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // header() replaces any existing value of the same name instead of adding a second one.
        // The values are fetched again per request, so a changed token is sent without rebuilding
        // the client.
        Request.Builder builder = original.newBuilder()
                .header(StringDecoder.decrypt("", ""), DeviceUtils.getDeviceModel())
                .header(StringDecoder.decrypt("", ""), DeviceUtils.getDeviceId())
                .header(StringDecoder.decrypt("", ""), AppUtils.getAppVersionName())
                .header(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                .header(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                .header(StringDecoder.decrypt("", ""), AppUtils.getAppName())
                .header(StringDecoder.decrypt("", ""), OaidHelper.getCachedOaid())
                .header(StringDecoder.decrypt("", ""), OaidHelper.getOaid())
                .header(StringDecoder.decrypt("", ""), UserManager.INSTANCE.getToken())
                ;
        return chain.proceed(builder.build());
    }
}
