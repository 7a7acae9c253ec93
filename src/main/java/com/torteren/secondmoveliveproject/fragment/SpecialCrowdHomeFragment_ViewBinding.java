/*
 * Connects SpecialCrowdHomeFragment to its layout and wires its click handler. The constructor
 * looks up each required view under the given root, stores it in the fragment's field, and
 * attaches a debouncing listener to the iv_dog and iv_enter views that forwards the clicked view
 * to the fragment's click method. The two clickable views are also kept here so that unbind, which
 * may run only once, can clear the fragment's fields and then detach both listeners.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.barrageview.BarrageView;
import com.torteren.secondmoveliveproject.view.galaxy.GalaxyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

public class SpecialCrowdHomeFragment_ViewBinding implements Unbinder {
  private SpecialCrowdHomeFragment target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor.
   */
  private View ivDogView;

  /**
   * The enter view is not stored on the fragment here; this reference is the only handle for
   * detaching its listener.
   */
  private View ivEnterView;

  public SpecialCrowdHomeFragment_ViewBinding(final SpecialCrowdHomeFragment target, View source) {
    this.target = target;

    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.bvScreen = Utils.findRequiredViewAsType(source, R.id.bv_screen, "field 'bvScreen'", BarrageView.class);
    target.tvTotalArticle = Utils.findRequiredViewAsType(source, R.id.tv_total_article, "field 'tvTotalArticle'", TextView.class);
    target.tvMessageNum = Utils.findRequiredViewAsType(source, R.id.tv_MessageNum, "field 'tvMessageNum'", TextView.class);
    View view;
    // iv_dog serves both as a field and as a click source, so it is looked up as a plain View
    // first, then cast, and the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_dog, "field 'ivDog' and method 'click'");
    target.ivDog = Utils.castView(view, R.id.iv_dog, "field 'ivDog'", ImageView.class);
    ivDogView = view;
    // The debouncing listener ignores further clicks until it re-enables itself with a post to the
    // main thread, so a burst of taps calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.group_main = Utils.findRequiredViewAsType(source, R.id.group_main, "field 'group_main'", Group.class);
    target.tvContributions = Utils.findRequiredViewAsType(source, R.id.tv_contributions, "field 'tvContributions'", TextView.class);
    target.galaxyView = Utils.findRequiredViewAsType(source, R.id.galaxyView, "field 'galaxyView'", GalaxyView.class);
    target.rlGroup = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rlGroup'", RelativeLayout.class);
    target.llGroupName = Utils.findRequiredViewAsType(source, R.id.ll_group_name, "field 'llGroupName'", LinearLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
    target.rvGroupMsg = Utils.findRequiredViewAsType(source, R.id.rv_group_msg, "field 'rvGroupMsg'", RecyclerView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.srView = Utils.findRequiredViewAsType(source, R.id.sr_view, "field 'srView'", SmartRefreshLayout.class);
    target.vpDynamic = Utils.findRequiredViewAsType(source, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
    target.llSearchId = Utils.findRequiredViewAsType(source, R.id.ll_search_id, "field 'llSearchId'", LinearLayout.class);
    target.getCodeTv = Utils.findRequiredViewAsType(source, R.id.getCodeTv, "field 'getCodeTv'", MNPasswordEditText.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xBanner, "field 'xBanner'", XBanner.class);
    target.cd_layout = Utils.findRequiredViewAsType(source, R.id.cd_layout, "field 'cd_layout'", CoordinatorLayout.class);
    // Bound as a plain View with no type check, so any view class with this id is accepted.
    target.v_placeholder = Utils.findRequiredView(source, R.id.v_placeholder, "field 'v_placeholder'");
    // Only a click target: the description string names the method and is used just in the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_enter, "method 'click'");
    ivEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SpecialCrowdHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The member is cleared before the fields so a second unbind throws instead of clearing twice.
    this.target = null;

    target.ll_msg = null;
    target.bvScreen = null;
    target.tvTotalArticle = null;
    target.tvMessageNum = null;
    target.ivDog = null;
    target.group_main = null;
    target.tvContributions = null;
    target.galaxyView = null;
    target.rlGroup = null;
    target.llGroupName = null;
    target.tvGroupName = null;
    target.rvGroupMsg = null;
    target.rvClass = null;
    target.srView = null;
    target.vpDynamic = null;
    target.llSearchId = null;
    target.getCodeTv = null;
    target.appBarLayout = null;
    target.xBanner = null;
    target.cd_layout = null;
    target.v_placeholder = null;

    // Listeners are removed after the fields are cleared; without this each listener would still
    // hold the fragment through target and could call click on it after unbind.
    ivDogView.setOnClickListener(null);
    ivDogView = null;
    ivEnterView.setOnClickListener(null);
    ivEnterView = null;
  }
}
