/*
 * Draws a trip's plan on a Baidu map: route lines for entries with several locations, and numbered
 * point markers when no entry has a route. initRouteLine clears earlier drawings, gathers
 * coordinates from entries of one type, and groups them into per-entry PlanNode lists for
 * RoutePlanSearchUtil. When the search returns, its callback fills the shared RouteLineOverlay,
 * zooms to all points and pins a distance marker at the end of each route. Every marker goes into
 * the overlays list so the next call can remove it.
 */
package com.belratec.travelerroute.map

import app.text.StringDecoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.search.route.PlanNode
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.belratec.travelerroute.R
import com.belratec.travelerroute.bean.TripDayBean
import com.belratec.travelerroute.databinding.ViewMarker1Binding
import com.belratec.travelerroute.databinding.ViewMarker2Binding
import com.belratec.travelerroute.util.doubleOrDefault
import com.belratec.travelerroute.util.intOrDefault
import nav.arcore.util.RoutePlanSearchUtil
import routing.CoordUtil

class RouteLineUtil {
    /**
     * Built once, on the first call that receives a non-null map, and reused after that;
     * clearOverlays empties it between calls.
     */
    private var routeLine: RouteLineOverlay? = null
    /**
     * Holds each marker added through addMarker so clearOverlays can remove them; the route line
     * is cleared separately through routeLine.
     */
    private val overlays = arrayListOf<Overlay>()

    /**
     * Fits the camera to every given point with 100dp of padding on all four sides; a null map
     * makes this a no-op.
     */
    private fun zoomToBounds(map: BaiduMap?, latLngs: ArrayList<LatLng>) {
        map ?: return
        val builder = LatLngBounds.Builder()
        builder.include(latLngs)
        map.animateMapStatus(
            MapStatusUpdateFactory.newLatLngBounds(
                builder.build(),
                SizeUtils.dp2px(100F),
                SizeUtils.dp2px(100F),
                SizeUtils.dp2px(100F),
                SizeUtils.dp2px(100F)
            )
        )
    }

    private fun addViewMarker(
        map: BaiduMap?,
        view: View,
        pos: LatLng,
        offsetY: Int = 0,
        extraInfo: Bundle = Bundle()
    ) {
        val descriptor = BitmapDescriptorFactory.fromView(view)
        addMarker(map, descriptor, pos, offsetY, extraInfo)
    }

    /**
     * Only an overlay the map actually returns is tracked, so a null map adds nothing and leaves
     * the list as it was.
     */
    private fun addMarker(
        map: BaiduMap?,
        descriptor: BitmapDescriptor,
        pos: LatLng,
        offsetY: Int = 0,
        extraInfo: Bundle = Bundle()
    ) {
        val overlay = map?.addOverlay(
            MarkerOptions()
                .position(pos)
                .icon(descriptor)
                .yOffset(offsetY)
                .extraInfo(extraInfo)
        )
        overlay?.let {
            overlays.add(it)
        }
    }

    /**
     * Must run before new drawing, or markers and the line from the previous plan would stay on
     * the map.
     */
    private fun clearOverlays() {
        routeLine?.clear()
        overlays.forEach {
            it.remove()
        }
        overlays.clear()
    }

