// Stand-in for the Baidu Map SDK's OverlayOptions (not served): the description of an overlay to add to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    abstract Overlay createOverlay(BaiduMap map);
}
