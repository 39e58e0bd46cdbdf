/*
 * Binds the ar_navi_layout views: a CameraPreview, an ARView, a GLArView, a LinearLayout and a
 * TextView. The layout's views are inflated directly into a caller-supplied parent. Unlike the
 * detached inflate forms in the other bindings, inflate here requires that parent: it adds the
 * layout's views to it and then binds against it. The parent itself therefore becomes the binding
 * root, and each child is looked up beneath it.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ck.anm.arcore.arkit.camera.CameraPreview;
import ck.anm.arcore.arkit.view.ARView;
import ck.anm.arcore.arkit.view.GLArView;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class ArNaviLayoutBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller passed, not a view
   * declared in this layout.
   */
  @NonNull
  public final View rootView;

  /**
   * Filled from id ARCameraPreview. Likewise, arView, arrowClickView, glArView and arrowTextView
   * come from ARView, ArrowClickView, GLArView and tv_arrow_view.
   */
  @NonNull
  public final CameraPreview cameraPreview;

  @NonNull
  public final ARView arView;

  @NonNull
  public final LinearLayout arrowClickView;

  @NonNull
  public final GLArView glArView;

  @NonNull
  public final TextView arrowTextView;

  public ArNaviLayoutBinding(@NonNull View rootView, @NonNull CameraPreview ARCameraPreview,
      @NonNull ARView ARView, @NonNull LinearLayout ArrowClickView, @NonNull GLArView GLArView,
      @NonNull TextView tvArrowView) {
    this.rootView = rootView;
    this.cameraPreview = ARCameraPreview;
    this.arView = ARView;
    this.arrowClickView = ArrowClickView;
    this.glArView = GLArView;
    this.arrowTextView = tvArrowView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ArNaviLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added straight into it; a null parent
    // stops here before anything is inflated.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decrypt("", ""));
    }
    // The two-argument inflate attaches the inflated content to parent, so the lookups below
    // search the parent's children.
    inflater.inflate(R.layout.ar_navi_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ArNaviLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ARCameraPreview;
      CameraPreview ARCameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (ARCameraPreview == null) {
        break missingId;
      }

      id = R.id.ARView;
      ARView ARView = ViewBindings.findChildViewById(rootView, id);
      if (ARView == null) {
        break missingId;
      }

      id = R.id.ArrowClickView;
      LinearLayout ArrowClickView = ViewBindings.findChildViewById(rootView, id);
      if (ArrowClickView == null) {
        break missingId;
      }

      id = R.id.GLArView;
      GLArView GLArView = ViewBindings.findChildViewById(rootView, id);
      if (GLArView == null) {
        break missingId;
      }

      id = R.id.tv_arrow_view;
      TextView tvArrowView = ViewBindings.findChildViewById(rootView, id);
      if (tvArrowView == null) {
        break missingId;
      }

      // No cast is applied to rootView because the field is a plain View. Any parent type is
      // accepted as long as the five ids are found under it.
      return new ArNaviLayoutBinding(rootView, ARCameraPreview, ARView, ArrowClickView, GLArView,
          tvArrowView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
