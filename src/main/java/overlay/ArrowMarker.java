package overlay;

import app.map.marker.LocationData;

/** A plain point shown by an arrow (portal) marker. */
public class ArrowMarker extends LocationData {

    public ArrowMarker(String name, double lat, double lng) {
        super(name, lat, lng);
    }
}
