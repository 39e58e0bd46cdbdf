// Stand-in for the Baidu Search SDK's BikingRouteLine (not served): straight-line steps, timed as cycling at 4 m/s.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class BikingRouteLine extends RouteLine<BikingRouteLine.BikingStep> {
    static final double METRES_PER_SECOND = 4;

    BikingRouteLine(List<BikingStep> steps, RouteNode starting, RouteNode terminal) {
        super(steps, starting, terminal);
    }

    public static class BikingStep extends RouteStep {
        BikingStep(LatLng from, LatLng to) {
            super(from, to, METRES_PER_SECOND);
        }

        public RouteNode getEntrance() {
            return new RouteNode(getWayPoints().get(0));
        }

        public RouteNode getExit() {
            return new RouteNode(getWayPoints().get(1));
        }

        /** Compass bearing of the step in degrees, 0 = north, clockwise. */
        public int getDirection() {
            LatLng a = getWayPoints().get(0), b = getWayPoints().get(1);
            double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
            double dLng = Math.toRadians(b.longitude - a.longitude);
            double y = Math.sin(dLng) * Math.cos(lat2);
            double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
            return (int) Math.round((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
        }
    }
}
