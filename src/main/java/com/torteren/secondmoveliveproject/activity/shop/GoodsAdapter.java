/*
 * Binds goods items into item_commodity_1 rows, showing the goods name as the title and the price
 * after a currency sign.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;

import java.util.List;

public final class GoodsAdapter extends BaseListAdapter {
    @Override
    public final int getLayoutId() {
        return R.layout.item_commodity_1;
    }

    public GoodsAdapter(List list) {
        super(list);
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object obj, int i) {
        final GoodsinfoBean goodsinfoBean = (GoodsinfoBean) obj;
        viewHolder.setTextById(R.id.title, goodsinfoBean.getGoodsName());
        // The price is appended to the sign as-is with no formatting here, so a price of 9.9 shows
        // as ￥9.9.
        viewHolder.setTextById(R.id.goods_price, "￥" + goodsinfoBean.getGoodsPrice());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
            }
        });
    }
}
