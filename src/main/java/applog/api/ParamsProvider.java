package applog.api;

import java.util.Map;

/**
 * Interface for tracker header params.
 */
public interface ParamsProvider {
    /**
     * Get param(s) for tracker header.
     */
    Map<String, String> getParams();
}
