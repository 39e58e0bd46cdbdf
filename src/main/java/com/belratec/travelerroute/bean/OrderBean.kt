/*
 * Holds an order's serial number, merchant id, body text and a nested signing block, all nullable
 * strings, so any of them may be absent.
 */
package com.belratec.travelerroute.bean

import androidx.annotation.Keep

@Keep
data class OrderBean(
    val order_sn: String?,
    val mch_id: String?,
    val body: String?,
    val sign: WxPaySign?
) {
    /**
     * The nested class is also marked to keep, so its field names stay intact under code
     * shrinking.
     */
    @Keep
    data class WxPaySign(
        val appId: String?,
        val timeStamp: String?,
        val nonceStr: String?,
        val prepayid: String?,
        val sign: String?,
        val signType: String?
    )
}
