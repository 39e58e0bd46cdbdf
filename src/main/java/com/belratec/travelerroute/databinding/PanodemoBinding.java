/*
 * Wraps the panodemo layout, a LinearLayout root with a ListView and a privacy Button, in a holder
 * whose final fields are set once by the constructor. Both inflate overloads inflate the layout
 * and hand its root to bind. bind finds both children by id, or throws a NullPointerException
 * naming the one it could not find.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class PanodemoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button btnPrivacy;

  public PanodemoBinding(@NonNull LinearLayout rootView, @NonNull ListView panodemoList,
      @NonNull Button panodemoMainBtnPrivacy) {
    this.rootView = rootView;
    this.list = panodemoList;
    this.btnPrivacy = panodemoMainBtnPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanodemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanodemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation, so the root itself, not parent, reaches bind.
    View root = inflater.inflate(R.layout.panodemo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanodemoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The list is checked before the button, so when both are missing the exception names
    // panodemo_list.
    missingId: {
      id = R.id.panodemo_list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.panodemo_main_btn_privacy;
      Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout makes this cast throw.
      return new PanodemoBinding((LinearLayout) rootView, list, btnPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
