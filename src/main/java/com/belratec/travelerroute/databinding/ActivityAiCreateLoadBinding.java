/*
 * View binding for layout activity_ai_create_load. It keeps final references to a RelativeLayout
 * root, a GifImageView, the included action bar as a LayoutActionBarBinding, a ConstraintLayout
 * and two TextViews. inflate builds the tree and passes its root to bind. bind resolves five
 * children by id, wraps the action bar child in its own binding, and either returns the full
 * binding or throws NullPointerException naming the first id it could not find.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import pl.droidsonroids.gif.GifImageView;

import app.text.StringDecoder;

public final class ActivityAiCreateLoadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GifImageView ivGif;

  /**
   * Nested binding for the included action bar, created in bind from the child found under
   * R.id.layout_action_bar.
   */
  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutJoinVip;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvFreeNum;

  public ActivityAiCreateLoadBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView ivGif,
      @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull ConstraintLayout layoutJoinVip, @NonNull TextView tvCreate,
      @NonNull TextView tvFreeNum) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.layoutActionBar = layoutActionBar;
    this.layoutJoinVip = layoutJoinVip;
    this.tvCreate = tvCreate;
    this.tvFreeNum = tvFreeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiCreateLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is inflated detached and nothing is added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiCreateLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees that bind gets the layout root rather than a parent. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_ai_create_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiCreateLoadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On any missing child, control leaves this block with id naming the resource that failed, and
    // the code after the block reports it.
    missingId: {
      id = R.id.iv_gif;
      GifImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The action bar binding is built as soon as its root view is found, before the remaining
      // three lookups.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_join_vip;
      ConstraintLayout layoutJoinVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutJoinVip == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_free_num;
      TextView tvFreeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast assumes the layout root is a
      // RelativeLayout.
      return new ActivityAiCreateLoadBinding((RelativeLayout) rootView, ivGif,
          binding_layoutActionBar, layoutJoinVip, tvCreate, tvFreeNum);
    }
    // The numeric id is resolved to its resource name so the exception names the missing view. The
    // message prefix comes from StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
