/*
 * Shows photo URLs where only the first loads plainly and the rest are blurred. Any tap posts a
 * ChatCardEvent on the default EventBus carrying the tapped position and the list, so a
 * subscriber, not this adapter, decides what follows.
 */
package com.by.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.by.im.event.ChatCardEvent
import com.galsabex.common.image.ImageLoader
import com.tencent.qcloudnew.tim.uikit.databinding.MyItemPhotoBinding
import org.greenrobot.eventbus.EventBus

class PhotoAdapter(
    var list: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    inner class PhotoViewHolder(val binding: MyItemPhotoBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MyItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhotoViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val url = list[position]
        // Only index 0 loads directly; with three URLs, indexes 1 and 2 are blurred.
        if (position == 0) {
            ImageLoader.loadDirect(url, (holder as PhotoViewHolder).binding.ivPhoto)
        } else {
            ImageLoader.loadBlurred(url, (holder as PhotoViewHolder).binding.ivPhoto)
        }
        holder.itemView.setOnClickListener {
            // Uses the position captured at bind time and passes the adapter's list itself.
            EventBus.getDefault().post(ChatCardEvent(position, list))
        }
    }
}
