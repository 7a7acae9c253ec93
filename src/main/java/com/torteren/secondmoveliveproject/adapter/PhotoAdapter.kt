/*
 * Shows a list of image URLs as thumbnail rows with no click handling. Each bind passes the URL at
 * that position and the binding's ivPhoto to GlideImageUtils.loadThumbnail. The list field is a
 * public var, so callers may replace or change it, but rows only reflect that after the adapter is
 * notified.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.PhotoPairItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class PhotoAdapter(
    var list: java.util.ArrayList<String> = java.util.ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every row inflates item_mine_photo, and viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_mine_photo,
            parent, false
        )
        return PhotoViewHolder(PhotoPairItemBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoViewHolder
        val imageurl = list[position]
        val view = viewHolder.binding.ivPhoto
        GlideImageUtils.loadThumbnail(imageurl, view)
    }

    inner class PhotoViewHolder(val binding: PhotoPairItemBinding) : RecyclerView.ViewHolder(binding.ivPhotoLeft)


}
