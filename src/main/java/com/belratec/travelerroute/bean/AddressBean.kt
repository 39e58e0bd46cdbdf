/*
 * Holds a place's city, search key, coordinates, address, tag and id, built from a Baidu map
 * search suggestion.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.baidu.mapapi.search.sug.SuggestionResult

@Keep
data class AddressBean(
    var city: String,
    var searchKey: String,
    var lat: Double,
    var lng: Double,
    var address: String,
    var tag: String,
    var uid: String,
    var telephone: String? = null,
    var shopHours: String? = null
) {
    companion object {
        fun fromSuggestion(it: SuggestionResult.SuggestionInfo?): AddressBean? {
            // Returns null when the suggestion or any of these text fields is null or empty.
            if (it == null || it.city.isNullOrEmpty() || it.key.isNullOrEmpty() || it.address.isNullOrEmpty() || it.tag.isNullOrEmpty() || it.uid.isNullOrEmpty()) return null
            // A suggestion without a point also yields null; telephone and shop hours stay null.
            it.pt ?: return null
            return AddressBean(it.city, it.key, it.pt.latitude, it.pt.longitude, it.address, it.tag, it.uid)
        }
    }
}
