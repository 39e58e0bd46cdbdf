// Stand-in for the Baidu Location SDK's BDLocation (not served): one fix taken from the platform's LocationManager.
// With no fix, latitude and longitude are Double.MIN_VALUE (the value the code tests for failure).
package com.baidu.location;

public class BDLocation {
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    float radius;
    float direction;
    float speed;
    double altitude;
    boolean hasAltitude;
    int locType;
    String city;
    String street;

    BDLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public float getSpeed() {
        return speed;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public int getLocType() {
        return locType;
    }

    public String getCity() {
        return city;
    }

    public String getStreet() {
        return street;
    }
}
