/*
 * Wraps one inflated item_trip_overview layout and holds typed references to its six child views,
 * so callers reach them through fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or pass an already
 * inflated view straight to bind. bind resolves every child id once, in a fixed order, and either
 * builds the binding or throws naming the first id it could not find. Once built, every field is
 * final and non-null, and rootView is what getRoot returns.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemTripOverviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView locationListText;

  @NonNull
  public final TextView weatherOrTransportText;

  /**
   * Parameters come in a different order from the field declarations, and four of them are
   * TextViews, so a swapped argument in bind would still compile; keep bind's call in exactly this
   * order.
   */
  public ItemTripOverviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIcon,
      @NonNull LinearLayout addressLayout, @NonNull TextView addText, @NonNull TextView dayText,
      @NonNull TextView locationListText, @NonNull TextView weatherOrTransportText) {
    this.rootView = rootView;
    this.addText = addText;
    this.dayText = dayText;
    this.addressLayout = addressLayout;
    this.moreIcon = moreIcon;
    this.locationListText = locationListText;
    this.weatherOrTransportText = weatherOrTransportText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the XML root gets no parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand leaves the parent for layout
    // parameters only; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripOverviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each failed lookup breaks out of this block past the return and lands on the throw, with id
    // still holding the id that failed; the lookup order decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.layout_add_address;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.tv_location_list;
      TextView locationListText = ViewBindings.findChildViewById(rootView, id);
      if (locationListText == null) {
        break missingId;
      }

      id = R.id.tv_weather_or_transport;
      TextView weatherOrTransportText = ViewBindings.findChildViewById(rootView, id);
      if (weatherOrTransportText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemTripOverviewBinding((LinearLayout) rootView, moreIcon, addressLayout, addText,
          dayText, locationListText, weatherOrTransportText);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
