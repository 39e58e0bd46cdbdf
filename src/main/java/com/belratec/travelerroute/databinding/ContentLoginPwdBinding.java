/*
 * Wraps the content_login_pwd layout, whose ConstraintLayout root has no child views bound by id,
 * so bind only checks for null and casts the root.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ContentLoginPwdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ContentLoginPwdBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginPwdBinding bind(@NonNull View rootView) {
    // The null check is the only validation, since there are no child ids to look up; a null root
    // throws here before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decrypt("", ""));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ContentLoginPwdBinding((ConstraintLayout) rootView);
  }
}
