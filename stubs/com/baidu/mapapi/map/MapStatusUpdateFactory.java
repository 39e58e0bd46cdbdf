// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory (not served): builds status changes from what it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 21f;

    private MapStatusUpdateFactory() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                MapStatus s = status == null ? current : status.over(current);
                return new MapStatus(s.rotate, s.target, s.overlook, clampZoom(s.zoom));
            }
        };
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1f);
    }

    private static MapStatusUpdate zoomBy(final float delta) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                return new MapStatus(current.rotate, current.target, current.overlook, clampZoom(current.zoom + delta));
            }
        };
    }

    /** Centres on the bounds and picks the largest zoom at which they fit inside the view less the paddings. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds, final int paddingLeft, final int paddingTop,
                                                  final int paddingRight, final int paddingBottom) {
        return new MapStatusUpdate() {
            @Override
            MapStatus apply(MapStatus current, int width, int height) {
                if (bounds == null) return current;
                LatLng center = bounds.getCenter();
                float zoom = current.zoom;
                double spanX = Projection.mercatorX(bounds.northeast.longitude) - Projection.mercatorX(bounds.southwest.longitude);
                double spanY = Projection.mercatorY(bounds.southwest.latitude) - Projection.mercatorY(bounds.northeast.latitude);
                int w = width - paddingLeft - paddingRight, h = height - paddingTop - paddingBottom;
                if (w > 0 && h > 0 && (spanX > 0 || spanY > 0)) {
                    double fit = Math.min(spanX > 0 ? w / (spanX * Projection.TILE) : Double.MAX_VALUE,
                            spanY > 0 ? h / (spanY * Projection.TILE) : Double.MAX_VALUE);
                    zoom = clampZoom((float) Math.floor(Math.log(fit) / Math.log(2)));
                }
                return new MapStatus(current.rotate, center, current.overlook, zoom);
            }
        };
    }
}
