/*
 * Extends a GLSurfaceView around a ModelRenderer and forwards navigation, pose, offset and fade
 * commands to it. Most calls reach the renderer directly on the caller's thread. Bitmap uploads
 * are instead queued as events that run on the GL thread. setRenderer must be called before any
 * forwarding method, because every one of them dereferences the stored renderer.
 */
package ck.anm.arcore.arkit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import ar.lannonia.ModelRenderer;

public class GLArView extends GLSurfaceView {

    public ModelRenderer renderer;

    public GLArView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setPanoramaBitmap(Bitmap bitmap) {
        // queueEvent defers the upload to the rendering thread, where the renderer's GL work runs.
        queueEvent(new BitmapRunnable(bitmap));
    }

    public class BitmapRunnable implements Runnable {
        public final Bitmap bitmap;
        public BitmapRunnable(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
        @Override
        public void run() {
            // Reads the renderer field when the event runs on the GL thread, not when it was
            // queued.
            getRendererOf(GLArView.this).uploadBitmap(bitmap);
        }
    }

    public void setRenderer(ModelRenderer renderer) {
        super.setRenderer(renderer);
        // Kept so later calls can reach the same renderer instance the surface renders with.
        this.renderer = renderer;
    }
    public void setNavigationMode(boolean enabled) {
        // The renderer receives mode 1 when navigation is enabled and 0 otherwise.
        renderer.setMode(enabled ? 1 : 0);
    }

    public void scrollBy(float distX, float distY, int index) {
        renderer.setOffset(distX, distY, index);
    }

    public void zoomIn() {
        renderer.pauseFade();
    }

    public void zoomOut() {
        renderer.resumeFade();
    }

    public void setNavigationMatrixs(float[][] matrixs) {
        renderer.setTransforms(matrixs);
    }

    public void setCameraMatrix(float[] matrix, float angle) {
        renderer.setPose(matrix, angle);
    }

    public void resetView() {
        renderer.release();
    }

    public void setShowBackgroundPlaceholder(boolean show) {
        renderer.setGroundVisible(show);
    }

    public static ModelRenderer getRendererOf(GLArView view) {
        return view.renderer;
    }

}
