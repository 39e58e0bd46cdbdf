/*
 * Draws one or more routes on a Baidu map as thick, textured polylines and moves the camera to
 * frame them. Callers store point lists through setRoute or setRoutePoints. getOverlayOptions
 * turns each list into one polyline, and zoomToFit animates the map to the bounds of every point
 * across all lists. Both read the shared routePoints field, so points must be set before either
 * call has anything to show.
 */
package com.belratec.travelerroute.map

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.blankj.utilcode.util.SizeUtils
import com.belratec.travelerroute.R
import app.maproute.BaseRouteOverlay

class RouteLineOverlay(map: BaiduMap) : BaseRouteOverlay(map) {

    /**
     * Each inner list is one route, drawn as its own polyline; the field stays null until set.
     */
    private var routePoints: ArrayList<ArrayList<LatLng>>? = null
    private val routeIcons = arrayListOf(
        R.mipmap.route_line_icon1,
        R.mipmap.route_line_icon4,
        R.mipmap.route_line_icon5,
        R.mipmap.route_line_icon2,
        R.mipmap.route_line_icon6,
        R.mipmap.route_line_icon7,
        R.mipmap.route_line_icon8,
        R.mipmap.route_line_icon9,
        R.mipmap.route_line_icon10,
        R.mipmap.route_line_icon3
    )

    override fun getOverlayOptions(): List<OverlayOptions> {
        return mutableListOf<OverlayOptions>().apply {
            // Leaving apply early returns an empty list, so nothing is drawn for null or empty
            // input.
            if(routePoints.isNullOrEmpty()) {
                return@apply
            }
            // A lone route always uses route_line_icon10; otherwise textures cycle through
            // routeIcons by index, so with 12 routes the eleventh (i = 10) reuses the first icon.
            routePoints?.forEachIndexed { i, list ->
                add(
                    PolylineOptions()
                        .points(list)
                        .width(16)
                        .customTexture(
                            BitmapDescriptorFactory.fromResource(
                                if(routePoints?.size == 1)
                                    R.mipmap.route_line_icon10
                                else
                                    routeIcons[i % routeIcons.size]
                            )
                        )
                        .bloomAlpha(80)
                        .isGeodesic(false)
                        .isGradient(false)
                        .keepScale(true)
                        .zIndex(0)
                )
            }
        }
    }

    override fun zoomToFit() {
        map?.apply {
            animateMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(
                    LatLngBounds.Builder()
                        .include(
                            mutableListOf<LatLng>().apply {
                                // Points from all routes are merged so that the bounds cover every
                                // route at once.
                                routePoints?.forEach { addAll(it) }
                            }
                        )
                        .build(),
                    SizeUtils.dp2px(50f),
                    SizeUtils.dp2px(200f),
                    SizeUtils.dp2px(50f),
                    SizeUtils.dp2px(200f)
                )
            )
        }
    }

    override fun onMarkerClick(marker: Marker?) = false

    override fun onPolylineClick(polyline: Polyline?) = false

    /**
     * Wrapping a single route makes getOverlayOptions give it the single-route texture.
     */
    fun setRoute(route: ArrayList<LatLng>) {
        setRoutePoints(arrayListOf(route))
    }

    fun setRoutePoints(routePoints: ArrayList<ArrayList<LatLng>>) {
        this.routePoints = routePoints
    }

}
