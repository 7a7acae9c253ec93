/*
 * Shows a list of article categories in a dialog and reports the one that is tapped. The
 * constructor inflates the layout, builds the dialog and attaches a RecyclerView adapter that
 * reads the outer list field directly. setData swaps that field and refreshes the rows. A row tap
 * passes the matching bean to listener and dismisses the dialog, while the cancel button only
 * dismisses it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.binding.ArticleTypeItemBinding
import com.torteren.secondmoveliveproject.binding.DialogListBinding

/**
 * 文章分类弹框
 */
class ArticleTypeDialog(act: Activity) {

    lateinit var dialog: Dialog

    lateinit var activity: Activity
    var listener: OnArticleTypeSelectedListener? = null
    private lateinit var binding: DialogListBinding
    private lateinit var adapter:ArticleTypeAdapter
    /**
     * Set to an empty list in init, so the dialog can be shown before setData and then displays
     * zero rows.
     */
    lateinit var list:ArrayList<ArticleTypeBean>

    init {
        activity = act

        val view = act.layoutInflater.inflate(R.layout.dialog_article_type, null, false)
        binding = DialogListBinding.bind(view)
        dialog = DialogUtils.createDialog(binding.rootView)
        list = arrayListOf()
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        adapter = ArticleTypeAdapter()
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
    }

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Stores the caller's list reference itself. The adapter reads this field on every call, so
     * the new contents appear after notifyDataSetChanged.
     */
    fun setData(list:ArrayList<ArticleTypeBean>){
        this.list = list
        adapter.notifyDataSetChanged()
    }

    inner class ArticleTypeAdapter: RecyclerView.Adapter<ArticleTypeViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleTypeViewHolder {
            val binding: ArticleTypeItemBinding =
                ArticleTypeItemBinding.inflate(LayoutInflater.from(activity), parent)
            return ArticleTypeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: ArticleTypeViewHolder, position: Int) {
            val v = holder.binding.rootView
            // The click lambda captures the bound position, so a tap maps back to the bean at that
            // index in the current list.
            v.setOnClickListener { onItemClick(position, it) }
            holder.binding.tvTitle.text = list[position].articleType
        }
        private fun onItemClick(position: Int, view: View) {
            // When no listener is set, a tap only dismisses the dialog.
            listener?.onArticleTypeSelected(list[position])
            dialog.dismiss()
        }
    }

    inner class ArticleTypeViewHolder(val binding: ArticleTypeItemBinding):
        RecyclerView.ViewHolder(binding.rootView)

    interface OnArticleTypeSelectedListener{
        fun onArticleTypeSelected(articleType:ArticleTypeBean)
    }
}
