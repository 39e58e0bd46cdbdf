/*
 * Runs an augmented-reality navigation screen that combines device orientation, location-based
 * magnetic declination and a camera preview under a translucent OpenGL view. onViewCreated builds
 * the fixed axis matrices, picks an orientation provider and binds the views; startTracking and
 * stopTracking then start and stop location, orientation and camera together. While the resumed
 * flag is set, a self-reposting OrientationUpdater recomputes the camera matrix and azimuth about
 * every 15 ms and then runs onDeferredStart on the UI thread. Location callbacks only refresh the
 * declination rotation, which the next orientation update folds into the world matrix.
 */
package ck.anm.arcore.navigation;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.location.LocationService;
import app.location.PermissionUtils;
import app.math.Matrix2;
import app.math.Vector2;
import routing.CoordUtil;
import app.orientation.GyroscopeOrientationProvider;
import app.orientation.OrientationProvider;
import app.orientation.OrientationProviderFactory;
import app.prefs.FirstNavigationPrefs;
import app.text.StringDecoder;
import ar.lannonia.ModelRenderer;

import ck.anm.arcore.arkit.camera.CameraPreview;
import ck.anm.arcore.arkit.view.ARView;
import ck.anm.arcore.arkit.view.GLArView;
import ck.anm.arcore.base.BaseFragment;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.base.MyApp;

public class ARNavigationFragment extends BaseFragment implements LocationService.LocationCallback {

    /**
     * Holds three entries: the first two gate location tracking (startTracking checks them
     * together), and the third gates the camera preview.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""), StringDecoder.decrypt("", "")};
    public Location gpsLocation;
    public Location lastLocation;
    public boolean resumed = false;
    public boolean cameraAllowed = true;
    /**
     * The matrices and vectors are reused by every orientation update rather than allocated per
     * frame; updateOrientation overwrites each one before reading it.
     */
    public final Matrix2 deviceRotation = new Matrix2();
    public final Matrix2 worldMatrix = new Matrix2();
    public final Matrix2 declinationRotation = new Matrix2();
    public final Matrix2 axisCorrection = new Matrix2();
    public final Matrix2 inverseMatrix = new Matrix2();
    public final Matrix2 cameraMatrix = new Matrix2();
    public final Vector2 forwardVector = new Vector2();
    public final Matrix2 gravityRotation = new Matrix2();
    public Handler handler = new Handler();
    /**
     * The 3x3 rotation handed to SensorManager; orientationMatrix holds the provider's 4x4 matrix
     * and remappedRotation receives the remapped 3x3 result.
     */
    public final float[] rotationBuffer = new float[9];
    public final float[] orientationMatrix = new float[16];
    public final float[] remappedRotation = new float[9];
    public CameraPreview cameraPreview;
    public ARView arView;
    public GLArView glView;
    public float azimuth;
    public OrientationProvider orientationProvider;
    /**
     * Posted to the UI thread on each tick of the orientation loop so that onDeferredStart runs
     * there.
     */
    public Runnable updateTask = new DeferredCallback();

    public float getAzimuth() {
        return azimuth;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        glView.resetView();
    }

    public CameraPreview getCameraPreview() {
        return null;
    }

