/*
 * Splash screen for hot starts that sets a transparent status bar and finishes as soon as initData
 * runs. showSplashAd puts the ad's splash view into adLayout in place of the logo and finishes
 * when the ad is dismissed. The back key is swallowed while the screen is up.
 */
package com.belratec.travelerroute.ui.activity

import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import app.location.ScreenUtil
import ads.splash.SplashAdManager2
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.databinding.ActivitySplashBinding
import statusbar.StatusBarUtils
class HotStartSplashActivity : BaseActivity<ActivitySplashBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivitySplashBinding
        get() = ActivitySplashBinding::inflate

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, true)
        finish()
    }

    private fun showSplashAd() {
        SplashAdManager2.showSplashAd(object : SplashAdManager2.SplashAdCallback {
            override fun onAdDismiss() {
                finish()
            }

            override fun onSplashReady(ad: CSJSplashAd?) {
                val splashView = ad?.splashView
                // A view that still has a parent would make addView throw, so it is detached
                // first; adLayout is also cleared so only one splash view is shown.
                ScreenUtil.removeFromParent(splashView)
                binding?.adLayout?.removeAllViews()
                binding?.adLayout?.addView(splashView)
                binding?.logoLayout?.visibility = View.GONE
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes back presses so the user can't leave the splash, while other
        // keys still get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
