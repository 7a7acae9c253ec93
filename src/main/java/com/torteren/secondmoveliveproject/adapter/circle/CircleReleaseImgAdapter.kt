/*
 * Shows picture paths for a post being composed. A blank entry is an empty add slot, and any other
 * entry is a loaded image with a delete icon. Taps are forwarded to ReleaseImgListener, and a
 * delete tap is followed by a full rebind.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.binding.MediaItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CircleReleaseImgAdapter private constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ReleaseImgListener? = null
    private var list = ArrayList<String>()

    /**
     * Keeps the caller's list object, so any change the listener makes to that list is what later
     * binds see.
     */
    constructor(list: ArrayList<String>) : this() {
        this.list = list
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReleaseImgViewHolder
        // Null or blank entries clear any image left in a recycled holder and hide the delete
        // icon.
        if (list[position].isNullOrBlank()) {
            holder.binding.ivPic.setImageDrawable(null)
            holder.binding.ivIcon.visibility = View.GONE
        } else {
            GlideImageUtils.loadScaled(list[position], holder.binding.ivPic)
            holder.binding.ivIcon.visibility = View.VISIBLE
        }
        holder.binding.ivIcon.setOnClickListener { onDeleteClick(position, it) }
        // Every picture tap, filled or blank, reports onAddClick.
        holder.binding.ivPic.setOnClickListener { onAddClick(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MediaItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ReleaseImgViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ReleaseImgViewHolder(
        val binding: MediaItemBinding
    ) : RecyclerView.ViewHolder(binding.rlRoot)

    private fun onDeleteClick(position: Int, view: View) {
        /**
         * With no listener this returns before notifying. With a listener, the Unit result is
         * non-null, so the full rebind always follows and refreshes the positions captured by the
         * click lambdas.
         */
        listener?.onDeleteClick(position) ?: return
        notifyDataSetChanged()
    }

    private fun onAddClick(view: View) {
        listener?.onAddClick()
    }

    interface ReleaseImgListener {
        fun onDeleteClick(index: Int)

        fun onAddClick()
    }
}
