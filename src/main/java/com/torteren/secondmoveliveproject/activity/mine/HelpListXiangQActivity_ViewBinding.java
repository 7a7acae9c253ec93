/*
 * Connects a HelpListXiangQActivity to its layout. The constructor finds the title, image and text
 * views by id, stores them in the activity's fields and wires the back area to call rl_back;
 * unbind reverses all of it. The target reference doubles as the bound flag, so unbind can succeed
 * only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.miduo.dmap.R;

public class HelpListXiangQActivity_ViewBinding implements Unbinder {
  private HelpListXiangQActivity target;

  /**
   * Held only so unbind can remove the click listener installed on it.
   */
  private View rlBackView;

  public HelpListXiangQActivity_ViewBinding(final HelpListXiangQActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // text names the field in that failure.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.imageview = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.imageview, "field 'imageview'", SubsamplingScaleImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tv_text, "field 'tv_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    // The debouncing listener lets one click through and drops further clicks that arrive in quick
    // succession, so a double tap does not run rl_back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back();
      }
    });
  }

  @Override
  public void unbind() {
    HelpListXiangQActivity target = this.target;
    // Because target is nulled just below, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.imageview = null;
    target.tv_text = null;

    // Detaching the listener also drops the anonymous listener's reference to target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
