// Stand-in for the AppLog analytics SDK's argument checks core.Checks (not served).
package core;

import android.util.Log;

public final class Checks {
    private Checks() {
    }

    /** Logs the message when the flag is set and hands the flag back. */
    public static boolean checkFlag(boolean flag, String message) {
        if (flag) {
            Log.w("AppLog", message);
        }
        return flag;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
