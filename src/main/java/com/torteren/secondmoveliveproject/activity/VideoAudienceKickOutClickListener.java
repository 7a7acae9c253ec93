/*
 * Sends a kick command to the room as a JSON text message built from a RoomMessageDataBean, after
 * refusing any target whose KickOut value is 0. The sender fields come from the activity's
 * userDataBean and loginCode. roomManager delivers the text through GroupMessenger and reports
 * back through RoomCallback, which updates the popup and shows a toast according to the error
 * code.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.messaging.GroupMessenger;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

/**
 * 校验用户是否是大帝级别，如果是则不允许被踢出房间
 */
        final class VideoAudienceKickOutClickListener implements View.OnClickListener {
            final VideoLiveRoomAudienceActivity activity;

            VideoAudienceKickOutClickListener(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onClick(final View v) {

                // KickOut 0 marks a user who cannot be kicked; the handler returns before any
                // message is built.
                if (activity.targetUserData.getData().getKickOut() == 0) {
                    ToastUtils.showToast("当前用户是大帝等级,不能踢出房间");
                    return;
                }
                //="踢你出房间(发送)"
                RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                // Type 7 is a kick, and the message body holds the target's Tengxuncode rather
                // than the target's id.
                bean.setMessage("" + activity.targetUserData.getData().getTengxuncode());//被踢人的ID（老后台ID）
                // Pic, user id, name and TX user id describe the sender, not the target, and MaiId
                // is sent as an empty string.
                bean.setPic("" + activity.userDataBean.pic);
                bean.setUserid("" + activity.userDataBean.userId);
                bean.setMessageType(7);
                bean.setName("" + activity.userDataBean.nick);
                bean.setTXuserId("" + activity.loginCode);
                bean.setMaiId("");
                // The whole bean is serialised, and by Gson's defaults any field left null is
                // omitted from the JSON.
                String message = new Gson().toJson(bean);
                activity.roomManager.sendRoomTextMsg(message, new GroupMessenger.RoomCallback() {
                    @Override
                    public void onResult(int error, String errorMsg) {
                        // An error of 0 counts as success. Any other value is logged together with
                        // its message.
                        if (error == 0) {
                            // The popup closes only on a successful send; on failure it stays open
                            // and a failure toast appears.
                            activity.userSettingPopup.dismiss();
                            // This toast uses the blankj ToastUtils, not the project's own
                            // ToastUtils used for the refusal above.
                            com.blankj.utilcode.util.ToastUtils.showShort(activity.targetUserData.getData().getNick() + "已踢出房间！");
                            //成功
                        } else {
                            Log.e("==发送消息失败==", error + "====" + errorMsg);
                            com.blankj.utilcode.util.ToastUtils.showShort("踢出人员失败!");
                        }
                    }
                });

            }
        }
