/*
 * Callback for the IM user-profile query issued by VoiceRoomNewAudienceActivity$40. It copies each
 * returned profile's nickname, avatar URL and self-signature onto each seat whose userId matches
 * that profile's user id, then refreshes seatAdapter. Each profile is first copied into a
 * MemberInfo, which is then compared with each seat in turn.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.MemberInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.entity.SeatEntity;
import com.tencent.imsdk.v2.V2TIMValueCallback;

final class VoiceRoomNewAudienceActivity$40$1 implements V2TIMValueCallback {
    final VoiceRoomNewAudienceActivity$40 outer;

    VoiceRoomNewAudienceActivity$40$1(VoiceRoomNewAudienceActivity$40 outer) {
        this.outer = outer;
    }

    public final void onSuccess(Object object) {
        java.util.List list = (java.util.List) object;
        // A null or empty list leaves the seats and the adapter untouched.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int i2 = 0; i2 < outer.activity.seatList.size(); i2++) {
                    SeatEntity seat = outer.activity.seatList.get(i2);
                    MemberInfo memberInfo = new MemberInfo();
                    memberInfo.userName = ((com.tencent.imsdk.v2.V2TIMUserFullInfo) list.get(i)).getNickName();
                    memberInfo.userId = ((com.tencent.imsdk.v2.V2TIMUserFullInfo) list.get(i)).getUserID();
                    memberInfo.avatarURL = ((com.tencent.imsdk.v2.V2TIMUserFullInfo) list.get(i)).getFaceUrl();
                    memberInfo.userDefined = ((com.tencent.imsdk.v2.V2TIMUserFullInfo) list.get(i)).getSelfSignature();
                    // Matching uses exact string equality between the IM user id and seat.userId;
                    // a seat with a null userId simply gives no match.
                    if (memberInfo.userId.equals(seat.userId)) {
                        seat.userName = memberInfo.userName;
                        seat.userAvatar = memberInfo.avatarURL;
                        seat.userDefined = memberInfo.userDefined;
                    }
                    // The adapter is notified inside the inner loop, once per profile-seat pair;
                    // for example, 3 profiles and 8 seats make 24 calls.
                    outer.activity.seatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * On failure, only the code and message are logged, and seats keep their previous names and
     * avatars.
     */
    public final void onError(int i, String str) {
        android.util.Log.e("===获取最新麦位信息==", "onError：===" + i + "====" + str);
    }
}
