package com.belratec.travelerroute.map

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions

/** A group of overlays drawn on one map: subclasses give the options, the layer adds and removes them together. */
abstract class OverlayLayer(protected val map: BaiduMap?) {

    private val overlays = arrayListOf<Overlay>()

    abstract fun getOverlayOptions(): List<OverlayOptions>

    open fun zoomToFit() {}

    fun addToMap() {
        map ?: return
        removeFromMap()
        getOverlayOptions().forEach { options ->
            map.addOverlay(options)?.let { overlays.add(it) }
        }
    }

    fun removeFromMap() {
        overlays.forEach { it.remove() }
        overlays.clear()
    }
}
