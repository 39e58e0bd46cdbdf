// Stand-in for the XPopup library (not served): the options XPopup.Builder gathers for a popup.
package com.lxj.xpopup.core;

import android.view.View;

import androidx.lifecycle.Lifecycle;

public class PopupInfo {
    public View atView;
    public int offsetX;
    public int offsetY;
    public int borderRadius;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean isDestroyOnDismiss;
    public Lifecycle hostLifecycle;
}
