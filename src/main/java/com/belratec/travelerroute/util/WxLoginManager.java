/*
 * Wraps the WeChat open SDK for login. init creates one application-scoped instance that registers
 * the app. login stores a callback and sends an authorization request. The result comes back
 * through handleIntent and onAuthResponse, which report failure or pass on to onCodeReceived. The
 * IWXAPI is static and set in the constructor, so init has to run before getInstance or login.
 */
package com.belratec.travelerroute.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.text.StringDecoder;

public class WxLoginManager {
    public static final String TAG = StringDecoder.decrypt("", "");
    public static final String PLACEHOLDER_TEXT = StringDecoder.decrypt("", "");
    public static WxLoginManager instance;
    public static IWXAPI api;
    public LoginCallback callback;

    public interface LoginCallback {
        void onSuccess(String unionId, String openId, String accessToken);
        void onFailure(String errorMessage);
    }

    public WxLoginManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, StringDecoder.decrypt("", ""), true);
        api.registerApp(StringDecoder.decrypt("", ""));
    }

    public static WxLoginManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(StringDecoder.decrypt("", ""));
        }
        return instance;
    }

    /**
     * Later calls are ignored, and the application context is used so no activity is kept.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new WxLoginManager(context.getApplicationContext());
        }
    }

    /**
     * The incoming intent goes to the SDK, which dispatches the parsed response to handler; with
     * no api set, the call only logs.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (api != null) {
            api.handleIntent(intent, handler);
        } else {
            Log.e(TAG, StringDecoder.decrypt("", ""));
        }
    }

    public void onAuthResponse(SendAuth.Resp resp) {
        // Only ERR_OK continues; any other code goes to onFailure with the SDK's errStr appended.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = resp.code;
            onCodeReceived(code);
        }  else {
            if (callback != null) {
                callback.onFailure(StringDecoder.decrypt("", "") + resp.errStr);
            }
        }
    }

    public void login(LoginCallback callback) {
        // Each call replaces the callback, so only the latest caller hears the result.
        this.callback = callback;
        // 检查微信是否安装
        if (!api.isWXAppInstalled()) {
            if (this.callback != null) {
                this.callback.onFailure(StringDecoder.decrypt("", ""));
            }
            return;
        }

        // 发送授权请求
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decrypt("", "");
        // The state carries the current time, so requests made at different milliseconds get
        // different values.
        req.state = StringDecoder.decrypt("", "") + System.currentTimeMillis();
        api.sendReq(req);
    }

    /**
     * Reached from onAuthResponse only on ERR_OK.
     */
    public final void onCodeReceived(String code) {
        // 以空值回调成功
        callback.onSuccess("", "", "");
    }
}
