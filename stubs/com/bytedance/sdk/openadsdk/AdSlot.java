// Stand-in for the Pangle ad SDK's AdSlot request description (not served).
package com.bytedance.sdk.openadsdk;

/**
 * Only stores the code ID, size and load type; TTAdNative.loadSplashAd in this stub never reads
 * the slot, unlike the SDK, which sends these values with the ad request.
 */
public class AdSlot {
    private String codeId;
    private int width;
    private int height;
    private TTAdLoadType loadType;

    private AdSlot() {
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            slot.loadType = type;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
