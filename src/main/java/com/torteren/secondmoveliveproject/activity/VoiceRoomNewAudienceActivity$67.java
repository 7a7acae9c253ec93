/*
 * Keeps an animated frame drawable on its last frame once it finishes: when the drawable reports
 * that its animation has ended, the listener selects the final frame so that frame stays on
 * screen.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.anim.AnimatedFrameDrawable;

final class VoiceRoomNewAudienceActivity$67 implements AnimatedFrameDrawable.AnimationEndListener {
    final/* synthetic */ VoiceRoomNewAudienceActivity this$0;
    final/* synthetic */ AnimatedFrameDrawable         val$drawable;

    VoiceRoomNewAudienceActivity$67(final VoiceRoomNewAudienceActivity this$0, final AnimatedFrameDrawable val$drawable) {
        this.this$0 = this$0;
        this.val$drawable = val$drawable;
    }

    @Override
    public final void onAnimationEnd() {
        // 停在最后一帧
        final AnimatedFrameDrawable val$drawable = this.val$drawable;
        // Frame indexes start at zero, so the last one is the frame count minus one; a drawable
        // with 12 frames selects index 11.
        val$drawable.selectDrawable(val$drawable.getNumberOfFrames() - 1);
    }
}
