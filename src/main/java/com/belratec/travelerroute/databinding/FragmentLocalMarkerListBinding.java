/*
 * Turns the local marker list layout into a typed holder for its root and two id-bearing children.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each child
 * by id and builds the holder only when both are found. If a child is missing, it throws a
 * NullPointerException whose message ends with that child's resource name.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentLocalMarkerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View hideFragmentListClick;

  @NonNull
  public final RecyclerView localRecyclerView;

  public FragmentLocalMarkerListBinding(@NonNull LinearLayout rootView,
      @NonNull View hideFragmentListClick, @NonNull RecyclerView localRecyclerView) {
    this.rootView = rootView;
    this.hideFragmentListClick = hideFragmentListClick;
    this.localRecyclerView = localRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalMarkerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMarkerListBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_local_marker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMarkerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id still holding the failed lookup and skips the return.
    // Lookups run in field order, so when several views are missing, the first one in that order
    // is reported.
    missingId: {
      id = R.id.hideFragmentListClick;
      View hideFragmentListClick = ViewBindings.findChildViewById(rootView, id);
      if (hideFragmentListClick == null) {
        break missingId;
      }

      id = R.id.local_recyclerView;
      RecyclerView localRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (localRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException unless rootView
      // is a LinearLayout.
      return new FragmentLocalMarkerListBinding((LinearLayout) rootView, hideFragmentListClick,
          localRecyclerView);
    }
    // getResourceName gives the name in package:type/entry form, so a missing local_recyclerView
    // is reported with its full id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "")
        .concat(missingId));
  }
}
