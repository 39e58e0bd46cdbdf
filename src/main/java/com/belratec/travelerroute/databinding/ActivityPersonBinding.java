/*
 * Binds the activity_person layout, whose root is a LinearLayout holding a frame container and an
 * included action bar. bind finds the frame first, then the include, wraps the include in a
 * LayoutActionBarBinding and builds the object. The inflate methods inflate the layout and pass it
 * to bind. If either id is absent, the NullPointerException names the first missing one in that
 * order.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Nested binding made from the included view, so the action bar's children are reached through
   * this object and not through fields of this class.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  public ActivityPersonBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull LayoutActionBarBinding actionBar) {
    this.rootView = rootView;
    this.frame = frame;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The pay binding looks up this same id, but each binding searches only below its own root,
      // so the two includes do not clash.
      id = R.id.layout_action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      return new ActivityPersonBinding((LinearLayout) rootView, frame, binding_actionBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
