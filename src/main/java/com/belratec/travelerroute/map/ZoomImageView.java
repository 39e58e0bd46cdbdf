/*
 * Keeps the user's zoom as a separate matrix. On every change, the image matrix is rebuilt as a
 * fit-centre base followed by that zoom, and the view is switched to matrix scaling. The scale
 * detector updates the tracked scale and the zoom matrix, and the gesture detector pans or resets
 * them. Both detectors see every touch event.
 */
package com.belratec.travelerroute.map;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放（1 ~ 4 倍），放大后单指拖动，双击还原
 */
public class ZoomImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the accumulated scale and posts only the ratio actually allowed, which
                // keeps the matrix and the scale field in step. For example, at 3.5 a pinch factor
                // of 2 gives a target of 4 and a posted factor of about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyZoom();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning is ignored at scale 1, so an unzoomed image cannot be dragged.
                if (scale <= 1f) return false;
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyZoom();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                resetZoom();
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void resetZoom() {
        scale = 1f;
        zoomMatrix.reset();
        applyZoom();
    }

    private void applyZoom() {
        setScaleType(ScaleType.MATRIX);
        Matrix base = new Matrix();
        // Before layout, or without a drawable, the base stays identity and only the zoom matrix
        // applies.
        if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        base.postConcat(zoomMatrix);
        setImageMatrix(base);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // Both detectors receive every event. The scale detector is called first and
        // unconditionally, and the gesture detector still runs when the scale detector has handled
        // the event.
        handled = gestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }
}
