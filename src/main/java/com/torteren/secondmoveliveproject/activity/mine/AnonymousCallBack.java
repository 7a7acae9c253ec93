/*
 * Handles the server's reply to the anonymous-state request sent from PrivateSettingActivity. It
 * hides the loading indicator first. On code 0 it flips the cached anonymous flag in the
 * activity's personalBean and redraws iv_FJswitchl to match. Any other code shows the server's msg
 * as a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

final class AnonymousCallBack extends SimpleCallBack<String> {
    final PrivateSettingActivity activity;
    AnonymousCallBack(PrivateSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("code") == 0) {
                // The flag is flipped locally rather than read from the reply: 1 becomes 0, and
                // any other value becomes 1, the same rule the activity used to pick the state it
                // sent.
                activity.personalBean.getData().anonymous = activity.personalBean.getData().anonymous == 1 ? 0 : 1;
                if (activity.personalBean.getData().anonymous == 1) {
                    activity.iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                } else {
                    activity.iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                }
            } else {
                ToastUtils.showToast(object.getString("msg") + "");
            }
        } catch (Exception e) {
            // A parse error or a missing code or msg key ends up here and is only logged, since
            // the loader was already hidden above.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException e) {
        activity.hideLoading();
    }
}
