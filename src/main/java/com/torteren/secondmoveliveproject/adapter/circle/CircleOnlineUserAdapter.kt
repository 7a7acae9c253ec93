/*
 * Shows a row of online users' avatars in a RecyclerView, each loaded as a thumbnail through
 * GlideImageUtils. The list field is the only data source, and the adapter never calls a notify
 * method itself, so code that fills or replaces the list must do that. Tapping an avatar opens
 * PersonalDetailsActivity for that user, marked as self or other by comparing ids with the stored
 * user info.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.binding.CircleOnlineUserItemBinding
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class CircleOnlineUserAdapter(private val activity: AppCompatActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing data read by getItemCount and onBindViewHolder; row n in the RecyclerView shows
     * list[n].
     */
    var list = ArrayList<CircleOnlineUserBean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            CircleOnlineUserItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CircleOnlineUserViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CircleOnlineUserViewHolder
        val binding = viewHolder.binding
        val data = list.get(position)

        GlideImageUtils.loadThumbnail(data.pic, binding.ivAvatar)

        // When tapped, the handler reads list[position] again and passes its id as a string under
        // "userid". "isSelfOrOther" is "self" only when that id equals the logged-in user's id
        // from UserInfoHelper, and "other" otherwise.
        binding.ivAvatar.setOnClickListener {
            activity.startActivity(
                Intent(
                    activity,
                    PersonalDetailsActivity::class.java
                ).putExtra(
                    "userid",
                    list.get(position).id.toString()
                )
                    .putExtra("isSelfOrOther", if (list.get(position).id == UserInfoHelper.getUserInfo(activity).data.id) "self" else "other")
            )
        }
    }

    inner class CircleOnlineUserViewHolder(binding: CircleOnlineUserItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        var binding = binding
    }
}
