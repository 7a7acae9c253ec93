/*
 * Result callback for roomManager.pickSeat issued from an application row. On code 0 it refreshes
 * the adapter, otherwise it shows a long failure toast. In both cases it then sets the
 * tv_textPMNum badge from wheatApplyList's size (VISIBLE with the count, or GONE when empty) and
 * dismisses wheatApplyPopup.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class VoiceRoomMasterActivity$19$2$1 implements VoiceRoomManager.SendCallback {
    final VoiceRoomMasterActivity$19$2 this$2;

    VoiceRoomMasterActivity$19$2$1(VoiceRoomMasterActivity$19$2 this$2) {
        this.this$2 = this$2;
    }

    @Override
    public final void onCallback(int code, String msg) {
        if (code == 0) {
            this.this$2.this$1.notifyDataSetChanged();
            StringBuilder sb = new StringBuilder();
            sb.append(code);
            sb.append("==上麦成功=");
            sb.append(msg);
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("抱人上麦失败！");
        }
        // Runs whatever the result, so the popup also closes after a failed pick.
        if (this.this$2.this$1.this$0.wheatApplyList.size() > 0) {
            this.this$2.this$1.this$0.tv_textPMNum.setVisibility(0);
            VoiceRoomMasterActivity voiceRoomMasterActivity = this.this$2.this$1.this$0;
            voiceRoomMasterActivity.tv_textPMNum.setText(this.this$2.this$1.this$0.wheatApplyList.size() + "");
        } else {
            this.this$2.this$1.this$0.tv_textPMNum.setVisibility(8);
        }
        this.this$2.this$1.this$0.wheatApplyPopup.dismiss();
    }
}
