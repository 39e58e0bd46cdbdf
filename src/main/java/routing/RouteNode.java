package routing;

import ar.lannonia.MapProjection;
import ar.lannonia.PixelPoint;

/** A point of the AR route, both as latitude (x) / longitude (y) and as its projected map point. */
public class RouteNode {
    public double x;
    public double y;
    public PixelPoint point;
    public int stepIndex;

    public RouteNode(double x, double y) {
        this.x = x;
        this.y = y;
        this.point = MapProjection.lngLatToPoint(x, y);
    }

    public RouteNode(PixelPoint point) {
        this.point = point;
        PixelPoint latLng = MapProjection.pointToLngLat(point);
        this.x = latLng.x;
        this.y = latLng.y;
    }
}
