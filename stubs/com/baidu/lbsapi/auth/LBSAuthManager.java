// Stand-in for the Baidu LBS auth SDK's LBSAuthManager (not served): there is no auth server; it records the id it is given.
package com.baidu.lbsapi.auth;

import android.content.Context;

public class LBSAuthManager {
    private static LBSAuthManager instance;
    private final Context context;
    private String androidId;

    private LBSAuthManager(Context context) {
        this.context = context;
    }

    public static synchronized LBSAuthManager getInstance(Context context) {
        if (instance == null) instance = new LBSAuthManager(context);
        return instance;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
