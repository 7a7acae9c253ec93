/*
 * Result callback for rejecting a mic application; it shows a short toast for any code, success or
 * failure, without checking it.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomNewAudienceActivity$47$1 implements VoiceRoomManager.SendCallback {
    final VoiceRoomNewAudienceActivity$47 outer;
    VoiceRoomNewAudienceActivity$47$1(VoiceRoomNewAudienceActivity$47 outer) {
        this.outer = outer;
    }

    public final void onResult(int code, java.lang.String msg) {
        com.blankj.utilcode.util.ToastUtils.showShort("你拒绝上麦申请");
    }
}
