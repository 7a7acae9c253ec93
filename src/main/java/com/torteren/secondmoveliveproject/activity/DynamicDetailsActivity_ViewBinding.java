/*
 * Connects DynamicDetailsActivity's fields and click methods to views in its inflated layout. The
 * constructor looks up each view by id and assigns it to the matching target field, then wires
 * eight click views to the target's methods through debouncing listeners. It must run after the
 * activity's layout is set, since every lookup is required. unbind undoes only the click wiring
 * and drops the target reference; calling it twice throws.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds the views and clicks that DynamicDetailsActivity declares with Butter Knife. The share
 * click, declared by its number (2131298476), is bound to the share row ll_zhuanfa.
 */
public class DynamicDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which checks it to detect a second call; the click listeners use the
   * constructor's target parameter, not this field.
   */
  private DynamicDetailsActivity target;

  /**
   * Kept so unbind can remove each listener; its size matches the eight click bindings below.
   */
  private final View[] clickViews = new View[8];

  public DynamicDetailsActivity_ViewBinding(final DynamicDetailsActivity target, View source) {
    this.target = target;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from source or the view is of another type.
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    // heard_image is typed as ImageFilterView, so the layout must declare that class or a subclass
    // at this id.
    target.heard_image = Utils.findRequiredViewAsType(source, R.id.heard_image, "field 'heard_image'", ImageFilterView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivHeartGif = Utils.findRequiredViewAsType(source, R.id.ivHeartGif, "field 'ivHeartGif'", ImageView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageFilterView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.iv_dianZIcon = Utils.findRequiredViewAsType(source, R.id.iv_dianZIcon, "field 'iv_dianZIcon'", ImageView.class);
    target.iv_guizu = Utils.findRequiredViewAsType(source, R.id.iv_guizu, "field 'iv_guizu'", ImageView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    target.llCircle = Utils.findRequiredViewAsType(source, R.id.ll_circle, "field 'llCircle'", LinearLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llVoice = Utils.findRequiredViewAsType(source, R.id.ll_voice, "field 'llVoice'", LinearLayout.class);
    target.ll_image_layout = Utils.findRequiredViewAsType(source, R.id.ll_image_layout, "field 'll_image_layout'", LinearLayout.class);
    // Both RecyclerViews get only the view; layout managers and adapters are left to the activity.
    target.recy_comm_image = Utils.findRequiredViewAsType(source, R.id.recy_comm_image, "field 'recy_comm_image'", RecyclerView.class);
    target.recy_gectcomm_view = Utils.findRequiredViewAsType(source, R.id.recy_gectcomm_view, "field 'recy_gectcomm_view'", RecyclerView.class);
    // rlHeart is both a field and, further down, a click view.
    target.rlHeart = Utils.findRequiredViewAsType(source, R.id.rlHeart, "field 'rlHeart'", RelativeLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    // Views from SmartRefresh, StateLayout and the video player library are bound the same way, by
    // class cast.
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvCircle'", TextView.class);
    // Field names need not match ids: tvType is bound to tv_recommend and tvCircle to
    // tv_circle_name.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvType'", TextView.class);
    target.tvVoice = Utils.findRequiredViewAsType(source, R.id.tv_voice, "field 'tvVoice'", TextView.class);
    target.tvVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_voice_time, "field 'tvVoiceTime'", TextView.class);
    target.tv_dianzhanNum = Utils.findRequiredViewAsType(source, R.id.tv_dianzhanNum, "field 'tv_dianzhanNum'", TextView.class);
    target.tv_fabuTime = Utils.findRequiredViewAsType(source, R.id.tv_fabuTime, "field 'tv_fabuTime'", TextView.class);
    target.tv_guanzhuBtn = Utils.findRequiredViewAsType(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
    target.tv_messageFabu = Utils.findRequiredViewAsType(source, R.id.tv_messageFabu, "field 'tv_messageFabu'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_pinglunNum = Utils.findRequiredViewAsType(source, R.id.tv_pinglunNum, "field 'tv_pinglunNum'", TextView.class);
    target.tv_zhuanfaNum = Utils.findRequiredViewAsType(source, R.id.tv_zhuanfaNum, "field 'tv_zhuanfaNum'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    // Click views are looked up separately from the fields, so one view can be both, as rlHeart,
    // tvChat and tv_guanzhuBtn are.
    clickViews[0] = Utils.findRequiredView(source, R.id.iv_more, "method 'iv_more'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a double tap calls the method once.
    clickViews[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_more();
      }
    });
    // rlHeart and tvChat share heartOrChat and pass the clicked view, which lets the activity tell
    // them apart by id.
    clickViews[1] = Utils.findRequiredView(source, R.id.rlHeart, "method 'heartOrChat'");
    clickViews[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.heartOrChat(v);
      }
    });
    clickViews[2] = Utils.findRequiredView(source, R.id.tvChat, "method 'heartOrChat'");
    clickViews[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.heartOrChat(v);
      }
    });
    // ll_dianZan, ll_pinglun and ll_zhuanfa are clickable without being fields.
    clickViews[3] = Utils.findRequiredView(source, R.id.ll_dianZan, "method 'll_dianZan'");
    clickViews[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_dianZan();
      }
    });
    clickViews[4] = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "method 'tv_guanzhuBtn'");
    clickViews[4].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_guanzhuBtn();
      }
    });
    clickViews[5] = Utils.findRequiredView(source, R.id.ll_pinglun, "method 'll_pinglun'");
    clickViews[5].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_pinglun();
      }
    });
    clickViews[6] = Utils.findRequiredView(source, R.id.tv_send_commit, "method 'tv_send_commit'");
    clickViews[6].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_send_commit();
      }
    });
    // The share row calls a no-argument onClick, unlike heartOrChat.
    clickViews[7] = Utils.findRequiredView(source, R.id.ll_zhuanfa, "method 'onClick'");
    clickViews[7].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Only target and the click listeners are cleared; the view fields set on the activity keep
    // their views.
    target = null;
    // The constructor fills every slot, so no entry is null here.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
  }
}
