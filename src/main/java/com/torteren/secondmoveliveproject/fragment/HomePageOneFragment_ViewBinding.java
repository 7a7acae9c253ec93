/*
 * Connects HomePageOneFragment's view fields and click handlers to the views under a given root
 * view, following ButterKnife's Unbinder contract. The constructor looks up each required id under
 * source and assigns typed views onto the fragment's fields. It also installs debouncing click
 * listeners that forward to fragment methods, and keeps every view that got a listener in this
 * object's own fields. unbind() may run only once; afterwards the fragment's view fields are null
 * and every listener set here is removed.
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
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;

public class HomePageOneFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private HomePageOneFragment target;

  /**
   * Views that hold a click listener are kept here because several of them, such as
   * iv_creationRoom and rl_signin, have no fragment field, so unbind() could not otherwise reach
   * them to remove the listener.
   */
  private View rlOnlineVideoView;

  private View llSearchUserView;

  private View llOnlineNotifyView;

  private View ivCreationRoomView;

  private View rlSigninView;

  private View rlDataingView;

  private View rlLocDataingView;

  private View rlRealVideoView;

  private View ivRedView;

  private View rlGetDiamonView;

  /**
   * Every lookup is required: if source has no view with one of these ids, or the view has another
   * class, ButterKnife's Utils throws IllegalStateException naming the field or method from the
   * description string. Fields assigned before that point stay set on the fragment.
   */
  public HomePageOneFragment_ViewBinding(final HomePageOneFragment target, View source) {
    this.target = target;

    // Reused reference for each view that needs both a field and a listener, or only a listener.
    View view;
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ivRealVideo = Utils.findRequiredViewAsType(source, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
    target.ivVoiceMatch = Utils.findRequiredViewAsType(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
    target.llModule2 = Utils.findRequiredViewAsType(source, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
    // The view is found as a plain View first, so the same object can be cast for the field,
    // stored for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo' and method 'rl_OnlineVideo'");
    target.rl_OnlineVideo = Utils.castView(view, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
    rlOnlineVideoView = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind() clears it. DebouncingOnClickListener ignores rapid repeat clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_OnlineVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
    target.ll_searchUser = Utils.castView(view, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    llSearchUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_searchUser();
      }
    });
    target.rlYao = Utils.findRequiredViewAsType(source, R.id.rlYao, "field 'rlYao'", RelativeLayout.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.fl_unread = Utils.findRequiredViewAsType(source, R.id.fl_unread, "field 'fl_unread'", FrameLayout.class);
    target.iv_hi = Utils.findRequiredViewAsType(source, R.id.iv_hi, "field 'iv_hi'", ImageFilterView.class);
    target.ll_unread = Utils.findRequiredViewAsType(source, R.id.ll_unread, "field 'll_unread'", LinearLayout.class);
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageFilterView.class);
    target.tv_unread_name = Utils.findRequiredViewAsType(source, R.id.tv_unread_name, "field 'tv_unread_name'", TextView.class);
    target.tv_unread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tv_unread'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rlSvgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rlSvgaLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_online_notify, "field 'll_online_notify' and method 'll_online_notify'");
    target.ll_online_notify = Utils.castView(view, R.id.ll_online_notify, "field 'll_online_notify'", ImageFilterView.class);
    llOnlineNotifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_online_notify();
      }
    });
    target.tv_online_num = Utils.findRequiredViewAsType(source, R.id.tv_online_num, "field 'tv_online_num'", TextView.class);
    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    // From here on the views only get listeners; the fragment has no field for them, so the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.iv_creationRoom, "method 'iv_creationRoom'");
    ivCreationRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.iv_creationRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
    rlSigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_signin();
      }
    });
    // rl_dataing, rl_locdataing and rl_RealVideo all forward to the same onClick(View), so the
    // fragment must tell them apart from v, for example by its id.
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    rlDataingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
    rlLocDataingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RealVideo, "method 'onClick'");
    rlRealVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRed, "method 'onClick'");
    ivRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the three views above, ivRed calls the no-argument onClick(), so the clicked view
        // is not passed on.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_GetDiamon, "method 'goToDiamon'");
    rlGetDiamonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToDiamon();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared. A second call finds null and throws
    // IllegalStateException instead of failing on the already-null view fields below.
    HomePageOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view hierarchy be collected while the fragment
    // itself lives on, for instance after its view is destroyed.
    target.xBanner = null;
    target.marqueeView = null;
    target.ivRealVideo = null;
    target.ivVoiceMatch = null;
    target.llModule2 = null;
    target.rl_OnlineVideo = null;
    target.ll_searchUser = null;
    target.rlYao = null;
    target.ivClose = null;
    target.iv1 = null;
    target.fl_unread = null;
    target.iv_hi = null;
    target.ll_unread = null;
    target.iv_avatar = null;
    target.tv_unread_name = null;
    target.tv_unread = null;
    target.tv_address = null;
    target.rlSvgaLayout = null;
    target.ll_online_notify = null;
    target.tv_online_num = null;
    target.tab_layout_friend = null;
    target.vp_friend = null;

    // Removing each listener breaks the link from the view to the fragment through the captured
    // target; each stored view is then nulled as well.
    rlOnlineVideoView.setOnClickListener(null);
    rlOnlineVideoView = null;
    llSearchUserView.setOnClickListener(null);
    llSearchUserView = null;
    llOnlineNotifyView.setOnClickListener(null);
    llOnlineNotifyView = null;
    ivCreationRoomView.setOnClickListener(null);
    ivCreationRoomView = null;
    rlSigninView.setOnClickListener(null);
    rlSigninView = null;
    rlDataingView.setOnClickListener(null);
    rlDataingView = null;
    rlLocDataingView.setOnClickListener(null);
    rlLocDataingView = null;
    rlRealVideoView.setOnClickListener(null);
    rlRealVideoView = null;
    ivRedView.setOnClickListener(null);
    ivRedView = null;
    rlGetDiamonView.setOnClickListener(null);
    rlGetDiamonView = null;
  }
}
