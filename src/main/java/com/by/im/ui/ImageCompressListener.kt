/*
 * Hands an image path to the callback: the compressed file's path on success, or the original path
 * on a compression error, so the callback runs on either outcome.
 */
package com.by.im.ui

import java.io.File
import top.zibin.luban.OnCompressListener

class ImageCompressListener(
    private val chatFragment: ChatFragment,
    private val callback: ChatFragment.ImageCallback,
    private val path: String
) : OnCompressListener {
    override fun onStart() {}

    override fun onError(e: Throwable) {
        callback.onPathReady(path)
    }

    override fun onSuccess(file: File) {
        callback.onPathReady(file.absolutePath)
    }
}
