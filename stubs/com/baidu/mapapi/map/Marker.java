// Stand-in for the Baidu Map SDK's Marker (not served): a marker overlay holding the options it was added with.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final MarkerOptions options;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map, options.visible);
        this.options = options;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    public LatLng getPosition() {
        return options.position;
    }
}
