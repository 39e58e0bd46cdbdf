/*
 * Gson fills these login fields from the matching snake_case JSON keys; each is nullable, so a
 * missing key leaves null.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginBean(
    @SerializedName("is_vip")
    var is_vip: Int?,
    @SerializedName("is_ar_unlock")
    var is_ar_unlock: Int?,
    @SerializedName("vip_expire_time")
    var vip_expire_time: String?,
    @SerializedName("verify_login")
    var verify_login: String?
)
