// Stand-in for the Umeng one-tap login SDK's delegate for a custom view on the auth page (not served).
// The stand-in never shows the auth page, so onViewCreated is not called.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
