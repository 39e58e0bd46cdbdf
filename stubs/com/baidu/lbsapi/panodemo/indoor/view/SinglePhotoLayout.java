// Stand-in for the SinglePhotoLayout view of Baidu's panorama sample (not served): a plain FrameLayout for the layouts that name it; shows nothing of its own.
package com.baidu.lbsapi.panodemo.indoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SinglePhotoLayout extends FrameLayout {
    public SinglePhotoLayout(Context context) {
        super(context);
    }

    public SinglePhotoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
