/*
 * Gives typed access to the seventeen id-bearing child views of the person layout, held beneath a
 * NestedScrollView root. inflate builds the tree from R.layout.fragment_person and hands the root
 * to bind. bind finds each child by id in a fixed order and constructs the holder only when all
 * seventeen are present. Otherwise it throws a NullPointerException naming the first id not found.
 * Every field is final, so a binding stays tied to the tree it was built from, and a new inflation
 * needs a new binding.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belratec.travelerroute.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.text.StringDecoder;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final LinearLayout item1;

  @NonNull
  public final LinearLayout item2;

  @NonNull
  public final LinearLayout item3;

  @NonNull
  public final LinearLayout item4;

  @NonNull
  public final LinearLayout item5;

  @NonNull
  public final LinearLayout item6;

  @NonNull
  public final LinearLayout item7;

  @NonNull
  public final LinearLayout joinVipLayout;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout unLoginLayout;

  @NonNull
  public final LinearLayout userLayout;

  @NonNull
  public final TextView versionNameText;

  @NonNull
  public final TextView vipJoinStatueText;

  @NonNull
  public final TextView vipStatueText;

  @NonNull
  public final TextView vipTimeText;

  /**
   * Arguments are stored by position. Eleven are LinearLayouts and four are TextViews, so a
   * swapped argument still compiles but points a field at the wrong view. Parameter names differ
   * from the fields they fill: for example, ivHead goes to headImage and layoutJoinVip goes to
   * joinVipLayout.
   */
  public FragmentPersonBinding(@NonNull NestedScrollView rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivVipIcon,
      @NonNull LinearLayout layoutItem1, @NonNull LinearLayout layoutItem2,
      @NonNull LinearLayout layoutItem3, @NonNull LinearLayout layoutItem4,
      @NonNull LinearLayout layoutItem5, @NonNull LinearLayout layoutItem6,
      @NonNull LinearLayout layoutItem7, @NonNull LinearLayout layoutJoinVip,
      @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutUnLogin,
      @NonNull LinearLayout layoutUser, @NonNull TextView tvVersionName,
      @NonNull TextView tvVipJoinStatue, @NonNull TextView tvVipStatue,
      @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.headImage = ivHead;
    this.vipIcon = ivVipIcon;
    this.item1 = layoutItem1;
    this.item2 = layoutItem2;
    this.item3 = layoutItem3;
    this.item4 = layoutItem4;
    this.item5 = layoutItem5;
    this.item6 = layoutItem6;
    this.item7 = layoutItem7;
    this.joinVipLayout = layoutJoinVip;
    this.loginLayout = layoutLogin;
    this.unLoginLayout = layoutUnLogin;
    this.userLayout = layoutUser;
    this.versionNameText = tvVersionName;
    this.vipJoinStatueText = tvVipJoinStatue;
    this.vipStatueText = tvVipStatue;
    this.vipTimeText = tvVipTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params for the root. Attachment is done by hand
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      // addView runs before bind. If bind then throws for a missing id, the root has already been
      // added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break exits with id set to the lookup that failed and jumps over the return to the
    // error path. The order of these lookups decides which missing view gets reported.
    missingId: {
      id = R.id.iv_head;
      // findChildViewById is generic, so the result is cast to the declared type here. If the view
      // with this id is not a CircleImageView, this throws ClassCastException instead of breaking
      // out.
      CircleImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // The seven item rows are looked up in numeric order, layout_item1 through layout_item7,
      // matching the item1 to item7 fields.
      id = R.id.layout_item1;
      LinearLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.layout_item2;
      LinearLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.layout_item3;
      LinearLayout item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.layout_item4;
      LinearLayout item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.layout_item5;
      LinearLayout item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.layout_item6;
      LinearLayout item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.layout_item7;
      LinearLayout item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.layout_join_vip;
      LinearLayout joinVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinVipLayout == null) {
        break missingId;
      }

      id = R.id.layout_login;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.layout_un_login;
      LinearLayout unLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (unLoginLayout == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView versionNameText = ViewBindings.findChildViewById(rootView, id);
      if (versionNameText == null) {
        break missingId;
      }

      id = R.id.tv_vip_join_statue;
      TextView vipJoinStatueText = ViewBindings.findChildViewById(rootView, id);
      if (vipJoinStatueText == null) {
        break missingId;
      }

      id = R.id.tv_vip_statue;
      TextView vipStatueText = ViewBindings.findChildViewById(rootView, id);
      if (vipStatueText == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast requires a
      // NestedScrollView root. The argument order here must follow the constructor's parameter
      // order exactly.
      return new FragmentPersonBinding((NestedScrollView) rootView, headImage, vipIcon, item1,
          item2, item3, item4, item5, item6, item7, joinVipLayout, loginLayout, unLoginLayout,
          userLayout, versionNameText, vipJoinStatueText, vipStatueText, vipTimeText);
    }
    // For example, if only tv_vip_time is missing, every earlier lookup succeeds and id holds
    // R.id.tv_vip_time. Its package:type/entry name then ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "")
        .concat(missingId));
  }
}
