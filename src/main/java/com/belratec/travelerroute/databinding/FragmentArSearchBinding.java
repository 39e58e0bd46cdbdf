/*
 * Binds the fragment_ar_search layout, a RelativeLayout root holding a CameraX PreviewView, a
 * FrameLayout and a TextView. inflate builds the tree and optionally attaches it, then bind
 * resolves the three children in order, camera_preview first. Each field is final and non-null
 * once bind returns, so the binding can be kept for as long as its view tree lives.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class FragmentArSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * PreviewView comes from the CameraX view library; this binding only holds the reference, and
   * starting a camera preview is left to whoever uses it.
   */
  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvOpenAr;

  public FragmentArSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull FrameLayout frameLayout,
      @NonNull TextView tvOpenAr) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.frameLayout = frameLayout;
    this.tvOpenAr = tvOpenAr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always detaches first; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_ar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.camera_preview;
      // Checked first, so a layout lacking every child reports camera_preview.
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tv_open_ar;
      TextView tvOpenAr = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAr == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout.
      return new FragmentArSearchBinding((RelativeLayout) rootView, cameraPreview, frameLayout,
          tvOpenAr);
    }
    // id is whichever lookup broke out of the block, for example tv_open_ar when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
