/*
 * Gives typed access to the views of the activity_pay layout, so callers use fields instead of
 * repeated id lookups. Both inflate methods inflate the layout and hand its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds all nineteen child ids in a fixed
 * order and wraps the included action bar in its own LayoutActionBarBinding. It builds the
 * instance only after every lookup succeeds, so each child field of an object made by bind is
 * non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.belratec.travelerroute.R;
import com.youth.banner.Banner;

import app.text.StringDecoder;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to RelativeLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView aliCheck;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final ImageView protocolCheck;

  @NonNull
  public final ImageView switchPay;

  @NonNull
  public final ImageView wxCheck;

  /**
   * Nested binding made by LayoutActionBarBinding.bind from the view found under the
   * layout_action_bar id; the raw included view is not kept.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final LinearLayout aliPayLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final LinearLayout wxPayLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView payPriceList;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView payButton;

  @NonNull
  public final TextView payWayText;

  /**
   * Stores the arguments as given and does no lookup or null check itself; only bind ensures each
   * argument was found under the root.
   */
  public ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ImageView aliCheck, @NonNull ImageView payIcon, @NonNull ImageView protocolCheck,
      @NonNull ImageView switchPay, @NonNull ImageView wxCheck,
      @NonNull LayoutActionBarBinding actionBar, @NonNull LinearLayout aliPayLayout,
      @NonNull LinearLayout payLayout, @NonNull LinearLayout protocolLayout,
      @NonNull LinearLayout wxPayLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView payPriceList, @NonNull RecyclerView tagList,
      @NonNull StyledPlayerView playerView, @NonNull Banner topBanner, @NonNull TextView agreeText,
      @NonNull TextView payButton, @NonNull TextView payWayText) {
    this.rootView = rootView;
    this.banner = banner;
    this.aliCheck = aliCheck;
    this.payIcon = payIcon;
    this.protocolCheck = protocolCheck;
    this.switchPay = switchPay;
    this.wxCheck = wxCheck;
    this.actionBar = actionBar;
    this.aliPayLayout = aliPayLayout;
    this.payLayout = payLayout;
    this.protocolLayout = protocolLayout;
    this.wxPayLayout = wxPayLayout;
    this.bottomLayout = bottomLayout;
    this.payPriceList = payPriceList;
    this.tagList = tagList;
    this.playerView = playerView;
    this.topBanner = topBanner;
    this.agreeText = agreeText;
    this.payButton = payButton;
    this.payWayText = payWayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    // The inflater is told not to attach because an attaching inflate returns the parent rather
    // than the layout's root, and bind needs that root. The root is added here instead, only when
    // asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order, so when several ids are missing, the one reported is the
   * first in this sequence.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block
    // with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_ali_check;
      ImageView aliCheck = ViewBindings.findChildViewById(rootView, id);
      if (aliCheck == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView payIcon = ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView protocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (protocolCheck == null) {
        break missingId;
      }

      id = R.id.iv_switch_pay;
      ImageView switchPay = ViewBindings.findChildViewById(rootView, id);
      if (switchPay == null) {
        break missingId;
      }

      id = R.id.iv_wx_check;
      ImageView wxCheck = ViewBindings.findChildViewById(rootView, id);
      if (wxCheck == null) {
        break missingId;
      }

      // The include is found as a plain View, because only its nested binding is stored.
      id = R.id.layout_action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      LayoutActionBarBinding binding_actionBar = LayoutActionBarBinding.bind(actionBar);

      id = R.id.layout_ali_pay;
      LinearLayout aliPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (aliPayLayout == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.layout_wx_pay;
      LinearLayout wxPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxPayLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_pay_price;
      RecyclerView payPriceList = ViewBindings.findChildViewById(rootView, id);
      if (payPriceList == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      // Field names and ids differ here (spv_banner gives playerView, top_banner gives topBanner),
      // so renaming an id in the layout must be matched in these lookups.
      id = R.id.spv_banner;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.top_banner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView payWayText = ViewBindings.findChildViewById(rootView, id);
      if (payWayText == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. Several parameters share a type, so a
      // change in argument order would still compile but would bind the wrong views.
      return new ActivityPayBinding((RelativeLayout) rootView, banner, aliCheck, payIcon,
          protocolCheck, switchPay, wxCheck, binding_actionBar, aliPayLayout, payLayout,
          protocolLayout, wxPayLayout, bottomLayout, payPriceList, tagList, playerView, topBanner,
          agreeText, payButton, payWayText);
    }
    // Reached only through a break, with id holding the first missing id. getResourceName gives
    // the package:type/entry form, so a missing tv_pay yields a name ending in id/tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the result of StringDecoder.decrypt with that resource name, so the name
    // is always at its end.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
