// Stand-in for the WheelView library's ArrayWheelAdapter (not served): turns each wheel item into its label.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter {
    private final Context context;

    public ArrayWheelAdapter(Context context) {
        this.context = context;
    }

    public String getText(Object item) {
        return item == null ? "" : item.toString();
    }
}
