package com.belratec.travelerroute.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import com.belratec.travelerroute.bean.TransportType;

import annotations.Keep2;
import annotations.NonNull2;

@Keep
@Entity(tableName = "trip_location")
public final class TripLocationEntity {
    @PrimaryKey(autoGenerate = true)
    private long id;

    private long tpId;
    private long tdId;
    private long sn;

    @NonNull2
    private String label;
    @NonNull2
    private String address;
    private double lat, lng;
    @NonNull2
    private String name;
    @NonNull2
    private String shopHours;
    @NonNull2
    private String telephone;
    private int transportType = Integer.parseInt(TransportType.WALK.getType());
    private boolean test;
    @NonNull2
    private String customImage;

    @NonNull2
    private String baiduUid;
    @NonNull2
    private String testTime;
    @NonNull2
    private String testDistance;

    @Keep2
    public final String getImage() {
        return test ? "file:///android_asset/test_image/" + name + ".png" : "";
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getTpId() {
        return this.tpId;
    }

    public final void setTpId(long tpId) {
        this.tpId = tpId;
    }

    public final long getTdId() {
        return this.tdId;
    }

    public final void setTdId(long tdId) {
        this.tdId = tdId;
    }

    public final long getSn() {
        return this.sn;
    }

    public final void setSn(long sn) {
        this.sn = sn;
    }

    @NonNull2
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@NonNull2 String label) {
        this.label = label;
    }

    @NonNull2
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@NonNull2 String address) {
        this.address = address;
    }

    public final double getLat() {
        return this.lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final double getLng() {
        return this.lng;
    }

    public final void setLng(double lng) {
        this.lng = lng;
    }

    @NonNull2
    public final String getName() {
        return this.name;
    }

    public final void setName(@NonNull2 String name) {
        this.name = name;
    }

    @NonNull2
    public final String getShopHours() {
        return this.shopHours;
    }

    public final void setShopHours(@NonNull2 String shopHours) {
        this.shopHours = shopHours;
    }

    @NonNull2
    public final String getTelephone() {
        return this.telephone;
    }

    public final void setTelephone(@NonNull2 String telephone) {
        this.telephone = telephone;
    }

    public final int getTransportType() {
        return this.transportType;
    }

    public final void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public final boolean getTest() {
        return this.test;
    }

    public final void setTest(boolean test) {
        this.test = test;
    }

    @NonNull2
    public final String getCustomImage() {
        return this.customImage;
    }

    public final void setCustomImage(@NonNull2 String customImage) {
        this.customImage = customImage;
    }

    @NonNull2
    public final String getBaiduUid() {
        return this.baiduUid;
    }

    public final void setBaiduUid(@NonNull2 String baiduUid) {
        this.baiduUid = baiduUid;
    }

    @NonNull2
    public final String getTestTime() {
        return this.testTime;
    }

    public final void setTestTime(@NonNull2 String testTime) {
        this.testTime = testTime;
    }

    @NonNull2
    public final String getTestDistance() {
        return this.testDistance;
    }

    public final void setTestDistance(@NonNull2 String testDistance) {
        this.testDistance = testDistance;
    }
}
