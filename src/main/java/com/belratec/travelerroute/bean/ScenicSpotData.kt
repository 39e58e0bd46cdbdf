/*
 * Gson model of one scenic spot in a list: id, title, image URL, coordinates and a VR flag, all
 * nullable strings.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScenicSpotData(
    @SerializedName("id")
    var id: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("imageUrl")
    var imageUrl: String?,
    @SerializedName("latitude")
    var latitude: String?,
    @SerializedName("longitude")
    var longitude: String?,
    @SerializedName("is_vr")
    var is_vr: String?
)
