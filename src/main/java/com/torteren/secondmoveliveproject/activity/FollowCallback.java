/*
 * Handles the server reply to a follow toggle on the live room screen. The loading indicator is
 * hidden first, on both success and error. A reply whose code is 0 flips the follow state kept in
 * the activity's userData, relabels followButton and rewrites fansCountText with the adjusted fan
 * total and the unchanged following count.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

class FollowCallback extends SimpleCallBack<String> {
    private final VideoLiveRoomMasterActivity activity;

    FollowCallback(VideoLiveRoomMasterActivity videoLiveRoomMasterActivity) {
        this.activity = videoLiveRoomMasterActivity;
    }

    @Override
    public final void onSuccess(String str) {
        this.activity.hideLoading();
        try {
            // A missing or non-numeric code makes getInt throw; the catch only prints the trace,
            // so views and state stay as they were.
            if (new JSONObject(str).getInt("code") == 0) {
                // States 1 and 2 swap on each success and the fan total moves in step: state 1
                // with 120 fans becomes state 2 showing 119, and the next success returns it to 1
                // with 120. Any other state value changes nothing.
                if (this.activity.userData.getData().getGuanzhuState() == 1) {
                    this.activity.followButton.setText("关注");
                    int fansnumall = this.activity.userData.getData().getFansnumall() - 1;
                    this.activity.userData.getData().setFansnumall(fansnumall);
                    this.activity.fansCountText.setText("粉丝：" + fansnumall + " · 关注：" + this.activity.userData.getData().getGuanzhu());
                    this.activity.userData.getData().setGuanzhuState(2);
                } else if (this.activity.userData.getData().getGuanzhuState() == 2) {
                    this.activity.followButton.setText("取消关注");
                    int fansnumall2 = this.activity.userData.getData().getFansnumall() + 1;
                    this.activity.userData.getData().setFansnumall(fansnumall2);
                    this.activity.fansCountText.setText("粉丝：" + fansnumall2 + " · 关注：" + this.activity.userData.getData().getGuanzhu());
                    this.activity.userData.getData().setGuanzhuState(1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(ApiException apiException) {
        this.activity.hideLoading();
    }
}
