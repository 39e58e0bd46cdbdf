/*
 * Gives typed access to the views of the activity_classroom layout, including an ExoPlayer
 * PlayerView and a CustomSeekBar. Either inflate overload inflates the layout and hands the root
 * to bind, which can also be called directly on an inflated view. bind resolves eight child ids in
 * a set order and binds the included action bar through LayoutActionBarBinding. It builds the
 * instance only when all of them are present; a missing id ends in an exception that names it. The
 * root must be a ConstraintLayout.
 */
package com.belratec.travelerroute.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.belratec.travelerroute.R;
import com.belratec.travelerroute.ui.view.CustomSeekBar;

import app.text.StringDecoder;

public final class ActivityClassroomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView playStatusIcon;

  @NonNull
  public final ImageView videoPlayIcon;

  @NonNull
  public final LayoutActionBarBinding actionBar;

  @NonNull
  public final RelativeLayout videoControlLayout;

  /**
   * Typed as the ExoPlayer PlayerView so callers can attach a player without casting.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * The lookup returns this typed, so the view at this id must be a CustomSeekBar or a subclass,
   * or the assignment fails with ClassCastException.
   */
  @NonNull
  public final CustomSeekBar progressSeekBar;

  @NonNull
  public final TextView allTimeText;

  @NonNull
  public final TextView currentTimeText;

  public ActivityClassroomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView playStatusIcon, @NonNull ImageView videoPlayIcon,
      @NonNull LayoutActionBarBinding actionBar, @NonNull RelativeLayout videoControlLayout,
      @NonNull PlayerView playerView, @NonNull CustomSeekBar progressSeekBar,
      @NonNull TextView allTimeText, @NonNull TextView currentTimeText) {
    this.rootView = rootView;
    this.playStatusIcon = playStatusIcon;
    this.videoPlayIcon = videoPlayIcon;
    this.actionBar = actionBar;
    this.videoControlLayout = videoControlLayout;
    this.playerView = playerView;
    this.progressSeekBar = progressSeekBar;
    this.allTimeText = allTimeText;
    this.currentTimeText = currentTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_classroom, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Because id is reassigned before every lookup, breaking out leaves it at the failed one. For
    // example, a missing play_view leaves id equal to R.id.play_view, and the later ids are never
    // looked up.
    missingId: {
      id = R.id.iv_play_status;
      ImageView playStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (playStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.layout_action_bar;
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      // The included action bar is bound before the remaining lookups, so a failure there stops
      // the method before the video views are checked.
      LayoutActionBarBinding actionBar = LayoutActionBarBinding.bind(layoutActionBar);

      id = R.id.layout_video_control;
      RelativeLayout videoControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoControlLayout == null) {
        break missingId;
      }

      id = R.id.play_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.seek_bar_video_progress;
      CustomSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_all_time;
      TextView allTimeText = ViewBindings.findChildViewById(rootView, id);
      if (allTimeText == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      // Only reached once all eight views exist; a root that is not a ConstraintLayout fails this
      // cast.
      return new ActivityClassroomBinding((ConstraintLayout) rootView, playStatusIcon,
          videoPlayIcon, actionBar, videoControlLayout, playerView, progressSeekBar, allTimeText,
          currentTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the string from StringDecoder.decrypt followed by the missing
    // view's resource name.
    throw new NullPointerException(StringDecoder.decrypt("", "").concat(missingId));
  }
}
