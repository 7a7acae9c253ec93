/*
 * Updates the room's people count label from the server reply. On code 0 it parses the data field
 * as nested JSON, reads its zaixian value and shows it. Any other code or malformed JSON leaves
 * the label unchanged, and the loading indicator is hidden either way.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class RoomPeopleCountCallBack extends SimpleCallBack<String> {
    final VideoLiveRoomAudienceActivity activity;

    RoomPeopleCountCallBack(VideoLiveRoomAudienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String t) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(t);
            if (jsonObject.getInt("code") == 0) {
                String da = jsonObject.getString("data");
                JSONObject js_da = new JSONObject(da);
                // getString returns the value as text, so a count of 42 is shown as "42".
                String zaixian = js_da.getString("zaixian");
                activity.tv_RoomPeopleNum.setText(String.valueOf(zaixian));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();

        new StringBuilder("==").append(e.getMessage());
    }
}
