/*
 * HTTP callback whose visible effect is hiding the activity's loading indicator on both success
 * and error. On success it parses the body and checks code, reading the data field only when code
 * is 0. JSON errors are printed.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

        final class VideoLiveRoomAudienceActivity$26 extends SimpleCallBack<String> {
            final VideoLiveRoomAudienceActivity activity;

            VideoLiveRoomAudienceActivity$26(final VideoLiveRoomAudienceActivity videoLiveRoomAudienceActivity) {
                activity = videoLiveRoomAudienceActivity;
            }

            @Override
            public void onError(ApiException e) {
                activity.hideLoading();
                new StringBuilder().append("==").append(e.getMessage()).toString();

            }

            @Override
            public void onSuccess(String t) {
                activity.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    // A non-zero code leads to no toast and no change of state here.
                    if (jsonObject.getInt("code") == 0){
                        // getString throws JSONException when data is absent, and that exception
                        // lands in the catch below.
                        jsonObject.getString("data");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
