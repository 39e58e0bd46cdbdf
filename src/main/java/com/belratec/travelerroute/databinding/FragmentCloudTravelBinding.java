/*
 * Binds the fragment_cloud_travel layout, a RelativeLayout root with a Baidu MapView, back and
 * zoom image views, several LinearLayout containers and a text view. A caller inflates it through
 * inflate or hands an existing root to bind. bind resolves all nine children in declaration order
 * and builds the binding only when every one is found. Otherwise it stops at the first miss and
 * throws a NullPointerException carrying that view's resource name.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentCloudTravelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a LinearLayout, not an ImageView, because that is the type bind casts the found view
   * to; the same holds for ivReset.
   */
  @NonNull
  public final LinearLayout ivLocation;

  @NonNull
  public final LinearLayout ivReset;

  @NonNull
  public final ImageView ivScaleBig;

  @NonNull
  public final ImageView ivScaleSmall;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LinearLayout layoutSearch;

  /**
   * The map widget from the Baidu map SDK; the binding only exposes it, and its lifecycle calls
   * are the caller's job.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvPower;

  /**
   * The parameter order here must match the argument order in bind, since several neighbouring
   * parameters share a type and a swap would still compile.
   */
  public FragmentCloudTravelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout ivLocation, @NonNull LinearLayout ivReset,
      @NonNull ImageView ivScaleBig, @NonNull ImageView ivScaleSmall,
      @NonNull LinearLayout layoutControl, @NonNull LinearLayout layoutSearch,
      @NonNull MapView mapView, @NonNull TextView tvPower) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLocation = ivLocation;
    this.ivReset = ivReset;
    this.ivScaleBig = ivScaleBig;
    this.ivScaleSmall = ivScaleSmall;
    this.layoutControl = layoutControl;
    this.layoutSearch = layoutSearch;
    this.mapView = mapView;
    this.tvPower = tvPower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the optional addView after it
    // attaches the root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cloud_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudTravelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_location;
      // The result is cast to LinearLayout on assignment; if iv_location is an ImageView in the
      // layout, this throws ClassCastException instead of breaking out.
      LinearLayout ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      LinearLayout ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.iv_scale_big;
      ImageView ivScaleBig = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleBig == null) {
        break missingId;
      }

      id = R.id.iv_scale_small;
      ImageView ivScaleSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivScaleSmall == null) {
        break missingId;
      }

      id = R.id.layout_control;
      LinearLayout layoutControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutControl == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Checked after seven other lookups, so it is reported missing only when everything before
      // it was found.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root must be a
      // RelativeLayout.
      return new FragmentCloudTravelBinding((RelativeLayout) rootView, ivBack, ivLocation, ivReset,
          ivScaleBig, ivScaleSmall, layoutControl, layoutSearch, mapView, tvPower);
    }
    // After a break, id names the single view that failed, for example tv_power when the first
    // eight were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
