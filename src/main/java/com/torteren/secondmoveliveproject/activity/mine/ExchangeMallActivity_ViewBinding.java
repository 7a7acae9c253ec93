/*
 * Attaches ExchangeMallActivity's five view fields to views found in source and routes the back
 * and record clicks to target.onClick through debouncing listeners. unbind nulls those fields,
 * detaches both listeners, and may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class ExchangeMallActivity_ViewBinding implements Unbinder {
  private ExchangeMallActivity target;

  private View rlBackWhiteView;

  private View tvRecordView;

  public ExchangeMallActivity_ViewBinding(final ExchangeMallActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the layout lacks the id, so the layout must contain every bound
    // view; the description string only labels that exception.
    view = Utils.findRequiredView(source, R.id.rl_back_white, "field 'rlBackWhite' and method 'onClick'");
    target.rlBackWhite = Utils.castView(view, R.id.rl_back_white, "field 'rlBackWhite'", RelativeLayout.class);
    // The clickable view is also kept privately so unbind can remove its listener later.
    rlBackWhiteView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the view to onClick, which
    // tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRecord, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.state_layout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'state_layout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeMallActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackWhite = null;
    target.tvAmount = null;
    target.tvRecord = null;
    target.recycler = null;
    target.state_layout = null;

    // Removing the listeners drops the views' references back to the activity.
    rlBackWhiteView.setOnClickListener(null);
    rlBackWhiteView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
  }
}
