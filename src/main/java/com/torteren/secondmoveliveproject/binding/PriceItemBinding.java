/*
 * Holds an icon, a price row layout and four texts (unit, price, tip, old price) from a
 * RelativeLayout root the caller inflated; bind finds each by id and passes them to the
 * constructor.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class PriceItemBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvPriceOld;
    /**
     * The four texts arrive as old price, price, unit, tip, an order unlike the field
     * declarations; bind passes ids in this order, and since all four are TextViews a swap would
     * still compile.
     */
    public PriceItemBinding(@NonNull RelativeLayout rootView,
                             @NonNull ImageView ivIcon,
                             @NonNull LinearLayout llPrice,
                             @NonNull TextView tvPriceOld,
                             @NonNull TextView tvPrice,
                             @NonNull TextView tvUnit,
                             @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llPrice = llPrice;
        this.tvUnit = tvUnit;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
        this.tvPriceOld = tvPriceOld;
    }

  /** Binds the views whose ids are the fields' names in snake case. */
  public static PriceItemBinding bind(View rootView) {
    // The lookups are unchecked: a missing id becomes a null field, and a root of another class
    // throws ClassCastException.
    return new PriceItemBinding((RelativeLayout) rootView,
        rootView.findViewById(R.id.iv_icon),
        rootView.findViewById(R.id.ll_price),
        rootView.findViewById(R.id.tv_price_old),
        rootView.findViewById(R.id.tv_price),
        rootView.findViewById(R.id.tv_unit),
        rootView.findViewById(R.id.tv_tip));
  }
}
