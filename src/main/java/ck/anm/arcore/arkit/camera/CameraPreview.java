/*
 * Hosts a camera preview inside a view group by placing a SurfaceView child and driving a
 * CameraInstance through a fixed handshake. startPreview opens the camera and registers for
 * surface and rotation events. The camera reports its preview size back through the handler, which
 * feeds setPreviewSize. onLayout supplies the view size and display configuration. Surface
 * callbacks supply the surface size. Each of these paths calls startPreviewIfReady, so the preview
 * begins only after all sizes are known and the surface has been laid out to exactly the scaled
 * preview rectangle. A rotation change later closes and reopens the camera.
 */
package ck.anm.arcore.arkit.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.text.StringDecoder;

import android.util.Log;

import com.google.zxing.client.android.R;
import com.journeyapps.barcodescanner.RotationCallback;
import com.journeyapps.barcodescanner.RotationListener;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.Util;
import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.camera.CameraSurface;
import com.journeyapps.barcodescanner.camera.DisplayConfiguration;
import com.journeyapps.barcodescanner.camera.FitCenterStrategy;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

public class CameraPreview extends ViewGroup {
    private static final String TAG = CameraPreview.class.getSimpleName();
    /**
     * Guards startPreviewDisplay so the camera preview is started at most once per open;
     * closeCamera resets it.
     */
    public boolean previewActive = false;

    public WindowManager windowManager;

    public SurfaceView surfaceView;
    public Rect previewRect;
    public DisplayConfiguration cameraConfig;
    public CameraInstance camera;
    /**
     * Display rotation captured when the camera opened; -1 means no camera is open, so any real
     * rotation differs from it.
     */
    public int lastRotation = -1;


    /**
     * Framing rectangle in preview pixel coordinates, or null when it cannot be computed or would
     * be empty.
     */
    public Rect clipRect = null;
    public RotationListener orientationSensor;
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceCallback();
    public final Handler.Callback handlerCallback = new MessageCallback();
    /**
     * Created in init with handlerCallback; it receives the camera's ready and error messages and
     * also runs delayed rotation checks.
     */
    public Handler handler;

    public Size layoutDimension;
    public Size surfaceDimension;

    public Size previewSize;
    public Size preferredSize = null;


    public RotationCallback orientationListener = new OrientationListener();

