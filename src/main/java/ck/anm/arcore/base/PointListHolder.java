/*
 * Mutable holder exposing a route-point list; the no-argument constructor leaves the list null.
 */
package ck.anm.arcore.base;

import nav.arcore.util.RoutePlanner;

import java.util.List;

public class PointListHolder {
    public List<RoutePlanner.RoutePoint> points;

    public PointListHolder() {
    }
    public PointListHolder(List<RoutePlanner.RoutePoint> points) {
        this.points = points;
    }
}
