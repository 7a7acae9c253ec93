/*
 * Binds order records from list into RecyclerView rows. Each row shows a title derived from the
 * order type, the creation time and the amount to two decimals.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import com.torteren.secondmoveliveproject.binding.ItemCircleOrderBinding

class CircleOrderAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list = ArrayList<CircleOrderBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CircleOrderViewHolder(
            ItemCircleOrderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CircleOrderViewHolder
        val binding: ItemCircleOrderBinding = viewHolder.binding
        // Type 1 gets the label for paying to join a small circle and type 2 the label for viewing
        // a post. Any other type gets an empty title, so a recycled row never keeps an old label.
        binding.tvTitle.text = if (list[position].type == 1)
            "付费加入小圈"
        else if (list[position].type == 2)
            "查看帖子"
        else
            ""
        binding.tvTime.text = list[position].createtime
        // The amount is formatted with exactly two decimal places, so a money value of 12.5 shows
        // as "12.50".
        binding.tvAmount.text = String.format("%.2f", list[position].money)
    }

    inner class CircleOrderViewHolder(binding: ItemCircleOrderBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        var binding = binding
    }
}
