/*
 * Binds the item_pay_price layout and exposes one LinearLayout and five TextViews under a
 * ConstraintLayout root as final fields. bind resolves six ids one by one and passes the results
 * to the constructor in that same order. The constructor maps tv-prefixed parameters to shorter
 * field names, for example tvDayPrice to dayPrice. Both inflate overloads finish through bind, so
 * every path shares one missing-view check.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ItemPayPriceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView dayPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView yang;

  /**
   * Parameter order must match the arguments at the return in bind; swapping two TextView
   * parameters still compiles but wires the wrong view into a field.
   */
  public ItemPayPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutPrice, @NonNull TextView tvDayPrice, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvYang) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.dayPrice = tvDayPrice;
    this.name = tvName;
    this.price = tvPrice;
    this.priceLabel = tvPriceLabel;
    this.yang = tvYang;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root is the inflated item; with attachToParent true, parent must not be null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPriceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tv_day_price;
      TextView dayPrice = ViewBindings.findChildViewById(rootView, id);
      if (dayPrice == null) {
        break missingId;
      }

      // Example: if tv_name is absent, id holds R.id.tv_name at the break, tv_price,
      // tv_price_label and tv_yang are never looked up, and the exception names tv_name.
      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.tv_yang;
      TextView yang = ViewBindings.findChildViewById(rootView, id);
      if (yang == null) {
        break missingId;
      }

      // The cast comes after all six lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once every child has been found.
      return new ItemPayPriceBinding((ConstraintLayout) rootView, layoutPrice, dayPrice, name,
          price, priceLabel, yang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
