package render;

import android.graphics.Paint;

import app.math.Matrix2;
import core.Viewport;

/** What a marker needs to draw itself: the camera and a shared paint. */
public class DrawContext {
    public final Viewport camera;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DrawContext(Viewport camera) {
        this.camera = camera;
    }

    /** Sets the rotation from world to camera coordinates. */
    public void setRotation(Matrix2 rotation) {
        camera.setRotation(rotation);
    }

    public Viewport getCamera() {
        return camera;
    }

    public Matrix2 getViewMatrix() {
        return camera.viewMatrix;
    }

    public Paint getPaint() {
        return paint;
    }
}
