/*
 * Handles the reply to an area-visibility change chosen in the activity's bottom dialog. On code 0
 * it first sets the area label from the chosen type. It then copies the four hidden* values from
 * the reply's data object into the activity's fields and redraws switches 1, 2 and 5 and the area
 * label from them, the same way the activity's own settings load does. A non-zero code and a
 * network error change nothing on screen.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.text.TextUtils;

import com.torteren.secondmoveliveproject.R;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

final class AreaUpdateCallBack extends SimpleCallBack<String> {
    final PrivateSettingActivity activity;
    /**
     * The choice that was sent with the request: "1", "2" or "3", one per dialog option.
     */
    final String type;
    AreaUpdateCallBack(PrivateSettingActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }
    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.optInt("code") == 0) {
                //                   成功更新地址、、
                if ("1".equals(type)) {
                    // Types "1" and "2" get their own labels, and every other type, "3" included,
                    // gets the third label; the label is set again below from the reply's
                    // hiddenArea, so the final text follows the server.
                    activity.tvAreaSelect.setText("精确");
                } else if ("2".equals(type)) {
                    activity.tvAreaSelect.setText("模糊");
                } else {
                    activity.tvAreaSelect.setText("关闭");
                }

                // The reply's data object carries the whole settings set, so the activity's cached
                // fields are refreshed here as well.
                JSONObject data = jsonObject.optJSONObject("data");
                activity.hiddenGuardMe = data.optString("hiddenGuardMe");
                activity.hiddenMyGuard = data.optString("hiddenMyGuard");
                activity.hiddenArea = data.optString("hiddenArea");
                activity.hiddenRank = data.optString("hiddenRank");

                //守护我的1是不可以见
                if (TextUtils.isEmpty(activity.hiddenGuardMe)) {
                    // An empty value draws the switch closed, as "0" does; a value other than
                    // empty, "0" or "1" leaves the image as it was.
                    activity.ivSwitch1.setImageResource(R.drawable.mine_switch_close);
                } else if ("0".equals(activity.hiddenGuardMe)) {
                    activity.ivSwitch1.setImageResource(R.drawable.mine_switch_close);
                } else if ("1".equals(activity.hiddenGuardMe)) {
                    activity.ivSwitch1.setImageResource(R.drawable.mine_switch_open);
                }
                //我守护的1是不可以见
                if (TextUtils.isEmpty(activity.hiddenMyGuard)) {
                    activity.ivSwitch2.setImageResource(R.drawable.mine_switch_close);
                } else if ("0".equals(activity.hiddenMyGuard)) {
                    activity.ivSwitch2.setImageResource(R.drawable.mine_switch_close);
                } else if ("1".equals(activity.hiddenMyGuard)) {
                    activity.ivSwitch2.setImageResource(R.drawable.mine_switch_open);
                }
                //     隐藏地区
                if (TextUtils.isEmpty(activity.hiddenArea)) {
                    // The label is cleared when hiddenArea is empty, and any non-empty value other
                    // than "1" or "2" shows the third label.
                    activity.tvAreaSelect.setText("");
                } else if ("1".equals(activity.hiddenArea)) {
                    activity.tvAreaSelect.setText("精确");
                } else if ("2".equals(activity.hiddenArea)) {
                    activity.tvAreaSelect.setText("模糊");
                } else {
                    activity.tvAreaSelect.setText("关闭");
                }
                //     隐藏排行
                if (TextUtils.isEmpty(activity.hiddenRank)) {
                    activity.ivSwitch5.setImageResource(R.drawable.mine_switch_close);
                } else if ("0".equals(activity.hiddenRank)) {
                    activity.ivSwitch5.setImageResource(R.drawable.mine_switch_close);
                } else if ("1".equals(activity.hiddenRank)) {
                    activity.ivSwitch5.setImageResource(R.drawable.mine_switch_open);
                }
            }
        } catch (JSONException e) {
            // Only JSON parse errors are caught, and they are just logged; the screen keeps its
            // earlier state.
            e.printStackTrace();
        }
    }

    /**
     * A network failure is ignored, with no toast and no change to the labels.
     */
    @Override
    public void onError(ApiException e) {

    }
}
