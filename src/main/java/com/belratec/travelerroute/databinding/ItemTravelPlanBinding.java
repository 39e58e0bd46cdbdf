/*
 * Gives typed access to the item_travel_plan layout: three ImageViews, a custom ImageGroupLayout
 * and four TextViews under a ConstraintLayout root. bind resolves eight ids in a fixed order, from
 * icon_address to tv_title, and stops at the first one missing. The found views go to the
 * constructor in that same order, and it stores them under renamed fields. Both inflate overloads
 * end in bind, so no instance holds a null field.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.ui.view.ImageGroupLayout;

import app.text.StringDecoder;

public final class ItemTravelPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final ImageGroupLayout imageGroup;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Renames by position: iconAddress to addressIcon, iconTime to timeIcon, ivWeather to
   * weatherIcon, layoutImageGroup to imageGroup, and tv-prefixed TextViews to address, check, time
   * and title.
   */
  public ItemTravelPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconAddress, @NonNull ImageView iconTime, @NonNull ImageView ivWeather,
      @NonNull ImageGroupLayout layoutImageGroup, @NonNull TextView tvAddress, @NonNull TextView tvCheck,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addressIcon = iconAddress;
    this.timeIcon = iconTime;
    this.weatherIcon = ivWeather;
    this.imageGroup = layoutImageGroup;
    this.address = tvAddress;
    this.check = tvCheck;
    this.time = tvTime;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the item root, not parent; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_travel_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelPlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.icon_address;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The view at layout_image_group must be an ImageGroupLayout; a plain ViewGroup with this id
      // is found but throws ClassCastException at this assignment.
      id = R.id.layout_image_group;
      ImageGroupLayout imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Example: if tv_check is missing, the first five lookups succeed, id is R.id.tv_check at
      // the break, tv_time and tv_title are skipped, and the message names tv_check.
      id = R.id.tv_check;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; several TextViews share a
      // type, so a swap would compile.
      return new ItemTravelPlanBinding((ConstraintLayout) rootView, addressIcon, timeIcon,
          weatherIcon, imageGroup, address, check, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the single missing view from getResourceName.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
