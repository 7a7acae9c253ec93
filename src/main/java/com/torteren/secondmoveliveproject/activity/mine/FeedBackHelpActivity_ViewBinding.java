/*
 * Binds FeedBackHelpActivity's version text field and six clickable rows, each forwarding to its
 * own no-argument method on the activity through a debouncing listener. Only tv_version becomes a
 * field on the activity. The rows are kept privately just so unbind can detach their listeners.
 * unbind clears everything and throws if it is called a second time.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class FeedBackHelpActivity_ViewBinding implements Unbinder {
  private FeedBackHelpActivity target;

  private View feedBackView;

  private View contactUsView;

  private View helpListView;

  private View agreementView;

  private View appVersionUpdateView;

  private View aboutView;

  public FeedBackHelpActivity_ViewBinding(final FeedBackHelpActivity target, View source) {
    this.target = target;

    View view;
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // These rows are required to exist but are not stored on the activity; the description string
    // only labels the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_feedBack, "method 'll_feedBack'");
    feedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_feedBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianxiwomen, "method 'll_lianxiwomen'");
    contactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_lianxiwomen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpList, "method 'll_helpList'");
    helpListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_helpList();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "method 'll_xieyi'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_xieyi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_appVersionUpdata, "method 'll_appVersionUpdata'");
    appVersionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_appVersionUpdata();
      }
    });
    // Unlike the other rows, the about row forwards to onClick rather than to a method named after
    // its id.
    view = Utils.findRequiredView(source, R.id.llAbout, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackHelpActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;

    // Each stored row view has its listener removed and its reference dropped, so none keeps the
    // activity reachable.
    feedBackView.setOnClickListener(null);
    feedBackView = null;
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    helpListView.setOnClickListener(null);
    helpListView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    appVersionUpdateView.setOnClickListener(null);
    appVersionUpdateView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
  }
}
