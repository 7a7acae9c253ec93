package com.torteren.secondmoveliveproject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;

import java.util.List;

/**
 * Rows of the quantity popup, backed by the dialog's shared quantity list.
 */
final class GiftNumAdapter extends BaseRecyclerAdapter {
    final GiftBottomDialog dialog;
    private boolean defaultNumShown;

    GiftNumAdapter(GiftBottomDialog dialog, Context context, List list) {
        super(context, list);
        this.dialog = dialog;
    }

    @Override
    public final void onBind(BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") int position) {
        baseViewHolder.getTextView(R.id.tv_giftNumItem).setText("" + dialog.gifsListNumListBean.get(position).getNum());
        baseViewHolder.getTextView(R.id.tv_giftTextItem).setText("" + dialog.gifsListNumListBean.get(position).getName());
        // The first bind sets the label to the last entry's quantity, which is the default. Later
        // rebinds leave it alone so a quantity the user already picked stays shown.
        if (!defaultNumShown) {
            defaultNumShown = true;
            dialog.tv_SendGiftNum.setText("" + dialog.gifsListNumListBean.get(dialog.gifsListNumListBean.size() - 1).getNum());
        }
        View viewById = baseViewHolder.getView(R.id.ll_AllGiftItem);
        viewById.setOnClickListener(new GiftNumClickListener(this, position));
    }

    @Override
    public final int getLayoutId(int viewType) {
        return R.layout.room_send_gift_num_item;
    }
}
