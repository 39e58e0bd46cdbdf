/*
 * Wraps the TTAdSdk ad library. init configures and starts the SDK, and loadSplash requests a
 * splash ad and puts its view into a container. loadSplash depends on init having run: until the
 * SDK hands out an ad manager, it re-polls on the main thread every 200 ms. Load failures, render
 * failures and a null ad all end in SplashCallback.onDismiss. A displayed ad calls onShow, then
 * onDismiss when it closes.
 */
package ads.splash

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import app.location.ScreenUtil
import app.text.StringDecoder
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTCustomController
import com.belratec.travelerroute.R
import com.belratec.travelerroute.util.OaidHelper

object SplashAdManager {
    /**
     * Passed to loadSplashAd as its load timeout, in milliseconds.
     */
    const val TIMEOUT_MS = 5000

    fun init(application: Application) {
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId(StringDecoder.decrypt("", ""))
                .customController(object : TTCustomController() {
                    // The SDK asks this controller for device identifiers, and both id methods
                    // answer with values from OaidHelper, including getAndroidId.
                    override fun alist(): Boolean {
                        return false
                    }

                    override fun getAndroidId(): String {
                        return OaidHelper.getOaid()
                    }

                    override fun getDevOaid(): String {
                        return OaidHelper.getCachedOaid()
                    }
                }).directDownloadNetworkType(4, 6, 5, 3, 2)
                .appName(application.getString(R.string.app_name))
                .allowShowNotify(true)
                .debug(false)
                .build()
        )
        // Both callbacks ignore the outcome. loadSplash instead checks getAdManager on each
        // attempt.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
            }

            override fun fail(code: Int, msg: String?) {
            }
        })
    }

    fun loadSplash(activity: Activity?, container: ViewGroup?, callback: SplashCallback?) {
        // A missing or finishing activity cannot host the ad, so the caller is released with
        // onDismiss right away.
        if (activity == null || activity.isFinishing) {
            callback?.onDismiss()
            return
        }
        val adManager = TTAdSdk.getAdManager()
        // Retries have no limit, but each retry re-runs the activity check first. Polling
        // therefore stops once the activity finishes.
        if (adManager == null) {
            // SDK not ready yet: retry shortly on the main thread
            ThreadUtils.runOnUiThreadDelayed({
                loadSplash(activity, container, callback)
            }, 200)
            return
        }

        val adNativeLoader = adManager.createAdNative(activity)
        val codeId = StringDecoder.decrypt("", "")
        // Without a container the full app width and total screen height are requested. A
        // container that has not been laid out yet reports 0 for width and height.
        val screenWidth = if (container != null) container.width else ScreenUtil.getAppWidth(activity.applicationContext)
        val screenHeight = if (container != null) container.height else ScreenUtil.getTotalScreenHeight(activity.applicationContext)
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(screenWidth, screenHeight)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        val timeoutMs = TIMEOUT_MS

        adNativeLoader.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Nothing happens here; showing the ad is handled in onSplashLoadSuccess.
            override fun onSplashRenderSuccess(splashAd: CSJSplashAd?) {
            }

            override fun onSplashRenderFail(splashAd: CSJSplashAd?, error: CSJAdError?) {
                callback?.onDismiss()
            }

            override fun onSplashLoadSuccess(splashAd: CSJSplashAd?) {
                if (splashAd == null) {
                    callback?.onDismiss()
                    return
                }
                splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                    }

                    // After onShow, closing the ad is the only path that reaches onDismiss. The
                    // int argument is ignored.
                    override fun onSplashAdClose(ad: CSJSplashAd?, i: Int) {
                        callback?.onDismiss()
                    }
                })
                val view = splashAd.splashView
                // Android's addView throws if the child still has a parent, so the view is
                // detached first. The container is also cleared so only the ad remains in it.
                ScreenUtil.removeFromParent(view)
                container?.removeAllViews()
                container?.addView(view)

                // onShow fires even when container is null, in which case the view was never
                // attached.
                callback?.onShow()
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                callback?.onDismiss()
            }
        }, timeoutMs)
    }

    /**
     * onShow has an empty default body, so implementers only need to supply onDismiss.
     */
    interface SplashCallback {
        fun onShow() {
        }

        fun onDismiss()
    }
}
