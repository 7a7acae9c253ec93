/*
 * Receives the profile reply requested in initView and hides the loading indicator. On code 0 it
 * parses the whole reply with Gson into the activity's personalBean and sets iv_FJswitchl from its
 * anonymous flag.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalBeanCallBack extends SimpleCallBack<String> {
    final PrivateSettingActivity activity;
    PersonalBeanCallBack(PrivateSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String s) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.getInt("code") == 0) {
                Gson gson = new Gson();
                // Until this assignment personalBean is null, and the activity's anonymous row
                // ignores clicks while it is null.
                activity.personalBean = gson.fromJson(s, MinePersonalBean.class);
                if (activity.personalBean.getData().anonymous == 1) {
                    activity.iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                } else {
                    activity.iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On failure only the loader is hidden; personalBean stays null, so the anonymous row stays
     * inactive.
     */
    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
    }
}
