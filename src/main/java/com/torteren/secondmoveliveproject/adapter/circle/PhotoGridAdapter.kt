/*
 * Displays image URLs as square thumbnails, three to a row, and can lock every image from index
 * unlockCount onward behind a blur and a badge. A tap on an open image opens ImageBrowser on that
 * single URL. A tap on a locked one goes to lockListener with lockIndex instead. The default
 * unlockCount of -1 turns locking off.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.binding.AvatarBadgeBinding
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class PhotoGridAdapter constructor(
    private val activity: FragmentActivity,
    private val unlockCount: Int = -1,
    private var list: ArrayList<String> = ArrayList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun setList(list: ArrayList<String>) {
        this.list = list
    }

    var lockListener: LockListener? = null
    /**
     * Passed unchanged to onLockClick. The adapter never sets it, so it stays -1 unless the owner
     * assigns it.
     */
    var lockIndex = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DynamicImgViewHolder
        // Reset first because holders are recycled, and a holder that showed a locked image may be
        // reused for an open one.
        holder.binding.ivBadge.visibility = View.GONE
        // With unlockCount 2, positions 0 and 1 load normally, while position 2 onward load
        // blurred with radius 25 and show the badge. An unlockCount of 0 locks every image.
        if (unlockCount != -1) {
            //解锁个数以内直接显示，以外则显示打马赛克的图，并提示点击事件解锁
            if (position < unlockCount) {
                GlideImageUtils.loadScaled(list[position], holder.binding.ifvAvatar)
            } else {
                holder.binding.ivBadge.visibility = View.VISIBLE
                GlideImageUtils.loadBlurred(list[position], holder.binding.ifvAvatar, 25)
            }
        } else {
            GlideImageUtils.loadScaled(list[position], holder.binding.ifvAvatar)
        }
        holder.binding.ifvAvatar.setOnClickListener { onImageClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AvatarBadgeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DynamicImgViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun onImageClick(position: Int, view: View) {
        if (unlockCount != -1) {
            if (position >= unlockCount) {
                lockListener?.onLockClick(lockIndex)
                return
            }
        }
        // The browser gets only this one image, so the start index is always 0.
        ImageBrowser.with(activity)
            .setImage(ImageViewInfo().apply { url = list[position] })
            .setCurrentIndex(0)
            .start()
    }

    inner class DynamicImgViewHolder(
        val binding: AvatarBadgeBinding
    ) : RecyclerView.ViewHolder(binding.rootView) {
        //设置3个为一行
        init {
            val screenPixW = ScreenUtils.getScreenWidth()//像素
            val interval = SizeUtils.dp2px(160f)
            // Width is the screen width minus 160dp, split three ways. A 1080px screen at density
            // 3 gives (1080 - 480) / 3 = 200px, used for both sides.
            val width = (screenPixW - interval) / 3
            println("------> width $width")
            val layoutParams = binding.ifvAvatar.layoutParams
            layoutParams.width = width
            layoutParams.height = width
        }
    }

    interface LockListener {
        fun onLockClick(index: Int)
    }
}
