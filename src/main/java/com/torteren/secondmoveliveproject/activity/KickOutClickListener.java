/*
 * Removes the selected user from the live room by broadcasting a type-7 room message through
 * roomManager. A user whose getKickOut is 0 is refused with a toast, and nothing is sent. The
 * message body is the target's getTengxuncode, and the remaining fields come from userDataBean's
 * pic, userId and nick and from loginCode. The popup is dismissed and a confirmation shown only
 * after the send succeeds.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

final class KickOutClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        KickOutClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // A kick-out value of 0 blocks the action, and any other value goes ahead.
            if (activity.userData.getData().getKickOut() == 0) {
                ToastUtils.showToast("当前用户是大帝等级,不能踢出房间");
            } else {
                RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                bean.setMessage(activity.userData.getData().getTengxuncode() + "");
                bean.setPic(activity.userDataBean.pic + "");
                bean.setUserid(activity.userDataBean.userId + "");
                bean.setMessageType(7);
                bean.setName(activity.userDataBean.nick + "");
                bean.setTXuserId(activity.loginCode + "");
                // maiId is set explicitly to an empty string rather than left unset.
                bean.setMaiId("");

                String json = new Gson().toJson(bean);
                activity.roomManager.sendMessage(json, new GroupMessenger.RoomCallback() {
                    @Override
                    public final void onResult(int code, String msg) {
                        if (code == 0) {
                            // On failure the popup stays open, so the action can be tried again.
                            activity.userSettingPopup.dismiss();
                            com.blankj.utilcode.util.ToastUtils.showShort(activity.userData.getData().getNick() + "已踢出房间！");
                        } else {
                            Log.e("==发送消息失败==", code + "====" + msg);
                            com.blankj.utilcode.util.ToastUtils.showShort("踢出人员失败!");
                        }
                    }
                });
            }
        }
    }
