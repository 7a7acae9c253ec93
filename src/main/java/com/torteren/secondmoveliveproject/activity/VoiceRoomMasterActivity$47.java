/*
 * Handles a room user lookup. On code 0 the body becomes roomUserData, and access$19400 receives
 * the captured enabled flag, seat position and muted flag. Any other code toasts the server's msg.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class VoiceRoomMasterActivity$47 extends SimpleCallBack {
    final VoiceRoomMasterActivity activity;

    final boolean enabled;

    final boolean muted;

    final int position;

    /**
     * The arguments map as z to enabled, i to position and z2 to muted; the call below passes them
     * in the order enabled, position, muted.
     */
    VoiceRoomMasterActivity$47(VoiceRoomMasterActivity this$0, boolean z, int i, boolean z2) {
        this.activity = this$0;
        this.enabled = z;
        this.position = i;
        this.muted = z2;
    }

    @Override
    public final void onSuccess(Object t) {
        String response = (String) t;
        this.activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 0) {
                // The roomUserData stored here is what the $31 click reads its id from.
                this.activity.roomUserData = new Gson().fromJson(response, RoomUserDataBean.class);
                VoiceRoomMasterActivity.access$19400(this.activity, this.enabled, this.position, this.muted);
                return;
            }
            com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException e) {
        // A failure only hides loading; the user sees no message.
        this.activity.hideLoading();
        new StringBuilder().append(e.getMessage()).append("==");
    }
}
