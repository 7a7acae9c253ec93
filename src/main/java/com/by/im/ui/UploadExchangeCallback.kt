/*
 * Finishes a picture exchange once the picture has been uploaded. Type 10001 builds a new exchange
 * message from the dialog text, the user's profile and the uploaded URL. Type 10002 marks the
 * fragment's pending exchange message as answered with that URL. Both defer the actual send or
 * update to a SendAction that runs only after the server check for msg_custom_exchange_pic returns
 * code 0; any other type only hides the loading indicator.
 */
package com.by.im.ui

import com.by.im.message.ImExchangePicMessage
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.imsdk.v2.V2TIMCompleteCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class UploadExchangeCallback(
    private val fragment: ChatFragment,
    private val type: Int
) : UploadHelper.UploadCallback {

    override fun progress(i: Int) {
        System.out.println("-----> $i")
    }

    override fun success(url: String?) {
        System.out.println("-----> $url")
        fragment.hideLoading()

        when (type) {
            10001 -> {
                // 发起方：发送换图请求消息
                val message = ImExchangePicMessage().apply {
                    // The input text is read at upload success, so the dialog field must still
                    // hold what the user typed.
                    content = fragment.exchangeDialog.binding.etInput.text.toString()
                    sendUserID = UserInfoHelper.getUserInfo(fragment.requireActivity()).data.usercode
                    sendNick = UserInfoHelper.getUserInfo(fragment.requireActivity()).data.nick
                    sendIcon = UserInfoHelper.getUserInfo(fragment.requireActivity()).data.pic
                    sendExchangeUrl = url
                }
                // The same JSON is passed both as text and as its UTF-8 bytes, together with the
                // chat-exchange label.
                val customData = Gson().toJson(message)
                val customMessage = ChatMessageBuilder.buildCustomMessage(
                    customData,
                    "chat-exchange",
                    customData.toByteArray()
                )

                // The built message is sent only if the server check returns code 0; on a recharge
                // request or a refusal, execute never runs.
                fragment.sendWithAction("msg_custom_exchange_pic", object : ChatFragment.SendAction {
                    override fun execute() {
                        fragment.chatView.sendMessage(customMessage, false)
                    }
                })

                fragment.exchangeDialog.dialog.dismiss()
            }
            10002 -> {
                // 接收方：更新换图消息状态
                fragment.sendWithAction("msg_custom_exchange_pic", object : ChatFragment.SendAction {
                    override fun execute() {
                        // The fragment's exchangeMessage is changed in place to state 1 with the
                        // receiver's URL, then serialised into the cloud custom data of the
                        // fragment's v2TIMMessage.
                        fragment.exchangeMessage.state = 1
                        fragment.exchangeMessage.receivedExchangeUrl = url
                        val customData2 = Gson().toJson(fragment.exchangeMessage)
                        fragment.v2TIMMessage.cloudCustomData = customData2
                        // modifyMessage updates the already-sent message through the IM SDK, and
                        // its result code and text are only printed.
                        V2TIMManager.getMessageManager().modifyMessage(
                            fragment.v2TIMMessage,
                            object : V2TIMCompleteCallback<V2TIMMessage> {
                                override fun onComplete(i: Int, s: String?, o: V2TIMMessage?) {
                                    System.out.println("------> $i $s")
                                }
                            })
                    }
                })
            }
        }
    }

    /**
     * On failure the exchange dialog stays open and nothing is sent or modified.
     */
    override fun failure() {
        System.out.println("-----> failure")
        ToastUtils.showToast("上传失败")
        fragment.hideLoading()
    }
}
