/*
 * Prepares the Robolectric device before an AR screen is built. It reports OpenGL ES 2.0 and adds
 * an accelerometer and a magnetometer, so CoordUtil.isSensorAvailable passes. It grants fine and
 * coarse location and seeds a GPS last-known fix at the given point. Then it initialises the app.
 */
package ck.anm.arcore;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.ConfigurationInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import com.belratec.travelerroute.base.MyApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** The device the AR screens run on: OpenGL ES 2, orientation sensors, a location fix; the app initialised. */
final class ArDevice {
    private ArDevice() {
    }

    static void setUp(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        ConfigurationInfo gl = new ConfigurationInfo();
        // reqGlEsVersion packs the major version into the upper 16 bits, so 0x20000 reads as 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gl);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Runs last, after the fakes are in place, so anything it reads from these services sees
        // them.
        MyApp.getInstance().initOnce();
    }
}
