package app.orientation;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/** The orientation provider for devices with a gyroscope: the fused rotation-vector sensor. */
public class GyroscopeOrientationProvider {

    public static OrientationProvider create(Activity activity) {
        return new SensorOrientationProvider(activity.getSystemService(SensorManager.class), Sensor.TYPE_ROTATION_VECTOR);
    }
}
