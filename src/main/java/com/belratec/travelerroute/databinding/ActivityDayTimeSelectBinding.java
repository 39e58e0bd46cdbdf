/*
 * Holds typed references to the views of the activity_day_time_select layout so callers do not
 * repeat id lookups. Both inflate overloads end in bind, and bind can also be called directly on a
 * view tree that already exists. bind looks up five children by id in a fixed order and wraps the
 * included action bar in its own binding. It then either builds the instance or throws, naming the
 * first id it could not find. Every field is final and is set once by the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityDayTimeSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDayAdd;

  @NonNull
  public final ImageView ivDaySub;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final TextView tvDayNum;

  @NonNull
  public final TextView tvNext;

  public ActivityDayTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDayAdd,
      @NonNull ImageView ivDaySub, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull TextView tvDayNum, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.ivDayAdd = ivDayAdd;
    this.ivDaySub = ivDaySub;
    this.layoutActionBar = layoutActionBar;
    this.tvDayNum = tvDayNum;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the root gets the parent's layout params
    // but is not added to it. Adding is done below by hand.
    View root = inflater.inflate(R.layout.activity_day_time_select, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so attaching needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayTimeSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the constructor call. id then holds the
    // id that failed: if tv_day_num is absent, id equals R.id.tv_day_num, and both image lookups
    // and the action bar have already passed.
    missingId: {
      id = R.id.iv_day_add;
      ImageView ivDayAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivDayAdd == null) {
        break missingId;
      }

      id = R.id.iv_day_sub;
      ImageView ivDaySub = ViewBindings.findChildViewById(rootView, id);
      if (ivDaySub == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar is an included layout, so its view goes through
      // LayoutActionBarBinding.bind, and the nested binding, not the raw view, is stored.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.tv_day_num;
      TextView tvDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityDayTimeSelectBinding((LinearLayout) rootView, ivDayAdd, ivDaySub,
          binding_layoutActionBar, tvDayNum, tvNext);
    }
    // Reached only after a break. The numeric id is turned into its full resource name so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
