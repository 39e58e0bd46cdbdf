/*
 * Binds the item_date_picker_week layout, a RelativeLayout root with one text view,
 * tv_day_of_week. The inflate overloads build the view tree and pass its root to bind. bind looks
 * the text view up under that root and either wraps both in a holder or throws with the missing
 * resource name.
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

public final class ItemDatePickerWeekBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvDayOfWeek;

  public ItemDatePickerWeekBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDayOfWeek) {
    this.rootView = rootView;
    this.tvDayOfWeek = tvDayOfWeek;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatePickerWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatePickerWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching returns the layout root itself, with params
    // taken from parent. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_date_picker_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatePickerWeekBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only one id is checked, so when the block is left by break the exception always names
    // tv_day_of_week.
    missingId:
    {
      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root is not a RelativeLayout.
      return new ItemDatePickerWeekBinding((RelativeLayout) rootView, tvDayOfWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
