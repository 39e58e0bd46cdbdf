/*
 * An application-scoped ViewModel holding shared state: the soft keyboard height, splash and
 * payment flags, and the trip being edited along with its days. Only softInputHeight is LiveData;
 * the other fields are plain vars that callers read and write directly. Initialisation is split
 * into three steps that callers run separately. initConfig records privacy consent for the map and
 * location SDKs before SDKInitializer.initialize is called.
 */
package com.belratec.travelerroute.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.user.UserManager
import com.baidu.location.LocationClient
import com.baidu.mapapi.SDKInitializer
import com.belratec.travelerroute.db.TripDayEntity
import com.belratec.travelerroute.db.TripProjectEntity
import com.belratec.travelerroute.http.RetrofitClient

/**
 * 全局 ViewModel：应用级状态与同意隐私政策后的初始化。
 */
class AppViewModel(application: Application) : AndroidViewModel(application) {

    /** 软键盘高度 */
    val softInputHeight = MutableLiveData<Int>()

    /** 热启动开屏是否正在展示 */
    var isSplashShown = false

    /** 是否正在支付 */
    var paying = false

    /** 正在编辑的本地行程 */
    var currentProject: TripProjectEntity? = null

    /** 当前行程的天数据 */
    var days: List<TripDayEntity> = emptyList()

    /** 恢复本地保存的用户与配置 */
    fun initRepository() {
        UserManager.init()
    }

    fun initNetwork() {
        // Only creates the RetrofitClient singleton early, and the returned instance is discarded.
        RetrofitClient.getInstance()
    }

    /** 地图、定位 SDK：用户已同意隐私政策 */
    fun initConfig() {
        SDKInitializer.setAgreePrivacy(getApplication(), true)
        LocationClient.setAgreePrivacy(true)
        SDKInitializer.initialize(getApplication())
    }
}
