/*
 * Handles the reply to a gift charge. On success it lowers the shown balance, builds a custom gift
 * message from the gift and quantity captured when the request was made, hands it to the first
 * available delivery route and closes the panel. On a rejected charge it shows the server message
 * and closes the panel. The delivery callbacks post the EventBus events once the message is sent.
 */
package com.torteren.secondmoveliveproject;

import android.text.TextUtils;

import com.by.im.message.ImGiftMessage;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.ImMessageMoney;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

final class SendGiftCallback extends SimpleCallBack<String> {
    final GiftBottomDialog dialog;
    /**
     * Cost computed by tv_sendGift; BalanceUpdater subtracts it from the balance text.
     */
    final double amount;
    final IMGifsListDataBean.DataBean.PublicGiftBean gift;
    final GifsListNumBean.DataBean.ListBean giftNum;

    /**
     * Must be constructed while the selection indexes are valid, as tv_sendGift does just after
     * checking them; both lookups throw otherwise.
     */
    SendGiftCallback(GiftBottomDialog dialog, double amount) {
        this.dialog = dialog;
        this.amount = amount;
        this.gift = dialog.publicGiftBeans.get(dialog.PageGiftPosstion).get(dialog.GiftPosstion);
        this.giftNum = dialog.gifsListNumListBean.get(dialog.gifsNumPosition);
    }

    @Override
    public final void onError(ApiException e) {
        dialog.hideLoading();
    }

    @Override
    public final void onSuccess(String s) {
        dialog.hideLoading();
        try {
            // The TypeToken subclass keeps the generic type, so data is parsed as ImMessageMoney
            // rather than as a plain map.
            BaseWrapperBean<ImMessageMoney> baseWrapperBean = new Gson()
                    .fromJson(s, new SendGiftResultType(this).getType());
            if (baseWrapperBean.code == 0) {
                //消费成功
                dialog.getActivity().runOnUiThread(new BalanceUpdater(this));

                ImGiftMessage customMessage = new ImGiftMessage();
                // The gift and quantity are the ones captured when the send was made, so changing
                // the selection or tab while the request is pending does not change which gift is
                // described.
                customMessage.setImg("" + gift.getPicture());
                customMessage.setType("@@@@@***");
                customMessage.setGiftsName("" + gift.getGiftname());
                customMessage.setText("");
                customMessage.setGiftsNum("" + giftNum.getNum());
                customMessage.setUuid("");
                customMessage.setGiftsId("" + gift.getId());
                customMessage.setGiftsPrice("" + gift.getGoldmoney());
                customMessage.setSvgaUrl("" + gift.getSvgaaddress());
                // requireActivity throws once the panel is detached; the catch below handles that.
                customMessage.setSendUserName(UserInfoHelper.getUserInfo(dialog.requireActivity()).getData().getNick());
                customMessage.setReceiveId(dialog.sendUserid);
                if (!TextUtils.isEmpty(dialog.receiveUserName))
                    customMessage.setReceiveUserName(dialog.receiveUserName);
                // The money field from the reply is attached only when the stored user's sex value
                // is 1.
                if (UserInfoHelper.getUserInfo(dialog.requireActivity()).getData().getSex() == 1)
                    customMessage.setMoney(baseWrapperBean.data.money);
                String customString = new Gson().toJson(customMessage);
                // The same JSON serves as both the message text and its byte payload, described as
                // chat-gift.
                TUIMessageBean message = ChatMessageBuilder.buildCustomMessage(customString, "chat-gift", customString.getBytes());
                // Delivery routes, in order: a host callback, the panel's own presenter, the open
                // chat screen's presenter when its chat id equals tengxuncode, and otherwise a raw
                // one-to-one send to tengxuncode.
                if (dialog.giftSendCallback != null) {
                    dialog.giftSendCallback.onGiftChosen(message, customMessage.getSvgaUrl());
                } else if (dialog.presenter != null) {
                    dialog.presenter.sendMessage(message, false, new GiftCustomSendCallback(this, customMessage));
                } else {
                    if (ChatActivity.presenter != null && TextUtils.equals(ChatActivity.currentChatId, dialog.tengxuncode)) {
                        ChatActivity.presenter.sendMessage(message, false, new GiftChatSendCallback(this, customMessage));
                    } else {
                        V2TIMManager.getInstance().sendC2CCustomMessage(customString.getBytes(), dialog.tengxuncode,
                                new GiftC2CSendCallback(this, customMessage));
                    }
                }

                // Closes the panel without waiting for delivery; the send callbacks only read
                // fields from this object and the dialog.
                dialog.dismiss();//关闭礼物窗口
            } else {
                // A non-zero code leaves the balance text unchanged and still closes the panel.
                ToastUtils.showToast(baseWrapperBean.msg);
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable reply, or a panel already gone, still ends the send with a message and
            // closes the panel, as the charge may have been made.
            ToastUtils.showToast("发送失败");
            if (dialog.isAdded()) dialog.dismiss();
        }
    }

}
