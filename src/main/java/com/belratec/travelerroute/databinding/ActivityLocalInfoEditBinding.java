/*
 * Binds the activity_local_info_edit layout: a LinearLayout root with eleven child views, one of
 * them an included action bar. Both inflate overloads inflate the layout unattached, optionally
 * add it to the parent, and pass it to bind. bind looks up each child by id in the order of the
 * constructor's parameters and wraps the action bar in a nested LayoutActionBarBinding. It builds
 * the binding only when every lookup succeeds. The first missing id stops the lookups and is named
 * in a NullPointerException.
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

public final class ActivityLocalInfoEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final ImageView iv1;

  /**
   * This is a nested binding for the included action bar, not a plain view.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  /**
   * layoutSelectDate is a LinearLayout child found by id. It is a separate view from rootView,
   * even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutSelectDate;

  @NonNull
  public final RecyclerView rvLocalPhoto;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocalAddress;

  @NonNull
  public final TextView tvLocalName;

  @NonNull
  public final TextView tvSave;

  public ActivityLocalInfoEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editDesc, @NonNull ImageView iv1,
      @NonNull LayoutActionBarBinding layoutActionBar, @NonNull LinearLayout layoutSelectDate,
      @NonNull RecyclerView rvLocalPhoto, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDelete, @NonNull TextView tvLocalAddress, @NonNull TextView tvLocalName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.editDesc = editDesc;
    this.iv1 = iv1;
    this.layoutActionBar = layoutActionBar;
    this.layoutSelectDate = layoutSelectDate;
    this.rvLocalPhoto = rvLocalPhoto;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDelete = tvDelete;
    this.tvLocalAddress = tvLocalAddress;
    this.tvLocalName = tvLocalName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params. Attaching is
    // done below by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_local_info_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null breaks out. For example, if tv_date2 is
    // missing, id ends as R.id.tv_date2, and tv_delete and the later lookups are never tried.
    missingId: {
      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included view is bound by LayoutActionBarBinding before the later lookups. So the
      // nested binding exists even if a later view turns out to be missing.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_select_date;
      LinearLayout layoutSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectDate == null) {
        break missingId;
      }

      id = R.id.rv_local_photo;
      // The RecyclerView is only located here. Its adapter and layout manager are not set by this
      // binding.
      RecyclerView rvLocalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalPhoto == null) {
        break missingId;
      }

      id = R.id.tv_date1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_local_address;
      TextView tvLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalAddress == null) {
        break missingId;
      }

      id = R.id.tv_local_name;
      TextView tvLocalName = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order, so changing that order means changing this call
      // too.
      return new ActivityLocalInfoEditBinding((LinearLayout) rootView, editDesc, iv1,
          binding_layoutActionBar, layoutSelectDate, rvLocalPhoto, tvDate1, tvDate2, tvDelete,
          tvLocalAddress, tvLocalName, tvSave);
    }
    // Reached only through a break. The failed id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
