/*
 * Lists group members with avatar, nickname, a role label and a more-actions icon whose visibility
 * depends on roleFilter and the member's role. onBindViewHolder derives all of these from the
 * member at the bound index. An avatar tap opens the personal-details screen, and a tap on the
 * icon goes to MemberClickListener with that index and member. The list is private, starts empty
 * from the public constructor and is replaced only through setList.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.binding.CircleMemberItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class MemberAdapter private constructor(
    private val act: AppCompatActivity,
    list: ArrayList<GroupMember>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(activity: AppCompatActivity) : this(activity, ArrayList())

    interface MemberClickListener {
        fun onMemberClick(position: Int, member: GroupMember)
    }

    var listener: MemberClickListener? = null

    /**
     * Initialised from the private constructor's parameter. setList swaps the reference, and the
     * caller must then notify the adapter for rows to redraw.
     */
    private var list: ArrayList<GroupMember> = list

    /**
     * Selects which branch of the icon-visibility table in onBindViewHolder applies; no code in
     * this class changes it from 2.
     */
    private var roleFilter: Int = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MemberViewHolder(CircleMemberItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as MemberViewHolder).binding
        val item = list[position]
        
        // 设置头像
        GlideImageUtils.loadThumbnail(item.pic, binding.ivAvatar)
        
        // 设置昵称
        binding.tvName.text = item.nick ?: ""
        
        // 设置标签
        binding.tvTab.visibility = View.VISIBLE
        
        // 根据当前权限和成员角色控制操作按钮显示
        val canShowRoleIcon = when (roleFilter) {
            // With roleFilter 2, a member with role 3 gets the icon and a role 2 member does not.
            // Filter 1 or any unknown value hides the icon for everyone, filter 3 shows it only
            // for role 1, and filter 4 shows it for roles 1 and 3.
            1 -> false
            2 -> item.role != 2
            3 -> item.role == 1
            4 -> item.role == 1 || item.role == 3
            else -> false
        }
        binding.ivMore.visibility = if (canShowRoleIcon) View.VISIBLE else View.GONE
        
        // 根据角色设置标签背景和文字
        when (item.role) {
            // Roles 4, 3 and 2 each get their own tab drawable and label, and any other role hides
            // the tab. Because the tab is made visible before this switch, a row recycled from a
            // hidden-tab member shows the tab again.
            4 -> {
                binding.tvTab.setBackgroundResource(R.drawable.circle_member_tab3)
                binding.tvTab.text = "合伙人"
            }
            3 -> {
                binding.tvTab.setBackgroundResource(R.drawable.circle_member_tab2)
                binding.tvTab.text = "管理员"
            }
            2 -> {
                binding.tvTab.setBackgroundResource(R.drawable.circle_member_tab1)
                binding.tvTab.text = "圈主"
            }
            else -> {
                binding.tvTab.visibility = View.GONE
            }
        }

        // 设置分割线
        if (position == list.size - 1) {
            // Only the final row drops its divider. The check compares against list.size, so after
            // an item is appended the old last row must be rebound to regain its divider.
            binding.viewDivider.visibility = View.GONE
        } else {
            binding.viewDivider.visibility = View.VISIBLE
        }

        // 设置点击事件
        binding.ivMore.setOnClickListener { onRoleIconClick(position, it) }
        // Both click lambdas capture the bind-time position and read list at tap time.
        binding.ivAvatar.setOnClickListener { openPersonalDetails(position, it) }
    }

    override fun getItemCount(): Int = list.size

    fun setList(newList: ArrayList<GroupMember>) {
        this.list = newList
    }

    private fun onRoleIconClick(position: Int, view: View) {
        // listener is read at tap time; while it is null, the tap is ignored.
        listener?.onMemberClick(position, list[position])
    }

    private fun openPersonalDetails(position: Int, view: View) {
        // isSelfOrOther is "self" only when userId equals the stored current user's id; userid
        // carries userId as a string.
        val intent = Intent(act, PersonalDetailsActivity::class.java)
            .putExtra("userid", list[position].userId.toString())
            .putExtra(
                "isSelfOrOther",
                if (list[position].userId == UserInfoHelper.getUserInfo(act).data.id) "self" else "other"
            )
        act.startActivity(intent)
    }

    inner class MemberViewHolder(val binding: CircleMemberItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
