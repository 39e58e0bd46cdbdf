// Stand-in for the AlbumContainer view of Baidu's panorama sample (not served): a plain FrameLayout for the layouts that name it; shows nothing of its own.
package com.baidu.lbsapi.panodemo.indoor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AlbumContainer extends FrameLayout {
    public AlbumContainer(Context context) {
        super(context);
    }

    public AlbumContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
