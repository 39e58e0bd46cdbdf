// Stand-in for the Baidu Map SDK's Overlay (not served): an overlay kept in the map's list (not drawn).
package com.baidu.mapapi.map;

public abstract class Overlay {
    private final BaiduMap map;
    private boolean visible;

    Overlay(BaiduMap map, boolean visible) {
        this.map = map;
        this.visible = visible;
    }

    public void remove() {
        map.overlays.remove(this);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
