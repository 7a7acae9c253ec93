/*
 * Lists circles in a vertical RecyclerView inside a dialog built by DialogUtils. Item taps go to
 * CircleListAdapter's listener, which callers supply through setItemClickListener. Nothing here
 * dismisses the dialog after a pick, so that is left to the listener or to the dialog itself.
 */
package com.torteren.secondmoveliveproject.dialog.circle

import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.adapter.circle.CircleListAdapter
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.RecyclerListBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils

class CircleSelectDialog(private val activity: AppCompatActivity, circles: ArrayList<CircleBean>) {
    private val binding = RecyclerListBinding.inflate(activity.layoutInflater)
    val dialog: AlertDialog = DialogUtils.createDialog(activity, binding.rootView, 20, true)

    private val adapter = CircleListAdapter(activity, circles)

    init {
        binding.rvList.layoutManager = LinearLayoutManager(activity)
        binding.rvList.adapter = adapter
    }

    /**
     * This may be called after construction, because the adapter is already attached. Each call
     * replaces the earlier listener.
     */
    fun setItemClickListener(listener: CircleListAdapter.CircleSelectListener) {
        adapter.listener = listener
    }
}
