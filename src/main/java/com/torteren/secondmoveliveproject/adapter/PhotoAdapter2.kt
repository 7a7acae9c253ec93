/*
 * Shows a photo grid in which only the first image is clear for non-VIP users and the rest are
 * blurred. Binding and clicking both read isVip. A VIP, or anyone tapping position 0, gets the
 * ImageBrowser preview, while a non-VIP tapping any other photo is sent to VipNewActivity. After
 * changing isVip or list, callers must notify the adapter before bound rows change.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.binding.PhotoItemBinding
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser.IndicatorStyle
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.galsabex.common.image.ImageLoader

import java.util.ArrayList

class PhotoAdapter2(
    private val activity: Activity,
    @JvmField var list: ArrayList<String>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var isVip: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_photo,
            parent, false
        )
        return PhotoGridViewHolder(PhotoItemBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoGridViewHolder

        // Position 0 is always loaded unblurred, whatever isVip is.
        if (!isVip && position != 0) {
            val url = list[position]
            ImageLoader.loadBlurred(url, viewHolder.binding.ivPhoto)
        } else {
            val url = list[position]
            GlideImageUtils.loadScaled(url, viewHolder.binding.ivPhoto)
        }

        viewHolder.binding.rootView.setOnClickListener { onPhotoClick(position, it) }
    }

    inner class PhotoGridViewHolder(val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    private fun onPhotoClick(position: Int, view: View) {
        val mDatas = ArrayList<ImageViewInfo>()
        mDatas.clear()

        /**
         * Rebuilt on every click from the current list, so the preview has one ImageViewInfo per
         * URL, in the same order.
         */
        for (i in 0 until this.list.size) {
            val info = ImageViewInfo()
            info.url = this.list[i].toString()
            mDatas.add(info)
        }
        if (position==0){
            if (isVip){
                showPreview(position, mDatas)
            }else{
                // A non-VIP preview gets only the first image, so the browser cannot be swiped to
                // the blurred photos. Position is 0 here, so the start index stays valid.
                showPreview(position, mDatas.subList(0,1))
            }
        } else{
            if (isVip) {
                showPreview(position, mDatas)
            } else {
                activity.startActivity(Intent(activity, VipNewActivity::class.java))
            }
        }
    }


    private fun showPreview(position: Int, images: List<ImageViewInfo>) {
        // Opens the browser at the tapped position, with fling enabled and a numeric page
        // indicator.
        ImageBrowser.with(activity)
            .setImageList(images)
            .enableFling()
            .setCurrentIndex(position)
            .setIndicatorStyle(IndicatorStyle.Number)
            .start()
    }

}
