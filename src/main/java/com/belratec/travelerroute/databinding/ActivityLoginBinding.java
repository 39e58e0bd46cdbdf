/*
 * Binds the activity_login layout: a ConstraintLayout root with twelve child views, made up of two
 * text inputs, four images, two linear layouts and four text views. The inflate overloads inflate
 * the layout unattached and pass it to bind, attaching it to the parent only on request. bind
 * looks up each child by id in the constructor's parameter order. It returns the binding once all
 * twelve are found. The first missing one ends the lookups with a NullPointerException naming its
 * id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final ImageView ivClearCode;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProtocolCheck;

  /**
   * layoutLoginRoot is a LinearLayout found by id inside the ConstraintLayout root. It is not the
   * object that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutLoginRoot;

  @NonNull
  public final LinearLayout layoutProtocol;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOneKeyLogin;

  @NonNull
  public final TextView tvSendCode;

  public ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull ImageView ivClearCode,
      @NonNull ImageView ivClearPhone, @NonNull ImageView ivClose,
      @NonNull ImageView ivProtocolCheck, @NonNull LinearLayout layoutLoginRoot,
      @NonNull LinearLayout layoutProtocol, @NonNull TextView tvAgreeText,
      @NonNull TextView tvLogin, @NonNull TextView tvOneKeyLogin, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.ivClearCode = ivClearCode;
    this.ivClearPhone = ivClearPhone;
    this.ivClose = ivClose;
    this.ivProtocolCheck = ivProtocolCheck;
    this.layoutLoginRoot = layoutLoginRoot;
    this.layoutProtocol = layoutProtocol;
    this.tvAgreeText = tvAgreeText;
    this.tvLogin = tvLogin;
    this.tvOneKeyLogin = tvOneKeyLogin;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the root is not attached yet; the parent supplies only layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The block is left by break on the first null. id then names that view, and later lookups are
    // skipped. For example, if iv_close is missing, the four views before it were found and
    // iv_protocol_check onward are never searched.
    missingId: {
      id = R.id.edit_code;
      // The found view is returned typed as the variable's class. A view of another class under
      // this id throws ClassCastException rather than breaking.
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.iv_clear_code;
      ImageView ivClearCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCode == null) {
        break missingId;
      }

      id = R.id.iv_clear_phone;
      ImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivClearPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_protocol_check;
      ImageView ivProtocolCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivProtocolCheck == null) {
        break missingId;
      }

      // This looks up a child LinearLayout by id; the root itself is a ConstraintLayout and is
      // passed separately.
      id = R.id.layout_login_root;
      LinearLayout layoutLoginRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginRoot == null) {
        break missingId;
      }

      id = R.id.layout_protocol;
      LinearLayout layoutProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutProtocol == null) {
        break missingId;
      }

      id = R.id.tv_agree_text;
      TextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_one_key_login;
      TextView tvOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. The argument order must match the
      // constructor's parameter list exactly, because several parameters share a type and a swap
      // would still compile.
      return new ActivityLoginBinding((ConstraintLayout) rootView, editCode, editPhone,
          ivClearCode, ivClearPhone, ivClose, ivProtocolCheck, layoutLoginRoot, layoutProtocol,
          tvAgreeText, tvLogin, tvOneKeyLogin, tvSendCode);
    }
    // Runs only after a break. The id that failed is resolved to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
