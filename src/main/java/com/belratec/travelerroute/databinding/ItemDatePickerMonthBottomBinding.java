/*
 * Wraps the item_date_picker_month_bottom layout, keeping its root as a plain View with no child
 * lookups. Inflating builds the layout and passes its root to bind. bind rejects only a null root
 * and otherwise wraps the view unchanged, so any view type is accepted.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemDatePickerMonthBottomBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ItemDatePickerMonthBottomBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerMonthBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerMonthBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent
    // while still returning the root itself. Attaching afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_date_picker_month_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerMonthBottomBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decrypt("", ""));
    }

    return new ItemDatePickerMonthBottomBinding(rootView);
  }
}
