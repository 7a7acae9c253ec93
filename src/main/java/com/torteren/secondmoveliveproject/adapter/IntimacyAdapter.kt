/*
 * Lists GuardBean.DataBean entries as avatar-and-name rows and sends a tap to a profile screen.
 * Binding loads the picture, prefers bgbeizhu over nick as the shown name, and shows vDivider only
 * for online statuses 0 or 1. The tap handler compares the entry with userDataBean, which callers
 * must set before any row is clicked.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.GuardBean
import com.torteren.secondmoveliveproject.binding.AvatarNameItemBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.galsabex.common.image.ImageLoader

import java.util.ArrayList

class IntimacyAdapter(
    private var list: ArrayList<GuardBean.DataBean> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var userDataBean: UserDataBean? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_intimacy,
            parent, false)
        return IntimacyViewHolder(AvatarNameItemBinding.bind(view))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as IntimacyViewHolder
        val guardBean = list[position]

        //头像
        val url = guardBean.pic
        ImageLoader.loadImage(url,viewHolder.binding.ivAvatar)
        //昵称
        viewHolder.binding.tvName.text = "${if (guardBean.bgbeizhu.isNullOrEmpty()) {
            guardBean.nick
        } else {
            guardBean.bgbeizhu
        }}"
        //在线状态
        val status = guardBean.onlinestatus
        // Any other status, including values outside 0 and 1, hides vDivider.
        if (status == 0 || status == 1) {
            viewHolder.binding.vDivider.visibility = View.VISIBLE
        } else {
            viewHolder.binding.vDivider.visibility = View.GONE
        }
        viewHolder.itemView.setOnClickListener {
            onItemClick(guardBean, it)
        }
    }

    inner class IntimacyViewHolder(val binding: AvatarNameItemBinding) : RecyclerView.ViewHolder(binding.rootView)

    private fun onItemClick(guardBean: GuardBean.DataBean, view: View) {
        /**
         * An entry whose userId matches the current user opens PersonalDetailsActivity in "self"
         * mode, with no userid extra.
         */
        if (guardBean.userId.toInt() == userDataBean!!.userId) {
            view.context.startActivity(Intent(view.context, PersonalDetailsActivity::class.java).putExtra("isSelfOrOther","self"))
        } else {
            "这里性别${userDataBean!!.sex}别人的===${guardBean.sex}"
            // If the two sex values are equal, the profile is not opened and only a toast is
            // shown. Otherwise the entry's id is passed as a string, along with "other" mode.
            if (userDataBean!!.sex == guardBean.sex) {
                ToastUtils.showToastAsync("同性之间,禁止交流")
            } else{
                view.context.startActivity(
                    Intent(view.context, PersonalDetailsActivity::class.java).putExtra("userid", guardBean.userId + "")
                        .putExtra("isSelfOrOther","other")
                )
            }
        }
    }
}
