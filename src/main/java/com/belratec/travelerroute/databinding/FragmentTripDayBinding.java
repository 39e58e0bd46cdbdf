/*
 * Holds a typed reference to the RecyclerView rv_all_day in the fragment_trip_day layout, with the
 * root kept as a RelativeLayout. The inflate overloads build the tree and pass its root to bind,
 * which either returns a complete instance or throws a NullPointerException ending with the
 * resource name of rv_all_day.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentTripDayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvAllDay;

  public FragmentTripDayBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvAllDay) {
    this.rootView = rootView;
    this.rvAllDay = rvAllDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params.
    // Adding the root afterwards is a separate, optional step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripDayBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.rv_all_day;
      RecyclerView rvAllDay = ViewBindings.findChildViewById(rootView, id);
      if (rvAllDay == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentTripDayBinding((RelativeLayout) rootView, rvAllDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
