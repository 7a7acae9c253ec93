/*
 * Handles the server's reply to a user-data request made before taking a seat. On code 0 it parses
 * the reply into the activity's targetUserData and calls startSeat with the captured seated,
 * position and autoJoin values, choosing the last argument from the room role and the parsed data.
 * On code 1002 it writes an empty, status-0 attribute set for the captured seat into the IM group
 * named by tengxunCode, keeping that seat's mute flag. Any other code only shows the server's msg,
 * and both the success and error paths hide loading first.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.bean.SeatAttribute;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.model.im.attr.AttributeMapper;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.seat.SeatItem;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomNewAudienceActivity$50 extends SimpleCallBack {
    final VoiceRoomNewAudienceActivity activity;
    /**
     * Captured when the request was made and passed unchanged to startSeat.
     */
    final boolean val$seated;
    /**
     * Index into the activity's seatList, used both for startSeat and for the code 1002 reset.
     */
    final int val$position;
    final boolean val$autoJoin;

    VoiceRoomNewAudienceActivity$50(VoiceRoomNewAudienceActivity activity, boolean z, int i, boolean z2) {
        this.activity = activity;
        this.val$seated = z;
        this.val$position = i;
        this.val$autoJoin = z2;
    }

    public final void onSuccess(Object obj) {
        String str = (String) obj;
        // Hidden before parsing, so the indicator is cleared even when JSON parsing throws.
        this.activity.hideLoading();

        try {
            JSONObject o = new JSONObject(str);
            int code = o.getInt("code");
            if (code == 0) {
                Gson gson = new Gson();
                // Stored on the activity, so later callbacks such as the follow toggle read this
                // same object.
                this.activity.targetUserData = gson.fromJson(str, RoomUserDataBean.class);
                // The fourth argument is true only when roomData is loaded, roomrole is 2 and
                // yinpinzb is anything but 1; e.g. roomrole 2 with yinpinzb 0 gives true, and
                // roomrole 1 gives false whatever yinpinzb is.
                if (activity.roomData != null && activity.roomData.getData()
                        .getRoomrole() == 2 && activity.targetUserData.getData().getYinpinzb() != 1) {
                    this.activity.startSeat(val$seated, val$position, val$autoJoin, true);
                } else {
                    this.activity.startSeat(val$seated, val$position, val$autoJoin, false);
                }
            } else {
                String msg = o.getString("msg");
                if (code == 1002) {
                    // 清空该麦位的群属性
                    SeatItem seat = this.activity.seatList.get(val$position);
                    // Status 0 with an empty user marks the seat as free, and mute is copied from
                    // the local SeatItem so the reset keeps it unchanged.
                    SeatAttribute attribute = new SeatAttribute();
                    attribute.status = 0;
                    attribute.mute = seat.isMute;
                    attribute.user = "";
                    HashMap<String, String> attributes = AttributeMapper.buildSeatAttributes(val$position, attribute);
                    // A success is silent; only a failure is shown, as a toast carrying the IM
                    // error description.
                    V2TIMManager.getGroupManager().setGroupAttributes(this.activity.tengxunCode, attributes, new V2TIMCallback() {
                        public final void onSuccess() {
                        }

                        public final void onError(int errorCode, String errorDesc) {
                            com.blankj.utilcode.util.ToastUtils.showShort("下麦失败:" + errorDesc);
                        }
                    });
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(msg);
                }
            }
        } catch (JSONException e) {
            // A malformed reply or a missing code or msg key ends here with only a stack trace,
            // and startSeat is not called.
            e.printStackTrace();
        }


    }

    public final void onError(ApiException apiException) {
        // A network or API failure only hides loading, and no seat action follows.
        this.activity.hideLoading();
        (new StringBuilder()).append(apiException.getMessage()).append("==");
    }
}
