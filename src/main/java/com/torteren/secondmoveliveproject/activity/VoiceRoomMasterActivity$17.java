/*
 * Callback for a VoiceRoomManager request. Code 0 is treated as success and returns with no
 * visible effect. Any other code shows a long failure toast and builds a string from the code and
 * message.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomMasterActivity$17 implements VoiceRoomManager.SendCallback {
    final VoiceRoomMasterActivity this$0;

    VoiceRoomMasterActivity$17(VoiceRoomMasterActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onCallback(int code, String msg) {
        // Only code 0 counts as success.
        if (code == 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(code);
            sb.append("==上麦成功=");
            sb.append(msg);
            return;
        }
        com.blankj.utilcode.util.ToastUtils.showLong("抱人上麦失败！");
        StringBuilder sb2 = new StringBuilder();
        sb2.append(code);
        sb2.append("===");
        sb2.append(msg);
    }
}
