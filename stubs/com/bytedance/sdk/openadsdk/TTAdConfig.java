// Stand-in for the Pangle ad SDK's init config TTAdConfig (not served): keeps what the caller sets.
package com.bytedance.sdk.openadsdk;

/**
 * Only stores what the Builder is given; TTAdSdk.start in this stub checks just that some config
 * was passed to init, so the app ID, the privacy controller and the other values are never read,
 * unlike the SDK, which registers the app with them.
 */
public class TTAdConfig {
    private String appId;
    private String appName;
    private TTCustomController customController;
    private int[] directDownloadNetworkType;
    private boolean allowShowNotify;
    private boolean debug;

    private TTAdConfig() {
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
