/*
 * Binds the activity_date_select layout, whose root is a FrameLayout, to typed fields. The fields
 * hold a frame container, the included action bar, a layout and a submit TextView. Both inflate
 * overloads inflate detached and pass the root to bind, which looks up four ids in order and
 * throws with the missing id's resource name.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityDateSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Child FrameLayout found by frame_layout, separate from the root FrameLayout.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final LinearLayout aiCreateLayout;

  @NonNull
  public final TextView submitText;

  public ActivityDateSelectBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull LayoutActionBarBinding actionBar, @NonNull LinearLayout aiCreateLayout,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.frame = frame;
    this.actionBar = actionBar;
    this.aiCreateLayout = aiCreateLayout;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; attaching, if requested,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDateSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks here with id set to that lookup's id, for example R.id.tv_submit when
    // only the submit text is absent.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      // The raw included view is kept only long enough to build its binding below.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding actionBar_ = LayoutActionBarBinding.bind(actionBar);

      id = R.id.layout_ai_create;
      LinearLayout aiCreateLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiCreateLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ActivityDateSelectBinding((FrameLayout) rootView, frame, actionBar_, aiCreateLayout, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result followed by the resource name.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
