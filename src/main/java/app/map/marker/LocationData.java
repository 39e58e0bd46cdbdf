/*
 * Parcelable holder of a named coordinate plus a distance set by callers. Equality and hashing use
 * name and the three coordinates but not distance, while ordering uses distance alone. Writing to
 * a Parcel and the Parcel constructor must keep the same field order.
 */
package app.map.marker;

import android.os.Parcel;

public class LocationData implements GeoLocation {

    public String name;
    public double latitude;
    public double longitude;
    public double altitude;
    public float distance;

    public LocationData() {
    }

    /**
     * Altitude and distance stay 0 until set.
     */
    public LocationData(String name, double lat, double lon) {
        this.name = name;
        this.latitude = lat;
        this.longitude = lon;
    }


    public int compareByDistance(GeoLocation lhs) {
        // The float distances widen to double for Double.compare, so NaN sorts above every number.
        return Double.compare(getDistance(), lhs.getDistance());
    }

    @Override public int compareTo(GeoLocation another) {
        return compareByDistance(another);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof LocationData) {
            LocationData other = (LocationData)o;
            // Double.compare agrees with the doubleToLongBits values used in hashCode, so NaN
            // equals NaN and 0.0 differs from -0.0. name is dereferenced here, so it must be
            // non-null on this object.
            return Double.compare(other.altitude, altitude) == 0
                && Double.compare(other.latitude, latitude) == 0
                && Double.compare(other.longitude, longitude) == 0
                && name.equals(other.name);
        }
        return false;
    }

    @Override public double getAltitude() {
        return altitude;
    }

    @Override public double getLatitude() {
        return latitude;
    }

    @Override public double getLongitude() {
        return longitude;
    }

    @Override public String getName() {
        return name;
    }

    @Override public int hashCode() {
        // Hashes the same four fields as equals with the usual 31 multiplier, folding each
        // double's 64 bits to 32 by XOR of high and low halves; name must be non-null.
        int result = name.hashCode();
        long temp;
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(altitude);
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        return result;
    }

    @Override public float getDistance() {
        return distance;
    }

    @Override public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * Leaves altitude and distance unchanged.
     */
    public void setCoordinates(String name, double latitude, double longitude) {
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * fromParcel and newArrayOf repeat createFromParcel and newArray.
     */
    public static final class LocationDataCreator implements  Creator<LocationData> {
        public LocationData fromParcel(Parcel source) {
            return new LocationData(source);
        }

        public LocationData[] newArrayOf(int size) {
            return new LocationData[size];
        }

        @Override public LocationData createFromParcel(Parcel source) {
            return new LocationData(source);
        }

        @Override public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<LocationData> CREATOR = new LocationDataCreator();
    @Override public void writeToParcel(Parcel dest, int flags) {
        // Order is name, latitude, longitude, altitude, distance; the Parcel constructor reads in
        // the same order, so any change must be made in both.
        dest.writeString(name);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(distance);
    }

    public  LocationData(Parcel src) {
        name    = src.readString();
        latitude    = src.readDouble();
        longitude    = src.readDouble();
        altitude    = src.readDouble();
        distance    = src.readFloat();
    }

}
