/*
 * Holds a login response read by Gson: an Int code and msg, plus an optional LoginBean nested
 * under verify_data.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewLoginBean (


    @SerializedName("verify_data"              )
    var verify_data: LoginBean? = null,


    @SerializedName("code"            )
    var code           : Int?,


    @SerializedName("msg"              )
    var msg      : Int?
)
