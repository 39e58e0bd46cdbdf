/*
 * Holds a day's weather for Gson, mapping icon_url to iconUrl; all four fields are nullable
 * strings, temperature included.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Weather(
    @SerializedName("date")
    var date: String?,
    @SerializedName("dayweather")
    var dayweather: String?,
    @SerializedName("icon_url")
    var iconUrl: String?,
    @SerializedName("temperature")
    var temperature: String?
)
