/*
 * Lazily built singleton that owns one OkHttp client and the Retrofit-generated TravelerService
 * bound to it.
 */
package com.belratec.travelerroute.http;

import android.os.Handler;
import android.os.Looper;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import app.text.StringDecoder;

/**
 * HTTP客户端单例类型
 */
public class RetrofitClient {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed client
     * to other threads.
     */
    public static volatile RetrofitClient instance;
    public final TravelerService service;

    public RetrofitClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // Interceptors run in the order added on the way out and in reverse on the way back.
        // Headers are therefore set first, and the decryption step rewrites the body before
        // logging sees it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(new ResponseDecryptInterceptor())
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        // The base URL comes from a system property with a localhost default. Callbacks are posted
        // to the main looper, so Callback methods may touch views.
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("traveler.backend.url", "http://localhost:8080/"))
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(TravelerService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }

        return instance;
    }

    public TravelerService getService() {
        return service;
    }
}
