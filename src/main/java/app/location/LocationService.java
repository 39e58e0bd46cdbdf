/*
 * Wraps a location client that delivers fixes through onReceiveLocation. Each fix is filtered by
 * radius and type, converted with CoordUtil into an Android Location, recorded in a
 * LocationHistory and passed to a persistent callback and an optional one-shot callback. The
 * constructor builds the client with the options from getOption and creates the history, which
 * loads stored fixes. start and stop register this object as the listener and start or stop the
 * client under lock. requestLocation starts the client when needed, and the client is stopped
 * again after the one-shot fix is delivered.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import app.text.StringDecoder;
import routing.CoordUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationService implements BDLocationListener {

	public LocationClientOption option = null;
	public LocationClient client = null;
	public boolean pendingStart;
	/**
	 * Guards client creation and the start and stop sequences.
	 */
	public final Object lock = new Object();
	public LocationCallback callback;
	/**
	 * Cleared after its first delivery.
	 */
	public LocationCallback oneShotCallback;
	public Location lastLocation;
	public LocationHistory history;
	public String street;

	/**
	 * Every location type other than 1 is accepted. Type 1 is accepted only with an altitude below
	 * 0 or above 1, so an altitude of 0.5, or no altitude at all, rejects it.
	 */
	public final boolean isAcceptable(BDLocation location) {
		boolean isAcceptable = true;
		switch (location.getLocType()) {
		case 1:
			// type 1 fixes need an altitude outside [0, 1]
			isAcceptable = false;
			if (location.hasAltitude()) {
				isAcceptable = location.getAltitude() < 0 || location.getAltitude() > 1;
			}
			break;

		}
		return isAcceptable;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Fixes with a radius over 500 are dropped; the radius becomes the Location's accuracy.
		if (bdLocation != null && bdLocation.getRadius() <= 500) {
			if (isAcceptable(bdLocation)) {
				setStreet(bdLocation.getStreet());
				// The provider is the location type number as text, so it survives serialize and
				// load in the history.
				Location location = new Location(String.valueOf(bdLocation.getLocType()));
				double[] coords = new double[2];
				CoordUtil.convertCoordinates(bdLocation.getLatitude(), bdLocation.getLongitude(), coords);
				location.setLatitude(coords[0]);
				location.setLongitude(coords[1]);
				location.setAltitude(bdLocation.getAltitude());
				location.setAccuracy(bdLocation.getRadius());
				location.setSpeed(bdLocation.getSpeed());
				location.setBearing(bdLocation.getDirection());
				// Stamps the fix with the device clock, so the history's time gaps measure the
				// intervals between arrivals.
				location.setTime(System.currentTimeMillis());
				history.addLocation(location);
				lastLocation = location;
				if (callback != null) {
					callback.onLocation(location);
				}
				if (oneShotCallback != null) {
					oneShotCallback.onLocation(lastLocation);
					oneShotCallback = null;
					// pendingStart is true only when requestLocation had to start the client, so a
					// client that was already running for the persistent callback keeps running.
					if (pendingStart) {
						stop();
					}
				}
			}
		}
	}

	public boolean isHistoryUsable() {
		return history.isHistoryUsable();
	}

	public String getStreet() {
		return street;
	}

	/**
	 * Built once and cached: high-accuracy mode, a coordinate type from a decoded string, and
	 * address lookup enabled so getStreet has data.
	 */
	public LocationClientOption getOption() {
		if (option == null) {
			LocationClientOption newOption = new LocationClientOption();
			newOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			newOption.setCoorType(StringDecoder.decode("", ""));
			newOption.setIsNeedAddress(true);
			option = newOption;
		}
		return option;
	}

	public Location getLastLocation() {
		return lastLocation;
	}

	public void start() {
		synchronized (lock) {
			if (client != null) {
				// Registration here is paired with the unregister in stop.
				registerListener(this);
				client.start();
			}
		}
	}

	public void stop() {
		synchronized (lock) {
			if (client != null) {
				unregisterListener(this);
				client.stop();
			}
		}
	}

	/**
	 * Returns false only for a null listener; client must be non-null.
	 */
	public boolean registerListener(BDLocationListener listener) {
		boolean isSuccess = false;
		if (listener != null) {
			client.registerLocationListener(listener);
			isSuccess = true;
		}
		return isSuccess;
	}

	/**
	 * Replaces any earlier one-shot callback that has not fired yet.
	 */
	public void requestLocation(LocationCallback callback) {
		this.oneShotCallback = callback;
		if (client.isStarted()) {
			pendingStart = false;
		} else {
			pendingStart = true;
			start();
		}
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setCallback(LocationCallback callback) {
		this.callback = callback;
	}

	public void unregisterListener(BDLocationListener listener) {
		if (listener != null) {
			client.unRegisterLocationListener(listener);
		}
	}

	public LocationService(Context context) {
		lastLocation = new Location("");
		// If LocationClient construction throws, client stays null and start and stop do nothing.
		synchronized (lock) {
			if (client == null) {
				try {
					LocationClient locationClient = new LocationClient(context);
					locationClient.setLocOption(getOption());
					client = locationClient;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The history is created even when the client could not be built.
			history = new LocationHistory();
		}
	}

	public interface LocationCallback {

		public void onLocation(Location location);
	}
}
