/*
 * Turns accelerometer and magnetometer readings into a compass azimuth in degrees and pushes it to
 * registered listeners. register attaches one shared SensorEventListener to both default sensors,
 * and each event replaces the latest reading of its type. Once both readings exist, every later
 * event computes a rotation matrix and orientation and notifies all listeners. Listeners live in a
 * plain list managed by addListener and removeListener, while unregister only detaches the sensor
 * listener and leaves the listeners in place.
 */
package nav.arcore.util

import android.app.Application
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

object OrientationSensor {

    /**
     * Latest readings per sensor type; they stay null until that sensor first reports and are not
     * cleared by unregister.
     */
    private var accelerometerValues: FloatArray? = null
    private var magneticValues: FloatArray? = null
    private val listeners = ArrayList<OrientationListener>()

    private val sensorListener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent?) {
            try {
                when (event?.sensor?.type) {
                    Sensor.TYPE_ACCELEROMETER -> accelerometerValues = event.values
                    Sensor.TYPE_MAGNETIC_FIELD -> magneticValues = event.values
                    else -> {}
                }
                // Nothing is emitted until both sensors have reported at least once; after that,
                // an event from either sensor recomputes the azimuth.
                if (accelerometerValues != null && magneticValues != null) {
                    val R = FloatArray(9)
                    val I = FloatArray(9)
                    // When getRotationMatrix reports failure, no azimuth is sent for that event.
                    if (SensorManager.getRotationMatrix(R, I, accelerometerValues, magneticValues)) {
                        val values = FloatArray(3)
                        SensorManager.getOrientation(R, values)
                        // values[0] is the azimuth in radians in the range -π to π, converted to
                        // degrees with an approximate π, so π/2 gives about 90 and the result lies
                        // near -180 to 180.
                        val currentAngle = (values[0] * 360) / (2 * 3.14159f)
                        listeners.forEach { it?.onAzimuthChanged(currentAngle) }
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }
    }

    fun addListener(listener: OrientationListener){
        listeners.add(listener)
    }

    fun removeListener(listener: OrientationListener){
        listeners.remove(listener)
    }

    /**
     * Stored readings survive this call, so after register the first new event may be combined
     * with an older reading of the other sensor.
     */
    fun unregister(application: Application){
        application.getSystemService(SensorManager::class.java)?.unregisterListener(sensorListener)
    }

    fun register(application: Application){
        try {
            val sensorManager = application.getSystemService(SensorManager::class.java)
            sensorManager?.apply {
                registerListener(sensorListener, getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
                registerListener(sensorListener, getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    interface OrientationListener{
        fun onAzimuthChanged(azimuth: Float)
    }
}
