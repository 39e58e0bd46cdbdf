// Stand-in for the Baidu Location SDK's BDLocationListener (not served): receives the fixes a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
