/*
 * Handles the sign record reply. It stores today's signed flag, the streak length and the alert
 * setting on the activity, then on code 0 reloads signList from the reply. If no sign-in dialog is
 * showing, it builds one, wires the switch row, close icon and sign button to their listeners, and
 * shows the day grid; if one is already open, it only refreshes the streak text and the grid. The
 * views it finds are kept on the activity so later callbacks can update them.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.List;

import org.json.JSONObject;

import androidx.recyclerview.widget.GridLayoutManager;

final class SignRecordCallback extends SimpleCallBack<String> {
    final TaskCenterActivity activity;

    SignRecordCallback(TaskCenterActivity taskCenterActivity) {
        activity = taskCenterActivity;
    }

    @Override
    public void onSuccess(String str) {
        new StringBuilder().append(str).append("==");
        try {
            JSONObject json = new JSONObject(str);
            int i = json.getInt("code");
            JSONObject data = json.optJSONObject("data");
            // These fields are written before the code check, so SignInAdapter reads the new
            // values at its next bind.
            activity.todaySigned = data.optString("todaySigned");
            data.optString("node");
            activity.continuousDays = data.optString("onDay");
            activity.alertStatus = data.optString("alert");
            if (i == 0) {
                // signList must already hold a list here; both callers assign a new one before
                // sending this request.
                activity.signList.clear();
                // The same response is parsed again with Gson to get the typed list of days.
                List<SignBean.DataBean.ListBean> list = ((SignBean) new Gson().fromJson(str, SignBean.class)).getData().getList();
                activity.signList.addAll(list);
                // A dialog is built only when none exists or the last one was dismissed, so a
                // reply that arrives while the dialog is open does not stack a second dialog.
                if (activity.signInDialog == null || !activity.signInDialog.isShowing()) {
                    ClearMessageDialog dialog = new ClearMessageDialog(activity);
                    activity.signInDialog = dialog;
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_singin);
                    dialog.setCancelable(true);
                    RecyclerView recyclerView = dialog.findViewById(R.id.recy_signin);
                    RelativeLayout switchLayout = dialog.findViewById(R.id.rlSwitch);
                    // Kept on the activity so AlertStatusCallback can swap this image after a
                    // toggle; tvSign below is kept so SignCallback can mark it as signed.
                    activity.alertSwitch = dialog.findViewById(R.id.ivStatus);
                    activity.continuousSignText = dialog.findViewById(R.id.continuous_singin);
                    activity.continuousSignText.setText("已连续签到" + activity.continuousDays + "天");
                    activity.tvSign = dialog.findViewById(R.id.iv_shouru);
                    // Any value other than "0" shows the switch as on.
                    if (activity.alertStatus.equals("0")) {
                        activity.alertSwitch.setImageResource(R.drawable.switch_off);
                    } else {
                        activity.alertSwitch.setImageResource(R.drawable.switch_on);
                    }
                    switchLayout.setOnClickListener(new AlertSwitchClickListener(activity));
                    dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new DismissDialogClickListener(activity, dialog));
                    activity.tvSign.setOnClickListener(new SignClickListener(activity));
                    // Only "1" counts as signed today; any other value shows the active sign
                    // button.
                    if (activity.todaySigned.equals("1")) {
                        activity.tvSign.setText("已签到");
                        activity.tvSign.setBackgroundResource(R.drawable.signin_btn_shape);
                    } else {
                        activity.tvSign.setText("签到");
                        activity.tvSign.setBackgroundResource(R.drawable.confirm_bg);
                    }
                    // Four columns, with SignSpanSizeLookup widening position 6, so seven days
                    // fill two rows.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
                    gridLayoutManager.setSpanSizeLookup(new SignSpanSizeLookup(activity));
                    recyclerView.setLayoutManager(gridLayoutManager);
                    // SignInAdapter is an inner class, so it is created through the activity
                    // instance and reads that activity's todaySigned and continuousDays when it
                    // binds.
                    activity.signAdapter = activity.new SignInAdapter(activity.signList);
                    recyclerView.setAdapter(activity.signAdapter);
                    dialog.show();
                }
                // Runs on every code 0 reply, so an already open dialog's streak text follows the
                // new onDay value.
                if (activity.continuousSignText != null) {
                    activity.continuousSignText.setText("已连续签到" + activity.continuousDays + "天");
                }
                // Rebinds every day so the new signed flag and streak reach the grid.
                activity.signAdapter.notifyDataSetChanged();
            } else {
                ToastUtils.showToast(String.valueOf(json.getString("msg")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException apiException) {
        new StringBuilder().append(apiException.getMessage()).append("==");
    }
}
