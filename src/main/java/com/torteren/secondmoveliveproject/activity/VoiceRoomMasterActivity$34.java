/*
 * Send callback that, on a zero result code, records the host as online in shared preferences. It
 * then runs access$16300, applies micStatus as the audio quality, and runs access$18400 and then
 * access$18500.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

final class VoiceRoomMasterActivity$34 implements VoiceRoomManager.SendCallback {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$34(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onResult(int code, String desc) {
        // Any non-zero code leaves the saved flag and the room state unchanged.
        if (code == 0) {
            SharedPreferencesUtils.saveBoolean(this.activity, "Save_Master_isOnline", true);
            VoiceRoomMasterActivity.access$16300(this.activity);
            this.activity.roomManager.setAudioQuality(this.activity.micStatus);
            VoiceRoomMasterActivity.access$18400(this.activity);
            VoiceRoomMasterActivity.access$18500(this.activity);
        }
    }
}
