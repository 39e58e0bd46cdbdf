/*
 * View binding for layout activity_account_manager. It holds typed, final references to the root
 * LinearLayout and its child views, including a nested LayoutActionBarBinding for the included
 * action bar. The inflate methods build the view tree and pass its root to bind. bind looks up
 * each child by id in a fixed order and either returns a fully populated binding or throws
 * NullPointerException naming the first missing id.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.text.StringDecoder;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LayoutActionBarBinding layoutActionBar;

  @NonNull
  public final LinearLayout layoutChangeNick;

  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUnregisterUser;

  @NonNull
  public final TextView tvUpdateHead;

  public ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull LayoutActionBarBinding layoutActionBar,
      @NonNull LinearLayout layoutChangeNick, @NonNull TextView tvExitLogin,
      @NonNull TextView tvNickname, @NonNull TextView tvPhone, @NonNull TextView tvUnregisterUser,
      @NonNull TextView tvUpdateHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.layoutActionBar = layoutActionBar;
    this.layoutChangeNick = layoutChangeNick;
    this.tvExitLogin = tvExitLogin;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUnregisterUser = tvUnregisterUser;
    this.tvUpdateHead = tvUpdateHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true and then adds the root by
    // hand. This way bind always receives the layout's own root, not the parent that
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the resource being
    // searched, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The nested binding is built from the found child before the remaining lookups run.
      LayoutActionBarBinding binding_layoutActionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_change_nick;
      LinearLayout layoutChangeNick = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeNick == null) {
        break missingId;
      }

      id = R.id.tv_exit_login;
      TextView tvExitLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvExitLogin == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_unregister_user;
      TextView tvUnregisterUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUnregisterUser == null) {
        break missingId;
      }

      id = R.id.tv_update_head;
      TextView tvUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateHead == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, ivHead,
          binding_layoutActionBar, layoutChangeNick, tvExitLogin, tvNickname, tvPhone,
          tvUnregisterUser, tvUpdateHead);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view missing from the layout. The message prefix comes from StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
