/*
 * Binds the item_feedback_media layout: a RelativeLayout root holding a RoundedImageView, a plain
 * ImageView and a text view. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up iv_media, iv_remove and tv_time in that order, and returns a holder only when all three
 * exist. Otherwise it throws for the first missing id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemFeedbackMediaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView ivMedia;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvTime;

  public ItemFeedbackMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivMedia, @NonNull ImageView ivRemove, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.ivRemove = ivRemove;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent but returns the root
    // itself. attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackMediaBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set ahead of each search, so a break carries out the first missing id. If iv_media is
    // absent, neither iv_remove nor tv_time is searched.
    missingId:
    {
      id = R.id.iv_media;
      // The result type is inferred from the variable, so a view with this id that is not a
      // RoundedImageView fails with ClassCastException here.
      RoundedImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when the layout root is a different
      // type.
      return new ItemFeedbackMediaBinding((RelativeLayout) rootView, ivMedia, ivRemove, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
