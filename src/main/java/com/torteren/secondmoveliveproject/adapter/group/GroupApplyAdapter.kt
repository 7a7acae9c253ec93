/*
 * Lists group join requests with avatar, name and either agree/reject buttons or a status text,
 * and reports every tap to an optional ApplyActionListener. onCreateViewHolder inflates
 * group_item_apply and assembles the binding by hand from the child views it finds, failing at
 * once if one is missing. onBindViewHolder then switches the row between its pending and settled
 * layouts based on the request's state. The host fills the public list and sets listener, and the
 * decision itself is made by the listener.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.torteren.secondmoveliveproject.binding.ItemCallRequestBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class GroupApplyAdapter private constructor(
    private val mContext: Context,
    var list: ArrayList<JoinGroupCheckBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(context: Context) : this(context, ArrayList())

    /**
     * The click lambdas read this at tap time, so it may be set or swapped after rows are bound;
     * while it is null, taps do nothing.
     */
    var listener: ApplyActionListener? = null

    interface ApplyActionListener {
        fun onAvatarClick(bean: JoinGroupCheckBean)
        fun onAgree(bean: JoinGroupCheckBean)
        fun onReject(bean: JoinGroupCheckBean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.group_item_apply, parent, false)

        // 依次查找必需的子控件，缺失时抛出异常
        var missingId = R.id.iv_avatar
        // Lookups run in the order avatar, agree, name, reject, status, and each branch overwrites
        // missingId only when its own lookup fails. missingId therefore names the first absent
        // view, and it keeps its initial avatar id if the avatar is the view that is missing.
        val ivAvatar = view.findViewById<ImageFilterView>(R.id.iv_avatar)
        if (ivAvatar != null) {
            val tvAgree = view.findViewById<TextView>(R.id.tv_agree)
            if (tvAgree != null) {
                val tvName = view.findViewById<TextView>(com.miduo.dmap.R.id.tv_name)
                if (tvName != null) {
                    val tvReject = view.findViewById<TextView>(R.id.tv_reject)
                    if (tvReject != null) {
                        val tvStatus = view.findViewById<TextView>(R.id.tv_status)
                        if (tvStatus != null) {
                            // This is reached only when all five views were found. The root is
                            // cast to LinearLayout, so the layout's top element must be one.
                            return ApplyViewHolder(
                                ItemCallRequestBinding(
                                    view as LinearLayout,
                                    ivAvatar,
                                    tvAgree,
                                    tvName,
                                    tvReject,
                                    tvStatus
                                )
                            )
                        }
                        missingId = R.id.tv_status
                    } else {
                        missingId = R.id.tv_reject
                    }
                } else {
                    missingId = com.miduo.dmap.R.id.tv_name
                }
            } else {
                missingId = R.id.tv_agree
            }
        }
        // The NullPointerException message carries the resource name of the missing id; for
        // example, it names the tv_reject entry when only that view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as ApplyViewHolder
        val bean = list[position]
        val binding = h.binding
        
        GlideImageUtils.loadThumbnail(bean.pic, binding.ivAvatar)
        binding.tvName.text = bean.nick
        
        // 根据状态控制按钮显示
        if (bean.state == 1) {
            // State 1 is treated as pending: both action buttons show and the time/status text
            // hides.
            binding.tvAgree.visibility = View.VISIBLE
            binding.tvReject.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE
        } else {
            binding.tvAgree.visibility = View.GONE
            binding.tvReject.visibility = View.GONE
            binding.tvTime.visibility = View.VISIBLE
            // Only states 2 and 3 set the text; any other settled state leaves whatever text a
            // recycled holder last displayed.
            when (bean.state) {
                2 -> binding.tvTime.text = "已通过"
                3 -> binding.tvTime.text = "已拒绝"
            }
        }
        // Each callback receives the bean captured at bind time, not a fresh lookup by position.
        binding.tvAgree.setOnClickListener { listener?.onAgree(bean) }
        binding.tvReject.setOnClickListener { listener?.onReject(bean) }
        binding.ivAvatar.setOnClickListener { listener?.onAvatarClick(bean) }
    }

    override fun getItemCount(): Int = list.size
    inner class ApplyViewHolder(val binding: ItemCallRequestBinding) : RecyclerView.ViewHolder(binding.rootView)
}
