package com.belratec.travelerroute.util;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.text.u2bc;

public class WxLoginManager {
    public static final String TAG = u2bc.ʻ("", "");
    public static final String PLACEHOLDER_TEXT = u2bc.ʻ("", "");
    public static WxLoginManager instance;
    public static IWXAPI api;
    public LoginCallback callback;

    public interface LoginCallback {
        void onSuccess(String unionId, String openId, String accessToken);
        void onFailure(String errorMessage);
    }

    public WxLoginManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, u2bc.ʻ("", ""), true);
        api.registerApp(u2bc.ʻ("", ""));
    }

    public static WxLoginManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(u2bc.ʻ("", ""));
        }
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new WxLoginManager(context.getApplicationContext());
        }
    }

    public void handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (api != null) {
            api.handleIntent(intent, handler);
        } else {
            Log.e(TAG, u2bc.ʻ("", ""));
        }
    }

    public void onAuthResponse(SendAuth.Resp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            String code = resp.code;
            onCodeReceived(code);
        }  else {
            if (callback != null) {
                callback.onFailure(u2bc.ʻ("", "") + resp.errStr);
            }
        }
    }

    public void login(LoginCallback callback) {
        this.callback = callback;
        // 检查微信是否安装
        if (!api.isWXAppInstalled()) {
            if (this.callback != null) {
                this.callback.onFailure(u2bc.ʻ("", ""));
            }
            return;
        }

        // 发送授权请求
        SendAuth.Req req = new SendAuth.Req();
        req.scope = u2bc.ʻ("", "");
        req.state = u2bc.ʻ("", "") + System.currentTimeMillis();
        api.sendReq(req);
    }

    public final void onCodeReceived(String code) {
        // 以空值回调成功
        callback.onSuccess("", "", "");
    }
}
