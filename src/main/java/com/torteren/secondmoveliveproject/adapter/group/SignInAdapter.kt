/*
 * Renders group sign-in entries in the circle-dynamic item layout. Depending on taskType it shows
 * a voice bar, a photo grid or a video cover, alongside nickname, title, content and date. The
 * public constructor starts with an empty list that callers fill. Each bind first hides the top,
 * recommend and pay widgets of the shared layout, then sets every media section's visibility so a
 * recycled holder does not keep the previous entry's media.
 */
package com.torteren.secondmoveliveproject.adapter.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.adapter.circle.PhotoGridAdapter
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.binding.CircleDynamicBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class SignInAdapter private constructor(
    private val act: AppCompatActivity,
    var list: ArrayList<GroupPreviewBean.SignInListDTO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    constructor(activity: AppCompatActivity) : this(activity, ArrayList())

    inner class PreviewViewHolder(val binding: CircleDynamicBinding) : RecyclerView.ViewHolder(binding.rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CircleDynamicBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PreviewViewHolder(binding)
    }

    /**
     * The time label keeps only the part of createTime before its first space, so a value like
     * "day time" shows just "day"; a value without a space is shown whole.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as PreviewViewHolder
        val bean = list[position]
        val binding = h.binding
        // 头像
        GlideImageUtils.loadThumbnail(bean.pic, binding.ivAvatar)
        // 隐藏多余控件
        binding.clPayUnlockTip.visibility = View.GONE
        binding.clPayUnlockTipPhoto.visibility = View.GONE
        binding.tvTop.visibility = View.GONE
        binding.tvRecommend.visibility = View.GONE
        binding.tvPay.visibility = View.GONE
        binding.llPayInfo.visibility = View.GONE
        // 根据taskType显示不同内容
        when (bean.taskType) {
            // Voice entries show the bar with sourceTime followed by "s", so 12 renders as "12s".
            3 -> { // 语音
                binding.llVoice.visibility = View.VISIBLE
                binding.tvVoiceTime.text = "${bean.sourceTime}s"
            }
            else -> binding.llVoice.visibility = View.GONE
        }
        // 昵称
        binding.tvNick.text = bean.nick
        // 标题
        binding.tvTitle.visibility = if (bean.title.isNullOrBlank()) View.GONE else View.VISIBLE
        // A null or blank title hides the view, and a null title still sets the text to an empty
        // string.
        binding.tvTitle.text = bean.title ?: ""
        // 内容
        binding.tvContent.visibility = if (bean.content.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.tvContent.text = bean.content ?: ""
        // 图片
        if (bean.taskType == 1) {
            binding.rvPhoto.visibility = View.VISIBLE
            // Every bind of a photo entry creates a fresh PhotoGridAdapter and a three-column
            // grid.
            val photoAdapter = PhotoGridAdapter(act, -1)
            binding.rvPhoto.adapter = photoAdapter
            binding.rvPhoto.layoutManager = GridLayoutManager(act, 3)
            // sourceAddr is split on commas and blank pieces are dropped, so "a.jpg,,b.jpg" yields
            // two photos and an empty string yields none.
            photoAdapter.setList(ArrayList(bean.sourceAddr.split(",").filter { it.isNotBlank() }))
        } else {
            binding.rvPhoto.visibility = View.GONE
        }
        // 视频
        if (bean.taskType == 2) {
            // For a non-blank sourceAddr, the cover URL appends a video snapshot processing query
            // asking for a JPEG frame; otherwise the address is passed on without the suffix.
            binding.rlVideo.visibility = View.VISIBLE
            // 视频封面图
            val videoCover = if (!bean.sourceAddr.isNullOrBlank()) {
                "${bean.sourceAddr}?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            } else {
                bean.sourceAddr.toString()
            }
            GlideImageUtils.loadWithSuffix(videoCover, binding.ivVideoCover, "")
        } else {
            // A taskType other than 1, 2 or 3 ends up with the voice, photo and video sections all
            // hidden.
            binding.rlVideo.visibility = View.GONE
        }
        // 时间
        binding.tvTime.text = bean.createTime.split(" ")[0]
    }

    override fun getItemCount(): Int = list.size
}
