/*
 * Click handler that moves the current user onto the seat at val$seatIndex. It refuses occupied
 * seats, then branches on the activity's micStatus. When micStatus is 20, the user first leaves
 * their current seat through roomManager.leaveSeat, and the chosen seat is entered only inside
 * that callback. Otherwise the seat is entered directly. If the leave fails, or a direct enter
 * fails, it writes an empty status-0 seat attribute for that index to the IM group identified by
 * tengxunCode, and retries enterSeat once that write succeeds. The seat-management popup is
 * dismissed without waiting for any callback.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.data.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.im.protocol.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.adapter.SeatItem;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

final class VoiceRoomMasterActivity$13 implements View.OnClickListener {
    final VoiceRoomMasterActivity this$0;
    final int val$seatIndex;

    VoiceRoomMasterActivity$13(VoiceRoomMasterActivity this$0, int i) {
        this.this$0 = this$0;
        this.val$seatIndex = i;
    }

    @Override
    public final void onClick(View v) {
        // seatList is indexed by seat number. An occupied seat returns here with a toast, before
        // the dismiss at the end, so the popup stays open.
        if (this.this$0.seatList.get(this.val$seatIndex).isUsed) {
            com.blankj.utilcode.util.ToastUtils.showShort("该麦位已被占用！");
            return;
        }
        // With micStatus 20 the current seat is released first. Entering the new seat is sequenced
        // inside the leave callback, so the two requests never overlap.
        if (this.this$0.micStatus == 20) {
            this.this$0.roomManager.leaveSeat(new VoiceRoomManager.SendCallback() {
                @Override
                public final void onCallback(int code, String msg) {
                    if (code == 0) {
                        // The leave succeeded, so the target seat is requested. A nonzero result
                        // here only builds a string from the code and message.
                        VoiceRoomMasterActivity$13.this.this$0.roomManager.enterSeat(VoiceRoomMasterActivity$13.this.val$seatIndex, new VoiceRoomManager.SendCallback() {
                            @Override
                            public final void onCallback(int code2, String msg2) {
                                if (code2 != 0) {
                                    StringBuilder sb = new StringBuilder("====code===");
                                    sb.append(code2);
                                    sb.append("==msg===");
                                    sb.append(msg2);
                                }
                            }
                        });
                        return;
                    }
                    VoiceRoomMasterActivity$13.this.this$0.seatList.get(VoiceRoomMasterActivity$13.this.val$seatIndex);
                    // The leave failed. A cleared seat record (status 0, unmuted, empty user) is
                    // built for the target index before the enter is retried.
                    SeatAttribute seatAttribute = new SeatAttribute();
                    seatAttribute.status = 0;
                    seatAttribute.mute = false;
                    seatAttribute.user = "";
                    // AttributeMapper turns the seat index and record into the string map passed
                    // to setGroupAttributes.
                    HashMap<String, String> attributes = AttributeMapper.buildSeatAttributes(VoiceRoomMasterActivity$13.this.val$seatIndex, seatAttribute);
                    // tengxunCode is the group ID here. enterSeat is retried only from onSuccess,
                    // so a failed attribute write ends the attempt.
                    V2TIMManager.getGroupManager().setGroupAttributes(VoiceRoomMasterActivity$13.this.this$0.tengxunCode, attributes, new V2TIMCallback() {
                        @Override
                        public final void onError(int code2, String msg2) {
                            StringBuilder sb = new StringBuilder("====onError===");
                            sb.append(code2);
                            sb.append("==msg===");
                            sb.append(msg2);
                        }

                        @Override
                        public final void onSuccess() {
                            VoiceRoomMasterActivity$13.this.this$0.roomManager.enterSeat(VoiceRoomMasterActivity$13.this.val$seatIndex, new VoiceRoomManager.SendCallback() {
                                @Override
                                public final void onCallback(int code2, String msg2) {
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // For any micStatus other than 20, the seat is tried once. On failure it falls back to
            // the same clear-and-retry sequence.
            this.this$0.roomManager.enterSeat(this.val$seatIndex, new VoiceRoomManager.SendCallback() {
                @Override
                public final void onCallback(int code, String msg) {
                    if (code != 0) {
                        StringBuilder sb = new StringBuilder("====code===");
                        sb.append(code);
                        sb.append("==msg===");
                        sb.append(msg);
                        SeatItem seatItem = VoiceRoomMasterActivity$13.this.this$0.seatList.get(VoiceRoomMasterActivity$13.this.val$seatIndex);
                        SeatAttribute seatAttribute = new SeatAttribute();
                        seatAttribute.status = 0;
                        // Unlike the leave-failure path, this reset keeps the seat's current mute
                        // flag taken from seatItem.
                        seatAttribute.mute = seatItem.isMute;
                        seatAttribute.user = "";
                        HashMap<String, String> attributes = AttributeMapper.buildSeatAttributes(VoiceRoomMasterActivity$13.this.val$seatIndex, seatAttribute);
                        V2TIMManager.getGroupManager().setGroupAttributes(VoiceRoomMasterActivity$13.this.this$0.tengxunCode, attributes, new V2TIMCallback() {
                            @Override
                            public final void onError(int code2, String msg2) {
                                StringBuilder sb2 = new StringBuilder("====onError===");
                                sb2.append(code2);
                                sb2.append("==msg===");
                                sb2.append(msg2);
                            }

                            @Override
                            public final void onSuccess() {
                                // The retry's result is not inspected by this callback.
                                VoiceRoomMasterActivity$13.this.this$0.roomManager.enterSeat(VoiceRoomMasterActivity$13.this.val$seatIndex, new VoiceRoomManager.SendCallback() {
                                    @Override
                                    public final void onCallback(int code2, String msg2) {
                                    }
                                });
                            }
                        });
                    }
                }
            });
        }
        // Runs as soon as the asynchronous calls are issued, so the popup closes whatever their
        // outcome.
        this.this$0.wheatManagePopup.dismiss();
    }
}
