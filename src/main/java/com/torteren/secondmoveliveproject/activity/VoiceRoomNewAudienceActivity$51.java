/*
 * Handles the audience's room-info reply. On code 0 it stores the parsed VoiceRoomDataBean in
 * roomData, loads the background and header images, fills the name, ID and online-count views, and
 * then decides whether entry continues. A user with islahei 1 is sent to MainActivity and this
 * activity finishes. With passstate 1 the password popup is shown, and its confirm handler calls
 * init; otherwise init runs directly unless the activity is finishing. Any non-zero code shows the
 * server msg, code 1002 also finishes the activity, and a network error finishes it as well.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 观众获取房间信息
 */
final class VoiceRoomNewAudienceActivity$51 extends SimpleCallBack {
    final VoiceRoomNewAudienceActivity activity;

    VoiceRoomNewAudienceActivity$51(VoiceRoomNewAudienceActivity activity) {
        this.activity = activity;
    }

    public final void onSuccess(Object obj) {
        String str = (String) obj;
        this.activity.hideLoading();

        try {
            JSONObject o = new JSONObject(str);
            int code = o.getInt("code");
            if (code == 0) {
                Gson gson = new Gson();
                // The password check and the seat and follow callbacks read this field, so it must
                // be set before they run.
                this.activity.roomData = gson.fromJson(str, VoiceRoomDataBean.class);
                // The "" + prefix turns a null image path into the text "null" instead of passing
                // null.
                GlideLoader.loadUncached(activity,
                        "" + activity.roomData.getData().getRoombeiimg(),
                        this.activity.iv_roonBeijing);
                GlideLoader.loadWithPlaceholder(activity,
                        "" + this.activity.roomData.getData().getPic(),
                        this.activity.room_heard_imageview);
                // 设置视图文本
                this.activity.tv_room_Name.setText("" +
                        this.activity.roomData.getData().getRoomname());
                this.activity.tv_RoomID.setText("ID：" +
                        this.activity.roomData.getData().getRoomcode());
                this.activity.tv_RoomPeopleNum.setText("" +
                        this.activity.roomData.getData().getOnlinenum());
                int islahei = this.activity.roomData.getData().getIslahei();
                // Checked before the password step, so a blacklisted user never sees the popup and
                // init is never called.
                if (islahei == 1) {
                    com.blankj.utilcode.util.ToastUtils.showShort("你已被房主加入黑名单！");
                    this.activity.startActivity(new
                            Intent(activity, MainActivity.class));
                    this.activity.finish();
                    return;
                }
                //判断是不是   需要密码
                int flag = this.activity.roomData.getData().getPassstate();
                if (flag == 1) {
                    //弹窗密码   填了密码才能    走 activity.init();
                    this.activity.showVerficationPopup();
                } else if (!this.activity.isFinishing()) {
                    // The isFinishing check keeps init from running after the activity has already
                    // started finishing.
                    this.activity.init();
                }
                // Returning here skips the msg toast below, which is meant only for non-zero
                // codes.
                return;
            } else if (code == 1002) {
                // There is no return here, so the activity finishes and the server msg is still
                // shown.
                this.activity.finish();
            }

            com.blankj.utilcode.util.ToastUtils.showShort(o.getString("msg"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
        (new StringBuilder()).append(apiException.getMessage()).append("==");
        com.blankj.utilcode.util.ToastUtils.showShort("加入房间失败");
        this.activity.finish();
    }
}
