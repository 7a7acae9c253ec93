/*
 * Lists the users tied to a red packet, each shown as an avatar thumbnail, a nickname, a creation
 * time and an amount. Binding only displays data, with no click handling, and fields are shown as
 * stored, without formatting.
 */
package com.by.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.bean.RedPackUserInfoBean
import com.torteren.secondmoveliveproject.binding.UserTimeItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class RedPackUserAdapter(
    var list: ArrayList<RedPackUserInfoBean> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class RedPackUserViewHolder(val binding: UserTimeItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            UserTimeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RedPackUserViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as RedPackUserViewHolder).binding
        val bean = list[position]
        // The avatar loads as a thumbnail from the userheads URL.
        GlideImageUtils.loadThumbnail(bean.userheads, binding.ivAvatar)
        binding.tvName.text = bean.nick.toString()
        binding.tvTime.text = bean.createTime.toString()
        // The price is followed by a fixed unit suffix, so a price of 5 shows as "5钻石".
        binding.tvDate.text = "${bean.price}钻石"

    }


}
