/*
 * Handles the server reply for sending a requested gift. A code-0 reply turns the stored want-gift
 * message into a gift message and sends it through the chat presenter, with a GiftEventCallback
 * that receives this object and the built message. It repeats the reply parsing and
 * fragment-liveness checks of the adventure gift path, but also sets a fixed type string on the
 * message.
 */
package com.by.im.ui

import com.by.im.message.ImGiftMessage
import com.by.im.message.ImWantGiftMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.ImMessageMoney
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class GiftSendCallback(
    private val chatFragment: ChatFragment,
    private val giftMessage: ImWantGiftMessage,
    private val extra: String
) : SimpleCallBack<Any>() {
    /** The chat partner, whose open chat plays the gift (GiftEventCallback). */
    val giftSource: String get() = chatFragment.chatInfo.id
    override fun onSuccess(o: Any?) {
        // The cast runs outside the try block, so a non-String reply is not caught there.
        val response = o as String
        // The detached check comes first so requireActivity is not called on a detached fragment;
        // returning here skips hideLoading.
        if (!chatFragment.isAdded || chatFragment.requireActivity().isFinishing || chatFragment.requireActivity().isDestroyed) {
            return
        }
        chatFragment.hideLoading()
        try {
            val baseBean: BaseWrapperBean<*> = Gson()
                .fromJson<BaseWrapperBean<ImMessageMoney>>(
                    response,
                    object :
                        TypeToken<BaseWrapperBean<ImMessageMoney>>() {}.getType()
                )
            if (baseBean.code == 0) {
                val imGiftMessage = ImGiftMessage()
                // Each "" + field yields text, turning a null source field into the string "null".
                imGiftMessage.img = "" + giftMessage.img
                imGiftMessage.type = "@@@@@***"
                imGiftMessage.giftsName = "" + giftMessage.giftsName
                imGiftMessage.text = ""
                // The quantity is fixed at one whatever the request held.
                imGiftMessage.giftsNum = "1"
                imGiftMessage.uuid = ""
                imGiftMessage.giftsId = "" + giftMessage.giftsId
                imGiftMessage.giftsPrice = "" + giftMessage.giftsPrice
                imGiftMessage.svgaUrl = "" + giftMessage.svgaUrl

                // Money from the reply is set only when the current user's sex value is 1.
                if (UserInfoHelper.getUserInfo(chatFragment.requireActivity()).data.sex == 1
                ) {
                    imGiftMessage.money = (baseBean.data as ImMessageMoney).money
                }
                val data = Gson().toJson(imGiftMessage)
                val messageInfo = ChatMessageBuilder.buildCustomMessage(
                    data,
                    "chat-gift",
                    data.toByteArray()
                )
                // fails fast if the fragment is no longer attached
                chatFragment.requireActivity()
                // A failed send is shown as a toast (GiftEventCallback).
                ChatActivity.presenter.sendMessage(messageInfo, false, GiftEventCallback(this, imGiftMessage))
            } else {
                // Non-zero codes show the server's msg and send nothing.
                ToastUtils.showToast(baseBean.msg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
        chatFragment.hideLoading()
        // the message is built but not logged
        StringBuilder().append(e.message).append("==")
    }
}
