/*
 * Uploads a video snapshot image and reports its URL to the server through a chain of callbacks.
 * uploadViedoSnapshot starts UploadHelper initialization, and on success SnapshotUploadCallback
 * uploads the file under "image/". When that upload succeeds, ImageUploadListener posts the
 * returned URL with otherId to the snapshot report endpoint. Nothing is published to LiveData.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper.UploadCallback
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class SnapshotViewModel : ViewModel() {
    fun uploadViedoSnapshot(path: String, otherId: String) {
        // Each call creates a new callback carrying its own path and otherId, so overlapping
        // uploads keep their own values.
        UploadHelper.getInstance().init(SnapshotUploadCallback(this, path, otherId))
    }

    class SnapshotUploadCallback(private var viewModel: SnapshotViewModel, private var imagePath: String, private var otherId: String) : InitCallback() {
        override fun initSucess() {
            super.initSucess()
            // The upload starts only after init succeeds; initFail does not start it.
            UploadHelper.getInstance().upload("image/", imagePath, ImageUploadListener(viewModel, otherId))
        }

        override fun initFail() {
            super.initFail()

        }
    }

    class ImageUploadListener(private var viewModel: SnapshotViewModel, private var otherId: String) : UploadCallback {
        override fun success(url: String) {
            println("-----> " + url)
            // This runs only after the upload reports success, so pic is the URL of the stored
            // file.
            EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_VIDEO_SNAPSHOT)
                    .params("otherId", otherId)
                    .params("pic", url)
                    .execute(SnapshotReportCallback())
        }

        override fun failure() {
            println("-----> failure")
        }

        override fun progress(progress: Int) {
            println("-----> " + progress)
        }
    }

    class SnapshotReportCallback : SimpleCallBack<Any>() {
        override fun onError(e: ApiException) {

        }

        override fun onSuccess(t: Any?) {

        }

    }
}
