/*
 * Binds the view_login_header layout: a RelativeLayout root with a close image and a second child
 * held only as a plain View. Callers either inflate a new header, optionally attached to a parent,
 * or bind an existing one. Both routes end in bind, which checks iv_close and then view_use_code.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ViewLoginHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This field is typed as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewUseCode;

  public ViewLoginHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View viewUseCode) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.viewUseCode = viewUseCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If iv_close is absent, the view_use_code lookup never runs and the message names iv_close.
    // If only view_use_code is absent, id has already moved on and the message names
    // view_use_code.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_use_code;
      View viewUseCode = ViewBindings.findChildViewById(rootView, id);
      if (viewUseCode == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both children are found.
      return new ViewLoginHeaderBinding((RelativeLayout) rootView, ivClose, viewUseCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
