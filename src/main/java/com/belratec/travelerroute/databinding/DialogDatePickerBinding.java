/*
 * Holds typed references to the date picker dialog's root, its DateTimePicker and its submit text.
 * The inflate overloads inflate the layout and pass its root to bind. bind finds picker, then
 * tv_submit, and builds the binding only when both exist. If either is absent, it throws a
 * NullPointerException naming the id that failed.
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

import com.loper7.date_time_picker.DateTimePicker;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DateTimePicker picker;

  @NonNull
  public final TextView submitText;

  public DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DateTimePicker picker,
      @NonNull TextView submitText) {
    this.rootView = rootView;
    this.picker = picker;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is added to it below when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If picker is found and tv_submit is not, the error names
    // tv_submit's resource name.
    missingId: {
      id = R.id.picker;
      // The cast assumes the view with id picker is a DateTimePicker; another view type would
      // throw a ClassCastException.
      DateTimePicker picker = (DateTimePicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // A LinearLayout root is required for this cast.
      return new DialogDatePickerBinding((LinearLayout) rootView, picker, submitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
