/*
 * Counts the finished uploads in a batch of images. Each success stores its returned URL in
 * uploadedImageUrls, and each success or failure increments uploadedCount. When that count reaches
 * uploadCount, the batch ends with submitUpdate if no image failed, or with an upload-failed toast
 * if any did.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils

class ImageUploadCallback(private val activity: EditDataActivity) : UploadHelper.UploadCallback {

    override fun progress(progress: Int) {
        System.out.println("-----> $progress")
    }

    override fun success(url: String) {
        System.out.println("-----> $url")
        activity.uploadedImageUrls.add(url)
        activity.uploadedCount++
        // Save only after every image has been handled
        if (activity.uploadedCount == activity.uploadCount) {
            if (activity.uploadFailed) {
                ToastUtils.showToast("上传失败")
            } else {
                activity.submitUpdate()
            }
        }
    }

    override fun failure() {
        System.out.println("-----> failure")
        activity.uploadedCount++
        activity.uploadFailed = true
        // When a failure is the last upload to finish, the toast comes from here, since success is
        // not called for it.
        if (activity.uploadedCount == activity.uploadCount) {
            ToastUtils.showToast("上传失败")
        }
    }
}
