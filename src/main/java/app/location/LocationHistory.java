/*
 * Keeps a rolling list of up to 20 recent fixes plus a timestamp marker, and persists both across
 * runs. The constructor calls load, which reads an internal file, decrypts it with RouteEvent
 * under the key from getCacheName and rebuilds Location objects from delimited lines. lastTime
 * comes from the app's SharedPreferences. addLocation appends a fix, trims the oldest, may move
 * lastTime forward after a speed check, and then calls save. save writes the output of serialize,
 * encrypted, back to the same file and stores lastTime.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import app.text.StringDecoder;
import routing.CoordUtil;
import util.Logger;

import com.belratec.travelerroute.base.MyApp;

import java.util.ArrayList;
import java.util.List;

public class LocationHistory {

	/**
	 * Capacity of locations; once it is reached, addLocation drops the head before adding.
	 */
	private static final int MAX_COUNT = 20;
	/**
	 * Time of the newest fix when the history was last reset; only fixes later than this count in
	 * the speed check.
	 */
	public long lastTime;
	public List<Location> locations;

	public String cacheName;

	public final String getCacheName() {
		return StringDecoder.decode("", "");
	}

	public final SharedPreferences getPrefs() {
		Context context = MyApp.getInstance();
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public final void load() {
		String text = FileUtils.readInternalFile(StringDecoder.decode("", ""));
		locations = new ArrayList<Location>();
		if (text != null) {
			try {
				String cache = RouteEvent.decrypt(getCacheName(), text);
				Logger.log(cache);
				if (cache.length() > 0) {
					String[] lines = cache.split(StringDecoder.decode("", ""));
					for (String line : lines) {
						String[] records = line.split(StringDecoder.decode("", ""));
						// Lines without exactly eight fields are skipped silently. The field order
						// matches serialize: lat, lon, alt, accuracy, speed, bearing, time,
						// provider.
						if (records.length == 8) {
							double lat = Double.parseDouble(records[0]);
							double lon = Double.parseDouble(records[1]);
							double alt = Double.parseDouble(records[2]);
							float acc = Float.parseFloat(records[3]);
							float speed = Float.parseFloat(records[4]);
							float bearing = Float.parseFloat(records[5]);
							long time = Long.parseLong(records[6]);
							Location location = new Location(records[7]);
							location.setLatitude(lat);
							location.setLongitude(lon);
							location.setAltitude(alt);
							location.setAccuracy(acc);
							location.setSpeed(speed);
							location.setBearing(bearing);
							location.setTime(time);
							locations.add(location);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The default of 0 makes every stored fix count as newer than lastTime.
		lastTime = getPrefs().getLong(StringDecoder.decode("", ""), 0);
	}

	public final String serialize() {
		if (locations.size() > 0) {
			StringBuilder builder = new StringBuilder();
			for (Location location : locations) {
				// Each record ends with the separator appended after the provider, so the built
				// string ends with one trailing terminator.
				builder.append(new StringBuilder()
					.append(location.getLatitude()).append(StringDecoder.decode("", ""))
					.append(location.getLongitude()).append(StringDecoder.decode("", ""))
					.append(location.getAltitude()).append(StringDecoder.decode("", ""))
					.append(location.getAccuracy()).append(StringDecoder.decode("", ""))
					.append(location.getSpeed()).append(StringDecoder.decode("", ""))
					.append(location.getBearing()).append(StringDecoder.decode("", ""))
					.append(location.getTime()).append(StringDecoder.decode("", ""))
					.append(location.getProvider()).append(StringDecoder.decode("", ""))
					.toString());
			}
			// Removes that trailing terminator so the split in load yields no empty last line;
			// this removes exactly one character.
			builder.deleteCharAt(builder.length() - 1);
			return builder.toString();
		} else {
			return "";
		}
	}

	public final void save() {
		try {
			FileUtils.writeInternalFile(RouteEvent.encrypt(getCacheName(), serialize()), StringDecoder.decode("", ""));
			SharedPreferences.Editor editor = getPrefs().edit();
			editor.putLong(StringDecoder.decode("", ""), lastTime);
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void resetHistory(boolean isLimited) {
		try {
			// Moves lastTime to the newest fix's time. On an empty list, get throws and the
			// exception is caught, so lastTime is unchanged. When isLimited is true the list is
			// also emptied.
			lastTime = locations.get(locations.size() - 1).getTime();
			if (isLimited) locations.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void addLocation(Location location) {
		int size = locations.size();
		// Removing before adding keeps the size at most MAX_COUNT.
		if (size >= MAX_COUNT) {
			locations.remove(0);
		}
		locations.add(location);
		size = locations.size();
		// The speed check runs only on a full history.
		if (size >= MAX_COUNT) {
			double speed = 0;
			double distance = 0;
			double accuracy = 0;
			double time = 0;
			accuracy += locations.get(0).getAccuracy();
			// Walks consecutive pairs from the oldest fix while the earlier fix is newer than
			// lastTime. It sums distance, elapsed seconds and accuracies over up to ten steps.
			for (int i = 0; i < 10; ) {
				Location l1 = locations.get(i);
				if (l1.getTime() > lastTime) {
					Location l2 = locations.get(++i);
					distance += CoordUtil.distance(l1.getLatitude(), l1.getLongitude(), l2.getLatitude(), l2.getLongitude());
					time += (l2.getTime() - l1.getTime()) / 1000f;
					accuracy += l2.getAccuracy();
				} else {
					break;
				}
			}
			// If no pair qualified, distance and time stay 0 and speed is NaN, so the comparison
			// below is false and nothing resets.
			speed = distance / time;
			// mark the history as reset when the average speed, less the accuracy margin, is too high
			if (speed - (accuracy / size / time) > 16.6f) {
				resetHistory(false);
			}
		}
		// Every call persists, so each new fix costs a file write plus a preferences apply.
		save();
	}

	public boolean isHistoryUsable() {
		throw new UnsupportedOperationException(StringDecoder.decode("",
				""));
	}

	public LocationHistory() {
		load();
	}
}
