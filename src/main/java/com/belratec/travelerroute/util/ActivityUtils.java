/*
 * Tells whether a context still belongs to a live activity, unwrapping one level of ContextWrapper
 * and treating any non-activity context as alive.
 */
package com.belratec.travelerroute.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {
    /**
     * 判断上下文是否有效（未销毁）
     * @param context 传入的上下文
     * @return true-上下文有效, false-上下文已销毁
     */
    public static boolean isContextAlive(Context context) {
        if (context instanceof Activity) {
            return !isActivityDestroyed((Activity) context);
        }

        // Only the immediate base context is checked, so an activity wrapped twice is not found
        // and the method returns true.
        if (context instanceof ContextWrapper) {
            ContextWrapper wrapper = (ContextWrapper) context;
            if (wrapper.getBaseContext() instanceof Activity) {
                return !isActivityDestroyed((Activity) wrapper.getBaseContext());
            }
        }

        // 其他情况（如Application）视为有效
        return true;
    }

    /**
     * 判断 Activity 是否已销毁
     * @param activity 传入的 Activity
     * @return true-已销毁或正在销毁, false-未销毁
     */
    public static boolean isActivityDestroyed(Activity activity) {
        // A null activity counts as destroyed, and a finishing activity counts the same as one
        // already destroyed.
        if (activity == null) {
            return true;
        }
        return activity.isFinishing() || activity.isDestroyed();
    }
}
