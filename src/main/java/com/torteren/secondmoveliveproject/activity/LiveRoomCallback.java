/*
 * Callback for a live room request made from VideoLiveRoomMasterActivity. Both outcomes hide the
 * activity's loading indicator, and a successful reply is parsed and its code checked.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

class LiveRoomCallback extends SimpleCallBack<String> {
    private final VideoLiveRoomMasterActivity activity;

    LiveRoomCallback(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // getString throws when data is missing, so such a reply ends in the catch, which only
            // prints the stack trace.
            if (jsonObject.getInt("code") == 0) {
                jsonObject.getString("data");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
        new StringBuilder("==").append(apiException.getMessage());
    }
}
