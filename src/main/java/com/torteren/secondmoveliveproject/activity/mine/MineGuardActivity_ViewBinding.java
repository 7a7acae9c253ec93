/*
 * Connects MineGuardActivity to its layout. Six view fields are looked up. Three of them, the back
 * image and the two tab labels, also get a debounced click listener that forwards to
 * onClick(View). unbind nulls the fields and detaches those three listeners. IDs come from two R
 * classes, matching the activity's annotations: the imported com.miduo.dmap.R for the back
 * controls, and the app's own R for the tab labels, pager and header image.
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

import com.miduo.dmap.R;

public class MineGuardActivity_ViewBinding implements Unbinder {
  private MineGuardActivity target;

  /**
   * Views carrying listeners are kept here, apart from the activity fields, so that unbind can
   * still reach them after those fields are cleared.
   */
  private View tiltLeftImgView;

  private View tvTitleLeftPinmiView;

  private View tvTitleRightView;

  public MineGuardActivity_ViewBinding(final MineGuardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, and castView does
    // the same on a type mismatch. Layout changes therefore surface when binding happens, not at
    // first use.
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "field 'tiltLeftImg' and method 'onClick'");
    target.tiltLeftImg = Utils.castView(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    tiltLeftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlBack is only looked up here. No click handler is attached to it in this binding.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi' and method 'onClick'");
    target.tvTitleLeftPinmi = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi'", TextView.class);
    tvTitleLeftPinmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pager and header image have no listeners, so only their fields are set.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.ivGuardBg = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.ivGuardBg, "field 'ivGuardBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineGuardActivity target = this.target;
    // Only the first unbind proceeds. Later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitleLeftPinmi = null;
    target.tvTitleRight = null;
    target.mViewPager = null;
    target.ivGuardBg = null;

    // Detaching the listeners drops the anonymous classes' hold on target, which they captured as
    // a final parameter.
    tiltLeftImgView.setOnClickListener(null);
    tiltLeftImgView = null;
    tvTitleLeftPinmiView.setOnClickListener(null);
    tvTitleLeftPinmiView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
