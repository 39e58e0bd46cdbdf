// Stand-in for the Baidu Map SDK's MapStatus (not served): the camera state (centre, zoom, rotation, overlook) the code sets.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    public final float rotate;
    public final LatLng target;
    public final float overlook;
    public final float zoom;

    MapStatus(float rotate, LatLng target, float overlook, float zoom) {
        this.rotate = rotate;
        this.target = target;
        this.overlook = overlook;
        this.zoom = zoom;
    }

    /** Fields left unset (NaN / null) keep the map's current value when applied. */
    MapStatus over(MapStatus current) {
        return new MapStatus(Float.isNaN(rotate) ? current.rotate : rotate,
                target == null ? current.target : target,
                Float.isNaN(overlook) ? current.overlook : overlook,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }

    public static final class Builder {
        private float rotate = Float.NaN;
        private LatLng target;
        private float overlook = Float.NaN;
        private float zoom = Float.NaN;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(rotate, target, overlook, zoom);
        }
    }
}
