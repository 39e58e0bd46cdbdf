/*
 * Describes one pay price option: period, description, default flag, member price, subscript, tip,
 * title and charging number. All values are nullable strings.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.text.StringDecoder

/**
 * Each JSON key is mapped explicitly with SerializedName, so renaming a property does not change
 * the wire format. The charging number default comes from a StringDecoder call.
 */
@Keep
data class PayPriceBean(
    @SerializedName("day")
    var day: String?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("is_default")
    var isDefault: String?,
    @SerializedName("member_price")
    var memberPrice: String?,
    @SerializedName("subscript")
    var subscript: String?,
    @SerializedName("tip")
    var tip: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("charging_number")
    var chargingNumber: String? = StringDecoder.decrypt("", "")
)
