// Stand-in for the WheelView library's WheelView (not served): a scroll picker over a list of items,
// built on the platform NumberPicker. Keeps the data and the selected position; the adapter gives labels.
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends the platform NumberPicker, not a ListView as the library's generic WheelView does, so
 * rows are picker values 0 to size-1 labelled through the adapter, with wrapping turned off.
 */
public class WheelView extends NumberPicker {

    public enum Skin {
        Holo
    }

    /** Look of the wheel: colours and text sizes (sp). */
    public static class Style {
        public int padding;
        public int backgroundColor;
        public int textColor;
        public int selectedTextColor;
        public int textSize;
        public int selectedTextSize;
    }

    private final List<Object> data = new ArrayList<>();
    private ArrayWheelAdapter adapter;
    private Style style;
    private Skin skin;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
        refresh();
    }

    public void setStyle(Style style) {
        this.style = style;
        if (style == null) {
            return;
        }
        setPadding(style.padding, style.padding, style.padding, style.padding);
        setBackgroundColor(style.backgroundColor);
        // the platform picker draws all rows in one colour and size: use the selected row's look
        setTextColor(style.selectedTextColor);
        int size = style.selectedTextSize > 0 ? style.selectedTextSize : style.textSize;
        if (size > 0) {
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    /**
     * The skin is only stored and never changes how the wheel is drawn here, whereas in the
     * library the skin sets the wheel's look.
     */
    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setWheelData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        refresh();
    }

    public void setSelection(int position) {
        if (!data.isEmpty()) {
            setValue(Math.max(0, Math.min(position, data.size() - 1)));
        }
    }

    public Object getSelectionItem() {
        return data.isEmpty() ? null : data.get(getValue());
    }

    private void refresh() {
        int selected = data.isEmpty() ? 0 : Math.min(getValue(), data.size() - 1);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        if (!data.isEmpty()) {
            String[] labels = new String[data.size()];
            for (int i = 0; i < labels.length; i++) {
                Object item = data.get(i);
                labels[i] = adapter != null ? adapter.getText(item) : String.valueOf(item);
            }
            setDisplayedValues(labels);
        }
        setValue(selected);
    }
}
