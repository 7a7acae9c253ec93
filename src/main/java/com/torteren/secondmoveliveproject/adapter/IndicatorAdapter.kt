/*
 * Draws one indicator dot per list entry, and gives only the entry at selectedPosition the
 * highlighted background. The entries' contents are never read; only the list size matters. A
 * holder's view is found once when it is created, and the background is chosen when it is bound.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.IndicatorItemBinding

class IndicatorAdapter(list: ArrayList<Any> = arrayListOf()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var list = list
    /**
     * -1 matches no position, so no dot is highlighted. After changing this value the caller must
     * notify the adapter, or the dots keep their old backgrounds.
     */
    var selectedPosition = -1

    inner class IndicatorViewHolder(val binding: IndicatorItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_indicator, parent, false)
        val point = view.findViewById<View>(R.id.v_point)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.v_point)
            )
        /**
         * The layout root must be a LinearLayout, or the cast throws ClassCastException.
         */
        val binding = IndicatorItemBinding(view as LinearLayout, point)
        return IndicatorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as IndicatorViewHolder
        // Both branches set a background, so a recycled dot never keeps the highlight from an
        // earlier position.
        if (selectedPosition == position) {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator)
        } else {
            holder.binding.vPoint.setBackgroundResource(R.drawable.shape_indicator_normal)
        }
    }

    override fun getItemCount() = list.size
}
