/*
 * Binds the dialog_select_transport layout, exposing its LinearLayout root and the RecyclerView
 * that lists the choices. The inflate methods produce the view and pass it to bind, which finds
 * the list by id and builds the instance. If the list is absent, bind throws NullPointerException
 * with the resource name, so a built binding always holds a non-null list.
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

/*
    --------------------------------------------------------------------------------------------------
    DialogSelectTransportBinding
    Binding class for the dialog_select_transport layout.
*/
public final class DialogSelectTransportBinding
        implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView transportList;

    public DialogSelectTransportBinding(@NonNull LinearLayout root,
                                        @NonNull RecyclerView transportList) {

        this.root = root;
        this.transportList = transportList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSelectTransportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogSelectTransportBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {

        // Inflating with attachToParent false returns the inflated root itself rather than the
        // parent; attaching is left to the addView call below.
        View view = layoutInflater.inflate(R.layout.dialog_select_transport, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogSelectTransportBinding bind(@NonNull View rootView) {
        int id;
        // The break out of this labeled block skips the return and falls through to the throw,
        // which reads id to name the missing view.
        missingId:
        {
            id = R.id.rv_transport;
            // The lookup covers only children of rootView, and the result is cast to RecyclerView,
            // so a view of another type with this id throws ClassCastException.
            RecyclerView transportList = ViewBindings.findChildViewById(rootView, id);
            if (transportList == null) {
                break missingId;
            }
            // The cast assumes a LinearLayout root; another root type throws ClassCastException.
            return new DialogSelectTransportBinding((LinearLayout) rootView, transportList);
        }
        // The numeric id is turned into its resource name so the error points to the view that is
        // not in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
