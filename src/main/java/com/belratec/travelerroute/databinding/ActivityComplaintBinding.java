/*
 * Exposes the views of the activity_complaint layout as final typed fields. These are two text
 * inputs, two RecyclerViews, three TextViews, a content container and the included action bar.
 * Inflation through either inflate overload ends in bind, the single place that resolves the
 * views, and bind can also take a root inflated elsewhere. It checks nine ids in order and
 * constructs the binding only if all of them resolve; otherwise it throws with the missing
 * resource name.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText contentEdit;

  /**
   * Holds the included layout's binding rather than its root view.
   */
  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final RecyclerView typeList;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView inputNumText;

  @NonNull
  public final TextView submitText;

  /**
   * Performs no checks; bind verifies each argument before calling it.
   */
  public ActivityComplaintBinding(@NonNull LinearLayout rootView, @NonNull EditText contactEdit,
      @NonNull EditText contentEdit, @NonNull LayoutActionBarBinding actionBar,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView mediaList,
      @NonNull RecyclerView typeList, @NonNull TextView contentText,
      @NonNull TextView inputNumText, @NonNull TextView submitText) {
    this.rootView = rootView;
    this.contactEdit = contactEdit;
    this.contentEdit = contentEdit;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.mediaList = mediaList;
    this.typeList = typeList;
    this.contentText = contentText;
    this.inputNumText = inputNumText;
    this.submitText = submitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout's root view.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break carries control past the return to the error code, with id still naming the lookup
    // that failed. If rv_type is missing, for example, id is R.id.rv_type and tv_content is never
    // searched.
    missingId: {
      id = R.id.edit_contact;
      // findChildViewById searches the root's descendants and returns null when no child has this
      // id.
      EditText contactEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactEdit == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Exceptions from binding the included layout are not caught and stop the remaining lookups.
      LayoutActionBarBinding actionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_input_num;
      TextView inputNumText = ViewBindings.findChildViewById(rootView, id);
      if (inputNumText == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityComplaintBinding((LinearLayout) rootView, contactEdit, contentEdit,
          actionBar, contentLayout, mediaList, typeList, contentText, inputNumText, submitText);
    }
    // getResourceName gives the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the string from StringDecoder.decrypt.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
