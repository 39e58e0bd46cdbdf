/*
 * Looks up a named AppLogApi in InstanceRegistry and creates nothing; an empty name returns null
 * without a lookup.
 */
package applog.api;

import androidx.annotation.Nullable;

import core.Checks;
import core.InstanceRegistry;

public final class AppLogFactory {

    @Nullable
    public static AppLogApi createInstance(String instanceName) {
        if (Checks.isEmpty(instanceName)) {
            return null;
        }

        return InstanceRegistry.find(instanceName);
    }
}
