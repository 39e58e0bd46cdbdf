/*
 * Holds typed references to the add-label dialog's views: its root, a label input and a length
 * text. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * child by id before calling the constructor, so every instance holds all of its views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class DialogAddLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editLabel;

  @NonNull
  public final TextView lengthText;

  public DialogAddLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText editLabel,
      @NonNull TextView lengthText) {
    this.rootView = rootView;
    this.editLabel = editLabel;
    this.lengthText = lengthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it. The root is
    // added to parent below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_add_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddLabelBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id searched last, so after a break the error names the missing view. For
    // example, if edit_label is found and tv_len is not, the message ends with tv_len's full
    // resource name.
    missingId: {
      id = R.id.edit_label;
      EditText editLabel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editLabel == null) {
        break missingId;
      }

      id = R.id.tv_len;
      TextView lengthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new DialogAddLabelBinding((LinearLayout) rootView, editLabel, lengthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypt result followed by the missing view's resource name.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
