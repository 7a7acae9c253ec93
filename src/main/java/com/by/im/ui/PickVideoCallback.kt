/*
 * Uploads the first picked video and sends its URL as a media message together with its duration
 * divided by 1000.
 */
package com.by.im.ui

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PickVideoCallback(private val chatFragment: ChatFragment) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
        if (result.isEmpty()) return
        val media = result[0]
        val duration = media.duration
        println("duration---> $duration")
        chatFragment.uploadFile(media.realPath, object : ChatFragment.UploadResultCallback {
            override fun success(url: String) {
                // Integer division truncates, so a duration of 12500 gives 12; the value is
                // captured before the upload starts.
                chatFragment.sendMediaMessage(url, (duration / 1000L).toInt())
            }
        })
    }
}
