// Stand-in for the Baidu Map SDK's PolylineOptions (not served): holds the line settings the code gives.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    List<LatLng> points;
    int color;
    int zIndex;
    int width;
    BitmapDescriptor customTexture;
    boolean geodesic;
    boolean gradient;
    boolean keepScale;
    int bloomAlpha;

    @Override
    Overlay createOverlay(BaiduMap map) {
        return new Polyline(map, this);
    }

    public List<LatLng> getPoints() {
        return points;
    }

    /**
     * Takes any list, including null or one with fewer than two points, whereas the Baidu SDK's
     * points() throws IllegalArgumentException for those.
     */
    public PolylineOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        customTexture = texture;
        return this;
    }

    public PolylineOptions isGeodesic(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public PolylineOptions isGradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    public PolylineOptions keepScale(boolean keepScale) {
        this.keepScale = keepScale;
        return this;
    }

    public PolylineOptions bloomAlpha(int bloomAlpha) {
        this.bloomAlpha = bloomAlpha;
        return this;
    }
}
