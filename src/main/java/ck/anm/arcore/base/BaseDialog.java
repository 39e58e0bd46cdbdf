/*
 * Base dialog that gives subclasses small helpers over an AppCompatDialog: inflating a layout by
 * resource id, binding clicks and text by view id, and window flags and animations. Window helpers
 * return quietly when the dialog has no window.
 */
package ck.anm.arcore.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

import hosts.BaseHost;
import hosts.DialogContentHost;
import hosts.DialogHost;
import hosts.ViewFinder;

public class BaseDialog extends AppCompatDialog implements BaseHost, DialogHost, ViewFinder, DialogContentHost {
    public BaseDialog(Context context) {
        this(context, R.style.BaseDialogTheme);
    }

    public BaseDialog(Context context, @StyleRes int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // A throwaway FrameLayout parent lets the layout's root layout params be resolved without
        // attaching the view; a null result is rejected with IllegalArgumentException.
        final View view = LayoutInflater.from(getContext()).inflate(layoutResID,
                new FrameLayout(getContext()), false);
        if (view == null) {
            throw new IllegalArgumentException(StringDecoder.decrypt("", ""));
        }
        setContentView(view);
    }

    public BaseDialog getThis() {
        return this;
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        if (keepScreenOn) {
            // Despite the method name, this adds or clears the window's dim-behind flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public void setOnClick(@IdRes int viewId, @NonNull View.OnClickListener l) {
        final View view = findViewById(viewId);
        // Missing views are skipped.
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    public void setTextById(@IdRes int viewId, @StringRes int stringId) {
        setTextView(viewId, getString(stringId));
    }

    public void setTextView(@IdRes int viewId, CharSequence some) {
        // Unlike setOnClick, the view must exist; a missing id fails on setText.
        final TextView tv = findViewById(viewId);
        tv.setText(some);
    }

    public void setWindowAnimation(@StyleRes int styleRes) {
        final Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setWindowAnimations(styleRes);
    }

}
