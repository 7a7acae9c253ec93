/*
 * HTTP callback that loads a target user's data and opens the user-setting popup. Both outcomes
 * first hide the loading indicator. On success the JSON must have code 0; it is then parsed into
 * RoomUserDataBean, stored as activity.targetUserData, and showUserSettingPopup is called with a
 * second argument of true only when this viewer's roomrole is 2. Any other code shows the server's
 * msg as a short toast.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拉取用户信息
 */
        final class VideoLiveRoomAudienceActivity$15 extends SimpleCallBack<String> {
            final VideoLiveRoomAudienceActivity activity;
            /**
             * Always true, so every popup opened from here receives true as its first argument.
             */
            final boolean isFirstLoad = true;

            VideoLiveRoomAudienceActivity$15(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onError(ApiException e) {
                activity.hideLoading();
                new StringBuilder().append(e.getMessage()).append("==").toString();

            }

            @Override
            public void onSuccess(String t) {
                activity.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    if (jsonObject.getInt("code") == 0) {
                        // Parsing happens only after code is confirmed to be 0, so on any other
                        // code or a JSON error targetUserData keeps its previous value.
                        RoomUserDataBean bean = new Gson().fromJson(t, RoomUserDataBean.class);
                        activity.targetUserData = bean;
                        if (activity.roomData != null && activity.roomData.getData().getRoomrole() == 2) {
                            activity.showUserSettingPopup(isFirstLoad,true);
                        }else {
                            activity.showUserSettingPopup(isFirstLoad,false);
                        }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed, and no toast or popup follows.
                    e.printStackTrace();
                }
            }
        }
