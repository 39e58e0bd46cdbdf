/*
 * Gson-mapped user record. Snake_case JSON keys map to fields through SerializedName, and the
 * other fields map by their own names. copyFields overwrites one instance with another's values,
 * toString builds a labelled dump, and isNatural compares the activation field with a decoded
 * constant.
 */
package com.belratec.travelerroute.bean;

import com.google.gson.annotations.SerializedName;

import app.text.StringDecoder;

public class UserInfoBean {
    public int id;
    public String uuid;
    public String name;
    public String mobile;
    public String password;
    public String account;

    @SerializedName("is_vip")
    public int isVip; //是否开通了VIP

    @SerializedName("vip_expire_time")
    public String vipExpireTime; //会员到期时间

    @SerializedName("pay_time")
    public String payTime; //付费时间

    @SerializedName("goods_day")
    public int goodsDay; //会员时长

    @SerializedName("is_ar_unlock")
    public String isArUnlock; //是否已解锁AR功能

    @SerializedName("activation")
    public String isNaturalUser; //标识是否原来的用户

    /** 复制所有属性 */
    public static void copyFields(UserInfoBean from, UserInfoBean to) {
        // If either argument is null, the call does nothing instead of throwing.
        if (from == null || to == null) return;

        // Each field is copied by plain assignment, so string references are shared between the
        // two objects. A field added to the class must also be added here, or it will not be
        // copied.
        to.id = from.id;
        to.uuid = from.uuid;
        to.name = from.name;
        to.mobile = from.mobile;
        to.password = from.password;
        to.account = from.account;
        to.isVip = from.isVip;
        to.vipExpireTime = from.vipExpireTime;
        to.payTime = from.payTime;
        to.goodsDay = from.goodsDay;
        to.isArUnlock = from.isArUnlock;
        to.isNaturalUser = from.isNaturalUser;
    }

    @Override
    public String toString() {
        // The labels come from StringDecoder. Each string field is followed by a closing single
        // quote and the int fields are not.
        return StringDecoder.decrypt("", "") + id +
                StringDecoder.decrypt("", "") + uuid + '\'' +
                StringDecoder.decrypt("", "") + name + '\'' +
                StringDecoder.decrypt("", "") + mobile + '\'' +
                StringDecoder.decrypt("", "") + password + '\'' +
                StringDecoder.decrypt("", "") + account + '\'' +
                StringDecoder.decrypt("", "") + isVip +
                StringDecoder.decrypt("", "") + vipExpireTime + '\'' +
                StringDecoder.decrypt("", "") + payTime + '\'' +
                StringDecoder.decrypt("", "") + goodsDay +
                StringDecoder.decrypt("", "") + isArUnlock + '\'' +
                StringDecoder.decrypt("", "") + isNaturalUser + '\'' +
                '}';
    }

    /** 是否为原来的用户 */
    public boolean isNatural() {
        // Calling equals on the decoded constant rather than on the field means a null activation
        // value returns false instead of throwing.
        return StringDecoder.decrypt("", "").equals(isNaturalUser);
    }
}
