/*
 * Connects RankLoveFragment to its layout: the constructor looks up each view by resource id under
 * the given root view and stores it in the matching field of the fragment, and unbind clears those
 * same fields. The views form three parallel rank slots, each with two avatars, a crown image, a
 * background layout, two name labels, a quantity label and a container, plus a state layout, a
 * remaining-entries layout and a people list. The constructor must run before the fragment touches
 * any of these fields, and unbind may run only once per instance.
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

public class RankLoveFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; kept so unbind can clear them, and set to null afterwards,
   * which marks the binding as spent.
   */
  private RankLoveFragment target;

  /**
   * Each lookup is required: if a view id is absent under source, or the view is not of the stated
   * class, the ButterKnife helper throws an IllegalStateException whose message quotes the field
   * description string, so a layout change that drops or retypes one of these views fails here
   * rather than later as a null field.
   */
  public RankLoveFragment_ViewBinding(RankLoveFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.userAvatar2 = Utils.findRequiredViewAsType(source, R.id.user_avatar2, "field 'userAvatar2'", RoundedImageView.class);
    target.userAvatar2Boy = Utils.findRequiredViewAsType(source, R.id.user_avatar_boy2, "field 'userAvatar2Boy'", RoundedImageView.class);
    target.imaCrown2 = Utils.findRequiredViewAsType(source, R.id.ima_crown_2, "field 'imaCrown2'", ImageView.class);
    target.reBack2 = Utils.findRequiredViewAsType(source, R.id.re_back_2, "field 'reBack2'", RelativeLayout.class);
    target.userName2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'userName2'", TextView.class);
    target.userName22 = Utils.findRequiredViewAsType(source, R.id.user_name22, "field 'userName22'", TextView.class);
    target.tvQuantitySecond = Utils.findRequiredViewAsType(source, R.id.tv_Quantity_second, "field 'tvQuantitySecond'", TextView.class);
    target.llRank2 = Utils.findRequiredViewAsType(source, R.id.ll_rank2, "field 'llRank2'", LinearLayout.class);
    target.userAvatar1 = Utils.findRequiredViewAsType(source, R.id.user_avatar1, "field 'userAvatar1'", RoundedImageView.class);
    target.userAvatar1Boy = Utils.findRequiredViewAsType(source, R.id.user_avatar1_boy, "field 'userAvatar1Boy'", RoundedImageView.class);
    target.imaCrown1 = Utils.findRequiredViewAsType(source, R.id.ima_crown_1, "field 'imaCrown1'", ImageView.class);
    target.reBack1 = Utils.findRequiredViewAsType(source, R.id.re_back_1, "field 'reBack1'", RelativeLayout.class);
    target.userName1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'userName1'", TextView.class);
    target.userName11 = Utils.findRequiredViewAsType(source, R.id.user_name11, "field 'userName11'", TextView.class);
    target.tvQuantityFirst = Utils.findRequiredViewAsType(source, R.id.tv_Quantity_first, "field 'tvQuantityFirst'", TextView.class);
    target.llRank1 = Utils.findRequiredViewAsType(source, R.id.ll_rank1, "field 'llRank1'", LinearLayout.class);
    target.userAvatar3 = Utils.findRequiredViewAsType(source, R.id.user_avatar3, "field 'userAvatar3'", RoundedImageView.class);
    target.userAvatar3Boy = Utils.findRequiredViewAsType(source, R.id.user_avatar3_boy, "field 'userAvatar3Boy'", RoundedImageView.class);
    target.imaCrown3 = Utils.findRequiredViewAsType(source, R.id.ima_crown_3, "field 'imaCrown3'", ImageView.class);
    target.reBack3 = Utils.findRequiredViewAsType(source, R.id.re_back_3, "field 'reBack3'", RelativeLayout.class);
    target.userName3 = Utils.findRequiredViewAsType(source, R.id.user_name3, "field 'userName3'", TextView.class);
    target.userName33 = Utils.findRequiredViewAsType(source, R.id.user_name33, "field 'userName33'", TextView.class);
    target.tvQuantityThird = Utils.findRequiredViewAsType(source, R.id.tv_Quantity_third, "field 'tvQuantityThird'", TextView.class);
    target.llRank3 = Utils.findRequiredViewAsType(source, R.id.ll_rank3, "field 'llRank3'", LinearLayout.class);
    target.llRem = Utils.findRequiredViewAsType(source, R.id.ll_rem, "field 'llRem'", LinearLayout.class);
    target.recyPeople = Utils.findRequiredViewAsType(source, R.id.recy_people, "field 'recyPeople'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the member, so the assignments below still
    // reach the fragment while a second call finds null and throws.
    RankLoveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference taken in the constructor so the fragment no longer holds the
    // old view tree; any later access to these fields sees null.
    target.stateLayout = null;
    target.userAvatar2 = null;
    target.userAvatar2Boy = null;
    target.imaCrown2 = null;
    target.reBack2 = null;
    target.userName2 = null;
    target.userName22 = null;
    target.tvQuantitySecond = null;
    target.llRank2 = null;
    target.userAvatar1 = null;
    target.userAvatar1Boy = null;
    target.imaCrown1 = null;
    target.reBack1 = null;
    target.userName1 = null;
    target.userName11 = null;
    target.tvQuantityFirst = null;
    target.llRank1 = null;
    target.userAvatar3 = null;
    target.userAvatar3Boy = null;
    target.imaCrown3 = null;
    target.reBack3 = null;
    target.userName3 = null;
    target.userName33 = null;
    target.tvQuantityThird = null;
    target.llRank3 = null;
    target.llRem = null;
    target.recyPeople = null;
  }
}
