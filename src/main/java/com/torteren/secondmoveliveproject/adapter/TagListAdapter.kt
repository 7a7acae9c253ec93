/*
 * Uses the same row layout and loading as ImageListAdapter, but over plain strings, and passes
 * each string straight to GlideLoader.loadWithError as the source for circle_image.
 * UserCardAdapter builds it from the comma-split xingxiang field, so each tag is one piece of that
 * split.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter
import com.torteren.secondmoveliveproject.base.BaseViewHolder
import com.torteren.secondmoveliveproject.binding.UserCardBinding
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.google.android.material.imageview.ShapeableImageView

class TagListAdapter(private val tags: List<String>, private val binding: UserCardBinding, context: Context) : BaseRecyclerAdapter<Any>(context, tags) {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.image_find_show_item
    }

    override fun onBind(holder: BaseViewHolder, position: Int) {
        holder.getRelativeLayout(R.id.rl_img_layout)
        val circleImage = holder.getView(R.id.circle_image) as ShapeableImageView
        // binding belongs to the outer card and is used here only for the context of its rvList.
        GlideLoader.loadWithError(binding.rvList.context, tags[position], circleImage)
    }
}
