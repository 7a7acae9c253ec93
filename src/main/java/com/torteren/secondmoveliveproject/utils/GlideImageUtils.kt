package com.torteren.secondmoveliveproject.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseAppLication

object GlideImageUtils {

    /**
     * 按固定高度加载缩略图
     * @param url ：图片地址
     * @param v ：目标ImageView
     */
    @JvmStatic
    fun loadThumbnail(url: String?, v: ImageView) {
        if (url.isNullOrEmpty()) return // 地址为空直接返回
        // The request is bound to the application context, not the view's, so it is not cancelled
        // when the hosting screen goes away.
        Glide.with(BaseAppLication.getAppContext())
            .load("$url?x-oss-process=image/resize,m_lfit,h_200")
            .placeholder(R.mipmap.heard)
            .error(R.mipmap.heard)
            .into(v)
    }

    /**
     * 加载图片（带缩放限制）
     * @param url : 图片地址
     * @param v ：目标ImageView
     */
    @JvmStatic
    fun loadScaled(url: String?, v: ImageView) {
        if (url.isNullOrEmpty()) return // 地址为空直接返回
        // Only URLs starting with "http" get the OSS resize query; local paths or other schemes
        // would not understand it and are loaded as given.
        if (url.startsWith("http")) {

            Glide.with(BaseAppLication.getAppContext())
                .load("$url?x-oss-process=image/resize,m_lfit,h_900")
                .into(v)
        } else {
            // 不是 http 开头的，直接加载
            Glide.with(BaseAppLication.getAppContext())
                .load(url)
                .into(v)
        }
    }

    /**
     * 加载图片（自定义 OSS 样式）
     * @param url    图片地址
     * @param v      目标ImageView
     * @param params OSS 处理参数，如 ?x-oss-process=image/resize,m_fill,h_200
     */
    @JvmStatic
    fun loadWithSuffix(url: String?, v: ImageView, params: String) {
        if (url.isNullOrEmpty()) return // 地址为空直接返回
        // params is appended verbatim, so it must carry its own "?" or "&" to match whether the
        // URL already has a query.
        Glide.with(BaseAppLication.getAppContext())
            .load("$url$params")
            .into(v)
    }

    /**
     * 加载模糊背景（不限制尺寸）
     */
    @JvmStatic
    fun loadBlurredDefault(url: String?, view: ImageView) {
        loadBlurred(url, view, 0)
    }

    /**
     * 加载模糊背景
     * @param url  图片地址
     * @param view 目标ImageView
     * @param blur 加载尺寸（宽高），为 0 时不限制
     */
    @JvmStatic
    fun loadBlurred(url: String?, view: ImageView, blur: Int) {
        if (url.isNullOrEmpty()) return // 地址为空直接返回
    // Glide RequestOptions are mutable, so override() below changes this same instance without
    // reassignment.
    val options = RequestOptions().transform(BlurTransformation())

        // A size of 0 means no override, so Glide sizes the image from the target view instead.
        if (blur != 0) {
            options.override(blur, blur)
        }

        Glide.with(BaseAppLication.getAppContext())
            .load(url)
            .apply(options)
            .into(view)
    }

}
