/*
 * Binds the layout_marker_direction layout, a LinearLayout root with a name TextView, a distance
 * TextView and four arrow ImageViews for up, down, left and right. bind resolves the six child ids
 * in a fixed order and throws naming the first one it cannot find. The root doubles as
 * extendLayout, so the binding carries eight fields but performs only six lookups.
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

public final class LayoutMarkerDirectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final ImageView downIcon;

  @NonNull
  public final LinearLayout extendLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView upIcon;

  /**
   * Four parameters are ImageViews and two are TextViews, so swapping same-typed arguments
   * compiles silently; bind passes them in exactly this order.
   */
  public LayoutMarkerDirectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distanceText, @NonNull ImageView downIcon,
      @NonNull LinearLayout extendLayout, @NonNull ImageView leftIcon, @NonNull TextView nameText,
      @NonNull ImageView rightIcon, @NonNull ImageView upIcon) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.downIcon = downIcon;
    this.extendLayout = extendLayout;
    this.leftIcon = leftIcon;
    this.nameText = nameText;
    this.rightIcon = rightIcon;
    this.upIcon = upIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkerDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkerDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only if asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_marker_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkerDirectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks to the throw with id naming that view.
    missingId: {
      id = R.id.marker_extend_distance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.marker_extend_down;
      ImageView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      // extendLayout is the root itself rather than a child lookup, so rootView and extendLayout
      // refer to the same object and no break can happen here; id still holds marker_extend_down's
      // id at this point, but it is reassigned before any later break.
      LinearLayout extendLayout = (LinearLayout) rootView;

      id = R.id.marker_extend_left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.marker_extend_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.marker_extend_right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.marker_extend_up;
      ImageView upIcon = ViewBindings.findChildViewById(rootView, id);
      if (upIcon == null) {
        break missingId;
      }

      // The cast repeats the one above, so a root that is not a LinearLayout has already thrown
      // ClassCastException at extendLayout.
      return new LayoutMarkerDirectionBinding((LinearLayout) rootView, distanceText, downIcon,
          extendLayout, leftIcon, nameText, rightIcon, upIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
