/*
 * Binds the view_my_toast layout, a LinearLayout root holding one TextView found by R.id.tv_text,
 * to a holder that exposes both. The single-argument inflate passes no parent to the
 * three-argument one. That one inflates, attaches only on request, and hands the root to bind,
 * which throws if the child is missing.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ViewMyToastBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView text;

  public ViewMyToastBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the root is added afterwards, so it is attached at most once.
    // Parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.view_my_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyToastBinding bind(@NonNull View rootView) {
    int id = R.id.tv_text;
    TextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
          StringDecoder.decrypt("", "").concat(idName));
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new ViewMyToastBinding((LinearLayout) rootView, text);
  }
}
