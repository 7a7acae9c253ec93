/*
 * Shows followed users as avatar rows and opens PersonalDetailsActivity when a row is tapped. Each
 * row is inflated from mj_item_attention and reached through a view binding. Binding loads the
 * avatar of the entry at that position. A tap compares that entry's user id with the stored
 * logged-in user's id, then opens the details screen as "self" or as "other". Because list is a
 * public field, callers that change it must notify the adapter themselves.
 */
package com.torteren.secondmoveliveproject.adapter.feed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.AttentionDataBean
import com.torteren.secondmoveliveproject.binding.MjItemAttentionBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class AttentionAdapter(
    private val activity: Activity,
    @JvmField var list: ArrayList<AttentionDataBean.DataBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class AttentionViewHolder(
        val binding: MjItemAttentionBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.mj_item_attention, parent, false)
        return AttentionViewHolder(MjItemAttentionBinding.bind(inflate))
    }

    //进行数据的绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only AttentionViewHolder.
        val myCollectVideoHolder = holder as AttentionViewHolder
        val data = list[position]

        // 加载头像
        GlideImageUtils.loadThumbnail(
            data.getUsericon(),
            myCollectVideoHolder.binding.ivAvatar
        )

        // The listener is set again on every bind, so a recycled row opens the entry it now shows.
        myCollectVideoHolder.binding.rootView.setOnClickListener {
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        // A match sends only the self flag; otherwise the id is sent as a string. Example:
        // logged-in id 12 with row id 12 opens the user's own profile, while row id 30 sends
        // userid "30" with "other".
        if (list[position].getUserid() == UserInfoHelper.getUserInfo(activity).getData().getId()) {
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java).putExtra(
                    "isSelfOrOther",
                    "self"
                )
            )
        } else {
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java).putExtra(
                    "userid",
                    list[position].getUserid().toString()
                ).putExtra(
                    "isSelfOrOther",
                    "other"
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
