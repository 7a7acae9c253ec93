/*
 * Parses the reply about a user's online status and stores the result in PersonalDataFragment's
 * online and address fields. It touches no views, so whatever displays these fields has to read
 * them after this callback runs.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;

import org.json.JSONObject;

final class OnlineStatusCallBack extends SimpleCallBack<String> {
    final PersonalDataFragment fragment;

    OnlineStatusCallBack(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    @Override
    public final void onError(ApiException e) {
        // On failure the user counts as offline and the address becomes empty, replacing the
        // default.
        this.fragment.online = false;
        this.fragment.address = "";
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject jsonObject1 = new JSONObject(data);
            // For a nonzero code both fields keep their previous values.
            if (jsonObject1.getInt("code") == 0) {
                UserOnlineBean userOnlineBean = new Gson().fromJson(data, UserOnlineBean.class);
                // A missing or empty data list also leaves both fields unchanged.
                if (userOnlineBean.getData() != null && userOnlineBean.getData().size() > 0) {
                    // Only status 2 counts as offline; any other value means online.
                    if (userOnlineBean.getData().get(0).getOnlinestatus() == 2) {
                        this.fragment.online = false;
                    } else {
                        this.fragment.online = true;
                    }
                    // Only the first entry is read; a null region becomes the text "null".
                    this.fragment.address = "" + userOnlineBean.getData().get(0).getRegion();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
