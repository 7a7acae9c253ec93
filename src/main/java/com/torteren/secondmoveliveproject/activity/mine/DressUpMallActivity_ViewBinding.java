/*
 * Wires DressUpMallActivity's eight view fields and four click handlers from the inflated layout,
 * and unbind undoes both. Each clickable view is also kept in a field of its own so that unbind
 * can remove its listener and drop the reference.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;

public class DressUpMallActivity_ViewBinding implements Unbinder {
  private DressUpMallActivity target;

  private View rlBackWhiteView;

  private View rlRightView;

  private View llTouxiangkuangView;

  private View llZuojiView;

  public DressUpMallActivity_ViewBinding(DressUpMallActivity target, View source) {
    this.target = target;

    target.tv_leftBtn = Utils.findRequiredViewAsType(source, R.id.tv_leftBtn, "field 'tv_leftBtn'", TextView.class);
    target.tv_rightBtn = Utils.findRequiredViewAsType(source, R.id.tv_rightBtn, "field 'tv_rightBtn'", TextView.class);
    // The two underline views are bound as plain View, so no class check is made for them.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.image_heard = Utils.findRequiredViewAsType(source, R.id.image_heard, "field 'image_heard'", SimpleDraweeView.class);
    target.iv_headFram = Utils.findRequiredViewAsType(source, R.id.iv_headFram, "field 'iv_headFram'", ImageView.class);
    target.rl_svgaLayout = Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
    // One local variable is reused for each clickable view: the view is found, stored in its own
    // field, and then given a listener that calls the matching activity method.
    View view;
    // The string names the handler method for the error raised if this id is missing from source.
    view = Utils.findRequiredView(source, R.id.rl_back_white, "method 'rl_back_white'");
    rlBackWhiteView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another within the same
    // burst, so a quick double tap calls rl_back_white only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back_white();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'rl_right'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_touxiangkuang, "method 'll_touxiangkuang'");
    llTouxiangkuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_touxiangkuang();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuoji, "method 'll_zuoji'");
    llZuojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_zuoji();
      }
    });
  }

  @Override
  public void unbind() {
    DressUpMallActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_leftBtn = null;
    target.tv_rightBtn = null;
    target.view_line1 = null;
    target.view_line2 = null;
    target.mViewPager = null;
    target.image_heard = null;
    target.iv_headFram = null;
    target.rl_svgaLayout = null;

    // Clearing each listener stops these views from calling into the activity after unbind, and
    // then the stored reference is dropped.
    rlBackWhiteView.setOnClickListener(null);
    rlBackWhiteView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llTouxiangkuangView.setOnClickListener(null);
    llTouxiangkuangView = null;
    llZuojiView.setOnClickListener(null);
    llZuojiView = null;
  }
}
