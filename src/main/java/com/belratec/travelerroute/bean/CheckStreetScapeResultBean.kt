/*
 * Gson maps the JSON http_url field here; it may be null.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckStreetScapeResultBean(
    @SerializedName("http_url")
    var httpUrl: String?
)
