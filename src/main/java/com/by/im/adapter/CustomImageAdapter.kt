/*
 * Shows a grid of uploaded images behind a leading add tile, with an optional selection mode.
 * onBindViewHolder draws each row from list and its review state. It keeps selectedItems, keyed by
 * adapter position, in step with taps on the check icon, then tells the listener and rebinds that
 * row. A tap on the first row's root view is the only route to onAddClick.
 */
package com.by.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.binding.CoverDetailItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CustomImageAdapter private constructor(
    private val act: Activity,
    var list: ArrayList<CustomImageBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read only during binding, so callers must notify the adapter after changing it before
     * visible rows show or hide their check icons.
     */
    var isSelectionMode: Boolean = false
    var listener: ImageActionListener? = null
    /**
     * Keys are adapter positions, so an entry refers to whatever image sits at that index;
     * inserting into or removing from list does not shift these keys.
     */
    var selectedItems = HashMap<Int, CustomImageBean>()

    /**
     * Starts with an empty list; index 0 must hold a placeholder because its content is never
     * drawn and that row always renders as the add tile.
     */
    constructor(act: Activity) : this(act, ArrayList())


    inner class ImageViewHolder(val binding: CoverDetailItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            CoverDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ImageViewHolder).binding
        // The first item is the "add image" entry
        if (position == 0) {
            binding.ivIcon.isVisible = false
            binding.ivThumb.setImageResource(R.drawable.haoyou_dongtai_addimage)
            binding.tvDesc.isVisible = false
        } else {
            // The check icon appears only in selection mode; the add tile above keeps it hidden in
            // both modes.
            if (isSelectionMode) {
                binding.ivIcon.isVisible = true
            } else {
                binding.ivIcon.isVisible = false
            }
            GlideImageUtils.loadScaled(list[position].url, binding.ivThumb)
            // State 0 gets a green under-review badge and state 2 a red rejected badge; any other
            // value hides the badge, so a reused view never keeps an old label.
            if (list[position].state == 0) {
                binding.tvDesc.isVisible = true
                binding.tvDesc.text = "审核中"
                binding.tvDesc.setBackgroundResource(R.drawable.shape_image_status_green)
            } else if (list[position].state == 2) {
                binding.tvDesc.isVisible = true
                binding.tvDesc.text = "驳回"
                binding.tvDesc.setBackgroundResource(R.drawable.shape_image_status_red)
            } else {
                binding.tvDesc.isVisible = false
            }
            // The icon follows membership in selectedItems, which is why the click handler below
            // rebinds the row after each toggle.
            if (selectedItems.containsKey(position)) {
                binding.ivIcon.setImageResource(R.drawable.trtcvoiceroom_ic_select_on)
            } else {
                binding.ivIcon.setImageResource(R.drawable.trtcvoiceroom_ic_select_off)
            }


        }
        // Toggles the row: a first tap at position 3 stores list[3] under key 3, and a second tap
        // removes it; the listener hears of the change before the row redraws.
        binding.ivIcon.setOnClickListener {
            if (selectedItems.containsKey(position)) {
                selectedItems.remove(position)
            } else {
                selectedItems[position] = list[position]
            }
            listener?.onSelectionChanged()
            this.notifyItemChanged(position)
        }
        // Attached to every row but acts only on position 0, and only while a listener is set.
        holder.binding.rootView.setOnClickListener {
            if (position == 0) {
                listener ?: return@setOnClickListener
                this.listener?.onAddClick()
            }
        }
    }


    /**
     * The host gets onSelectionChanged after each check toggle and onAddClick for a tap on the add
     * tile.
     */
    interface ImageActionListener {
        fun onSelectionChanged()
        fun onAddClick()
    }

}
