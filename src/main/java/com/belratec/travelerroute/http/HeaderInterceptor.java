package com.belratec.travelerroute.http;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.u2bf;
import com.belratec.travelerroute.util.DeviceUtils;
import com.belratec.travelerroute.util.OaidHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import text.StringTable;
import app.user.UserManager;

public class HeaderInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder builder = original.newBuilder()
                .header(StringTable.decrypt("", ""), DeviceUtils.getDeviceModel())
                .header(StringTable.decrypt("", ""), DeviceUtils.getDeviceId())
                .header(StringTable.decrypt("", ""), u2bf.ʻʻ())
                .header(StringTable.decrypt("", ""), StringTable.decrypt("", ""))
                .header(StringTable.decrypt("", ""), StringTable.decrypt("", ""))
                .header(StringTable.decrypt("", ""), u2bf.ˏ())
                .header(StringTable.decrypt("", ""), OaidHelper.getCachedOaid())
                .header(StringTable.decrypt("", ""), OaidHelper.getOaid())
                .header(StringTable.decrypt("", ""), UserManager.INSTANCE.getToken())
                ;
        return chain.proceed(builder.build());
    }
}
