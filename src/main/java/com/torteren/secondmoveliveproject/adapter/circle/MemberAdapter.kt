/*
 * Renders circle members with an avatar, a nickname, a role badge and an optional "more" button.
 * What each row shows depends on list, on viewMode and on the member's role. Tapping "more" hands
 * the member to onMemberClickListener, and tapping an avatar opens PersonalDetailsActivity marked
 * as self or other. The adapter calls no notify method, so changes to list or viewMode appear only
 * after the owner refreshes.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.binding.CircleMemberItemBinding
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class MemberAdapter(private val activity: AppCompatActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts at 1, the mode in which no member gets a "more" button.
     */
    var viewMode = 1
    var list = ArrayList<CircleMember>()
    /**
     * Optional; while it is null, taps on the "more" button do nothing.
     */
    var onMemberClickListener: OnMemberClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            CircleMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MemberViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MemberViewHolder
        val binding = viewHolder.binding
        val data = list.get(position)

        GlideImageUtils.loadThumbnail(data.pic, binding.ivAvatar)
        binding.tvNick.text = data.nick ?: ""
        // Reset to visible on every bind, because the else branch below hides it and holders are
        // reused.
        binding.tvRole.visibility = View.VISIBLE

        // "more" button visibility depends on the view mode and the member's role
        binding.ivMore.visibility =
            if (viewMode != 1 && (if (viewMode == 2) (data.role != 2) else if (viewMode == 4) (data.role == 1 || data.role == 3) else (viewMode == 3 && data.role == 1)))
                View.VISIBLE
            else View.GONE

        // Roles 2, 3 and 4 each get their own background and label (owner, admin, partner). Any
        // other role, such as 1, has no badge.
        when (data.role) {
            2 -> {
                binding.tvRole.setBackgroundResource(R.drawable.circle_member_tab1)
                binding.tvRole.text = "圈主"
            }
            3 -> {
                binding.tvRole.setBackgroundResource(R.drawable.circle_member_tab2)
                binding.tvRole.text = "管理员"
            }
            4 -> {
                binding.tvRole.setBackgroundResource(R.drawable.circle_member_tab3)
                binding.tvRole.text = "合伙人"
            }
            else -> {
                binding.tvRole.visibility = View.GONE
            }
        }

        // The last row hides its divider, so with three members only position 2 has none. The else
        // branch restores the divider on reused holders.
        if (position == list.size - 1) {
            binding.vDivider.visibility = View.GONE
        } else {
            binding.vDivider.visibility = View.VISIBLE
        }

        binding.ivMore.setOnClickListener {
            if (onMemberClickListener == null) return@setOnClickListener
            onMemberClickListener!!.onMemberClick(list.get(position))
        }

        binding.ivAvatar.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    PersonalDetailsActivity::class.java
                ).putExtra(
                    "userid",
                    list.get(position).userId.toString()
                )
                    .putExtra("isSelfOrOther", if (list.get(position).userId == UserInfoHelper.getUserInfo(activity).data.id) "self" else "other")
            )
        }
    }

    inner class MemberViewHolder(binding: CircleMemberItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        var binding = binding
    }

    interface OnMemberClickListener {
        fun onMemberClick(member: CircleMember);
    }
}
