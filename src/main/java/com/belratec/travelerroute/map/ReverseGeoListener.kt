/*
 * Subclasses override onGetReverseGeoCodeResult to receive results; this base class ignores them.
 */
package com.belratec.travelerroute.map

import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult

/**
 * 逆地理编码结果监听的空实现，按需重写
 */
open class ReverseGeoListener : OnGetGeoCoderResultListener {
    override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {}
}
