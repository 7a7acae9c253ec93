/*
 * Opens PersonalDetailsActivity for a tapped nearby-people row. It passes isSelfOrOther "self"
 * when the row's userid equals the adapter's selfUserId, and otherwise passes "other" with that
 * userid.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.content.Intent;
import android.view.View;

import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;

final class ProfileClickListener
implements View.OnClickListener {
    final NearbyPeopleAdapter2 adapter;
    final NearbyPeopleBean.DataBean bean;

    ProfileClickListener(NearbyPeopleAdapter2 adapter, NearbyPeopleBean.DataBean dataBean) {
        this.adapter = adapter;
        this.bean = dataBean;
    }

    @Override
    public final void onClick(View view) {
        if (this.bean.getUserid() == this.adapter.selfUserId) {
            this.adapter.mContext.startActivity(new Intent(this.adapter.mContext, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
            return;
        }
        // The userid is sent as a String extra, so the receiving screen has to read it as a
        // string.
        this.adapter.mContext.startActivity(new Intent(this.adapter.mContext, PersonalDetailsActivity.class).putExtra("userid", "" + this.bean.getUserid()).putExtra("isSelfOrOther", "other"));
    }
}
