/*
 * Binds the baidupano_singlephoto_layout item into final fields. Its root is a SinglePhotoLayout
 * holding an AsyncImageView, an ImageView and two TextViews. inflate builds the view and delegates
 * to bind, which finds the four children in a fixed order and throws a NullPointerException naming
 * the first missing id. getRoot returns the root typed as SinglePhotoLayout, so callers need no
 * cast.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baidu.lbsapi.panodemo.indoor.view.AsyncImageView;
import com.baidu.lbsapi.panodemo.indoor.view.SinglePhotoLayout;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class BaidupanoSinglephotoLayoutBinding implements ViewBinding {
  @NonNull
  public final SinglePhotoLayout rootView;

  /**
   * asyncImage, imgStroke, maskImg and textAsync come from ids asyncImage, img_stroke, mask_img
   * and textAsync respectively.
   */
  @NonNull
  public final AsyncImageView asyncImage;

  @NonNull
  public final TextView imgStroke;

  @NonNull
  public final ImageView maskImg;

  @NonNull
  public final TextView textAsync;

  public BaidupanoSinglephotoLayoutBinding(@NonNull SinglePhotoLayout rootView,
      @NonNull AsyncImageView asyncImage, @NonNull TextView imgStroke, @NonNull ImageView maskImg,
      @NonNull TextView textAsync) {
    this.rootView = rootView;
    this.asyncImage = asyncImage;
    this.imgStroke = imgStroke;
    this.maskImg = maskImg;
    this.textAsync = textAsync;
  }

  @Override
  @NonNull
  public SinglePhotoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaidupanoSinglephotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaidupanoSinglephotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false keeps the root's layout attributes usable,
    // while the addView below does the adding.
    View root = inflater.inflate(R.layout.baidupano_singlephoto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaidupanoSinglephotoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.asyncImage;
      AsyncImageView asyncImage = ViewBindings.findChildViewById(rootView, id);
      if (asyncImage == null) {
        break missingId;
      }

      id = R.id.img_stroke;
      TextView imgStroke = ViewBindings.findChildViewById(rootView, id);
      if (imgStroke == null) {
        break missingId;
      }

      id = R.id.mask_img;
      ImageView maskImg = ViewBindings.findChildViewById(rootView, id);
      if (maskImg == null) {
        break missingId;
      }

      id = R.id.textAsync;
      TextView textAsync = ViewBindings.findChildViewById(rootView, id);
      if (textAsync == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SinglePhotoLayout. A different root type throws
      // ClassCastException, but only after all four lookups have passed.
      return new BaidupanoSinglephotoLayoutBinding((SinglePhotoLayout) rootView, asyncImage,
          imgStroke, maskImg, textAsync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
