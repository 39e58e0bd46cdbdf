/*
 * Room entity for the trip_location table, holding tpId, tdId and sn alongside a place's label,
 * address, coordinates, name, hours, telephone, transport type and image data. Every field has a
 * plain getter and setter; getImage instead derives a path from test and name.
 */
package com.belratec.travelerroute.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import com.belratec.travelerroute.bean.TransportType;

import androidx.annotation.NonNull;

@Keep
@Entity(tableName = "trip_location")
public final class TripLocationEntity {
    /**
     * Room assigns the key on insert when id is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private long tpId;
    private long tdId;
    private long sn;

    @NonNull
    private String label;
    @NonNull
    private String address;
    /**
     * Both coordinates default to 0.0 and are stored as given, with no range check.
     */
    private double lat, lng;
    @NonNull
    private String name;
    @NonNull
    private String shopHours;
    @NonNull
    private String telephone;
    /**
     * The default is the WALK constant's string type, parsed to int at construction. parseInt
     * throws NumberFormatException if that string is not an integer.
     */
    private int transportType = Integer.parseInt(TransportType.WALK.getType());
    /**
     * When true, getImage returns a bundled asset path; otherwise it returns an empty string.
     */
    private boolean test;
    @NonNull
    private String customImage;

    @NonNull
    private String baiduUid;
    @NonNull
    private String testTime;
    @NonNull
    private String testDistance;

    @Keep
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

    @NonNull
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@NonNull String label) {
        this.label = label;
    }

    @NonNull
    public final String getAddress() {
        return this.address;
    }

    public final void setAddress(@NonNull String address) {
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

    @NonNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public final String getShopHours() {
        return this.shopHours;
    }

    public final void setShopHours(@NonNull String shopHours) {
        this.shopHours = shopHours;
    }

    @NonNull
    public final String getTelephone() {
        return this.telephone;
    }

    public final void setTelephone(@NonNull String telephone) {
        this.telephone = telephone;
    }

    public final int getTransportType() {
        return this.transportType;
    }

    /**
     * Any int is accepted; nothing checks it against TransportType values.
     */
    public final void setTransportType(int transportType) {
        this.transportType = transportType;
    }

    public final boolean getTest() {
        return this.test;
    }

    public final void setTest(boolean test) {
        this.test = test;
    }

    /**
     * customImage is stored separately from getImage and is not read by it.
     */
    @NonNull
    public final String getCustomImage() {
        return this.customImage;
    }

    public final void setCustomImage(@NonNull String customImage) {
        this.customImage = customImage;
    }

    @NonNull
    public final String getBaiduUid() {
        return this.baiduUid;
    }

    public final void setBaiduUid(@NonNull String baiduUid) {
        this.baiduUid = baiduUid;
    }

    @NonNull
    public final String getTestTime() {
        return this.testTime;
    }

    public final void setTestTime(@NonNull String testTime) {
        this.testTime = testTime;
    }

    @NonNull
    public final String getTestDistance() {
        return this.testDistance;
    }

    public final void setTestDistance(@NonNull String testDistance) {
        this.testDistance = testDistance;
    }
}
