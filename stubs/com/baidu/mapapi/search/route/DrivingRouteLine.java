// Stand-in for the Baidu Search SDK's DrivingRouteLine (not served): straight-line steps, timed as driving at 10 m/s (36 km/h).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class DrivingRouteLine extends RouteLine<DrivingRouteLine.DrivingStep> {
    static final double METRES_PER_SECOND = 10;

    DrivingRouteLine(List<DrivingStep> steps, RouteNode starting, RouteNode terminal) {
        super(steps, starting, terminal);
    }

    public static class DrivingStep extends RouteStep {
        DrivingStep(LatLng from, LatLng to) {
            super(from, to, METRES_PER_SECOND);
        }
    }
}
