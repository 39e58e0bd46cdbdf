/*
 * Holds typed references to the twenty-two id-bearing child views of the streetscape layout under
 * its RelativeLayout root. These include a map view, image controls, text views and layout groups.
 * inflate builds the tree from R.layout.fragment_streetscape and hands the root to bind. bind
 * looks up every child by id in declaration order and constructs the holder only if all are found.
 * A missing id ends in a NullPointerException naming it, and a view of the wrong type ends in a
 * ClassCastException.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.mapapi.map.MapView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentStreetscapeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clStreetTop;

  /**
   * Typed as LinearLayout despite the iv prefix. The view with id iv_location must be a
   * LinearLayout, or the generic lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivLocation;

  /**
   * Also a LinearLayout rather than an image view. Code using this field gets only LinearLayout
   * methods.
   */
  @NonNull
  public final LinearLayout ivReset;

  @NonNull
  public final ImageView ivScaleBig;

  @NonNull
  public final ImageView ivScaleSmall;

  @NonNull
  public final AppCompatImageView ivStreet1;

  @NonNull
  public final AppCompatImageView ivStreet2;

  @NonNull
  public final AppCompatImageView ivStreet3;

  @NonNull
  public final ImageView ivToStreetScape1;

  @NonNull
  public final ImageView ivToStreetScape2;

  @NonNull
  public final LinearLayout layoutControl;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llStreetTop;

  /**
   * bind only locates this map view. Nothing in this class forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLng;

  @NonNull
  public final TextView tvPower;

  /**
   * Typed as plain View, so any view type with id view1 satisfies the lookup.
   */
  @NonNull
  public final View view1;

  /**
   * Assignment is positional, and many parameters share a type: five LinearLayouts, four
   * ImageViews, three AppCompatImageViews and seven TextViews. Reordering arguments in bind would
   * still compile but bind fields to the wrong views.
   */
  public FragmentStreetscapeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clStreetTop, @NonNull LinearLayout ivLocation,
      @NonNull LinearLayout ivReset, @NonNull ImageView ivScaleBig, @NonNull ImageView ivScaleSmall,
      @NonNull AppCompatImageView ivStreet1, @NonNull AppCompatImageView ivStreet2,
      @NonNull AppCompatImageView ivStreet3, @NonNull ImageView ivToStreetScape1,
      @NonNull ImageView ivToStreetScape2, @NonNull LinearLayout layoutControl,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout llStreetTop,
      @NonNull MapView mapView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAddress, @NonNull TextView tvLat,
      @NonNull TextView tvLng, @NonNull TextView tvPower, @NonNull View view1) {
    this.rootView = rootView;
    this.clStreetTop = clStreetTop;
    this.ivLocation = ivLocation;
    this.ivReset = ivReset;
    this.ivScaleBig = ivScaleBig;
    this.ivScaleSmall = ivScaleSmall;
    this.ivStreet1 = ivStreet1;
    this.ivStreet2 = ivStreet2;
    this.ivStreet3 = ivStreet3;
    this.ivToStreetScape1 = ivToStreetScape1;
    this.ivToStreetScape2 = ivToStreetScape2;
    this.layoutControl = layoutControl;
    this.layoutSearch = layoutSearch;
    this.llStreetTop = llStreetTop;
    this.mapView = mapView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAddress = tvAddress;
    this.tvLat = tvLat;
    this.tvLng = tvLng;
    this.tvPower = tvPower;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreetscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreetscapeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. The manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_streetscape, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind throws, the parent still holds the new
      // root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreetscapeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits with id set to the failed lookup and skips the return. Lookups follow field
    // order, so cl_street_top is reported first if several views are missing.
    missingId: {
      id = R.id.cl_street_top;
      // The generic lookup casts to the declared type. A view of another type under this id throws
      // ClassCastException rather than taking the break path.
      ConstraintLayout clStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (clStreetTop == null) {
        break missingId;
      }

      id = R.id.iv_location;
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

      id = R.id.iv_street_1;
      // The three street images must be AppCompatImageView instances. A plain view that is not one
      // throws ClassCastException at this cast.
      AppCompatImageView ivStreet1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStreet1 == null) {
        break missingId;
      }

      id = R.id.iv_street_2;
      AppCompatImageView ivStreet2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStreet2 == null) {
        break missingId;
      }

      id = R.id.iv_street_3;
      AppCompatImageView ivStreet3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStreet3 == null) {
        break missingId;
      }

      id = R.id.iv_to_street_scape1;
      ImageView ivToStreetScape1 = ViewBindings.findChildViewById(rootView, id);
      if (ivToStreetScape1 == null) {
        break missingId;
      }

      id = R.id.iv_to_street_scape2;
      ImageView ivToStreetScape2 = ViewBindings.findChildViewById(rootView, id);
      if (ivToStreetScape2 == null) {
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

      id = R.id.ll_street_top;
      LinearLayout llStreetTop = ViewBindings.findChildViewById(rootView, id);
      if (llStreetTop == null) {
        break missingId;
      }

      id = R.id.map_view;
      // Like the other lookups, this requires the map view to sit beneath rootView under id
      // map_view. Otherwise the break path reports map_view.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lng;
      TextView tvLng = ViewBindings.findChildViewById(rootView, id);
      if (tvLng == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The root must be a RelativeLayout for
      // the cast, and the arguments must follow the constructor's order.
      return new FragmentStreetscapeBinding((RelativeLayout) rootView, clStreetTop, ivLocation,
          ivReset, ivScaleBig, ivScaleSmall, ivStreet1, ivStreet2, ivStreet3, ivToStreetScape1,
          ivToStreetScape2, layoutControl, layoutSearch, llStreetTop, mapView, tv1, tv2, tv3,
          tvAddress, tvLat, tvLng, tvPower, view1);
    }
    // id still holds the lookup that failed. For example, if only tv_power is missing, the message
    // ends with the package:type/entry name of R.id.tv_power.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "")
        .concat(missingId));
  }
}
