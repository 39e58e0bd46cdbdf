/*
 * Reports whether a platform's client app is installed. Only WECHAT is asked through the WeChat
 * SDK; any other value, null included, gives false.
 */
package share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 第三方平台工具：判断平台客户端是否已安装
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static boolean isInstalled(Context context, SharePlatform platform) {
        if (platform == SharePlatform.WECHAT) {
            return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
        }
        return false;
    }
}
