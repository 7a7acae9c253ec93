/*
 * Loads the selected room user's details from an HTTP response and shows the user-settings popup
 * for them. On code 0 the body is parsed into userData, which the popup listeners in this package
 * read, and showUserSettingPopup is called; other codes toast the server's msg.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.RoomUserDataBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class RoomUserInfoCallback extends SimpleCallBack<String> {
        /**
         * Set to true by the only constructor and passed through to showUserSettingPopup.
         */
        final boolean refresh;
        final VideoLiveRoomMasterActivity activity;

        RoomUserInfoCallback(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
            this.refresh = true;
        }

        @Override
        public final void onSuccess(String json) {
            activity.hideLoading();
            try {
                JSONObject msg = new JSONObject(json);
                if (msg.getInt("code") == 0) {
                    activity.userData = (new Gson()).fromJson(json, RoomUserDataBean.class);
                    activity.showUserSettingPopup(refresh);

                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(msg.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public final void onError(ApiException e) {
            activity.hideLoading();
        }
    }
