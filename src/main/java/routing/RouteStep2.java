package routing;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** One step of a searched route: its way points and length in metres. */
public class RouteStep2 {
    public final List<LatLng> points;
    public final int distance;

    public RouteStep2(List<LatLng> points, int distance) {
        this.points = points;
        this.distance = distance;
    }
}
