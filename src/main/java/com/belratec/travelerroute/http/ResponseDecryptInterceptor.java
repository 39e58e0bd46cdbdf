/*
 * Rewrites the response body after the network call. On the success code, it swaps the encrypted
 * data string for parsed JSON in objResult or arrayResult. On any other code, it drops one field
 * and passes the rest on. URLs matching skipUrls come back untouched, and a parsing failure
 * restores the raw body.
 */
package com.belratec.travelerroute.http;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.belratec.travelerroute.util.AesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.text.StringDecoder;

public class ResponseDecryptInterceptor implements Interceptor {

    public static final boolean ENABLED = true;

    public final String[] blockedUrls = {};

    public final String[] skipUrls = {

    };

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // The call is made before the skip check, so skipped URLs still go to the network; only
        // the body rewrite is skipped.
        Response response = chain.proceed(chain.request());
        String url = request.url().url().toString();
        for (String skipUrl : skipUrls) {
            if (!StringUtils.isEmpty(url) && url.contains(skipUrl)) {
                return response;
            }
        }
        // string() reads and closes the body, so every path below must attach a new body built
        // from this text.
        String body = response.body().string();
        MediaType mediaType = response.body().contentType();

        try {
            int code = JsonUtils.getInt(body, StringDecoder.decrypt("", ""));
            if (code == ResultCode.RESULT_OK.getCode()) {
                JsonObject jsonObject = GsonUtils.fromJson(body, JsonObject.class);
                JsonElement encrypt = jsonObject.get(StringDecoder.decrypt("", ""));

                // If the selected field already holds an array, an object or JSON null, that field
                // is removed and the remaining JSON is sent on. A primitive value falls through to
                // AesUtils.
                if ((encrypt.isJsonArray() || encrypt.isJsonNull() || encrypt.isJsonObject())) {
                    jsonObject.remove(StringDecoder.decrypt("", ""));
                    return response.newBuilder().body(ResponseBody.create(GsonUtils.toJson(jsonObject), mediaType)).build();
                }

                DecryptIntercept.HttpBean httpBean = GsonUtils.fromJson(body, DecryptIntercept.HttpBean.class);
                String value = httpBean.data;

                // the decrypted data holds either a JSON object or a JSON array
                String txt = AesUtils.decrypt(value);
                // If the text starts with neither prefix, both result fields stay null, but data
                // is still cleared.
                if (txt.startsWith(StringDecoder.decrypt("", ""))) {
                    httpBean.objResult = GsonUtils.fromJson(txt, JsonObject.class);
                } else if (txt.startsWith(StringDecoder.decrypt("", ""))) {
                    httpBean.arrayResult = GsonUtils.fromJson(txt, JsonArray.class);
                }
                httpBean.data = null;
                response = response.newBuilder().body(ResponseBody.create(GsonUtils.toJson(httpBean), mediaType)).build();
            } else {
                JsonObject jsonObject = GsonUtils.fromJson(body, JsonObject.class);
                jsonObject.remove(StringDecoder.decrypt("", ""));
                response = response.newBuilder().body(ResponseBody.create(GsonUtils.toJson(jsonObject), mediaType)).build();
            }
        } catch (Exception e) {
            // Reached on a missing field, a failed decryption or malformed JSON; the text read
            // earlier is rebuilt unchanged.
            response = response.newBuilder().body(ResponseBody.create(body, mediaType)).build();
        }

        return response;
    }
}
