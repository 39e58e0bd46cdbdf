/*
 * Keeps a 4x4 rotation matrix updated from sensor events and serves headings and matrix copies
 * from it. Every access to the matrix is synchronized between sensor callbacks and callers. start
 * registers this listener for each given sensor type the device has, and stop unregisters it from
 * all of them. A rotation-vector event writes the matrix directly. Accelerometer and magnetometer
 * events store their latest readings, and the matrix is rebuilt only once both are present. reset
 * restores the identity matrix and drops both readings.
 */
package app.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;

/**
 * Orientation from the rotation-vector sensor, or from the accelerometer and magnetometer where that sensor
 * is not used.
 */
class SensorOrientationProvider implements OrientationProvider, SensorEventListener {
    private final SensorManager sensorManager;
    private final int[] sensorTypes;
    private final float[] rotation = new float[16];
    private float[] gravity;
    private float[] geomagnetic;

    SensorOrientationProvider(SensorManager sensorManager, int... sensorTypes) {
        this.sensorManager = sensorManager;
        this.sensorTypes = sensorTypes;
        reset();
    }

    @Override
    public synchronized float getHeading() {
        float[] angles = new float[3];
        SensorManager.getOrientation(rotation, angles);
        // The azimuth comes back in radians in the range -pi to pi. Adding 360 to the degrees and
        // taking the remainder maps it into [0, 360), for example -90 becomes 270.
        return ((float) Math.toDegrees(angles[0]) + 360) % 360;
    }

    @Override
    public synchronized void getOrientation(float[] matrix) {
        System.arraycopy(rotation, 0, matrix, 0, 16);
    }

    @Override
    public void start() {
        for (int type : sensorTypes) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                // A sensor type the device lacks is skipped without error, so the matrix can stay
                // at identity.
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    @Override
    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public synchronized void reset() {
        Matrix.setIdentityM(rotation, 0);
        gravity = null;
        geomagnetic = null;
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                SensorManager.getRotationMatrixFromVector(rotation, event.values);
                return;
            case Sensor.TYPE_ACCELEROMETER:
                // Cloned because the system may reuse the event's values array for later events.
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
            default:
                return;
        }
        // Until both readings have arrived, the matrix keeps its identity or previous value.
        if (gravity != null && geomagnetic != null) {
            SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
