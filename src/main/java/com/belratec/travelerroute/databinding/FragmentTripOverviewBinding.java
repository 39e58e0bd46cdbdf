/*
 * Holds typed references to the fragment_trip_overview layout's refresh image, map preview
 * container, Baidu MapView, day RecyclerView and a plain top View, under a NestedScrollView root.
 * The inflate overloads create the tree and delegate to bind. bind resolves the five children in a
 * fixed order and constructs the instance only if all are present. The first missing child aborts
 * with a NullPointerException that names it, so the fields of a returned binding are never null.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentTripOverviewBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout layoutMapPreview;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final RecyclerView rvDayItem;

  @NonNull
  public final View viewMapTop;

  public FragmentTripOverviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout layoutMapPreview,
      @NonNull MapView mapView, @NonNull RecyclerView rvDayItem, @NonNull View viewMapTop) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.layoutMapPreview = layoutMapPreview;
    this.mapView = mapView;
    this.rvDayItem = rvDayItem;
    this.viewMapTop = viewMapTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout params from parent.
    // Attachment is a separate addView call that runs only when requested, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_trip_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripOverviewBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.layout_map_preview;
      LinearLayout layoutMapPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapPreview == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Because the variable is a MapView, a view with id map_view of another class throws
      // ClassCastException at this assignment.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rv_day_item;
      RecyclerView rvDayItem = ViewBindings.findChildViewById(rootView, id);
      if (rvDayItem == null) {
        break missingId;
      }

      id = R.id.view_map_top;
      // This lookup is typed as View, so it checks only that something with id view_map_top
      // exists, not its class.
      View viewMapTop = ViewBindings.findChildViewById(rootView, id);
      if (viewMapTop == null) {
        break missingId;
      }

      // This cast succeeds only when the layout's root element is a NestedScrollView.
      return new FragmentTripOverviewBinding((NestedScrollView) rootView, ivRefresh,
          layoutMapPreview, mapView, rvDayItem, viewMapTop);
    }
    // The id left from the failing step is turned into its full resource name. For example, a
    // missing iv_refresh yields a message ending with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
