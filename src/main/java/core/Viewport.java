package core;

import android.location.Location;

import app.math.Matrix2;
import app.math.Vector2;

/**
 * The camera of the AR view. World vectors are north, east, down in metres; after the view matrix a vector is
 * forward, right, down in camera coordinates, and {@link #project} maps it to screen pixels, its z to minus the depth.
 */
public class Viewport {
    /** Horizontal field of view in degrees. */
    public static final float FIELD_OF_VIEW = 60f;

    public final float width;
    public final float height;
    public final Matrix2 viewMatrix = new Matrix2();
    public float rotation;
    public Location position;

    public Viewport(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setRotation(Matrix2 matrix) {
        viewMatrix.setFrom(matrix);
        float[] m = viewMatrix.values;
        // roll of the screen: angle of the world's up direction from the screen's up direction
        rotation = -(float) Math.toDegrees(Math.atan2(-m[5], m[8]));
    }

    public void setPosition(Location position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /** Perspective projection of a camera vector to the screen; out.z is minus the depth. */
    public void project(Vector2 in, Vector2 out) {
        double focal = width / 2 / Math.tan(Math.toRadians(FIELD_OF_VIEW / 2));
        double depth = in.x;
        if (depth <= 0) {
            out.set(width / 2, height / 2, -depth);
            return;
        }
        out.set(width / 2 + focal * in.y / depth, height / 2 + focal * in.z / depth, -depth);
    }
}
