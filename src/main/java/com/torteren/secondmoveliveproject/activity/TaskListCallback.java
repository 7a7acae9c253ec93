/*
 * Handles the task list reply. It hides the loading state; then, on code 0, it splits the tasks by
 * type into the activity's newbie and daily lists and refreshes both adapters. Any other code
 * toasts the server's msg.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class TaskListCallback extends SimpleCallBack<String> {
    final TaskCenterActivity activity;

    TaskListCallback(TaskCenterActivity taskCenterActivity) {
        activity = taskCenterActivity;
    }

    @Override
    public void onSuccess(String str) {
        activity.hideLoading();
        new StringBuilder().append(str).append("==");
        try {
            JSONObject json = new JSONObject(str);
            if (json.getInt("code") == 0) {
                MineRenWuDataBean mineRenWuDataBean = (MineRenWuDataBean) new Gson().fromJson(str, MineRenWuDataBean.class);
                List<MineRenWuDataBean.DataBean> data = mineRenWuDataBean.getData();
                // Tasks are split into temporary lists first, so the shown lists change only after
                // the whole reply has parsed and been split.
                List newbie = new ArrayList();
                List daily = new ArrayList();
                for (int i = 0; i < data.size(); i++) {
                    // Type 1 goes to the newbie list and type 2 to the daily list, and other types
                    // are dropped; e.g. types [1, 2, 2, 3] give one newbie task and two daily
                    // tasks.
                    if (data.get(i).getType() == 1) {
                        newbie.add((MineRenWuDataBean.DataBean) data.get(i));
                    } else if (data.get(i).getType() == 2) {
                        daily.add((MineRenWuDataBean.DataBean) data.get(i));
                    }
                }
                // The lists are cleared and refilled in place because the adapters were built on
                // these exact list objects.
                activity.newbieTasks.clear();
                activity.dailyTasks.clear();
                activity.newbieTasks.addAll(newbie);
                activity.dailyTasks.addAll(daily);
                activity.baseRVAdapter.notifyDataSetChanged();
                activity.dailyTasksAdapter.notifyDataSetChanged();
            } else {
                // A nonzero code leaves both lists as they were and shows the server message.
                ToastUtils.showToast(String.valueOf(json.getString("msg")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiException apiException) {
        new StringBuilder().append(apiException.getMessage()).append("==");
        // The loading state is hidden on failure too.
        activity.hideLoading();
    }
}
