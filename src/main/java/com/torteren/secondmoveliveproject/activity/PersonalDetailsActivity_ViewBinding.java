/*
 * Built once per activity from its root view, this binder looks up each required view by id,
 * stores the typed ones on PersonalDetailsActivity's fields and attaches debounced click listeners
 * that forward to the activity's handlers. Each clickable view is also kept in a private field so
 * that unbind can detach its listener later. unbind clears the activity's fields and those
 * listeners, and it can run only once. The constructor must run after the layout holding all these
 * ids is set, because every lookup is required and fails if the id is missing.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import android.widget.TextView;
import com.stx.xhb.xbanner.XBanner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Binds the views of activity_my_self_personal to the fields of PersonalDetailsActivity and wires its
 * click handlers, as ButterKnife's generated binder does for the @BindView and @OnClick lines there.
 */
public class PersonalDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and that null is what makes a second unbind throw.
   */
  private PersonalDetailsActivity target;

  /**
   * Kept only for unbind. Some of these views, such as llHeart, tv_sendLW, tv_chat and
   * rl_back_white, are never assigned to an activity field, so these fields are the binder's only
   * references to them.
   */
  private View view_rlVoiceSign;
  private View view_llHeart;
  private View view_rlShare;
  private View view_tv_account_id;
  private View view_tv_sendLW;
  private View view_tv_chat;
  private View view_tv_guanzhuBtn;
  private View view_rl_myself;
  private View view_rl_back_white;
  private View view_rl_other;

  public PersonalDetailsActivity_ViewBinding(final PersonalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the method binding and appears in ButterKnife's error if the id
    // is missing. The same view is then cast into the activity's field.
    view = Utils.findRequiredView(source, R.id.rlVoiceSign, "method 'onClick'");
    target.rlVoiceSign = Utils.castView(view, R.id.rlVoiceSign, "field 'rlVoiceSign'", RelativeLayout.class);
    view_rlVoiceSign = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onClick receives taps from rlVoiceSign, llHeart, rlShare and tv_account_id,
        // with the tapped view passed in as p0 so the handler can tell them apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llHeart, "method 'onClick'");
    view_llHeart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShare, "method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    view_rlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_id, "method 'onClick'");
    target.tvAccountId = Utils.castView(view, R.id.tv_account_id, "field 'tvAccountId'", TextView.class);
    view_tv_account_id = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the handlers take no argument, so each view needs its own method on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_sendLW, "method 'tv_sendLW'");
    view_tv_sendLW = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sendLW();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'tv_chat'");
    view_tv_chat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "method 'tv_guanzhuBtn'");
    target.tv_guanzhuBtn = Utils.castView(view, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
    view_tv_guanzhuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_guanzhuBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myself, "method 'rl_myself'");
    target.rl_myself = Utils.castView(view, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
    view_rl_myself = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_myself();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    view_rl_back_white = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "method 'rl_other'");
    target.rl_other = Utils.castView(view, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
    view_rl_other = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_other();
      }
    });
    // Views without click handlers are found and cast in one call. Some XML ids differ from their
    // field names, for example head_image_mine goes to ivAvatar and person_xbnaer goes to mBanner.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.head_image_mine, "field 'ivAvatar'", ShapeableImageView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tvJuli, "field 'tvJuli'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_reommend, "field 'ivRecommend'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvType'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.recy_biaoqian = Utils.findRequiredViewAsType(source, R.id.recy_biaoqian, "field 'recy_biaoqian'", RecyclerView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    target.ivVoiceSign = Utils.findRequiredViewAsType(source, R.id.ivVoiceSign, "field 'ivVoiceSign'", ImageView.class);
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
    target.botton_linyout = Utils.findRequiredViewAsType(source, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
    target.clCircle = Utils.findRequiredViewAsType(source, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'mBanner'", XBanner.class);
    target.v_head_bg = Utils.findRequiredViewAsType(source, R.id.v_head_bg, "field 'v_head_bg'", View.class);
    target.ivCircleCover = Utils.findRequiredViewAsType(source, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
    target.tvCircleNick = Utils.findRequiredViewAsType(source, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
    target.tvCircleDynamic = Utils.findRequiredViewAsType(source, R.id.tv_circle_dynamic, "field 'tvCircleDynamic'", TextView.class);
    target.tvEnterCircle = Utils.findRequiredViewAsType(source, R.id.tv_enter_circle, "field 'tvEnterCircle'", TextView.class);
    target.rl_white_title = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'rl_white_title'", RelativeLayout.class);
    target.sr_view = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'sr_view'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be nulled first, while the fields below are still
    // cleared through the local copy.
    PersonalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field, including tvAccountId and the other fields that also had listeners,
    // leaves the activity holding no view references after unbind.
    target.ivAvatar = null;
    target.tvJuli = null;
    target.tvAge = null;
    target.ivSex = null;
    target.ivVip = null;
    target.llRecommend = null;
    target.ivRecommend = null;
    target.tvType = null;
    target.tvOnline = null;
    target.heard_text = null;
    target.tvAccountId = null;
    target.tv_value = null;
    target.recy_photo = null;
    target.recy_biaoqian = null;
    target.tvSignature = null;
    target.ivVoiceSign = null;
    target.tvTimeLength = null;
    target.rlVoiceSign = null;
    target.rl_myself = null;
    target.rl_other = null;
    target.botton_linyout = null;
    target.clCircle = null;
    target.rlShare = null;
    target.mBanner = null;
    target.v_head_bg = null;
    target.ivCircleCover = null;
    target.tvCircleNick = null;
    target.tvCircleDynamic = null;
    target.tvEnterCircle = null;
    target.tv_guanzhuBtn = null;
    target.rl_white_title = null;
    target.sr_view = null;

    // Each listener holds the activity, so removing it stops a view that outlives the binding from
    // keeping the activity reachable.
    view_rlVoiceSign.setOnClickListener(null);
    view_rlVoiceSign = null;
    view_llHeart.setOnClickListener(null);
    view_llHeart = null;
    view_rlShare.setOnClickListener(null);
    view_rlShare = null;
    view_tv_account_id.setOnClickListener(null);
    view_tv_account_id = null;
    view_tv_sendLW.setOnClickListener(null);
    view_tv_sendLW = null;
    view_tv_chat.setOnClickListener(null);
    view_tv_chat = null;
    view_tv_guanzhuBtn.setOnClickListener(null);
    view_tv_guanzhuBtn = null;
    view_rl_myself.setOnClickListener(null);
    view_rl_myself = null;
    view_rl_back_white.setOnClickListener(null);
    view_rl_back_white = null;
    view_rl_other.setOnClickListener(null);
    view_rl_other = null;
  }
}
