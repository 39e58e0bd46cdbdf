/*
 * Gives typed access to the activity_trip_quick_load layout. It has the same shape as the trip
 * load binding: a RelativeLayout root with a GifImageView, the included action bar and a loading
 * TextView. inflate builds the layout and passes its root to bind. bind looks up the three
 * children in order and throws with the name of the first one absent.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import pl.droidsonroids.gif.GifImageView;

import app.text.StringDecoder;

public final class ActivityTripQuickLoadBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final GifImageView ivGif;

    @NonNull
    public final LayoutActionBarBinding layoutActionBar;

    @NonNull
    public final TextView tvLoad;

    /**
     * Stores the three child references as given. bind is the path that obtains them from the
     * inflated layout.
     */
    public ActivityTripQuickLoadBinding(@NonNull RelativeLayout rootView,
            @NonNull GifImageView ivGif, @NonNull LayoutActionBarBinding layoutActionBar,
            @NonNull TextView tvLoad) {
        this.rootView = rootView;
        this.ivGif = ivGif;
        this.layoutActionBar = layoutActionBar;
        this.tvLoad = tvLoad;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripQuickLoadBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripQuickLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the layout resource differs from the trip load binding's inflate. false keeps the
        // returned view as the root bind needs, and a non-null parent is required when attaching.
        View root = inflater.inflate(R.layout.activity_trip_quick_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripQuickLoadBinding bind(@NonNull View rootView) {
        int id;
        // A break out of this block leaves id holding the view that was not found. For example, if
        // only tv_load is missing, iv_gif and the action bar resolve and the message names
        // tv_load.
        missingId: {
            id = R.id.iv_gif;
            GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.layout_action_bar;
            View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }
            // Wraps the included action bar in its own binding as soon as it is found, before the
            // last lookup.
            LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

            id = R.id.tv_load;
            TextView tvLoad = ViewBindings.findChildViewById(rootView, id);
            if (tvLoad == null) {
                break missingId;
            }

            // Succeeds only if rootView is a RelativeLayout; any other root type throws
            // ClassCastException.
            return new ActivityTripQuickLoadBinding((RelativeLayout) rootView, ivGif, binding_layoutActionBar,
                    tvLoad);
        }
        // The missing id's resource name is appended to the decoded prefix to form the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
