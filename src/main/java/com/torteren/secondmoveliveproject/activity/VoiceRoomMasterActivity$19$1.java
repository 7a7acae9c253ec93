/*
 * Click handler for a row's tv_jujueShang button. It removes the entry at val$position from
 * wheatApplyList, then refreshes the tv_textPMNum badge: VISIBLE with the new count while entries
 * remain, GONE at zero. Finally it redraws the adapter.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

final class VoiceRoomMasterActivity$19$1 implements View.OnClickListener {
    final VoiceRoomMasterActivity$19 this$1;
    final int val$position;

    VoiceRoomMasterActivity$19$1(VoiceRoomMasterActivity$19 this$1, int i) {
        this.this$1 = this$1;
        this.val$position = i;
    }

    @Override
    public final void onClick(View v) {
        // Removal shifts later entries down, so handlers bound to later rows point one past their
        // entry until notifyDataSetChanged rebinds them.
        this.this$1.this$0.wheatApplyList.remove(this.val$position);
        if (this.this$1.this$0.wheatApplyList.size() > 0) {
            this.this$1.this$0.tv_textPMNum.setVisibility(0);
            VoiceRoomMasterActivity voiceRoomMasterActivity = this.this$1.this$0;
            voiceRoomMasterActivity.tv_textPMNum.setText(this.this$1.this$0.wheatApplyList.size() + "");
        } else {
            this.this$1.this$0.tv_textPMNum.setVisibility(8);
        }
        this.this$1.notifyDataSetChanged();
    }
}
