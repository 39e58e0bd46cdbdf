// Stand-in for the PhotoAlbumView view of Baidu's panorama sample (not served): a plain FrameLayout for the layouts that name it; shows nothing of its own.
package com.baidu.lbsapi.panodemo.indoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PhotoAlbumView extends FrameLayout {
    public PhotoAlbumView(Context context) {
        super(context);
    }

    public PhotoAlbumView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
