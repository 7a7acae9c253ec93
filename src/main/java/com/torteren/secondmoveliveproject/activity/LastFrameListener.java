/*
 * Listens for an AnimatedFrameDrawable to report that its animation finished, then selects that
 * drawable's last frame so the view keeps showing it; with 5 frames, index 4 is selected.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.gift.AnimatedFrameDrawable;

final class LastFrameListener implements AnimatedFrameDrawable.AnimationEndListener {
    final VoiceRoomMasterActivity activity;
    final AnimatedFrameDrawable drawable;

    LastFrameListener(VoiceRoomMasterActivity voiceRoomMasterActivity, AnimatedFrameDrawable animatedFrameDrawable) {
        this.activity = voiceRoomMasterActivity;
        this.drawable = animatedFrameDrawable;
    }

    @Override
    public final void onFinish() {
        this.drawable.selectDrawable(this.drawable.getNumberOfFrames() - 1);
    }
}
