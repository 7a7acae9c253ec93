/*
 * Lists recommended users as title-and-photo items and opens PersonalDetailsActivity when one is
 * tapped. The tap compares the item's id with the stored current user's id to choose between the
 * self view and another user's view. The list starts empty and is swapped through setList, and
 * getList hands back that same object.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleRecommendUserBean
import com.torteren.secondmoveliveproject.binding.ShapeTitleBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class UserAdapter private constructor(
    @SuppressLint("StaticFieldLeak") private val activity: Activity,
    private var list: ArrayList<CircleRecommendUserBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun setList(list: ArrayList<CircleRecommendUserBean>) {
        this.list = list
    }

    fun getList() = list

    /**
     * This is the public entry point, since the primary constructor is private, so every instance
     * starts with an empty list.
     */
    constructor(activity: Activity) : this(activity, ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as UserViewHolder
        holder.binding.tvTitle.text = list[position].nick
        GlideImageUtils.loadThumbnail(list[position].pic, holder.binding.sivPhoto)
        // The click lambda captures the bind-time position, which onItemClick uses to index the
        // list.
        holder.binding.rootView.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ShapeTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    private fun onItemClick(position: Int, view: View) {
        // Reads the current user from UserInfoHelper on each tap. A match sends only isSelfOrOther
        // "self", with no userid extra.
        if (list[position].id == UserInfoHelper.getUserInfo(activity).data.id) {//自己
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("isSelfOrOther", "self")
            )
        } else {//别人
            // Other users get their id as a string in userid, plus isSelfOrOther "other".
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("userid", "${list[position].id}")
                    .putExtra("isSelfOrOther", "other")
            )
        }


    }

    inner class UserViewHolder(
        val binding: ShapeTitleBinding
    ) :
        RecyclerView.ViewHolder(binding.rootView)

}
