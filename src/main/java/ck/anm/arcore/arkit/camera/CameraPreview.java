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

import hw.CameraInstance;
import hw.DefaultScalingStrategy;
import hw.OrientationManager;
import hw.PreviewScalingStrategy;
import hw.RoutePlanner;
import hw.ScreenUtil;
import hw.Size;
import hw.Subscribe;
import hw.Timing;
import core.Logger;

public class CameraPreview extends ViewGroup {
    public boolean previewActive = false;

    public WindowManager windowManager;

    public SurfaceView surfaceView;
    public Rect previewRect;
    public RoutePlanner cameraConfig;
    public CameraInstance camera;
    public int lastRotation = -1;


    public Rect clipRect = null;
    public Subscribe orientationSensor;
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceCallback();
    public final Handler.Callback handlerCallback = new MessageCallback();
    public Handler handler;

    public Size layoutDimension;
    public Size surfaceDimension;

    public Size previewSize;
    public Size preferredSize = null;


    public OrientationManager orientationListener = new OrientationListener();

    public CameraPreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0, 0);
    }

    public PreviewScalingStrategy getPreviewScalingStrategy() {
        return new DefaultScalingStrategy();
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
        final Size size = new Size(r - l, b - t);
        configureCamera(size);
        if (surfaceView != null) {
            if (previewRect == null) {
                surfaceView.layout(0, 0, getWidth(), getHeight());
            } else {
                surfaceView.layout(previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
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
        if (layoutDimension == null || previewSize == null || cameraConfig == null) {
            clipRect = null;
            previewRect = null;
            throw new IllegalStateException(StringDecoder.decrypt("", ""));
        }

        final int previewW = previewSize.width;
        final int previewH = previewSize.height;

        final int viewW = layoutDimension.width;
        final int viewH = layoutDimension.height;

        this.previewRect = cameraConfig.getPreviewRect(previewSize);

        final Rect layoutRect = new Rect(0, 0, viewW, viewH);

        final Rect insetRect = new Rect(insetRect(layoutRect));
        insetRect.offset(-this.previewRect.left, -this.previewRect.top);

        // scale the inset view rect into preview coordinates
        this.clipRect = new Rect(
                insetRect.left * previewW / previewRect.width(),
                insetRect.top * previewH / previewRect.height(),
                insetRect.right * previewW / previewRect.width(),
                insetRect.bottom * previewH / previewRect.height());

        if (clipRect.width() <= 0 || clipRect.height() <= 0) {
            clipRect = null;
            Logger.warn(StringDecoder.decrypt("", ""));
        }
    }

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
        if (camera != null && camera.getConfig() == null) {
            cameraConfig = new RoutePlanner(getDisplayRotation(), size);
            cameraConfig.setScalingStrategy(getPreviewScalingStrategy());
            camera.setConfig(cameraConfig);
            camera.updateParameters();
        }
    }
    public final void openCamera() {
        if (camera != null) {
            Logger.warn(StringDecoder.decrypt("", ""));
            return;
        }
        camera = new CameraInstance(getContext());
        camera.setHandler(handler);
        camera.open();
        this.lastRotation = getDisplayRotation();
    }
    public final void init(Context context, AttributeSet attrs, int defAttr, int defStyle) {
        if (getBackground() == null) {
            setBackgroundColor(Color.BLACK);
        }

        windowManager = (WindowManager) context.getSystemService(StringDecoder.decrypt("", ""));

        handler = new Handler(handlerCallback);

        orientationSensor = new Subscribe();
    }


    public boolean isCameraOpen() {
        return camera != null;
    }





    public void closeCamera() {
        Timing.mark();
        Logger.debug(StringDecoder.decrypt("", ""));
        this.lastRotation = -1;

        if (camera != null) {
            camera.release();
            camera = null;
            previewActive = false;
        }

        if (surfaceDimension == null && surfaceView != null) {
            surfaceView.getHolder().removeCallback(surfaceCallback);
        }

        layoutDimension = null;

        previewSize = null;

        clipRect = null;

        orientationSensor.stop();
    }

    public void setPreviewSize(Size previewSize) {
        this.previewSize = previewSize;
        if (layoutDimension != null) {
            updateFramingRects();
            requestLayout();
            startPreviewIfReady();
        }
    }


     public void startPreview() {
        Timing.mark();

        Logger.debug(StringDecoder.decrypt("", ""));

        openCamera();

        if (surfaceDimension != null) {
            startPreviewIfReady();
        } else if (surfaceView != null) {
            surfaceView.getHolder().addCallback(surfaceCallback);
        }

        requestLayout();

        orientationSensor.start(getContext(), orientationListener);
    }


    // reopens the camera when the display rotation changed since it was opened
    public void restartIfRotated() {
        if (isCameraOpen() && getDisplayRotation() != lastRotation) {
            this.closeCamera();
            this.startPreview();
        }
    }



    public final void addSurfaceView() {
        surfaceView = new SurfaceView(getContext());
        surfaceView.getHolder().addCallback(surfaceCallback);
        addView(surfaceView);
    }

    public final void startPreviewDisplay(ScreenUtil surface) {
        if (previewActive || camera == null) {
            return;
        }
        Logger.info(StringDecoder.decrypt("", ""));
        camera.setPreviewDisplay(surface);
        camera.startPreview();
        previewActive = true;
        onPreviewStarted();
    }

    // starts the preview once the surface has the size of the preview rect
    public void startPreviewIfReady() {
        if (surfaceDimension != null && previewSize != null
                && previewRect != null && surfaceView != null
                && surfaceDimension.equals(new Size(previewRect.width(), previewRect.height()))) {
            ScreenUtil previewSurface = new ScreenUtil(surfaceView.getHolder());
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
                Logger.error(StringDecoder.decrypt("", ""));
                return;
            }
            surfaceDimension = new Size(width, height);
            startPreviewIfReady();
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceDimension = null;
        }

    }

    public class MessageCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                setPreviewSize((Size) message.obj);
                return true;
            }
            if (message.what == 0) {
                if (isCameraOpen()) {
                    closeCamera();
                    return false;
                }
                return false;
            }
            return false;
        }
    }


    public class OrientationListener implements OrientationManager {
        @Override
        public void onOrientationChanged(int orientation) {
            final CameraPreview pv = CameraPreview.this;
            CameraPreview.getPreviewHandler(pv).postDelayed(new RestartRunnable(), 250);
        }

        public class RestartRunnable implements Runnable {
            @Override
            public void run() {
                CameraPreview.this.restartIfRotated();
            }
        }
    }

    public CameraInstance getCameraInstance() {
        return camera;
    }


}
