/*
 * Binds the fragment_ar_car_nav layout, whose root is a FrameLayout, with no child lookups at all.
 * Both fields refer to that root, so changing mainLayout changes the root view itself.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentArCarNavBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainLayout;

  /**
   * rootView and mainLayout are two fields that bind fills with the same object.
   */
  public FragmentArCarNavBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainLayout) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArCarNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArCarNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ar_car_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArCarNavBinding bind(@NonNull View rootView) {
    // Because no child lookup can fail, this null check is the only case in bind that throws a
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decrypt("", ""));
    }

    // The same root object is cast once for each field; a root that is not a FrameLayout throws
    // ClassCastException.
    return new FragmentArCarNavBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
