/*
 * Binds the fragment_date_select layout, a LinearLayout root holding the app's own DatePickerView
 * and TabRadioGroup plus a WheelView from the wx wheelview library. inflate builds the tree and
 * delegates to bind, which looks up the three widgets by id in order and either returns a binding
 * with all of them or throws naming the first one absent. The binding only holds the widgets;
 * setting their data and listeners is left to the code using them.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;
import com.belratec.travelerroute.ui.view.DatePickerView;
import com.belratec.travelerroute.ui.view.TabRadioGroup;
import com.wx.wheelview.widget.WheelView;

import app.text.StringDecoder;

public final class FragmentDateSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DatePickerView datePickerView;

  @NonNull
  public final TabRadioGroup radioGroup;

  /**
   * WheelView is generic in its library, but it is stored here as a raw type, so item types are
   * not checked at compile time through this field.
   */
  @NonNull
  public final WheelView wheelView;

  public FragmentDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull DatePickerView datePickerView, @NonNull TabRadioGroup radioGroup,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.datePickerView = datePickerView;
    this.radioGroup = radioGroup;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by the inflater, so the returned root and the
    // attached view are always the same object. A null parent combined with attachToParent true
    // fails there.
    View root = inflater.inflate(R.layout.fragment_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.date_picker_view;
      DatePickerView datePickerView = ViewBindings.findChildViewById(rootView, id);
      if (datePickerView == null) {
        break missingId;
      }

      id = R.id.radio_group;
      // The found view is cast to TabRadioGroup on assignment; a plain RadioGroup under
      // radio_group would throw ClassCastException.
      TabRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = ViewBindings.findChildViewById(rootView, id);
      if (wheelView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentDateSelectBinding((LinearLayout) rootView, datePickerView, radioGroup,
          wheelView);
    }
    // Reached only after a break, with id set to the failed lookup; for example, a missing
    // wheel_view means the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
