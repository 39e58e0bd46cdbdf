/*
 * Binds the activity_splash layout, whose root is a RelativeLayout, to five typed fields. bind
 * looks up iv1, iv2, layout_ad, layout_logo and tv1 in that order and builds the binding only when
 * all five are found. Otherwise it throws a NullPointerException with the resource name of the
 * first id missing. Field names differ from the ids: iv1 is stored in iconImage, iv2 in
 * subtitleText, layout_ad in adLayout, layout_logo in logoLayout and tv1 in label.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * Holds the view with id iv2, which bind looks up as a TextView, not an ImageView.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ConstraintLayout logoLayout;

  @NonNull
  public final TextView label;

  /**
   * Parameters keep the id-based names and are stored under different field names; the argument
   * order matches the lookup order in bind.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView iv2, @NonNull FrameLayout layoutAd, @NonNull ConstraintLayout layoutLogo,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.iconImage = iv1;
    this.subtitleText = iv2;
    this.adLayout = layoutAd;
    this.logoLayout = layoutLogo;
    this.label = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind; attaching happens after, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      TextView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_logo;
      ConstraintLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. If, say, layout_logo is absent, this
      // line is never reached and id holds R.id.layout_logo for the message below.
      return new ActivitySplashBinding((RelativeLayout) rootView, iv1, iv2, layoutAd, layoutLogo,
          tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "")
                    .concat(missingId));
  }
}
