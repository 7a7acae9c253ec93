/*
 * Renders one card per nearby user from dataList, showing avatar, nickname, an age, weight and
 * height line, and a horizontal, page-snapping gallery in rvList. The gallery is rebuilt on each
 * bind, either from the comma-separated xingxiang field or, failing that, from the avatar alone. A
 * tap on the card or on any gallery item opens PersonalDetailsActivity. It chooses self or other
 * mode by comparing the row's userid with the id UserInfoHelper returns for act.
 */
package com.torteren.secondmoveliveproject.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.binding.UserCardBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

/**
 * dataList is a plain public field, so whoever replaces or changes it must notify the adapter
 * before the rows match.
 */
class UserCardAdapter(private val act: Activity, @JvmField var dataList: ArrayList<NearbyPeopleBean.DataBean>) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {


    inner class NearbyPeopleViewHolder(val binding: UserCardBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Attached once per holder instead of on each bind, because attaching a new
         * PagerSnapHelper to a RecyclerView that already has one throws IllegalStateException, and
         * a holder is rebound many times.
         */
        init {
            androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(binding.rvList)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.cssj_item_home, parent, false)
        val binding = UserCardBinding.bind(view)
        return NearbyPeopleViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NearbyPeopleViewHolder
        val binding = viewHolder.binding
        // 头像
        GlideImageUtils.loadThumbnail(dataList[position].usericon, binding.ivAvatar)
        // 昵称
        binding.tvName.text=dataList[position].usernick.toString()
        // 信息
        binding.tvInfo.text=dataList[position].age.toString()+"岁 "+(dataList[position].tizhong?:"")+" "+(dataList[position].shengao?:"")

        val xingxiang=dataList[position].xingxiang
        // 相册
        if (!xingxiang.isNullOrBlank() && xingxiang.length>=2){
            // This branch is taken when xingxiang is non-blank and has at least 2 characters:
            // "a,b" gives two gallery items, while null, blank or one-character values fall back
            // to the avatar. Both branches replace the layout manager and adapter, so a recycled
            // card never keeps the previous user's gallery.
            binding.rvList.layoutManager=LinearLayoutManager(binding.rvList.context, LinearLayoutManager.HORIZONTAL, false)
            val ad=TagListAdapter(xingxiang.split(","), binding, binding.rvList.context)
            // The item index is ignored, so any gallery tap opens the same profile as tapping the
            // card.
            ad.addItemClickListener { _ ->
                if (dataList[position].userid==UserInfoHelper.getUserInfo(act).getData().getId()) {
                    // Self mode sends no userid, and other mode sends the row's userid as a
                    // string.
                    act.startActivity(
                        Intent(act, PersonalDetailsActivity::class.java)
                            .putExtra("isSelfOrOther", "self")
                    )
                } else {
                    act.startActivity(
                        Intent(act, PersonalDetailsActivity::class.java)
                            .putExtra("userid", dataList[position].userid.toString())
                            .putExtra("isSelfOrOther", "other")
                    )
                }
            }
            binding.rvList.adapter=ad
        }else{
            // The fallback gallery holds exactly one item, the user's avatar.
            binding.rvList.layoutManager=LinearLayoutManager(binding.rvList.context, LinearLayoutManager.HORIZONTAL, false)
            val ad=ImageListAdapter(listOf(dataList[position].usericon),binding, binding.rvList.context)
            ad.addItemClickListener { _ ->
                if (dataList[position].userid==UserInfoHelper.getUserInfo(act).getData().getId()) {
                    act.startActivity(
                        Intent(act, PersonalDetailsActivity::class.java)
                            .putExtra("isSelfOrOther", "self")
                    )
                } else {
                    act.startActivity(
                        Intent(act, PersonalDetailsActivity::class.java)
                            .putExtra("userid", dataList[position].userid.toString())
                            .putExtra("isSelfOrOther", "other")
                    )
                }
            }
            binding.rvList.adapter=ad
        }

        // UserInfoHelper is read on each tap, so the self check uses the logged-in id at the
        // moment of the tap.
        binding.rootView.setOnClickListener {
            if (dataList[position].userid==UserInfoHelper.getUserInfo(act).getData().getId()) {
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("isSelfOrOther", "self")
                )
            } else {
                act.startActivity(
                    Intent(act, PersonalDetailsActivity::class.java)
                        .putExtra("userid", dataList[position].userid.toString())
                        .putExtra("isSelfOrOther", "other")
                )
            }
        }
    }
}
