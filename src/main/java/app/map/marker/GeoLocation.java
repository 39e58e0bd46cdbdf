/*
 * A named point with altitude, latitude and longitude plus a settable distance, parcelable and
 * comparable.
 */
package app.map.marker;

import android.os.Parcelable;

public interface GeoLocation extends Parcelable, Comparable<GeoLocation> {
    double getAltitude();
    double getLatitude();
    double getLongitude();
    String getName();
    float getDistance();
    void setDistance(float distance);
}
