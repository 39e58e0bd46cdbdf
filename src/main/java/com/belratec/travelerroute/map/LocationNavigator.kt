/*
 * Starts AR walking navigation from the device's current position to a destination given as text
 * coordinates. requestLocation asks for permissions first, and only on success calls
 * startLocating. startLocating reports a status string through onResult, requests a location fix,
 * plans a walking route from that fix to the parsed destination, and launches the AR walking
 * screen with the route. hideLoading is called when the location is unavailable or when the route
 * search returns, whichever path is taken.
 */
package com.belratec.travelerroute.map

import android.content.Context
import app.text.StringDecoder
import app.user.UserManager
import ck.anm.arcore.base.ArWalkNavActivity
import nav.arcore.util.RoutePlanSearchUtil
import com.baidu.location.BDLocation
import com.belratec.travelerroute.util.doubleOrDefault
import com.belratec.travelerroute.util.LocationHelper
import com.belratec.travelerroute.util.PermissionPopupHelper
import com.belratec.travelerroute.util.ToastUtils2

class LocationNavigator {
    fun requestLocation(
        destLat: String,
        destLng: String,
        context: Context,
        onResult: (String) -> Unit,
        hideLoading: () -> Unit
    ) {
        PermissionPopupHelper.requestPermissionsWithCallback(context, object : PermissionPopupHelper.Callback() {
            override fun onSuccess() {
                // Only onSuccess is overridden, so this class starts no locating and calls no
                // hideLoading when permission is not granted.
                startLocating(destLat,destLng, context, onResult, hideLoading)
            }
        })
    }

    fun startLocating(
        destLat: String?,
        destLng: String?,
        context: Context,
        onResult: (String) -> Unit,
        hideLoading: () -> Unit
    ) {
        onResult(StringDecoder.decode("", ""))
        val locationHelper = LocationHelper(context, object : LocationHelper.LocationCallback() {
            override fun onLocationUnavailable() {
                super.onLocationUnavailable()
                ToastUtils2.show(StringDecoder.decode("", ""))
                hideLoading()
            }

            override fun onLocationReceived(location: BDLocation) {
                val search = RoutePlanSearchUtil()
                // A destination string that is null or not numeric reaches doubleOrDefault as
                // null.
                search.walkingSearch(location.latitude, location.longitude,
                    doubleOrDefault(destLat?.toDoubleOrNull()),
                    doubleOrDefault(destLng?.toDoubleOrNull())) { routeResult ->
                    hideLoading()
                    // hideLoading has already run, so the loading state clears for both a found
                    // route and a null result.
                    if (routeResult != null) {
                        ArWalkNavActivity.launch(context, routeResult)
                        UserManager.fetchWithCallback(null)
                    } else {
                        ToastUtils2.show(StringDecoder.decode("", ""))
                    }
                }
            }
        })
        locationHelper.requestLocation()
    }
}
