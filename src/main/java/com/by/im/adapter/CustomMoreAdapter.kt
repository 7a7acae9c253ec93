/*
 * Lists action tiles, each drawn from an icon and title in list. A tap is forwarded to the
 * listener as that entry's tag rather than its position, so display order and the reported code
 * stay independent of each other.
 */
package com.by.im.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.CustomMoreBean
import com.torteren.secondmoveliveproject.binding.AvatarTitleItemBinding

class CustomMoreAdapter private constructor(
    private val act: Activity,
    var list: ArrayList<CustomMoreBean>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: OnItemClickListener? = null
    /**
     * Starts empty; the owner fills list before attaching the adapter.
     */
    constructor(act: Activity) : this(act, ArrayList())

    inner class CustomMoreViewHolder(val binding: AvatarTitleItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            AvatarTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomMoreViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as CustomMoreViewHolder).binding
        binding.ivThumb.setImageResource(list[position].icon)
        binding.tvTitle.text = list[position].title
        // Taps are ignored while no listener is set, and position is the one captured when this
        // row was bound.
        holder.binding.rootView.setOnClickListener {
            listener ?: return@setOnClickListener
            listener?.onItemClick(list[position].tag)
        }
    }


    /**
     * The Int passed is the tapped entry's tag.
     */
    interface OnItemClickListener {
        fun onItemClick(type: Int)
    }

}
