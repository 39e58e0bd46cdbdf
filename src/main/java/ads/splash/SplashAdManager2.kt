/*
 * Holds at most one preloaded splash ad across three calls. init asks the ad SDK to load an ad and
 * stores whatever the load-success callback delivers. launchSplash opens HotStartSplashActivity
 * only while an ad is stored and the activity is not finishing. showSplashAd takes the stored ad,
 * clears the field and hands the ad to a SplashAdCallback. Because showing clears the field,
 * another init must finish loading before a further launch does anything.
 */
package ads.splash

import android.app.Activity
import android.content.Intent
import app.text.StringDecoder
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import app.location.ScreenUtil
import com.belratec.travelerroute.ui.activity.HotStartSplashActivity
import java.lang.ref.WeakReference

/**
 * 热启动开屏广告：首页预加载一个开屏广告，应用回到前台时在 HotStartSplashActivity 中展示。
 */
object SplashAdManager2 {

    private var splashAd: CSJSplashAd? = null

    /** 预加载开屏广告 */
    @JvmStatic
    fun init(activity: Activity) {
        // When the SDK gives no ad manager, nothing is requested and any ad stored earlier stays
        // in place.
        val adNative = TTAdSdk.getAdManager()?.createAdNative(activity) ?: return
        val adSlot = AdSlot.Builder()
            .setCodeId(StringDecoder.decrypt("", ""))
            .setImageAcceptedSize(ScreenUtil.getAppWidth(activity), ScreenUtil.getTotalScreenHeight(activity))
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // Load and render failures are ignored, so after a failed load launchSplash does nothing
        // unless an earlier ad is still stored.
        adNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                splashAd = ad
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            }
        }, SplashAdManager.TIMEOUT_MS)
    }

    /** 回到前台：有已加载的广告时打开热启动开屏页 */
    @JvmStatic
    fun launchSplash(activityRef: WeakReference<Activity>) {
        val activity = activityRef.get() ?: return
        if (splashAd == null || activity.isFinishing) return
        activity.startActivity(Intent(activity, HotStartSplashActivity::class.java))
    }

    /** 展示已加载的广告，没有广告时直接结束 */
    @JvmStatic
    fun showSplashAd(callback: SplashAdCallback) {
        val ad = splashAd
        // Cleared before showing, so a repeated call or a later launchSplash finds no ad.
        splashAd = null
        if (ad == null) {
            // With nothing to show, the caller is told to dismiss at once rather than wait.
            callback.onAdDismiss()
            return
        }
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
            }

            override fun onSplashAdClose(ad: CSJSplashAd?, i: Int) {
                // Closing the ad ends the splash through the same dismiss path as having no ad.
                callback.onAdDismiss()
            }
        })
        callback.onSplashReady(ad)
    }

    interface SplashAdCallback {
        fun onAdDismiss()

        fun onSplashReady(ad: CSJSplashAd?)
    }
}
