/*
 * Holds direct references to the views of the activity_city_search2 layout. Both inflate methods
 * funnel into bind, which can also be called on a root that was already inflated. bind resolves
 * each child id in a fixed order and wraps the included action bar in its own
 * LayoutActionBarBinding. It constructs the binding only once every view is found, and throws
 * otherwise. All fields are final and are set once in the constructor.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityCitySearch2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editCity;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout topTitle;

  @NonNull
  public final View editClickArea;

  public ActivityCitySearch2Binding(@NonNull LinearLayout rootView, @NonNull EditText editCity,
      @NonNull ImageView clearButton, @NonNull LayoutActionBarBinding actionBar,
      @NonNull LinearLayout topView, @NonNull RecyclerView searchResultList,
      @NonNull TextView cancelText, @NonNull TextView titleText, @NonNull LinearLayout topTitle,
      @NonNull View editClickArea) {
    this.rootView = rootView;
    this.editCity = editCity;
    this.clearButton = clearButton;
    this.actionBar = actionBar;
    this.topView = topView;
    this.searchResultList = searchResultList;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.topTitle = topTitle;
    this.editClickArea = editClickArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to the constructor, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCitySearch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySearch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout root itself is returned; the parent, when
    // given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_city_search2, parent, false);
    if (attachToParent) {
      // Attaching happens by hand, so parent must be non-null whenever attachToParent is true, or
      // this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySearch2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If edit_city and
    // iv_clear resolve but layout_action_bar does not, id is R.id.layout_action_bar when control
    // reaches the error path.
    missingId: {
      id = R.id.edit_city;
      EditText editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Any exception from the included layout's own bind is not caught here.
      LayoutActionBarBinding actionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_top_view;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      LinearLayout topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.view_edit_click;
      View editClickArea = ViewBindings.findChildViewById(rootView, id);
      if (editClickArea == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivityCitySearch2Binding((LinearLayout) rootView, editCity, clearButton,
          actionBar, topView, searchResultList, cancelText, titleText, topTitle, editClickArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the string from StringDecoder.decrypt with the resource name of the
    // missing view.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
