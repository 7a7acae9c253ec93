/*
 * Once permission is granted, opens the system image gallery, uploads the first pick and sends its
 * URL as a media message with 0 as the second argument.
 */
package com.by.im.ui

import android.text.TextUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yanzhenjie.permission.Action

class PickPictureAction(private val chatFragment: ChatFragment) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        PictureSelector.create(chatFragment.requireActivity())
            .openSystemGallery(SelectMimeType.ofImage())
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    // An empty result returns without uploading, and only the first item is ever
                    // used.
                    if (result.isEmpty()) return
                    val media = result[0]
                    // The compressed path is preferred when non-empty; otherwise the real path is
                    // uploaded.
                    val path = if (!TextUtils.isEmpty(media.compressPath)) media.compressPath
                    else media.realPath
                    chatFragment.uploadFile(path, object : ChatFragment.UploadResultCallback {
                        override fun success(url: String) {
                            chatFragment.sendMediaMessage(url, 0)
                        }
                    })
                }
            })
    }
}
