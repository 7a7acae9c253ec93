/*
 * Binds a feed of user posts into RecyclerView rows, and lets the host react to taps through an
 * optional listener. The row's child views are looked up once in onCreateViewHolder and stored in
 * a binding object. onBindViewHolder then fills the row from one FindDynamicBean: a tag badge,
 * avatar, text, one media block, counts, like icon and location rows. A payload bind re-applies
 * just the counts and like icon. The host owns the list and the listener, and must call the notify
 * methods itself after replacing or changing either.
 */
package com.torteren.secondmoveliveproject.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.VideoActivity
import com.torteren.secondmoveliveproject.adapter.circle.PhotoGridAdapter
import com.torteren.secondmoveliveproject.bean.FindDynamicBean
import com.torteren.secondmoveliveproject.binding.FindDynamicItemBinding
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils

class FindDynamicAdapter(
    private val activity: FragmentActivity,
    list: ArrayList<FindDynamicBean> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Can be replaced from outside; the adapter never notifies itself, so whoever assigns or
     * changes the list must call a notify method afterwards.
     */
    var list = list

    /**
     * Item and comment taps hand over the bean itself. The like tap hands over the row position
     * and the current like state, leaving the toggle and any refresh to the host.
     */
    interface OnDynamicActionListener {
        fun onItemClicked(bean: FindDynamicBean)
        fun onCommentClicked(bean: FindDynamicBean)
        fun onLikeClicked(position: Int, isLiked: Boolean)
    }

    /**
     * When this is null, taps on the row, like button and circle row do nothing.
     */
    var listener: OnDynamicActionListener? = null

    inner class DynamicViewHolder(val binding: FindDynamicItemBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    // 查找必需的子 View，缺失时抛出异常
    private fun <T : View> findViewById(view: View, id: Int): T =
        view.findViewById(id)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

    /**
     * The root view is cast to LinearLayout, so a layout with a different root fails here with
     * ClassCastException. Any missing id fails through the helper with the id's resource name. The
     * child views are passed by position, so their order must match the binding constructor's
     * parameter order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_find_dynamic, parent, false)
        val binding = FindDynamicItemBinding(
            view as LinearLayout,
            findViewById(view, R.id.iv_avatar),
            findViewById(view, R.id.iv_browser),
            findViewById(view, R.id.iv_circle_cover),
            findViewById(view, R.id.iv_like),
            findViewById(view, R.id.iv_more),
            findViewById(view, R.id.iv_play),
            findViewById(view, R.id.iv_reommend),
            findViewById(view, R.id.iv_video_cover),
            findViewById(view, R.id.ll_browser),
            findViewById(view, R.id.ll_circle),
            findViewById(view, R.id.ll_city_circle),
            findViewById(view, R.id.ll_like),
            findViewById(view, R.id.ll_recommend),
            findViewById(view, R.id.ll_voice),
            findViewById(view, R.id.rl_video),
            findViewById(view, R.id.rv_photo),
            findViewById(view, R.id.tv_browser_num),
            findViewById(view, R.id.tv_circle_name),
            findViewById(view, R.id.tv_content),
            findViewById(view, R.id.tv_like_num),
            findViewById(view, R.id.tv_loc),
            findViewById(view, R.id.tv_nick),
            findViewById(view, R.id.tv_pay),
            findViewById(view, R.id.tv_recommend),
            findViewById(view, R.id.tv_test),
            findViewById(view, R.id.tv_time),
            findViewById(view, R.id.tv_voice),
            findViewById(view, R.id.tv_voice_time)
        )
        return DynamicViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DynamicViewHolder
        val item = list[position]
        val b = holder.binding
        // The browse-count view shows the comment count.
        b.tvBrowserNum.text = item.commentnum.toString()

        // 添加 definition 字段的处理
        b.llRecommend.visibility = (if (item.definition.isBlank()) View.GONE else View.VISIBLE)
        b.tvRecommend.text = item.definition
        // The four named tags each pick their own icon, background and text colour. Any other
        // value, including a blank one whose badge is already hidden, gets the first tag's style.
        when (item.definition) {
            "小众搭子" -> {
                b.ivReommend.setImageResource(R.drawable.ic_tag1)
                b.llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg)
                b.tvRecommend.setTextColor(activity.resources.getColor(R.color.tag_1))
            }

            "玩搭子" -> {
                b.ivReommend.setImageResource(R.drawable.ic_tag2)
                b.llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2)
                b.tvRecommend.setTextColor(activity.resources.getColor(R.color.tag_2))
            }

            "饭搭子" -> {
                b.ivReommend.setImageResource(R.drawable.ic_tag3)
                b.llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3)
                b.tvRecommend.setTextColor(activity.resources.getColor(R.color.tag_3))
            }

            "聊搭子" -> {
                b.ivReommend.setImageResource(R.drawable.ic_tag4)
                b.llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4)
                b.tvRecommend.setTextColor(activity.resources.getColor(R.color.tag_4))
            }

            else -> {
                b.ivReommend.setImageResource(R.drawable.ic_tag1)
                b.llRecommend.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg)
                b.tvRecommend.setTextColor(activity.resources.getColor(R.color.tag_1))
            }
        }

        // 加载头像
        GlideImageUtils.loadThumbnail(item.pic, b.ivAvatar)
        b.tvNick.text = item.nick
        b.tvContent.visibility = (if (item.message.isNullOrBlank()) View.GONE else View.VISIBLE)
        b.tvContent.text = item.message ?: ""

        // 隐藏所有媒体布局
        b.rvPhoto.visibility = View.GONE
        b.rlVideo.visibility = View.GONE
        // Rows are recycled, so every media block is hidden first, and only the one matching
        // imageType is shown again.
        b.llVoice.visibility = View.GONE

        when (item.imageType) {
            1, 2 -> {//图片或视频
                // The size test uses imageList, but the grid's URLs come from the comma-separated
                // image string with blank pieces dropped. For example, "a.jpg,,b.jpg" gives two
                // cells. A new three-column grid adapter is built on every bind.
                if (item.imageList != null && item.imageList.size > 1) {
                    b.rvPhoto.visibility = View.VISIBLE
                    b.rlVideo.visibility = View.GONE
                    val adapter = PhotoGridAdapter(activity)
                    b.rvPhoto.adapter = adapter
                    b.rvPhoto.layoutManager = GridLayoutManager(activity, 3)
                    adapter.setList(
                        ArrayList(
                            item.image.split(",").filter { it.isNotBlank() })
                    )
                } else if (item.imageList != null && item.imageList.size == 1) {
                    b.rlVideo.visibility = View.VISIBLE
                    b.rvPhoto.visibility = View.GONE
                    // For a single video, videoCover is used when present. Otherwise the cover URL
                    // is the first media URL plus a snapshot query string, and the play icon is
                    // shown. A single image is loaded scaled into the same cover view, with no
                    // play icon.
                    if (item.imageType == 2) {
                        val coverUrl = if (item.videoCover.isNullOrBlank()) {
                            item.imageList[0] + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
                        } else {
                            item.videoCover
                        }
                        GlideImageUtils.loadWithSuffix(
                            coverUrl,
                            b.ivVideoCover,
                            ""
                        )
                        b.ivPlay.visibility = View.VISIBLE
                    } else {
                        GlideImageUtils.loadScaled(
                            item.imageList[0], b.ivVideoCover
                        )
                        b.ivPlay.visibility = View.GONE
                    }
                } else {
                    b.rvPhoto.visibility = View.GONE
                    b.rlVideo.visibility = View.GONE
                }
            }

            // Type 3 only reveals the voice block; no voice data is bound here. Any other
            // imageType leaves all media hidden.
            3 -> {
                b.llVoice.visibility = View.VISIBLE
            }
        }

        // 设置时间和计数
        b.tvTime.text = item.fabuTime
        b.tvLikeNum.text = item.givenum.toString()

        // 点赞状态
        if (item.dzstate == 1) {
            b.ivLike.setImageResource(R.drawable.ic_circle_like)
        } else {
            b.ivLike.setImageResource(R.drawable.ic_circle_no_like)
        }

        // 点击事件
        b.rootView.setOnClickListener { listener?.onItemClicked(item) }

        b.llLike.setOnClickListener {
            // The position captured is the one from this bind. The host receives the state before
            // the tap, so true means the post was liked.
            listener?.onLikeClicked(position, item.dzstate == 1)
        }

        b.ivAvatar.setOnClickListener {
            // The "self" or "other" extra comes from comparing the post's userid with the id of
            // the stored logged-in user.
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("userid", item.userid.toString())
                    .putExtra(
                        "isSelfOrOther",
                        if (item.userid == UserInfoHelper.getUserInfo(activity).data.id) "self" else "other"
                    )
            )
        }

        b.rlVideo.setOnClickListener {
            // Only video posts respond to the tap, and they open the first media URL. Image posts
            // ignore it.
            if (item.imageType == 2)
                activity.startActivity(
                    Intent(
                        activity,
                        VideoActivity::class.java
                    ).putExtra("video_url", item.imageList[0])
                )
        }

        // 小圈位置
        if (TextUtils.isEmpty(item.lon)) {
            b.llCircle.visibility = View.GONE
        } else {
            b.llCircle.visibility = View.VISIBLE
            b.tvCircleName.text = "小圈：${item.lat}"
        }

        // 小圈点击事件
        b.llCircle.setOnClickListener {
            listener?.onCommentClicked(item)
        }

        // 根据实际数据判断是否显示
        if (item.city.isNullOrBlank()) {
            b.llCityCircle.visibility = View.GONE
        } else {
            b.llCityCircle.visibility = View.VISIBLE
        }

        // The location text shows when either city or lon is non-blank, and hides only when both
        // are blank.
        if (item.city.isNullOrBlank() && item.lon.isNullOrBlank()) {
            b.tvLoc.visibility = View.GONE
        } else {
            b.tvLoc.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as DynamicViewHolder
        // RecyclerView's default three-argument bind calls the full two-argument bind. So the
        // whole row is rebound on every call, and a "refresh" payload then re-sets the counts and
        // like icon on top of that.
        super.onBindViewHolder(holder, position, payloads)

        if (payloads.contains("refresh")) {
            // 刷新特定View
            val b = holder.binding
            // 更新点赞数字
            b.tvLikeNum.text = list[position].givenum.toString()
            b.tvBrowserNum.text = list[position].commentnum.toString()

            if (list[position].dzstate == 1) {
                b.ivLike.setImageResource(R.drawable.ic_circle_like)
            } else {
                b.ivLike.setImageResource(R.drawable.ic_circle_no_like)
            }
        }

    }

    override fun getItemCount(): Int = list.size
}
