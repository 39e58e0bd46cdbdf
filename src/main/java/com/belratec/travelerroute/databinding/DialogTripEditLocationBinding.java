/*
 * Binds the dialog_trip_edit_location layout, giving typed access to its LinearLayout root and
 * nine children: a label editor, two icons, a rounded location image, a ConstraintLayout container
 * and four TextViews. Inflation goes through inflateWithParent, which hands the inflated view to
 * bind. bind looks up the nine ids in a fixed order and constructs the binding only after all have
 * been found. The first missing id stops the search and is reported by name in a
 * NullPointerException, so an instance that exists never has a null field.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

/*
    --------------------------------------------------------------------------------------------------
    DialogTripEditLocationBinding
    Binding class for the dialog_trip_edit_location layout.
*/
public final class DialogTripEditLocationBinding
        implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText labelEditor;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView closeIcon;

    /**
     * Typed as RoundedImageView from the com.makeramen roundedimageview library, so the view under
     * iv_location_image must be that class or a subclass of it.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView locationImage;

    /**
     * A container typed as ConstraintLayout, so the view under layout_location must be a
     * ConstraintLayout for the cast in bind to succeed.
     */
    @NonNull
    public final ConstraintLayout locationLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView saveText;

    /**
     * The parameter order matches the order of the lookups in bind, and each argument is stored
     * unchanged in the matching final field.
     */
    public DialogTripEditLocationBinding(@NonNull LinearLayout root,
                                         @NonNull EditText labelEditor,
                                         @NonNull ImageView firstIcon,
                                         @NonNull ImageView closeIcon,
                                         @NonNull com.makeramen.roundedimageview.RoundedImageView locationImage,
                                         @NonNull ConstraintLayout locationLayout,
                                         @NonNull TextView addressText,
                                         @NonNull TextView deleteText,
                                         @NonNull TextView nameText,
                                         @NonNull TextView saveText) {

        this.root = root;
        this.labelEditor = labelEditor;
        this.firstIcon = firstIcon;
        this.closeIcon = closeIcon;
        this.locationImage = locationImage;
        this.locationLayout = locationLayout;
        this.addressText = addressText;
        this.deleteText = deleteText;
        this.nameText = nameText;
        this.saveText = saveText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTripEditLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attaching; the caller decides where the returned root
        // goes.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogTripEditLocationBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                  @Nullable ViewGroup parent,
                                                                  boolean attachToParent) {

        // attachToParent stays false so the call returns the layout's root, not the parent; the
        // parent, if any, only supplies layout params here.
        View view = layoutInflater.inflate(R.layout.dialog_trip_edit_location, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTripEditLocationBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup below assigns id first, so a break from this block leaves id naming the
        // view that was not found.
        missingId:
        {
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // each result is cast to the declared type, so a matching id on a view of another type
            // throws ClassCastException.
            id = R.id.edit_label;
            EditText labelEditor = ViewBindings.findChildViewById(rootView, id);
            if (labelEditor == null) {
                break missingId;
            }
            id = R.id.iv1;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }
            // The declared RoundedImageView type decides the cast of the generic lookup result.
            id = R.id.iv_location_image;
            com.makeramen.roundedimageview.RoundedImageView locationImage = ViewBindings.findChildViewById(rootView, id);
            if (locationImage == null) {
                break missingId;
            }
            // Looked up from the root like the others, so views nested inside this
            // ConstraintLayout are also found through rootView's descendants.
            id = R.id.layout_location;
            ConstraintLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
            if (locationLayout == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            // Last of the nine lookups; when it succeeds, every field has a non-null view and the
            // block returns.
            id = R.id.tv_save;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout; any other root type throws ClassCastException.
            return new DialogTripEditLocationBinding((LinearLayout) rootView, labelEditor, firstIcon,
                    closeIcon, locationImage, locationLayout, addressText, deleteText, nameText,
                    saveText);
        }
        // The full resource name of the first missing id makes up the end of the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
