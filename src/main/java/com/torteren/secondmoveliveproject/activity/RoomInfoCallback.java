/*
 * Handles the room-detail HTTP response that sets up the owner's live room. On code 0 it parses
 * the body into roomData, loads the background and header images, and fills the name, ID and
 * online-count views. It leaves the group recorded as getLastroomtxcode when that differs from
 * loginCode, puts the room notice at the head of the message list, and finally calls createRoom.
 * Other codes show the server's msg, and loading is hidden on both success and error.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.VoiceRoomDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONException;
import org.json.JSONObject;

final class RoomInfoCallback extends SimpleCallBack<String> {
        final VideoLiveRoomMasterActivity activity;

        RoomInfoCallback(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSuccess(String json) {
            activity.hideLoading();
            try {
                JSONObject msg = new JSONObject(json);
                // A JSON parse failure is caught below and only printed, so createRoom is not
                // reached.
                if (msg.getInt("code") == 0) {
                    Gson gson = new Gson();
                    activity.roomData = gson.fromJson(json, VoiceRoomDataBean.class);
                    GlideLoader.loadUncached(activity, activity.roomData.getData().getRoombeiimg() + "", activity.iv_roonBeijing);
                    GlideLoader.loadWithPlaceholder(activity, activity.roomData.getData().getPic() + "", activity.room_heard_imageview);

                        activity.tv_room_Name.setText(activity.roomData.getData().getRoomname() + "");
                        activity.tv_RoomID.setText("ID：" + activity.roomData.getData().getRoomcode() + "");
                        activity.tv_RoomPeopleNum.setText(activity.roomData.getData().getOnlinenum() + "");


                    //退出上个去加入这个
                    if(activity.roomData.getData().getLastroomtxcode()!=Integer.parseInt(activity.loginCode)){
                        // Leaves the previous group asynchronously; createRoom below does not wait
                        // for this result.
                        V2TIMManager.getInstance().quitGroup(activity.roomData.getData().getLastroomtxcode() + "", new QuitGroupCallback(this));
                    }

                    // 第一条消息
                    RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                    // The room notice becomes a type-5 message inserted at index 0, so it sits at
                    // the top of the list, and notifyDataSetChanged refreshes the adapter.
                    bean.setMessage(activity.roomData.getData().getRoomnotice() + "");
                    bean.setPic(activity.userDataBean.pic + "");
                    bean.setUserid(activity.userDataBean.userId + "");
                    bean.setMessageType(5);
                    bean.setName(activity.userDataBean.nick + "");
                    bean.setTXuserId(activity.loginCode + "");
                    bean.setSex(activity.userDataBean.sex + "");
                    new Gson().toJson(bean);
                    activity.messageList.add(0, bean);
                    activity.messageAdapter.notifyDataSetChanged();

                    // Called last, after roomData and the views have been set.
                    activity.createRoom();

                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(msg.getString("msg"));
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }

        }

        @Override
        public final void onError(ApiException e) {
            // Only hides the loading indicator, so a failed request never reaches createRoom.
            activity.hideLoading();
        }
    }
