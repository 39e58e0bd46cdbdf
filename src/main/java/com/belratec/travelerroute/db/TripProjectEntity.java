/*
 * Room entity for the trip_project table, holding the counts dayNum and addressNum, labelName,
 * city, updateTime and a test flag, each with a plain getter and setter.
 */
package com.belratec.travelerroute.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
@Entity(tableName = "trip_project")
public final class TripProjectEntity {
    /**
     * Room fills in id on insert when it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * Both counts are stored values; nothing here keeps them in step with the day and location
     * rows.
     */
    private int dayNum;
    private int addressNum;

    /**
     * labelName and city map to NOT NULL columns with no initializer, so both must be set before
     * insert.
     */
    @NonNull
    private String labelName;
    @NonNull
    private String city;
    /**
     * Stored as a long with no unit or clock applied here; callers decide what it holds.
     */
    private long updateTime;
    private boolean test;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final int getDayNum() {
        return this.dayNum;
    }

    public final void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public final int getAddressNum() {
        return this.addressNum;
    }

    public final void setAddressNum(int addressNum) {
        this.addressNum = addressNum;
    }

    @NonNull
    public final String getLabelName() {
        return this.labelName;
    }

    public final void setLabelName(@NonNull String labelName) {
        this.labelName = labelName;
    }

    @NonNull
    public final String getCity() {
        return this.city;
    }

    public final void setCity(@NonNull String city) {
        this.city = city;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final boolean getTest() {
        return this.test;
    }

    public final void setTest(boolean test) {
        this.test = test;
    }
}
