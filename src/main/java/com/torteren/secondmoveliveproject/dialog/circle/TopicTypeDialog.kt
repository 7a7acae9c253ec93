/*
 * Shows topic strings in a dialog and lets the user pick one before confirming. The constructor
 * inflates the layout, builds the binding and wires the cancel and confirm buttons. setData then
 * supplies the strings that TopicAdapter draws. Tapping a row stores its position in
 * selectedIndex; the adapter reads it to highlight that row, and onConfirmClick reads it to choose
 * the string passed to listener.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.binding.RecyclerDialogBinding
import com.torteren.secondmoveliveproject.binding.TitleItemBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils

class TopicTypeDialog(private val activity: Activity) {
    private val binding: RecyclerDialogBinding
    val dialog: Dialog
    private val adapter: TopicAdapter
    private var list = ArrayList<String>()
    /**
     * -1 means no row is chosen; any other value is a position in list, set only by a row tap.
     */
    private var selectedIndex = -1
    var listener: TopicSelectListener? = null

    interface TopicSelectListener {
        fun onTopicSelected(text: String)
    }

    init {
        val rootView =
            activity.layoutInflater.inflate(R.layout.dialog_circle_topic_type, null, false)
        // A missing view throws NullPointerException naming its resource ID, so a layout lacking
        // rv, tv_cancel or tv_confirm fails at construction.
        val rvList = rootView.findViewById<RecyclerView>(R.id.rv)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rv))
        val tvCancel = rootView.findViewById<TextView>(R.id.tv_cancel)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_cancel))
        val tvConfirm = rootView.findViewById<TextView>(R.id.tv_confirm)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tv_confirm))
        binding = RecyclerDialogBinding(
            rootView as LinearLayout,
            rvList,
            tvCancel,
            tvConfirm
        )
        dialog = DialogUtils.createDialog(binding.rootView)
        adapter = TopicAdapter()
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Confirming with no row chosen shows a toast and keeps the dialog open without calling
        // the listener.
        if (selectedIndex == -1) {
            ToastUtils.showToastAsync("请选择标签")
            return
        }
        // With list ["a","b","c"] and the second row tapped, selectedIndex is 1 and the listener
        // gets "b"; with no listener set the dialog just closes.
        listener?.onTopicSelected(list[selectedIndex])
        dialog.dismiss()
    }

    /**
     * The passed list is kept by reference and every row is redrawn; the adapter reads list on
     * each bind.
     */
    fun setData(list: ArrayList<String>) {
        this.list = list
        adapter.notifyDataSetChanged()
    }

    inner class TopicAdapter : RecyclerView.Adapter<TopicViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
            val rootView =
                LayoutInflater.from(activity).inflate(R.layout.dialog_item_topic_type, parent, false)
            val tvTitle = rootView.findViewById<TextView>(com.miduo.dmap.R.id.tv_title)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(com.miduo.dmap.R.id.tv_title)
                )
            return TopicViewHolder(
                TitleItemBinding(
                    rootView as LinearLayout,
                    tvTitle
                )
            )
        }

        /**
         * The chosen row gets white text and the rounded background; every other row gets the
         * plain colour and no background, which also clears highlights left on recycled views.
         */
        override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
            holder.binding.rootView.setOnClickListener {
                onItemClick(position, it)
            }
            holder.binding.tvTitle.text = list[position]
            if (selectedIndex == position) {
                holder.binding.tvTitle.setTextColor(activity.resources.getColor(R.color.white))
                holder.binding.tvTitle.setBackgroundResource(R.drawable.circle_shape_btn_323754)
            } else {
                holder.binding.tvTitle.setTextColor(activity.resources.getColor(R.color.circle_text4))
                holder.binding.tvTitle.background = null
            }
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * All rows are redrawn so the newly chosen row and the previously chosen one both update
         * their styling.
         */
        private fun onItemClick(position: Int, view: View) {
            selectedIndex = position
            adapter.notifyDataSetChanged()
        }
    }

    inner class TopicViewHolder(binding: TitleItemBinding) :
        RecyclerView.ViewHolder(
            binding.rootView
        ) {
        val binding: TitleItemBinding

        init {
            this.binding = binding
        }
    }
}
