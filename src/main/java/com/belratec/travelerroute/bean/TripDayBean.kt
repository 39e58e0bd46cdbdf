package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.belratec.travelerroute.http.LifecycleAwareCallback
import com.belratec.travelerroute.http.RetrofitClient
import com.belratec.travelerroute.util.ConvertUtil
import com.belratec.travelerroute.util.GsonUtil
import java.util.ArrayList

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
            var locations: ArrayList<Location?>?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("trip_id")
            var tripId: String?,
            @SerializedName("type")
            var type: String?
    )

    @Keep
    data class Location(
            @SerializedName("address")
            var address: String?,
            @SerializedName("city")
            var city: String?,
            @SerializedName("cover")
            var cover: String?,
            @SerializedName("create_time")
            var createTime: String?,
            @SerializedName("desc")
            var desc: String?,
            @SerializedName("id")
            var id: String?,
            @SerializedName("introduce")
            var introduce: String?,
            @SerializedName("is_generate_scenic_spot")
            var isGenerateScenicSpot: String?,
            @SerializedName("latitude")
            var latitude: String?,
            @SerializedName("location_image")
            var locationImage: ArrayList<String?>?,
            @SerializedName("longitude")
            var longitude: String?,
            @SerializedName("outbound_trip")
            var outboundTrip: String?,
            @SerializedName("return_journey")
            var returnJourney: String?,
            @SerializedName("sort")
            var sort: Int?,
            @SerializedName("time")
            var time: String?,
            @SerializedName("title")
            var title: String?,
            @SerializedName("travel_mode")
            var travelMode: String?,
            @SerializedName("trip_id")
            var tripId: String?,
            @SerializedName("trip_plan_id")
            var tripPlanId: String?,
            @SerializedName("type")
            var type: String?,
            @SerializedName("subscript")
            var subscript: String?,
            @SerializedName("subscript_type")
            var subscript_type: String?
    ) {
        // Sends this location's editable fields to the server; images go as JSON
        fun updateToCloud(callback: LifecycleAwareCallback<Any?>){
            RetrofitClient.instance.service.run {
                updateLocation(ConvertUtil.stringOrDefault(this@Location.id),
                        ConvertUtil.stringOrDefault(this@Location.tripId),
                        ConvertUtil.stringOrDefault(this@Location.tripPlanId),
                        ConvertUtil.stringOrDefault(this@Location.title),
                        ConvertUtil.stringOrDefault(this@Location.address),
                        ConvertUtil.stringOrDefault(this@Location.desc),
                        ConvertUtil.stringOrDefault(this@Location.time),
                        GsonUtil.toJson(this@Location.locationImage),
                        ConvertUtil.stringOrDefault(this@Location.longitude),
                        ConvertUtil.stringOrDefault(this@Location.latitude),
                        ConvertUtil.stringOrDefault(this@Location.travelMode)
                ).enqueue(callback)
            }

        }
    }

    fun getDescOrTitle(): String? {
        if (desc?.isNotEmpty() == true) {
            return desc
        } else
            return title
    }
}
