/*
 * Binds RoomSetingGGActivity's edit_commit and tv_textNum fields and sends clicks on tv_exitCommit
 * to the activity's tv_exitCommit method. The click goes through a DebouncingOnClickListener,
 * which drops rapid repeat clicks. The clicked view is kept in a field so unbind can remove its
 * listener as well as null the fields.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class RoomSetingGGActivity_ViewBinding implements Unbinder {
  private RoomSetingGGActivity target;

  private View exitCommitView;

  public RoomSetingGGActivity_ViewBinding(final RoomSetingGGActivity target, View source) {
    this.target = target;

    View view;
    target.edit_commit = Utils.findRequiredViewAsType(source, R.id.edit_commit, "field 'edit_commit'", EditText.class);
    target.tv_textNum = Utils.findRequiredViewAsType(source, R.id.tv_textNum, "field 'tv_textNum'", TextView.class);
    // Looked up as a plain View because only its click handler is bound, not a field.
    view = Utils.findRequiredView(source, R.id.tv_exitCommit, "method 'tv_exitCommit'");
    exitCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_exitCommit();
      }
    });
  }

  @Override
  public void unbind() {
    RoomSetingGGActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_commit = null;
    target.tv_textNum = null;

    // Removing the listener stops a click from reaching an activity whose bindings were cleared.
    exitCommitView.setOnClickListener(null);
    exitCommitView = null;
  }
}
