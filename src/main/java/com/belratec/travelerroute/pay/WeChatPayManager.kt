/*
 * Wraps the WeChat Open SDK for one app id, creating and registering the IWXAPI at construction.
 * pay sends a PayReq built from an order's signed fields, and openCustomerServiceChat opens a
 * customer-service chat. Both first check that WeChat is installed. Both also store this instance
 * in the companion's current, which makes it and its stored payCallback reachable without holding
 * a reference.
 */
package com.belratec.travelerroute.pay

import app.text.StringDecoder
import com.belratec.travelerroute.base.MyApp
import com.belratec.travelerroute.bean.OrderBean
import com.belratec.travelerroute.util.ToastUtils2
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayResultCallback

class WeChatPayManager(val appId: String) {
    val api: IWXAPI = WXAPIFactory.createWXAPI(MyApp.instance, appId, true)
    var payCallback: PayResultCallback? = null

    init {
        api.registerApp(appId)
    }

    fun openCustomerServiceChat() {
        if (!api.isWXAppInstalled) {
            ToastUtils2.show(StringDecoder.decode("", ""))
            return
        }
        // The chat request also needs the installed WeChat to report an API level of at least
        // SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT; older versions get a toast and no request.
        if (api.wxAppSupportAPI < Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            ToastUtils2.show(StringDecoder.decode("", ""))
            return
        }
        current = this
        with(api) {
            val req = WXOpenCustomerServiceChat.Req()
            req.corpId = StringDecoder.decode("", "")
            req.url = StringDecoder.decode("", "")
            sendReq(req)
        }
    }

    // 带回调的支付方法
    fun pay(
        sign: OrderBean.WxPaySign,
        partnerId: String,
        callback: PayResultCallback? = null
    ) {
        if (!api.isWXAppInstalled) {
            ToastUtils2.show(StringDecoder.decode("", ""))
            callback?.onFailure()  // 未安装微信直接回调失败
            return
        }
        current = this
        // This replaces any earlier callback, so a second pay call before the first result
        // overwrites it, and a null callback clears it.
        payCallback = callback  // 存储回调
        with(api) {
            val request = PayReq().apply {
                // The request's appId comes from the order signature, not from this manager's
                // constructor appId.
                appId = sign.appId
                this.partnerId = partnerId
                prepayId = sign.prepayid
                packageValue = StringDecoder.decode("", "")
                nonceStr = sign.nonceStr
                timeStamp = sign.timeStamp
                this.sign = sign.sign
            }
            sendReq(request)  // 发起支付请求
        }
    }

    companion object {
        var current: WeChatPayManager? = null
    }
}
