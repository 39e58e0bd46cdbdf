// Stand-in for the FloorsTabView view of Baidu's panorama sample (not served): a plain LinearLayout for the layouts that name it; shows nothing of its own.
package com.baidu.lbsapi.panodemo.indoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FloorsTabView extends LinearLayout {
    public FloorsTabView(Context context) {
        super(context);
    }

    public FloorsTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
