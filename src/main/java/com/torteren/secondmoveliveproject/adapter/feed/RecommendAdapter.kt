/*
 * Shows recommended users as rows with an avatar and nickname, and opens PersonalDetailsActivity
 * when a row is tapped. Rows are inflated from mj_item_recommend and reached through a view
 * binding. Binding reads the entry at that position from the private list. A tap compares the
 * entry's id with the stored logged-in user's id, then opens the details screen as "self", or as
 * "other" with that id. Because list is private, outside code cannot reassign it.
 */
package com.torteren.secondmoveliveproject.adapter.feed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.mj.MJRecommendBean
import com.torteren.secondmoveliveproject.binding.MjItemRecommendBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class RecommendAdapter(
    private val activity: Activity,
    private var list: ArrayList<MJRecommendBean>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class RecommendViewHolder(
        val binding: MjItemRecommendBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    //创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.mj_item_recommend, parent, false)
        return RecommendViewHolder(MjItemRecommendBinding.bind(inflate))
    }

    //进行数据的绑定
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only RecommendViewHolder.
        val myCollectVideoHolder = holder as RecommendViewHolder
        val data = list[position]

        // 加载头像
        GlideImageUtils.loadThumbnail(
            data.pic,
            myCollectVideoHolder.binding.ivAvatar
        )

        myCollectVideoHolder.binding.tvName.text = data.nick

        // The listener is set again on every bind, so a recycled row opens the entry it now shows.
        myCollectVideoHolder.binding.rootView.setOnClickListener {
            onItemClick(position)
        }
    }

    private fun onItemClick(position: Int) {
        // Example: logged-in id 7 with entry id 7 sends only "self", while entry id 40 sends
        // userid "40" and "other".
        if (list[position].id== UserInfoHelper.getUserInfo(activity).getData().getId()) {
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
                    list[position].id.toString()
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
