/*
 * Loads remote images into an ImageView with Glide, tying each request to the view's own context.
 * A null or empty URL returns before Glide is touched, so the view keeps whatever it already
 * shows. The blurred variant decodes only a tiny copy before blurring, for use as a background.
 */
package com.galsabex.common.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torteren.secondmoveliveproject.utils.BlurTransformation

/**
 * Glide 封装类
 */
object ImageLoader {

    /**
     * 普通加载图片
     */
    @JvmStatic
    fun loadImage(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        Glide.with(imageView.context)
            .load(url + "")
            .into(imageView)
    }

    /**
     * 直接加载图片
     */
    @JvmStatic
    fun loadDirect(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        Glide.with(imageView.context)
            .load(url)
            .into(imageView)
    }

    /**
     * 加载模糊背景
     * @param url 网络图片 URL
     * @param imageView 目标 ImageView
     */
    @JvmStatic
    fun loadBlurred(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return

        // Overriding to 30x30 means the blur works on very few pixels, which keeps decoding and
        // blurring cheap.
        Glide.with(imageView.context)
            .load(url)
            .apply(
                RequestOptions()
                    .transform(BlurTransformation()) // 模糊
                    .override(30, 30) // 缩小加载尺寸
            )
            .into(imageView)
    }
}
