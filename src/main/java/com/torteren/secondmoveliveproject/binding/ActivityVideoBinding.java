/*
 * Holds typed references to the views of a video screen: a ConstraintLayout root, a back
 * ImageView, a LinearLayout of controls and a player VideoView. inflate builds the view tree and
 * hands it to bind, which looks each child up by id and passes the results to the constructor.
 * Callers then read the public final fields; nothing else is kept.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final VideoView videoView;

  public ActivityVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llControls, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llControls = llControls;
    this.videoView = videoView;
  }

  /**
   * With a null parent the inflated root gets no layout params from its XML attributes, so whoever
   * attaches rootView decides them.
   */
  public static ActivityVideoBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.binding_activity_video, null, false));
  }

  /** Binds the views of binding_activity_video.xml (ids: the fields' names in snake case). */
  public static ActivityVideoBinding bind(View rootView) {
    // No lookup is checked: an id absent from the layout reaches the constructor as null, and a
    // root that is not a ConstraintLayout makes the cast throw ClassCastException.
    return new ActivityVideoBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.ll_controls),
        rootView.findViewById(R.id.video_view));
  }
}
