/*
 * Keeps the parsed day plans in a list that initViews fills once. Every redraw goes through
 * showPlans, which the tab listener and the refresh button both call. showPlans gives the same
 * subset of plans to RouteLineUtil for the map and to the banner, so the map and the carousel show
 * the same days. The map view's lifecycle calls are forwarded from the activity's.
 */
package com.belratec.travelerroute.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.baidu.mapapi.map.LogoPosition
import com.blankj.utilcode.util.BarUtils
import com.belratec.travelerroute.base.BaseActivity
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ActivityMapPreviewBinding
import com.belratec.travelerroute.map.RouteLineUtil
import com.belratec.travelerroute.ui.adapter.TripMapBannerAdapter
import com.belratec.travelerroute.ui.view.TabRadioGroup
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.stringOrDefault
import statusbar.StatusBarUtils
import app.text.StringDecoder

/**
 * 行程全屏地图：TripOverviewFragment.openMap 传入各天计划的 JSON。
 * 地图画出全部路线；标签栏每天一个标签，选中后只画那一天；轮播展示所画路线的地点。
 */
class TripMapActivity : BaseActivity<ActivityMapPreviewBinding>() {

    private val routeLine = RouteLineUtil()
    private val plans = arrayListOf<TripDayBean.PlanAddressData>()
    private val bannerAdapter = TripMapBannerAdapter(arrayListOf())

    override val bindingInflater: (LayoutInflater) -> ActivityMapPreviewBinding
        get() = ActivityMapPreviewBinding::inflate

    override fun initData() {
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT, false)
        (binding?.layoutActionBar?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Offsets the action bar by the status bar height so that it sits below the status
            // bar.
            it.topMargin = BarUtils.getStatusBarHeight()
        }
        binding?.ivBack?.setOnClickListener { finish() }
        // Falls back to -1 when the binding or the group is missing, which showPlans treats as all
        // days.
        binding?.ivRefresh?.setOnClickListener { showPlans(binding?.radioGroup?.position ?: -1) }
        binding?.mapView?.showZoomControls(false)
        binding?.mapView?.setLogoPosition(LogoPosition.logoPostionCenterTop)
    }

    override fun initViews() {
        // If fromJsonList returns null, plans stays empty, so there are no tabs and the banner is
        // empty.
        GsonUtil.fromJsonList(
            intent.getStringExtra(StringDecoder.decode("", "")),
            TripDayBean.PlanAddressData::class.java
        )?.let { plans.addAll(it) }
        binding?.banner?.addBannerLifecycleObserver(this)?.setAdapter(bannerAdapter)
        binding?.radioGroup?.apply {
            setAutoWidth(true)
            setBindScrollView(binding?.scrollView)
            plans.forEach { addTab(TabRadioGroup.Tab(stringOrDefault(it.title))) }
            commit()
            setOnTabSelectedListener(object : TabRadioGroup.OnTabSelectedListener() {
                override fun onTabSelected(group: RadioGroup, checkedId: Int, checkButton: RadioButton, position: Int) {
                    showPlans(position)
                }
            })
        }
        // Starts with every day shown, because -1 is never a valid index.
        showPlans(-1)
    }

    /** 画第 index 天的路线（index 不在范围内时画全部），轮播换成这些计划里有坐标的地点 */
    private fun showPlans(index: Int) {
        // getOrNull turns any out-of-range index into null. For example, with three plans, index 1
        // draws only the second day, while -1 or 3 draws all three.
        val shown = plans.getOrNull(index)?.let { arrayListOf(it) } ?: plans
        routeLine.initRouteLine(binding?.mapView?.map, shown, layoutInflater)
        // Locations lacking either coordinate are dropped from the banner, and a null location
        // list counts as empty.
        binding?.banner?.setDatas(shown.flatMap { plan ->
            plan.locations.orEmpty().filter { !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() }
        })
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onDestroy() {
        // The map view is torn down before the base activity's onDestroy runs.
        binding?.mapView?.onDestroy()
        super.onDestroy()
    }
}
