/*
 * Fills in seat display data once the chat SDK returns user profiles for the seated user ids. Each
 * profile is compared against every entry in seatList. A seat whose userId matches takes the
 * profile's nickname, avatar URL and signature, and the adapter is refreshed. Errors are only
 * logged.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.MemberInfo;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

final class VoiceRoomMasterActivity$40$1 implements V2TIMValueCallback {
    final VoiceRoomMasterActivity$40 outer;

    VoiceRoomMasterActivity$40$1(VoiceRoomMasterActivity$40 this$1) {
        this.outer = this$1;
    }

    @Override
    public final void onSuccess(Object data) {
        List<V2TIMUserFullInfo> v2TIMUserFullInfoList = (List) data;
        // A null or empty result leaves every seat as it was.
        if (v2TIMUserFullInfoList != null && v2TIMUserFullInfoList.size() != 0) {
            // The work is profiles times seats: 2 profiles and 8 seats run the inner body 16
            // times. Seats that match no profile keep their old name and avatar.
            for (int j = 0; j < v2TIMUserFullInfoList.size(); j++) {
                for (int i = 0; i < this.outer.activity.seatList.size(); i++) {
                    SeatItem seatItem = this.outer.activity.seatList.get(i);
                    MemberInfo memberInfo = new MemberInfo();
                    memberInfo.userName = ((V2TIMUserFullInfo) v2TIMUserFullInfoList.get(j)).getNickName();
                    memberInfo.userId = ((V2TIMUserFullInfo) v2TIMUserFullInfoList.get(j)).getUserID();
                    memberInfo.avatarURL = ((V2TIMUserFullInfo) v2TIMUserFullInfoList.get(j)).getFaceUrl();
                    memberInfo.userDefined = ((V2TIMUserFullInfo) v2TIMUserFullInfoList.get(j)).getSelfSignature();
                    if (memberInfo.userId.equals(seatItem.userId)) {
                        seatItem.userName = memberInfo.userName;
                        seatItem.userAvatar = memberInfo.avatarURL;
                        seatItem.userDefined = memberInfo.userDefined;
                    }
                    // The refresh runs on every inner pass, whether or not the seat matched.
                    this.outer.activity.seatAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public final void onError(int code, String desc) {
        Log.e("===获取最新麦位信息==", "onError：===" + code + "====" + desc);
    }
}