    public CameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0, 0);
    }

    public PreviewScalingStrategy getPreviewScalingStrategy() {
        return new FitCenterStrategy();
    }



    public void onPreviewStarted() {
    }

    private int getDisplayRotation() {
        return windowManager.getDefaultDisplay().getRotation();
    }

    public static Handler getPreviewHandler(CameraPreview preview) {
        return preview.handler;
    }

    public static void setSurfaceDimension(CameraPreview preview, Size size) {
        preview.surfaceDimension = size;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        addSurfaceView();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout bounds become the view size; configureCamera must run first because it can create
        // the display configuration that later scales previewRect.
        final Size size = new Size(r - l, b - t);
        configureCamera(size);
        if (surfaceView != null) {
            // Until a preview rect exists the surface fills the whole view, so its reported size
            // will not match and the preview waits.
            if (previewRect == null) {
                surfaceView.layout(0, 0, getWidth(), getHeight());
            } else {
                surfaceView.layout(previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Unwraps the Bundle built by onSaveInstanceState; any other state is passed to the
        // superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(StringDecoder.decrypt("", "")));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(StringDecoder.decrypt("", ""), superState);
        bundle.putBoolean(StringDecoder.decrypt("", ""), false);
        return bundle;
    }
    public final void updateFramingRects() {
        // All three inputs are required; the rects are cleared before throwing so no stale framing
        // survives a failed update.
        if (layoutDimension == null || previewSize == null || cameraConfig == null) {
            clipRect = null;
            previewRect = null;
            throw new IllegalStateException(StringDecoder.decrypt("", ""));
        }

        final int previewW = previewSize.width;
        final int previewH = previewSize.height;

        final int viewW = layoutDimension.width;
        final int viewH = layoutDimension.height;

        // Preview scaled into view coordinates by the display configuration's scaling strategy;
        // the surface is later laid out to exactly this rect.
        this.previewRect = cameraConfig.scalePreview(previewSize);

        final Rect layoutRect = new Rect(0, 0, viewW, viewH);

        final Rect insetRect = new Rect(insetRect(layoutRect));
        // Moves the inset rect so its origin matches the preview rect's top-left corner, before
        // converting it to preview pixels.
        insetRect.offset(-this.previewRect.left, -this.previewRect.top);

        // scale the inset view rect into preview coordinates
        this.clipRect = new Rect(
                insetRect.left * previewW / previewRect.width(),
                insetRect.top * previewH / previewRect.height(),
                insetRect.right * previewW / previewRect.width(),
                insetRect.bottom * previewH / previewRect.height());

        if (clipRect.width() <= 0 || clipRect.height() <= 0) {
            clipRect = null;
            Log.w(TAG, StringDecoder.decrypt("", ""));
        }
    }

    /**
     * Without preferredSize, trims 10% of the shorter side from every edge and then squares a tall
     * result. For example, 1000x2000 becomes 800x1800 and then 800x800. With preferredSize 600x600
     * the same rect is centred to 600x600, and the inset never goes negative.
     */
    public Rect insetRect(Rect rect) {
        Rect result = new Rect(rect);
        if (preferredSize != null) {
            result.inset(
                    Math.max(0, (rect.width() - preferredSize.width) / 2),
                    Math.max(0, (rect.height() - preferredSize.height) / 2));
        } else {
            int padH = (int) Math.min(rect.width() * 0.1, rect.height() * 0.1);
            result.inset(padH, padH);
            if (result.height() > result.width()) {
                result.inset(0, (result.height() - result.width()) / 2);
            }
        }

        return result;
    }
    public final void configureCamera(Size size) {
        this.layoutDimension = size;
        // The display configuration is built only once per camera instance, while the camera has
        // none; later layouts only update layoutDimension.
        if (camera != null && camera.getDisplayConfiguration() == null) {
            cameraConfig = new DisplayConfiguration(getDisplayRotation(), size);
            cameraConfig.setPreviewScalingStrategy(getPreviewScalingStrategy());
            camera.setDisplayConfiguration(cameraConfig);
            camera.configureCamera();
        }
    }
    public final void openCamera() {
        if (camera != null) {
            // A second open is ignored with a warning, so the existing instance and its handler
            // stay in use.
            Log.w(TAG, StringDecoder.decrypt("", ""));
            return;
        }
        camera = new CameraInstance(getContext());
        // The camera reports readiness and preview size to this handler, which routes them to
        // MessageCallback.
        camera.setReadyHandler(handler);
        camera.open();
        // Recorded at open time so restartIfRotated can detect that the display turned since.
        this.lastRotation = getDisplayRotation();
    }
    public final void init(Context context, AttributeSet attrs, int defAttr, int defStyle) {
        // A background set from XML attributes is kept; only a view without one gets black.
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }

        windowManager = context.getSystemService(WindowManager.class);

        // The handler is bound to the looper of the thread running init.
        handler = new Handler(handlerCallback);

        orientationSensor = new RotationListener();
    }


    public boolean isCameraOpen() {
        return camera != null;
    }





    public void closeCamera() {
        // The checks on camera and surface state assume main-thread access, so calls from other
        // threads fail fast here.
        Util.validateMainThread();
        Log.d(TAG, StringDecoder.decrypt("", ""));
        this.lastRotation = -1;

        if (camera != null) {
            camera.close();
            camera = null;
            previewActive = false;
        }

        if (surfaceDimension == null && surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }

        // Clearing the sizes forces a fresh layout and preview-size exchange before the next
        // preview can start.
        layoutDimension = null;

        previewSize = null;

        clipRect = null;

        orientationSensor.stop();
    }

    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
        // Before the first layout the size is only stored; framing and start happen when a layout
        // size exists.
        if (layoutDimension != null) {
            updateFramingRects();
            requestLayout();
            startPreviewIfReady();
        }
    }


     public void startPreview() {
        Util.validateMainThread();

        Log.d(TAG, StringDecoder.decrypt("", ""));

        openCamera();

        // If the surface already reported a size, starting can be attempted now; otherwise
        // surfaceChanged triggers the attempt later.
        if (surfaceDimension != null) {
            startPreviewIfReady();
        } else if (surfaceView != null) {
            surfaceView.getHolder().addCallback(surfaceCallback);
        }

        requestLayout();

        orientationSensor.listen(getContext(), orientationListener);
    }


    // reopens the camera when the display rotation changed since it was opened
    public void restartIfRotated() {
        // A closed camera is never reopened here, so a rotation after closeCamera has no effect.
        if (isCameraOpen() && getDisplayRotation() != lastRotation) {
            this.closeCamera();
            this.startPreview();
        }
    }



    public final void addSurfaceView() {
        surfaceView = new SurfaceView(getContext());
        // The callback is registered as soon as the view is attached, so surface sizes are
        // captured even before startPreview.
        surfaceView.getHolder().addCallback(surfaceCallback);
        addView(surfaceView);
    }

    public final void startPreviewDisplay(CameraSurface surface) {
        // No-op while a preview is already running or after the camera has been closed.
        if (previewActive || camera == null) {
            return;
        }
        Log.i(TAG, StringDecoder.decrypt("", ""));
        camera.setSurface(surface);
        camera.startPreview();
        previewActive = true;
        onPreviewStarted();
    }

    // starts the preview once the surface has the size of the preview rect
    public void startPreviewIfReady() {
        // Example: previewRect 1080x1440 and a surface reporting 1080x1440 starts the preview,
        // while the earlier full-view size does not.
        if (surfaceDimension != null && previewSize != null
                && previewRect != null && surfaceView != null
                && surfaceDimension.equals(new Size(previewRect.width(), previewRect.height()))) {
            CameraSurface previewSurface = new CameraSurface(surfaceView.getHolder());
            startPreviewDisplay(previewSurface);
        }
    }


    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {

        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            if (holder == null) {
                Log.e(TAG, StringDecoder.decrypt("", ""));
                return;
            }
            // Every size change is recorded and retried, which is how the relayout to previewRect
            // eventually starts the preview.
            surfaceDimension = new Size(width, height);
            startPreviewIfReady();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing the size stops startPreviewIfReady until a new surface reports its
            // dimensions.
            surfaceDimension = null;
        }

    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            // Only the preview-size message is consumed (returns true); a camera error closes an
            // open camera but still reports unhandled.
            if (message.what == R.id.zxing_prewiew_size_ready) {
                setPreviewSize((Size) message.obj);
                return true;
            }
            if (message.what == R.id.zxing_camera_error) {
                if (isCameraOpen()) {
                    closeCamera();
                    return false;
                }
                return false;
            }
            return false;
        }
    }


    public class OrientationListener implements RotationCallback {
        @Override
        public void onRotationChanged(int orientation) {
            final CameraPreview pv = CameraPreview.this;
            // The rotation check runs 250 ms later on the view's handler instead of inside the
            // sensor callback.
            CameraPreview.getPreviewHandler(pv).postDelayed(new RestartRunnable(), 250);
        }

        public class RestartRunnable implements Runnable {
            @Override
            public void run() {
                CameraPreview.this.restartIfRotated();
            }
        }
    }

    /**
     * Null whenever the camera is closed.
     */
    public CameraInstance getCameraInstance() {
        return camera;
    }


}
