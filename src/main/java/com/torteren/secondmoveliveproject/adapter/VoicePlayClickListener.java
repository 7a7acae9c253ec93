/*
 * Forwards a tap on a row's voice-signature area to the adapter's ItemActionListener. It passes
 * the row position, that row's voice icon view and the bean's voice signature, and leaves playback
 * to the host.
 */
package com.torteren.secondmoveliveproject.adapter;

import android.view.View;
import android.widget.ImageView;

import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;

final class VoicePlayClickListener
implements View.OnClickListener {
    final NearbyPeopleAdapter2 adapter;
    final int position;
    final ImageView voiceImg;
    final NearbyPeopleBean.DataBean bean;

    VoicePlayClickListener(NearbyPeopleAdapter2 adapter, int n, ImageView imageView, NearbyPeopleBean.DataBean dataBean) {
        this.adapter = adapter;
        this.position = n;
        this.voiceImg = imageView;
        this.bean = dataBean;
    }

    @Override
    public final void onClick(View view) {
        // This fires even when the signature is null or empty, because bindItem sets the listener
        // whatever the layout's visibility.
        this.adapter.mItemActionListener.onVoicePlay(this.position, this.voiceImg, this.bean.getVoiceSignature());
    }
}
