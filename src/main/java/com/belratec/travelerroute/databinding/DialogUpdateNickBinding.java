/*
 * Binds the dialog_update_nick layout, a LinearLayout root with an edit field, two image views and
 * two text views, to final fields. The inflate overloads build the layout and delegate to bind,
 * which resolves each child by id and either returns a complete binding or throws naming the first
 * missing id. A returned instance never holds a null field, because the constructor is only
 * reached after every lookup has succeeded.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class DialogUpdateNickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTextNum;

  /**
   * Keeps the exact view objects it is given; no view is copied or wrapped.
   */
  public DialogUpdateNickBinding(@NonNull LinearLayout rootView, @NonNull EditText editNickname,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull TextView tvCommit,
      @NonNull TextView tvTextNum) {
    this.rootView = rootView;
    this.editNickname = editNickname;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvTextNum = tvTextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent shape the root's layout params
    // without adding it. The explicit addView below then attaches it only when asked, and requires
    // a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_update_nick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNickBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.edit_nickname;
      // The lookup's generic result is cast to EditText on assignment; a view of another type
      // under this id throws ClassCastException here.
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Looked up last, so if both tv_commit and tv_text_num were missing, only tv_commit would be
      // reported.
      id = R.id.tv_text_num;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogUpdateNickBinding((LinearLayout) rootView, editNickname, ivClear, ivClose,
          tvCommit, tvTextNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
