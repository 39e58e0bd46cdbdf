package core;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.map.marker.Marker2;

/** What the AR view reports: gestures, selections, and a chance to draw over the markers. */
public interface NavigationListener {
    void drawOverlay(Canvas canvas, Paint paint);

    void selectPrevious();

    void selectNext();

    void onMapPaused();

    default void onMapTouched() {
    }

    void onMapLoaded();

    void onMapIdle();

    void onMapResumed();

    void onOverlaySelected(Marker2 marker);

    void onOverlayLongClicked(Marker2 marker);

    default void onOverlayUpdated(Marker2 marker) {
    }

    void clearSelection();
}
