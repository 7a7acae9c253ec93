/*
 * Shows a grid of image URLs where the first unlockCount images load normally and the rest load
 * blurred with a pay prompt, while -1 loads every image normally. A tap on a locked cell's
 * subtitle goes to OnUnlockListener, which is not told which image was tapped.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.AvatarTextBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

/**
 * 图片适配器
 */
class ImageGridAdapter(var unlockCount: Int = -1, list1: ArrayList<String> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts as the constructor list; callers may replace it and must notify the adapter
     * themselves.
     */
    var list: ArrayList<String> = list1
    var listener: OnUnlockListener? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ImageGridViewHolder
        val binding = viewHolder.binding

        // Both prompt views are hidden first so a cell that was locked before recycling does not
        // keep the prompt when rebound as unlocked.
        binding.tvSubtitle.visibility = View.GONE
        binding.tvExtra.visibility = View.GONE

        // -1 表示全部可查看，否则超出可查看数量的图片模糊显示
        if (unlockCount != -1) {
            if (position < unlockCount) {
                GlideImageUtils.loadScaled(list[position], binding.ifvAvatar)
            } else {
                GlideImageUtils.loadBlurred(
                    this@ImageGridAdapter.list[position],
                    binding.ifvAvatar,
                    25
                )
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvExtra.visibility = View.VISIBLE
                // Counts every locked image, e.g. 5 images with unlockCount 2 leaves positions 2
                // to 4 blurred, each reading 付费查看3张图片; unlockCount 0 blurs all of them.
                binding.tvExtra.text = "付费查看" + (list.size - unlockCount) + "张图片"
            }
        } else {
            GlideImageUtils.loadScaled(
                this@ImageGridAdapter.list[position],
                binding.ifvAvatar
            )
        }

        // The listener is attached on every cell, but the subtitle is only visible on locked ones.
        binding.tvSubtitle.setOnClickListener {
            listener?.onUnlockClick()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_circle_dynamic_detail_img, parent, false)
        val binding = AvatarTextBinding.bind(itemView)
        return ImageGridViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ImageGridViewHolder(val binding: AvatarTextBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    interface OnUnlockListener {
        fun onUnlockClick()
    }
}
