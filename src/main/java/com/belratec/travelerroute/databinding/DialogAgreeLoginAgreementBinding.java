/*
 * Holds typed references to the login agreement dialog's root and its agree, agreement and cancel
 * texts. Both inflate overloads inflate the layout and go through bind. bind finds the three views
 * in that order and throws a NullPointerException on the first one missing. The constructor
 * therefore only receives views that were found.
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

public final class DialogAgreeLoginAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView cancelText;

  /**
   * Stores the views as given without checking them; bind makes those checks before calling it.
   */
  public DialogAgreeLoginAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView agreeText, @NonNull TextView agreementText, @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.agreementText = agreementText;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreeLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreeLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached afterwards when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_agree_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreeLoginAgreementBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. If tv_agree is found but tv_agree_text and
    // tv_cancel are both missing, id is tv_agree_text at the break, so the message names only that
    // one.
    missingId: {
      id = R.id.tv_agree;
      TextView agreeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogAgreeLoginAgreementBinding((LinearLayout) rootView, agreeText,
          agreementText, cancelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
