/*
 * Holds typed references to the views of the fragment_travel_plan layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up eight children by id in a fixed order and calls the constructor only after
 * all of them are found, so a returned instance never holds a null child. The first missing child
 * stops the lookup and causes a NullPointerException whose message ends with that child's resource
 * name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentTravelPlanBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivSeeVideo;

  @NonNull
  public final LinearLayout layoutCreation;

  @NonNull
  public final RecyclerView rvAbility;

  @NonNull
  public final RecyclerView rvLocalDraft;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  /**
   * Stores the views as passed, with no null or type checks, because bind has already done them.
   * The parameters iv1 and tv1 fill ivFirst and tvFirst, which hold the views with ids iv1 and
   * tv1.
   */
  public FragmentTravelPlanBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivPay, @NonNull ImageView ivSeeVideo,
      @NonNull LinearLayout layoutCreation, @NonNull RecyclerView rvAbility,
      @NonNull RecyclerView rvLocalDraft, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.ivFirst = iv1;
    this.ivPay = ivPay;
    this.ivSeeVideo = ivSeeVideo;
    this.layoutCreation = layoutCreation;
    this.rvAbility = rvAbility;
    this.rvLocalDraft = rvLocalDraft;
    this.tvFirst = tv1;
    this.tvSecond = tv2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent without adding the root to it. Attaching is done separately with addView,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_travel_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelPlanBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.iv_see_video;
      ImageView ivSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeVideo == null) {
        break missingId;
      }

      id = R.id.layout_creation;
      LinearLayout layoutCreation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreation == null) {
        break missingId;
      }

      id = R.id.rv_ability;
      RecyclerView rvAbility = ViewBindings.findChildViewById(rootView, id);
      if (rvAbility == null) {
        break missingId;
      }

      id = R.id.rv_local_draft;
      RecyclerView rvLocalDraft = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalDraft == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a CoordinatorLayout. Any other root
      // type throws ClassCastException here, even though every child lookup succeeded.
      return new FragmentTravelPlanBinding((CoordinatorLayout) rootView, ivFirst, ivPay,
          ivSeeVideo, layoutCreation, rvAbility, rvLocalDraft, tvFirst, tvSecond);
    }
    // The id still holds the value from the step that failed. For example, if rv_ability is
    // absent, the loop exits with id set to R.id.rv_ability, and its full resource name becomes
    // the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
