package com.belratec.travelerroute.util;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.Nullable;

public final class ActivityResultUtils {

    /**
     * 判断Activity Result 是否有效
     * 以严格模式判断:返回码为 Activity.RESULT_OK 且返回的 Intent 不为空
     *
     * @return `true` 有效
     */
    @JvmOverloads
    public static boolean isResultOk(@Nullable ActivityResult result) {
        return isResultOkStrictDefault(result, false, 2, null);
    }

    /**
     * 判断Activity Result 是否有效
     * 有效条件:返回码为 Activity.RESULT_OK 且 严格模式下返回的 Intent 不为空
     *
     * @return `true` 有效
     */
    @JvmOverloads
    public static boolean isResultOkStrict(@Nullable ActivityResult result,
                                           boolean isStrict) {
        boolean isResultOk =  result != null && result.getResultCode() == Activity.RESULT_OK;
        if (!isStrict) return isResultOk;

        return isResultOk && result.getData() != null;
    }

    // 未指定严格模式时默认为严格模式
    public static boolean isResultOkStrictDefault(ActivityResult result, boolean isStrict, int mask, Object marker) {
        return isResultOkStrict(result, (mask & 2) != 0 ? true : isStrict);
    }
}
