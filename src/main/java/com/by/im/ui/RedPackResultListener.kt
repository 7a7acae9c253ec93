/*
 * Turns an OK result from the red-packet screen into a red_pack custom message and sends it
 * through the chat presenter, showing any send error as a toast.
 */
package com.by.im.ui

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.by.im.message.ImRedPackMessage
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

class RedPackResultListener(private val chatFragment: ChatFragment) : ActivityResultCallback<Any> {
    override fun onActivityResult(o: Any) {
        val result = o as ActivityResult
        // Non-OK results, such as a cancelled screen, send nothing.
        if (result.resultCode == Activity.RESULT_OK) {
            // data is force-unwrapped, so an OK result with no intent throws; a missing redId or
            // content leaves that field null.
            val redId = result.data!!.getStringExtra("redId")
            // selectType defaults to 0 when the extra is absent and becomes the message's
            // playType.
            val selectType = result.data!!.getIntExtra("selectType", 0)
            val content = result.data!!.getStringExtra("content")
            val redpack = ImRedPackMessage()
            redpack.content = content
            redpack.playType = selectType
            redpack.rid = redId
            val data = Gson().toJson(redpack)
            // fails fast if the fragment is no longer attached
            chatFragment.requireActivity()
            // The same JSON is passed twice, once as a string and once as its bytes.
            val messageInfo = ChatMessageBuilder.buildCustomMessage(
                data,
                "red_pack",
                data.toByteArray()
            )
            // Send errors are shown to the user.
            ChatActivity.presenter.sendMessage(messageInfo, false, object : IUIKitCallback<Any?>() {
                override fun onSuccess(data: Any?) {}
                override fun onError(module: String?, errCode: Int, errMsg: String?) {
                    ToastUtils.showToast(errMsg ?: errCode.toString())
                }
                override fun onProgress(progress: Any?) {}
            })
        }
    }
}
