/*
 * Gives typed access to seven child views of the item_trip_one_day2 layout: a ConstraintLayout, a
 * RoundedImageView and five text views under a LinearLayout root. inflate builds the tree and
 * hands it to bind. bind looks the children up in declaration order and returns a binding only if
 * every one is found; otherwise it throws with the name of the first id that is absent.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemTripOneDay2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvToCity;

  /**
   * The constructor only assigns. The non-null guarantees on these fields hold for instances made
   * by bind, not for arbitrary direct calls.
   */
  public ItemTripOneDay2Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView ivImage,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvAddress,
      @NonNull TextView tvFromCity, @NonNull TextView tvLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvToCity) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutItem = layoutItem;
    this.tvAddress = tvAddress;
    this.tvFromCity = tvFromCity;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvToCity = tvToCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripOneDay2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no parent layout params and is not attached; the
    // caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripOneDay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_trip_one_day2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripOneDay2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the failed lookup. If iv_image and layout_item are found but
    // tv_address is not, the throw reports tv_address and the four later ids are skipped.
    missingId: {
      id = R.id.iv_image;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_from_city;
      TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_to_city;
      TextView tvToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type surfaces as ClassCastException only
      // after all seven children were found.
      return new ItemTripOneDay2Binding((LinearLayout) rootView, ivImage, layoutItem, tvAddress,
          tvFromCity, tvLabel, tvMoney, tvToCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
