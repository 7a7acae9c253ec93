package com.by.im.ui

import android.text.TextUtils
import com.luck.picture.lib.basic.l
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.h.y
import com.yanzhenjie.permission.Action

class PickPictureAction(private val chatFragment: ChatFragment) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        l.c(chatFragment.requireActivity())
            .agx()
            .a(object : y<LocalMedia> {
                // Only the first selected item is used.
                override fun g(result: java.util.ArrayList<LocalMedia>) {
                    if (result.isEmpty()) return
                    val media = result[0]
                    // dNo is used when it is non-empty; otherwise it falls back to dNn.
                    val path = if (!TextUtils.isEmpty(media.dNo)) media.dNo
                    else media.dNn
                    chatFragment.uploadFile(path, object : ChatFragment.UploadResultCallback {
                        override fun success(url: String) {
                            // The 0 passed here marks the media as an image rather than a video.
                            chatFragment.sendMediaMessage(url, 0)
                        }
                    })
                }
            })
    }
}
