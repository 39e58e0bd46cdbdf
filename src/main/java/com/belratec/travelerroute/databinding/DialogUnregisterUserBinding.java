/*
 * Gives typed, ready-made references to the views of the dialog_unregister_user layout, so callers
 * need not look them up one by one. Callers get an instance from an inflate overload, which builds
 * the layout and passes its root to bind, or they call bind directly on a root they inflated
 * themselves. bind checks the five child views in a fixed order and stops at the first one that is
 * missing. All fields are set once in the constructor and never reassigned, so the binding stays
 * tied to one inflated view tree.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class DialogUnregisterUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutBt;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Stores the references without checking them; bind is the path that has already checked every
   * child for null before calling this.
   */
  public DialogUnregisterUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout layoutBt, @NonNull TextView tvCancel, @NonNull TextView tvHint,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutBt = layoutBt;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnregisterUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller has to add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnregisterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params, and attaching
    // is done as a separate step. When attachToParent is true, parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_unregister_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnregisterUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // findChildViewById searches below rootView, not rootView itself, so an id on the root view
      // never matches.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_bt;
      LinearLayout layoutBt = ViewBindings.findChildViewById(rootView, id);
      if (layoutBt == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException rather than the NullPointerException below.
      return new DialogUnregisterUserBinding((ConstraintLayout) rootView, ivIcon, layoutBt,
          tvCancel, tvHint, tvSubmit);
    }
    // Only reached through a break, so id still holds the last id tried. For example, if iv_icon,
    // layout_bt and tv_cancel are found but tv_hint is not, this resolves tv_hint's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
