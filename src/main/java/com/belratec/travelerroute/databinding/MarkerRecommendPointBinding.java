/*
 * Binds the marker_recommend_point layout, a RelativeLayout root whose children are three
 * ImageViews (iv1, iv_next, iv_type), a LinearLayout (ll), an address TextView (tv_address_name)
 * and a View (view1). Inflation goes through the two inflate overloads into bind. bind looks up
 * the ids in that order and throws naming the first one absent. The constructor takes the children
 * in lookup order, which differs from the field declaration order.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class MarkerRecommendPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addressNameText;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final View dividerView;

  /**
   * firstIcon, nextIcon and typeIcon share a type, so only their position tells them apart; bind
   * relies on this order.
   */
  public MarkerRecommendPointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstIcon, @NonNull ImageView nextIcon, @NonNull ImageView typeIcon,
      @NonNull LinearLayout contentLayout, @NonNull TextView addressNameText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.addressNameText = addressNameText;
    this.firstIcon = firstIcon;
    this.contentLayout = contentLayout;
    this.nextIcon = nextIcon;
    this.typeIcon = typeIcon;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerRecommendPointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent-generated layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerRecommendPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; otherwise parent only shapes the layout
    // parameters of the detached view.
    View root = inflater.inflate(R.layout.marker_recommend_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerRecommendPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Any failed lookup breaks straight to the throw and skips construction, with id set to that
    // view's id.
    missingId: {
      id = R.id.iv1;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView addressNameText = ViewBindings.findChildViewById(rootView, id);
      if (addressNameText == null) {
        break missingId;
      }

      id = R.id.view1;
      // Looked up as a plain View, so it matches whatever widget carries view1.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new MarkerRecommendPointBinding((RelativeLayout) rootView, firstIcon, nextIcon,
          typeIcon, contentLayout, addressNameText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the result of StringDecoder.decrypt to form the message.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
