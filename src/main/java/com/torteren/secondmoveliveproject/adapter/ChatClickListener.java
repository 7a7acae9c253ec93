/*
 * Opens a chat with the person on a nearby-people row: on tap it calls ChatActivity.startChat from
 * the adapter's context, passing the row's texcode turned into a string and the user's nickname.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;

import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;

final class ChatClickListener
implements View.OnClickListener {
    final NearbyPeopleAdapter2 adapter;
    final NearbyPeopleBean.DataBean bean;

    ChatClickListener(NearbyPeopleAdapter2 adapter, NearbyPeopleBean.DataBean dataBean) {
        this.adapter = adapter;
        this.bean = dataBean;
    }

    @Override
    public final void onClick(View view) {
        ChatActivity.startChat(this.adapter.mContext, "" + this.bean.getTexcode(), this.bean.getUsernick());
    }
}
