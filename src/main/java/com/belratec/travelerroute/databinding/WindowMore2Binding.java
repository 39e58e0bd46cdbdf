/*
 * Binds the window_more2 layout, a LinearLayout root with three LinearLayout children found by
 * R.id.item1, item2 and item3, to a holder that exposes all four. Inflation passes through the
 * three-argument inflate into bind. bind looks the children up in order and throws, naming the
 * first one that is absent.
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

import app.text.StringDecoder;

public final class WindowMore2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final LinearLayout thirdItem;

  public WindowMore2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstItem,
      @NonNull LinearLayout secondItem, @NonNull LinearLayout thirdItem) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and only when asked, so the root is added to the parent
    // once at most. Parent must be non-null in that case.
    View root = inflater.inflate(R.layout.window_more2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowMore2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the missing one
    int id = R.id.item1;
    // Each lookup runs only after the previous one succeeded, so a failure leaves id at the
    // missing child. For example, if item1 and item2 are found but item3 is not, id ends as
    // R.id.item3.
    LinearLayout firstItem = ViewBindings.findChildViewById(rootView, id);
    if (firstItem != null) {
      id = R.id.item2;
      LinearLayout secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem != null) {
        id = R.id.item3;
        LinearLayout thirdItem = ViewBindings.findChildViewById(rootView, id);
        if (thirdItem != null) {
          // Reached only when all three children are found; the cast requires the root to be a
          // LinearLayout.
          return new WindowMore2Binding((LinearLayout) rootView, firstItem, secondItem, thirdItem);
        }
      }
    }

    // Reached by falling out of any failed check.
    String idName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecoder.decrypt("", "").concat(idName));
  }
}
