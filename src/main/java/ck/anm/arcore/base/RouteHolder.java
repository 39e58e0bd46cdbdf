/*
 * Plain holder grouping collect points, coordinates and walking routes in public fields, each null
 * until assigned.
 */
package ck.anm.arcore.base;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.WalkingRouteLine;

import java.util.ArrayList;

public class RouteHolder {

    public ArrayList<CollectPoint> collectPoints;
    public ArrayList<LatLng> points;
    public ArrayList<WalkingRouteLine> walkingRoutes;
}
