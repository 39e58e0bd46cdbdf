// Stand-in for the Baidu Map SDK's MyLocationConfiguration (not served): how the (undrawn) my-location layer is shown.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public final LocationMode locationMode;
    public final boolean enableDirection;

    MyLocationConfiguration(LocationMode locationMode, boolean enableDirection) {
        this.locationMode = locationMode;
        this.enableDirection = enableDirection;
    }

    public enum LocationMode {
        /**
         * Only NORMAL exists here; the SDK also offers FOLLOWING and COMPASS.
         */
        NORMAL
    }

    public static class Builder {
        private final LocationMode locationMode;
        public boolean enableDirection;

        public Builder(LocationMode locationMode, boolean enableDirection) {
            this.locationMode = locationMode;
            this.enableDirection = enableDirection;
        }

        public MyLocationConfiguration build() {
            return new MyLocationConfiguration(locationMode, enableDirection);
        }
    }
}
