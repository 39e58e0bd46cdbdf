/*
 * Holds one nullable status string, kept intact under code shrinking.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep

@Keep
data class UnregisterUserResult(
    val status: String?
)
