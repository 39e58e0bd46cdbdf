/*
 * Binds the activity_splash_play layout to its RelativeLayout root and a single GifImageView with
 * id iv_gif. bind finds that view below the root and returns the binding, or throws a
 * NullPointerException naming iv_gif's resource when it is absent.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import pl.droidsonroids.gif.GifImageView;

import app.text.StringDecoder;

public final class ActivitySplashPlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library; a view with id iv_gif of another
   * class makes the lookup in bind fail with ClassCastException.
   */
  @NonNull
  public final GifImageView ivGif;

  public ActivitySplashPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView ivGif) {
    this.rootView = rootView;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; a given parent only supplies
    // layout params until the optional addView below.
    View root = inflater.inflate(R.layout.activity_splash_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_gif;
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      return new ActivitySplashPlayBinding((RelativeLayout) rootView, ivGif);
    }
    // Reached only when iv_gif was not found, so id here is always R.id.iv_gif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "")
                    .concat(missingId));
  }
}
