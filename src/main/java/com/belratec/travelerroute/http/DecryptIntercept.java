/*
 * Gson-mapped response envelopes: a base with a status code, message and data string, plus two
 * subtypes whose objResult and arrayResult hold a payload, either as untyped JSON trees or as a
 * typed T.
 */
package com.belratec.travelerroute.http;

import androidx.annotation.Keep;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DecryptIntercept {

    @Keep
    public static class BaseBean{
        @SerializedName("code")
        public int code;

        @SerializedName("msg")
        public String msg;

        @SerializedName("data")
        public String data;
    }

    /**
     * Untyped form that ResponseDecryptInterceptor fills after decrypting data and then serialises
     * back into the body.
     */
    @Keep
    public static class HttpBean extends BaseBean{
        @SerializedName("objResult")
        public JsonObject objResult;
        @SerializedName("arrayResult")
        public JsonArray arrayResult;
    }

    @Keep
    public static class ResponseBean<T> extends BaseBean{
        @SerializedName("objResult")
        public T objResult;
        @SerializedName("arrayResult")
        public ArrayList<T> arrayResult;
    }
}
