/*
 * Wraps the inflated dialog_progress layout so callers reach its root FrameLayout and its
 * ProgressBar as typed fields instead of looking them up by id. Both inflate methods inflate the
 * layout and pass the view to bind, which does the lookup and builds the instance, and bind can
 * also be called directly on a view that already exists. A missing child makes bind throw
 * NullPointerException naming the resource, so no instance is ever built with a null field.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

/*
    --------------------------------------------------------------------------------------------------
    DialogProgressBinding
    Binding class for the dialog_progress layout.
*/
public final class DialogProgressBinding
        implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the same FrameLayout object as root, because bind passes the cast root view for both
     * arguments.
     */
    @NonNull
    public final FrameLayout rootContainer;

    public DialogProgressBinding(@NonNull FrameLayout root,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull FrameLayout rootContainer) {

        this.root = root;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no layout params from a container and stays
        // detached until the caller adds it, for example as dialog content.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogProgressBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {

        // Inflates with attachToParent false even when attaching is asked for, so the inflater
        // returns the layout's own root rather than the parent, which bind needs. The parent still
        // supplies layout params, and addView attaches the view afterwards.
        View view = layoutInflater.inflate(R.layout.dialog_progress, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the shared error path,
        // with id still holding the resource that was not found.
        missingId:
        {
            id = R.id.pb_dialog;
            // findChildViewById searches only the descendants of rootView and not rootView itself,
            // and its generic result is cast to ProgressBar, so a view of another type under this
            // id throws ClassCastException.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Assumes the layout's root is a FrameLayout; a root of any other type throws
            // ClassCastException here.
            FrameLayout frameLayout = (FrameLayout) rootView;
            return new DialogProgressBinding((FrameLayout) rootView, progressBar, frameLayout);
        }
        // Turns the numeric id into its full resource name so the exception message says which
        // view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
