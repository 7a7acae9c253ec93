/*
 * Binds each address item into an item_address row, showing receiver, phone and address text, plus
 * a default marker when status is 1. Tapping the row passes that address to the adapter's
 * listener. Tapping the update control opens AddAddressActivity in "update" mode with the same
 * item.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.BaseListAdapter;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;

import java.util.List;

public final class AddressAdapter extends BaseListAdapter {
    private int selectedIndex = -1;

    /**
     * Must be assigned before any row is tapped, because the row click calls it directly.
     */
    OnAddressClickListener listener;

    public interface OnAddressClickListener {
        void onAddressClick(AddressinfoBean addressinfoBean);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_address;
    }

    public AddressAdapter(List list) {
        super(list);
    }

    @Override
    public final void bindItem(ViewHolder viewHolder, Object obj, int i) {
        final AddressinfoBean addressinfoBean = (AddressinfoBean) obj;
        viewHolder.itemView.findViewById(R.id.is_choose);
        // Status 1 marks the default address and any other value hides the marker. Both branches
        // set visibility because recycled rows may carry the previous row's state.
        if (addressinfoBean.getStatus() == 1) {
            viewHolder.getView(R.id.is_default).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.is_default).setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddressAdapter.this.listener.onAddressClick(addressinfoBean);
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            public final boolean onLongClick(View view) {
                return false;
            }
        });
        // Receiver and mobile share one text view, separated by four spaces.
        viewHolder.setTextById(R.id.user_ifo, addressinfoBean.getReceiver() + "    " + addressinfoBean.getMobile());
        viewHolder.setTextById(R.id.addrezss_info, addressinfoBean.getAddress());
        viewHolder.getView(R.id.update_info).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                AddAddressActivity.launch("update", addressinfoBean);
            }
        });
    }
}
