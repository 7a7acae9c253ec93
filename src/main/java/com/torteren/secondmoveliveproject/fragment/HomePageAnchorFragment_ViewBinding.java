/*
 * Binds HomePageAnchorFragment's view fields and click handlers to a root view. The constructor
 * looks up each id, casts it to the field's type and, for clickable ids, installs a debouncing
 * listener that forwards to a method on the fragment. Some clickable views are never stored on the
 * fragment, so this class keeps each clickable view in a private field of its own. unbind may run
 * only once, after the views are no longer needed: it sets the fragment's fields to null, then
 * detaches each listener, and it throws if called again.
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

public class HomePageAnchorFragment_ViewBinding implements Unbinder {
  private HomePageAnchorFragment target;

  /**
   * Each view* field holds a view that was given a click listener, kept only so unbind can remove
   * that listener; the listeners call the fragment, so leaving them attached would keep reaching
   * it after unbinding.
   */
  private View viewOnlineVideo;

  private View viewSearchUser;

  private View viewOnlineNotify;

  private View viewCreationRoom;

  private View viewSignin;

  private View viewDataing;

  private View viewLocDataing;

  private View viewRealVideo;

  private View viewRed;

  private View viewGetDiamon;

  /**
   * target is final so the anonymous listeners can call the fragment directly; a required id
   * missing from source, or a view of the wrong class, makes the lookup throw with the quoted
   * field or method description.
   */
  public HomePageAnchorFragment_ViewBinding(final HomePageAnchorFragment target, View source) {
    this.target = target;

    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ivRealVideo = Utils.findRequiredViewAsType(source, R.id.ivRealVideo, "field 'ivRealVideo'", ImageView.class);
    target.ivVoiceMatch = Utils.findRequiredViewAsType(source, R.id.ivVoiceMatch, "field 'ivVoiceMatch'", ImageView.class);
    target.llModule2 = Utils.findRequiredViewAsType(source, R.id.llModule2, "field 'llModule2'", LinearLayout.class);
    // view is reused for each clickable id: it is looked up once, cast into the fragment's field
    // where one exists, stored in a private field and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo' and method 'rl_OnlineVideo'");
    target.rl_OnlineVideo = Utils.castView(view, R.id.rl_OnlineVideo, "field 'rl_OnlineVideo'", RelativeLayout.class);
    viewOnlineVideo = view;
    // DebouncingOnClickListener ignores clicks that arrive before the handling of an earlier click
    // has finished on the main thread, so rapid repeat taps do not call rl_OnlineVideo again in
    // the same moment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_OnlineVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_searchUser, "field 'll_searchUser' and method 'll_searchUser'");
    // ll_searchUser is cast to ImageView; castView throws if the layout has a view of a different
    // type under this id.
    target.ll_searchUser = Utils.castView(view, R.id.ll_searchUser, "field 'll_searchUser'", ImageView.class);
    viewSearchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // From here on the ids only get click handlers and have no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_creationRoom, "method 'iv_creationRoom'");
    viewCreationRoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_creationRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signin, "method 'rl_signin'");
    viewSignin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_signin();
      }
    });
    // rl_dataing, rl_locdataing and rl_RealVideo all go to onClick(View) with the clicked view, so
    // that one method has to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_dataing, "method 'onClick'");
    viewDataing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locdataing, "method 'onClick'");
    viewLocDataing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_RealVideo, "method 'onClick'");
    viewRealVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivRed calls the no-argument onClick(), which is a separate overload from the onClick(View)
    // used above, even though its description names the same method.
    view = Utils.findRequiredView(source, R.id.ivRed, "method 'onClick'");
    viewRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_GetDiamon, "method 'goToDiamon'");
    viewGetDiamon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDiamon();
      }
    });
  }

  @Override
  public void unbind() {
    HomePageAnchorFragment target = this.target;
    // Clearing this.target first makes a second unbind fail at once with IllegalStateException
    // instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view the constructor assigned to the fragment is set back to null here, in the same
    // order, so the fragment holds no views after unbind.
    target.xBanner = null;
    target.stateLayout = null;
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

    // Listeners are removed after the fields are cleared: each stored view gets
    // setOnClickListener(null) and is then dropped, so a late click can no longer reach the
    // fragment.
    viewOnlineVideo.setOnClickListener(null);
    viewOnlineVideo = null;
    viewSearchUser.setOnClickListener(null);
    viewSearchUser = null;
    viewOnlineNotify.setOnClickListener(null);
    viewOnlineNotify = null;
    viewCreationRoom.setOnClickListener(null);
    viewCreationRoom = null;
    viewSignin.setOnClickListener(null);
    viewSignin = null;
    viewDataing.setOnClickListener(null);
    viewDataing = null;
    viewLocDataing.setOnClickListener(null);
    viewLocDataing = null;
    viewRealVideo.setOnClickListener(null);
    viewRealVideo = null;
    viewRed.setOnClickListener(null);
    viewRed = null;
    viewGetDiamon.setOnClickListener(null);
    viewGetDiamon = null;
  }
}
