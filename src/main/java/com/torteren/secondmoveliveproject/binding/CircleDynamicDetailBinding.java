/*
 * Holds every view of the dynamic detail screen in one object, found once so later code reads
 * fields instead of searching the tree again. inflate builds the layout and passes its root to
 * bind, which casts the root and hands it to the private constructor. The constructor then looks
 * up each field by id. Only the layout id and the view ids link this class to its XML, so renaming
 * an id there needs the matching change here.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;

import xyz.doikki.videoplayer.player.VideoView;

/** The views of a circle dynamic's detail screen (binding_circle_dynamic_detail.xml). */
public final class CircleDynamicDetailBinding {
  /**
   * The root itself; every other field is a view found under it.
   */
  public final LinearLayout rootView;
  public final ConstraintLayout clBottom;
  public final ImageView ivBack;
  public final ImageView ivMore;
  public final ImageFilterView ivAvatar;
  public final TextView tvNick;
  public final ImageView ivSex;
  public final TextView tvTime;
  public final LinearLayout llBrowser;
  public final TextView tvBrowserNum;
  public final TextView tvSendLw;
  public final TextView tvTitle;
  public final TextView tvContent;
  public final RelativeLayout rlPhoto;
  /**
   * rvPhoto and rvIndicator are separate RecyclerViews, and each needs its own adapter and layout
   * manager before it shows anything.
   */
  public final RecyclerView rvPhoto;
  public final RecyclerView rvIndicator;
  public final RelativeLayout rlVideo;
  /**
   * A VideoView from the xyz.doikki.videoplayer library. If the XML tag has a different type, the
   * assignment throws ClassCastException.
   */
  public final VideoView videoView;
  public final ImageFilterView ivVideoCover;
  public final ImageView ivPlayVideo;
  public final TextView tvPay;
  public final TextView tvPayShowTip;
  public final LinearLayout llVoice;
  public final TextView tvVoiceTime;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView rvComment;
  public final TextView tvComment;
  public final LinearLayout llLike;
  public final ImageView ivLike;
  public final TextView tvLikeNum;

  private CircleDynamicDetailBinding(LinearLayout rootView) {
    // Each lookup searches the root's subtree once, and the order does not matter, since no lookup
    // depends on another.
    this.rootView = rootView;
    this.clBottom = rootView.findViewById(R.id.cl_bottom);
    this.ivBack = rootView.findViewById(R.id.iv_back);
    this.ivMore = rootView.findViewById(R.id.iv_more);
    this.ivAvatar = rootView.findViewById(R.id.iv_avatar);
    this.tvNick = rootView.findViewById(R.id.tv_nick);
    this.ivSex = rootView.findViewById(R.id.iv_sex);
    this.tvTime = rootView.findViewById(R.id.tv_time);
    this.llBrowser = rootView.findViewById(R.id.ll_browser);
    this.tvBrowserNum = rootView.findViewById(R.id.tv_browser_num);
    this.tvSendLw = rootView.findViewById(R.id.tv_send_lw);
    this.tvTitle = rootView.findViewById(R.id.tv_title);
    this.tvContent = rootView.findViewById(R.id.tv_content);
    this.rlPhoto = rootView.findViewById(R.id.rl_photo);
    this.rvPhoto = rootView.findViewById(R.id.rv_photo);
    this.rvIndicator = rootView.findViewById(R.id.rv_indicator);
    this.rlVideo = rootView.findViewById(R.id.rl_video);
    this.videoView = rootView.findViewById(R.id.video_view);
    this.ivVideoCover = rootView.findViewById(R.id.iv_video_cover);
    this.ivPlayVideo = rootView.findViewById(R.id.iv_play_video);
    this.tvPay = rootView.findViewById(R.id.tv_pay);
    this.tvPayShowTip = rootView.findViewById(R.id.tv_pay_show_tip);
    this.llVoice = rootView.findViewById(R.id.ll_voice);
    this.tvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
    this.refreshLayout = rootView.findViewById(R.id.refresh_layout);
    this.rvComment = rootView.findViewById(R.id.rv_comment);
    this.tvComment = rootView.findViewById(R.id.tv_comment);
    this.llLike = rootView.findViewById(R.id.ll_like);
    this.ivLike = rootView.findViewById(R.id.iv_like);
    this.tvLikeNum = rootView.findViewById(R.id.tv_like_num);
  }

  public static CircleDynamicDetailBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root detached, with its layout_ attributes unresolved, so the
    // caller must attach it.
    return bind(inflater.inflate(R.layout.binding_circle_dynamic_detail, null, false));
  }

  /** Binds the views of binding_circle_dynamic_detail.xml (ids: the fields' names in snake case). */
  public static CircleDynamicDetailBinding bind(View rootView) {
    // The cast throws ClassCastException when the root is not a LinearLayout.
    return new CircleDynamicDetailBinding((LinearLayout) rootView);
  }
}
