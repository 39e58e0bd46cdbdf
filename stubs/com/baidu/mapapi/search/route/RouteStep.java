// Stand-in for the Baidu Search SDK's RouteStep (not served): one straight-line step between two points; its distance
// is the great-circle distance in metres and its duration that distance at a plain speed for the travel mode.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteStep {
    private final List<LatLng> wayPoints;
    private final int distance;
    private final int duration;

    protected RouteStep(LatLng from, LatLng to, double metresPerSecond) {
        wayPoints = new ArrayList<>(Arrays.asList(from, to));
        double metres = DistanceUtil.getDistance(from, to);
        distance = (int) Math.round(metres);
        duration = (int) Math.round(metres / metresPerSecond);
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }
}
