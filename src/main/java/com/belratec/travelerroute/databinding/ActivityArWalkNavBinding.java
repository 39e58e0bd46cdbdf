/*
 * Keeps typed references to the views of the activity_ar_walk_nav layout. These include a
 * CameraPreview, a TextureMapView and an included top section that is wrapped in its own
 * ArNavTopViewBinding. The inflate methods create the tree and pass its root to bind, and a caller
 * with an existing root can call bind directly. bind resolves each child by id in a fixed order,
 * binds the included view as soon as it is found, and builds the holder only when every lookup
 * succeeds. A missing view ends the lookups with an exception naming its id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ck.anm.arcore.arkit.camera.CameraPreview;

import com.baidu.mapapi.map.TextureMapView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityArWalkNavBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to RelativeLayout
   * to fill this field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivCompass;

  @NonNull
  public final ImageView ivFullWindow;

  @NonNull
  public final RelativeLayout layoutNav;

  @NonNull
  public final LinearLayout llAllPoint;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llFullWindow;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout rlCompass;

  /**
   * A nested binding instead of a plain view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final ArNavTopViewBinding topView;

  @NonNull
  public final TextView tvAllDistance;

  @NonNull
  public final TextView tvAllDistance2;

  @NonNull
  public final TextView tvAllPoint;

  @NonNull
  public final TextView tvAllPoint2;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFullWindow;

  /**
   * Stores the views and the nested binding without checks; bind calls it only after every lookup
   * has succeeded.
   */
  public ActivityArWalkNavBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraPreview cameraPreview, @NonNull FrameLayout frameLayout,
      @NonNull ImageView ivCompass, @NonNull ImageView ivFullWindow,
      @NonNull RelativeLayout layoutNav, @NonNull LinearLayout llAllPoint,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llFullWindow,
      @NonNull TextureMapView mapView, @NonNull RelativeLayout rlCompass,
      @NonNull ArNavTopViewBinding topView, @NonNull TextView tvAllDistance,
      @NonNull TextView tvAllDistance2, @NonNull TextView tvAllPoint, @NonNull TextView tvAllPoint2,
      @NonNull TextView tvDistance, @NonNull TextView tvFullWindow) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.frameLayout = frameLayout;
    this.ivCompass = ivCompass;
    this.ivFullWindow = ivFullWindow;
    this.layoutNav = layoutNav;
    this.llAllPoint = llAllPoint;
    this.llExit = llExit;
    this.llFullWindow = llFullWindow;
    this.mapView = mapView;
    this.rlCompass = rlCompass;
    this.topView = topView;
    this.tvAllDistance = tvAllDistance;
    this.tvAllDistance2 = tvAllDistance2;
    this.tvAllPoint = tvAllPoint;
    this.tvAllPoint2 = tvAllPoint2;
    this.tvDistance = tvDistance;
    this.tvFullWindow = tvFullWindow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArWalkNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArWalkNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, goes to bind. The root is
    // attached afterwards, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ar_walk_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArWalkNavBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // id keeps the last id tried, so when several views are absent the first one in this order is
    // reported.
    missingId: {
      id = R.id.camera_preview;
      CameraPreview cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_compass;
      ImageView ivCompass = ViewBindings.findChildViewById(rootView, id);
      if (ivCompass == null) {
        break missingId;
      }

      id = R.id.iv_full_window;
      ImageView ivFullWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivFullWindow == null) {
        break missingId;
      }

      id = R.id.layout_nav;
      RelativeLayout layoutNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutNav == null) {
        break missingId;
      }

      id = R.id.ll_all_point;
      LinearLayout llAllPoint = ViewBindings.findChildViewById(rootView, id);
      if (llAllPoint == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_full_window;
      LinearLayout llFullWindow = ViewBindings.findChildViewById(rootView, id);
      if (llFullWindow == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_compass;
      RelativeLayout rlCompass = ViewBindings.findChildViewById(rootView, id);
      if (rlCompass == null) {
        break missingId;
      }

      id = R.id.top_view;
      // The included layout is found as a plain View first, so a missing include is reported by
      // its id here before it is bound.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Binding the include here, between the lookups, means any failure inside
      // ArNavTopViewBinding.bind comes from that call and not from this method's missing-id
      // report.
      ArNavTopViewBinding binding_topView = ArNavTopViewBinding.bind(topView);

      id = R.id.tv_all_distance;
      TextView tvAllDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDistance == null) {
        break missingId;
      }

      id = R.id.tv_all_distance2;
      TextView tvAllDistance2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDistance2 == null) {
        break missingId;
      }

      id = R.id.tv_all_point;
      TextView tvAllPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPoint == null) {
        break missingId;
      }

      id = R.id.tv_all_point2;
      TextView tvAllPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPoint2 == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_full_window;
      TextView tvFullWindow = ViewBindings.findChildViewById(rootView, id);
      if (tvFullWindow == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding is passed instead of the raw
      // top view, and a root that is not a RelativeLayout fails the cast with ClassCastException.
      return new ActivityArWalkNavBinding((RelativeLayout) rootView, cameraPreview, frameLayout,
          ivCompass, ivFullWindow, layoutNav, llAllPoint, llExit, llFullWindow, mapView, rlCompass,
          binding_topView, tvAllDistance, tvAllDistance2, tvAllPoint, tvAllPoint2, tvDistance,
          tvFullWindow);
    }
    // id still holds the failed lookup; its resource name is appended to the decoded message and
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
