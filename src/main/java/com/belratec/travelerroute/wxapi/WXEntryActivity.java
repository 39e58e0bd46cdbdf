/*
 * Receives WeChat results. On creation and on every new intent, the activity passes the intent to
 * WxLoginManager.handleIntent with itself as the IWXAPIEventHandler. onResp forwards only SendAuth
 * responses to WxLoginManager, and it finishes the activity for every response. Requests are
 * ignored.
 */
package com.belratec.travelerroute.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.util.WxLoginManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录授权结果回调页面：把授权结果交给 WxLoginManager 并关闭自身
 */
public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs before getInstance, so the manager is set up even when this activity is the
        // first screen started.
        WxLoginManager.init(this);
        WxLoginManager.getInstance().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in line with the latest delivery.
        setIntent(intent);
        WxLoginManager.getInstance().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            WxLoginManager.getInstance().onAuthResponse((SendAuth.Resp) resp);
        }
        finish();
    }
}
