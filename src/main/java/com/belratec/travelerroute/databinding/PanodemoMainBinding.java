/*
 * Binds the panodemo_main layout: a RelativeLayout root holding an included action bar and a
 * PanoramaView. bind casts the root, looks up the action bar's container and hands it to
 * LayoutActionBarBinding.bind to get a nested binding. It then finds the panorama view, and throws
 * a NullPointerException naming the first id it cannot find.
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

import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class PanodemoMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * content is the root view itself, cast in bind, so it and rootView always refer to the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final PanoramaView panorama;

  public PanodemoMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull PanoramaView panorama) {
    this.rootView = rootView;
    this.content = layout;
    this.actionBar = layoutActionBar;
    this.panorama = panorama;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanodemoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanodemoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panodemo_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanodemoMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested binding is built before panorama is checked, so any failure inside it surfaces
      // before a missing panorama would.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.panorama;
      PanoramaView panorama = ViewBindings.findChildViewById(rootView, id);
      if (panorama == null) {
        break missingId;
      }

      return new PanodemoMainBinding((RelativeLayout) rootView, layout, binding_layoutActionBar,
          panorama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
