/*
 * Handles the result of one file upload. The returned URL goes to the activity's view model
 * through updateVideoWall, and a failure shows an upload-failed toast and hides loading. Success
 * doesn't hide loading here.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils

class ViewModelUploadCallback(private val activity: EditDataActivity) : UploadHelper.UploadCallback {

    override fun progress(progress: Int) {
        System.out.println("-----> $progress")
    }

    override fun success(url: String) {
        System.out.println("-----> $url")
        activity.viewModel.updateVideoWall(url)
    }

    override fun failure() {
        System.out.println("-----> failure")
        ToastUtils.showToast("上传失败")
        activity.hideLoading()
    }
}
