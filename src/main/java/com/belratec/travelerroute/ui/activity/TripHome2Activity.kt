/*
 * Shows one trip plan: a collapsing header with the trip title, a horizontal tab strip whose first
 * tab is the overview and each further tab one day, and a container that switches between an
 * overview fragment and a shared day fragment. loadTrip fetches the trip by the id in the launch
 * intent and stores it in PageViewModel's LiveData, and the observer in initViews rebuilds the
 * tabs and title from each new value. Header actions (add a day, change dates, rename, delete,
 * share) call the trip service, and on success post a refresh event and reload, except delete,
 * which closes the screen. EventBus events reload the trip or move the tab selection, with day n
 * mapped to tab n+1.
 */
package com.belratec.travelerroute.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.belratec.travelerroute.R
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityTripHome2Binding
import com.belratec.travelerroute.http.DecryptIntercept
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.ui.dialog.DateSelectDialog
import com.belratec.travelerroute.ui.dialog.TpRenameDialog
import com.belratec.travelerroute.ui.fragment.TripDayFragment
import com.belratec.travelerroute.ui.fragment.TripOverviewFragment
import com.belratec.travelerroute.ui.view.TabRadioGroup
import com.belratec.travelerroute.util.intOrDefault
import com.belratec.travelerroute.util.longOrDefault
import com.belratec.travelerroute.util.showMessage
import com.belratec.travelerroute.util.stringOrDefault
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.SwitchFragmentHelper
import com.belratec.travelerroute.util.ToastUtils2
import app.events.EmptyEventC
import events.RoutePlanner
import events.TripUpdatedEvent
import app.events.ScrollEvent
import app.events.SwitchTabEvent
import app.events.TabCheckEvent
import statusbar.StatusBarUtils
import app.text.StringDecoder
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TripHome2Activity : BaseActivity<ActivityTripHome2Binding>() {

    /**
     * Stays null until the end of initData; until then, setupTabs falls back to tab 0 and the
     * showFragment calls are skipped by the safe calls.
     */
    private var fragmentHelper: SwitchFragmentHelper? = null

    /**
     * initData picks one of these three colors at random for both the status bar and the app bar.
     */
    private val tabColors = intArrayOf(
        Color.parseColor(StringDecoder.decrypt("", "")),
        Color.parseColor(StringDecoder.decrypt("", "")),
        Color.parseColor(StringDecoder.decrypt("", ""))
    )

    /**
     * Holds the loaded trip through ViewModelProvider, so the value outlives configuration changes
     * of the activity.
     */
    class PageViewModel : ViewModel() {
        // Starts empty; the value is written only by loadTrip's success callback, and may be set
        // to null when the response has no result.
        private val tripLiveData = MutableLiveData<TripDayBean>()

        // 最近一次切换到某天Tab的时间
        @Volatile
        var lastLoadTime = 0L

        val trip: MutableLiveData<TripDayBean> get() = tripLiveData

        // Called each time a day tab (any tab but the first) is selected.
        fun markLoaded() {
            lastLoadTime = System.currentTimeMillis()
        }

        // True when markLoaded ran less than 200 ms ago; for example, a mark at t=1000 ms gives
        // true at t=1150 and false at t=1200.
        fun isRecentlyLoaded(): Boolean {
            val now = System.currentTimeMillis()
            return (now - lastLoadTime) < 200L
        }
    }

    private val viewModel: PageViewModel by lazy {
        ViewModelProvider(this)[PageViewModel::class.java]
    }

    override val bindingInflater: (LayoutInflater) -> ActivityTripHome2Binding
        get() = ActivityTripHome2Binding::inflate

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        val vm = viewModel
        // Fires on every successful loadTrip, so the tabs are rebuilt from scratch after each
        // reload; a null result leaves the previous tabs and title in place.
        vm.trip.observe(this){ trip ->
            if(trip == null) return@observe
            setupTabs()
            binding?.tvTitle?.text = trip.getDescOrTitle()
        }

        // The loading indicator is dismissed in loadTrip's onRequestEnd, whether the request
        // succeeds or fails.
        showLoading(StringDecoder.decrypt("", ""))
        loadTrip()
    }

    /**
     * Tab i (i ≥ 1) maps to planAddressData[i - 1]; with three days, the strip holds four tabs.
     */
    private fun setupTabs() {
        val b = binding ?: return
        val radioGroup = b.radioGroup ?: return

        // Removes the previous tabs so that a reload with fewer days leaves no stale day tabs.
        radioGroup.clear()

        // 固定Tab
        radioGroup.addTab(TabRadioGroup.Tab(StringDecoder.decrypt("", "")))

        // 每天一个Tab
        val trip = viewModel.trip.value
        // A null day entry still gets a tab, with its title taken from stringOrDefault.
        trip?.planAddressData?.forEach { data ->
            radioGroup.addTab(TabRadioGroup.Tab(stringOrDefault(data?.title)))
        }

        radioGroup.commit()

        // 刷新后强制选中
        if (fragmentHelper?.getCurrentFragment() is TripDayFragment) {
            radioGroup.selectTab(1)
        } else {
            radioGroup.selectTab(0)
        }
    }


    /**
     * Reloads the trip whenever this event arrives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EmptyEventC) {
        loadTrip()
    }

    // 概要页调整了计划（移动、删除、添加地点）后重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TripUpdatedEvent) {
        loadTrip()
    }



    override fun initData() {
        // Random.nextInt(3) yields 0, 1 or 2, so each launch can show a different header color.
        val latestColor = tabColors[Random.nextInt(tabColors.size)]
        StatusBarUtils.setStatusBarColor(this, latestColor, true)
        binding?.layoutAppbar?.setBackgroundColor(latestColor)
        binding?.ivBack?.setOnClickListener { finish() }

        // 标题随AppBar折叠平移、缩放
        binding?.layoutAppbar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val max = appBarLayout.totalScrollRange
            // ✅ 转成百分比，0=完全收起，1=完全展开
            val rate = (verticalOffset + max).toFloat() / max
            // ✅ 右移距离：滚得越多越往右
            val tx = SizeUtils.dp2px(40f) * (1 - rate)
            // ✅ 下移距离：收起时下移10dp，展开时为0
            val ty = SizeUtils.dp2px(10f) * (1 - rate)
            // ✅ 缩放：从0.74 → 1.0
            val sc = 0.73913044f + rate * (1f - 0.73913044f)


            binding?.tvTitle?.  translationX = tx
            binding?.tvTitle?.translationY = ty
            binding?.tvTitle?.scaleX = sc
            binding?.tvTitle?.scaleY = sc
        })

        // Extends the trip by one day and keeps the start date: a 3-day trip is sent as 4 days.
        binding?.ivAddDay?.setOnClickListener{
            showLoading(StringDecoder.decrypt("", "") )

            val t = viewModel.trip.value
            val d = intOrDefault(t?.day)
            // The same call that the date dialog uses; here only the day count changes.
            RetrofitClient.getInstance().service.changeTripDate(
                stringOrDefault(t?.id) , d+1,longOrDefault(t?.startDate)
            ).enqueue(
                object:LifecycleAwareCallback<Any>(){
                    override fun onRequestEnd() {
                        dismissLoading()
                    }

                    override fun onError(
                        errorCode: Int,
                        errorMessage: String?
                    ) {
                        if(shouldShowError(errorCode)){
                            ToastUtils2.show(errorMessage)
                        }
                    }

                    // Posts the refresh first so other subscribers update, then reloads this
                    // screen so the new day tab appears.
                    override fun onSuccess(bean: DecryptIntercept.ResponseBean<Any>?) {
                        postRefresh()
                        loadTrip()
                    }
                }
            )
        }

        //更改时间
        binding?.layoutChangeDay?.setOnClickListener {
            val t = viewModel.trip.value

            // Passes 2 as the fallback when the trip or its day count is missing.
            val day = intOrDefault(t?.day , 2)

            val trip = viewModel.trip.value
            val dialog = DateSelectDialog.newInstance(day ,longOrDefault(trip?.startDate))
            dialog.setOnSelected { start, end, dayCount ->
                val old = viewModel.trip.value
                // Skips the request when both the day count and the start millis equal the loaded
                // trip's values, so confirming an unchanged selection costs no network call.
                if (
                        old != null &&
                        old.day == dayCount &&
                        old.startDate == longOrDefault(start?.millis)
                ) {
                    return@setOnSelected  // 没真正变化
                }
                // 有变化 → 才更新
                showLoading(StringDecoder.decrypt("", "") )

                // Sends the id, the new day count and the new start; the end date from the dialog
                // is not sent.
                RetrofitClient.getInstance().service.changeTripDate(
                    stringOrDefault(old?.id),dayCount
                    ,longOrDefault(start?.millis)).enqueue(object:LifecycleAwareCallback<Any>(){
                    override fun onRequestEnd() {
                        dismissLoading()
                    }

                    override fun onError(
                            errorCode: Int,
                            errorMessage: String?
                    ) {
                        if(shouldShowError(errorCode)){
                            ToastUtils2.show(errorMessage)
                        }
                    }

                    override fun onSuccess(bean: DecryptIntercept.ResponseBean<Any>?) {
                        postRefresh()
                        loadTrip()
                    }
                })
            }
            dialog.attachTo(this@TripHome2Activity)
        }

        // Hands the title and the JSON of the day list to SaveTripPicActivity; with no loaded
        // trip, both extras carry null-derived values.
        binding?.ivShare?.setOnClickListener {
            startActivity(
                    Intent(this , SaveTripPicActivity::class.java)

                            .putExtra(StringDecoder.decrypt("", ""),viewModel.trip.value?.getDescOrTitle())
                            .putExtra(StringDecoder.decrypt("", ""),GsonUtil.toJson(viewModel.trip.value?.planAddressData))
            )
        }

        //重命名
        binding?.ivEdit?.setOnClickListener {
            val t = viewModel.trip.value
            // The dialog opens with the current description and offers both rename and delete
            // through one listener.
            TpRenameDialog.newInstance(t?.desc).setListener(object : TpRenameDialog.RenameListener {

                override fun delete() {
                    showLoading(StringDecoder.decrypt("", "") )

                    var t = viewModel.trip.value
                    // Deletes by sending a fixed status string for the trip id, rather than
                    // calling a separate delete endpoint.
                    RetrofitClient.getInstance().service
                        .updateTripStatus(
                                stringOrDefault(t?.id), StringDecoder.decrypt("", "") )
                        .enqueue(object : LifecycleAwareCallback<Any>(this@TripHome2Activity) {
                            override fun onRequestEnd() {
                                dismissLoading()
                            }

                            override fun onError(
                                errorCode: Int,
                                errorMessage: String?
                            ) {
                                if(shouldShowError(errorCode)){
                                    errorMessage?.let {
                                        showMessage(it)
                                    }
                                }
                            }

                            // Closes the screen instead of reloading, because the trip no longer
                            // exists for this screen to show.
                            override fun onSuccess(bean: DecryptIntercept.ResponseBean<Any>?) {
                                postRefresh()
                                finish()
                            }
                        })

                }
                override fun onRename(desc:String?) {
                    showLoading(StringDecoder.decrypt("", "") )
                    var t = viewModel.trip.value
                    // Sends the new description under a fixed field-name string; a null desc goes
                    // out through stringOrDefault.
                    RetrofitClient.getInstance().service.updateTripDescription(
                            stringOrDefault(t?.id) , StringDecoder.decrypt("", ""), stringOrDefault(desc)
                    ).enqueue(object : LifecycleAwareCallback<Any>() {
                        override fun onRequestEnd() {
                            dismissLoading()
                        }

                        override fun onError(
                            errorCode: Int,
                            errorMessage: String?
                        ) {
                            if(shouldShowError(errorCode)){
                                errorMessage?.let {
                                    showMessage(it)
                                }
                            }
                        }

                        // Reloads so that the observer writes the new title into tvTitle.
                        override fun onSuccess(bean: DecryptIntercept.ResponseBean<Any>?) {
                            postRefresh()
                            loadTrip()

                        }


                    }
                    )
                }

            }).attachTo(this@TripHome2Activity)


        }


        // Configures the look and behaviour of the strip once; the tabs themselves are added later
        // by setupTabs.
        binding?.radioGroup?.apply {
            setAutoWidth(true)
            setCheckBg(R.drawable.shape_bg8)
            setUnCheckBg(R.drawable.shape_bg9)
            setCheckTextColor(Color.parseColor(StringDecoder.decrypt("", "")))
            setUnCheckTextColor(Color.parseColor(StringDecoder.decrypt("", "")))
            setCheckTextTypeface(Typeface.DEFAULT_BOLD) // 设置选中字体
            setUnCheckTextTypeface(Typeface.DEFAULT) // 设置非选中字体
            setTextSize(14f) // 设置字体大小
            setTextPaddingLeft(SizeUtils.dp2px(20f))
            setTextPaddingRight(SizeUtils.dp2px(20f))
            setMarginRight(SizeUtils.dp2px(10f)) // 设置item间距
            // Links the strip to the horizontal scroll view so the selected tab can be scrolled
            // into view.
            setBindScrollView(binding?.scrollView) // 绑定横向滚动自动居中:
            setTextGravity(Gravity.CENTER) // 单独设置内容居中
            setOnTabSelectedListener(object : TabRadioGroup.OnTabSelectedListener(){
                override fun onTabSelected(
                    group: RadioGroup,
                    checkedId: Int,
                    radioButton: RadioButton,
                    index: Int
                ) {
                    super.onTabSelected(group, checkedId, radioButton, index)
                    // Both fragments live in one container; all day tabs share helper position 1,
                    // and the day is told apart only by the ScrollEvent.
                    if(index == 0){
                        fragmentHelper?.showFragment(0)//概要
                    }else{
                        viewModel.markLoaded()
                        fragmentHelper?.showFragment(1);
                        // 发送EventBus
                        EventBus.getDefault().post(ScrollEvent(index - 1))
                    }

                }
            })

            commit() // 刷新布局
        }





        // Registers the fragments in order, so showFragment(0) is the overview and showFragment(1)
        // is the day fragment; the container id comes from the binding's frameLayout.
        fragmentHelper = SwitchFragmentHelper(
                supportFragmentManager,
                intOrDefault(binding?.frameLayout?.id)
        )
                .add(TripOverviewFragment::class.java)
                .add(TripDayFragment::class.java)
    }





    companion object {
        /**
         * Starts from the application context through MyApp.startActivityNewTask, so callers need
         * no activity; a null tripId is passed on through stringOrDefault.
         */
        fun launch(tripId: String?) {
            MyApp.startActivityNewTask(
                    Intent(
                            MyApp.getInstance(),
                            TripHome2Activity::class.java
                    ).putExtra(StringDecoder.decrypt("", ""), stringOrDefault(tripId))
            )
        }
    }


    // 发送刷新事件
    private fun postRefresh(){
        // Only broadcasts the event; this screen refreshes itself through its own loadTrip calls.
        EventBus.getDefault().post(RoutePlanner())
    }
    private fun loadTrip(){
        // The trip id comes from a string extra of the launch intent, read again on every reload.
        RetrofitClient.getInstance().service.getTripPlanAddressData(stringOrDefault(intent.getStringExtra(StringDecoder.decrypt("", "")))).enqueue(object :LifecycleAwareCallback<TripDayBean>(){
            override fun onRequestEnd() {
                dismissLoading()
            }

            override fun onError(
                errorCode: Int,
                errorMessage: String?
            ) {
                if(shouldShowError(errorCode)){
                    errorMessage?.let {
                        showMessage(it)
                    }
                }
            }

            override fun onSuccess(bean: DecryptIntercept.ResponseBean<TripDayBean>?) {
                // Setting the LiveData on the main thread triggers the observer in initViews,
                // which rebuilds the tabs.
                viewModel.trip.value = bean?.objResult
            }
        })
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SwitchTabEvent){
        // Converts a zero-based day index to its tab by skipping the overview tab: day 0 selects
        // tab 1.
        binding?.radioGroup?.selectTab(event.indexValue + 1)
    }

    /**
     * Uses the same +1 mapping as SwitchTabEvent, but passes false as the second argument to
     * selectTab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TabCheckEvent) {
        // 直接更新选中，不重建Fragment
        binding?.radioGroup?.selectTab(event.indexValue+ 1, false)

    }

}
