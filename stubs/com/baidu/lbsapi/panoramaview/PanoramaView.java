// Stand-in for the Baidu Panorama SDK's PanoramaView (not served): a plain View; the panorama is a renderer and is not drawn.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PanoramaView extends View {
    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
