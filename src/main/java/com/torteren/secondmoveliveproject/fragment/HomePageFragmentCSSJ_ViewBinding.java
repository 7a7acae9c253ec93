/*
 * Binds HomePageFragmentCSSJ's view fields and click handlers to a root view. The constructor
 * finds each id, casts it to the field's type and gives clickable ids a debouncing listener that
 * calls back into the fragment. unbind may run only once: it sets the fragment's view fields to
 * null and then detaches every listener it installed.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageFragmentCSSJ_ViewBinding implements Unbinder {
  private HomePageFragmentCSSJ target;

  /**
   * Views that were given a click listener, kept here so unbind can remove those listeners;
   * several of them are not stored on the fragment at all.
   */
  private View viewSearchUser;

  private View viewOnlineNotify;

  private View viewCreationRoom;

  private View viewDataing;

  private View viewGetDiamon;

  private View viewRealVideo;

  private View viewRed;

  /**
   * Any required id that source lacks, or a view of another class than expected, makes
   * construction throw with a message naming the field or method.
   */
  public HomePageFragmentCSSJ_ViewBinding(final HomePageFragmentCSSJ target, View source) {
    this.target = target;

    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    View view;
    // ll_searchUser is both a fragment field, typed as an ImageView, and a click target, and the
    // same looked-up view serves both roles.
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
    target.ll_searchUser = Utils.castView(view, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    viewSearchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_searchUser();
      }
    });
    target.fl_unread = Utils.findRequiredViewAsType(source, R.id.fl_unread, "field 'fl_unread'", FrameLayout.class);
    target.iv_hi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'iv_hi'", ImageFilterView.class);
    target.ll_unread = Utils.findRequiredViewAsType(source, R.id.ll_unread, "field 'll_unread'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageFilterView.class);
    target.tv_unread_name = Utils.findRequiredViewAsType(source, R.id.tv_unread_name, "field 'tv_unread_name'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    // ll_online_notify is cast to ImageFilterView and also forwards its clicks to the fragment's
    // ll_online_notify().
    view = Utils.findRequiredView(source, R.id.ll_online_notify, "field 'll_online_notify' and method 'll_online_notify'");
    target.ll_online_notify = Utils.castView(view, R.id.ll_online_notify, "field 'll_online_notify'", ImageFilterView.class);
    viewOnlineNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_online_notify();
      }
    });
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    target.llAutoMatch = Utils.findRequiredViewAsType(source, R.id.ll_auto_match, "field 'llAutoMatch'", LinearLayout.class);
    target.ivAnimVideo = Utils.findRequiredViewAsType(source, R.id.iv_anim_video, "field 'ivAnimVideo'", ImageView.class);
    target.ivAnimAudio = Utils.findRequiredViewAsType(source, R.id.iv_anim_audio, "field 'ivAnimAudio'", ImageView.class);
    target.tvAutoMatch = Utils.findRequiredViewAsType(source, R.id.tv_auto_match, "field 'tvAutoMatch'", TextView.class);
    target.ivMatchIcon = Utils.findRequiredViewAsType(source, R.id.iv_match_icon, "field 'ivMatchIcon'", ImageView.class);
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    // iv_creationRoom has no field on the fragment; only this binding holds a reference to it.
    view = Utils.findRequiredView(source, R.id.iv_creationRoom, "method 'iv_creationRoom'");
    viewCreationRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_creationRoom();
      }
    });
    // rl_dataing, rl_GetDiamon and ivRealVideo share onClick(View) and pass in the clicked view,
    // so that handler must branch on the view to know which one was tapped.
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    viewDataing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_GetDiamon, "method 'onClick'");
    viewGetDiamon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRealVideo, "method 'onClick'");
    viewRealVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRed goes to the no-argument onClick(), a different overload, even though its description
    // names the same method.
    view = Utils.findRequiredView(source, R.id.ivRed, "method 'onClick'");
    viewRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageFragmentCSSJ target = this.target;
    // A second unbind fails here, because this.target is cleared before anything else happens.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field the constructor set on the fragment is reset to null.
    target.xBanner = null;
    target.stateLayout = null;
    target.marqueeView = null;
    target.ll_searchUser = null;
    target.fl_unread = null;
    target.iv_hi = null;
    target.ll_unread = null;
    target.iv_avatar = null;
    target.tv_unread_name = null;
    target.tv_unread = null;
    target.ll_online_notify = null;
    target.tv_online_num = null;
    target.tv_address = null;
    target.rlSvgaLayout = null;
    target.llAutoMatch = null;
    target.ivAnimVideo = null;
    target.ivAnimAudio = null;
    target.tvAutoMatch = null;
    target.ivMatchIcon = null;
    target.tab_layout_friend = null;
    target.vp_friend = null;

    // Each listener was created with the fragment captured through the final constructor
    // parameter, so detaching them is what stops further clicks from reaching it.
    viewSearchUser.setOnClickListener(null);
    viewSearchUser = null;
    viewOnlineNotify.setOnClickListener(null);
    viewOnlineNotify = null;
    viewCreationRoom.setOnClickListener(null);
    viewCreationRoom = null;
    viewDataing.setOnClickListener(null);
    viewDataing = null;
    viewGetDiamon.setOnClickListener(null);
    viewGetDiamon = null;
    viewRealVideo.setOnClickListener(null);
    viewRealVideo = null;
    viewRed.setOnClickListener(null);
    viewRed = null;
  }
}
