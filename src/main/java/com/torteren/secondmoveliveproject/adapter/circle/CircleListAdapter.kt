/*
 * Renders CircleBean items as cover cards with the circle name, a post count and a scaled cover
 * image, and reports a tapped card through the optional CircleSelectListener. Binding reads the
 * list given at construction, and a click looks its item up again in that list by position.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.CircleCoverItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CircleListAdapter(
    @SuppressLint("StaticFieldLeak")
    private val context: Context,
    private var list: ArrayList<CircleBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * While this is null, taps on cards are ignored.
     */
    var listener: CircleSelectListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListViewHolder
        holder.binding.tvCircleNick.text = list[position].minGroupName.toString()
        // trendsNum is followed by a fixed Chinese suffix for posts, so 12 is shown as "12条帖子".
        holder.binding.tvCircleDynamic.text = "${list[position].trendsNum}条帖子"
        GlideImageUtils.loadScaled(list[position].groupHeads, holder.binding.ivCircleCover)
        // The lambda captures the position at bind time, so onCircleClick uses that index rather
        // than the holder's current adapter position.
        holder.binding.rootView.setOnClickListener { onCircleClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CircleCoverItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun onCircleClick(position: Int, view: View) {
        listener?.onCircleSelected(list[position])
    }

    inner class ListViewHolder(
        val binding: CircleCoverItemBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    interface CircleSelectListener {
        fun onCircleSelected(circle: CircleBean)
    }

}
