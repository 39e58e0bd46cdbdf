/*
 * Base marker that places a GeoLocation on screen and tracks whether it can be seen and tapped.
 * onLocationChanged turns the device position into a world offset, a distance stored on the shared
 * location and a bearing; each draw then projects that offset through the view matrix and camera
 * into mapPosition, measures lazily, sets inBounds and hands the screen point to drawContent.
 * hitTest reads the rotation and position left by the last draw, so it reflects the previous
 * frame.
 */
package app.map.marker;

import android.graphics.Canvas;
import android.location.Location;

import app.math.Matrix2;
import app.math.Vector2;
import routing.CoordUtil;
import render.DrawContext;

public class MapMarker implements Marker2 {
    /**
     * Projected screen position; its z also serves as the depth test in checkInViewport.
     */
    public final Vector2 mapPosition = new Vector2();
    public float width;
    public float height;
    public float rotation;
    public boolean inBounds;
    public GeoLocation location;

    public boolean visible = true;
    public boolean selected = false;

    /**
     * Offset of the location from the device, set by onLocationChanged.
     */
    public final Vector2 worldPosition = new Vector2();
    public float bearing;

    public float getOffsetY() {
        return offsetY;
    }

    public float offsetY; // vertical draw offset
    public int alpha = 255;

    public float getScale() {
        return scale;
    }

    public float scale;

    // Scratchpad - used to prevent excess allocations.
    public final Vector2 scratchA = new Vector2();
    public final Vector2 scratchB = new Vector2();

    public MapMarker(GeoLocation location) {
        this.location = location;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public float getBearing() {
        return bearing;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public Vector2 getWorldPosition() {
        return worldPosition;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * throw null raises a NullPointerException, so any subclass drawn with zero width or height
     * must override this.
     */
    public void measure() {
        // Derived classes override this method
        // to measure their content
        throw null;
    }

    @Override public Vector2 getMapPosition() {
        return mapPosition;
    }

    @Override public boolean isShown() {
        return visible && inBounds;
    }

    @Override public float getDistance() {
        return location.getDistance();
    }

    public int compareByDistance(Marker2 lhs) {
        return Double.compare(getDistance(), lhs.getDistance());
    }

    @Override public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean checkInViewport(DrawContext context) {
        // if object is behind viewpoint, reject
        if (mapPosition.z >= -1) {
            return false;
        }

        double cx = mapPosition.x;
        double cy = mapPosition.y;
        double wxp = width/2.0f;
        double wyp = height/2.0f;

        float x1 = (float)(cx + wxp);
        float y1 = (float)(cy + wyp);
        float x2 = (float)(cx - wxp);
        float y2= (float)(cy - wyp);

        // Accepts when the marker box overlaps the range -1 to camera width by -1 to camera
        // height. Example: centre x -30 with width 40 gives x1 -10 and is rejected; centre x -20
        // gives x1 0 and is accepted.
        return x1 >= -1.0f && x2 <= context.getCamera().getWidth() &&
                y1 >= -1.0f && y2 <= context.getCamera().getHeight();
    }

    @Override public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override public int compareTo(Marker2 another) {
        return Double.compare(getDistance(), another.getDistance());
    }

    @Override public void draw(Canvas canvas, DrawContext context) {
        if (!visible) {
            return;
        }
        updatePositions(context);
        // Do not draw markers outside the viewport.
        if (!inBounds) {
            return;
        }

        drawWithRotation(canvas, context);
    }

    @Override public boolean hitTest(float x, float y) {
        if (!isShown()) {
            return false;
        }
        // Moves the tap into marker-relative coordinates, rotates it by the stored rotation and
        // compares against half extents, with offsetY shifting the vertical test as drawContent's
        // translation does. With rotation 0 this reduces to |rx| < width/2 and |ry - offsetY| <
        // height/2.
        float rx = (float)(x - mapPosition.x);
        float ry = (float)(y - mapPosition.y);
        float theta = (float)Math.toRadians(rotation);
        float cost = (float)Math.cos(theta);
        float sint = (float)Math.sin(theta);

        float x1 = Math.abs(cost*rx-sint*ry);

        sint = (float)Math.sin(theta);
        cost = (float)Math.cos(theta);
        float y1 = Math.abs(sint*rx+cost*ry - offsetY);

        return x1 < width/2 && y1 < height/2;
    }

    @Override public void setAlpha(float alpha) {
        // Maps 0..1 to 0..255 with truncation; 0.5 gives 127.
        this.alpha = (int)(alpha*255.f);
    }


    /**
     * Called from drawWithRotation to draw the marker contents.
     * @param x marker x position
     * @param y marker y position
     * @param canvas Canvas
     * @param context DrawContext
     */
    public void drawContent(float x, float y, Canvas canvas, DrawContext context) {
        // Derived class override
    }

    @Override public void onLocationChanged(Location location) {
        if(location==null) {
            return;
        }
        // Device altitude is taken as 0 for the world offset.
        CoordUtil.locationToVector(location.getLatitude(),
                location.getLongitude(),
                0.0,
                this.location.getLatitude(),
                this.location.getLongitude(),
                this.location.getAltitude(),
                worldPosition);
        // distanceBetween writes the distance in metres to index 0 and the initial and final
        // bearings to 1 and 2; three entries are needed to get the final bearing.
        float[] distance = new float[3];
        Location.distanceBetween(this.location.getLatitude(),
                this.location.getLongitude(),
                location.getLatitude(),
                location.getLongitude(),
                distance);
        // Writes into the shared GeoLocation, so every holder of it sees the new distance.
        this.location.setDistance(distance[0]);
        // Final bearing of the path from this location to the device, turned by 180 degrees, so
        // the result ranges from 0 to 360.
        bearing = distance[2]+180;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override public void setScale(float s) {
        this.scale = s;
    }

    //
    // ------- Internals -------
    //


    public void drawWithRotation(Canvas canvas, DrawContext context) {
        if (!inBounds || !visible) {
            return;
        }

        // Stored so hitTest can rotate taps the same way.
        rotation = context.getCamera().getRotation();
        drawContent((float)mapPosition.x, (float)mapPosition.y , canvas, context);
    }

    public void updatePositions(DrawContext context) {
        if (!visible) {
            return;
        }

        // Calculate position.
        scratchA.set(0.0, 0.0, 0.0);
        // scratchA is zeroed then added to, which copies worldPosition without allocating.
        Vector2.add(scratchA, worldPosition, scratchA);
        Matrix2.transformVector(context.getViewMatrix(), scratchA, scratchA);
        scratchB.set(0.0, 0.0, 0.0);
        context.getCamera().project(scratchA, scratchB);
        mapPosition.copyFrom(scratchB);

        // Measure marker if it has not been measured yet.
        if (width == 0 || height == 0) {
            measure();
        }

        inBounds = checkInViewport(context);
    }
}
