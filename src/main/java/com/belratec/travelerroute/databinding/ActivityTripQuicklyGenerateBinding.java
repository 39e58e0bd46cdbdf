/*
 * Gives typed access to the views of the activity_trip_quickly_generate layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id, wraps the
 * included action bar in its own LayoutActionBarBinding, and stores everything in final fields.
 * Callers use getRoot as the content view and reach the children through those fields. If the
 * layout lacks any of the ids, bind throws instead of returning a partial binding.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityTripQuicklyGenerateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view with id iv2. Field names here differ from the layout ids: textView is tv2, and
   * textItem1 to textItem3 are tv_item1 to tv_item3.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding for the included action bar, not a View; its own root is the view found under
   * layout_action_bar.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutPay;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textItem1;

  @NonNull
  public final TextView textItem2;

  @NonNull
  public final TextView textItem3;

  public ActivityTripQuicklyGenerateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv2, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutPay, @NonNull TextView tv2, @NonNull TextView tvItem1,
      @NonNull TextView tvItem2, @NonNull TextView tvItem3) {
    this.rootView = rootView;
    this.imageView = iv2;
    this.layoutActionBar = layoutActionBar;
    this.layoutPay = layoutPay;
    this.textView = tv2;
    this.textItem1 = tvItem1;
    this.textItem2 = tvItem2;
    this.textItem3 = tvItem3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripQuicklyGenerateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripQuicklyGenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step. Passing attachToParent as true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_trip_quickly_generate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripQuicklyGenerateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on any break id still names the first missing
    // child. The checks run in the order iv2, layout_action_bar, layout_pay, tv2, tv_item1,
    // tv_item2, tv_item3.
    missingId: {
      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Binding the included layout can itself throw if that layout lacks one of its own ids.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_pay;
      ConstraintLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item3;
      TextView tvItem3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem3 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityTripQuicklyGenerateBinding((RelativeLayout) rootView, iv2,
          binding_layoutActionBar, layoutPay, tv2, tvItem1, tvItem2, tvItem3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
