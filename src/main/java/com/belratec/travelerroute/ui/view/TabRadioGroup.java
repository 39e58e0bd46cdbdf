/*
 * A horizontal RadioGroup that turns the Tab list into one RadioButton each when commit is called.
 * The setters for sizes, padding and margins only take effect on the next commit. Colours,
 * typefaces, backgrounds and icons are applied by style, which runs on commit and on every check
 * change. The group's own check-change listener sends every check through onChecked. onChecked
 * restyles all buttons, records the index, centres the button in a bound HorizontalScrollView, and
 * calls OnTabSelectedListener unless a selectTab call has turned notify off.
 */
package com.belratec.travelerroute.ui.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签栏：由一组 RadioButton 组成，addTab 添加标签后 commit 生成按钮，选中时回调 OnTabSelectedListener。
 */
public class TabRadioGroup extends RadioGroup {

    /** 一个标签：文字，可带选中/未选中图标 */
    public static class Tab {
        public final String text;
        /**
         * A value of 0 means no icon, and style then removes the top drawable.
         */
        @DrawableRes public final int checkedIcon;
        @DrawableRes public final int uncheckedIcon;

        public Tab(String text) {
            this(text, 0, 0);
        }

        public Tab(String text, @DrawableRes int checkedIcon, @DrawableRes int uncheckedIcon) {
            this.text = text;
            this.checkedIcon = checkedIcon;
            this.uncheckedIcon = uncheckedIcon;
        }
    }

    /** 标签选中回调 */
    public abstract static class OnTabSelectedListener {
        /**
         * The class is abstract with an empty body, so users override only what they need.
         * position is the index of checkButton among the children.
         */
        public void onTabSelected(@NonNull RadioGroup group, int checkedId, @NonNull RadioButton checkButton, int position) {
        }
    }

    /**
     * onChecked styles child i with tabs.get(i), so this list must cover every child built by the
     * last commit.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private HorizontalScrollView bindScrollView;
    private int checkTextColor = 0xFF222222;
    private int unCheckTextColor = 0xFF888888;
    private Typeface checkTypeface = Typeface.DEFAULT_BOLD;
    private Typeface unCheckTypeface = Typeface.DEFAULT;
    private float textSize = 14f;
    private int textGravity = Gravity.CENTER;
    @DrawableRes private int checkBg;
    @DrawableRes private int unCheckBg;
    private int marginLeft, marginRight;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private boolean autoWidth;
    private int drawableWidth, drawableHeight, drawablePaddingTop;
    /**
     * Stays -1 until a button is checked. Both clear and commit reset it to -1.
     */
    private int position = -1;
    /**
     * Is false only while a selectTab(index, false) call runs.
     */
    private boolean notify = true;

    public TabRadioGroup(Context context) {
        this(context, null);
    }

