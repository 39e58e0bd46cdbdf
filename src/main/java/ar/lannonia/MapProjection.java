/*
 * Converts between degrees and radians, and between latitude/longitude and Mercator points scaled
 * by 2^20. The conversion functions lngLatToPoint and pointToLngLat are meant as inverses of each
 * other.
 */
package ar.lannonia;

public class MapProjection {

    public static double toRadians(double degrees) {
        return degrees * (Math.PI / 180);
    }

    public static double toDegrees(double radians) {
        return radians / (Math.PI / 180);
    }

    public static double clamp(double x, double min, double max) {
        return Math.min(Math.max(x, min), max);
    }

    // Inverse of lngLatToPoint; the result holds latitude in x and longitude in y
    public static PixelPoint pointToLngLat(PixelPoint p) {
        double x2, y2;
        // Removes the 2^20 scale before undoing the projection.
        x2 = p.x / 1048576;
        y2 = p.y / 1048576;

        return new PixelPoint(toDegrees(2 * Math.atan(Math.exp((y2 - 128) / -40.74366543152521)) - Math.PI / 2),
                (x2 - 128) / (256 / 360d));
    }

    // Mercator projection onto a 256-unit world, scaled by 2^20
    public static PixelPoint lngLatToPoint(double lat, double lng) {
        PixelPoint point = new PixelPoint(0, 0);
        point.x = lng * (256 / 360d) + 128;

        // Keeping the sine within ±0.9999 stops the log from reaching infinity at the poles, where
        // the sine is ±1.
        double y = clamp(Math.sin(toRadians(lat)), -0.9999, 0.9999);
        point.y = Math.log((1 + y) / (1 - y)) * 0.5 * -40.74366543152521 + 128;

        point.x *= 1048576;
        point.y *= 1048576;

        return point;
    }
}
