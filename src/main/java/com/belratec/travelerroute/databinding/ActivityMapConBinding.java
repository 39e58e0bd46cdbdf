/*
 * Wraps the activity_map_con layout, whose root is a RelativeLayout holding a rounded image, a
 * close image, a nested scroll view and three text views, in a binding with one final field per
 * view. inflate creates the tree and forwards it to bind. bind fetches each child by id and either
 * builds the binding or throws with the name of the first missing id. Some field names differ from
 * their ids: roundedImage holds image_yjj and nestedScrollView holds searc_ll.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityMapConBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView roundedImage;

    @NonNull
    public final ImageView payClose;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView tvDelet;

    @NonNull
    public final TextView tvNameS;

    @NonNull
    public final TextView tvText;

    /**
     * The imageYjj and searcLl parameters land in roundedImage and nestedScrollView; there is no
     * validation here, so non-null fields depend on bind having checked every lookup.
     */
    public ActivityMapConBinding(@NonNull RelativeLayout rootView,
            @NonNull RoundedImageView imageYjj, @NonNull ImageView payClose,
            @NonNull NestedScrollView searcLl, @NonNull TextView tvDelet,
            @NonNull TextView tvNameS, @NonNull TextView tvText) {
        this.rootView = rootView;
        this.roundedImage = imageYjj;
        this.payClose = payClose;
        this.nestedScrollView = searcLl;
        this.tvDelet = tvDelet;
        this.tvNameS = tvNameS;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ActivityMapConBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapConBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here, because attachToRoot is false;
        // attaching is a separate step. If attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_map_con, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapConBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Six lookups run in a fixed order; if, say, both pay_close and tv_text are absent, the
        // block exits with id set to R.id.pay_close.
        missingId: {
            id = R.id.image_yjj;
            RoundedImageView roundedImage = ViewBindings.findChildViewById(rootView, id);
            if (roundedImage == null) {
                break missingId;
            }

            id = R.id.pay_close;
            ImageView payClose = ViewBindings.findChildViewById(rootView, id);
            if (payClose == null) {
                break missingId;
            }

            id = R.id.searc_ll;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tv_delet;
            TextView tvDelet = ViewBindings.findChildViewById(rootView, id);
            if (tvDelet == null) {
                break missingId;
            }

            id = R.id.tv_name_s;
            TextView tvNameS = ViewBindings.findChildViewById(rootView, id);
            if (tvNameS == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // All six views were found by this point; rootView must be a RelativeLayout, or the
            // cast throws ClassCastException.
            return new ActivityMapConBinding((RelativeLayout) rootView, roundedImage, payClose,
                    nestedScrollView, tvDelet, tvNameS, tvText);
        }
        // Resolves the id left by the failed lookup to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
