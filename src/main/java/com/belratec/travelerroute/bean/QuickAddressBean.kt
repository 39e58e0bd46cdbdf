/*
 * Holds one quick address entry from JSON: administration, city, description, location, province
 * and coordinates, all nullable strings.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as strings, so callers must parse them and handle null or
 * malformed values.
 */
@Keep
data class QuickAddressBean(
    @SerializedName("administration")
    var administration: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("latitude")
    var latitude: String?,
    @SerializedName("location")
    var location: String?,
    @SerializedName("longitude")
    var longitude: String?,
    @SerializedName("province")
    var province: String?
)
