// Stand-in for the Umeng one-tap carrier login SDK's UMVerifyHelper (not served): a sign-in service.
// One-tap login is never available here: getLoginToken answers through the caller's
// UMTokenResultListener.onTokenFailed with a JSON failure result, so the code's own fallback runs.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UMVerifyHelper {

    private static UMVerifyHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;
    private UMAuthUIConfig uiConfig;
    private UMAuthRegisterXmlConfig xmlConfig;
    private String sdkInfo;
    private boolean loggerEnable;
    private boolean returnBackClosesPage;
    private boolean expandCheckedScope;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void closeAuthPageReturnBack(boolean close) {
        returnBackClosesPage = close;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void expandAuthPageCheckedScope(boolean expand) {
        expandCheckedScope = expand;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    /** No carrier gateway is reachable: the request always fails, reported on the main thread. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final UMTokenResultListener target = listener;
        if (target == null) {
            return;
        }
        final String result = failureResult();
        handler.post(() -> target.onTokenFailed(result));
    }

    /** The auth page is never shown, so there is no loading indicator to hide. */
    public void hideLoginLoading() {
    }

    /** The auth page is never shown, so there is nothing to close. */
    public void quitLoginPage() {
    }

    private static String failureResult() {
        try {
            return new JSONObject()
                    .put("code", "unavailable")
                    .put("msg", "one-tap login is not available on this device")
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
