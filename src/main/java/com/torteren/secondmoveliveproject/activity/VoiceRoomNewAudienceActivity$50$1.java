/*
 * Callback for an IM group-attribute write made from VoiceRoomNewAudienceActivity$50. On success,
 * it calls the activity's access$18900 with the position captured by that outer listener; on
 * error, it calls nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.imsdk.v2.V2TIMCallback;

final class VoiceRoomNewAudienceActivity$50$1 implements V2TIMCallback {
    final VoiceRoomNewAudienceActivity$50 outer;
    VoiceRoomNewAudienceActivity$50$1(VoiceRoomNewAudienceActivity$50 outer) {
        this.outer = outer;
    }

    public final void onSuccess() {
        VoiceRoomNewAudienceActivity.access$18900(outer.activity, outer.val$position);
    }

    public final void onError(int i, String str) {
        new java.lang.StringBuilder("====onError===").append(i).append("==msg===").append(str);
    }
}
