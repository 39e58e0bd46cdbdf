/*
 * Holds one nullable url string, kept intact under code shrinking.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep

@Keep
data class UploadResultBean(
    val url: String?
)
