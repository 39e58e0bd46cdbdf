/*
 * Gives typed access to the item_trip_map_poi_details layout: a ConstraintLayout root holding a
 * RoundedImageView and two text views. The inflate overloads create the tree and pass it to bind.
 * bind looks up iv_image, tv_name and tv_shop_hours in order and either returns a binding holding
 * all three or throws an exception naming the first one missing.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemTripMapPoiDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShopHours;

  /**
   * No checks happen here; callers other than bind must pass non-null views themselves.
   */
  public ItemTripMapPoiDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivImage, @NonNull TextView tvName, @NonNull TextView tvShopHours) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
    this.tvShopHours = tvShopHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripMapPoiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripMapPoiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root, not parent. The addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_trip_map_poi_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripMapPoiDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_image;
      // The generic lookup's result is cast by this assignment, so a view with this id of another
      // class fails here with ClassCastException instead of being reported as missing.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shop_hours;
      TextView tvShopHours = ViewBindings.findChildViewById(rootView, id);
      if (tvShopHours == null) {
        break missingId;
      }

      return new ItemTripMapPoiDetailsBinding((ConstraintLayout) rootView, ivImage, tvName,
          tvShopHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
