// Stand-in for the XPopup library's AttachPopupView (not served): a popup shown next to the atView
// anchor (below it, or above when there is no room), moved by the offsets.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void showWindow(PopupWindow window, View root) {
        if (popupInfo.atView == null) {
            super.showWindow(window, root);
        } else {
            window.showAsDropDown(popupInfo.atView, popupInfo.offsetX, popupInfo.offsetY);
        }
    }
}
