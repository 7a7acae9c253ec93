/*
 * Click handler that toggles a target user's isjinyan status by sending a type-15 room message and
 * then calling activity.jinyan. The message body is the target's id; it also carries the sender's
 * profile fields and, in maiId, the new state: "2" when isjinyan is currently 1 and "1" when it is
 * 2. Only after the messenger reports success is jinyan called with the matching number and the
 * user-setting popup closed. A failure is logged and shown as a toast.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.room.GroupMessenger;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;

/**
 * 发送禁言
 */

        final class VideoLiveRoomAudienceActivity$22 implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$22(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(View v) {
                RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                // The body field holds the target's id, which identifies the user this type-15
                // message concerns.
                bean.setMessage("" + activity.targetUserData.getData().getId());
                bean.setPic("" + activity.userDataBean.pic);
                bean.setUserid("" + activity.userDataBean.userId);
                bean.setMessageType(15);
                bean.setName("" + activity.userDataBean.nick);
                bean.setTXuserId("" + activity.loginCode);
                //判断用户是否被禁言了//1主播开启禁言2主播取消禁言
                if (activity.targetUserData.getData().getIsjinyan() == 1) {
                    bean.setMaiId("2");
                } else if (activity.targetUserData.getData().getIsjinyan() == 2) {
                    bean.setMaiId("1");
                }


                String message = new Gson().toJson(bean);
                activity.roomManager.sendMessage(message, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int error, String errorMsg) {
                        if (error == 0) {
                            //成功
                            if (activity.targetUserData.getData().getIsjinyan() == 1) {
                                activity.jinyan(2);
                            } else if (activity.targetUserData.getData().getIsjinyan() == 2) {
                                activity.jinyan(1);
                            }

                            // The popup closes after any successful send, even when neither branch
                            // above ran.
                            activity.userSettingPopup.dismiss();
                        } else {
                            Log.e("==发送消息失败==", error + "====" + errorMsg);
                            com.blankj.utilcode.util.ToastUtils.showShort("禁言失败!");
                        }
                    }
                });


            }
        }
