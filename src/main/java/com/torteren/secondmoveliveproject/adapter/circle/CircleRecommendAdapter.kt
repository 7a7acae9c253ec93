/*
 * Shows recommended circles as rows with a cover, title, payment label and a selection icon. A
 * single selectedPosition shared by all rows decides which icon is drawn as selected. Tapping the
 * icon moves that selection and rebinds every row. Tapping the row opens either the join screen or
 * the detail screen, depending on the circle's isJoin flag.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.AvatarTitleBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CircleRecommendAdapter private constructor(
    private val activity: Activity,
    var list: ArrayList<CircleBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the index of the selected row, and -1 means none. It is not tied to item identity, so
     * changing list can leave it pointing at a different circle.
     */
    var selectedPosition = -1

    constructor(activity: Activity) : this(activity, ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemBinding:AvatarTitleBinding = (holder as CircleRecommendViewHolder).binding
        val bean = list[position]
        itemBinding.tvTitle.text = bean.minGroupName
        GlideImageUtils.loadThumbnail(bean.groupHeads, itemBinding.sivPhoto)
        // The payment label shows only for circles that are neither isMoney == 1 nor created by
        // the user (isCreate).
        if (bean.isMoney == 1||bean.isCreate){
            itemBinding.tvSubtitle.visibility = View.GONE
        }else{

            itemBinding.tvSubtitle.visibility = View.VISIBLE
        }
        // The selection icon appears only on rows with isJoin == 1, so only those rows can be
        // selected.
        if (bean.isJoin==1){
            itemBinding.ivIcon.visibility = View.VISIBLE
        }else{
            itemBinding.ivIcon.visibility = View.GONE
        }
        // Every row is compared with selectedPosition, so exactly one row or none shows the
        // selected drawable.
        if (selectedPosition == position) {
            itemBinding.ivIcon.setImageResource(R.drawable.circle_tab_select)
        } else {
            itemBinding.ivIcon.setImageResource(R.drawable.circle_tab_normal)
        }
        itemBinding.ivIcon.setOnClickListener{onSelectClick(position)}
        itemBinding.rootView.setOnClickListener{onRootClick(position)}
    }

    /**
     * Inflates the row and binds its four required views, throwing a NullPointerException that
     * names any missing ID.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_circle_black_recommend, parent, false)
        var i = R.id.iv_cover
        val sivPhoto = view.findViewById<ShapeableImageView?>(R.id.iv_cover)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        i = R.id.iv_select
        val ivIcon = view.findViewById<ImageView?>(R.id.iv_select)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
        i = R.id.tv_pay
        val tvSubtitle = view.findViewById<TextView?>(R.id.tv_pay)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))
       i = com.miduo.dmap.R.id.tv_title
        val tvTitle = view.findViewById<TextView?>(com.miduo.dmap.R.id.tv_title)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(i)))

        // The root view must be a ConstraintLayout, or the cast throws.
        return CircleRecommendViewHolder(AvatarTitleBinding(
            view as ConstraintLayout,
            sivPhoto, ivIcon, tvSubtitle, tvTitle))
    }

    /**
     * Rebinds the whole list so the previous selection is redrawn as normal. For example,
     * selecting 3 and then 5 leaves only row 5 selected.
     */
    private fun onSelectClick(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
    /**
     * Rows with isJoin == 1 open CircleJoinActivity and keep the current selection. Other rows
     * clear the selection first and then open CircleDetailActivity. Both screens receive the bean
     * as "data" and its id as the string "circle_id".
     */
    private fun onRootClick(position: Int) {
        if (list[position].isJoin == 1){
            activity.startActivity(Intent(activity, CircleJoinActivity::class.java).putExtra("data",list[position])
                .putExtra("circle_id",list[position].id.toString()))
        }else{
            selectedPosition=-1
            notifyDataSetChanged()
            activity
                .startActivity(Intent(activity, CircleDetailActivity::class.java).putExtra("data", list[position])
                    .putExtra("circle_id",list[position].id.toString()))
        }

    }
    override fun getItemCount(): Int {
        return list.size
    }

    inner class CircleRecommendViewHolder(val binding:AvatarTitleBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
