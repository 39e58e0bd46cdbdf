// Stand-in for the AppLog analytics SDK's named-instance registry core.InstanceRegistry (not served).
package core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import applog.api.AppLogApi;

public final class InstanceRegistry {
    private static final Map<String, AppLogApi> INSTANCES = new ConcurrentHashMap<>();

    private InstanceRegistry() {
    }

    public static AppLogApi find(String name) {
        return INSTANCES.get(name);
    }
}
