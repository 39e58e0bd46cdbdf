/*
 * Gives typed access to thirteen child views of the item_trip_one_day layout, whose root is a
 * LinearLayout. The children are four image views (one a RoundedImageView), a ConstraintLayout,
 * two LinearLayouts and six text views. Both inflate overloads create the tree and pass its root
 * to bind, which finds each child by id in declaration order. A binding is returned only when all
 * thirteen are found; the first failed lookup ends the search and produces an exception naming
 * that id. The fields are final, so a binding always refers to the same views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemTripOneDayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivTransportType;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutNav;

  @NonNull
  public final LinearLayout layoutTransport;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigns without validation; only instances from bind are known to have non-null fields.
   */
  public ItemTripOneDayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEdit,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivLabel,
      @NonNull ImageView ivTransportType, @NonNull ConstraintLayout layoutItem,
      @NonNull LinearLayout layoutNav, @NonNull LinearLayout layoutTransport,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc, @NonNull TextView tvDistance,
      @NonNull TextView tvLabel, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivImage = ivImage;
    this.ivLabel = ivLabel;
    this.ivTransportType = ivTransportType;
    this.layoutItem = layoutItem;
    this.layoutNav = layoutNav;
    this.layoutTransport = layoutTransport;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripOneDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-generated layout params and is not
    // attached; use the three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripOneDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning parent, so root is the
    // layout's own top view, as bind expects; parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_trip_one_day, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripOneDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and lands on the throw with id holding the failed lookup. For
    // example, if the first six lookups succeed but layout_transport is absent, the error names
    // layout_transport and the six text views after it are never searched.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The generic lookup's result is cast by this assignment, so a view with id iv_image that is
      // not a RoundedImageView fails with ClassCastException instead of taking the missing-view
      // path.
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_transport_type;
      ImageView ivTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportType == null) {
        break missingId;
      }

      id = R.id.layout_item;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      LinearLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.layout_transport;
      LinearLayout layoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransport == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups pass, so a root that is not a
      // LinearLayout raises ClassCastException here.
      return new ItemTripOneDayBinding((LinearLayout) rootView, ivEdit, ivImage, ivLabel,
          ivTransportType, layoutItem, layoutNav, layoutTransport, tvAddress, tvDesc, tvDistance,
          tvLabel, tvName, tvTime);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message; an id
    // unknown to these resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
