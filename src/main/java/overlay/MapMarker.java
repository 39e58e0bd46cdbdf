package overlay;

import app.map.marker.LocationData;

/** A searched place shown as a marker: its location plus the place's id, tag, type and labels. */
public class MapMarker extends LocationData {
    public String uid;
    public String tag;
    public String type;
    public String subtitle;
    public String label;
}
