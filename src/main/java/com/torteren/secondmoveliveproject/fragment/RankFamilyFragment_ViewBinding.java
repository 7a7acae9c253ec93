/*
 * Connects the annotated view fields of RankFamilyFragment to views found in an inflated layout,
 * and clears them again. The constructor looks up each id in the source view and assigns the
 * result to the target. unbind() drops the target and nulls the same fields, and calling it a
 * second time throws.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class RankFamilyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() treats a null value as a sign
   * that it has already run.
   */
  private RankFamilyFragment target;

  /**
   * Every lookup is required: findRequiredViewAsType throws when an id is missing from source or
   * the view has a different type. The quoted field name goes into that error, so a layout that
   * lacks any of these ids fails at bind time rather than later.
   */
  public RankFamilyFragment_ViewBinding(RankFamilyFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.userAvatar2 = Utils.findRequiredViewAsType(source, R.id.user_avatar2, "field 'userAvatar2'", RoundedImageView.class);
    target.imaCrown2 = Utils.findRequiredViewAsType(source, R.id.ima_crown_2, "field 'imaCrown2'", ImageView.class);
    target.reBack2 = Utils.findRequiredViewAsType(source, R.id.re_back_2, "field 'reBack2'", RelativeLayout.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'userName2'", TextView.class);
    target.tvQuantitySecond = Utils.findRequiredViewAsType(source, R.id.tv_Quantity_second, "field 'tvQuantitySecond'", TextView.class);
    target.llRank2 = Utils.findRequiredViewAsType(source, R.id.ll_rank2, "field 'llRank2'", LinearLayout.class);
    target.userAvatar1 = Utils.findRequiredViewAsType(source, R.id.user_avatar1, "field 'userAvatar1'", RoundedImageView.class);
    target.imaCrown1 = Utils.findRequiredViewAsType(source, R.id.ima_crown_1, "field 'imaCrown1'", ImageView.class);
    target.reBack1 = Utils.findRequiredViewAsType(source, R.id.re_back_1, "field 'reBack1'", RelativeLayout.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'userName1'", TextView.class);
    target.tvQuantityFirst = Utils.findRequiredViewAsType(source, R.id.tv_Quantity_first, "field 'tvQuantityFirst'", TextView.class);
    target.llRank1 = Utils.findRequiredViewAsType(source, R.id.ll_rank1, "field 'llRank1'", LinearLayout.class);
    target.userAvatar3 = Utils.findRequiredViewAsType(source, R.id.user_avatar3, "field 'userAvatar3'", RoundedImageView.class);
    target.imaCrown3 = Utils.findRequiredViewAsType(source, R.id.ima_crown_3, "field 'imaCrown3'", ImageView.class);
    target.reBack3 = Utils.findRequiredViewAsType(source, R.id.re_back_3, "field 'reBack3'", RelativeLayout.class);
    target.userName3 = Utils.findRequiredViewAsType(source, R.id.user_name3, "field 'userName3'", TextView.class);
    target.tvQuantityThird = Utils.findRequiredViewAsType(source, R.id.tv_Quantity_third, "field 'tvQuantityThird'", TextView.class);
    target.llRank3 = Utils.findRequiredViewAsType(source, R.id.ll_rank3, "field 'llRank3'", LinearLayout.class);
    target.llRem = Utils.findRequiredViewAsType(source, R.id.ll_rem, "field 'llRem'", LinearLayout.class);
    // recyPeople must be bound before onCreateView sets its layout manager and adapter;
    // ButterKnife.bind in the fragment runs this constructor, which ensures that.
    target.recyPeople = Utils.findRequiredViewAsType(source, R.id.recy_people, "field 'recyPeople'", RecyclerView.class);
  }

  /**
   * Clears the target reference first and then every bound field. Fragment callbacks that run
   * after this see null views, which is why loadRankList checks stateLayout before using it.
   */
  @Override
  public void unbind() {
    RankFamilyFragment target = this.target;
    // A repeated call finds target already null and fails instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.userAvatar2 = null;
    target.imaCrown2 = null;
    target.reBack2 = null;
    target.userName2 = null;
    target.tvQuantitySecond = null;
    target.llRank2 = null;
    target.userAvatar1 = null;
    target.imaCrown1 = null;
    target.reBack1 = null;
    target.userName1 = null;
    target.tvQuantityFirst = null;
    target.llRank1 = null;
    target.userAvatar3 = null;
    target.imaCrown3 = null;
    target.reBack3 = null;
    target.userName3 = null;
    target.tvQuantityThird = null;
    target.llRank3 = null;
    target.llRem = null;
    target.recyPeople = null;
  }
}
