/*
 * Collects the result of compressing one picked image, whose source path each instance holds. The
 * compressed file's path, or the original path when compression fails, is added to the activity's
 * pendingImagePaths.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.util.Log
import java.io.File
import top.zibin.luban.OnCompressListener

class ImageCompressListener(
    private val activity: EditDataActivity,
    private val path: String
) : OnCompressListener {

    override fun onStart() {
        Log.e("zq", "开始压缩")
    }

    override fun onSuccess(file: File) {
        Log.e(
            "zq", "压缩成功，压缩后图片位置:" + file.path
                    + "压缩后图片大小:" + file.length() / 1024 + "KB"
        )
        activity.pendingImagePaths.add(file.absolutePath)
        // With uploadCount 3, only the third path added, from either callback, starts
        // uploadPendingImages; if the list never reaches that size, no upload starts.
        if (activity.pendingImagePaths.size == activity.uploadCount) {
            activity.uploadPendingImages()
        }
    }

    override fun onError(e: Throwable) {
        // Fall back to the original image when compression fails
        Log.e("zq", "压缩失败,原图上传")
        activity.pendingImagePaths.add(path)
        if (activity.pendingImagePaths.size == activity.uploadCount) {
            activity.uploadPendingImages()
        }
    }
}
