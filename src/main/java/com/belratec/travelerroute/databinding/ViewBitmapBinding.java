/*
 * Binds the view_bitmap layout: a ConstraintLayout root that holds a rounded image, a second image
 * and a name label. The one-argument inflate builds a detached view. The three-argument form
 * inflates against parent for layout parameters and attaches only on request. Both forms end in
 * bind, which resolves the children by id in order and throws with the name of the first one
 * missing.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ViewBitmapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctlNoShow;

  @NonNull
  public final RoundedImageView ivBeauty;

  @NonNull
  public final ImageView ivBtmTp;

  @NonNull
  public final TextView tvName;

  public ViewBitmapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctlNoShow, @NonNull RoundedImageView ivBeauty,
      @NonNull ImageView ivBtmTp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ctlNoShow = ctlNoShow;
    this.ivBeauty = ivBeauty;
    this.ivBtmTp = ivBtmTp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBitmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ctlNoShow is not looked up by id. It is the root itself cast to ConstraintLayout, so
      // ctlNoShow and rootView refer to the same view. A root of another type throws
      // ClassCastException before any lookup runs.
      ConstraintLayout ctlNoShow = (ConstraintLayout) rootView;

      // From here on each lookup records its id first, so the error below names the exact missing
      // child. The generic lookup result is assigned as RoundedImageView, so iv_beauty must be
      // that type.
      id = R.id.iv_beauty;
      RoundedImageView ivBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivBeauty == null) {
        break missingId;
      }

      id = R.id.iv_btm_tp;
      ImageView ivBtmTp = ViewBindings.findChildViewById(rootView, id);
      if (ivBtmTp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The binding is built only after every child is found; the root is cast a second time for
      // the rootView field.
      return new ViewBitmapBinding((ConstraintLayout) rootView, ctlNoShow, ivBeauty, ivBtmTp,
          tvName);
    }
    // The thrown message ends with the resource name of whichever of iv_beauty, iv_btm_tp or
    // tv_name failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
