/*
 * Gson model of one scenic spot's details: title, coordinates as strings, image URLs, instruction
 * text and a share URL. A nested Data item holds an icon, a title and detail lines. Every field is
 * nullable, so absent JSON keys leave nulls.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScenicDetailsBean(
    @SerializedName("title")
    var title: String?,
    @SerializedName("latitude")
    var latitude: String?,
    @SerializedName("longitude")
    var longitude: String?,
    @SerializedName("imageList")
    var imageList: ArrayList<String>?,
    @SerializedName("instruction_content")
    var instruction_content: String?,
    @SerializedName("shareUrl")
    var shareUrl: String?
) {
    @Keep
    data class Data(
        @SerializedName("iconUrl")
        var iconUrl: String?,
        @SerializedName("title")
        var title: String?,
        @SerializedName("details")
        var details: List<String>?
    )
}
