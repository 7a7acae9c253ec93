/*
 * Connects VisitorActivity's fields and its onClick(View) to the views in the activity's layout,
 * and undoes that in unbind(). The constructor resolves five views from the given root and
 * attaches debouncing click listeners to three of them, keeping those three so unbind() can detach
 * them.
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

public class VisitorActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind(), which makes any later unbind() throw.
   */
  private VisitorActivity target;

  private View viewTiltLeftImg;

  private View viewTvTitleLeftPinmi;

  private View viewTvTitleRight;

  public VisitorActivity_ViewBinding(final VisitorActivity target, View source) {
    this.target = target;

    View view;
    // R here is the com.miduo.dmap module's R, so the two unqualified ids come from that module;
    // the other three are taken from the app's R by full name.
    view = Utils.findRequiredView(source, R.id.tilt_left_img, "field 'tiltLeftImg' and method 'onClick'");
    target.tiltLeftImg = Utils.castView(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    viewTiltLeftImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlBack is bound as a field only; it gets no listener, so the back action comes only from
    // tilt_left_img.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi' and method 'onClick'");
    target.tvTitleLeftPinmi = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tv_title_left_pinmi, "field 'tvTitleLeftPinmi'", TextView.class);
    viewTvTitleLeftPinmi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
    target.tvTitleRight = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A missing or non-ViewPager mViewPager makes this lookup throw, which stops the activity from
    // binding.
    target.mViewPager = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VisitorActivity target = this.target;
    // Reading target once into a local lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitleLeftPinmi = null;
    target.tvTitleRight = null;
    target.mViewPager = null;

    // Removing these listeners drops the captured activity reference that each anonymous listener
    // holds.
    viewTiltLeftImg.setOnClickListener(null);
    viewTiltLeftImg = null;
    viewTvTitleLeftPinmi.setOnClickListener(null);
    viewTvTitleLeftPinmi = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
