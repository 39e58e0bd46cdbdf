// Stand-in for the Baidu Search SDK's PoiInfo (not served): one place of the search stand-in's place list (poi-data.tsv).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Read-only here, unlike the SDK's PoiInfo, which has public fields and setters.
 */
public class PoiInfo {
    private final String uid;
    private final String name;
    private final String city;
    private final String address;
    private final LatLng location;
    private final String tag;

    PoiInfo(String uid, String name, String city, String address, LatLng location, String tag) {
        this.uid = uid;
        this.name = name;
        this.city = city;
        this.address = address;
        this.location = location;
        this.tag = tag;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getTag() {
        return tag;
    }
}
