/*
 * Loads the quantity options into the dialog's shared list, which is refilled in place because
 * GiftNumAdapter binds from that same list, then refreshes the picker. A non-zero code shows the
 * server message as a toast; parse errors are printed.
 */
package com.torteren.secondmoveliveproject;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.Collections;

import org.json.JSONObject;

final class GiftNumListCallback extends SimpleCallBack<String> {
    final GiftBottomDialog dialog;

    GiftNumListCallback(GiftBottomDialog dialog) {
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

            if (code == 0){
                GifsListNumBean gifsListNumBean = new Gson().fromJson(s, GifsListNumBean.class);
                dialog.gifsListNumListBean.clear();
                dialog.gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                // Reversing puts the server's first entry last, which is the default quantity used
                // when none is picked. For example, a reply of 1, 10, 99 becomes 99, 10, 1, so the
                // default is 1.
                Collections.reverse(dialog.gifsListNumListBean);
                dialog.baseRVAdapterGiftNum.notifyDataSetChanged();
            }else{
                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
