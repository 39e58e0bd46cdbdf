/*
 * Read-only holder of five string settings. It has no setters, so its fields can only be filled by
 * reflection, as Gson does. Each getter returns its field as stored, or null when the field was
 * never set.
 */
package com.belratec.travelerroute.bean;

/**
 * 系统配置（开放配置接口返回）
 */
public class SystemConfigBean {
    private String is_difference;
    private String compulsoryPayment;
    private String free_num;
    private String streetscape;
    private String defaultPay;

    public String is_difference() {
        return is_difference;
    }

    public String getCompulsoryPayment() {
        return compulsoryPayment;
    }

    public String getFree_num() {
        return free_num;
    }

    public String getStreetscape() {
        return streetscape;
    }

    public String getDefaultPay() {
        return defaultPay;
    }
}
