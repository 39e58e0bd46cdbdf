/*
 * Room entity for the trip_day table, storing id, tpId, sn and label. It also carries an in-memory
 * list of TripLocationEntity objects that Room neither writes nor reads.
 */
package com.belratec.travelerroute.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

@Keep
@Entity(tableName = "trip_day")
public final class TripDayEntity {
    /**
     * With autoGenerate, Room assigns the key on insert when id is 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private long tpId;
    private long sn;

    @NonNull
    private String label;

    @Ignore
    @Keep
    private final ArrayList<TripLocationEntity> tripLocationEntityList = new ArrayList<>();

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

    @Keep
    public final ArrayList<TripLocationEntity> getTripLocationEntityList() {
        return this.tripLocationEntityList;
    }
}
