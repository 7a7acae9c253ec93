/*
 * Receives upload progress and outcome for a post attachment. Progress is printed. A success URL
 * is forwarded to postRelease as type 2 for voice or 1 for an image, and a failure hides the
 * dialog's loading indicator and shows a toast.
 */
package com.torteren.secondmoveliveproject.dialog

import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper

class UploadCallback(
    private val isVoice: Boolean,
    private val self: PublishPostDialog
) : UploadHelper.UploadCallback {

    override fun progress(percent: Int) {
        System.out.println("-----> $percent")
    }

    override fun success(url: String) {
        System.out.println("-----> $url")
        if (isVoice) {
            self.postRelease("2", url)
        } else {
            self.postRelease("1", url)
        }
    }

    override fun failure() {
        System.out.println("-----> failure")
        self.activity.hideLoading()
        ToastUtils.showToast("")
    }
}
