/*
 * Lists circles and groups from a mutable list, one header tile per entry. A tap is routed to the
 * chat, group join, circle join, circle detail or circle create screen, chosen by the entry's
 * type, isJoin and isCreate values. onBindViewHolder sets which parts of the tile are visible and
 * wires the clicks, and onItemClick and onCreateClick launch activities from the held Activity.
 * After a tap on a circle that is not type 2, the optional listener learns through
 * onCircleSelected whether the detail page (true) or the join page (false) was opened.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.group.GroupJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.GroupedHeaderBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.tencent.qcloud.tuicore.TUICore

/**
 * 文件描述：圈子列表
 */
class CircleAdapter(private val activity: Activity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Optional; when null, circle taps still navigate but no one is told.
     */
    var listener: AdapterEmptyListener? = null

    /**
     * Public and replaceable; binding and getItemCount read it directly, so the caller must notify
     * the adapter after changing it.
     */
    var list: ArrayList<CircleBean> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CircleViewHolder {
        return CircleViewHolder(
            GroupedHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CircleViewHolder
        val binding = viewHolder.binding

        // A create entry shows only llContent and hides groupHidden and the subtitle; an ordinary
        // entry shows the reverse.
        if (list[position].isCreate)
        {
            binding.groupHidden.visibility=GONE
            binding.tvSubtitle.visibility=GONE
            binding. llContent.visibility=VISIBLE

        }else{
            binding.groupHidden.visibility=VISIBLE
            binding.tvSubtitle.visibility=VISIBLE
            binding. llContent.visibility=GONE

        }
        val data = list[position]
        //圈子名称
        binding.tvTitle.text = data.minGroupName
        //圈子封面
        GlideImageUtils.loadThumbnail(data.groupHeads,binding.ifvAvatar)
        // Runs after the isCreate branch and overrides its subtitle choice; for example, an
        // ordinary entry with isMoney 1 ends with the subtitle hidden, even though the branch
        // above showed it.
        binding.tvSubtitle.visibility =
            if (data.isMoney == 1 || data.isCreate) GONE else VISIBLE
        binding.rootView.setOnClickListener { view ->
            onItemClick(
                position,
                view
            )
        }
        // llContent is visible only on create entries, so only those can reach onCreateClick.
        binding.llContent.setOnClickListener { view -> onCreateClick(view) }
    }


    /**
     * 圈子条目点击
     */
    private fun onItemClick(position: Int, view: View) {
//群聊：已加入则进入聊天，否则进入加入页
if (list[position].type==2){

    // A type 2 entry with isJoin 2 opens the group chat through TUICore by route name, passing
    // chat type 2 along with the entry's id, name and head image.
    if (list[position].isJoin==2){
        val bundle = Bundle()
        bundle.putInt("chatType", 2)
        bundle.putString("chatId", list[position].id.toString())
        bundle.putString("chatName", list[position].minGroupName)
        bundle.putString("faceUrl", list[position].groupHeads)
        TUICore.startActivity("GroupChatActivity", bundle)
    }else{
        // Any other isJoin value opens the group join page, keyed by shortId rather than id.
        activity.startActivity(
            Intent(
                activity,
                GroupJoinActivity::class.java
            ).putExtra("circle_id", list[position].shortId.toString())

        )
    }



    // Keeps type 2 entries from falling through to the circle navigation below.
    return
}
        // For every other type, isJoin 1 opens the join page and reports false; any other value
        // opens the detail page and reports true.
        if (list[position].isJoin == 1) {
            // The whole bean goes into the data extra, so CircleBean must be Serializable or
            // Parcelable for putExtra to accept it.
            activity.startActivity(
                Intent(
                    activity,
                    CircleJoinActivity::class.java
                ).putExtra("data", list[position])
                    .putExtra("circle_id", list[position].id.toString())

            )
            listener?.onCircleSelected(false)

        } else {
            activity.startActivity(
                Intent(
                    activity,
                    CircleDetailActivity::class.java
                ).putExtra("data", list[position])
                    .putExtra("circle_id", list[position].id.toString())

            )
            listener?.onCircleSelected(true)
        }


    }

    /**
     * 创建圈子
     */
    private fun onCreateClick(view: View) {
            activity.startActivity(
                Intent(
                    activity,
                    CircleCreateActivity::class.java
                )
            )


    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class CircleViewHolder(val binding: GroupedHeaderBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    /**
     * isComplete is true when the detail page was opened and false when the join page was opened.
     */
    interface AdapterEmptyListener {
        fun onCircleSelected(isComplete: Boolean)
    }




}