    public TabRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Every check change, from a tap or from check(), reaches onChecked with the new id. A
        // cleared check arrives as -1.
        super.setOnCheckedChangeListener((group, checkedId) -> onChecked(checkedId));
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
    }

    public void clear() {
        tabs.clear();
        removeAllViews();
        position = -1;
    }

    /** 按已添加的标签重新生成按钮 */
    public void commit() {
        // Rebuilding drops the old buttons and the checked state, so no tab is selected until
        // selectTab is called or the user taps one.
        removeAllViews();
        position = -1;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            RadioButton button = new RadioButton(getContext());
            // Generated ids let onChecked match a button to the id that RadioGroup reports.
            button.setId(View.generateViewId());
            // Removes the radio circle, so only the text, background and top icon show.
            button.setButtonDrawable(null);
            button.setText(tab.text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            button.setGravity(textGravity);
            // drawablePaddingTop adds to paddingTop. For example, 8 px plus 4 px gives 12 px above
            // the icon.
            button.setPadding(paddingLeft, paddingTop + drawablePaddingTop, paddingRight, paddingBottom);
            button.setCompoundDrawablePadding(0);
            // Without autoWidth, every tab gets width 0 and weight 1, so the tabs split the
            // group's width equally. With autoWidth, each tab wraps its content.
            LayoutParams params = autoWidth
                    ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.leftMargin = marginLeft;
            params.rightMargin = marginRight;
            addView(button, params);
            // Buttons are styled only after addView, and all of them start unchecked.
            style(button, tab, false);
        }
    }

    public void selectTab(int index) {
        selectTab(index, true);
    }

    /** 选中第 index 个标签，notify 为 false 时不回调 */
    public void selectTab(int index, boolean notify) {
        // An out-of-range index does nothing, and so does any call made before commit.
        if (index < 0 || index >= getChildCount()) return;
        this.notify = notify;
        // RadioGroup.check returns early for the id that is already checked, so onChecked is
        // called directly to restyle and notify again.
        if (position == index) {
            onChecked(getChildAt(index).getId());
        } else {
            check(getChildAt(index).getId());
        }
        // notify is restored after the synchronous check, so only this call's callback is
        // silenced.
        this.notify = true;
    }

    public int getPosition() {
        return position;
    }

    private void onChecked(int checkedId) {
        RadioButton checked = null;
        // Every child is cast to RadioButton, so only commit may add children.
        for (int i = 0; i < getChildCount(); i++) {
            RadioButton button = (RadioButton) getChildAt(i);
            boolean isChecked = button.getId() == checkedId;
            if (isChecked) {
                checked = button;
                position = i;
            }
            style(button, tabs.get(i), isChecked);
        }
        // With an id of -1 or an unknown id, all buttons become unchecked and position keeps its
        // old value.
        if (checked == null) return;
        if (bindScrollView != null) {
            RadioButton target = checked;
            // post waits for layout so that getLeft and getWidth are set. For example, a button at
            // left 300 and width 100 in a 400 px scroll view scrolls to 300 - (400 - 100) / 2 =
            // 150, which centres the button.
            bindScrollView.post(() -> bindScrollView.smoothScrollTo(
                    target.getLeft() - (bindScrollView.getWidth() - target.getWidth()) / 2, 0));
        }
        if (notify && listener != null) {
            listener.onTabSelected(this, checkedId, checked, position);
        }
    }

    private void style(RadioButton button, Tab tab, boolean checked) {
        button.setTextColor(checked ? checkTextColor : unCheckTextColor);
        button.setTypeface(checked ? checkTypeface : unCheckTypeface);
        int bg = checked ? checkBg : unCheckBg;
        // The background is only touched when either resource is set. If only one is set, the
        // other state passes 0, which clears the background.
        if (checkBg != 0 || unCheckBg != 0) button.setBackgroundResource(bg);
        int icon = checked ? tab.checkedIcon : tab.uncheckedIcon;
        Drawable top = icon == 0 ? null : ContextCompat.getDrawable(getContext(), icon);
        if (top != null) {
            // setCompoundDrawables uses the drawable's bounds, so bounds must be set. A width or
            // height of 0 falls back to the intrinsic size.
            top.setBounds(0, 0, drawableWidth > 0 ? drawableWidth : top.getIntrinsicWidth(),
                    drawableHeight > 0 ? drawableHeight : top.getIntrinsicHeight());
        }
        button.setCompoundDrawables(null, top, null, null);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setBindScrollView(HorizontalScrollView scrollView) {
        this.bindScrollView = scrollView;
    }

    public void setCheckTextColor(int color) {
        this.checkTextColor = color;
    }

    public void setUnCheckTextColor(int color) {
        this.unCheckTextColor = color;
    }

    public void setCheckTextTypeface(Typeface typeface) {
        this.checkTypeface = typeface;
    }

    public void setUnCheckTextTypeface(Typeface typeface) {
        this.unCheckTypeface = typeface;
    }

    public void setTextSize(float sp) {
        this.textSize = sp;
    }

    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
    }

    public void setCheckBg(@DrawableRes int resId) {
        this.checkBg = resId;
    }

    public void setUnCheckBg(@DrawableRes int resId) {
        this.unCheckBg = resId;
    }

    public void setMarginLeft(int px) {
        this.marginLeft = px;
    }

    public void setMarginRight(int px) {
        this.marginRight = px;
    }

    public void setTextPaddingLeft(int px) {
        this.paddingLeft = px;
    }

    public void setTextPaddingRight(int px) {
        this.paddingRight = px;
    }

    public void setTextPaddingTop(int px) {
        this.paddingTop = px;
    }

    public void setTextPaddingBottom(int px) {
        this.paddingBottom = px;
    }

    public void setAutoWidth(boolean autoWidth) {
        this.autoWidth = autoWidth;
    }

    public void setDrawableWidth(int px) {
        this.drawableWidth = px;
    }

    public void setDrawableHeight(int px) {
        this.drawableHeight = px;
    }

    public void setDrawablePaddingTop(int px) {
        this.drawablePaddingTop = px;
    }
}
