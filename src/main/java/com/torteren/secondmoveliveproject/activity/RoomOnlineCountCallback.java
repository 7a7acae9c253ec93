/*
 * Updates the on-screen online count from an HTTP response whose data field is read as a string.
 * On code 0 it parses data a second time and shows its zaixian value in tv_RoomPeopleNum; other
 * codes are ignored without any message.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class RoomOnlineCountCallback extends SimpleCallBack<String> {
        final VideoLiveRoomMasterActivity activity;

        RoomOnlineCountCallback(VideoLiveRoomMasterActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onSuccess(String json) {
            activity.hideLoading();
            try {
                JSONObject msg = new JSONObject(json);
                if (msg.getInt("code") == 0) {
                    String jsonData = msg.getString("data");
                    // data is taken as text, so it needs its own JSONObject parse; a missing
                    // zaixian key throws JSONException, which is caught below.
                    JSONObject obj2 = new JSONObject(jsonData);
                    String zaixian = obj2.getString("zaixian");

                    activity.tv_RoomPeopleNum.setText(String.valueOf(zaixian));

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
