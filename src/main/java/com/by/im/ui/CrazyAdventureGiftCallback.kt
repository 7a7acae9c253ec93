/*
 * Handles the server reply for accepting a gift request. On a code-0 reply it builds a gift
 * message from the stored adventure message and sends it through the chat presenter. After that
 * send succeeds, it marks the adventure message with state 1 and writes it back into the stored IM
 * message's cloud custom data. Both objects passed in are mutated only on that success path, so
 * any earlier failure leaves them as they were.
 */
package com.by.im.ui

import com.by.im.message.ImCrazyAdventureMessage
import com.by.im.message.ImGiftMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.ImMessageMoney
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.imsdk.v2.V2TIMCompleteCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class CrazyAdventureGiftCallback(
    private val chatFragment: ChatFragment,
    private val adventureMessage: ImCrazyAdventureMessage,
    private val timMessage: V2TIMMessage
) : SimpleCallBack<Any>() {
    override fun onSuccess(o: Any?) {
        // The cast runs before the try block, so a non-String payload throws out of this method
        // rather than being caught below.
        val response = o as String
        // isAdded is tested first so requireActivity is never reached on a detached fragment; on
        // this early return the loading indicator is not hidden.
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
            // Only code 0 sends the gift; any other code shows the server's msg text and sends
            // nothing.
            if (baseBean.code == 0) {
                val imGiftMessage = ImGiftMessage()
                imGiftMessage.img = adventureMessage.giftImg
                // Concatenating with an empty string turns a null field into the text "null", so a
                // missing giftsName becomes "null" rather than null.
                imGiftMessage.giftsName = "" + adventureMessage.giftsName
                imGiftMessage.text = ""
                imGiftMessage.giftsNum = "1"
                imGiftMessage.uuid = ""
                imGiftMessage.giftsId = "" + adventureMessage.giftsId
                imGiftMessage.giftsPrice = "" + adventureMessage.giftsPrice
                imGiftMessage.svgaUrl = "" + adventureMessage.svgaUrl
                // The money field is copied from the reply only when the current user's sex value
                // is 1; otherwise it keeps whatever ImGiftMessage starts with.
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
                ChatActivity.presenter.sendMessage(messageInfo, false, object : IUIKitCallback<Any?>() {
                    override fun onSuccess(result: Any?) {
                        // Setting the state and rewriting cloudCustomData happen only after the
                        // gift send reports success, so the rewritten record always follows a
                        // completed send.
                        adventureMessage.state = 1
                        val data = Gson().toJson(adventureMessage)
                        timMessage.cloudCustomData = data
                        V2TIMManager.getMessageManager().modifyMessage(
                            timMessage,
                            object : V2TIMCompleteCallback<Any?> {
                                override fun onComplete(code: Int, desc: String?, message: Any?) {
                                    System.out.println("------> $code $desc")
                                }
                            }
                        )
                    }

                    override fun onError(module: String?, errCode: Int, errMsg: String?) {
                        ToastUtils.showToast(errMsg ?: errCode.toString())
                    }
                    override fun onProgress(progress: Any?) {}
                })
            } else {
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
