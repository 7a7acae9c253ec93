/*
 * Handles the reply to the sign-in request. It hides the loading state first; on code 0 it marks
 * the sign button as signed and requests the sign record again, and SignRecordCallback then
 * refreshes the streak text and the day grid. Any other code toasts the server's msg.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;

import org.json.JSONObject;

final class SignCallback extends SimpleCallBack<String> {
    final TaskCenterActivity activity;

    SignCallback(TaskCenterActivity taskCenterActivity) {
        activity = taskCenterActivity;
    }

    @Override
    public void onSuccess(String str) {
        activity.hideLoading();
        new StringBuilder().append(str).append("==");
        try {
            JSONObject json = new JSONObject(str);
            if (json.getInt("code") == 0) {
                activity.tvSign.setText("已签到");
                activity.tvSign.setBackgroundResource(R.drawable.signin_btn_shape);
                JSONObject data = json.optJSONObject("data");
                data.optString("messageNext");
                data.optString("message");
                // Gives SignRecordCallback a non-null list to clear and fill from the record
                // reply.
                activity.signList = new ArrayList<>();
                EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true).timeStamp(true).execute(new SignRecordCallback(activity));
                ToastUtil.toastShortMessage("签到成功");
                return;
            }
            // Nonzero codes land here and show the server's message instead of changing the
            // button.
            ToastUtils.showToast(String.valueOf(json.getString("msg")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException apiException) {
        // The loading state is hidden on failure as well, so it is not left on screen.
        activity.hideLoading();
        new StringBuilder().append(apiException.getMessage()).append("==");
    }
}
