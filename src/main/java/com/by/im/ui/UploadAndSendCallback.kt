/*
 * Receives the outcome of an upload. Progress values and the returned URL are printed. On success
 * the loading indicator is hidden and the message is sent with both the local path and the remote
 * URL, and on failure an error is toasted and loading is hidden.
 */
package com.by.im.ui

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils

class UploadAndSendCallback(
    private val fragment: ChatFragment,
    private val msgKey: String,
    private val type: Int,
    private val path: String
) : UploadHelper.UploadCallback {

    override fun progress(i: Int) {
        System.out.println("-----> $i")
    }

    override fun success(url: String?) {
        System.out.println("-----> $url")
        fragment.hideLoading()
        // The URL may be null here and is passed on unchanged.
        fragment.sendUploadedMessage(msgKey, type, path, url)
    }

    override fun failure() {
        System.out.println("-----> failure")
        ToastUtils.showToast("上传失败")
        fragment.hideLoading()
    }
}
