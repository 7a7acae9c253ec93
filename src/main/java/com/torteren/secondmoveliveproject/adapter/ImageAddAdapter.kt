/*
 * Shows a grid of picked image paths where a null or blank entry becomes the add-image tile and
 * every other entry becomes a deletable thumbnail. Each cell is sized once when its holder is
 * created, and binding then picks the tile kind from the entry. Taps go to the optional listener:
 * delete reports the position, and tapping the add tile asks to add an image.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.PhotoDeleteItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class ImageAddAdapter private constructor(var list: ArrayList<String?>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ImageAddListener? = null

    constructor() : this(ArrayList())

    inner class ImageAddViewHolder(val binding: PhotoDeleteItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        init {
            // three square cells per row
            val size =
                (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(50f)) / 3
            binding.rlMask.layoutParams.width = size
            binding.rlMask.layoutParams.height = size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageAddViewHolder(
            PhotoDeleteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(
    ): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ImageAddViewHolder).binding
        if (list[position].isNullOrBlank()) {
            binding.img.setImageResource(R.drawable.ic_release_dynamic_add_img)
            binding.ivDelet.visibility = View.GONE

        } else {
            GlideImageUtils.loadScaled(list[position], binding.img)
            binding.ivDelet.visibility = View.VISIBLE
        }

        // Delete is wired on every cell, but its button is hidden on the add tile, so only images
        // can report it.
        binding.ivDelet.setOnClickListener { onDeleteClick(position, it) }
        binding.img.setOnClickListener { onClick(position, it) }
    }

    private fun onDeleteClick(position: Int, view: View) {
        listener?.onDeleteClick(position)
    }

    /**
     * Taps on an existing image are ignored; only a blank entry starts adding.
     */
    private fun onClick(position: Int, view: View) {
        if (list[position].isNullOrBlank()) {
            listener?.onAddImageClick()
        }
    }

    interface ImageAddListener {
        fun onDeleteClick(position: Int)
        fun onAddImageClick()
    }
}
