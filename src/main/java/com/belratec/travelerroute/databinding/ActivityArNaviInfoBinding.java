/*
 * Keeps typed references to the views of the activity_ar_navi_info layout. The inflate methods
 * create the tree and pass its root to bind, and a caller with an existing root can call bind
 * directly. bind resolves the eight child views by id in a fixed order. It builds the holder only
 * when all of them are found, and otherwise throws an exception naming the first missing id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityArNaviInfoBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to FrameLayout to
   * fill this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView arriveTime;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout navigationInfo;

  @NonNull
  public final ImageButton refresh;

  @NonNull
  public final TextView surplusTime;

  @NonNull
  public final TextView totalDistance;

  @NonNull
  public final TextView walkingRoute;

  /**
   * Stores the views without checks; bind calls it only once every lookup has returned a view.
   */
  public ActivityArNaviInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView arriveTime,
      @NonNull ImageButton close, @NonNull TextView distance,
      @NonNull LinearLayout navigationInfo, @NonNull ImageButton refresh,
      @NonNull TextView surplusTime, @NonNull TextView totalDistance,
      @NonNull TextView walkingRoute) {
    this.rootView = rootView;
    this.arriveTime = arriveTime;
    this.close = close;
    this.distance = distance;
    this.navigationInfo = navigationInfo;
    this.refresh = refresh;
    this.surplusTime = surplusTime;
    this.totalDistance = totalDistance;
    this.walkingRoute = walkingRoute;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArNaviInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArNaviInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is passed to bind. A
    // non-null parent still provides layout parameters, and attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_ar_navi_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArNaviInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id keeps the last id looked up, so when views are absent the first one in this order is
    // reported.
    missingId: {
      id = R.id.arrive_time;
      TextView arriveTime = ViewBindings.findChildViewById(rootView, id);
      if (arriveTime == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.navigation_info;
      LinearLayout navigationInfo = ViewBindings.findChildViewById(rootView, id);
      if (navigationInfo == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.surplus_time;
      TextView surplusTime = ViewBindings.findChildViewById(rootView, id);
      if (surplusTime == null) {
        break missingId;
      }

      id = R.id.total_distance;
      TextView totalDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.walking_route;
      TextView walkingRoute = ViewBindings.findChildViewById(rootView, id);
      if (walkingRoute == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a FrameLayout fails this
      // cast with ClassCastException.
      return new ActivityArNaviInfoBinding((FrameLayout) rootView, arriveTime, close, distance,
          navigationInfo, refresh, surplusTime, totalDistance, walkingRoute);
    }
    // The failing id's resource name is appended to the decoded message text and thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
