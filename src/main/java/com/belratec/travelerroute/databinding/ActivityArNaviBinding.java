/*
 * Keeps typed references to the views of the activity_ar_navi layout so callers can use them
 * without looking each one up again. The inflate methods build the view tree and then pass its
 * root to bind, while a caller that already holds an inflated root can call bind directly. bind
 * finds every required view by id and returns a new holder only when all of them are present. If
 * any is absent it throws, naming the first missing id in its fixed lookup order. The fields are
 * final, so a holder always reflects the tree it was bound to.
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

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityArNaviBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the view it receives to FrameLayout to
   * fill this field.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivRadarDon;

  @NonNull
  public final ImageView ivScanImage;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final View line1;

  @NonNull
  public final FrameLayout listFragmentContainer;

  @NonNull
  public final LinearLayout llOpenPermission;

  @NonNull
  public final RelativeLayout llRadar;

  /**
   * The same FrameLayout object as rootView, because bind assigns the root itself here instead of
   * searching its children.
   */
  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final TextView tvOpenPermission;

  @NonNull
  public final TextView tvSearchContent;

  /**
   * Stores the views without checking them; bind calls this only after every lookup has returned a
   * non-null view.
   */
  public ActivityArNaviBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView ivClear, @NonNull ImageView ivRadar, @NonNull ImageView ivRadarDon,
      @NonNull ImageView ivScanImage, @NonNull ImageView ivSearchIcon,
      @NonNull RelativeLayout layoutSearch, @NonNull View line1,
      @NonNull FrameLayout listFragmentContainer, @NonNull LinearLayout llOpenPermission,
      @NonNull RelativeLayout llRadar, @NonNull FrameLayout mainLayout,
      @NonNull TextView tvOpenPermission, @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.ivClear = ivClear;
    this.ivRadar = ivRadar;
    this.ivRadarDon = ivRadarDon;
    this.ivScanImage = ivScanImage;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutSearch = layoutSearch;
    this.line1 = line1;
    this.listFragmentContainer = listFragmentContainer;
    this.llOpenPermission = llOpenPermission;
    this.llRadar = llRadar;
    this.mainLayout = mainLayout;
    this.tvOpenPermission = tvOpenPermission;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArNaviBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArNaviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters, and
    // the root is attached separately so that bind receives the layout's own root view. When
    // attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.activity_ar_navi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArNaviBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and id keeps the last one tried, so if several views are absent
    // only the first of them in this order is reported.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_radar;
      ImageView ivRadar = ViewBindings.findChildViewById(rootView, id);
      if (ivRadar == null) {
        break missingId;
      }

      id = R.id.iv_radar_don;
      ImageView ivRadarDon = ViewBindings.findChildViewById(rootView, id);
      if (ivRadarDon == null) {
        break missingId;
      }

      id = R.id.iv_scan_image;
      ImageView ivScanImage = ViewBindings.findChildViewById(rootView, id);
      if (ivScanImage == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.list_fragment_container;
      FrameLayout listFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (listFragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_open_permission;
      LinearLayout llOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (llOpenPermission == null) {
        break missingId;
      }

      id = R.id.ll_radar;
      RelativeLayout llRadar = ViewBindings.findChildViewById(rootView, id);
      if (llRadar == null) {
        break missingId;
      }

      // findChildViewById searches below rootView and never matches the root, so the root is cast
      // directly. Because this cast runs before the last two lookups, a root that is not a
      // FrameLayout fails here with ClassCastException even if those views are also missing.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.tv_open_permission;
      TextView tvOpenPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPermission == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and mainLayout are the same object.
      return new ActivityArNaviBinding((FrameLayout) rootView, imgClose, ivClear, ivRadar,
          ivRadarDon, ivScanImage, ivSearchIcon, layoutSearch, line1, listFragmentContainer,
          llOpenPermission, llRadar, mainLayout, tvOpenPermission, tvSearchContent);
    }
    // id still holds the lookup that failed, and its resource name is appended to the decoded
    // message text; bind throws a NullPointerException instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("", "").concat(missingId));
  }
}
