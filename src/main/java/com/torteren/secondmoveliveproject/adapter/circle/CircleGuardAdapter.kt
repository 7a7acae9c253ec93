/*
 * Shows a list of CircleGuardBean rows in ProfileRowBinding items, each with an avatar thumbnail,
 * the nick, the intimacy value and a number counted from four. The list starts empty through the
 * public constructor and is replaced as a whole through setList.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.binding.ProfileRowBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CircleGuardAdapter private constructor(
    @SuppressLint("StaticFieldLeak")
    private val activity: AppCompatActivity,
    internal var list: ArrayList<CircleGuardBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps the passed list object itself, so getItemCount and binding read whatever that list
     * holds from then on.
     */
    fun setList(list: ArrayList<CircleGuardBean>) {
        this.list = list
    }
    constructor(activity: AppCompatActivity) : this (activity,ArrayList())
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as GuardViewHolder
        // The row number starts at four: position 0 shows "4" and position 2 shows "6".
        holder.binding.tvLine2.text = "${position + 4}"
        GlideImageUtils.loadThumbnail(list[position].pic, holder.binding.ivAvatar)
        holder.binding.tvLine1.text = list[position].nick
        holder.binding.tvLine3.text = "${list[position].intimacy}"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = ProfileRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GuardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class GuardViewHolder(
        val binding: ProfileRowBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

}
