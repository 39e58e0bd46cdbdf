// Stand-in for the AsyncImageView view of Baidu's panorama sample (not served): a plain ImageView for the layouts that name it; shows nothing of its own.
package com.baidu.lbsapi.panodemo.indoor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
