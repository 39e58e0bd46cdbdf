/*
 * Wraps the search_olddata_item layout, whose root view is a single TextView. That one TextView is
 * exposed both as rootView and as text.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class SearchOlddataItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text;

  public SearchOlddataItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchOlddataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchOlddataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets the parent supply layout parameters
    // without adding the view. Attachment happens only in the step below, when requested.
    View root = inflater.inflate(R.layout.search_olddata_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchOlddataItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decrypt("", ""));
    }

    // The root is cast directly to TextView, so a layout whose root is another type fails here
    // with a ClassCastException.
    TextView text = (TextView)rootView;

    return new SearchOlddataItemBinding((TextView) rootView, text);
  }
}
