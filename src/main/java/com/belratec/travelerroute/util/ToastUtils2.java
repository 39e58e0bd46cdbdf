/*
 * Shows a centred toast with a custom inflated layout from any thread, keeping one toast visible
 * at a time. Resource and string overloads fill in defaults through the show$default helpers. show
 * then moves to the UI thread, where showToastNow cancels the previous toast, reuses or
 * re-inflates the cached binding, sets the text and shows a new Toast, which it stores for the
 * next call.
 */
package com.belratec.travelerroute.util;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.belratec.travelerroute.base.MyApp;
import com.belratec.travelerroute.databinding.ViewMyToastBinding;

import java.lang.ref.SoftReference;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ToastUtils2 {
    /**
     * Holds the last toast shown by showToastNow, so the next call can cancel it.
     */
    @Nullable
    public static Toast toast;
    /**
     * The soft reference lets the inflated layout be reclaimed under memory pressure; showToastNow
     * inflates it again when get returns null.
     */
    @Nullable
    public static SoftReference<ViewMyToastBinding> bindingRef;
    @NotNull
    public static final ToastUtils2 INSTANCE = new ToastUtils2();

    /**
     * Because this is true, every overload without isLong shows a long toast.
     */
    public static final boolean showLong = true;

    /**
     * 显示Toast
     * @param resId 显示内容
     */
    @JvmOverloads
    public static void show(int resId) {
        // Mask 2 replaces the passed false with showLong.
        show$default(INSTANCE, resId, false, 2, null);
    }

    /**
     * 显示Toast
     * @param resId 显示内容
     * @param isLong 是否显示时间更长
     */
    @JvmOverloads
    public static void show(int resId, boolean isLong) {
        // The resource is resolved on the calling thread, before the switch to the UI thread.
        String message = MyApp.getInstance().getString(resId);

        show(message, isLong);
    }

    public static void show$default(ToastUtils2 utils, int resId, boolean isLong, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isLong = showLong;
        }
        utils.show(resId, isLong);
    }

    /**
     * 显示Toast
     * @param msg 显示内容
     */
    @JvmOverloads
    public static void show(@Nullable String msg) {
        show$default(INSTANCE, msg, false, 2, null);
    }

    public static void show$default(ToastUtils2 utils, String msg, boolean isLong, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isLong = showLong;
        }
        utils.show(msg, isLong);
    }

    /**
     * 显示Toast
     * @param msg 显示内容
     * @param isLong 是否显示时间更长
     */
    @JvmOverloads
    public static void show(@Nullable String msg, boolean isLong) {
        // Toast and view work needs the main thread; runOnUiThread runs the block directly when
        // already there and posts it otherwise.
        ThreadUtils.runOnUiThread(() -> showToastNow(msg, isLong));
    }

    public static void showToastNow(String msg, boolean isLong) {
        if (toast != null) {
            toast.cancel();
        }

        ViewMyToastBinding binding = null;
        if (bindingRef != null) {
            binding = bindingRef.get();
        }
        if (binding == null) {
            binding = ViewMyToastBinding.inflate(LayoutInflater.from(MyApp.getInstance()));
            //使用软引用缓存布局
            bindingRef = new SoftReference<>(binding);
        }

        binding.text.setText(msg);

        Toast newToast= new Toast(MyApp.getInstance());
        // The same cached root view is handed to each new toast after the old one is cancelled.
        newToast.setView(binding.getRoot());
        newToast.setGravity(Gravity.CENTER, 0, 0);
        newToast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        newToast.show();

        toast = newToast;
    }
}
