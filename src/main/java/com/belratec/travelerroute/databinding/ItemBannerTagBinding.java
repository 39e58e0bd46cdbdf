/*
 * Holds typed references to the item_banner_tag layout's views: two ImageViews, bg_selected and
 * image, and a TextView, text, all under a FrameLayout root. The inflate overloads build the tree
 * and pass its root to bind. bind checks the three children in order and returns an instance only
 * when all exist. Otherwise it throws a NullPointerException ending with the first missing child's
 * resource name.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemBannerTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bgSelected;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public ItemBannerTagBinding(@NonNull FrameLayout rootView, @NonNull ImageView bgSelected,
      @NonNull ImageView image, @NonNull TextView text) {
    this.rootView = rootView;
    this.bgSelected = bgSelected;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached by the inflater. The
    // addView call below attaches it only when requested, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_banner_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTagBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.bg_selected;
      // This is the first lookup, so if bg_selected is absent, neither image nor text is searched
      // for, and the error names bg_selected.
      ImageView bgSelected = ViewBindings.findChildViewById(rootView, id);
      if (bgSelected == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ItemBannerTagBinding((FrameLayout) rootView, bgSelected, image, text);
    }
    // The id still holds the value from the step that failed. For example, a missing text view
    // leaves id at R.id.text, whose resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
