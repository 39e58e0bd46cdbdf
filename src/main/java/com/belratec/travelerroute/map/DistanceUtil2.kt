/*
 * Sums the distances between consecutive LatLng points to measure a path's length.
 */
package com.belratec.travelerroute.map

import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil

object DistanceUtil2 {

    /**
     * 计算指定的经纬度点列表的总距离
     */
    fun getTotalDistance(list: List<LatLng>?): Double {
        // Fewer than two points form no segment, so the length is zero.
        if(list == null || list.size < 2) {
            return 0.0
        }
        var result = 0.0
        for(i in 1 until list.size) {
            result += DistanceUtil.getDistance(list[i], list[i - 1])
        }
        return result
    }

}
