/*
 * AppCompatTextView subclass with only the XML-inflation constructor and no behaviour of its own.
 */
package ck.anm.arcore.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SmartTextView extends AppCompatTextView {

    public SmartTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
