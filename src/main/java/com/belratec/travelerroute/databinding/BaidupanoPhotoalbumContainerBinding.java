/*
 * Binds the baidupano_photoalbum_container layout into final fields. Its LinearLayout root holds
 * the horizontal_layout LinearLayout, an address TextView, a FloorsTabView, a PhotoAlbumView and
 * an AlbumContainer. inflate creates the views and passes the root to bind, which looks up five
 * children by id and uses the root itself for a sixth field. Any missing id ends in a
 * NullPointerException naming it, so a binding is only ever returned complete.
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

import com.baidu.lbsapi.panodemo.indoor.AlbumContainer;
import com.baidu.lbsapi.panodemo.indoor.view.FloorsTabView;
import com.baidu.lbsapi.panodemo.indoor.view.PhotoAlbumView;
import com.belratec.travelerroute.R;

import app.text.StringDecoder;

public final class BaidupanoPhotoalbumContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout horizontalLayout;

  @NonNull
  public final TextView pagePanoAlbumAddress;

  @NonNull
  public final FloorsTabView pagePanoAlbumCatalog;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both; changes made
   * through either field affect one view.
   */
  @NonNull
  public final LinearLayout pagePanoAlbumContainer;

  @NonNull
  public final PhotoAlbumView pagePanoAlbumList;

  @NonNull
  public final AlbumContainer pagePanoAlbumView;

  public BaidupanoPhotoalbumContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout horizontalLayout, @NonNull TextView pagePanoAlbumAddress,
      @NonNull FloorsTabView pagePanoAlbumCatalog, @NonNull LinearLayout pagePanoAlbumContainer,
      @NonNull PhotoAlbumView pagePanoAlbumList, @NonNull AlbumContainer pagePanoAlbumView) {
    this.rootView = rootView;
    this.horizontalLayout = horizontalLayout;
    this.pagePanoAlbumAddress = pagePanoAlbumAddress;
    this.pagePanoAlbumCatalog = pagePanoAlbumCatalog;
    this.pagePanoAlbumContainer = pagePanoAlbumContainer;
    this.pagePanoAlbumList = pagePanoAlbumList;
    this.pagePanoAlbumView = pagePanoAlbumView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaidupanoPhotoalbumContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaidupanoPhotoalbumContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached, then added to parent only when asked. A true flag with a null
    // parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.baidupano_photoalbum_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaidupanoPhotoalbumContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each sets id first, so a break reports the earliest absent
    // child. For example, with page_pano_album_catalog missing, the list and view lookups never
    // run.
    missingId: {
      id = R.id.horizontal_layout;
      LinearLayout horizontalLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.page_pano_album_address;
      TextView pagePanoAlbumAddress = ViewBindings.findChildViewById(rootView, id);
      if (pagePanoAlbumAddress == null) {
        break missingId;
      }

      id = R.id.page_pano_album_catalog;
      FloorsTabView pagePanoAlbumCatalog = ViewBindings.findChildViewById(rootView, id);
      if (pagePanoAlbumCatalog == null) {
        break missingId;
      }

      // The root view itself is the album container.
      LinearLayout pagePanoAlbumContainer = (LinearLayout) rootView;

      id = R.id.page_pano_album_list;
      PhotoAlbumView pagePanoAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (pagePanoAlbumList == null) {
        break missingId;
      }

      id = R.id.page_pano_album_view;
      AlbumContainer pagePanoAlbumView = ViewBindings.findChildViewById(rootView, id);
      if (pagePanoAlbumView == null) {
        break missingId;
      }

      // rootView was already cast for the container field before the last two lookups. A root that
      // is not a LinearLayout therefore throws ClassCastException there, before
      // page_pano_album_list is searched.
      return new BaidupanoPhotoalbumContainerBinding((LinearLayout) rootView, horizontalLayout,
          pagePanoAlbumAddress, pagePanoAlbumCatalog, pagePanoAlbumContainer, pagePanoAlbumList,
          pagePanoAlbumView);
    }
    // getResourceName yields the package-qualified name, so the message identifies the exact id,
    // for example one ending in id/page_pano_album_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
