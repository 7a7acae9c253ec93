/*
 * Binds the views of a personal-details screen to fields of a PersonalDetailsActivityBackup and
 * wires their click handlers, in the ButterKnife binder style. The constructor looks up each view
 * by resource id under the given root and casts it into the target's field. Clickable views get a
 * debounced listener that calls a method on the target, and each of those views is also kept in a
 * private field of this binder. unbind() reverses all of it once: it nulls the target's fields,
 * removes every listener and then refuses a second call.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.ViewPagerForScrollView;
import com.stx.xhb.xbanner.XBanner;

/**
 * Keeps the target plus one private View per clickable element, because unbind() needs the exact
 * views that received listeners, including ones the target has no field for.
 */
public class PersonalDetailsActivityBackup_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as the marker that bindings
   * were already cleared.
   */
  private PersonalDetailsActivityBackup target;

  /**
   * Each of the sixteen *View fields below is written once in the constructor and read only in
   * unbind() to detach its listener.
   */
  private View rlMyselfView;

  private View rlOtherView;

  private View tvIdentityView;

  private View tvGuanzhuBtnView;

  private View rlHeadLookView;

  private View rlShareView;

  private View rlShareBlackView;

  private View rlVoiceSignView;

  private View ivDynamicView;

  private View rlGuardView;

  private View tvNobleNumberView;

  private View rlBackWhiteView;

  private View tvSendLWView;

  private View tvChatView;

  private View llZiliaoView;

  private View llHeartView;

  /**
   * source must be the root that contains every id used below. A missing id makes
   * Utils.findRequired* throw, and the description string becomes part of that error message, so
   * the binding stops at the first absent view.
   */
  public PersonalDetailsActivityBackup_ViewBinding(PersonalDetailsActivityBackup target,
      View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the same found instance gets cast,
    // stored and given a listener.
    View view;
    // Lookup and cast in one call: a view of the wrong class fails here with a message naming the
    // field, not later as a ClassCastException in the activity.
    target.heard_imageview = Utils.findRequiredViewAsType(source, R.id.heard_imageview, "field 'heard_imageview'", RoundedImageView.class);
    target.personal_mViewPager = Utils.findRequiredViewAsType(source, R.id.personal_mViewPager, "field 'personal_mViewPager'", ViewPagerForScrollView.class);
    target.data_bank = Utils.findRequiredViewAsType(source, R.id.data_bank, "field 'data_bank'", TextView.class);
    target.tv_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_dynamic, "field 'tv_dynamic'", TextView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.person_xbnaer = Utils.findRequiredViewAsType(source, R.id.person_xbnaer, "field 'person_xbnaer'", XBanner.class);
    target.rl_white_title = Utils.findRequiredViewAsType(source, R.id.rl_white_title, "field 'rl_white_title'", RelativeLayout.class);
    // Clickable views follow a fixed four-step pattern: find the raw view, cast it into the target
    // field, remember the raw view for unbind(), then attach the listener. The description names
    // both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.rl_myself, "field 'rl_myself' and method 'rl_myself'");
    target.rl_myself = Utils.castView(view, R.id.rl_myself, "field 'rl_myself'", RelativeLayout.class);
    rlMyselfView = view;
    // The debouncing listener lets one click through and ignores further debounced clicks until
    // its posted re-enable runs, which blocks double taps from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        // The anonymous listener captures the constructor's target parameter, so it keeps the
        // activity reachable until unbind() removes the listener.
        target.rl_myself();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'rl_other' and method 'rl_other'");
    target.rl_other = Utils.castView(view, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.rl_other();
      }
    });
    target.botton_linyout = Utils.findRequiredViewAsType(source, R.id.botton_linyout, "field 'botton_linyout'", LinearLayout.class);
    target.heard_text = Utils.findRequiredViewAsType(source, R.id.heard_text, "field 'heard_text'", TextView.class);
    target.sex_image = Utils.findRequiredViewAsType(source, R.id.sex_image, "field 'sex_image'", ImageView.class);
    target.personal_medal = Utils.findRequiredViewAsType(source, R.id.personal_medal, "field 'personal_medal'", ImageView.class);
    target.iv_fensiicon = Utils.findRequiredViewAsType(source, R.id.iv_fensiicon, "field 'iv_fensiicon'", ImageView.class);
    // tv_identity is the first of several views that call the shared onClick(v). The view is
    // passed through so the target can tell by id which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tv_identity' and method 'onClick'");
    target.tv_identity = Utils.castView(view, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    tvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
    target.tv_beanvermicelli = Utils.findRequiredViewAsType(source, R.id.tv_beanvermicelli, "field 'tv_beanvermicelli'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    // Unlike the onClick group, this handler takes no argument, so only this view reaches
    // tv_guanzhuBtn().
    view = Utils.findRequiredView(source, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn' and method 'tv_guanzhuBtn'");
    target.tv_guanzhuBtn = Utils.castView(view, R.id.tv_guanzhuBtn, "field 'tv_guanzhuBtn'", TextView.class);
    tvGuanzhuBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.tv_guanzhuBtn();
      }
    });
    target.tv_image_sum = Utils.findRequiredViewAsType(source, R.id.tv_image_sum, "field 'tv_image_sum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_headLook, "field 'rl_headLook' and method 'rl_headLook'");
    target.rl_headLook = Utils.castView(view, R.id.rl_headLook, "field 'rl_headLook'", RelativeLayout.class);
    rlHeadLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.rl_headLook();
      }
    });
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    target.rl_moreOnclick = Utils.findRequiredViewAsType(source, R.id.rl_moreOnclick, "field 'rl_moreOnclick'", RelativeLayout.class);
    target.recy_photo = Utils.findRequiredViewAsType(source, R.id.recy_photo, "field 'recy_photo'", RecyclerView.class);
    target.guardAvatar = Utils.findRequiredViewAsType(source, R.id.guardAvatar, "field 'guardAvatar'", RoundedImageView.class);
    // rlShare and rlShareBlack both call onClick(v), so any branch the target takes on their ids
    // must cover both.
    view = Utils.findRequiredView(source, R.id.rlShare, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rlShare, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlShareBlack, "field 'rlShareBlack' and method 'onClick'");
    target.rlShareBlack = Utils.castView(view, R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    rlShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTimeLength = Utils.findRequiredViewAsType(source, R.id.tvTimeLength, "field 'tvTimeLength'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tvSignature, "field 'tvSignature'", TextView.class);
    // The voice-sign container is bound as a field and also sends its clicks through the shared
    // onClick(v).
    view = Utils.findRequiredView(source, R.id.rlVoiceSign, "field 'rlVoiceSign' and method 'onClick'");
    target.rlVoiceSign = Utils.castView(view, R.id.rlVoiceSign, "field 'rlVoiceSign'", RelativeLayout.class);
    rlVoiceSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_shimingRZ = Utils.findRequiredViewAsType(source, R.id.iv_shimingRZ, "field 'iv_shimingRZ'", ImageView.class);
    target.ivVoiceSign = Utils.findRequiredViewAsType(source, R.id.ivVoiceSign, "field 'ivVoiceSign'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivDynamic, "field 'ivDynamic' and method 'onClick'");
    target.ivDynamic = Utils.castView(view, R.id.ivDynamic, "field 'ivDynamic'", ImageView.class);
    ivDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the resource id differ here (tvMeili vs tvmeilisize), and the error text
    // uses the field name, so search by the id when tracing layout problems.
    target.tvMeili = Utils.findRequiredViewAsType(source, R.id.tvmeilisize, "field 'tvMeili'", TextView.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rlSvgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    // rlGuard's clicks go to guardInfo(), which receives no view argument.
    view = Utils.findRequiredView(source, R.id.rlGuard, "field 'rlGuard' and method 'guardInfo'");
    target.rlGuard = Utils.castView(view, R.id.rlGuard, "field 'rlGuard'", RelativeLayout.class);
    rlGuardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.guardInfo();
      }
    });
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvNobleNumber, "field 'tvNobleNumber' and method 'onClick'");
    target.tvNobleNumber = Utils.castView(view, R.id.tvNobleNumber, "field 'tvNobleNumber'", TextView.class);
    tvNobleNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tvJuli, "field 'tvJuli'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    // This id comes from the com.miduo.dmap R class instead of the app's own, but the lookup still
    // searches only inside source, so that id must be present in this screen's hierarchy.
    target.tvName = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The field is typed as ConstraintLayout's ImageFilterView, so the layout element must be that
    // class or a subclass for the cast to pass.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notify_avatar, "field 'ivAvatar'", ImageFilterView.class);
    // From here on the views are bound for clicks only: no target field is assigned, and the
    // private reference is the only handle unbind() has to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    rlBackWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.rl_back_white();
      }
    });
    // tv_sendLW, tv_chat and ll_ziliao each call their own no-argument method on the target.
    view = Utils.findRequiredView(source, R.id.tv_sendLW, "method 'tv_sendLW'");
    tvSendLWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.tv_sendLW();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "method 'tv_chat'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.tv_chat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ziliao, "method 'll_ziliao'");
    llZiliaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.ll_ziliao();
      }
    });
    // llHeart is the last view routed to the shared onClick(v), alongside tv_identity, rlShare,
    // rlShareBlack, rlVoiceSign, ivDynamic and tvNobleNumber.
    view = Utils.findRequiredView(source, R.id.llHeart, "method 'onClick'");
    llHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once, after the constructor has finished. Every reference it clears was
   * set there, so a partially built binder cannot reach this point.
   */
  @Override
  public void unbind() {
    PersonalDetailsActivityBackup target = this.target;
    // A second unbind() fails loudly here instead of calling setOnClickListener on the
    // already-nulled *View fields, which would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so the guard above holds even if a later step throws.
    this.target = null;

    // Resets each target field assigned in the constructor, so the activity stops referencing the
    // views; any new binding added above needs a matching line here.
    target.heard_imageview = null;
    target.personal_mViewPager = null;
    target.data_bank = null;
    target.tv_dynamic = null;
    target.ll_title = null;
    target.scrollview = null;
    target.person_xbnaer = null;
    target.rl_white_title = null;
    target.rl_myself = null;
    target.rl_other = null;
    target.botton_linyout = null;
    target.heard_text = null;
    target.sex_image = null;
    target.personal_medal = null;
    target.iv_fensiicon = null;
    target.tv_identity = null;
    target.tv_attention = null;
    target.tv_beanvermicelli = null;
    target.tv_signature = null;
    target.tv_guanzhuBtn = null;
    target.tv_image_sum = null;
    target.rl_headLook = null;
    target.iv_headFram = null;
    target.rl_moreOnclick = null;
    target.recy_photo = null;
    target.guardAvatar = null;
    target.rlShare = null;
    target.rlShareBlack = null;
    target.tvTimeLength = null;
    target.tvSignature = null;
    target.rlVoiceSign = null;
    target.iv_shimingRZ = null;
    target.ivVoiceSign = null;
    target.ivDynamic = null;
    target.tvMeili = null;
    target.rl_svgaLayout = null;
    target.rlSvgaLayout = null;
    target.rlGuard = null;
    target.ivVip = null;
    target.tvNobleNumber = null;
    target.tvJuli = null;
    target.ivAdd = null;
    target.tvAge = null;
    target.tvOnline = null;
    target.llInfo = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivAvatar = null;

    // Removing the listener matters as much as nulling the field: each listener holds the target,
    // so a view that outlives the activity would otherwise keep it in memory.
    rlMyselfView.setOnClickListener(null);
    // Nulling the binder's own reference lets the view be collected even while this binder object
    // is still referenced somewhere.
    rlMyselfView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
    tvGuanzhuBtnView.setOnClickListener(null);
    tvGuanzhuBtnView = null;
    rlHeadLookView.setOnClickListener(null);
    rlHeadLookView = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    rlShareBlackView.setOnClickListener(null);
    rlShareBlackView = null;
    rlVoiceSignView.setOnClickListener(null);
    rlVoiceSignView = null;
    ivDynamicView.setOnClickListener(null);
    ivDynamicView = null;
    rlGuardView.setOnClickListener(null);
    rlGuardView = null;
    tvNobleNumberView.setOnClickListener(null);
    tvNobleNumberView = null;
    rlBackWhiteView.setOnClickListener(null);
    rlBackWhiteView = null;
    tvSendLWView.setOnClickListener(null);
    tvSendLWView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    llZiliaoView.setOnClickListener(null);
    llZiliaoView = null;
    // Clicks on llHeart stop reaching onClick(v) from here on, like those on every other view
    // cleared above.
    llHeartView.setOnClickListener(null);
    llHeartView = null;
  }
}