    fun initRouteLine(
        baiduMap: BaiduMap?,
        planAddressDataList: ArrayList<TripDayBean.PlanAddressData>,
        layoutInflater: LayoutInflater
    ) {
        // When both routeLine and baiduMap are null, the method returns right after this clear and
        // draws nothing.
        clearOverlays()
        if (routeLine == null) {
            routeLine = RouteLineOverlay(baiduMap ?: return)
        }
        val planNodeList = arrayListOf<ArrayList<PlanNode>>()
        val allLatLng = arrayListOf<LatLng>()
        planAddressDataList.forEach {
            // Entries of any other type are skipped here and in both later passes.
            if (it.type != StringDecoder.decrypt("", "")) {
                return@forEach
            }
            //存储当前对象移动点
            it.locations?.forEach { loc ->
                loc.latitude?.toDoubleOrNull()?.let { lat ->
                    loc.longitude?.toDoubleOrNull()?.let { lng ->
                        val ll = LatLng(lat, lng)
                        // Points with a zero latitude or longitude are left out of the bounds used
                        // for zooming.
                        if (ll.latitude != 0.0 && ll.longitude != 0.0) {
                            allLatLng.add(ll)
                        }
                    }
                }
            }
            //只有点多于一个才绘制路线
            if (!(intOrDefault(it.locations?.size) > 1)) {
                return@forEach
            }
            val planNodes = arrayListOf<PlanNode>()
            it.locations?.forEach { loc ->
                loc.latitude?.toDoubleOrNull()?.let { lat ->
                    loc.longitude?.toDoubleOrNull()?.let { lng ->
                        val ll = LatLng(lat, lng)
                        // This return only skips the current location; the rest of the entry's
                        // locations are still turned into nodes.
                        if (ll.latitude == 0.0 || ll.longitude == 0.0) {
                            return@forEach
                        }
                        planNodes.add(PlanNode.withLocation(ll))
                    }
                }
            }
            planNodeList.add(planNodes)
        }
        //没有路线就直接添加点marker
        if (planNodeList.isEmpty() && allLatLng.isNotEmpty()) {
            // A single binding is reused: each marker gets its own bitmap from the view's current
            // text.
            val binding = ViewMarker2Binding.inflate(layoutInflater)
            var index = 0
            planAddressDataList.forEach {
                if (it.type != StringDecoder.decrypt("", "")) {
                    return@forEach
                }
                it.locations?.forEach { loc ->
                    if (loc.latitude.isNullOrEmpty() || loc.longitude.isNullOrEmpty()) {
                        return@forEach
                    }
                    // Numbering runs across all matching entries and counts only locations with
                    // non-empty coordinate strings, so the third such location shows "3".
                    binding.tvIndex.text = "${++index}"
                    binding.tvName.text = loc.title
                    val ll = LatLng(
                        doubleOrDefault(loc.latitude?.toDoubleOrNull()),
                        doubleOrDefault(loc.longitude?.toDoubleOrNull())
                    )
                    addViewMarker(baiduMap, binding.root, ll)
                }
            }
            if (allLatLng.isNotEmpty()) {
                ThreadUtils.runOnUiThreadDelayed({
                    zoomToBounds(baiduMap, allLatLng)
                }, 200)
            }
        }

        // Runs even when the empty-route branch above has already drawn point markers.
        RoutePlanSearchUtil().searchSegments(planNodeList, { list ->
            routeLine?.setRoutePoints(list)
            routeLine?.show()

            if (allLatLng.isNotEmpty()) {
                ThreadUtils.runOnUiThreadDelayed({
                    baiduMap?.let { map ->
                        val builder = LatLngBounds.Builder()
                        builder.include(allLatLng)
                        // For route results the padding is asymmetric: the second and fourth
                        // arguments are 300dp and the other two are 50dp.
                        map.animateMapStatus(
                            MapStatusUpdateFactory.newLatLngBounds(
                                builder.build(),
                                SizeUtils.dp2px(50F),
                                SizeUtils.dp2px(300F),
                                SizeUtils.dp2px(50F),
                                SizeUtils.dp2px(300F)
                            )
                        )
                    }
                }, 200)
            }

            val binding = ViewMarker1Binding.inflate(layoutInflater)
            var colorIndex = 0
            // index is the position in the full planAddressDataList, so entries of other types
            // still advance it.
            planAddressDataList.forEachIndexed { index, it ->
                if (it.type == StringDecoder.decrypt("", "") && intOrDefault(it.locations?.size) > 1) {
                    // Unlike planNodes, these points keep zero coordinates, and they feed both the
                    // distance and the marker position.
                    val extendedPoints = arrayListOf<LatLng>()
                    it.locations?.forEach { loc ->
                        loc.latitude?.toDoubleOrNull()?.let { lat ->
                            loc.longitude?.toDoubleOrNull()?.let { lng ->
                                val ll = LatLng(lat, lng)
                                extendedPoints.add(ll)
                            }
                        }
                    }
                    // The total is truncated to a whole number before formatting, so 1234.9
                    // becomes 1234.
                    val distance = DistanceUtil2.getTotalDistance(extendedPoints).toLong()
                    binding.tvDistance.text = CoordUtil.formatDistance(distance.toFloat())
                    binding.tvName.text = it.title
                    binding.root.setBackgroundResource(
                        markerBackgrounds[colorIndex++ % markerBackgrounds.size]
                    )
                    val b = Bundle()
                    b.putString(StringDecoder.decrypt("", ""), StringDecoder.decrypt("", ""))
                    // Stores this entry's list position in the marker's extra info, so the marker
                    // can be linked back to its entry in planAddressDataList.
                    b.putInt(StringDecoder.decrypt("", ""), index)
                    val descriptor = BitmapDescriptorFactory.fromView(binding.root)
                    // A route whose coordinates all fail to parse gets no marker, but it still
                    // uses up a background color.
                    if (extendedPoints.isNotEmpty()) {
                        addMarker(
                            baiduMap, descriptor, extendedPoints.last(),
                            SizeUtils.dp2px(16F), b
                        )
                    }
                }
            }
        })
    }

    /**
     * The order here sets the color sequence for route markers. It does not follow the drawable
     * numbering.
     */
    private val markerBackgrounds = arrayListOf(
        R.drawable.shape_marker_bg1,
        R.drawable.shape_marker_bg4,
        R.drawable.shape_marker_bg5,
        R.drawable.shape_marker_bg2,
        R.drawable.shape_marker_bg6,
        R.drawable.shape_marker_bg7,
        R.drawable.shape_marker_bg8,
        R.drawable.shape_marker_bg9,
        R.drawable.shape_marker_bg10,
        R.drawable.shape_marker_bg3,
    )

}
