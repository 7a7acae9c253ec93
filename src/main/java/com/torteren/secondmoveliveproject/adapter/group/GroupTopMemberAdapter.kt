/*
 * Shows group members as avatar thumbnails with an online marker and opens a personal-details
 * screen when an avatar is tapped. Unlike the sibling adapters, the list comes in through the
 * public constructor. onCreateViewHolder builds the binding by hand from group_item_member_top,
 * and onBindViewHolder fills it from the member at the bound index.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.binding.ItemAvatarBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

/**
 * The activity is needed both to start the details screen and to read the stored current user.
 */
class GroupTopMemberAdapter(
    private val act: AppCompatActivity,
    var list: ArrayList<GroupMember>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.group_item_member_top, parent, false)

        // 依次查找必需的子控件，缺失时抛出异常
        var missingId = R.id.iv_avatar
        // Lookups run avatar first, then v_online. missingId is overwritten only when the avatar
        // was found but v_online was not, so the thrown message names the first absent view.
        val ivAvatar = view.findViewById<ImageFilterView>(R.id.iv_avatar)
        if (ivAvatar != null) {
            val vOnline = view.findViewById<View>(R.id.v_online)
            if (vOnline != null) {
                // The root is cast to ConstraintLayout, so the layout's top element must be one.
                return TopMemberViewHolder(
                    ItemAvatarBinding(
                        view as ConstraintLayout,
                        ivAvatar,
                        vOnline
                    )
                )
            }
            missingId = R.id.v_online
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as TopMemberViewHolder).binding
        // Only online == 1 shows the viewDivider marker; any other value, zero included, hides it.
        // Both cases are set on every bind, so a recycled holder never keeps the previous member's
        // marker.
        val member = list[position]
        
        // 加载头像
        GlideImageUtils.loadThumbnail(member.pic, binding.ivAvatar)
        
        // 设置在线状态
        binding.viewDivider.visibility = if (member.online == 1) View.VISIBLE else View.GONE
        
        // 设置点击事件
        binding.ivAvatar.setOnClickListener { openPersonalDetails(position, it) }
    }

    override fun getItemCount(): Int = list.size

    /**
     * The position comes from the bind-time capture in onBindViewHolder and is read against list
     * at tap time.
     */
    private fun openPersonalDetails(position: Int, view: View) {
        // userid carries userId as a string. isSelfOrOther is "self" only when userId matches the
        // stored current user's id, and "other" otherwise.
        val intent = Intent(act, PersonalDetailsActivity::class.java)
            .putExtra("userid", list[position].userId.toString())
            .putExtra(
                "isSelfOrOther",
                if (list[position].userId == UserInfoHelper.getUserInfo(act).data.id) "self" else "other"
            )
        act.startActivity(intent)
    }

    inner class TopMemberViewHolder(val binding: ItemAvatarBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
