/*
 * Contract for a drawable, selectable map marker tied to a GeoLocation and ordered by distance,
 * exposing projected position, visibility, hit testing, alpha, scale and location updates.
 */
package app.map.marker;

import android.graphics.Canvas;
import android.location.Location;

import app.math.Vector2;
import render.DrawContext;

public interface Marker2 extends Comparable<Marker2> {
    GeoLocation getLocation();
    float getBearing();
    float getHeight();
    float getWidth();

    Vector2 getWorldPosition();

    boolean isVisible();

    Vector2 getMapPosition();

    /**
     * In MapMarker this is true only when visible and inside the viewport.
     */
    boolean isShown();

    float getDistance();

    void setVisible(boolean visible);

    void setSelected(boolean selected);

    void draw(Canvas canvas, DrawContext context);

    boolean hitTest(float x, float y);

    void setAlpha(float alpha);

    void onLocationChanged(Location location);

    void setOffsetY(float height);

    void setScale(float scale);

    float getOffsetY();
    float getScale();
}
