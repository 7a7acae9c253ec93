/*
 * Shows a list of strings as selectable type chips, with only one chip highlighted at a time.
 * selectedIndex holds the chosen position. A click on a chip updates it and redraws every row, so
 * the old chip loses its highlight and the new one gains it.
 */
package com.torteren.secondmoveliveproject.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.TypeItemBinding

import java.util.ArrayList

class CompanionTypeAdapter(private var list: ArrayList<String> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 0, so the first entry is highlighted before any click. An index outside the list
     * highlights nothing.
     */
    var selectedIndex: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_msg_type,
            parent, false
        )
        return MessageTypeViewHolder(TypeItemBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MessageTypeViewHolder
        viewHolder.binding.tvType.text = list[position]
        if (selectedIndex == position){
            viewHolder.binding.tvType.setBackgroundResource(R.drawable.shape_btn_dom)
        } else{
            viewHolder.binding.tvType.setBackgroundResource(R.drawable.shape_btn_sm_normal)
        }
        viewHolder.binding.tvType.setOnClickListener { selectType(position, it) }
    }

    inner class MessageTypeViewHolder(val binding: TypeItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    private fun selectType(position: Int, view: View) {
        selectedIndex = position
        /**
         * A full refresh is used because both the previously selected row and the newly selected
         * row must be rebound.
         */
        notifyDataSetChanged()
    }

}
