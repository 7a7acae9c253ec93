/*
 * Applies the reply to a stealth-mode toggle. On code 0 it writes the requested status into the
 * stored user info, redraws ivCloaking and shows a success toast; any other code shows the
 * server's msg.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class CloakingCallBack extends SimpleCallBack<String> {
    final PrivateSettingActivity activity;
    /**
     * The status that was sent to the server, 1 or 2, picked by the activity from the stored
     * isStealth.
     */
    final int status;
    CloakingCallBack(PrivateSettingActivity activity, int status) {
        this.activity = activity;
        this.status = status;
    }
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("code") == 0) {
                // Reads, edits and saves the stored user info, so the next click and the next
                // initData start from the new status.
                MinePersonalBean personalBean = UserInfoHelper.getUserInfo(activity);
                personalBean.getData().isStealth = status;
                UserInfoHelper.saveUserInfo(activity, personalBean);
                // Status 1 draws the switch closed and 2 draws it open, the same mapping initData
                // uses.
                if (status == 1) {
                    activity.ivCloaking.setImageResource(R.drawable.mine_switch_close);
                } else {
                    activity.ivCloaking.setImageResource(R.drawable.mine_switch_open);
                }
                ToastUtil.toastShortMessage("成功");
            } else {
                ToastUtil.toastShortMessage(jsonObject.optString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException e) {

    }
}
