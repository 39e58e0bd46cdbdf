// Stand-in for the Baidu Map SDK's UiSettings (not served): keeps the gesture switches the code sets.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean rotateGestures = true;
    private boolean overlookingGestures = true;
    private boolean allGestures = true;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        allGestures = enabled;
        rotateGestures = enabled;
        overlookingGestures = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGestures = enabled;
    }
}
