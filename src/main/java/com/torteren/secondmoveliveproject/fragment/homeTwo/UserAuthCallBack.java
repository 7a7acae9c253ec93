/*
 * Replaces PersonalDataFragment's authList with the entries in the reply and redraws authAdapter
 * so the list shows them.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.UserAuth;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class UserAuthCallBack extends SimpleCallBack<String> {
    final PersonalDataFragment fragment;

    UserAuthCallBack(PersonalDataFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    /**
     * A failed request shows no message and changes nothing.
     */
    @Override
    public final void onError(ApiException e) {
    }

    @Override
    public final void onSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only code 0 replaces the list; any other code or failed request leaves the previous
            // entries shown.
            if (jsonObject.optInt("code") == 0) {
                UserAuth userAuth = new Gson().fromJson(data, UserAuth.class);
                this.fragment.authList.clear();
                // The list is cleared before adding so repeated replies never duplicate entries.
                this.fragment.authList.addAll(userAuth.getData());
                this.fragment.authAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the badge list stays unchanged.
            e.printStackTrace();
        }
    }
}
