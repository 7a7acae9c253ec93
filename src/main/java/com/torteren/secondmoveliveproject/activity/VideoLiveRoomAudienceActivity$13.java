/*
 * Runnable that announces this viewer over the room's group messenger. When roomData exists and
 * intoroomstate equals 1, it builds a type-3 message from userDataBean, loginCode and the room's
 * isfensi and roomrole values, sends it as JSON, and on success shows it as a system message and
 * plays an enter-room notice animation. Separately, it builds a type-14 message carrying the
 * room's defaultzuoqi value and sends it only when that value is non-empty. When that send
 * succeeds, it either passes the value to onDownloadGifsFile or, when the file is already cached
 * under Save_gift_path, replays it in the gift top view.
 */
package com.torteren.secondmoveliveproject.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXLive.videoliveroom.room.GroupMessenger;
import com.torteren.secondmoveliveproject.anim.AnimPriority;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.tencent.RxRetrofitHttp.api.BaseConstants;

/**
 * 发送进入房间消息和默认坐骑消息
 */
        final class VideoLiveRoomAudienceActivity$13 implements Runnable {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$13(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void run() {
                // Every step below reads roomData.getData(), so without room data nothing is sent
                // at all.
                if (activity.roomData != null) {
                    //============================发送消息进入房间===用户已加入、未加入房间===
                    if (activity.roomData.getData().getIntoroomstate() == 1) {
                        Log.e("==发送消息失败==","==加入房间=3="+"11111===");
                        RoomMessageDataBean.MessageDataBean message = new RoomMessageDataBean.MessageDataBean();
                        message.setMessage("加入直播间");
                        // String concatenation turns each field into text, so a null field is sent
                        // as the text "null" rather than left empty.
                        message.setPic("" + activity.userDataBean.pic);
                        message.setUserid("" + activity.userDataBean.userId);
                        // Type 3 tells this join notice apart from the type-14 message built
                        // below.
                        message.setMessageType(3);
                        message.setName("" + activity.userDataBean.nick);
                        message.setTXuserId("" + activity.loginCode);
                        message.setMaiId("");
                        if (activity.roomData != null) {
                            message.setIsfensi("" + activity.roomData.getData().getIsfensi());
                            message.setRoomrole("" + activity.roomData.getData().getRoomrole());
                        }
                        message.setNobilityPic("" + activity.userDataBean.medal);
                        message.setSex("" + activity.userDataBean.sex);
                        String msg = new Gson().toJson(message);
                        // The local system message and notice animation wait for this callback, so
                        // a failed send leaves the viewer's own screen unchanged.
                        activity.roomManager.sendMessage(msg, new GroupMessenger.RoomCallback() {
                            @Override
                            public void onResult(int error, String errorMsg) {
                                if (error == 0) {
                                    //发送消息成功
                                    activity.SystemMessage(message);
                                    // EnterRoomNotice is an inner class of the activity, which is
                                    // why it is created through activity.new; it is shown with the
                                    // viewer's nick at DEFAULT priority.
                                    activity.new EnterRoomNotice("" + activity.userDataBean.nick).create()
                                            .setPriority(AnimPriority.DEFAULT)
                                            .show();
                                } else {
                                    // A failed join notice is only logged; it is not retried.
                                    Log.e("==发送消息失败==", error + "==加入房间=3=" + errorMsg);
                                    //发送失败
                                }
                            }
                        });

                    }
                    // Built for every viewer with room data, whether or not the join notice above
                    // was sent.
                    RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                    bean.setPic("" + activity.userDataBean.pic);
                    bean.setUserid("" + activity.userDataBean.userId);
                    // Type 14 messages carry the defaultzuoqi value as their body.
                    bean.setMessageType(14);
                    bean.setName("" + activity.userDataBean.nick);
                    bean.setTXuserId("" + activity.loginCode);
                    bean.setNobilityPic("" + activity.userDataBean.medal);
                    bean.setMaiId("");
                    if (activity.roomData != null) {
                        bean.setMessage("" + activity.roomData.getData().getDefaultzuoqi());
                        bean.setIsfensi("" + activity.roomData.getData().getIsfensi());
                        bean.setRoomrole("" + activity.roomData.getData().getRoomrole());
                    }
                    bean.setSex("" + activity.userDataBean.sex);
                    bean.setName("" + activity.userDataBean.nick);
                    String mesage = new Gson().toJson(bean);
                    // The message is built even when defaultzuoqi is empty, but it is only sent
                    // when the value is non-empty.
                    if (activity.roomData != null && !activity.roomData.getData().getDefaultzuoqi().equals("")) {
                        activity.roomManager.sendMessage(mesage, new GroupMessenger.RoomCallback() {
                            @Override
                            public void onResult(int error, String errorMsg) {
                                if (error == 0) {


                                    //默认坐骑
                                    if (!ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(activity.roomData.getData().getDefaultzuoqi()))) {
                                        activity.onDownloadGifsFile("" + activity.roomData.getData().getDefaultzuoqi());
                                    } else {
                                        // Removing the view before adding it again means that, if
                                        // getGiftTopViewNew returns the same view each time,
                                        // addView does not get an already attached child, which
                                        // Android rejects with IllegalStateException.
                                        activity.rl_svgaLayout.removeView(activity.getGiftTopViewNew());
                                        activity.rl_svgaLayout.addView(activity.getGiftTopViewNew());
                                        //默认坐骑
                                        activity.getGiftTopViewNew().showGiftFile(activity.roomData.getData().getDefaultzuoqi(), BaseConstants.Save_gift_path + ImageFileUtils.getFileName(activity.roomData.getData().getDefaultzuoqi()));

                                    }

                                } else {
                                    //发送失败
                                    Log.e("==发送坐骑失败==", error + "====" + errorMsg);
                                }
                            }
                        });
                    }
                }

            }
        }
