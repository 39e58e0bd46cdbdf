/*
 * Carries one trip record for Gson, binding JSON keys by SerializedName, snake_case ones such as
 * start_date included; every field is nullable and weather nests a Weather object.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep retains the class under shrinking, as Gson fills it by reflection.
 */
@Keep
data class TripProjectBean(
    @SerializedName("address")
    var address: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("day")
    var day: Int?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("id")
    var id: String?,
    @SerializedName("location_image")
    var locationImage: ArrayList<String>?,
    @SerializedName("people")
    var people: String?,
    @SerializedName("start_date")
    var startDate: String?,
    @SerializedName("time")
    var time: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("weather")
    var weather: Weather?
)
