package nav.arcore.util;

/**
 * The demo switch of the walking navigation: when on, the position walks along the route instead of following the
 * location. Nothing in the app turns it on.
 */
public class MapStyle {

    public static boolean isEnabled() {
        return false;
    }
}
