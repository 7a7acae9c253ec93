/*
 * Runs once the upload helper has been initialised. On success it uploads the local image at path
 * under the image/ prefix and passes the returned URL to saveHeadImage. If the upload fails it
 * hides loading and shows an upload-failed toast; if initialisation fails it only hides loading.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback

class UploadInitCallback(
    private val activity: EditDataActivity,
    private val path: String
) : InitCallback() {

    override fun initSucess() {
        super.initSucess()
        val uploadManager = UploadHelper.getInstance()

        uploadManager.upload("image/", path, object : UploadHelper.UploadCallback {

            override fun progress(progress: Int) {
                System.out.println("-----> $progress")
            }

            override fun success(url: String) {
                activity.saveHeadImage(url)
            }

            override fun failure() {
                ToastUtils.showToast("上传失败")
                activity.hideLoading()
            }
        })
    }

    override fun initFail() {
        super.initFail()
        activity.hideLoading()
    }
}
