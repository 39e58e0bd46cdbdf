/*
 * Gives typed access to the eight child views of the item_trip_all_day layout, whose root must be
 * a ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds; otherwise it throws an exception naming the first id it could not find. All fields are
 * final and are set once by the constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemTripAllDayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTransportType;

  @NonNull
  public final LinearLayout layoutAddAddress;

  @NonNull
  public final LinearLayout layoutTransportType;

  @NonNull
  public final RecyclerView rvDayItem;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTransportType;

  /**
   * Stores the views as given, with no checks; only bind guarantees that each one was actually
   * found in the layout.
   */
  public ItemTripAllDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTransportType, @NonNull LinearLayout layoutAddAddress,
      @NonNull LinearLayout layoutTransportType, @NonNull RecyclerView rvDayItem,
      @NonNull TextView tvAdd, @NonNull TextView tvDay, @NonNull TextView tvLabel,
      @NonNull TextView tvTransportType) {
    this.rootView = rootView;
    this.ivTransportType = ivTransportType;
    this.layoutAddAddress = layoutAddAddress;
    this.layoutTransportType = layoutTransportType;
    this.rvDayItem = rvDayItem;
    this.tvAdd = tvAdd;
    this.tvDay = tvDay;
    this.tvLabel = tvLabel;
    this.tvTransportType = tvTransportType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripAllDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripAllDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of parent, while
    // parent, if given, still supplies layout params; the attach is then done by hand below.
    View root = inflater.inflate(R.layout.item_trip_all_day, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripAllDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed check breaks out of this block, skipping the return and reaching the throw with
    // id still set to the missing view. For example, if iv_transport_type is found but
    // layout_add_address is not, the exception names layout_add_address and the remaining six
    // lookups never run.
    missingId: {
      id = R.id.iv_transport_type;
      ImageView ivTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportType == null) {
        break missingId;
      }

      id = R.id.layout_add_address;
      LinearLayout layoutAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAddress == null) {
        break missingId;
      }

      id = R.id.layout_transport_type;
      LinearLayout layoutTransportType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransportType == null) {
        break missingId;
      }

      id = R.id.rv_day_item;
      RecyclerView rvDayItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDayItem == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_transport_type;
      TextView tvTransportType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportType == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so a root of another type fails here
      // with ClassCastException rather than with the missing-view exception.
      return new ItemTripAllDayBinding((ConstraintLayout) rootView, ivTransportType,
          layoutAddAddress, layoutTransportType, rvDayItem, tvAdd, tvDay, tvLabel,
          tvTransportType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
