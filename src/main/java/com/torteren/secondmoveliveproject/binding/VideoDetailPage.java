/*
 * Holds the views of a video detail screen: header, video player and cover, author row, action
 * icons, counts, voice row, tag, photo and comment lists, and a refresh container. No inflate or
 * bind exists, so the caller looks up all thirty-three views and passes them to the constructor,
 * which only assigns them. Configuring the player, lists or refresh behaviour is left to the code
 * that holds this object.
 */
package com.torteren.secondmoveliveproject.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Every field is final, so replacing a view (for example recreating videoView) requires building a
 * new instance.
 */
public final class VideoDetailPage {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageFilterView ivVideoCover;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSex;

  /**
   * A ConstraintLayout container for the cover area. It is passed between llComments and llVoice
   * in the constructor.
   */
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Only the reference is held; refresh and load-more listeners must be attached by the caller.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvLikes;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvShareCount;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * The player view is stored as given; starting, pausing and releasing playback are the caller's
   * responsibility.
   */
  @NonNull
  public final VideoView videoView;

  public VideoDetailPage(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llActions,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivBack, @NonNull ImageView ivFollow,
      @NonNull ImageView ivGift, @NonNull ImageView ivLike, @NonNull ImageView ivSex,
      @NonNull ImageFilterView ivVideoCover, @NonNull LinearLayout llAuthor,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llComments,
      @NonNull ConstraintLayout clCover, @NonNull LinearLayout llVoice,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlVideo, @NonNull RecyclerView rvComments,
      @NonNull RecyclerView rvTags, @NonNull RecyclerView rvPhoto, @NonNull TextView tvCommentCount,
      @NonNull TextView tvFans, @NonNull TextView tvContent, @NonNull TextView tvFollowers,
      @NonNull TextView tvGiftCount, @NonNull TextView tvLikes, @NonNull TextView tvLocation,
      @NonNull TextView tvShareCount, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVoice, @NonNull TextView tvVoiceTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.llActions = llActions;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.ivSex = ivSex;
    this.ivVideoCover = ivVideoCover;
    this.llAuthor = llAuthor;
    this.llBottom = llBottom;
    this.llComments = llComments;
    this.clCover = clCover;
    this.llVoice = llVoice;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.rlVideo = rlVideo;
    this.rvComments = rvComments;
    this.rvTags = rvTags;
    this.rvPhoto = rvPhoto;
    this.tvCommentCount = tvCommentCount;
    this.tvFans = tvFans;
    this.tvContent = tvContent;
    this.tvFollowers = tvFollowers;
    this.tvGiftCount = tvGiftCount;
    this.tvLikes = tvLikes;
    this.tvLocation = tvLocation;
    this.tvShareCount = tvShareCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
    this.tvVoiceTime = tvVoiceTime;
    this.videoView = videoView;
  }

}
