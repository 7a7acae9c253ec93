/*
 * Wires the views of an AddCardActivity layout into the activity's fields and sends clicks from
 * the back button and the two save buttons to the activity's single onClick(View) method. The
 * constructor looks up every view in the given source view and casts each one to its declared
 * widget type. It also keeps its own references to the three clickable views so their listeners
 * can be removed later. unbind reverses this: it nulls every injected field on the activity, then
 * detaches the three listeners, and it may be called only once per binding.
 */
package com.torteren.secondmoveliveproject.activity.mine;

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

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private AddCardActivity target;

  /**
   * Kept only so unbind can remove the listener attached below; the activity field holds the same
   * view cast to RelativeLayout.
   */
  private View rlBackView;

  private View tvSaveAliView;

  private View tvSaveCardView;

  public AddCardActivity_ViewBinding(AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.tiltLeftImg = Utils.findRequiredViewAsType(source, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // views cannot be bound at all. The description string names the field and method in that
    // error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops a click that arrives right after a previous one, so a quick
    // double tap on back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tiltRightImg = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
    target.tiltRightTv = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
    target.linearAdd = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
    target.rlRight = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlShareBlack = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
    target.rlMoreOnclick = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvSaveAli, "field 'tvSaveAli' and method 'onClick'");
    target.tvSaveAli = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvSaveAli, "field 'tvSaveAli'", TextView.class);
    tvSaveAliView = view;
    // Both save buttons and the back button feed the same onClick, which has to tell them apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tv1, "field 'tv1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tv2, "field 'tv2'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.etAccount, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvSaveCard, "field 'tvSaveCard' and method 'onClick'");
    target.tvSaveCard = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvSaveCard, "field 'tvSaveCard'", TextView.class);
    tvSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv3 = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tv3, "field 'tv3'", TextView.class);
    target.etCardRealName = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.etCardRealName, "field 'etCardRealName'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.tv4, "field 'tv4'", TextView.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.etCardNumber, "field 'etCardNumber'", EditText.class);
    // These four are bound as plain View with no type cast, so any widget type in the layout is
    // accepted for them.
    target.view1 = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.view4, "field 'view4'");
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind call fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tiltLeftImg = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tiltRightImg = null;
    target.tiltRightTv = null;
    target.linearAdd = null;
    target.rlRight = null;
    target.rlShareBlack = null;
    target.rlMoreOnclick = null;
    target.tvSaveAli = null;
    target.tv1 = null;
    target.etName = null;
    target.tv2 = null;
    target.etAccount = null;
    target.tvSaveCard = null;
    target.tv3 = null;
    target.etCardRealName = null;
    target.tv4 = null;
    target.etCardNumber = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;

    // Listeners are removed after the activity fields are nulled; the stored view references are
    // still usable because they belong to this binding, not to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvSaveAliView.setOnClickListener(null);
    tvSaveAliView = null;
    tvSaveCardView.setOnClickListener(null);
    tvSaveCardView = null;
  }
}
