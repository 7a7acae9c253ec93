/*
 * HTTP callback for a kick request. Both outcomes hide the loading indicator. When the response
 * code is 0, it sends a type-7 room message whose body is the target user's tengxuncode, filled in
 * with the sender's profile and loginCode, and uses VideoLiveRoomAudienceActivity$27$1 to log send
 * failures. The server's msg is shown as a toast for every response that parses, whether or not
 * code was 0.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

        final class VideoLiveRoomAudienceActivity$27 extends SimpleCallBack<String> {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$27(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onError(ApiException e) {
                // An error only hides the loading indicator: no message is sent and nothing is
                // shown.
                activity.hideLoading();
            }

            @Override
            public void onSuccess(String t) {
                activity.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("code") == 0){


                        Gson gson = new Gson();
                        RoomMessageDataBean.MessageDataBean bean = new RoomMessageDataBean.MessageDataBean();
                        bean.setMessage("" + activity.targetUserData.getData().getTengxuncode());//被踢人的ID（老后台ID）
                        bean.setPic("" + activity.userDataBean.pic);
                        bean.setUserid("" + activity.userDataBean.userId);
                        bean.setMessageType(7);
                        bean.setName("" + activity.userDataBean.nick);
                        bean.setTXuserId("" + activity.loginCode);
                        bean.setMaiId("");
                        String message = new Gson().toJson(bean);
                        //发送信息
                        activity.roomManager.sendMessage(message,new VideoLiveRoomAudienceActivity$27$1(this));

                    }
                    // This also runs for non-zero codes, so refusals show the server's text; a
                    // missing msg throws into the catch, and then no toast appears.
                    ToastUtils.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
