/*
 * Binds the dialog_trip_generate_menu layout, exposing its RelativeLayout root, a close icon,
 * three RelativeLayout rows for the ways of creating a trip, and a TextView. The inflate methods
 * inflate the layout and pass the view to bind, which finds the five children in order. The first
 * one that is missing makes bind throw NullPointerException with that resource's name, so a
 * returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

/*
    --------------------------------------------------------------------------------------------------
    DialogTripGenerateMenuBinding
    Binding class for the dialog_trip_generate_menu layout.
*/
public final class DialogTripGenerateMenuBinding
        implements ViewBinding {

    /**
     * Typed RelativeLayout because bind casts the layout's root view to that class.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView closeIcon;

    /**
     * The create-trip, import and quick-create rows are all typed RelativeLayout, so each of those
     * ids must be on a RelativeLayout or the cast in bind fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout createTripLayout;

    @NonNull
    public final RelativeLayout importCreateTripLayout;

    @NonNull
    public final RelativeLayout quickCreateTripLayout;

    /**
     * Bound from the id tv_1; the field name label is all this class says about its role.
     */
    @NonNull
    public final TextView label;

    public DialogTripGenerateMenuBinding(@NonNull RelativeLayout root,
                                         @NonNull ImageView closeIcon,
                                         @NonNull RelativeLayout createTripLayout,
                                         @NonNull RelativeLayout importCreateTripLayout,
                                         @NonNull RelativeLayout quickCreateTripLayout,
                                         @NonNull TextView label) {

        this.root = root;
        this.closeIcon = closeIcon;
        this.createTripLayout = createTripLayout;
        this.importCreateTripLayout = importCreateTripLayout;
        this.quickCreateTripLayout = quickCreateTripLayout;
        this.label = label;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTripGenerateMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params and nothing is attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogTripGenerateMenuBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {

        // attachToParent is false so the inflater returns the menu's root and not the parent; when
        // attaching is requested, addView does it afterwards.
        View view = layoutInflater.inflate(R.layout.dialog_trip_generate_menu, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTripGenerateMenuBinding bind(@NonNull View rootView) {
        int id;
        // A break from this labeled block skips the return and reaches the throw, with id holding
        // the view that was not found.
        missingId:
        {
            // The lookups run close icon, create trip, import, quick create, then tv_1, and the
            // first missing one in this order is the one reported.
            id = R.id.iv_close;
            // The search covers only the descendants of rootView, and the generic result is cast
            // to ImageView.
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            id = R.id.layout_create_trip;
            RelativeLayout createTripLayout = ViewBindings.findChildViewById(rootView, id);
            if (createTripLayout == null) {
                break missingId;
            }
            id = R.id.layout_import_create_trip;
            RelativeLayout importCreateTripLayout = ViewBindings.findChildViewById(rootView, id);
            if (importCreateTripLayout == null) {
                break missingId;
            }
            id = R.id.layout_quick_create_trip;
            RelativeLayout quickCreateTripLayout = ViewBindings.findChildViewById(rootView, id);
            if (quickCreateTripLayout == null) {
                break missingId;
            }
            // Last lookup; getting past it means all five children were found.
            id = R.id.tv_1;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Casts rootView to RelativeLayout, so a root of another type passed to bind throws
            // ClassCastException.
            return new DialogTripGenerateMenuBinding((RelativeLayout) rootView, closeIcon,
                    createTripLayout, importCreateTripLayout, quickCreateTripLayout, label);
        }
        // getResourceName turns the numeric id into its full name so the message says which view
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
