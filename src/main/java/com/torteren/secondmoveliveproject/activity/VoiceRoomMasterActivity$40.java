/*
 * Handles the room's custom attribute map from the chat SDK. It parses room info into roomListener
 * and seats into roomMembers, then requests profiles for every non-null seated user id.
 * VoiceRoomMasterActivity$40$1 applies the profiles that come back to seatList.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.room.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class VoiceRoomMasterActivity$40 implements V2TIMValueCallback {
    final VoiceRoomMasterActivity activity;

    VoiceRoomMasterActivity$40(VoiceRoomMasterActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public final void onSuccess(Object data) {
        Map<String, String> customInfo = (Map) data;
        this.activity.roomListener = AttributeMapper.parseRoomInfo(customInfo);
        VoiceRoomMasterActivity roomActivity;
        // If the map does not parse into room info, nothing else runs and seatListReady keeps its
        // earlier value.
        if (this.activity.roomListener != null) {
            roomActivity = this.activity;
            // The parsed room's seatSize is passed along as the seat count.
            roomActivity.roomMembers = AttributeMapper.parseSeatList(customInfo, this.activity.roomListener.seatSize);
            // The room id is overwritten with the activity's tengxunCode rather than kept from the
            // map.
            this.activity.roomListener.roomId = this.activity.tengxunCode;
            VoiceRoomMasterActivity.access$16300(this.activity);
            List<RoomInfo.SeatInfo> seats = new ArrayList();
            Iterator it = this.activity.roomMembers.iterator();
            while (it.hasNext()) {
                SeatAttribute seatAttr = (SeatAttribute) it.next();
                RoomInfo.SeatInfo seatInfo = new RoomInfo.SeatInfo();
                seatInfo.userId = seatAttr.user;
                seatInfo.mute = seatAttr.mute;
                seatInfo.status = seatAttr.status;
                seats.add(seatInfo);
            }
            List<String> list = new ArrayList();
            // Seats with a null userId are skipped: seats holding users "a", null and "b" give the
            // request list ["a", "b"].
            for (int i = 0; i < seats.size(); i++) {
                RoomInfo.SeatInfo seatInfo2 = (RoomInfo.SeatInfo) seats.get(i);
                if (seatInfo2.userId != null) {
                    list.add(seatInfo2.userId);
                }
            }
            V2TIMManager.getInstance().getUsersInfo(list, new VoiceRoomMasterActivity$40$1(this));
            // This flag is set right after the request is sent, so it is already true before the
            // profile reply has updated seatList.
            this.activity.seatListReady = true;
        }
    }

    @Override
    public final void onError(int code, String desc) {
        Log.e("===麦位列表==", "onError：" + code + "==" + desc);
    }
}
