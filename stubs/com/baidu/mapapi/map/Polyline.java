// Stand-in for the Baidu Map SDK's Polyline (not served): a line overlay holding the options it was added with.
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    private final PolylineOptions options;

    Polyline(BaiduMap map, PolylineOptions options) {
        super(map, true);
        this.options = options;
    }
}
