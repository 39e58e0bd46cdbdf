/*
 * Gives typed access to the three child views of the item_trip_edit_holder layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and call bind. bind finds layout_trip, tv_day
 * and tv_name in that order and throws, naming the first missing one, if any lookup fails.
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

public final class ItemTripEditHolderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTrip;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvName;

  public ItemTripEditHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutTrip, @NonNull TextView tvDay, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.layoutTrip = layoutTrip;
    this.tvDay = tvDay;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTripEditHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTripEditHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the layout root rather than parent;
    // parent only shapes the layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_trip_edit_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTripEditHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the failed lookup. If tv_day is absent, tv_name is never searched
    // and the message ends with tv_day's resource name.
    missingId: {
      id = R.id.layout_trip;
      LinearLayout layoutTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrip == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemTripEditHolderBinding((LinearLayout) rootView, layoutTrip, tvDay, tvName);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
