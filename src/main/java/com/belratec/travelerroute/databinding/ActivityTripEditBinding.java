/*
 * Gives typed access to the views of the activity_trip_edit layout: the root LinearLayout, a
 * nested LayoutActionBarBinding for the included action bar, and the RecyclerView. An instance
 * comes either from inflate, which builds the layout and passes its root to bind, or from calling
 * bind on a view that has already been inflated. bind finds each child by id and throws if one is
 * absent, so an instance it returns has every field set.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityTripEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LayoutActionBarBinding layoutActionBar;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Only assigns fields. The parameter rvTrip ends up in the field recyclerView, so a caller
     * building an instance directly must pass views that already match the layout.
     */
    public ActivityTripEditBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutActionBarBinding layoutActionBar, @NonNull RecyclerView rvTrip) {
        this.rootView = rootView;
        this.layoutActionBar = layoutActionBar;
        this.recyclerView = rvTrip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root rather than the parent, and bind
        // needs that root. The parent can still supply layout params. The root is then added by
        // hand only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_trip_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripEditBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup leaves the labeled block with id still holding the view that was not
        // found. layout_action_bar is checked before rv_trip, so if both are absent the error
        // names layout_action_bar.
        missingId: {
            id = R.id.layout_action_bar;
            View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar != null) {
                LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);
                id = R.id.rv_trip;
                RecyclerView rvTrip = ViewBindings.findChildViewById(rootView, id);
                if (rvTrip != null) {
                    return new ActivityTripEditBinding((LinearLayout) rootView, binding_layoutActionBar,
                            rvTrip);
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name, which is appended to
        // the decoded message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
