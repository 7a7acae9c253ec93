/*
 * Hands a list of image sources to BaseRecyclerAdapter and shows each one as an
 * image_find_show_item row. Each row loads images[position].toString() into its circle_image view
 * through GlideLoader.loadWithError. The outer card binding is kept only so the loader can use the
 * context of its rvList.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.binding.UserCardBinding
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.google.android.material.imageview.ShapeableImageView

class ImageListAdapter(private val images: List<Any>, private val binding: UserCardBinding, context: Context) : BaseRecyclerAdapter<Any>(context, images) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.image_find_show_item
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        val circleImage = holder.getView(R.id.circle_image) as ShapeableImageView
        GlideLoader.loadWithError(binding.rvList.context, images[position].toString(), circleImage)
    }
}
