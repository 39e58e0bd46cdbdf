/*
 * Requests walking and driving routes from Baidu's RoutePlanSearch and hands results back through
 * callbacks. walkingSearch passes all walking route lines inside a RouteHolder, or null on any
 * failure. drivingSearch uses the first and last nodes as endpoints and the middle ones as pass-by
 * points, then flattens the step way-points of the first route into one list. Driving results are
 * cached as JSON in SPUtils under the key built by pointsToString, and a cache hit returns at once
 * with no search. searchSegments chains drivingSearch one segment at a time, collecting each
 * segment's points in order.
 */
package nav.arcore.util

import app.text.StringDecoder
import ck.anm.arcore.base.RouteHolder
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.WalkingRoutePlanOption
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.blankj.utilcode.util.SPUtils
import com.belratec.travelerroute.util.GsonUtil

class RoutePlanSearchUtil {

    /**
     * Holds only the most recent search instance; each call replaces it.
     */
    private var search : RoutePlanSearch? = null

    fun walkingSearch(sLat : Double, sLng : Double, eLat : Double, eLng : Double, callback : (RouteHolder?) -> Unit){
        search = RoutePlanSearch.newInstance().apply {
            setOnGetRoutePlanResultListener(object : RoutePlanCallback(){
                override fun onWalkingResult(result: WalkingRouteResult?) {
                    val routeLines = result?.routeLines
                    // A null result also fails this check, because its error is null and not
                    // NO_ERROR, so the callback gets null.
                    if (result?.error != SearchResult.ERRORNO.NO_ERROR || routeLines == null || routeLines.isEmpty()){
                        callback(null)
                    }else {
                        RouteHolder().apply {
                            this.walkingRoutes = ArrayList(routeLines)
                            callback(this)
                        }
                    }
                    // Each search instance is destroyed after its one result is delivered.
                    this@apply.destroy()
                }
            })
            walkingSearch(WalkingRoutePlanOption().from(PlanNode.withLocation(LatLng(sLat, sLng))).to(PlanNode.withLocation(LatLng(eLat, eLng))))
        }
    }

    fun drivingSearch(points: ArrayList<PlanNode>?, success: (ArrayList<LatLng>) -> Unit, error: (() -> Unit)? = null){
        // With fewer than two nodes neither success nor error is called.
        if (points == null || points.isEmpty() || points.size < 2){
            return
        }
        val key = pointsToString(points)
        val cache = readCachedPoints(key)
        // A cache hit calls success synchronously, before any search is created.
        if (cache != null && cache.isNotEmpty()){
            success(cache)
            return
        }
        search = RoutePlanSearch.newInstance().apply {
            setOnGetRoutePlanResultListener(object : RoutePlanCallback(){
                override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
                    val routeLines = result?.routeLines
                    // The error callback is optional, so without it a failed search reports
                    // nothing.
                    if (result?.error != SearchResult.ERRORNO.NO_ERROR || routeLines == null || routeLines.isEmpty()){
                        error?.invoke()
                    }else {
                        ArrayList<LatLng>().apply {
                            // Only the first returned route line is used.
                            val steps = routeLines.first().allStep
                            steps.forEach { step -> addAll(step.wayPoints) }
                            writeCachedPoints(pointsToString(points), this)
                            success(this)
                        }
                    }
                    this@apply.destroy()
                }
            })
            val driver = DrivingRoutePlanOption().apply {
                from(points.first())
                to(points.last())
                // The range excludes the first and last nodes: with 4 nodes it holds indices 1 and
                // 2, and with 2 nodes it is empty, so passBy is skipped.
                val pass = points.subList(1, points.lastIndex)
                if (pass.isNotEmpty()){
                    passBy(pass)
                }
            }
            drivingSearch(driver)
        }
    }

    /**
     * Recurses through the success callback, carrying the next index and the accumulated result
     * list, starting at 0 with a new list.
     */
    fun searchSegments(pointList : ArrayList<ArrayList<PlanNode>>?, success: (ArrayList<ArrayList<LatLng>>) -> Unit, error: (() -> Unit)? = null, index : Int = 0, result : ArrayList<ArrayList<LatLng>> = ArrayList()){
        if (pointList == null || pointList.isEmpty()){ return }
        // With 3 segments, the third success calls back with index 3, so success receives all
        // three point lists.
        if (index >= pointList.size) {
            success(result)
            return
        }
        // A failing segment stops the chain and calls error, and the points gathered so far are
        // never delivered.
        drivingSearch(pointList[index], success = {
            result.add(it)
            searchSegments(pointList, success, error,index + 1, result)
        }, error = { error?.invoke() })
    }

    /**
     * The key has one line per node holding latitude, a separator and longitude, so the same nodes
     * in the same order always give the same key.
     */
    fun pointsToString(list : ArrayList<PlanNode>?) : String? {
        if (list == null || list.isEmpty()){
            return null
        }
        val builder = StringBuilder()
        list.forEachIndexed { index, planNode ->
            builder.append(planNode.location.latitude).append(StringDecoder.decrypt("", "")).append(planNode.location.longitude).append("\n")
        }
        return builder.toString()
    }

    companion object {
        // Route points are cached under the serialized node list
        private fun readCachedPoints(key: String?): ArrayList<LatLng>? =
            with(SPUtils.getInstance(StringDecoder.decrypt("", ""))) {
                // A null key means no cache lookup, and an empty stored list is turned into null
                // by takeIf.
                if (key == null) return null
                GsonUtil.fromJsonList(getString(key), LatLng::class.java)?.let { ArrayList(it) }
            }?.takeIf { it.isNotEmpty() }

        private fun writeCachedPoints(key: String?, value: ArrayList<LatLng>) =
            with(SPUtils.getInstance(StringDecoder.decrypt("", ""))) {
                // A null key skips the write.
                if (key == null) return@with
                put(key, GsonUtil.toJson(value))
            }
    }
}
