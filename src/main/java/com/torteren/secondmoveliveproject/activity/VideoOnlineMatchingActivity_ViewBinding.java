/*
 * Wires a VideoOnlineMatchingActivity to its layout with Butterknife: the constructor looks up
 * five views by id into the activity's fields and attaches click handlers to two more views.
 * unbind undoes all of it and must be called at most once per binding.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class VideoOnlineMatchingActivity_ViewBinding implements Unbinder {
  private VideoOnlineMatchingActivity target;

  /**
   * Kept only so unbind can detach its click listener later.
   */
  private View rlCloseView;

  private View tvQuxiaopipeiView;

  public VideoOnlineMatchingActivity_ViewBinding(final VideoOnlineMatchingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at once if the id is missing from source or the view has another
    // type.
    target.iv_Animation = Utils.findRequiredViewAsType(source, R.id.iv_Animation, "field 'iv_Animation'", ImageView.class);
    target.iv_gifOnline = Utils.findRequiredViewAsType(source, R.id.iv_gifOnline, "field 'iv_gifOnline'", ImageView.class);
    target.iv_HeadImage = Utils.findRequiredViewAsType(source, R.id.iv_HeadImage, "field 'iv_HeadImage'", ImageView.class);
    target.tv_videoText = Utils.findRequiredViewAsType(source, R.id.tv_videoText, "field 'tv_videoText'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'rl_close'");
    rlCloseView = view;
    // Debouncing drops a rapid second tap, so rl_close is not triggered twice by one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.rl_close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quxiaopipei, "method 'tv_quxiaopipei'");
    tvQuxiaopipeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View v) {
        target.tv_quxiaopipei();
      }
    });
  }

  @Override
  public void unbind() {
    VideoOnlineMatchingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind hit the check above and throw.
    this.target = null;

    target.iv_Animation = null;
    target.iv_gifOnline = null;
    target.iv_HeadImage = null;
    target.tv_videoText = null;
    target.tvTitle = null;

    // Removing the listeners drops their hold on the activity, so the views no longer keep it
    // alive.
    rlCloseView.setOnClickListener(null);
    rlCloseView = null;
    tvQuxiaopipeiView.setOnClickListener(null);
    tvQuxiaopipeiView = null;
  }
}
