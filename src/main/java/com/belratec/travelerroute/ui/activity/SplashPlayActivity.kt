/*
 * Splash screen that plays an animated drawable and, after a fixed delay, opens HomeActivity and
 * closes itself. The timer is scheduled in initViews and cancelled by name in onDestroy, and the
 * back key is swallowed so the user can't leave early.
 */
package com.belratec.travelerroute.ui.activity

import android.content.Intent
import android.graphics.Color
import android.view.KeyEvent
import android.view.LayoutInflater

import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.databinding.ActivitySplashPlayBinding
import com.belratec.travelerroute.util.TimerUtil

import app.text.StringDecoder
import statusbar.setStatusBarColor

class SplashPlayActivity : BaseActivity<ActivitySplashPlayBinding>() {
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the scheduled jump to HomeActivity when the splash is destroyed
        // before the timer fires.
        TimerUtil.cancel(StringDecoder.decode("", ""))
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back press, so the splash cannot be dismissed; other keys go
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override val bindingInflater: (LayoutInflater) -> ActivitySplashPlayBinding
        get() = ActivitySplashPlayBinding::inflate

    override fun initViews() {
        // 14 * 1000L is 14000 ms, so HomeActivity starts 14 seconds after initViews runs.
        TimerUtil.schedule(StringDecoder.decode("", ""), 14 * 1000L, {
            MyApp.startActivityNewTask(Intent(MyApp.getInstance(), HomeActivity::class.java))
            finish()
        })
    }

    override fun initData() {
        setStatusBarColor(Color.TRANSPARENT, true)
        window?.navigationBarColor = Color.BLACK
        binding?.ivGif?.setImageResource(R.drawable.anim2)
    }
}
