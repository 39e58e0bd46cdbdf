package com.belratec.travelerroute;

import android.os.Handler;
import android.os.Looper;

import com.belratec.travelerroute.bean.MyUserInfoBean;
import com.belratec.travelerroute.http.ResponseDecryptInterceptor;
import com.belratec.travelerroute.http.RetrofitClient;
import com.belratec.travelerroute.http.TravelerService;

import org.robolectric.util.ReflectionHelpers;

import app.user.UserManager;
import backend.BackendServer;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Starts the backend stand-in once for the test JVM and points the app at it (traveler.backend.url).
 * HeaderInterceptor names its headers with hidden values, empty here, and OkHttp refuses an empty name, so none of
 * the app's requests would leave the device. The tests give RetrofitClient the app's TravelerService over a client
 * without it: the app's ResponseDecryptInterceptor, answers on the main looper as RetrofitClient hands them, and the
 * user's token in a header of the tests' own, which the stand-in reads.
 */
public final class TestBackend {
    private static BackendServer server;

    private TestBackend() {
    }

    public static synchronized BackendServer start() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("traveler.backend.url", server.getUrl());
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", UserManager.INSTANCE.getToken()).build()))
                .addInterceptor(new ResponseDecryptInterceptor())
                .build();
        TravelerService service = new Retrofit.Builder()
                .baseUrl(server.getUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(TravelerService.class);
        ReflectionHelpers.setField(RetrofitClient.getInstance(), "service", service);
        return server;
    }

    /** Logs in at the stand-in as the password screen does and keeps the user as the app does. */
    public static MyUserInfoBean logIn(String account) {
        try {
            MyUserInfoBean user = RetrofitClient.getInstance().getService()
                    .loginWithPassword(account, "secret1").execute().body().objResult;
            UserManager.INSTANCE.saveUserInfo(user);
            return user;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
