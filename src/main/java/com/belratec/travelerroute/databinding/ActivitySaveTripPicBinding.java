/*
 * Binds the activity_save_trip_pic layout: an image, a content container, a title container, a
 * trip list, three text views and a plain View. Both inflate methods inflate the layout without
 * attaching it during inflation, add it to the parent if asked, and pass the root to bind. bind
 * finds the eight ids in a fixed order and builds the binding only when all are present. Otherwise
 * it throws a NullPointerException naming the first missing id. The root must be a
 * ConstraintLayout, and so must the layout_content child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivitySaveTripPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The generic lookup assigns the layout_content view to this type, so if the layout declares
   * that child as another class, bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RecyclerView tripList;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TextView tripNameText;

  /**
   * Held as a plain View from the view1 id, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View divider;

  public ActivitySaveTripPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout titleLayout,
      @NonNull RecyclerView tripList, @NonNull TextView closeText, @NonNull TextView saveText,
      @NonNull TextView tripNameText, @NonNull View divider) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.tripList = tripList;
    this.closeText = closeText;
    this.saveText = saveText;
    this.tripNameText = tripNameText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTripPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTripPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_trip_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTripPicBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      // Field names differ from their ids here (iv1 gives image, view1 gives divider), so
      // searching by id means using the R.id names in these lookups.
      id = R.id.iv1;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.rv_trip;
      RecyclerView tripList = ViewBindings.findChildViewById(rootView, id);
      if (tripList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.tv_trip_name;
      TextView tripNameText = ViewBindings.findChildViewById(rootView, id);
      if (tripNameText == null) {
        break missingId;
      }

      id = R.id.view1;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. closeText, saveText and tripNameText share a
      // type, so their order must match the constructor's parameters.
      return new ActivitySaveTripPicBinding((ConstraintLayout) rootView, image, contentLayout,
          titleLayout, tripList, closeText, saveText, tripNameText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
