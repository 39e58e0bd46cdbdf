// Stand-in for an unidentified device-id SDK that the code names only by its obfuscated name (no registry serves
// it): there is no such provider on this host, so it reports no id and DeviceUtils falls back to its default.
package u2c6u2cf;

import android.content.Context;

public final class u2ca_2 {
    public static String ʽ(Context context) {
        return null;
    }
}
