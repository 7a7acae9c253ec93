/*
 * Takes the first picture chosen in the media selector, uploads it through the fragment, and sends
 * the returned URL as an image message.
 */
package com.by.im.ui

import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PictureSelectListener(private val fragment: ChatFragment) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(arrayList: ArrayList<LocalMedia>) {
        // A cancelled or empty selection ends here without any upload.
        if (arrayList.isEmpty()) return

        val localMedia = arrayList[0]
        // The compressed file is preferred over the real path; when neither is set, the empty
        // result skips the upload.
        val str = when {
            !TextUtils.isEmpty(localMedia.compressPath) -> localMedia.compressPath
            !TextUtils.isEmpty(localMedia.realPath) -> localMedia.realPath
            !TextUtils.isEmpty(localMedia.realPath) -> localMedia.realPath
            else -> ""
        }
        if (!TextUtils.isEmpty(str)) {
            fragment.uploadImage(str, object : ChatFragment.ImageCallback {
                override fun onPathReady(url: String) {
                    // The uploaded URL is sent with key msg_image and type 3.
                    fragment.uploadAndSendMessage("msg_image", 3, url)
                }
            })
        }
    }
}
