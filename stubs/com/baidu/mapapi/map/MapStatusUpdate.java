// Stand-in for the Baidu Map SDK's MapStatusUpdate (not served): a change to apply to the map's current status.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    MapStatusUpdate() {
    }

    /** The status after this update, given the current status and the map view's size in pixels. */
    abstract MapStatus apply(MapStatus current, int width, int height);
}
