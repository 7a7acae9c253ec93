/*
 * Result callback for accepting a mic application; it shows a short toast only when the code is
 * non-zero, so success is silent.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomNewAudienceActivity$48$1 implements VoiceRoomManager.SendCallback {
    final VoiceRoomNewAudienceActivity$48 outer;
    VoiceRoomNewAudienceActivity$48$1(VoiceRoomNewAudienceActivity$48 outer) {
        this.outer = outer;
    }

    public final void onResult(int code, java.lang.String msg) {
        if (code != 0) {
            com.blankj.utilcode.util.ToastUtils.showShort("接受请求失败");
        }
    }
}
