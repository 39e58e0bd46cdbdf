/*
 * Binds the ar_nav_top_view layout, a LinearLayout with five TextViews and one ImageView, into
 * final fields. inflate builds the views and delegates to bind, which looks up the six ids one
 * after another. The binding is built only when all six are present. The first missing id aborts
 * with a NullPointerException carrying that id's resource name.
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

public final class ArNavTopViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names follow the layout ids with underscores turned into camel case, so
   * nextload_distance becomes nextloadDistance. remainDistance, remainTime, roadname and turnIcon
   * keep their id spelling.
   */
  @NonNull
  public final TextView nextloadDistance;

  @NonNull
  public final TextView nextloadName;

  @NonNull
  public final TextView remainDistance;

  @NonNull
  public final TextView remainTime;

  @NonNull
  public final TextView roadname;

  @NonNull
  public final ImageView turnIcon;

  public ArNavTopViewBinding(@NonNull LinearLayout rootView, @NonNull TextView nextloadDistance,
      @NonNull TextView nextloadName, @NonNull TextView remainDistance,
      @NonNull TextView remainTime, @NonNull TextView roadname, @NonNull ImageView turnIcon) {
    this.rootView = rootView;
    this.nextloadDistance = nextloadDistance;
    this.nextloadName = nextloadName;
    this.remainDistance = remainDistance;
    this.remainTime = remainTime;
    this.roadname = roadname;
    this.turnIcon = turnIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArNavTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArNavTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the root's layout attributes
    // without adding it. The addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ar_nav_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArNavTopViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id keeps the
    // value that failed. For example, if roadname is absent, id equals R.id.roadname at the break
    // and the message names that resource.
    missingId: {
      id = R.id.nextload_distance;
      TextView nextloadDistance = ViewBindings.findChildViewById(rootView, id);
      if (nextloadDistance == null) {
        break missingId;
      }

      id = R.id.nextload_name;
      TextView nextloadName = ViewBindings.findChildViewById(rootView, id);
      if (nextloadName == null) {
        break missingId;
      }

      id = R.id.remainDistance;
      TextView remainDistance = ViewBindings.findChildViewById(rootView, id);
      if (remainDistance == null) {
        break missingId;
      }

      id = R.id.remainTime;
      TextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      id = R.id.roadname;
      TextView roadname = ViewBindings.findChildViewById(rootView, id);
      if (roadname == null) {
        break missingId;
      }

      id = R.id.turnIcon;
      ImageView turnIcon = ViewBindings.findChildViewById(rootView, id);
      if (turnIcon == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the cast needs a LinearLayout root.
      return new ArNavTopViewBinding((LinearLayout) rootView, nextloadDistance, nextloadName,
          remainDistance, remainTime, roadname, turnIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
