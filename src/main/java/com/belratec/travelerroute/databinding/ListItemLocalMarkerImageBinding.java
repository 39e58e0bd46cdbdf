/*
 * Binds the list_item_local_marker_image layout, whose RelativeLayout root holds name, distance
 * and POI level TextViews, a photo and a shield ImageView, and a divider View. The inflate
 * overloads create the view and pass it to bind. bind resolves the six ids in the order distance,
 * divider, iv_shield, name, photo, tv_poi_level. The first absent id stops the lookups and is
 * named in a NullPointerException; otherwise every field is set.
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

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ListItemLocalMarkerImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView shieldIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView poiLevelText;

  /**
   * Parameter order matches field order; three TextViews and two ImageViews share types, so a
   * reordered call from bind would still compile.
   */
  public ListItemLocalMarkerImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distanceText, @NonNull View dividerView, @NonNull ImageView shieldIcon,
      @NonNull TextView nameText, @NonNull ImageView photoImage, @NonNull TextView poiLevelText) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.dividerView = dividerView;
    this.shieldIcon = shieldIcon;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.poiLevelText = poiLevelText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocalMarkerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocalMarkerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the view is inflated with attach false and
    // added by hand, so parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_local_marker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocalMarkerImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // If both photo and tv_poi_level are missing, the break at photo ends the block first, so only
    // photo is reported.
    missingId: {
      id = R.id.distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as a plain View, so a view of any type under this id passes the check.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_shield;
      ImageView shieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (shieldIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.tv_poi_level;
      TextView poiLevelText = ViewBindings.findChildViewById(rootView, id);
      if (poiLevelText == null) {
        break missingId;
      }

      return new ListItemLocalMarkerImageBinding((RelativeLayout) rootView, distanceText, dividerView,
          shieldIcon, nameText, photoImage, poiLevelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
