/*
 * Receives the outcome of image compression and passes one file to the dialog's upload step. On
 * success that is the compressed file; on failure it is the original path. Both are sent as
 * non-voice uploads.
 */
package com.torteren.secondmoveliveproject.dialog

import android.util.Log
import java.io.File
import top.zibin.luban.OnCompressListener

class ImageCompressCallback(
    private val self: PublishPostDialog,
    private val originalPath: String
) : OnCompressListener {

    override fun onStart() {
        // 压缩开始前调用
        Log.e("", "")
    }

    override fun onSuccess(file: File) {
        // 压缩成功后调用, 返回压缩后的图片文件
        Log.e("", "压缩成功，压缩后图片位置:${file.path}压缩后图片大小:${file.length() / 1024}")
        self.uploadImage(file.absolutePath, false)
    }

    override fun onError(e: Throwable) {
        // 当压缩过程出现问题时调用
        Log.e("", "压缩失败,原图上传")
        self.uploadImage(originalPath, false)
    }
}
