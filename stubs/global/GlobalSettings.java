// Stand-in for the AppLog analytics SDK's process-wide switch global.GlobalSettings (not served).
package global;

public final class GlobalSettings {
    private static volatile boolean enabled;

    private GlobalSettings() {
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
