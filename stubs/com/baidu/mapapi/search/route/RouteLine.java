// Stand-in for the Baidu Search SDK's RouteLine (not served): the steps of a planned route with its two ends.
package com.baidu.mapapi.search.route;

import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final List<T> steps;
    private final RouteNode starting;
    private final RouteNode terminal;

    RouteLine(List<T> steps, RouteNode starting, RouteNode terminal) {
        this.steps = steps;
        this.starting = starting;
        this.terminal = terminal;
    }

    public List<T> getAllStep() {
        return steps;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }
}
