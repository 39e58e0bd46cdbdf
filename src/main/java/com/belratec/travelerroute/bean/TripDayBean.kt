/*
 * Models one trip day as Gson-mapped data: a day holds plan address entries, and each entry holds
 * locations. Every property is a nullable var, so JSON keys that are absent stay null. A Location
 * can push part of its data to the server through operateTripItem, passing each string through
 * stringOrDefault and its image list through GsonUtil.toJson.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.util.GsonUtil
import com.belratec.travelerroute.util.stringOrDefault
import java.util.ArrayList

/**
 * The SerializedName annotations map the JSON's snake_case keys, such as start_date, onto
 * camelCase properties.
 */
@Keep
data class TripDayBean(
        @SerializedName("day")
        var day: Int?,
        @SerializedName("desc")
        var desc: String?,
        @SerializedName("id")
        var id: String?,
        @SerializedName("planAddressData")
        var planAddressData: ArrayList<PlanAddressData?>?,
        @SerializedName("start_date")
        var startDate: Long?,
        @SerializedName("time")
        var time: String?,
        @SerializedName("title")
        var title: String?
) {
    /**
     * Carries its own day and trip_id values alongside its list of locations.
     */
    @Keep
    data class PlanAddressData(
            @SerializedName("city")
            var city: String?,@SerializedName("day")
            var day: Int?,
            @SerializedName("desc")
            var desc: String?,
            @SerializedName("id")
            var id: String?,
            @SerializedName("locations")
            var locations: ArrayList<Location>?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("trip_id")
            var tripId: String?,
            @SerializedName("type")
            var type: String?
    )

    /**
     * Every parameter defaults to null, so Location() can be built empty and filled field by
     * field. Data-class equality compares all 22 properties.
     */
    @Keep
    data class Location(
            @SerializedName("address")
            var address: String? = null,
            @SerializedName("city")
            var city: String? = null,
            @SerializedName("cover")
            var cover: String? = null,
            @SerializedName("create_time")
            var createTime: String? = null,
            @SerializedName("desc")
            var desc: String? = null,
            @SerializedName("id")
            var id: String? = null,
            @SerializedName("introduce")
            var introduce: String? = null,
            @SerializedName("is_generate_scenic_spot")
            var isGenerateScenicSpot: String? = null,
            @SerializedName("latitude")
            var latitude: String? = null,
            @SerializedName("location_image")
            var locationImage: ArrayList<String?>? = null,
            @SerializedName("longitude")
            var longitude: String? = null,
            @SerializedName("outbound_trip")
            var outboundTrip: String? = null,
            @SerializedName("return_journey")
            var returnJourney: String? = null,
            @SerializedName("sort")
            var sort: Int? = null,
            @SerializedName("time")
            var time: String? = null,
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("travel_mode")
            var travelMode: String? = null,
            @SerializedName("trip_id")
            var tripId: String? = null,
            @SerializedName("trip_plan_id")
            var tripPlanId: String? = null,
            @SerializedName("type")
            var type: String? = null,
            @SerializedName("subscript")
            var subscript: String? = null,
            @SerializedName("subscript_type")
            var subscript_type: String? = null
    ) {
        // Sends this location's editable fields to the server; images go as JSON
        fun updateToCloud(callback: LifecycleAwareCallback<Any>){
            // Inside run, this is the service, so the location's own fields must be reached
            // through this@Location.
            RetrofitClient.getInstance().service.run {
                // Arguments are positional and must match operateTripItem's parameter order. Only
                // 11 of the 22 fields are sent; city, cover, sort and the rest are not. The call
                // is enqueued asynchronously, and its result goes to callback.
                operateTripItem(stringOrDefault(this@Location.id),
                        stringOrDefault(this@Location.tripId),
                        stringOrDefault(this@Location.tripPlanId),
                        stringOrDefault(this@Location.title),
                        stringOrDefault(this@Location.address),
                        stringOrDefault(this@Location.desc),
                        stringOrDefault(this@Location.time),
                        GsonUtil.toJson(this@Location.locationImage),
                        stringOrDefault(this@Location.longitude),
                        stringOrDefault(this@Location.latitude),
                        stringOrDefault(this@Location.travelMode)
                ).enqueue(callback)
            }

        }
    }

    /**
     * Falls back to title when desc is null or empty, and title may itself be null. For example,
     * desc "" with title "Day 1" returns "Day 1".
     */
    fun getDescOrTitle(): String? {
        // Comparing with true is needed because desc?.isNotEmpty() is a Boolean? that is null for
        // a null desc. A whitespace-only desc counts as non-empty.
        if (desc?.isNotEmpty() == true) {
            // Returns desc as it is, without trimming.
            return desc
        } else
            return title
    }
}
