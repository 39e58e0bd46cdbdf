package app.orientation;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** The orientation provider for devices without a gyroscope: accelerometer and magnetometer. */
public class OrientationProviderFactory {

    public static OrientationProvider create(Activity activity) {
        return new SensorOrientationProvider(activity.getSystemService(SensorManager.class),
                Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD);
    }
}
