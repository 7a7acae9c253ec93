/*
 * Bridges upload results back to the chat fragment: success hides its loading state and passes the
 * result string to the caller's callback, while failure shows a fixed toast and hides loading.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils

class ChatUploadCallback(
    private val chatFragment: ChatFragment,
    private val callback: ChatFragment.UploadResultCallback
) : UploadHelper.UploadCallback {
    override fun success(result: String) {
        chatFragment.hideLoading()
        callback.success(result)
    }

    override fun failure() {
        ToastUtils.showToast("上传失败")
        chatFragment.hideLoading()
    }

    override fun progress(progress: Int) {}
}
