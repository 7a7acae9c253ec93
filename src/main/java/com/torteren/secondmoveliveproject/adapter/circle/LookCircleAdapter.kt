/*
 * Lists circles as rows with a name and a thumbnail avatar, taken from the CircleVisitorBean items
 * in list. Tapping the avatar opens CircleDetailActivity for that circle and passes its groupId as
 * a string extra named "circle_id". The adapter holds the activity only to start that screen.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.binding.CircleVisitorItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class LookCircleAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list = ArrayList<CircleVisitorBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LookCircleViewHolder(
            CircleVisitorItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LookCircleAdapter.LookCircleViewHolder
        // A null minGroupName shows as an empty name rather than the text "null". Setting the text
        // on every bind also clears text left by a recycled row.
        viewHolder.binding.tvName.text = list[position].minGroupName ?: ""
        GlideImageUtils.loadThumbnail(
            list[position].groupHeads,
            viewHolder.binding.ivAvatar
        )
        // The groupId is looked up from list[position] at tap time, not at bind time.
        viewHolder.binding.ivAvatar.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    CircleDetailActivity::class.java
                ).putExtra("circle_id", list[position].groupId.toString())
            )
        }

    }

    inner class LookCircleViewHolder(binding: CircleVisitorItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        var binding = binding
    }
}
