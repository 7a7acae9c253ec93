/*
 * Shows title/value pairs in a RecyclerView, one CircleStatisticsItemBean per row. The caller
 * builds the list, and the adapter only copies both strings into the row's text views.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.binding.CircleStatisticsItemBinding

class CircleStatisticsAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter does not observe this list; after changing it, the owner must call a notify
     * method for the rows to update.
     */
    var list = ArrayList<CircleStatisticsItemBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CircleStatisticsViewHolder(
            CircleStatisticsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CircleStatisticsViewHolder
        val binding: CircleStatisticsItemBinding = viewHolder.binding
        binding.tvTitle.text = list[position].title.toString()
        binding.tvValue.text = list[position].value.toString()
    }

    inner class CircleStatisticsViewHolder(binding: CircleStatisticsItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        var binding = binding
    }

    /**
     * Plain row model whose fields are already strings, so the toString calls in onBindViewHolder
     * return the same text.
     */
    data class CircleStatisticsItemBean(var title: String, var value: String)

}
