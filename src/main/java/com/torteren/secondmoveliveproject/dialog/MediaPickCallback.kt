/*
 * Handles the gallery picker's result. It takes the first selected item's real path as the post
 * image and shows its preview. It also clears any recorded voice, so picking an image replaces a
 * voice clip.
 */
package com.torteren.secondmoveliveproject.dialog

import android.view.View
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class MediaPickCallback(
    private val self: PublishPostDialog
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>) {
        val media = result[0]
        val path = media.realPath
        self.imagePath = path
        self.releaseBinding.ivImageUpload.setVisibility(View.VISIBLE)
        GlideImageUtils.loadScaled(self.imagePath, self.releaseBinding.ivImageUpload)
        self.voicePath = ""
        self.releaseBinding.llVoice.setVisibility(View.GONE)
    }
}
