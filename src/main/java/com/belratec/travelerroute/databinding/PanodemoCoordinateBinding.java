/*
 * Holds typed references to every view of the panodemo_coordinate layout, whose root is a
 * ScrollView. The views are latitude and longitude EditTexts with their LinearLayout rows, a
 * RadioGroup and four RadioButtons, three Buttons with their result TextViews, and several title
 * TextViews. The inflate overloads inflate the layout detached and pass its root to bind. bind
 * resolves eighteen children in a fixed order and constructs the holder only when each lookup
 * succeeds. A caller gets either a fully populated binding or a NullPointerException naming the
 * first absent view.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class PanodemoCoordinateBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a ScrollView, and getRoot returns
   * that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button coordinateButton;

  @NonNull
  public final EditText latInput;

  @NonNull
  public final LinearLayout latLayout;

  @NonNull
  public final EditText lontInput;

  @NonNull
  public final LinearLayout lontLayout;

  @NonNull
  public final TextView inputTitle;

  @NonNull
  public final TextView result;

  /**
   * The four RadioButtons are kept as fields separate from radioGroup; bind finds each one by its
   * own id, so none of them is reached through the group.
   */
  @NonNull
  public final RadioButton gaodeRadio;

  @NonNull
  public final RadioButton googleRadio;

  @NonNull
  public final RadioButton gpsRadio;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton tencentRadio;

  @NonNull
  public final TextView selectTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button ll2mcButton;

  @NonNull
  public final TextView ll2mcResult;

  @NonNull
  public final Button mc2llButton;

  @NonNull
  public final TextView mc2llResult;

  /**
   * Parameter order must match the order in which bind passes arguments, since several neighbours
   * share a type and a swap would still compile.
   */
  public PanodemoCoordinateBinding(@NonNull ScrollView rootView,
      @NonNull Button panodemoCoordinateBtn, @NonNull EditText panodemoCoordinateInputLat,
      @NonNull LinearLayout panodemoCoordinateInputLatLy,
      @NonNull EditText panodemoCoordinateInputLont,
      @NonNull LinearLayout panodemoCoordinateInputLontLy,
      @NonNull TextView panodemoCoordinateInputtitle, @NonNull TextView panodemoCoordinateResult,
      @NonNull RadioButton panodemoCoordinateRgaode, @NonNull RadioButton panodemoCoordinateRgoogle,
      @NonNull RadioButton panodemoCoordinateRgps, @NonNull RadioGroup panodemoCoordinateRgroup,
      @NonNull RadioButton panodemoCoordinateRtencent,
      @NonNull TextView panodemoCoordinateSeltitle, @NonNull TextView panodemoCoordinateTitle,
      @NonNull Button panodemoLl2mcBtn, @NonNull TextView panodemoLl2mcResult,
      @NonNull Button panodemoMc2llBtn, @NonNull TextView panodemoMc2llResult) {
    this.rootView = rootView;
    this.coordinateButton = panodemoCoordinateBtn;
    this.latInput = panodemoCoordinateInputLat;
    this.latLayout = panodemoCoordinateInputLatLy;
    this.lontInput = panodemoCoordinateInputLont;
    this.lontLayout = panodemoCoordinateInputLontLy;
    this.inputTitle = panodemoCoordinateInputtitle;
    this.result = panodemoCoordinateResult;
    this.gaodeRadio = panodemoCoordinateRgaode;
    this.googleRadio = panodemoCoordinateRgoogle;
    this.gpsRadio = panodemoCoordinateRgps;
    this.radioGroup = panodemoCoordinateRgroup;
    this.tencentRadio = panodemoCoordinateRtencent;
    this.selectTitle = panodemoCoordinateSeltitle;
    this.title = panodemoCoordinateTitle;
    this.ll2mcButton = panodemoLl2mcBtn;
    this.ll2mcResult = panodemoLl2mcResult;
    this.mc2llButton = panodemoMc2llBtn;
    this.mc2llResult = panodemoMc2llResult;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanodemoCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanodemoCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the ScrollView root, not parent, is what inflate
    // returns and bind casts.
    View root = inflater.inflate(R.layout.panodemo_coordinate, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanodemoCoordinateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // Each step overwrites id before its lookup and breaks out on null, so the throw below reports
    // exactly the view that failed, and later lookups are skipped.
    missingId: {
      id = R.id.panodemo_coordinate_btn;
      Button coordinateButton = ViewBindings.findChildViewById(rootView, id);
      if (coordinateButton == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_input_lat;
      EditText latInput = ViewBindings.findChildViewById(rootView, id);
      if (latInput == null) {
        break missingId;
      }

      // The latitude row layout has its own id and is required just like the EditText, so removing
      // the id from the row alone also makes bind throw.
      id = R.id.panodemo_coordinate_input_lat_ly;
      LinearLayout latLayout = ViewBindings.findChildViewById(rootView, id);
      if (latLayout == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_input_lont;
      EditText lontInput = ViewBindings.findChildViewById(rootView, id);
      if (lontInput == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_input_lont_ly;
      LinearLayout lontLayout = ViewBindings.findChildViewById(rootView, id);
      if (lontLayout == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_inputtitle;
      TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_rgaode;
      RadioButton gaodeRadio = ViewBindings.findChildViewById(rootView, id);
      if (gaodeRadio == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_rgoogle;
      RadioButton googleRadio = ViewBindings.findChildViewById(rootView, id);
      if (googleRadio == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_rgps;
      RadioButton gpsRadio = ViewBindings.findChildViewById(rootView, id);
      if (gpsRadio == null) {
        break missingId;
      }

      // The RadioGroup is looked up after the gaode, google and gps buttons and before tencent;
      // this position only matters for which id is named when several are missing.
      id = R.id.panodemo_coordinate_rgroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_rtencent;
      RadioButton tencentRadio = ViewBindings.findChildViewById(rootView, id);
      if (tencentRadio == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_seltitle;
      TextView selectTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectTitle == null) {
        break missingId;
      }

      id = R.id.panodemo_coordinate_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ll2mc and mc2ll button and result pairs follow. If panodemo_ll2mc_result and
      // panodemo_mc2ll_btn were both absent, only panodemo_ll2mc_result would be reported.
      id = R.id.panodemo_ll2mc_btn;
      Button ll2mcButton = ViewBindings.findChildViewById(rootView, id);
      if (ll2mcButton == null) {
        break missingId;
      }

      id = R.id.panodemo_ll2mc_result;
      TextView ll2mcResult = ViewBindings.findChildViewById(rootView, id);
      if (ll2mcResult == null) {
        break missingId;
      }

      id = R.id.panodemo_mc2ll_btn;
      Button mc2llButton = ViewBindings.findChildViewById(rootView, id);
      if (mc2llButton == null) {
        break missingId;
      }

      id = R.id.panodemo_mc2ll_result;
      TextView mc2llResult = ViewBindings.findChildViewById(rootView, id);
      if (mc2llResult == null) {
        break missingId;
      }

      // The root is cast to ScrollView; a layout with any other root type throws
      // ClassCastException here.
      return new PanodemoCoordinateBinding((ScrollView) rootView, coordinateButton, latInput,
          latLayout, lontInput, lontLayout, inputTitle, result, gaodeRadio, googleRadio, gpsRadio,
          radioGroup, tencentRadio, selectTitle, title, ll2mcButton, ll2mcResult, mc2llButton,
          mc2llResult);
    }
    // getResourceName gives the full resource name of the failing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
