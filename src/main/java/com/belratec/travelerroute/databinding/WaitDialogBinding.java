/*
 * Binds the wait_dialog layout, a CardView root holding a SmartTextView found by
 * R.id.tv_wait_message, to a holder that exposes both. Both inflate overloads end in the
 * three-argument form, which attaches only on request and hands the root to bind for the lookup.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ck.anm.arcore.base.SmartTextView;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class WaitDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SmartTextView waitMessage;

  public WaitDialogBinding(@NonNull CardView rootView, @NonNull SmartTextView waitMessage) {
    this.rootView = rootView;
    this.waitMessage = waitMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the later addView is the only attach. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.wait_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitDialogBinding bind(@NonNull View rootView) {
    int id = R.id.tv_wait_message;
    SmartTextView waitMessage = ViewBindings.findChildViewById(rootView, id);
    if (waitMessage == null) {
      // getResourceName turns the numeric id into its resource name, so the exception says which
      // view was missing.
      String idName = rootView.getResources().getResourceName(id);
      throw new NullPointerException(
          StringDecoder.decrypt("", "").concat(idName));
    }

    // Throws ClassCastException if the root passed in is not a CardView.
    return new WaitDialogBinding((CardView) rootView, waitMessage);
  }
}
