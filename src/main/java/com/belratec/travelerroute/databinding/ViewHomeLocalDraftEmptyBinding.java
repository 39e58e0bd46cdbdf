/*
 * Binds the view_home_local_draft_empty layout: a RelativeLayout root with one text view. inflate
 * creates the view, optionally adds it to a parent, and passes it to bind. bind finds tv_create,
 * casts the root, and keeps both in the binding for callers.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ViewHomeLocalDraftEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCreate;

  public ViewHomeLocalDraftEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCreate) {
    this.rootView = rootView;
    this.tvCreate = tvCreate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeLocalDraftEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeLocalDraftEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the view the parent's layout parameters, while
    // leaving the actual add to the attachToParent check.
    View root = inflater.inflate(R.layout.view_home_local_draft_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeLocalDraftEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so tv_create is the only id this method can report as missing.
      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      // The root is cast only after tv_create is found, so a wrong root type shows up as a
      // ClassCastException rather than the missing-id error.
      return new ViewHomeLocalDraftEmptyBinding((RelativeLayout) rootView, tvCreate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
