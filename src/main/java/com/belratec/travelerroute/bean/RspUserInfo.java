/*
 * Gson response wrapper that holds the user record parsed from the JSON field userInfo.
 */
package com.belratec.travelerroute.bean;

import com.google.gson.annotations.SerializedName;

import app.text.StringDecoder;

public class RspUserInfo {

    @SerializedName("userInfo")
    public UserInfoBean info; //用户信息

    @Override
    public String toString() {
        return StringDecoder.decrypt("", "") + info + '}';
    }
}
