/*
 * Callback for a group-attribute fetch that rebuilds the activity's room state. It parses the
 * returned map into roomConfig and, if that is non-null, into seatInfos, reading
 * roomConfig.seatSize entries. It then gathers the seat user ids and asks the IM SDK for their
 * profiles, which VoiceRoomNewAudienceActivity$40$1 applies to the seat list. Finally, it calls
 * access$17900 on the activity.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.RoomDefinitions;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.impl.protocol.SeatProtocol;
import com.tencent.imsdk.v2.V2TIMValueCallback;

final class VoiceRoomNewAudienceActivity$40 implements V2TIMValueCallback {
    final VoiceRoomNewAudienceActivity activity;

    VoiceRoomNewAudienceActivity$40(VoiceRoomNewAudienceActivity voiceroomnewaudienceactivity) {
        this.activity = voiceroomnewaudienceactivity;
    }

    public final void onSuccess(Object object) {
        java.util.Map map = (java.util.Map) object;
        // roomConfig is assigned even when parsing yields null, in which case nothing further
        // happens.
        this.activity.roomConfig = SeatProtocol.parseRoomInfo(map);
        if (this.activity.roomConfig != null) {
            this.activity.seatInfos = SeatProtocol.parseSeatAttributes(map, this.activity.roomConfig.seatSize);
            // roomId is overwritten with the activity's tengxunCode rather than taken from the
            // map.
            this.activity.roomConfig.roomId = this.activity.tengxunCode;
            java.util.List list1 = new java.util.ArrayList();
            java.util.List<java.lang.String> list2 = new java.util.ArrayList();
            for (SeatAttribute attribute : this.activity.seatInfos) {
                RoomDefinitions.SeatInfo seatInfo = new RoomDefinitions.SeatInfo();
                seatInfo.userId = attribute.user;
                seatInfo.mute = attribute.mute;
                seatInfo.status = attribute.status;
                list1.add(seatInfo);
            }
            // Collect the user ids of all seats to refresh their profiles
            for (int i = 0; i < list1.size(); i++) {
                RoomDefinitions.SeatInfo seatInfo = (RoomDefinitions.SeatInfo) list1.get(i);
                // Only null user ids are skipped; an empty string would still be added to the
                // request list.
                if (seatInfo.userId != null) {
                    list2.add(seatInfo.userId);
                }
            }
            // The profile request is asynchronous, so access$17900 below runs before the seats get
            // their names and avatars.
            com.tencent.imsdk.v2.V2TIMManager.getInstance().getUsersInfo(list2, new VoiceRoomNewAudienceActivity$40$1(this));
            VoiceRoomNewAudienceActivity.access$17900(this.activity);
        }
    }

    /**
     * On failure, only a log line is written; roomConfig and seatInfos keep their previous values.
     */
    public final void onError(int i, String str) {
        android.util.Log.e("===麦位列表==", "onError：" + i + "==" + str);
    }
}
