/*
 * Builds Baidu map overlay options for a cycling route and handles clicks on them.
 * getOverlayOptions returns null until setRoute supplies a route. After that it emits a marker for
 * each step entrance, tagged with the step's position in a Bundle, plus an exit marker for the
 * last step and start and end markers. It also adds one polyline per step, chained to the step
 * before. Clicks on a marker found among the parent's overlays pass the stored position to
 * onStepClick. Overriding getLineColor, getStartIcon or getEndIcon changes the defaults, where 0
 * or null keeps them.
 */
package app.maproute;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;

import app.text.StringDecoder;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteOverlay extends BaseRouteOverlay {
	/**
	 * Stays null until setRoute is called; onStepClick expects it to be set.
	 */
	public BikingRouteLine route = null;
	
	/**
	 * 构造函数
	 *
	 * @param map 该路线显示的地图
	 */
	public BikingRouteOverlay(BaiduMap map) {
		super(map);
	}
	
	@Override
	public final boolean onMarkerClick(Marker marker) {
		// The loop does not stop at a match. A marker without extra info, such as the start, end
		// or exit marker, triggers nothing, and the method returns true for any marker clicked.
		for (Overlay overlay : super.overlays) {
			if (overlay instanceof Marker && overlay.equals(marker)) {
				if (marker.getExtraInfo() != null) {
					onStepClick(marker.getExtraInfo().getInt(StringDecoder.decrypt("", "")));
				}
			}
		}
		return true;
	}
	
	/**
	 * 覆盖物被点击时回调，返回是否处理了点击事件
	 *
	 * @param polyline 被点击的polyline
	 *
	 * @return 是否处理了该点击事件
	 */
	@Override
	public boolean onPolylineClick(Polyline polyline) {
		return false;
	}
	
	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		if (route == null) {
			return null;
		}
		List<OverlayOptions> overlays = new ArrayList<>();
		if (route.getAllStep() != null && route.getAllStep().size() > 0) {
			for (BikingRouteLine.BikingStep step : route.getAllStep()) {
				
				Bundle b = new Bundle();
				// The stored value comes from indexOf, a linear search that is done again for
				// every step.
				b.putInt(StringDecoder.decrypt("", ""), route.getAllStep().indexOf(step));
				if (step.getEntrance() != null) {
					overlays.add(
							new MarkerOptions()
									.position(step.getEntrance().getLocation())
									.rotate((360 - step.getDirection()))
									.zIndex(10)
									.anchor(0.5f, 0.5f)
									.extraInfo(b)
									.icon(BitmapDescriptorFactory.fromAssetWithDpi(StringDecoder.decrypt("", ""))));
				}
				// Only the last step gets an exit marker, and that marker carries no Bundle, so
				// clicking it reaches no step.
				if (route.getAllStep().indexOf(step) == (route.getAllStep().size() - 1)) {
					if (step.getExit() != null) {
						overlays.add(
								new MarkerOptions()
										.position(step.getExit().getLocation())
										.anchor(0.5f, 0.5f)
										.zIndex(10)
										.icon(BitmapDescriptorFactory.fromAssetWithDpi(StringDecoder.decrypt("", ""))));
						
					}
				}
			}
		}
		
		if (route.getStarting() != null) {
			overlays.add(
					new MarkerOptions()
							.position(route.getStarting().getLocation())
							.icon(getStartIcon() != null ? getStartIcon() : BitmapDescriptorFactory
									.fromAssetWithDpi(StringDecoder.decrypt("", "")))
							.zIndex(10));
		}
		if (route.getTerminal() != null) {
			overlays.add(
					new MarkerOptions()
							.position(route.getTerminal().getLocation())
							.icon(getEndIcon() != null ? getEndIcon() : BitmapDescriptorFactory
									.fromAssetWithDpi(StringDecoder.decrypt("", "")))
							.zIndex(10));
		}
		
		if (route.getAllStep() != null && route.getAllStep().size() > 0) {
			// Holds the last point of the most recent step that had way points; a step with null
			// way points is skipped, so the next line bridges over it.
			LatLng preLatLng = null;
			for (BikingRouteLine.BikingStep step : route.getAllStep()) {
				List<LatLng> wayPoints = step.getWayPoints();
				if (wayPoints != null) {
					// Each segment starts at the previous segment's last point so the line stays connected
					List<LatLng> points = new ArrayList<>();
					if (preLatLng != null) {
						points.add(preLatLng);
					}
					points.addAll(wayPoints);
					overlays.add(
							new PolylineOptions()
									.points(points)
									.width(10)
									.color(getLineColor() != 0 ? getLineColor()
											: Color.argb(178, 0, 78, 255))
									.zIndex(0));
					// An empty wayPoints list makes get(-1) throw here.
					preLatLng = wayPoints.get(wayPoints.size() - 1);
				}
			}
		}
		return overlays;
	}
	
	public int getLineColor() {
		return 0;
	}
	
	public BitmapDescriptor getStartIcon() {
		return null;
	}
	
	public BitmapDescriptor getEndIcon() {
		return null;
	}
	
	public boolean onStepClick(int i) {
		// The index i must lie within the step list, or get throws. Both branches return false,
		// and the log is written only when the step exists.
		if (route.getAllStep() != null && route.getAllStep().get(i) != null) {
			Log.i(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""));
			return false;
		}
		return false;
	}
	
	public void setRoute(BikingRouteLine route) {
		this.route = route;
	}
	
}
