/*
 * Binds a LinearLayout screen that combines an agreement checkbox, icon, banner, tab indicator,
 * accept and decline texts, a subtitle and a divider with an embedded panel. inflate inflates the
 * layout, builds an InRechargeBinding for the panel from four lookups, then passes it with nine
 * more lookups into the constructor. No lookup is checked, so a missing id reaches the stored
 * fields as null.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torteren.secondmoveliveproject.R;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ShowDiamondBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageFilterView ivBanner;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Despite its name this holds a nested binding, not a view; it is built in inflate around the
   * view_pager container.
   */
  @NonNull
  public final InRechargeBinding viewPager;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * viewPager is the fourth parameter and divider the last, which differs from the field order.
   * Callers must follow this signature.
   */
  public ShowDiamondBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivIcon, @NonNull InRechargeBinding viewPager,
      @NonNull MagicIndicator indicator, @NonNull ImageFilterView ivBanner,
      @NonNull TextView tvAccept, @NonNull TextView tvDecline, @NonNull TextView tvSubtitle,
      @NonNull View divider) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivIcon = ivIcon;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.ivBanner = ivBanner;
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvSubtitle = tvSubtitle;
    this.divider = divider;
  }


  /** Inflates show_diamond; the pay-type panel (view_pager) is bound as its InRechargeBinding. */
  @NonNull
  public static ShowDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.show_diamond, null, false);
    // The view_pager view is cast to RelativeLayout by the assignment, so a different view type
    // under that id throws ClassCastException here.
    RelativeLayout panel = root.findViewById(R.id.view_pager);
    // rv_type_list, rv_type and tv_title are searched from the full root, not from panel. A view
    // with the same id elsewhere in the tree could therefore be found first.
    InRechargeBinding inRecharge = new InRechargeBinding(panel, (RecyclerView) root.findViewById(R.id.rv_type_list),
        (RecyclerView) root.findViewById(R.id.rv_type), (TextView) root.findViewById(R.id.tv_title));
    // Throws ClassCastException if show_diamond's root is not a LinearLayout. Arguments follow the
    // constructor's order, with the nested binding fourth.
    return new ShowDiamondBinding((LinearLayout) root, root.findViewById(R.id.cb_agreement), root.findViewById(R.id.iv_icon),
        inRecharge, root.findViewById(R.id.indicator), root.findViewById(R.id.iv_banner), root.findViewById(R.id.tv_accept),
        root.findViewById(R.id.tv_decline), root.findViewById(R.id.tv_subtitle), root.findViewById(R.id.divider));
  }
}
