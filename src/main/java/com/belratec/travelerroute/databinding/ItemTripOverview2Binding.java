/*
 * Gives typed access to the item_trip_overview2 layout: a LinearLayout root with an image view and
 * two text views. inflate creates the tree and hands it to bind. bind finds iv_more, tv_day and
 * tv_location_list in that order and throws, naming the first one missing, if any lookup fails.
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

public final class ItemTripOverview2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLocationList;

  public ItemTripOverview2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView tvDay, @NonNull TextView tvLocationList) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.tvDay = tvDay;
    this.tvLocationList = tvLocationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripOverview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripOverview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than parent;
    // attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_overview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripOverview2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_more is found but tv_day is not, id still holds tv_day when the block is left, so the
    // message names tv_day and tv_location_list is never searched.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_location_list;
      TextView tvLocationList = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationList == null) {
        break missingId;
      }

      // The root is cast last, after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new ItemTripOverview2Binding((LinearLayout) rootView, ivMore, tvDay, tvLocationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
