/*
 * Gives typed access to the dialog_select_picture layout: a LinearLayout root and three TextViews
 * for camera, cancel and open-album. The inflate methods inflate the layout and hand the view to
 * bind, which looks up the three children in a fixed order and constructs the binding only if
 * every one is found. The first id that is missing stops the lookup and is reported in a
 * NullPointerException, so any instance that exists has all fields set. Callers keep the instance
 * and read its fields, for example to attach click listeners.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

/*
    --------------------------------------------------------------------------------------------------
    DialogSelectPictureBinding
    Binding class for the dialog_select_picture layout.
*/
public final class DialogSelectPictureBinding
        implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView cameraText;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView openAlbumText;

    /**
     * All arguments are expected to be non-null views from one inflated hierarchy; bind is the
     * path that guarantees this.
     */
    public DialogSelectPictureBinding(@NonNull LinearLayout root,
                                      @NonNull TextView cameraText,
                                      @NonNull TextView cancelText,
                                      @NonNull TextView openAlbumText) {

        this.root = root;
        this.cameraText = cameraText;
        this.cancelText = cancelText;
        this.openAlbumText = openAlbumText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates with no parent and no attaching, leaving the caller to
        // place the returned root.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogSelectPictureBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {

        // Passing false here keeps the return value the inflated root, not the parent, while still
        // taking layout params from the parent; addView below does the attaching when requested.
        View view = layoutInflater.inflate(R.layout.dialog_select_picture, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSelectPictureBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so breaking out of this block leaves id naming the
        // first missing view.
        missingId:
        {
            // Lookups run camera, cancel, open album; if several are missing, only the first in
            // this order is reported.
            id = R.id.tv_camera;
            TextView cameraText = ViewBindings.findChildViewById(rootView, id);
            if (cameraText == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }
            id = R.id.tv_open_album;
            TextView openAlbumText = ViewBindings.findChildViewById(rootView, id);
            if (openAlbumText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a view of another root type passed to bind
            // throws ClassCastException.
            return new DialogSelectPictureBinding((LinearLayout) rootView, cameraText, cancelText,
                    openAlbumText);
        }
        // Builds the message from the resource's full name, looked up through the root view's
        // resources, to identify the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
