/*
 * Renders IM SDK messages as one-line summaries: the sender's nickname and a colon, then either
 * the text body or a bracketed label for the element type. Rows have no click handling, and
 * callers change list and notify the adapter themselves.
 */
package com.by.im.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.binding.ItemMessageBinding
import com.tencent.imsdk.v2.V2TIMMessage

class MessageAdapter(
    var list: ArrayList<V2TIMMessage> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class MessageViewHolder(val binding: ItemMessageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MessageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as MessageViewHolder).binding
        val bean = list[position]
        binding.tvName.text = bean.nickName + ": "
        // Only a text element shows its own content; image, voice, video, custom and tip elements
        // each get a fixed bracketed label, and any other type falls to the last, generic label.
        if (bean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // textElem is read only in this branch, where the element type marks the message as
            // text.
            binding.tvContent.text = bean.textElem.text
        } else if (bean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            binding.tvContent.text = "[图片]"
        } else if (bean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            binding.tvContent.text = "[语音]"
        } else if (bean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {
            binding.tvContent.text = "[视频]"
        } else if (bean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            binding.tvContent.text = "[自定义消息]"
        } else if (bean.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS) {
            binding.tvContent.text = "[提示]"
        } else {
            binding.tvContent.text = "[其他]"
        }


    }
}
