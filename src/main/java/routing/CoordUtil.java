package routing;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;

import app.math.Vector2;
import nav.arcore.util.RoutePlanner;

/** Geographic helpers of the AR screens: coordinates, distances, bearings and the device checks they need. */
public class CoordUtil {
    private static final double EARTH_RADIUS = 6371000;

    /**
     * Converts a map coordinate for the AR view into out[0] = latitude, out[1] = longitude. The map and the
     * location service answer in one coordinate type here, so the point passes unchanged.
     */
    public static void convertCoordinates(double lat, double lng, double[] out) {
        out[0] = lat;
        out[1] = lng;
    }

    /** Distance in metres. */
    public static float distance(double lat1, double lng1, double lat2, double lng2) {
        float[] result = new float[1];
        Location.distanceBetween(lat1, lng1, lat2, lng2, result);
        return result[0];
    }

    /** Initial bearing from the first point to the second, degrees clockwise from north in [0, 360). */
    public static float bearing(double lat1, double lng1, double lat2, double lng2) {
        return (float) new RoutePlanner().bearing(lat1, lng1, lat2, lng2);
    }

    public static String formatDistance(float distance) {
        return new RoutePlanner().formatDistance(Math.round(distance));
    }

    /** The smallest angle between two bearings, in degrees. */
    public static float angleBetween(float a, float b) {
        float d = Math.abs(a - b) % 360;
        return d > 180 ? 360 - d : d;
    }

    /** The vector from the first location to the second in metres: north, east, down. */
    public static void locationToVector(double lat1, double lng1, double alt1, double lat2, double lng2, double alt2,
                                        Vector2 out) {
        double north = Math.toRadians(lat2 - lat1) * EARTH_RADIUS;
        double east = Math.toRadians(lng2 - lng1) * EARTH_RADIUS * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        out.set(north, east, alt1 - alt2);
    }

    /** Whether the device has the accelerometer and magnetometer the AR view turns with. */
    public static boolean isSensorAvailable(Context context) {
        SensorManager manager = context.getSystemService(SensorManager.class);
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
                && manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
