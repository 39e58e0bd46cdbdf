/*
 * Binds the item_date_picker_month_top layout: a LinearLayout root with one text view,
 * tv_year_or_month. Inflating creates the tree and passes its root to bind. bind returns a holder
 * only if that text view is found under the root, and otherwise throws an exception naming its
 * resource.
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

public final class ItemDatePickerMonthTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvYearOrMonth;

  public ItemDatePickerMonthTopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvYearOrMonth) {
    this.rootView = rootView;
    this.tvYearOrMonth = tvYearOrMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerMonthTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerMonthTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params. The inflater returns the root itself, and
    // attaching it separately requires a non-null parent.
    View root = inflater.inflate(R.layout.item_date_picker_month_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerMonthTopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With one lookup, any break out of this block leaves id set to tv_year_or_month, so that is
    // the name the exception reports.
    missingId:
    {
      id = R.id.tv_year_or_month;
      TextView tvYearOrMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOrMonth == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a LinearLayout.
      return new ItemDatePickerMonthTopBinding((LinearLayout) rootView, tvYearOrMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
