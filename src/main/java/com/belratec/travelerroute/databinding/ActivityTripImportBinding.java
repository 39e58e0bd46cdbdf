/*
 * Gives typed access to the activity_trip_import layout under a RelativeLayout root. The views are
 * a URL EditText, two image views, the included action bar, a lock layout, a pay ConstraintLayout
 * and three text views. inflate builds the tree and passes its root to bind. bind checks each
 * child in order, wraps the action bar in its own binding, and either returns a complete instance
 * or throws naming the first absent id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityTripImportBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final EditText editUrl;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final LayoutActionBarBinding layoutActionBar;

    @NonNull
    public final RelativeLayout layoutLock;

    @NonNull
    public final ConstraintLayout layoutPay;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvFreeNum;

    @NonNull
    public final TextView tvParse;

    /**
     * Assigns the nine child references as given, without any check. Calling bind is how they are
     * obtained from one layout.
     */
    public ActivityTripImportBinding(@NonNull RelativeLayout rootView, @NonNull EditText editUrl,
            @NonNull ImageView iv1, @NonNull ImageView iv2,
            @NonNull LayoutActionBarBinding layoutActionBar, @NonNull RelativeLayout layoutLock,
            @NonNull ConstraintLayout layoutPay, @NonNull TextView tv2, @NonNull TextView tvFreeNum,
            @NonNull TextView tvParse) {
        this.rootView = rootView;
        this.editUrl = editUrl;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.layoutActionBar = layoutActionBar;
        this.layoutLock = layoutLock;
        this.layoutPay = layoutPay;
        this.tv2 = tv2;
        this.tvFreeNum = tvFreeNum;
        this.tvParse = tvParse;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTripImportBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that neither supplies a parent nor attaches to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTripImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind expects. The explicit addView
        // then attaches it only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_trip_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTripImportBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it on the view that failed. Fields iv1
        // and iv2 come from ids iv_1 and iv2 respectively, which differ in form.
        missingId: {
            id = R.id.edit_url;
            EditText editUrl = ViewBindings.findChildViewById(rootView, id);
            if (editUrl == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            // The included action bar is found as a plain View and then handed to
            // LayoutActionBarBinding.bind. This happens before layout_lock is searched, so the
            // action bar is bound even if a later lookup fails.
            id = R.id.layout_action_bar;
            View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionBar == null) {
                break missingId;
            }
            LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

            id = R.id.layout_lock;
            RelativeLayout layoutLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutLock == null) {
                break missingId;
            }

            id = R.id.layout_pay;
            ConstraintLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
            if (layoutPay == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_free_num;
            TextView tvFreeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvFreeNum == null) {
                break missingId;
            }

            id = R.id.tv_parse;
            TextView tvParse = ViewBindings.findChildViewById(rootView, id);
            if (tvParse == null) {
                break missingId;
            }

            // Reached only once all nine lookups have succeeded. rootView must be a
            // RelativeLayout, or the cast throws ClassCastException.
            return new ActivityTripImportBinding((RelativeLayout) rootView, editUrl, iv1, iv2,
                    binding_layoutActionBar, layoutLock, layoutPay, tv2, tvFreeNum, tvParse);
        }
        // Appends the resource name of the id that failed to the decoded prefix of the exception
        // message. For example, a missing tv_parse is reported by its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
    }
}
