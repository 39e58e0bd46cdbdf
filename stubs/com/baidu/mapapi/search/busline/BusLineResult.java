// Stand-in for the Baidu Search SDK's BusLineResult (not served): a bus line's stations and steps. No bus-line search
// is requested by the code, so nothing fills one and its lists stay empty.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.RouteNode;
import com.baidu.mapapi.search.route.RouteStep;

import java.util.ArrayList;
import java.util.List;

public class BusLineResult extends SearchResult {
    private final List<BusStation> stations = new ArrayList<>();
    private final List<BusStep> steps = new ArrayList<>();

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    public static class BusStation extends RouteNode {
        BusStation(LatLng location) {
            super(location);
        }
    }

    public static class BusStep extends RouteStep {
        BusStep(LatLng from, LatLng to) {
            super(from, to, 6);
        }
    }
}
