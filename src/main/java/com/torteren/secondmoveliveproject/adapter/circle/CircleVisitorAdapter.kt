/*
 * Shows a list of circle visitors as rows of nickname and avatar thumbnail, and opens a
 * personal-details screen when an avatar is tapped. Callers fill the public list and then notify
 * the adapter. onCreateViewHolder inflates the item binding, and onBindViewHolder fills it from
 * the entry at the same index. An avatar tap goes through openPersonalDetails with that index.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.binding.CircleVisitorItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class CircleVisitorAdapter private constructor(
    private val act: AppCompatActivity,
    var list: ArrayList<CircleVisitorBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public entry point; the adapter starts with an empty list that callers fill before
     * notifying.
     */
    constructor(activity: AppCompatActivity) : this(activity, ArrayList())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VisitorViewHolder).binding.apply {
            tvNick.text = list[position].gustname ?: ""
            GlideImageUtils.loadThumbnail(list[position].gustpic, ivAvatar)
            // The lambda captures the bind-time position, so a tap reads whichever visitor sits at
            // that index in list at tap time.
            ivAvatar.setOnClickListener { openPersonalDetails(position, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CircleVisitorItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return VisitorViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    private fun openPersonalDetails(position: Int, view: View) {
        // userid carries gustid as a string. isSelfOrOther is "self" only when gustid equals the
        // id of the stored current user, and "other" otherwise.
        val intent = Intent(act, PersonalDetailsActivity::class.java)
            .putExtra("userid", list[position].gustid.toString())
            .putExtra(
                "isSelfOrOther",
                if (list[position].gustid == UserInfoHelper.getUserInfo(act).data.id) "self" else "other"
            )
        act.startActivity(intent)
    }

    inner class VisitorViewHolder(val binding: CircleVisitorItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
