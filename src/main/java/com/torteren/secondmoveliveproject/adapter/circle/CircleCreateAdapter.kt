/*
 * Shows the user's circles as item tiles, where a create entry carries a manage overlay, and turns
 * taps into navigation. In edit mode every tile tap opens the circle detail page. Otherwise isJoin
 * 1 opens the join page and any other value opens the detail page. Tapping the overlay reads
 * isSettled from the stored user info and then shows a toast, opens circle creation or opens
 * master certification. The caller sets list and editMode and must notify the adapter so that rows
 * are re-bound.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleMasterAuthenticationActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.GroupedItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

/**
 * 文件描述：圈子列表
 */
class CircleCreateAdapter(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnCircleManageListener? = null
    /**
     * Read at bind time to show or hide vDivider and again at tap time to choose the destination,
     * so a change shows in the dividers only after a notify.
     */
    var editMode: Boolean = false
    /** Set by the joined-circles list (JoinCircleFragment). */
    var isJoin: Boolean = false

    /**
     * Public and replaceable; binding and getItemCount read it directly, so the caller must notify
     * after changing it.
     */
    var list: ArrayList<CircleBean> = ArrayList()
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CircleBlackViewHolder {
        return CircleBlackViewHolder(
            GroupedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CircleBlackViewHolder
        val binding = viewHolder.binding

        // Create entries hide groupHidden and show rlOverlay, which makes them the only tiles that
        // can reach onManageClick.
        if (list[position].isCreate)
        {
            binding.groupHidden.visibility=GONE
            binding.rlOverlay.visibility= VISIBLE
        }else{
            binding.groupHidden.visibility=VISIBLE
            binding.rlOverlay.visibility=GONE
        }
        if (editMode)
        {
            binding.vDivider.visibility= VISIBLE
        }else{
            binding.vDivider.visibility= GONE
        }
        val data = list[position]
        //圈子名称
        binding.tvTitle.text = data.minGroupName
        //圈子封面
        GlideImageUtils.loadThumbnail(data.groupHeads,binding.sivPhoto)

        // The lambda captures the bind-time position, so shifted items need a re-bind before they
        // are tapped.
        binding.rootView.setOnClickListener { view -> onItemClick(position, view) }
        binding.rlOverlay.setOnClickListener { view -> onManageClick(view) }

    }


    /**
     * 圈子条目点击
     */
    private fun onItemClick(position: Int, view: View) {
        // In edit mode isJoin is not checked, so even an entry with isJoin 1 opens the detail
        // page.
        if (editMode) {
            activity.startActivity(
                Intent(
                    activity,
                    CircleDetailActivity::class.java
                ).putExtra("data", list[position])
                    .putExtra("circle_id", list[position].id.toString())

            )
            listener ?: return

        } else {

            if (list[position].isJoin == 1) {
                activity.startActivity(
                    Intent(
                        activity,
                        CircleJoinActivity::class.java
                    ).putExtra("data", list[position])
                        .putExtra("circle_id", list[position].id.toString())

                )
                listener ?: return
            }else{
                activity.startActivity(
                    Intent(
                        activity,
                        CircleDetailActivity::class.java
                    ).putExtra("data", list[position])
                        .putExtra("circle_id", list[position].id.toString())
                )
            }


        }


    }

    /**
     * 圈子管理
     */
    private fun onManageClick(view: View) {
            //按入驻状态决定：提示审核中、创建圈子或去认证
            when (UserInfoHelper.getUserInfo(activity).data.isSettled) {
               // A value of 0 only shows a toast; no screen is launched.
               0->{
                   ToastUtils.showToastAsync("审核中")
               }
                // A value of 1 opens circle creation directly.
                1->{
                    activity.startActivity(
                        Intent(
                            activity,
                            CircleCreateActivity::class.java
                        )
                    )
                }

                // Values 2 and 3 both lead to master certification; any other value matches no
                // branch, so the tap does nothing.
                2,3->{
                    activity.startActivity(
                        Intent(
                            activity,
                            CircleMasterAuthenticationActivity::class.java
                        )
                    )
                }




            }

    }

    /**
     * Counts every entry, create entries included, so each one gets a tile.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    inner class CircleBlackViewHolder(val binding: GroupedItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    interface OnCircleManageListener

}
