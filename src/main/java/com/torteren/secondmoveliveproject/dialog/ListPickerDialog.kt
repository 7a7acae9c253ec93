/*
 * Shows a dialog with a vertical list of strings. Tapping a row passes that string to itemListener
 * and closes the dialog, and the cancel view only closes it. The constructor builds the view,
 * dialog and adapter once, so the list starts empty. setData swaps in a new list, and the inner
 * adapter reads the outer list field on every count and bind, so rows follow the latest list
 * passed in.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.binding.ArticleTypeItemBinding
import com.torteren.secondmoveliveproject.binding.DialogRecyclerBinding

/**
 * 功能：列表选择弹窗
 */
class ListPickerDialog(act: Activity){
    private lateinit var activity: Activity
    lateinit var binding : DialogRecyclerBinding
    lateinit var dialog: Dialog
    private lateinit var adapter: ListAdapter2
    /**
     * Shared with the inner adapter. setData replaces the reference rather than copying it, so
     * later changes the caller makes to that ArrayList appear on the next redraw.
     */
    lateinit var list: ArrayList<String>

    @JvmField
    var itemListener: MoreActionItemListener? = null

    interface MoreActionItemListener {
        fun onItemSelected(item: String)
    }

    init{
        this.activity = act
        binding = DialogRecyclerBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.createDialog(binding.rootView)
        list= ArrayList()

        binding.tvCancel.setOnClickListener(this::onCancelClick)
        adapter=ListAdapter2()
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Call this after construction. notifyDataSetChanged makes the RecyclerView rebind every row
     * from the new list, so a three-item list gives getItemCount 3.
     */
    fun setData(list:ArrayList<String>){
        this.list= list
        adapter.notifyDataSetChanged()
    }

    inner class ListAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ListViewHolder
            // The listener is set again on each bind because holders are reused. The position it
            // captures is the one current at bind time.
            viewHolder.binding.rootView.setOnClickListener {
                onItemClick(position, it)
            }
            val data = list[position]
            viewHolder.binding.tvTitle.text=  data
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflate = LayoutInflater.from(activity)
            val binding = ArticleTypeItemBinding.inflate(inflate, parent)
            return ListViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        /**
         * The dialog closes even when no listener is set. With a listener, the string at that
         * position is passed first.
         */
        private fun onItemClick(position: Int, view: View) {
            if (itemListener != null) {
                val actionBean = list[position]
                itemListener?.onItemSelected(actionBean)
            }
            dialog.dismiss()
        }
    }

    inner class ListViewHolder(itemView: ArticleTypeItemBinding) : RecyclerView.ViewHolder(itemView.rootView) {
        val binding = itemView
    }
}
