/*
 * Holds typed references to the address search dialog's root and its result list. inflate builds
 * the layout and hands its root to bind. bind throws a NullPointerException unless the list is
 * found, so an instance never holds a missing view.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class DialogAddressSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView searchResultList;

  public DialogAddressSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here. The root is attached below only on request,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_search_result;
      RecyclerView searchResultList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      // The passed view must be a RelativeLayout, or this cast throws a ClassCastException.
      return new DialogAddressSearchBinding((RelativeLayout) rootView, searchResultList);
    }
    // This is reached only when rv_search_result is absent under rootView. The message ends with
    // that id's full resource name, for example one ending in id/rv_search_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
