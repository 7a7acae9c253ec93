/*
 * Records a tapped quantity entry as the dialog's chosen quantity, shows its number on the
 * quantity label and closes the picker if it is open.
 */
package com.torteren.secondmoveliveproject;

import android.view.View;

final class GiftNumClickListener implements View.OnClickListener {
    final GiftNumAdapter adapter;
    final int position;

    GiftNumClickListener(GiftNumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // position is the row this listener was bound for, an index into gifsListNumListBean.
        adapter.dialog.gifsNumPosition = position;
        adapter.dialog.tv_SendGiftNum.setText("" + adapter.dialog.gifsListNumListBean.get(adapter.dialog.gifsNumPosition).getNum());
        if (adapter.dialog.popupWindowGiftNum != null && adapter.dialog.popupWindowGiftNum.isShowing()) {
            adapter.dialog.popupWindowGiftNum.dismiss();
        }
    }
}
