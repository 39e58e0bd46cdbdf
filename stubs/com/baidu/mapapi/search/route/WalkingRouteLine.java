// Stand-in for the Baidu Search SDK's WalkingRouteLine (not served): straight-line steps, timed as walking at 1.2 m/s.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {
    static final double METRES_PER_SECOND = 1.2;

    WalkingRouteLine(List<WalkingStep> steps, RouteNode starting, RouteNode terminal) {
        super(steps, starting, terminal);
    }

    public static class WalkingStep extends RouteStep {
        WalkingStep(LatLng from, LatLng to) {
            super(from, to, METRES_PER_SECOND);
        }
    }
}
