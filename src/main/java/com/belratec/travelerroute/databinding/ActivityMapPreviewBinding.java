/*
 * Binds the activity_map_preview layout, whose root is a RelativeLayout, to typed fields for a
 * banner, a map view, a tab radio group inside a horizontal scroll view, and an action bar with
 * back and refresh images. inflate builds the tree from the layout resource and hands it to bind.
 * bind resolves the seven children by id in a fixed order and constructs the binding only when all
 * exist. Otherwise it throws, naming the first absent id. The fields are final, so the binding
 * always points at the one tree it was built from.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.ui.view.TabRadioGroup;
import com.youth.banner.Banner;

import app.text.StringDecoder;

public final class ActivityMapPreviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final RelativeLayout layoutActionBar;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final TabRadioGroup radioGroup;

    @NonNull
    public final HorizontalScrollView scrollView;

    /**
     * Copies each view into its field unchecked; layoutActionBar is a RelativeLayout of its own,
     * separate from rootView.
     */
    public ActivityMapPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
            @NonNull ImageView ivBack, @NonNull ImageView ivRefresh,
            @NonNull RelativeLayout layoutActionBar, @NonNull MapView mapView,
            @NonNull TabRadioGroup radioGroup, @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.banner = banner;
        this.ivBack = ivBack;
        this.ivRefresh = ivRefresh;
        this.layoutActionBar = layoutActionBar;
        this.mapView = mapView;
        this.radioGroup = radioGroup;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root already typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is inflated detached and its root gets no layout parameters
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is what bind receives, even when a parent is
        // given; the parent must be non-null if attachToParent is true, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_map_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapPreviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Order matters for the error only: with banner present but both map_view and scroll_view
        // missing, the block ends with id equal to R.id.map_view.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.layout_action_bar;
            RelativeLayout layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }

            id = R.id.map_view;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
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

            // Reached once all seven views are found; the cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new ActivityMapPreviewBinding((RelativeLayout) rootView, banner, ivBack,
                    ivRefresh, layoutActionBar, mapView, radioGroup, scrollView);
        }
        // The failing id is converted to its resource name, which ends the message of the
        // NullPointerException thrown next.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
