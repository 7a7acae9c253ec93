/*
 * Reports the host's attempt to take a seat. On code 0 the mic button is selected and enabled.
 * Otherwise the code and text are logged, a long failure toast is shown, and the button is left as
 * it was.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomMasterActivity$45 implements VoiceRoomManager.SendCallback {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$45(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onResult(int code, String desc) {
        if (code == 0) {
            this.activity.btn_mic.setSelected(true);
            this.activity.btn_mic.setEnabled(true);
            return;
        }
        Log.e("===主播占座失败==", code + "===" + desc);
        com.blankj.utilcode.util.ToastUtils.showLong("主播占座失败");
    }
}
