/*
 * Binds the window_more layout, a LinearLayout root holding one TextView found by R.id.tv_delete,
 * to a holder that exposes both. The no-parent inflate delegates to the three-argument form. That
 * form inflates unattached, adds the root to the parent only on request, and hands it to bind.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class WindowMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView deleteText;

  public WindowMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach is left to addView, so it happens in one place only. With attachToParent true, a
    // null parent throws there.
    View root = inflater.inflate(R.layout.window_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowMoreBinding bind(@NonNull View rootView) {
    int id = R.id.tv_delete;
    TextView deleteText = ViewBindings.findChildViewById(rootView, id);
    // A missing tv_delete child throws a NullPointerException whose message ends with the id's
    // resource name.
    if (deleteText == null) {
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
          StringDecoder.decrypt("", "").concat(idName));
    }

    // The root must be a LinearLayout, or the cast throws.
    return new WindowMoreBinding((LinearLayout) rootView, deleteText);
  }
}
