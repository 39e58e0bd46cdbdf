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

/**
 * Binds the item_transport_type layout and exposes two ImageViews and four TextViews under a
 * LinearLayout root. bind looks up six ids in a fixed order and hands the views to the constructor
 * in that order, and the constructor stores them under shorter field names. Both inflate overloads
 * end in bind, so every instance has all six fields set or was never built.
 */
public final class ItemTransportTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Parameters map to fields by position: ivCheck to check, ivIcon to icon, tv1 to label, then
   * distance, time and type, so the arguments in bind must keep this order.
   */
  public ItemTransportTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivIcon, @NonNull TextView tv1, @NonNull TextView tvDistance,
      @NonNull TextView tvTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.check = ivCheck;
    this.icon = ivIcon;
    this.label = tv1;
    this.distance = tvDistance;
    this.time = tvTime;
    this.type = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransportTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent works only with attachToParent false, since attaching calls addView on parent.
    View root = inflater.inflate(R.layout.item_transport_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransportTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The view with id tv1 ends up in the label field.
      id = R.id.tv1;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Example: a layout lacking only tv_type passes the first five checks, breaks here with id
      // set to R.id.tv_type, and the exception names tv_type.
      id = R.id.tv_type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast runs after all lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemTransportTypeBinding((LinearLayout) rootView, check, icon, label, distance,
          time, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
