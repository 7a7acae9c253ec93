/*
 * Shows a list of label strings in which a blank entry is drawn as an icon that opens
 * EditlAbelActivity. Each row shows either its text or ivIcon, never both, so a blank entry acts
 * as an edit button among the labels.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.EditlAbelActivity
import com.torteren.secondmoveliveproject.binding.BackgroundTitleItemBinding

class TagAdapter(private val context: Context, var list: java.util.ArrayList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_mine_label,
            parent, false
        )
        return LabelViewHolder(BackgroundTitleItemBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LabelViewHolder
        val labelString = list[position]
        viewHolder.binding.tvLabel.text = labelString
        // Null, empty or whitespace-only text counts as blank. For example, "  " shows the icon,
        // while "a" shows the text.
        if (!labelString.isNullOrBlank()) {
            viewHolder.binding.tvLabel.visibility = View.VISIBLE
            viewHolder.binding.ivIcon.visibility = View.GONE

        } else {
            viewHolder.binding.tvLabel.visibility = View.GONE
            viewHolder.binding.ivIcon.visibility = View.VISIBLE
        }
        // The listener is set on every row, but it only fires where ivIcon is visible, which means
        // only for blank entries.
        viewHolder.binding.ivIcon.setOnClickListener {
            openEditLabel(it)
        }
    }

    /**
     * 打开编辑标签
     */
    private fun openEditLabel(view: View){
        // Opens the editor without passing the clicked label or its position.
        context.startActivity(Intent(context, EditlAbelActivity::class.java))
    }

    inner class LabelViewHolder(val binding: BackgroundTitleItemBinding) : RecyclerView.ViewHolder(binding.rootView)


}
