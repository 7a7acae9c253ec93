/*
 * Connects RealPersonAuthActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title and photo views, assigns them to the activity, and gives the
 * photo, back and submit views debouncing listeners that all forward to the activity's single
 * onClick. Each clickable view is kept in a field so unbind can detach its listener and drop every
 * reference; unbind works only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miduo.dmap.R;

public class RealPersonAuthActivity_ViewBinding implements Unbinder {
  private RealPersonAuthActivity target;

  private View personPicView;

  private View backView;

  private View submitView;

  public RealPersonAuthActivity_ViewBinding(RealPersonAuthActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The photo view is looked up once and serves both as the personPic field and as a click
    // target.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.personPic, "field 'personPic' and method 'onClick'");
    target.personPic = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.personPic, "field 'personPic'", RoundedImageView.class);
    personPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvSubmit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    RealPersonAuthActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.personPic = null;

    personPicView.setOnClickListener(null);
    personPicView = null;
    backView.setOnClickListener(null);
    backView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
