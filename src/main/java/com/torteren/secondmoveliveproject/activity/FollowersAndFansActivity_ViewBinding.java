/*
 * Connects FollowersAndFansActivity's three title tabs and pager to their views. Clicks on each
 * tab go to the method of the same name, and clicks on the back control go to rl_back(). unbind
 * detaches every listener and clears the fields once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class FollowersAndFansActivity_ViewBinding implements Unbinder {
  private FollowersAndFansActivity target;
  
  private View titleLeftView;
  
  private View titleRightView;
  
  private View titleLeftPinmiView;

  private View backView;
  
  public FollowersAndFansActivity_ViewBinding(final FollowersAndFansActivity target, View source) {
    this.target = target;
    // Each tab view is looked up once and serves as both the activity's field and the click
    // source. The view is also kept here so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tv_title_left' and method 'tv_title_left'");
    target.tv_title_left = Utils.castView(view, R.id.tv_title_left, "field 'tv_title_left'", TextView.class);
    this.titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.tv_title_left();
          }
        });
    // The right tab is wired to tv_title_right(), which shows page 2.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tv_title_right' and method 'tv_title_right'");
    target.tv_title_right = Utils.castView(view, R.id.tv_title_right, "field 'tv_title_right'", TextView.class);
    this.titleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.tv_title_right();
          }
        });
    // The pinmi tab is wired to tv_title_left_pinmi(), which shows page 0.
    view = Utils.findRequiredView(source, R.id.tv_title_left_pinmi, "field 'tv_title_left_pinmi' and method 'tv_title_left_pinmi'");
    target.tv_title_left_pinmi = Utils.castView(view, R.id.tv_title_left_pinmi, "field 'tv_title_left_pinmi'", TextView.class);
    this.titleLeftPinmiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.tv_title_left_pinmi();
          }
        });
    // The pager is only a field, with no click handling.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The back control is resolved through a different R class. It is bound only for clicks, with
    // no field on the activity.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    this.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
            target.rl_back();
          }
        });
  }
  
  @Override
  public void unbind() {
    FollowersAndFansActivity target = this.target;
    if (target != null) {
      this.target = null;
      target.tv_title_left = null;
      target.tv_title_right = null;
      target.tv_title_left_pinmi = null;
      target.mViewPager = null;
      // All four listeners are removed, so none of these views can call into the activity after
      // unbind.
      this.titleLeftView.setOnClickListener(null);
      this.titleLeftView = null;
      this.titleRightView.setOnClickListener(null);
      this.titleRightView = null;
      this.titleLeftPinmiView.setOnClickListener(null);
      this.titleLeftPinmiView = null;
      this.backView.setOnClickListener(null);
      this.backView = null;
      return;
    } 
    // Thrown when unbind is called again after the bindings were cleared.
    throw new IllegalStateException("Bindings already cleared.");
  }
}
