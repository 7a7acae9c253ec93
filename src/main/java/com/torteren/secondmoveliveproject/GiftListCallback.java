/*
 * Handles the gift catalogue reply. On code 0 it stores the parsed bean, points the dialog's gift,
 * fensi and guizu list fields at its lists, shows the diamond and coin balances and builds tab
 * one; otherwise it shows the server message as a toast.
 */
package com.torteren.secondmoveliveproject;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

final class GiftListCallback extends SimpleCallBack<String> {
    final GiftBottomDialog dialog;

    GiftListCallback(GiftBottomDialog dialog) {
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
                IMGifsListDataBean imGifsListDataBean = new Gson().fromJson(s, IMGifsListDataBean.class);
                dialog.imGifsListDataBean = imGifsListDataBean;
                dialog.giftListBeans.clear();
                dialog.fensiListBeans.clear();
                dialog.guizuListBeans.clear();
                // These fields now refer to the parsed bean's lists, so the clear calls above only
                // emptied the lists they held before.
                dialog.giftListBeans = dialog.imGifsListDataBean.getData().getGiftList();
                dialog.fensiListBeans = dialog.imGifsListDataBean.getData().getFensiList();
                dialog.guizuListBeans = imGifsListDataBean.getData().getGuizuList();
                dialog.tv_UserYE.setText("" + dialog.imGifsListDataBean.getData().getDiamonds());
                dialog.tv_jinbiNum.setText("" + dialog.imGifsListDataBean.getData().getJinbi());
                // Builds pages for the gift tab and resets the selection, whichever tab is
                // highlighted.
                dialog.viewPageSetData(1);

            } else {
                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
            }
        } catch (Exception e) {
            // Any parse failure or missing data field is only printed, and the panel keeps its
            // previous pages and balances.
            e.printStackTrace();
        }
    }

}
