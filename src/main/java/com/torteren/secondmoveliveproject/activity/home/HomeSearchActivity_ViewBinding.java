/*
 * Connects the search screen's layout to the activity: the constructor finds each required view in
 * the source view, casts it into the activity's fields, and gives nine clickable views a
 * debouncing listener that forwards to target.onClick. It also keeps its own reference to each of
 * those nine views so unbind can detach their listeners later. Call unbind at most once after
 * construction, because a second call throws once target has been cleared.
 */
package com.torteren.secondmoveliveproject.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class HomeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value means the binding has already
   * been cleared.
   */
  private HomeSearchActivity target;

  /**
   * The clickable views are stored here separately because four of them (rl_back, tvSearch,
   * tvReset, tvComplete) have no field on the activity, so unbind could not reach them otherwise.
   */
  private View viewTvSex;

  private View viewTvAuthStatus;

  private View viewTvAddress;

  private View viewTvAge;

  private View viewTvEducation;

  private View viewRlBack;

  private View viewTvSearch;

  private View viewTvReset;

  private View viewTvComplete;

  public HomeSearchActivity_ViewBinding(final HomeSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is absent from the source
    // view or the view has another type. tv_title, tilt_left_img and rl_back resolve through the
    // imported R class, while the other ids use the app package's R, so each id must exist in its
    // own class's resources.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.etSearch, "field 'etSearch'", EditText.class);
    // For a view that is both a field and a click target, the view is found once and then cast, so
    // the field and the listener share the same instance; the description names both uses for
    // error messages.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvSex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvSex, "field 'tvSex'", TextView.class);
    viewTvSex = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap reaches onClick
    // once. All nine views share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvAuthStatus, "field 'tvAuthStatus' and method 'onClick'");
    target.tvAuthStatus = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvAuthStatus, "field 'tvAuthStatus'", TextView.class);
    viewTvAuthStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvAge, "field 'tvAge' and method 'onClick'");
    target.tvAge = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvAge, "field 'tvAge'", TextView.class);
    viewTvAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvEducation, "field 'tvEducation' and method 'onClick'");
    target.tvEducation = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvEducation, "field 'tvEducation'", TextView.class);
    viewTvEducation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tilt_left_img = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tilt_left_img'", ImageView.class);
    // rl_back, tvSearch, tvReset and tvComplete are looked up only to attach a listener; no
    // activity field receives them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvSearch, "method 'onClick'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvReset, "method 'onClick'");
    viewTvReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvComplete, "method 'onClick'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the activity's fields below can
    // still be nulled.
    HomeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.etSearch = null;
    target.tvSex = null;
    target.tvAuthStatus = null;
    target.tvAddress = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.tilt_left_img = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity through target.
    viewTvSex.setOnClickListener(null);
    viewTvSex = null;
    viewTvAuthStatus.setOnClickListener(null);
    viewTvAuthStatus = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvAge.setOnClickListener(null);
    viewTvAge = null;
    viewTvEducation.setOnClickListener(null);
    viewTvEducation = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvReset.setOnClickListener(null);
    viewTvReset = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