    public boolean isCameraSupported() {
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getActivity().isFinishing()) {
            return;
        }
        // Only request code 0 is handled, and at least three results are needed because indices 0
        // to 2 are read below.
        if (requestCode != 0 || grantResults.length < REQUIRED_PERMISSIONS.length) {
            return;
        }
        boolean nointernet = false;
        // The location provider starts if either of the first two permissions was granted; the
        // flag is set only when both were denied.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            nointernet = true;
        } else {
            getLocationProvider().start();
        }
        if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
            if (isCameraSupported()) {
                cameraPreview.startPreview();
            }
            getGlView().setShowBackgroundPlaceholder(false);
        } else {
            getGlView().setShowBackgroundPlaceholder(true);
            nointernet = true;
        }
        // Show the placeholder when no location permission or the camera permission was denied
        showPlaceholder(nointernet);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // axisCorrection and gravityRotation must be filled and orientationProvider created before
        // the views exist, because startTracking and the update loop read them.
        initAxisCorrection();
        initSensors();
        initViews();
    }


    public void showPlaceholder(boolean show) {

    }

    public void onFixAcquired() {

    }

    @Override
    public void onLocation(Location location) {
        updateDeclination(location);
    }

    public Location getLocation() {
        // Prefers the location given by onGpsStateChanged and falls back to the last one passed to
        // updateDeclination.
        return gpsLocation == null ? lastLocation : gpsLocation;
    }

    public GLArView getGlView() {
        return glView;
    }

    public float getHeading() {
        return orientationProvider.getHeading();
    }

    public LocationService getLocationProvider() {
        return MyApp.getInstance().getDataCache();
    }

    public float getDefaultHeading() {
        return -1;
    }

    public final void initAxisCorrection() {
        // cos(-90°) is about 0 and sin(-90°) is -1, so axisCorrection receives 1,0,0, 0,0,1,
        // 0,-1,0 and gravityRotation receives 0,0,-1, 0,1,0, 1,0,0, in argument order.
        double correctionAngle = (float) Math.toRadians(-90);
        axisCorrection.set(1, 0, 0, 0, (float) Math.cos(correctionAngle), (float) -Math.sin(correctionAngle), 0, (float) Math.sin(correctionAngle), (float) Math.cos(correctionAngle));
        gravityRotation.set((float) Math.cos(correctionAngle), 0, (float) Math.sin(correctionAngle), 0, 1, 0, (float) -Math.sin(correctionAngle), 0, (float) Math.cos(correctionAngle));
    }

    public void configureGlView(GLSurfaceView view) {
        ActivityManager manager = getActivity().getSystemService(ActivityManager.class);
        ConfigurationInfo info = manager.getDeviceConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 means OpenGL ES
        // 2.0; on lower versions the view is left unconfigured.
        int ver = info.reqGlEsVersion;
        if (ver >= 0x20000) {
            // The client version and config chooser (8-bit RGBA, 16-bit depth, no stencil) must be
            // set before setRenderer, as GLSurfaceView requires.
            view.setEGLContextClientVersion(2);
            view.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            view.setPreserveEGLContextOnPause(true);
            if (view instanceof GLArView) {
                // The renderer is attached to getGlView(), not to the view argument, and only when
                // that argument is a GLArView.
                getGlView().setRenderer(new ModelRenderer(getActivity()));
            }
            // The translucent format and media-overlay Z order let the GL content draw over the
            // camera preview surface.
            view.getHolder().setFormat(PixelFormat.TRANSLUCENT);
            view.setZOrderMediaOverlay(true);
        }
    }

    public void updateDeclination(Location location) {
        lastLocation = location;
        GeomagneticField geomagneticField = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(), (float) location.getAltitude(), System.currentTimeMillis());
        // The declination is negated before use, so a field declination of 5 degrees becomes about
        // -0.087 radians, and the matrix rotates by that angle about the vertical axis.
        float declination = (float) Math.toRadians(-geomagneticField.getDeclination());
        declinationRotation.setIdentity();
        declinationRotation.set((float) Math.cos(declination), 0, (float) Math.sin(declination), 0, 1, 0, (float) -Math.sin(declination), 0, (float) Math.cos(declination));
    }

    public final void initSensors() {
        final SensorManager sensorManager = getActivity().getSystemService(SensorManager.class);
        final Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        final boolean isGyroAvailable = gyroscope != null;
        final Sensor uncalibratedGyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE_UNCALIBRATED);
        final boolean isUncalibratedGyroAvailable = uncalibratedGyroscope != null;

        // The gyroscope-based provider is used only if some gyroscope exists and
        // FirstNavigationPrefs reports a first run; otherwise the factory chooses.
        if ((isGyroAvailable || isUncalibratedGyroAvailable) && FirstNavigationPrefs.isFirstRun()) {
            orientationProvider = GyroscopeOrientationProvider.create(getActivity());
        } else {
            orientationProvider = OrientationProviderFactory.create(getActivity());
        }
    }

    public void onGpsStateChanged(boolean enabled, Location loc) {

        // The flag recorded here decides later whether startTracking and stopTracking touch the
        // camera; updateDeclination also stores loc as lastLocation.
        cameraAllowed = enabled;
        gpsLocation = loc;
        updateDeclination(loc);
    }

    public final void updateOrientation() {
        orientationProvider.getOrientation(orientationMatrix);
        // Take the 3x3 rotation part of the 4x4 orientation matrix
        rotationBuffer[0] = orientationMatrix[0];
        rotationBuffer[1] = orientationMatrix[1];
        rotationBuffer[2] = orientationMatrix[2];

        rotationBuffer[3] = orientationMatrix[4];
        rotationBuffer[4] = orientationMatrix[5];
        rotationBuffer[5] = orientationMatrix[6];

        rotationBuffer[6] = orientationMatrix[8];
        rotationBuffer[7] = orientationMatrix[9];
        rotationBuffer[8] = orientationMatrix[10];
        // Per SensorManager's contract for these arguments, the device x axis is mapped onto world
        // Y and the device y axis onto world minus Z.
        SensorManager.remapCoordinateSystem(rotationBuffer, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_Z, remappedRotation);

        deviceRotation.set(remappedRotation[0], remappedRotation[1], remappedRotation[2], remappedRotation[3],
                remappedRotation[4], remappedRotation[5], remappedRotation[6], remappedRotation[7],
                remappedRotation[8]);
        // Each multiply writes back into worldMatrix, so the order declination, axis correction,
        // device, axis correction, gravity decides the result; matrix products don't commute.
        worldMatrix.setIdentity();
        Matrix2.multiply(worldMatrix, declinationRotation, worldMatrix);
        Matrix2.multiply(worldMatrix, axisCorrection, worldMatrix);
        Matrix2.multiply(worldMatrix, deviceRotation, worldMatrix);
        Matrix2.multiply(worldMatrix, axisCorrection, worldMatrix);
        Matrix2.multiply(worldMatrix, gravityRotation, worldMatrix);
        // The product contains only rotations, so transposing it gives its inverse.
        worldMatrix.transpose(worldMatrix);
        cameraMatrix.setFrom(worldMatrix);
        inverseMatrix.setFrom(cameraMatrix);
        forwardVector.set(0, 0, 0);
        inverseMatrix.invert();
        forwardVector.set(1, 0, 0);
        Matrix2.transformVector(inverseMatrix, forwardVector, forwardVector);
        // Shifting by 360 before the modulo wraps negative bearings: -30 becomes 330, while 45
        // stays 45.
        azimuth = (CoordUtil.bearing(0, 0, (float) forwardVector.x, (float) forwardVector.y) + 360) % 360;
        inverseMatrix.invert();
        forwardVector.set(0, 1, 0);
        Matrix2.transformVector(inverseMatrix, forwardVector, forwardVector);
        // The GL view receives the provider's raw 4x4 orientationMatrix, not cameraMatrix,
        // together with the default heading of -1.
        getGlView().setCameraMatrix(orientationMatrix, getDefaultHeading());
    }

    public void startTracking() {
        resumed = true;
        // The location provider is started only when no fix from onGpsStateChanged exists yet,
        // matching the condition under which stopTracking stops it.
        if (gpsLocation == null && PermissionUtils.hasAllPermissions(new String[]{REQUIRED_PERMISSIONS[0], REQUIRED_PERMISSIONS[1]})) {
            getLocationProvider().setCallback(this);
            getLocationProvider().start();
            showLocationSettingsDialog();
        }
        glView.onResume();
        // orientationProvider must be running before the update loop begins, since each tick reads
        // its orientation.
        orientationProvider.start();
        scheduleUpdates();
        if (cameraAllowed) {
            if (PermissionUtils.hasAllPermissions(REQUIRED_PERMISSIONS[2])) {
                if (isCameraSupported()) {
                    cameraPreview.startPreview();
                }
                getGlView().setShowBackgroundPlaceholder(false);
            } else {
                getGlView().setShowBackgroundPlaceholder(true);
            }
        }
    }

    public final void scheduleUpdates() {
        // The posted updater keeps reposting itself while resumed is true; stopTracking ends the
        // loop by clearing that flag.
        handler.post(new OrientationUpdater());
    }

    public Matrix2 getCameraMatrix() {
        return cameraMatrix;
    }

    public void initViews() {

        // getCameraPreview returns null here, so the preview is looked up by id unless an override
        // supplies one.
        cameraPreview = getCameraPreview() == null ? (CameraPreview) findViewById(R.id.ARCameraPreview) : getCameraPreview();
        if (isCameraSupported()) {
            cameraPreview.setVisibility(View.VISIBLE);
        }
        arView = (ARView) findViewById(R.id.ARView);
        // The cast requires this fragment to be a NavigationFragment at runtime; otherwise a
        // ClassCastException is thrown.
        arView.setNavigationFragment((NavigationFragment) this);
        glView = (GLArView) findViewById(R.id.GLArView);
        configureGlView(getGlView());
    }

    public final void showLocationSettingsDialog() {

        // The dialog appears only when location is switched off; cancelling is allowed only
        // through the negative button.
        if (CoordUtil.isLocationEnabled(getActivity())) {
            return;
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.location_settings_error);
        builder.setPositiveButton(R.string.action_open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivity(new Intent(StringDecoder.decrypt("", "")));
            }
        });
        builder.setNegativeButton(R.string.action_cancel, null);
        builder.setCancelable(false);
        builder.show();
    }

    public ARView getArView() {
        return arView;
    }

    public void stopTracking() {
        resumed = false;
        glView.onPause();
        // Location updates are stopped only when they were started by startTracking, that is, with
        // no GPS fix recorded.
        if (gpsLocation == null) {
            getLocationProvider().stop();
            getLocationProvider().setCallback(null);
        }
        orientationProvider.stop();
        // The camera is closed only when it could have been opened: camera allowed and supported.
        if (cameraAllowed && isCameraSupported()) {
            cameraPreview.closeCamera();
        }
    }

    public void resumeRendering() {
        glView.zoomIn();
    }

    public void pauseRendering() {
        glView.zoomOut();
    }

    public void onDeferredStart() {
    }

    public class OrientationUpdater implements Runnable {

        @Override
        public void run() {
            if (resumed) {
                updateOrientation();
                // A NaN in the first matrix entry means the orientation data became invalid, so
                // the provider is reset and can produce usable values again.
                if (Double.isNaN(cameraMatrix.values[0])) {
                    orientationProvider.reset();
                }
                getActivity().runOnUiThread(updateTask);
                // Reposting with a 15 ms delay gives up to about 66 updates per second; the else
                // branch drops the reference, and the loop ends.
                handler.postDelayed(this, 15);
            } else {
                Log.d(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
            }
        }
    }

    public class DeferredCallback implements Runnable {

        @Override
        public void run() {
            // Qualified with the outer instance so an override of onDeferredStart in a subclass is
            // called.
            ARNavigationFragment.this.onDeferredStart();
        }

    }
}
