// Stand-in for the Pangle ad SDK's ad loader TTAdNative (not served): no ad is ever served, so every
// splash load ends in CSJSplashAdListener.onSplashLoadFail, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private static final int NO_AD = 20001;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot slot, final CSJSplashAdListener listener, int timeoutMillis) {
        if (listener == null) {
            return;
        }
        handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
    }
}
