/*
 * Ties the views of the activity_scenic_details layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up fourteen child ids in a fixed order and wraps the layout_action_bar view in a
 * LayoutActionBarBinding. Only then does it call the constructor, with every reference filled. If
 * any id is absent, bind throws a NullPointerException naming that id's resource, so a binding
 * object exists only when all fourteen views were found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belratec.travelerroute.R;
import com.youth.banner.Banner;

import app.text.StringDecoder;

public final class ActivityScenicDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it is given to CoordinatorLayout, so a layout
   * whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundedImageView ivRvBg;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Holds the nested binding that LayoutActionBarBinding.bind returns for the layout_action_bar
   * view, rather than that view itself.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final LinearLayout layoutOpenVr;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final TextView tvBannerPage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvOpenAr;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvWeatherDesc;

  @NonNull
  public final View viewActionBarBg;

  /**
   * Stores each reference as given; when called from bind, every looked-up view has already been
   * checked for null.
   */
  public ActivityScenicDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Banner banner, @NonNull RoundedImageView ivRvBg, @NonNull ImageView ivWeather,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull AppBarLayout layoutAppbar,
      @NonNull LinearLayout layoutOpenVr, @NonNull LinearLayout layoutWeather,
      @NonNull TextView tvBannerPage, @NonNull TextView tvDate, @NonNull TextView tvDetails,
      @NonNull TextView tvOpenAr, @NonNull TextView tvWeather, @NonNull TextView tvWeatherDesc,
      @NonNull View viewActionBarBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.ivRvBg = ivRvBg;
    this.ivWeather = ivWeather;
    this.layoutActionBar = layoutActionBar;
    this.layoutAppbar = layoutAppbar;
    this.layoutOpenVr = layoutOpenVr;
    this.layoutWeather = layoutWeather;
    this.tvBannerPage = tvBannerPage;
    this.tvDate = tvDate;
    this.tvDetails = tvDetails;
    this.tvOpenAr = tvOpenAr;
    this.tvWeather = tvWeather;
    this.tvWeatherDesc = tvWeatherDesc;
    this.viewActionBarBg = viewActionBarBg;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScenicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScenicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true, LayoutInflater
    // would return parent instead and bind would search the wrong view. A non-null parent is still
    // used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_scenic_details, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScenicDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id before searching, so at a break id names the view that failed. For
    // example, if tv_date is absent, the checks for banner through tv_banner_page pass, id is
    // R.id.tv_date at the break, and later ids are never tried.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result is cast to the local's type, so a view with this id but another class fails here
      // with ClassCastException rather than the missing-view exception.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_rv_bg;
      RoundedImageView ivRvBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRvBg == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The found view goes to LayoutActionBarBinding.bind before the remaining lookups, so any
      // exception from that nested bind is raised before later ids here are checked.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_appbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_open_vr;
      LinearLayout layoutOpenVr = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenVr == null) {
        break missingId;
      }

      id = R.id.layout_weather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.tv_banner_page;
      TextView tvBannerPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerPage == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_open_ar;
      TextView tvOpenAr = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAr == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_weather_desc;
      TextView tvWeatherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherDesc == null) {
        break missingId;
      }

      id = R.id.view_action_bar_bg;
      View viewActionBarBg = ViewBindings.findChildViewById(rootView, id);
      if (viewActionBarBg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the argument order must match the
      // constructor's parameter list.
      return new ActivityScenicDetailsBinding((CoordinatorLayout) rootView, banner, ivRvBg,
          ivWeather, binding_layoutActionBar, layoutAppbar, layoutOpenVr, layoutWeather,
          tvBannerPage, tvDate, tvDetails, tvOpenAr, tvWeather, tvWeatherDesc, viewActionBarBg);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message
    // identifies the view; getResourceName throws Resources.NotFoundException if these resources
    // do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result with the resource name appended.
    throw new NullPointerException(StringDecoder.decrypt("", "")
                    .concat(missingId));
  }
}
