// Stand-in for the Baidu Search SDK's RoutePlanSearch (not served): no road network is available, so a route is the
// straight-line steps between the plan nodes (start, pass-by points, end) with distances and durations computed from
// the points. Answers through the listener on the main looper; a node without a location gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiData;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void walkingSearch(WalkingRoutePlanOption option) {
        List<LatLng> points = option == null ? null : points(option.from, Collections.emptyList(), option.to);
        final WalkingRouteResult result;
        if (points == null) {
            result = new WalkingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            List<WalkingRouteLine.WalkingStep> steps = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) steps.add(new WalkingRouteLine.WalkingStep(points.get(i - 1), points.get(i)));
            result = new WalkingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                    new WalkingRouteLine(steps, new RouteNode(points.get(0)), new RouteNode(points.get(points.size() - 1)))));
        }
        PoiData.deliver(() -> {
            if (listener != null) listener.onGetWalkingRouteResult(result);
        });
    }

    public void drivingSearch(DrivingRoutePlanOption option) {
        List<LatLng> points = option == null ? null : points(option.from, option.passBy, option.to);
        final DrivingRouteResult result;
        if (points == null) {
            result = new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        } else {
            List<DrivingRouteLine.DrivingStep> steps = new ArrayList<>();
            for (int i = 1; i < points.size(); i++) steps.add(new DrivingRouteLine.DrivingStep(points.get(i - 1), points.get(i)));
            result = new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(
                    new DrivingRouteLine(steps, new RouteNode(points.get(0)), new RouteNode(points.get(points.size() - 1)))));
        }
        PoiData.deliver(() -> {
            if (listener != null) listener.onGetDrivingRouteResult(result);
        });
    }

    /** The locations of start, pass-by points and end in order, or null when one of them has none. */
    private static List<LatLng> points(PlanNode from, List<PlanNode> passBy, PlanNode to) {
        List<PlanNode> nodes = new ArrayList<>();
        nodes.add(from);
        nodes.addAll(passBy);
        nodes.add(to);
        List<LatLng> points = new ArrayList<>();
        for (PlanNode n : nodes) {
            if (n == null || n.getLocation() == null) return null;
            points.add(n.getLocation());
        }
        return points;
    }

    public void destroy() {
        listener = null;
    }
}
