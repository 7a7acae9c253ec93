/*
 * Renders shopping cart rows and lets the user tick an item and change its quantity in place. Each
 * bind recomputes the item's money as unit price times count. Each tap reports back through
 * CartActionListener: a tick calls onSelectionChanged, and a quantity change calls onTotalChanged
 * and then onCountChanged with the cart id and an action code. The editMode field decides whether
 * the quantity buttons work and whether totals are refreshed. The host must set actionListener
 * before rows are bound, since binding already calls it.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;
import android.widget.ImageView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.bean.CartinfoBean;

import java.util.List;

public final class CartAdapter extends BaseListAdapter {

    CartActionListener actionListener;
    /**
     * 0 is the normal mode. Any other value disables the minus and plus buttons and stops binding
     * and ticking from asking for a new total.
     */
    int editMode = 0;

    public interface CartActionListener {
        void onSelectionChanged();

        void onTotalChanged();

        /**
         * action is "1" after an increase and "2" after a decrease.
         */
        void onCountChanged(String cartId, String action);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_shoppingcart;
    }

    public CartAdapter(List list) {
        super(list);
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object obj, int i) {
        final CartinfoBean cartinfoBean = (CartinfoBean) obj;
        // single-element array so the click listeners can update the count
        final int[] count = {cartinfoBean.getNum()};
        final ImageView chooseView = (ImageView) viewHolder.itemView.findViewById(R.id.is_choose);
        final ImageView lessView = (ImageView) viewHolder.itemView.findViewById(R.id.Less);
        final ImageView addView = (ImageView) viewHolder.itemView.findViewById(R.id.add);
        viewHolder.setTextById(R.id.commodity_size, String.valueOf(count[0]));
        // Money is derived before the host reads totals. For example, price 12.5 with count 2
        // stores 25.0.
        cartinfoBean.setMoney(cartinfoBean.getGoodsPrice() * count[0]);
        viewHolder.setTextById(R.id.commodity_price, String.valueOf(cartinfoBean.getGoodsPrice()));
        if (cartinfoBean.isCheck()) {
            chooseView.setImageResource(R.drawable.pay_icon_press);
        } else {
            chooseView.setImageResource(R.drawable.pay_icon_default);
        }
        if (this.editMode == 0) {
            lessView.setEnabled(true);
            addView.setEnabled(true);
            // In normal mode every bind asks the host to recompute the total, so the total follows
            // each row as it is shown.
            this.actionListener.onTotalChanged();
        } else {
            lessView.setEnabled(false);
            addView.setEnabled(false);
        }
        View.OnClickListener chooseClickListener = new View.OnClickListener() {
            public final void onClick(View view) {
                if (cartinfoBean.isCheck()) {
                    cartinfoBean.setCheck(false);
                    chooseView.setImageResource(R.drawable.pay_icon_default);
                } else {
                    cartinfoBean.setCheck(true);
                    chooseView.setImageResource(R.drawable.pay_icon_press);
                }
                if (CartAdapter.this.editMode == 0) {
                    CartAdapter.this.actionListener.onTotalChanged();
                }
                CartAdapter.this.actionListener.onSelectionChanged();
            }
        };
        chooseView.setOnClickListener(chooseClickListener);
        lessView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                int[] counts = count;
                // The count stops at zero: a tap at 0 changes nothing and sends no callbacks.
                if (counts[0] > 0) {
                    counts[0] = counts[0] - 1;
                    cartinfoBean.setSize(counts[0]);
                    cartinfoBean.setMoney(((double) counts[0]) * cartinfoBean.getGoodsPrice());
                    viewHolder.setTextById(R.id.commodity_size, String.valueOf(counts[0]));
                    viewHolder.setTextById(R.id.commodity_price, String.valueOf(cartinfoBean.getMoney()));
                    CartAdapter.this.actionListener.onTotalChanged();
                    CartAdapter.this.actionListener.onCountChanged(cartinfoBean.getId(), "2");
                }
            }
        });
        addView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Increments with no upper bound. With price 12.5 and count 2, a tap stores size 3
                // and money 37.5 and shows both before notifying the host.
                count[0] = count[0] + 1;
                cartinfoBean.setSize(count[0]);
                cartinfoBean.setMoney(((double) count[0]) * cartinfoBean.getGoodsPrice());
                viewHolder.setTextById(R.id.commodity_size, String.valueOf(count[0]));
                viewHolder.setTextById(R.id.commodity_price, String.valueOf(cartinfoBean.getMoney()));
                CartAdapter.this.actionListener.onTotalChanged();
                CartAdapter.this.actionListener.onCountChanged(cartinfoBean.getId(), "1");
            }
        });
        viewHolder.setTextById(R.id.commodity_name, cartinfoBean.getGoodsName());
        // This replaces the unit price set earlier, so the row ends up showing the line total held
        // in money.
        viewHolder.setTextById(R.id.commodity_price, cartinfoBean.getMoney() + "");
    }
}
