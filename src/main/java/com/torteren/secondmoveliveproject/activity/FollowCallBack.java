/*
 * Handles the server reply to a follow toggle for the target user shown in the room. On a reply
 * whose code is 0 it flips the cached follow state, moves the cached fan count by one and
 * refreshes the follow label and the fans and follows text. Any other code or malformed JSON
 * leaves the UI unchanged, and the loading indicator is hidden on both success and error.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class FollowCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomAudienceActivity activity;

    FollowCallBack(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.getInt("code") == 0) {
                Gson gson = new Gson();
                // State 1 becomes 2 with one fan removed, and state 2 becomes 1 with one fan
                // added; for example 10 fans in state 1 turn into 9 fans in state 2. Any other
                // state value changes nothing.
                if (activity.targetUserData.getData().getGuanzhuState() == 1) {
                    activity.followStateText.setText("关注");
                    int fans = activity.targetUserData.getData().getFansnumall() - 1;
                    activity.targetUserData.getData().setFansnumall(fans);
                    activity.fansCountText.setText("粉丝：" + fans + " · " + "关注：" + activity.targetUserData.getData().getGuanzhu());
                    activity.targetUserData.getData().setGuanzhuState(2);
                } else if (activity.targetUserData.getData().getGuanzhuState() == 2) {
                    activity.followStateText.setText("取消关注");
                    int fans = activity.targetUserData.getData().getFansnumall() + 1;
                    activity.targetUserData.getData().setFansnumall(fans);
                    activity.fansCountText.setText("粉丝：" + fans + " · " + "关注：" + activity.targetUserData.getData().getGuanzhu());
                    activity.targetUserData.getData().setGuanzhuState(1);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
    }
}
