/*
 * Keeps map markers from drawing on top of each other by showing or hiding each one by its screen
 * distance to the others. Markers are added hidden, and each add schedules a recompute 100 ms
 * later; a change of zoom level schedules one as well. The recompute runs on a background pool and
 * walks the shared marker list in order, showing a marker only when no other visible marker lies
 * within the 20 dp box around it.
 */
package com.belratec.travelerroute.util

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.blankj.utilcode.util.ThreadUtils
import com.belratec.travelerroute.map.MapStatusChangeListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 地图标记碰撞处理：
 * 屏幕坐标x、y相差都小于阈值的标记视为重叠，
 * 重叠时根据对方的显示状态隐藏
 */
class CollisionStrategyHandler(private val baiduMap: BaiduMap?) {
    private val horizontalThreshold = dpToPx(20f) // 水平距离阈值（经验值）
    private val verticalThreshold = dpToPx(20f)
    /**
     * A copy-on-write list lets the background refresh iterate while addMarker or clear change the
     * list from another thread.
     */
    private val markers = CopyOnWriteArrayList<Marker>()

    /**
     * Holds the last zoom seen, so that plain pans and rotations do not trigger a refresh.
     */
    private var lastZoom = -1f

    init {
        baiduMap?.setOnMapStatusChangeListener(object : MapStatusChangeListener() {
            override fun onMapStatusChange(mapStatus: MapStatus?) {
                val currentZoom = floatOrDefault(mapStatus?.zoom)
                // 仅缩放级别变化时触发
                if (lastZoom != currentZoom) {
                    lastZoom = currentZoom
                    scheduleRefresh()
                }
            }
        })
    }

    /**
     * A null map, null options or a non-Marker overlay returns before anything is stored or
     * scheduled.
     */
    fun addMarker(markerOptions: MarkerOptions?) {
        markers.add(
            baiduMap?.addOverlay(markerOptions?.visible(false)) as? Marker
                ?: return
        )
        TimerUtil.schedule("", 100L, {
            scheduleRefresh()
        })

    }

    private fun isOverlapping(m1: Marker, m2: Marker): Boolean {
        // 坐标点转换为屏幕坐标
        baiduMap ?: return false

        val pt1 = baiduMap.projection.toScreenLocation(m1.position)
        val pt2 = baiduMap.projection.toScreenLocation(m2.position)
        // Both axes must be close. For example, 10 px apart horizontally but 50 px vertically is
        // not an overlap.
        return Math.abs(pt1.x - pt2.x) < horizontalThreshold && Math.abs(pt1.y - pt2.y) < verticalThreshold
    }

    private fun scheduleRefresh() {
        ThreadUtils.getCachedPool().execute {
            // findLast only accepts visible markers, so a match hides this marker. With markers A
            // then B both hidden and close, A finds no visible match and is shown, then B finds A
            // visible and is hidden.
            markers.forEach { marker ->
                val overlapping = markers
                    .findLast { other ->
                        marker != other && isOverlapping(marker, other) && other.isVisible
                    } // overlapping 是有可能出现抖动的
                if (overlapping != null) {
                    // 取反，如果对方是显示的就隐藏。注意震动问题
                    marker.isVisible = !overlapping.isVisible
                } else {
                    marker.isVisible = true
                }
            }
        }
    }

    fun clear() {
        // Removes the markers from the map using a snapshot of the list before the list itself is
        // emptied.
        baiduMap?.removeOverLays(ArrayList<Overlay>(markers))
        markers.clear()
    }
}
