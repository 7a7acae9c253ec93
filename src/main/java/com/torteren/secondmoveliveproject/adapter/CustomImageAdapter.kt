/*
 * Drives a grid of user images where index 0 is kept for an add button and each later index shows
 * a remote image with its review status. The public constructor starts with an empty list, which
 * is filled through the mutable list property. Index 0 must hold a placeholder entry, because the
 * item count equals the list size and binding never reads the bean at position 0. Taps go to the
 * optional listener: a row tap on index 0 asks to add an image, a row tap on any other index asks
 * to remove that image, and an icon tap reports the image.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.binding.CoverDescItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CustomImageAdapter private constructor(
    private val activity: Activity, var list: ArrayList<CustomImageBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: CustomImageListener? = null

    constructor(
        activity: Activity
    ) : this(activity, ArrayList())

    inner class CustomImageViewHolder(val binding: CoverDescItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CustomImageViewHolder(
            CoverDescItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as CustomImageViewHolder).binding

        // the first slot is the "add image" button
        if (position == 0) {
            binding.ivThumb.setImageResource(R.drawable.haoyou_dongtai_addimage)
            binding.tvDesc.visibility = View.GONE
        } else {
            val url = list[position].url
            GlideImageUtils.loadScaled(url, binding.ivThumb)
            // State 0 shows the green in-review label and state 2 the red rejected label. Any
            // other state hides the label, so recycled cells don't keep an old one.
            if (list[position].state == 0) {

                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = "审核中"
                binding.tvDesc.setBackgroundResource(R.drawable.shape_image_status_green)
            } else if (list[position].state == 2) {
                binding.tvDesc.visibility = View.VISIBLE
                binding.tvDesc.text = "驳回"
                binding.tvDesc.setBackgroundResource(R.drawable.shape_image_status_red)
            } else {
                binding.tvDesc.visibility = View.GONE
            }

        }
        binding.ivIcon.setOnClickListener {
            onThumbClick(position, it)
        }
        binding.rootView.setOnClickListener {
            onClick(position, it)
        }
    }

    /**
     * Passes the bean together with its position, so the listener need not index the list again.
     */
    private fun onThumbClick(position: Int, view: View) {
        listener?.onImageClick(list[position], position)
    }

    private fun onClick(position: Int, view: View) {
        if (position == 0) {
            listener?.onAddImageClick()
        } else {
            listener?.onRemoveImage(list[position])
        }
    }

    interface CustomImageListener {
        fun onAddImageClick()
        fun onRemoveImage(bean: CustomImageBean)
        fun onImageClick(bean: CustomImageBean, position: Int)
    }

}
