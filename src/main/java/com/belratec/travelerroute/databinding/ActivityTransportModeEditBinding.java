/*
 * Binds the activity_transport_mode_edit layout, rooted in a LinearLayout, to typed fields for its
 * edit boxes, selector rows, photo list and text views. Either inflate overload creates the layout
 * and calls bind. bind looks up fourteen ids in order, wraps layout_action_bar in a
 * LayoutActionBarBinding, and constructs the binding only when all fourteen are present. The first
 * missing id stops the search and is reported by resource name in a NullPointerException. Two
 * fields are named differently from their ids: edit_cost becomes costEdit and edit_desc becomes
 * descEdit.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ActivityTransportModeEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the edit_cost view through the constructor parameter editCost.
   */
  @NonNull
  public final EditText costEdit;

  @NonNull
  public final EditText descEdit;

  @NonNull
  public final ImageView ivTransportType;

  /**
   * Holds the nested binding that LayoutActionBarBinding.bind returns for the layout_action_bar
   * view.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutSelectFrom;

  @NonNull
  public final LinearLayout layoutSelectTo;

  @NonNull
  public final LinearLayout layoutTransport;

  /**
   * Only a reference to the RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvLocalPhoto;

  /**
   * bind looks up tv_date as an EditText, not a TextView, and it is stored with that type.
   */
  @NonNull
  public final EditText tvDate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvFromCity;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvToCity;

  @NonNull
  public final TextView tvTransportType;

  /**
   * The EditText parameters editCost and editDesc are stored as costEdit and descEdit; the rest
   * keep their names.
   */
  public ActivityTransportModeEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editCost, @NonNull EditText editDesc,
      @NonNull ImageView ivTransportType, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull LinearLayout layoutSelectFrom, @NonNull LinearLayout layoutSelectTo,
      @NonNull LinearLayout layoutTransport, @NonNull RecyclerView rvLocalPhoto,
      @NonNull EditText tvDate, @NonNull TextView tvDelete, @NonNull TextView tvFromCity,
      @NonNull TextView tvSave, @NonNull TextView tvToCity,
      @NonNull TextView tvTransportType) {
    this.rootView = rootView;
    this.costEdit = editCost;
    this.descEdit = editDesc;
    this.ivTransportType = ivTransportType;
    this.layoutActionBar = layoutActionBar;
    this.layoutSelectFrom = layoutSelectFrom;
    this.layoutSelectTo = layoutSelectTo;
    this.layoutTransport = layoutTransport;
    this.rvLocalPhoto = rvLocalPhoto;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
    this.tvFromCity = tvFromCity;
    this.tvSave = tvSave;
    this.tvToCity = tvToCity;
    this.tvTransportType = tvTransportType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransportModeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransportModeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root that bind expects; a given parent
    // only lends layout params before the optional addView.
    View root = inflater.inflate(R.layout.activity_transport_mode_edit, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransportModeEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is reassigned before each lookup, a layout missing both tv_save and tv_to_city
    // reports only tv_save, the earlier of the two.
    missingId: {
      id = R.id.edit_cost;
      EditText costEdit = ViewBindings.findChildViewById(rootView, id);
      if (costEdit == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.iv_transport_type;
      ImageView ivTransportType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransportType == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // Built right after its view is found and before layout_select_from is looked up, so an
      // exception from this nested bind takes precedence over any later missing id.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_select_from;
      LinearLayout layoutSelectFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectFrom == null) {
        break missingId;
      }

      id = R.id.layout_select_to;
      LinearLayout layoutSelectTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectTo == null) {
        break missingId;
      }

      id = R.id.layout_transport;
      LinearLayout layoutTransport = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransport == null) {
        break missingId;
      }

      id = R.id.rv_local_photo;
      // As with every lookup here, a view with this id but a different class fails with
      // ClassCastException rather than the missing-view exception.
      RecyclerView rvLocalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_date;
      EditText tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_from_city;
      TextView tvFromCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFromCity == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_to_city;
      TextView tvToCity = ViewBindings.findChildViewById(rootView, id);
      if (tvToCity == null) {
        break missingId;
      }

      id = R.id.tv_transport_type;
      TextView tvTransportType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransportType == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout root is another type;
      // the argument order must match the constructor's parameter list.
      return new ActivityTransportModeEditBinding((LinearLayout) rootView, costEdit, descEdit,
          ivTransportType, binding_layoutActionBar, layoutSelectFrom, layoutSelectTo,
          layoutTransport, rvLocalPhoto, tvDate, tvDelete, tvFromCity, tvSave, tvToCity,
          tvTransportType);
    }
    // Converts the failing id into its package:type/entry resource name so the message points at
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecoder.decrypt result with the resource name appended.
    throw new NullPointerException(StringDecoder.decrypt("", "")
                    .concat(missingId));
  }
}
