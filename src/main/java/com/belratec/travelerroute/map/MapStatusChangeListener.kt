/*
 * Subclasses override just the callbacks they need. Every other map status event, including the
 * start callback with a reason code, is ignored.
 */
package com.belratec.travelerroute.map

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus

/**
 * 地图状态变化监听的空实现，按需重写其中的方法
 */
open class MapStatusChangeListener : BaiduMap.OnMapStatusChangeListener {
    override fun onMapStatusChangeStart(mapStatus: MapStatus?) {}

    override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {}

    override fun onMapStatusChange(mapStatus: MapStatus?) {}

    override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {}
}
