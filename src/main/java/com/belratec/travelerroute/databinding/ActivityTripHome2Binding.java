/*
 * Gives typed access to the ten child views of the activity_trip_home2 layout, whose root is a
 * CoordinatorLayout. The child views are the frame layout, four image buttons, the app bar, the
 * day-change row, the TabRadioGroup, its HorizontalScrollView and the title. The inflate overloads
 * build the layout and hand its root to bind. bind looks up every child in a fixed order and
 * builds the binding only when all are found. Otherwise it throws with the resource name of the
 * first missing view.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.ui.view.TabRadioGroup;

import app.text.StringDecoder;

public final class ActivityTripHome2Binding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivAddDay;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final AppBarLayout layoutAppbar;

    @NonNull
    public final LinearLayout layoutChangeDay;

    @NonNull
    public final TabRadioGroup radioGroup;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the given views unchanged. bind is the path that guarantees they came from the same
     * inflated layout.
     */
    public ActivityTripHome2Binding(@NonNull CoordinatorLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull ImageView ivAddDay, @NonNull ImageView ivBack,
            @NonNull ImageView ivEdit, @NonNull ImageView ivShare, @NonNull AppBarLayout layoutAppbar,
            @NonNull LinearLayout layoutChangeDay, @NonNull TabRadioGroup radioGroup,
            @NonNull HorizontalScrollView scrollView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivAddDay = ivAddDay;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivShare = ivShare;
        this.layoutAppbar = layoutAppbar;
        this.layoutChangeDay = layoutChangeDay;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripHome2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a layout that is not attached to any parent, for example one passed
        // straight to an activity's setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripHome2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view as the layout's own root, which bind casts
        // and searches. attachToParent only controls whether that root is then added to the
        // parent, which must be non-null when it is true.
        View root = inflater.inflate(R.layout.activity_trip_home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripHome2Binding bind(@NonNull View rootView) {
        int id;
        // Each step first stores the id and then looks it up, so a break leaves id naming the
        // missing view. For example, if iv_back is absent, frame_layout and iv_add_day succeed, id
        // becomes R.id.iv_back, and the block exits before iv_edit is searched.
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_add_day;
            ImageView ivAddDay = ViewBindings.findChildViewById(rootView, id);
            if (ivAddDay == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.layout_appbar;
            AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppbar == null) {
                break missingId;
            }

            // Among the bindings shown here, only this one requires a layout_change_day view, so a
            // layout missing it fails here rather than at radio_group.
            id = R.id.layout_change_day;
            LinearLayout layoutChangeDay = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangeDay == null) {
                break missingId;
            }

            id = R.id.radio_group;
            TabRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the given root is not a CoordinatorLayout.
            return new ActivityTripHome2Binding((CoordinatorLayout) rootView, frameLayout, ivAddDay,
                    ivBack, ivEdit, ivShare, layoutAppbar, layoutChangeDay, radioGroup, scrollView,
                    tvTitle);
        }
        // Runs only after a break. The resource name of the last id tried is appended to the
        // decoded message prefix of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
