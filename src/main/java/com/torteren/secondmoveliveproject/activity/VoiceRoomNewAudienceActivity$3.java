/*
 * Click handler for an empty seat that tries to put the current user on it through
 * roomManager.takeSeat. If that fails, it rewrites the seat's IM group attribute and retries once.
 * A seat already marked isUsed is refused with a toast. When roomMode is 20, it first calls
 * queryMyStatus and takes the seat directly only on code 0. In any other mode, it calls takeSeat
 * at once and falls back to the rewrite only when takeSeat reports a non-zero code.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatProtocol;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.entity.SeatEntity;

final class VoiceRoomNewAudienceActivity$3 implements View.OnClickListener {
    final VoiceRoomNewAudienceActivity activity;
    final int position;


    VoiceRoomNewAudienceActivity$3(VoiceRoomNewAudienceActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // For an occupied seat, the return also skips the dismiss at the end, so the empty-seat
        // popup stays open.
        if (this.activity.seatList.get(this.position).isUsed) {
            com.blankj.utilcode.util.ToastUtils.showShort("该麦位已经有人了！");
            return;
        } else if (this.activity.roomMode == 20) {
            this.activity.roomManager.queryMyStatus(new VoiceRoomManager.SendCallback() {
                @Override
                public final void onResult(int code, String msg) {
                    // Code 0 from queryMyStatus leads straight to takeSeat, and the return skips
                    // the attribute rewrite below.
                    if (code == 0) {
                        VoiceRoomNewAudienceActivity$3.this.activity.roomManager
                                .takeSeat(VoiceRoomNewAudienceActivity$3.this.position, new VoiceRoomManager.SendCallback() {
                                    @Override
                                    public void onResult(int code, java.lang.String msg) {
                                        if (code != 0) {
                                            new java.lang.StringBuilder("====code===").append(code).append("==msg===").append(msg);
                                        }
                                    }
                                });
                        return;
                    }
                    // Reset the seat's group attributes, then take the seat again
                    VoiceRoomNewAudienceActivity$3.this.activity.seatList.get(VoiceRoomNewAudienceActivity$3.this.position);
                    SeatAttribute attribute = new SeatAttribute();
                    // This branch writes status 0, mute false and an empty user, unlike the else
                    // branch, which keeps the seat's current isMute.
                    attribute.status = 0;
                    attribute.mute = false;
                    attribute.user = "";
                    java.util.HashMap<java.lang.String, java.lang.String> map = SeatProtocol
                            .buildSeatAttributes(VoiceRoomNewAudienceActivity$3.this.position, attribute);
                    // The retry takeSeat is started only from onSuccess, so it never runs if this
                    // attribute write fails.
                    com.tencent.imsdk.v2.V2TIMManager.getGroupManager()
                            .setGroupAttributes(VoiceRoomNewAudienceActivity$3.this.activity.tengxunCode,
                                    map, new com.tencent.imsdk.v2.V2TIMCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // This second takeSeat is the last attempt; its result
                                            // callback does nothing.
                                            VoiceRoomNewAudienceActivity$3.this.activity.roomManager
                                                    .takeSeat(VoiceRoomNewAudienceActivity$3.this.position,
                                                            new VoiceRoomManager.SendCallback() {
                                                                @Override
                                                                public void onResult(int code, java.lang.String msg) {
                                                                }
                                                            });
                                        }

                                        @Override
                                        public void onError(int code, java.lang.String msg) {
                                            new java.lang.StringBuilder("====onError===").append(code).append("==msg===")
                                                    .append(msg);
                                        }
                                    });
                }
            });
        } else {
            // Outside roomMode 20, the seat is requested directly, and the rewrite path runs only
            // when takeSeat answers with a non-zero code.
            this.activity.roomManager.takeSeat(this.position, new VoiceRoomManager.SendCallback() {
                @Override
                public final void onResult(int code, String msg) {
                    if (code != 0) {
                        new java.lang.StringBuilder("====code===").append(code).append("==msg===").append(msg);
                        // Reset the seat's group attributes, then take the seat again
                        SeatEntity seat = VoiceRoomNewAudienceActivity$3.this.activity.seatList.get(VoiceRoomNewAudienceActivity$3.this.position);
                        SeatAttribute attribute = new SeatAttribute();
                        attribute.status = 0;
                        // Carrying the seat's isMute into the rewritten attribute keeps the mute
                        // state unchanged while the occupant is cleared.
                        attribute.mute = seat.isMute;
                        attribute.user = "";
                        java.util.HashMap<java.lang.String, java.lang.String> map = SeatProtocol
                                .buildSeatAttributes(VoiceRoomNewAudienceActivity$3.this.position, attribute);
                        // As in the status-query branch, the retry waits for the attribute write
                        // to succeed before calling takeSeat again.
                        com.tencent.imsdk.v2.V2TIMManager.getGroupManager()
                                .setGroupAttributes(VoiceRoomNewAudienceActivity$3.this.activity.tengxunCode,
                                        map, new com.tencent.imsdk.v2.V2TIMCallback() {
                                            @Override
                                            public void onSuccess() {
                                                VoiceRoomNewAudienceActivity$3.this.activity.roomManager
                                                        .takeSeat(VoiceRoomNewAudienceActivity$3.this.position,
                                                                new VoiceRoomManager.SendCallback() {
                                                                    @Override
                                                                    public void onResult(int code, java.lang.String msg) {
                                                                    }
                                                                });
                                            }

                                            @Override
                                            public void onError(int code, java.lang.String msg) {
                                                new java.lang.StringBuilder("====onError===").append(code).append("==msg===")
                                                        .append(msg);
                                            }
                                        });
                    }
                }
            });
        }
        // Reached in both mode branches, but not for an occupied seat; it runs synchronously,
        // before any of the callbacks above fire.
        this.activity.emptySeatPopup.dismiss();
    }
}
