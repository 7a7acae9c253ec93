/*
 * Shows a row of text tabs and highlights one of them, starting with the first because
 * selectedPosition is 0. A tap moves the highlight and reports the tab's text to the
 * TabSelectListener. The "签到" tab is the exception: it is reported but never becomes highlighted.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.LabelItemBinding

class CircleTabAdapter private constructor(var list: ArrayList<String>

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener:TabSelectListener?=null
    /**
     * This is an index into list. Changing list without resetting it can leave the highlight on a
     * different tab or on none.
     */
    var selectedPosition=0

    constructor() : this(ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding:LabelItemBinding = (holder as CircleTabViewHolder).binding
        // The background is cleared explicitly on unselected tabs, because recycled views may
        // still carry the highlight.
        if(position==selectedPosition){
            itemBinding.tvCount.setBackgroundResource(R.drawable.circle_shape_tab_select_bg)
        }else{
            itemBinding.tvCount.background=null
        }
        itemBinding.tvCount.text=list[position]
        itemBinding.rootView.setOnClickListener{onTabClick(position)}
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_circle_tab, parent, false)
        val i = R.id.tv_tab
        val tvCount = view.findViewById<TextView?>(i)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))

        return CircleTabViewHolder(LabelItemBinding(view as LinearLayout,
            tvCount))

    }

    /**
     * The "签到" tab keeps the previous highlight. The listener is still called with its text, so it
     * can act without becoming the active tab.
     */
    private fun onTabClick(position: Int) {
        if(list[position]!="签到"){
            selectedPosition=position
            notifyDataSetChanged()
        }
        listener?.onTabSelected(list[position])

    }
    override fun getItemCount(): Int {
        return list.size
    }

    inner class CircleTabViewHolder(val binding:LabelItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)
    interface TabSelectListener{
        fun onTabSelected(tab:String)
    }
}
