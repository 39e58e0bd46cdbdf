/*
 * Map helpers: a fixed-step grid index for coordinates, and a builder for centred markers.
 */
package app.location;

import android.graphics.Point;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

public class MapUtils {

	public static double[] coordBuffer = new double[2];

	public static Point toGridPoint(double lat, double lng) {
		// Counts steps of 0.05 east from -180 and south from 90; for example, lat 0 and lng 0 give
		// (3600, 1800).
		return new Point((int) ((lng + 180.) / 0.05), (int) ((90. - lat) / 0.05));
	}

	public static MarkerOptions createMarker(double lat, double lng, BitmapDescriptor icon) {
		// Returns null when either coordinate is zero or negative.
		if (!(lat <= 0) && !(lng <= 0)) {
			return new MarkerOptions().position(new LatLng(lat, lng)).anchor(.5f, .5f).icon(icon).zIndex(12);
		} else {
			return null;
		}
	}
}
