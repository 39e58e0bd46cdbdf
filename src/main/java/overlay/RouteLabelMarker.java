package overlay;

/** A place marker that labels a route. */
public class RouteLabelMarker extends MapMarker {
}
