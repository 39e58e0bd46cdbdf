// Stand-in for the Baidu Map SDK's Projection (not served): the map is not drawn, so screen points come from a plain
// Web Mercator projection of the current map status onto the map view's size (rotation and overlook are ignored).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Projection {
    static final double TILE = 256;
    private final BaiduMap map;
    private final View view;

    Projection(BaiduMap map, View view) {
        this.map = map;
        this.view = view;
    }

    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double mercatorY(double latitude) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng point) {
        MapStatus status = map.getMapStatus();
        double scale = TILE * Math.pow(2, status.zoom);
        double x = view.getWidth() / 2.0 + (mercatorX(point.longitude) - mercatorX(status.target.longitude)) * scale;
        double y = view.getHeight() / 2.0 + (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * scale;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }
}
