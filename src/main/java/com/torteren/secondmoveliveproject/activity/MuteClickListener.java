/*
 * Toggles a user's mute state in the room. It first broadcasts a type-15 room message whose body
 * is the target's id and whose maiId carries the requested state. Only if that send succeeds does
 * it apply the change locally through muteUser and close the popup.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

final class MuteClickListener implements View.OnClickListener {
        final VideoLiveRoomMasterActivity activity;

        MuteClickListener(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onClick(View v) {
            // The message body holds the target's id, while the other fields come from
            // userDataBean and loginCode.
            RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
            bean.setMessage(activity.userData.getData().getId() + "");
            bean.setPic(activity.userDataBean.pic + "");
            bean.setUserid(activity.userDataBean.userId + "");
            bean.setMessageType(15);
            bean.setName(activity.userDataBean.nick + "");
            bean.setTXuserId(activity.loginCode + "");

            // 切换禁言状态
            if (activity.userData.getData().getIsjinyan() == 1) {
                // Getisjinyan 1 requests "2" and 2 requests "1"; for any other value maiId stays
                // unset, and the message is still sent.
                bean.setMaiId("2");
            } else if (activity.userData.getData().getIsjinyan() == 2) {
                bean.setMaiId("1");
            }

            String json = new Gson().toJson(bean);
            activity.roomManager.sendMessage(json, new GroupMessenger.RoomCallback() {
                @Override
                public final void onResult(int code, String msg) {
                    if (code == 0) {
                        // Mirrors the maiId mapping above: state 1 calls muteUser(2), and state 2
                        // calls muteUser(1).
                        if (activity.userData.getData().getIsjinyan() == 1) {
                            activity.muteUser(2);
                        } else if (activity.userData.getData().getIsjinyan() == 2) {
                            activity.muteUser(1);
                        }
                        activity.userSettingPopup.dismiss();
                    } else {
                        Log.e("==发送消息失败==", code + "====" + msg);
                        com.blankj.utilcode.util.ToastUtils.showShort("禁言失败!");
                    }
                }
            });
        }
    }
