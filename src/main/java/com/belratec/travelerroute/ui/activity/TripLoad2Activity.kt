/*
 * Asks the server to generate a trip from the start date, duration and people count passed in the
 * intent, then opens TripHome2Activity for the new trip. A boolean extra, true by default, picks
 * fastGenerateTripData over generateTripData, and both calls share loadCallback. The request is
 * sent from initViews, and the screen finishes when the request ends.
 */
package com.belratec.travelerroute.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BarUtils
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityTripQuickLoadBinding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.longOrDefault
import com.belratec.travelerroute.util.showMessage
import com.belratec.travelerroute.util.stringOrDefault
import org.greenrobot.eventbus.EventBus
import events.TripLoadedEvent
import statusbar.setStatusBarColor
import app.text.StringDecoder
import app.user.UserManager

class TripLoad2Activity : BaseActivity<ActivityTripQuickLoadBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityTripQuickLoadBinding
        get() = ActivityTripQuickLoadBinding::inflate

    override fun initViews() {
        val startDate = intent.getStringExtra(StringDecoder.decode("", ""))
        // Duration defaults to 2 and people to 0 when the extras are missing; intOrDefault and
        // longOrDefault are applied to values that are already non-null.
        val duration = intent.getIntExtra(StringDecoder.decode("", ""), 2)
        val people = intent.getLongExtra(StringDecoder.decode("", ""), 0)
        if (intent.getBooleanExtra(StringDecoder.decode("", ""), true)) {
            RetrofitClient.getInstance().getService()
                .fastGenerateTripData(
                    stringOrDefault(startDate),
                    intOrDefault(duration),
                    longOrDefault(people)
                )
                .enqueue(loadCallback)
        } else {
            RetrofitClient.getInstance().getService()
                .generateTripData(
                    stringOrDefault(startDate),
                    intOrDefault(duration),
                    longOrDefault(people)
                )
                .enqueue(loadCallback)
        }
    }

    /**
     * Being a property, it is built when the activity object is constructed, and it is tied to
     * this activity as its lifecycle owner.
     */
    val loadCallback = object : LifecycleAwareCallback<TripDayBean>(this) {

        override fun onSuccess(bean: DecryptIntercept.ResponseBean<TripDayBean>?) {
            // tripId is null when the response has no object, and it is passed to launch as is.
            val tripId = bean?.objResult?.id
            TripHome2Activity.launch(tripId)

            EventBus.getDefault().post(TripLoadedEvent())
        }

        // Finishing here rather than in onSuccess makes closing depend on the request ending, not
        // on its outcome, and user info is refreshed at the same point.
        override fun onRequestEnd() {
            UserManager.refreshUserInfo()
            finish()
        }

        override fun onError(code: Int, msg: String?) {
            if (shouldShowError(code) && msg != null) {
                showMessage(msg)
            }
        }
    }

    override fun initData() {
        setStatusBarColor(darkFont = true)
        binding?.layoutActionBar?.backIcon?.setOnClickListener {
            finish()
        }
        binding?.layoutActionBar?.titleText?.text = StringDecoder.decode("", "")
        (binding?.layoutActionBar?.root?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Moves the action bar down by the status bar's height; this is skipped if its layout
            // params are not margin params.
            it.topMargin = BarUtils.getStatusBarHeight()
        }
    }
}
