/*
 * Connects IGuardFragment's view fields to views in an inflated layout and later clears them. The
 * constructor looks up each bound id in source and assigns it to the matching field, checking its
 * type. unbind may be called only once; it drops every reference so the fragment no longer holds
 * the views.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.view.HeartImageView;

public class IGuardFragment_ViewBinding implements Unbinder {
  private IGuardFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent or the view has a
   * different type, so the layout must contain all nine ids.
   */
  public IGuardFragment_ViewBinding(IGuardFragment target, View source) {
    this.target = target;

    target.llNullData = Utils.findRequiredViewAsType(source, R.id.llNoData, "field 'llNullData'", LinearLayout.class);
    target.Progress = Utils.findRequiredViewAsType(source, R.id.Progress, "field 'Progress'", ProgressBar.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", HeartImageView.class);
    target.tvIntimacy = Utils.findRequiredViewAsType(source, R.id.tvIntimacy, "field 'tvIntimacy'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IGuardFragment target = this.target;
    // target is set to null right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the detached view tree be garbage-collected while the fragment
    // object lives on.
    target.llNullData = null;
    target.Progress = null;
    target.tvDay = null;
    target.tvName = null;
    target.llContent = null;
    target.avatar = null;
    target.tvIntimacy = null;
    target.tvNickName = null;
    target.recyclerView = null;
  }
}
