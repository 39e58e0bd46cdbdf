/*
 * Binds the activity_search layout to one typed field holding its mSearchLayout child, with a
 * RelativeLayout root. The inflate overloads build the layout and pass its root to bind. bind
 * finds msearchlayout below the root or throws a NullPointerException carrying that id's resource
 * name.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ck.anm.arcore.base.mSearchLayout;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with id msearchlayout; the constructor parameter named msearchlayout is
   * stored here.
   */
  @NonNull
  public final mSearchLayout searchLayout;

  public ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull mSearchLayout msearchlayout) {
    this.rootView = rootView;
    this.searchLayout = msearchlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; attaching, if
    // requested, happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.msearchlayout;
      mSearchLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivitySearchBinding((RelativeLayout) rootView, searchLayout);
    }
    // Only R.id.msearchlayout can reach this point, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "")
                    .concat(missingId));
  }
}
