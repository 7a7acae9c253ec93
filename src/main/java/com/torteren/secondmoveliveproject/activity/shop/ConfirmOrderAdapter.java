/*
 * Shows each order line from item_confimcommity with goods name, unit price and size as text.
 * Tapping a row opens CommodityinfoActivity for that item's gc id.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.bean.Confimorder;

import java.util.List;

public final class ConfirmOrderAdapter extends BaseListAdapter {
    @Override
    public final int getLayoutId() {
        return R.layout.item_confimcommity;
    }

    public ConfirmOrderAdapter(List list) {
        super(list);
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object obj, int i) {
        final Confimorder confimorder = (Confimorder) obj;
        viewHolder.setTextById(R.id.commodity_name, confimorder.getGoodsName());
        // Numeric values become text by concatenation with an empty string.
        viewHolder.setTextById(R.id.commodity_price, confimorder.getGoodsPrice() + "");
        viewHolder.setTextById(R.id.commodity_size, confimorder.getSize() + "");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The listener captures the bound item, so a reused row opens whichever item it
                // was last bound to.
                CommodityinfoActivity.start(confimorder.getGcId());
            }
        });
    }
}
