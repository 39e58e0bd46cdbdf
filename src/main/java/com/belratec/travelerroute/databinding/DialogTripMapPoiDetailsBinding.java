/*
 * Binds the dialog_trip_map_poi_details layout, giving typed access to its LinearLayout root, a
 * rounded image, two LinearLayout rows for shop hours and telephone, and four TextViews for
 * address, name, hours and telephone. The inflate methods inflate the layout and defer to bind,
 * which looks up the seven children in a fixed order. The first missing one stops the lookup and
 * is reported by resource name in a NullPointerException; otherwise bind returns a binding whose
 * fields all hold views from the same hierarchy.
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
    DialogTripMapPoiDetailsBinding
    Binding class for the dialog_trip_map_poi_details layout.
*/
public final class DialogTripMapPoiDetailsBinding
        implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Typed as the roundedimageview library's RoundedImageView, so the view under iv_image must be
     * of that class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView poiImage;

    /**
     * The row that holds the shop-hours text, exposed separately from shopHoursText, so code can
     * work on the whole row as well as on the text.
     */
    @NonNull
    public final LinearLayout shopHoursLayout;

    /**
     * The telephone row, exposed apart from telephoneText in the same way as the shop-hours row.
     */
    @NonNull
    public final LinearLayout telephoneLayout;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView shopHoursText;

    @NonNull
    public final TextView telephoneText;

    public DialogTripMapPoiDetailsBinding(@NonNull LinearLayout root,
                                          @NonNull com.makeramen.roundedimageview.RoundedImageView poiImage,
                                          @NonNull LinearLayout shopHoursLayout,
                                          @NonNull LinearLayout telephoneLayout,
                                          @NonNull TextView addressText,
                                          @NonNull TextView nameText,
                                          @NonNull TextView shopHoursText,
                                          @NonNull TextView telephoneText) {

        this.root = root;
        this.poiImage = poiImage;
        this.shopHoursLayout = shopHoursLayout;
        this.telephoneLayout = telephoneLayout;
        this.addressText = addressText;
        this.nameText = nameText;
        this.shopHoursText = shopHoursText;
        this.telephoneText = telephoneText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogTripMapPoiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the caller places the returned root, for
        // example as dialog content.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static DialogTripMapPoiDetailsBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
                                                                   @Nullable ViewGroup parent,
                                                                   boolean attachToParent) {

        // Passing false returns the inflated root instead of the parent, which bind needs;
        // attaching, if requested, is done by addView below.
        View view = layoutInflater.inflate(R.layout.dialog_trip_map_poi_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogTripMapPoiDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each check below breaks out of this block on the first null, leaving id set to that
        // view's resource for the error path.
        missingId:
        {
            // Lookup order is image, shop-hours row, telephone row, address, name, shop hours,
            // telephone; when several ids are missing, only the first in this order is reported.
            id = R.id.iv_image;
            // The lookup searches only descendants of rootView and casts the generic result to
            // RoundedImageView, so a view of another type under iv_image throws
            // ClassCastException.
            com.makeramen.roundedimageview.RoundedImageView poiImage = ViewBindings.findChildViewById(rootView, id);
            if (poiImage == null) {
                break missingId;
            }
            // Both rows are cast to LinearLayout, so the ids layout_shop_hours and
            // layout_telephone must be on LinearLayouts.
            id = R.id.layout_shop_hours;
            LinearLayout shopHoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (shopHoursLayout == null) {
                break missingId;
            }
            id = R.id.layout_telephone;
            LinearLayout telephoneLayout = ViewBindings.findChildViewById(rootView, id);
            if (telephoneLayout == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.tv_shop_hours;
            TextView shopHoursText = ViewBindings.findChildViewById(rootView, id);
            if (shopHoursText == null) {
                break missingId;
            }
            id = R.id.tv_telephone;
            TextView telephoneText = ViewBindings.findChildViewById(rootView, id);
            if (telephoneText == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a view with a different root type passed to
            // bind throws ClassCastException.
            return new DialogTripMapPoiDetailsBinding((LinearLayout) rootView, poiImage,
                    shopHoursLayout, telephoneLayout, addressText, nameText, shopHoursText,
                    telephoneText);
        }
        // The missing view's full resource name, resolved through the root's resources, ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
    }
}
