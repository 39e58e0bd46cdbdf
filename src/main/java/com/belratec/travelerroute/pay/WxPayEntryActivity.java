/*
 * Receives the result of a WeChat payment from the WeChat SDK, reports it to the payment callback
 * held by the current WeChatPayManager, and then closes itself. onCreate and onNewIntent both pass
 * the launching intent to the manager's IWXAPI, which calls back onReq or onResp on this activity
 * as the event handler. Shared state is reached only through
 * WeChatPayManager.Companion.getCurrent(), which is read again at each step, so each step is
 * skipped when no manager or API is current at that moment.
 */
package com.belratec.travelerroute.pay;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belratec.travelerroute.util.ToastUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import pay.PayResultCallback;

import app.text.StringDecoder;

import androidx.annotation.NonNull;

/**
 * 微信支付结果回调页面
 * <p>
 * 当用户完成微信支付后，微信会回调此Activity，
 * 需要处理支付结果并关闭自身
 */
public final class WxPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration with the app id runs before handleIntent, so the API carries the id by the
        // time the result intent is parsed.
        WeChatPayManager manager = WeChatPayManager.Companion.getCurrent();
        if (null != manager) {
            IWXAPI api = manager.getApi();
            if (null != api) {
                // Reads the current manager a second time for the app id; if it is null by now,
                // registerApp receives null.
                WeChatPayManager latest = WeChatPayManager.Companion.getCurrent();
                api.registerApp(null != latest ? latest.getAppId() : null);
            }
        }

        // handleIntent decodes the result carried by the intent and dispatches it to onReq or
        // onResp on this activity.
        WeChatPayManager current = WeChatPayManager.Companion.getCurrent();
        if (null != current) {
            IWXAPI currentApi = current.getApi();
            if (null != currentApi) {
                currentApi.handleIntent(getIntent(), this);
            }
        }
    }

    /**
     * When the activity is already running and a new result arrives, setIntent stores it so later
     * getIntent calls see the new one. The intent then takes the same handleIntent path as in
     * onCreate, but without registering the app again.
     */
    @Override
    public void onNewIntent(@NonNull Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatPayManager current = WeChatPayManager.Companion.getCurrent();
        if (null != current) {
            IWXAPI currentApi = current.getApi();
            if (null != currentApi) {
                currentApi.handleIntent(intent,this);
            }
        }
    }

    /**
     * 微信请求回调
     *
     * @param req 微信请求对象
     */
    @Override
    public void onReq(@NonNull BaseReq req) {

    }

    /**
     * Only pay-type responses are mapped, and any other type goes straight to finish. ERR_OK calls
     * onSuccess, while user cancel and every other error code call onFailure, each after a toast.
     */
    @Override
    public void onResp(@NonNull BaseResp resp) {
        if (null != resp && resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    //支付成功
                    ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                    WeChatPayManager current = WeChatPayManager.Companion.getCurrent();
                    if (null != current) {
                        PayResultCallback callback = current.getPayCallback();
                        if (null != callback) {
                            callback.onSuccess();
                        }
                    }
                    break;
                // A cancel is reported through onFailure, the same callback that the default
                // branch uses.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    //取消支付
                    ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                    WeChatPayManager current1=WeChatPayManager.Companion.getCurrent();
                    if (null != current1) {
                        PayResultCallback callback = current1.getPayCallback();
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;
                default:
                    //支付失败
                    ToastUtils2.INSTANCE.show(StringDecoder.decrypt( "", ""));
                    WeChatPayManager current2 = WeChatPayManager.Companion.getCurrent();
                    if (null != current2) {
                        PayResultCallback callback = current2.getPayCallback();
                        if (null != callback) {
                            callback.onFailure();
                        }
                    }
                    break;
            }
        }

        // 无论支付成功还是失败，都关闭当前Activity
        finish();
    }
}
