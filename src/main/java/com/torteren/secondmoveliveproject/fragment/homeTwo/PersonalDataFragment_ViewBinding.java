/*
 * Wires PersonalDataFragment's view fields to views in an inflated layout. The constructor looks
 * up each id under the given root and stores the typed view in the matching fragment field, and
 * unbind() later clears every one of those fields. The constructor must run before unbind().
 * unbind() works only once, because it nulls the stored target and throws if called again.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class PersonalDataFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbinding; a null value marks this binder as already
   * spent.
   */
  private PersonalDataFragment target;

  /**
   * Each lookup searches the subtree of view for the id and casts the result to the given class.
   * The quoted field name is used only in the exception raised when the id is missing or the view
   * has another type. A layout that lacks any of these twenty ids therefore fails here, not later
   * with a null field.
   */
  public PersonalDataFragment_ViewBinding(PersonalDataFragment target, View view) {
    this.target = target;

    target.recy_info = Utils.findRequiredViewAsType(view, R.id.recy_info, "field 'recy_info'", RecyclerView.class);
    target.recyc_liwu_view = Utils.findRequiredViewAsType(view, R.id.recyc_liwu_view, "field 'recyc_liwu_view'", RecyclerView.class);
    target.tv_ziliaoOne = Utils.findRequiredViewAsType(view, R.id.tv_ziliaoOne, "field 'tv_ziliaoOne'", TextView.class);
    target.tv_ziliaoTwo = Utils.findRequiredViewAsType(view, R.id.tv_ziliaoTwo, "field 'tv_ziliaoTwo'", TextView.class);
    target.tv_ziliaothree = Utils.findRequiredViewAsType(view, R.id.tv_ziliaothree, "field 'tv_ziliaothree'", TextView.class);
    target.tv_xingzuo = Utils.findRequiredViewAsType(view, R.id.tv_xingzuo, "field 'tv_xingzuo'", TextView.class);
    target.tv_shengao = Utils.findRequiredViewAsType(view, R.id.tv_shengao, "field 'tv_shengao'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(view, R.id.tvAccount, "field 'tvAccount'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(view, R.id.tvEducation, "field 'tvEducation'", TextView.class);
    target.tv_zhiye = Utils.findRequiredViewAsType(view, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
    // The field name stateLayout differs from the id state_layout, so a rename has to update the
    // id, the field and the quoted name together.
    target.stateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerviewAuth = Utils.findRequiredViewAsType(view, R.id.recyclerviewAuth, "field 'recyclerviewAuth'", RecyclerView.class);
    target.tvCopyAccount = Utils.findRequiredViewAsType(view, R.id.tvCopyAccount, "field 'tvCopyAccount'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(view, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.clCircle = Utils.findRequiredViewAsType(view, R.id.cl_circle, "field 'clCircle'", ConstraintLayout.class);
    target.tvCircleNick = Utils.findRequiredViewAsType(view, R.id.tv_circle_nick, "field 'tvCircleNick'", TextView.class);
    target.tvCircleDynamic = Utils.findRequiredViewAsType(view, R.id.tv_circle_dynamic, "field 'tvCircleDynamic'", TextView.class);
    target.ivCircleCover = Utils.findRequiredViewAsType(view, R.id.iv_circle_cover, "field 'ivCircleCover'", ImageFilterView.class);
  }

  @Override
  public void unbind() {
    PersonalDataFragment target = this.target;
    // A second unbind() call ends here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binder no longer holds the
    // fragment even though the fragment itself may live on.
    this.target = null;

    // Nulling every bound field lets the old view tree be collected while the fragment instance
    // survives. Any fragment code that runs after this point must expect these fields to be null.
    target.recy_info = null;
    target.recyc_liwu_view = null;
    target.tv_ziliaoOne = null;
    target.tv_ziliaoTwo = null;
    target.tv_ziliaothree = null;
    target.tv_xingzuo = null;
    target.tv_shengao = null;
    target.tvAddress = null;
    target.tvAccount = null;
    target.tvIncome = null;
    target.tvEducation = null;
    target.tv_zhiye = null;
    target.stateLayout = null;
    target.recyclerviewAuth = null;
    target.tvCopyAccount = null;
    target.rvPhoto = null;
    target.clCircle = null;
    target.tvCircleNick = null;
    target.tvCircleDynamic = null;
    target.ivCircleCover = null;
  }
}
