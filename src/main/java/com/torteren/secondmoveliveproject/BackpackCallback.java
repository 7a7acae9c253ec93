/*
 * Handles the reply to the backpack request. On code 0 it replaces the dialog's backpack list with
 * the parsed data; any other code shows the server message as a toast. Either way it first hides
 * the loading dialog.
 */
package com.torteren.secondmoveliveproject;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class BackpackCallback extends SimpleCallBack<String> {
    final GiftBottomDialog dialog;

    BackpackCallback(GiftBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onError(ApiException e) {
        dialog.hideLoading();
    }

    @Override
    public final void onSuccess(String s) {
        dialog.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            if (code == 0) {
                List<MyBeiBaoBean.DataBean> dataBeanList = new Gson().fromJson(s, MyBeiBaoBean.class).getData();
                // The list is refilled in place, and a null data field leaves it empty. Pages are
                // not rebuilt here, so the backpack tab shows the new list only the next time it
                // is opened.
                dialog.beiBaodataBeanList.clear();
                if (dataBeanList != null) {
                    dialog.beiBaodataBeanList.addAll(dataBeanList);
                }
            } else {
                ToastUtils.showToast(jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
