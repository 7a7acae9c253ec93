/*
 * Result handler passed to the enterSeat and sendRoomCustomMsg calls made by SeatRequestCallBack;
 * it only logs a nonzero code together with its message.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceRoomManager;

final class SeatRequestSendCallback implements VoiceRoomManager.ActionCallback {
    final SeatRequestCallBack outer;

    SeatRequestSendCallback(SeatRequestCallBack seatRequestCallBack) {
        this.outer = seatRequestCallBack;
    }

    @Override
    public final void onActionResult(int i, String str) {
        if (i != 0) {
            Log.e("==发送消息失败==", i + "====" + str);
        }
    }
}
