/*
 * Shows a single-choice row of category titles taken from BaseAppLication.stringList. The entry at
 * selectedPosition, which starts at 0, gets a visible ivBg and the world_class_select color, and
 * every other entry gets the normal look. A tap on a title moves the selection, rebinds every row
 * and then reports the new index to selectListener. Code that sets selectedPosition directly must
 * notify the adapter itself for the highlight to move.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.binding.BannerItemBinding

/**
 * 世界分类
 */
class WorldClassAdapter(private val mContext: Context) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    // 数据源
    private val list: ArrayList<String> = BaseAppLication.stringList
    // 当前选中项索引
    var selectedPosition: Int = 0
    // 监听器
    var selectListener: OnWorldClassSelectListener? =null

    inner class WorldClassViewHolder(val binding: BannerItemBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_world_class, parent, false)
        val binding = BannerItemBinding.bind(itemView)
        return WorldClassViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as WorldClassViewHolder
        // Both branches set visibility and color because a recycled holder keeps whatever its last
        // bind left. INVISIBLE keeps the background's layout space, where GONE would not.
        if (selectedPosition != position){
            viewHolder.binding.ivBg.visibility=View.INVISIBLE
            viewHolder.binding.tvTitle.setTextColor(mContext.resources.getColor(R.color.world_class_normal))
        }else{
            viewHolder.binding.ivBg.visibility=View.VISIBLE
            viewHolder.binding.tvTitle.setTextColor(mContext.resources.getColor(R.color.world_class_select))
        }
        viewHolder.binding.tvTitle.text=list[position]

        viewHolder.binding.tvTitle.setOnClickListener {
            // Selection is stored before notifyDataSetChanged so that the full rebind clears the
            // old highlight and draws the new one. The listener is called last and sees the
            // updated selectedPosition.
            selectedPosition = position
            notifyDataSetChanged()
            selectListener?.onClassSelected(position)
        }
    }

    interface OnWorldClassSelectListener {
        fun onClassSelected(position: Int)
    }
}
