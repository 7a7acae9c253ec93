/*
 * Connects SearchUserInfoActivity to its layout. The constructor looks up six views by id and
 * stores them in the activity's fields, then attaches click listeners that call rl_back, rl_right,
 * ll_RoomTitle and ll_UserTitle. The four clickable views are kept in fields here only so unbind
 * can remove their listeners. unbind nulls the activity's view fields, detaches the listeners, and
 * can run once per binding.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class SearchUserInfoActivity_ViewBinding implements Unbinder {
  private SearchUserInfoActivity target;

  private View rlBackView;

  private View rlRightView;

  private View llRoomTitleView;

  private View llUserTitleView;

  public SearchUserInfoActivity_ViewBinding(final SearchUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing. The typed form also throws if the view is of
    // another class, so layout mismatches surface as soon as the activity binds.
    target.edit_sousuo = Utils.findRequiredViewAsType(source, R.id.edit_sousuo, "field 'edit_sousuo'", EditText.class);
    target.tv_roomTitle = Utils.findRequiredViewAsType(source, R.id.tv_roomTitle, "field 'tv_roomTitle'", TextView.class);
    target.tv_UserTitle = Utils.findRequiredViewAsType(source, R.id.tv_UserTitle, "field 'tv_UserTitle'", TextView.class);
    target.view_line_one = Utils.findRequiredView(source, R.id.view_line_one, "field 'view_line_one'");
    target.view_line_two = Utils.findRequiredView(source, R.id.view_line_two, "field 'view_line_two'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    // The back button's id comes from com.miduo.dmap.R while the others use the project's own R,
    // so the layout must hold a view with that id.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'rl_back'");
    rlBackView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_back(  );
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'rl_right'");
    rlRightView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_right(  );
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_RoomTitle, "method 'll_RoomTitle'");
    llRoomTitleView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_RoomTitle(  );
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_UserTitle, "method 'll_UserTitle'");
    llUserTitleView = view;
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_UserTitle(  );
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserInfoActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_sousuo = null;
    target.tv_roomTitle = null;
    target.tv_UserTitle = null;
    target.view_line_one = null;
    target.view_line_two = null;
    target.mViewPager = null;

    // Listeners are removed from the views before the references are dropped, so a late tap cannot
    // call into an activity whose fields are already null.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    llRoomTitleView.setOnClickListener(null);
    llRoomTitleView = null;
    llUserTitleView.setOnClickListener(null);
    llUserTitleView = null;
  }
}
