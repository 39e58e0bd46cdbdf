/*
 * Wraps the msearchlayout layout in a holder with typed final fields. Its LinearLayout root
 * contains a selfSearchGridView, a FlowLayout, a back ImageView, a ScrollView and a TextView.
 * Inflation goes through bind, which looks up the five children in a fixed order and builds the
 * holder only when all are present. The first missing child stops the search and is named in a
 * NullPointerException.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ck.anm.arcore.search.FlowLayout;
import ck.anm.arcore.search.selfSearchGridView;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class MsearchlayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final selfSearchGridView oldDataGridView;

  @NonNull
  public final FlowLayout hotFlowLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView clearOldDataText;

  public MsearchlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull selfSearchGridView gridviewolddata, @NonNull FlowLayout idFlowlayouthot,
      @NonNull ImageView ivBack, @NonNull ScrollView scrollView,
      @NonNull TextView tvclearolddata) {
    this.rootView = rootView;
    this.oldDataGridView = gridviewolddata;
    this.hotFlowLayout = idFlowlayouthot;
    this.backIcon = ivBack;
    this.scrollView = scrollView;
    this.clearOldDataText = tvclearolddata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsearchlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsearchlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than parent, so bind
    // receives the view it casts; attaching, if asked for, happens just after.
    View root = inflater.inflate(R.layout.msearchlayout, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsearchlayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Lookups run in field order, so if both the grid view and the text view are absent, only
    // gridviewolddata is reported.
    missingId: {
      id = R.id.gridviewolddata;
      selfSearchGridView oldDataGridView = ViewBindings.findChildViewById(rootView, id);
      if (oldDataGridView == null) {
        break missingId;
      }

      id = R.id.id_flowlayouthot;
      FlowLayout hotFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotFlowLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvclearolddata;
      TextView clearOldDataText = ViewBindings.findChildViewById(rootView, id);
      if (clearOldDataText == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, which throws ClassCastException for any other root
      // type.
      return new MsearchlayoutBinding((LinearLayout) rootView, oldDataGridView, hotFlowLayout,
          backIcon, scrollView, clearOldDataText);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
