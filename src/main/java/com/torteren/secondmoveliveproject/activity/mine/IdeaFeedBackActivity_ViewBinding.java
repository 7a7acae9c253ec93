/*
 * ButterKnife binding for IdeaFeedBackActivity: the constructor finds the three required views by
 * id, stores them in the activity's fields and routes clicks on the submit view to tv_exitCommit;
 * unbind reverses all of this.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class IdeaFeedBackActivity_ViewBinding implements Unbinder {
  private IdeaFeedBackActivity target;

  private View exitCommitView;

  public IdeaFeedBackActivity_ViewBinding(final IdeaFeedBackActivity target, View source) {
    this.target = target;

    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    target.recy_imageView = Utils.findRequiredViewAsType(source, R.id.recy_imageView, "field 'recy_imageView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exitCommit, "method 'tv_exitCommit'");
    exitCommitView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
    // submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_exitCommit();
      }
    });
  }

  @Override
  public void unbind() {
    IdeaFeedBackActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_commit = null;
    target.tv_textNum = null;
    target.recy_imageView = null;

    exitCommitView.setOnClickListener(null);
    exitCommitView = null;
  }
}
