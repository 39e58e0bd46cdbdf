/*
 * Draws a bus line on a Baidu map as one marker per station and then one polyline through the way
 * points of all steps, in order. getOverlayOptions returns null until setBusLine supplies a line
 * with stations. A marker click is looked up in the parent's overlay list, and its position there
 * is passed to onStationClick.
 */
package app.maproute;

import android.graphics.Color;
import android.util.Log;

import app.text.StringDecoder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

public class BusRouteOverlay extends BaseRouteOverlay {
	public BusLineResult busLine = null;
	
	/**
	 * 构造函数
	 *
	 * @param map 该路线显示的地图
	 */
	public BusRouteOverlay(BaiduMap map) {
		super(map);
	}
	
	@Override
	public final boolean onMarkerClick(Marker marker) {
		if (super.overlays != null && super.overlays.contains(marker)) {
			// The value passed on is the marker's position in the parent's overlay list. Station
			// markers are built before the polyline, so their option positions equal the station
			// indexes.
			return onStationClick(super.overlays.indexOf(marker));
		}
		return false;
	}
	
	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}
	
	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		if (busLine == null || busLine.getStations() == null) {
			return null;
		}
		List<OverlayOptions> overlays = new ArrayList<>();
		for (BusLineResult.BusStation station : busLine.getStations()) {
			overlays.add(new MarkerOptions()
					             .position(station.getLocation())
					             .zIndex(10)
					             .anchor(0.5f, 0.5f)
					             .icon(BitmapDescriptorFactory
							                   .fromAssetWithDpi(StringDecoder.decrypt("", ""))));
		}
		
		List<LatLng> points = new ArrayList<>();
		// The way points of every step go into one list, so a single line runs unbroken across
		// steps; a step with null way points adds nothing.
		for (BusLineResult.BusStep step : busLine.getSteps()) {
			if (step.getWayPoints() != null) {
				points.addAll((step.getWayPoints()));
			}
		}
		
		// When no step has way points, only the station markers are returned.
		if (points.size() > 0) {
			overlays.add(new PolylineOptions()
					             .width(10)
					             .color(Color.argb(178, 0, 78, 255))
					             .zIndex(0)
					             .points(points));
		}
		
		return overlays;
	}
	
	public boolean onStationClick(int i) {
		// The index i must be a valid station index, or get throws. The method logs when the
		// station exists and returns false in every case.
		if (busLine.getStations() != null && busLine.getStations().get(i) != null) {
			Log.i(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
			return false;
		}
		return false;
	}
	
	public void setBusLine(BusLineResult busLine) {
		this.busLine = busLine;
	}
	
}
