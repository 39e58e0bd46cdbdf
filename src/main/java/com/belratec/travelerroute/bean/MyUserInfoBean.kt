/*
 * Describes a user account record that Gson reads from JSON, with one nullable String property for
 * each key named in its @SerializedName. Flags, counts and times such as is_vip, free_num and
 * last_login_time also arrive as text, so callers must parse or compare them as strings.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyUserInfoBean (

    @SerializedName("channel"           )
    var channel           : String?,

    @SerializedName("device"            )
    var device            : String?,

    @SerializedName("id"                )
    var id                : String?,

    @SerializedName("ip"                )
    var ip                : String?,

    @SerializedName("is_login"          )
    var isLogin           : String?,

    @SerializedName("is_vip"            )
    var isVip             : String?,

    @SerializedName("last_login_ip"     )
    var lastLoginIp       : String?,

    @SerializedName("last_login_time"   )
    var lastLoginTime     : String?,

    @SerializedName("mobile"            )
    var mobile            : String?,

    @SerializedName("name"              )
    var name              : String?,

    @SerializedName("token"             )
    var token             : String?,

    @SerializedName("version"           )
    var version           : String?,

    @SerializedName("vip_expire_time"   )
    var vipExpireTime     : String?,

    @SerializedName("head_image"        )
    var headImage         : String?,

    @SerializedName("charging_number"   )
    var beansNum         : String?,

    @SerializedName("sign_in"               )
    var signIn             : String?,

    @SerializedName("expand"            )
    var expand           : String?,

    @SerializedName("is_attendance"     )
    var isAttendance      : String?,

    @SerializedName("free_num"          )
    var free_num           : String?,

    @SerializedName("ascribe_type"  )
    var ascribe_type           : String?,

    @SerializedName("activation"          )
    var activation           : String?,

)
