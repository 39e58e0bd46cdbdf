/*
 * Maps the dialog_tp_rename layout to typed fields: a LinearLayout root, an EditText for the
 * label, a clear icon, and delete and save TextViews. The inflate methods inflate the layout and
 * defer to bind, which looks up the four children one after another and stops at the first that is
 * missing. That case ends in a NullPointerException carrying the missing resource's name;
 * otherwise bind returns a fully populated binding whose fields never change.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

/*
    --------------------------------------------------------------------------------------------------
    DialogTpRenameBinding
    Binding class for the dialog_tp_rename layout.
*/
public final class DialogTpRenameBinding
        implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText labelEditor;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final TextView deleteText;

    @NonNull
    public final TextView saveText;

    /**
     * Takes the root and its four children as found by bind; the fields are final, so they keep
     * these views for the binding's lifetime.
     */
    public DialogTpRenameBinding(@NonNull LinearLayout root,
                                 @NonNull EditText labelEditor,
                                 @NonNull ImageView clearIcon,
                                 @NonNull TextView deleteText,
                                 @NonNull TextView saveText) {

        this.root = root;
        this.labelEditor = labelEditor;
        this.clearIcon = clearIcon;
        this.deleteText = deleteText;
        this.saveText = saveText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTpRenameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root's layout params come only
        // from the layout itself.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogTpRenameBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {

        // Keeping attachToParent false here makes the inflater return the layout's root, which
        // bind requires; when attaching is requested, addView adds it to the parent afterwards.
        View view = layoutInflater.inflate(R.layout.dialog_tp_rename, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTpRenameBinding bind(@NonNull View rootView) {
        int id;
        // Each failing null check breaks out of this block with id still set to that view's
        // resource, which the code after the block reports.
        missingId:
        {
            // Order of lookups is edit_label, iv_clear, tv_delete, tv_save; when more than one is
            // missing, the earliest in that order is the one named in the error.
            id = R.id.edit_label;
            // findChildViewById returns a generic type cast to EditText here, so a different view
            // type under this id throws ClassCastException.
            EditText labelEditor = ViewBindings.findChildViewById(rootView, id);
            if (labelEditor == null) {
                break missingId;
            }
            id = R.id.iv_clear;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }
            id = R.id.tv_delete;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
                break missingId;
            }
            id = R.id.tv_save;
            TextView saveText = ViewBindings.findChildViewById(rootView, id);
            if (saveText == null) {
                break missingId;
            }
            // Cast requires the inflated root to be a LinearLayout.
            return new DialogTpRenameBinding((LinearLayout) rootView, labelEditor, clearIcon,
                    deleteText, saveText);
        }
        // Resolves the id through the root view's resources to its full name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
