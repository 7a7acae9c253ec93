/*
 * Connects the activity's four view fields to the layout and sends clicks on rl_line_image and
 * tv_queding to the activity methods of the same names. The constructor looks up each view and
 * fails if one is missing or has the wrong type. unbind reverses this once, clearing the fields
 * and the listeners.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class VideoRenzhengNewActivity_ViewBinding implements Unbinder {
  private VideoRenzhengNewActivity target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  private View rlLineImageView;

  private View tvQuedingView;

  public VideoRenzhengNewActivity_ViewBinding(final VideoRenzhengNewActivity target, View source)
  {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_line_image, "field 'rl_line_image' and method 'rl_line_image'");
    target.rl_line_image = Utils.castView(view, R.id.rl_line_image, "field 'rl_line_image'", RelativeLayout.class);
    rlLineImageView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_line_image();
      }
    });
    target.iv_imageVideo = Utils.findRequiredViewAsType(source, R.id.iv_imageVideo, "field 'iv_imageVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tv_queding' and method 'tv_queding'");
    target.tv_queding = Utils.castView(view, R.id.tv_queding, "field 'tv_queding'", TextView.class);
    tvQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
    target.tv_renzShuoming = Utils.findRequiredViewAsType(source, R.id.tv_renzShuoming, "field 'tv_renzShuoming'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRenzhengNewActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rl_line_image = null;
    target.iv_imageVideo = null;
    target.tv_queding = null;
    target.tv_renzShuoming = null;

    rlLineImageView.setOnClickListener(null);
    rlLineImageView = null;
    tvQuedingView.setOnClickListener(null);
    tvQuedingView = null;
  }
}
