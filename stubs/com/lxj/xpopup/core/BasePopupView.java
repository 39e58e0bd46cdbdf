// Stand-in for the XPopup library's BasePopupView (not served): a popup whose content is the layout
// getImplLayoutId() inflated into this view (so subclasses call findViewById on it after onCreate()).
// show() puts it (corners rounded by borderRadius) in a PopupWindow, centred on the screen, over an
// optional full-screen shadow window that dismisses the popup when tapped; dismiss() closes both.
// The host lifecycle's destroy dismisses it. As a LifecycleOwner it lives as long as its host (the
// customHostLifecycle, else the Activity it was made in).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    public PopupInfo popupInfo = new PopupInfo();

    private boolean created;
    private PopupWindow window;
    private PopupWindow shadow;
    private final LifecycleEventObserver lifecycleObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content. */
    public abstract int getImplLayoutId();

    /** Called once, after the content is inflated and before it is first shown. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (window != null && window.isShowing()) {
            return this;
        }
        View root = hostRoot();
        if (root == null || root.getWindowToken() == null) {
            return this;
        }
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        if (popupInfo.borderRadius > 0) {
            final float radius = popupInfo.borderRadius;
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
                }
            });
            setClipToOutline(true);
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.hasShadowBg) {
            View shade = new View(getContext());
            shade.setOnClickListener(v -> dismiss());
            shadow = new PopupWindow(shade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shadow.setBackgroundDrawable(new ColorDrawable(popupInfo.shadowBgColor));
            shadow.showAtLocation(root, Gravity.NO_GRAVITY, 0, 0);
        }
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(this::onWindowDismissed);
        if (popupInfo.hostLifecycle != null) {
            popupInfo.hostLifecycle.addObserver(lifecycleObserver);
        }
        showWindow(window, root);
        return this;
    }

    /** Places the content window; centred by default. */
    protected void showWindow(PopupWindow window, View root) {
        window.showAtLocation(root, Gravity.CENTER, popupInfo.offsetX, popupInfo.offsetY);
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        } else {
            onWindowDismissed();
        }
    }

    private void onWindowDismissed() {
        if (shadow != null) {
            shadow.dismiss();
            shadow = null;
        }
        window = null;
        if (popupInfo.hostLifecycle != null) {
            popupInfo.hostLifecycle.removeObserver(lifecycleObserver);
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        if (popupInfo.hostLifecycle != null) {
            return popupInfo.hostLifecycle;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof LifecycleOwner)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof LifecycleOwner) {
            return ((LifecycleOwner) context).getLifecycle();
        }
        LifecycleRegistry registry = new LifecycleRegistry(this);
        registry.setCurrentState(Lifecycle.State.RESUMED);
        return registry;
    }

    private View hostRoot() {
        if (popupInfo.atView != null) {
            return popupInfo.atView.getRootView();
        }
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
