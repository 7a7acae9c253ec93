/*
 * Handles the video button on a nearby-people row. It blocks the call with a toast when the
 * logged-in user's stored sex matches the row's, and otherwise hands the row's position and bean
 * to the adapter's ItemActionListener.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.text.TextUtils;
import android.view.View;

import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

final class VideoCallClickListener
implements View.OnClickListener {
    final NearbyPeopleAdapter2 adapter;
    final NearbyPeopleBean.DataBean bean;
    final int position;

    VideoCallClickListener(NearbyPeopleAdapter2 adapter, NearbyPeopleBean.DataBean dataBean, int n) {
        this.adapter = adapter;
        this.bean = dataBean;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        // Users of the same sex may not start a call
        if (TextUtils.equals(this.adapter.userDataBean.sex, "" + this.bean.getUsersex())) {
            ToastUtils.showToastAsync("\u540c\u6027\u4e4b\u95f4,\u7981\u6b62\u4ea4\u6d41");
            return;
        }
        // Requires mItemActionListener to have been set on the adapter.
        this.adapter.mItemActionListener.onVideoCall(this.position, this.bean);
    }
}
