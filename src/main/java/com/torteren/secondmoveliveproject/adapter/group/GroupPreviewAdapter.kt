/*
 * Shows the avatars of a group's users as preview rows. Each row is inflated from
 * item_preview_user, reached through a view binding, and filled from the entry at its position.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.binding.ItemPreviewUserBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

/**
 * The list defaults to empty, so the adapter can be built before data arrives. It shows zero rows
 * until callers fill list and notify it.
 */
class GroupPreviewAdapter(var list: ArrayList<GroupPreviewBean.AllGroupUserDTO> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class GroupPreviewViewHolder(
        val binding: ItemPreviewUserBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_user, parent, false)
        return GroupPreviewViewHolder(ItemPreviewUserBinding.bind(inflate))

    }

    //进行数据的绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only GroupPreviewViewHolder.
        val groupPreviewViewHolder = holder as GroupPreviewViewHolder
        val data = list[position]

        // 加载头像
        GlideImageUtils.loadThumbnail(
            data.pic,
            groupPreviewViewHolder.binding.ivAvatar
        )

    }

    override fun getItemCount(): Int {
        return list.size
    }

}
