/*
 * Binds each CircleDynamicBean in list to a CircleDynamicBinding row, choosing per row which
 * badges, location and circle chips, payment blocks, photos, voice and video appear from the
 * bean's numeric flags and nullable strings. canViewMedia decides whether the viewer may see paid
 * media by comparing the bean's userId with the stored user's id and checking the purchase and
 * role flags. Its answer picks a blurred or plain video cover, the photo limit handed to
 * PhotoGridAdapter, and what a video tap does. Taps that open detail, circle, profile and video
 * screens start activities directly, while likes, locked-media taps and the more menu go to
 * ItemActionListener, and shareEnabled and listener are read when a tap happens.
 */
package com.torteren.secondmoveliveproject.adapter.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.VideoActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDynamicDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.binding.CircleDynamicBinding
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

/**
 * 圈子动态适配器
 */
class CircleSignInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Serves as the Context for intents, the photo grid layout and dialogs, and as the key for
     * looking up the signed-in user in ownership checks.
     */
    private val activity: AppCompatActivity
    /**
     * Read by index on every bind, and getItemCount reports its size, so after replacing or
     * changing it the caller has to notify the adapter before rows refresh.
     */
    var list: ArrayList<CircleDynamicBean> = ArrayList()
    /**
     * Sent as the dynamic_share extra when a row opens the dynamic detail screen.
     */
    var shareEnabled = false
    /**
     * May be null; every call goes through a safe call, so with no listener the like, more and
     * locked-media taps do nothing.
     */
    var listener: ItemActionListener? = null

    constructor(activity: AppCompatActivity) {
        this.activity = activity
    }

    private constructor(activity: AppCompatActivity, list1: ArrayList<CircleDynamicBean>) {
        this.activity = activity
        this.list = list1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CircleDynamicViewHolder.
        val viewHolder = holder as CircleDynamicViewHolder
        val binding = viewHolder.binding
        val dynamicBean = list[position]

        // 浏览数
        binding.tvBrowserNum.text = dynamicBean.browseCount.toString() 

        // Only role 1 hides the browse count; every other role shows it.
        if(dynamicBean.role == 1){
            binding.llBrowser.visibility = View.GONE
        }else{
            binding.llBrowser.visibility = View.VISIBLE
        }
         
        GlideImageUtils.loadThumbnail(dynamicBean.headImage, binding.ivAvatar)

        // 付费解锁提示 隐藏
        binding.clPayUnlockTip.visibility = View.GONE
        // Both paywall tips are hidden first so a recycled row never keeps a tip from the previous
        // bean; the payment branch below turns at most one back on.
        binding.clPayUnlockTipPhoto.visibility = View.GONE

        // 城市圈 圈子有一个不为空就显示
        if (dynamicBean.position.isNullOrBlank()) {
            // The container shows when either position or lon is non-blank, e.g. blank position
            // with lon set still shows it for the circle chip alone.
            if (dynamicBean.lon.isNullOrBlank()) {
                binding.llCityCircle.visibility = View.GONE
            } else {
                binding.llCityCircle.visibility = View.VISIBLE
            }
        } else {
            binding.llCityCircle.visibility = View.VISIBLE
        }

        if (dynamicBean.position.isNullOrBlank()) {
            binding.tvLoc.visibility = View.GONE
        } else {
            binding.tvLoc.visibility = View.VISIBLE
            binding.tvLoc.text = dynamicBean.position.toString()
        }
        if (TextUtils.isEmpty(dynamicBean.lon)) {
            binding.llCircle.visibility = View.GONE
        } else {
            binding.llCircle.visibility = View.VISIBLE
            binding.tvCircleName.text = "小圈：${dynamicBean.lat}"
        }
        // isJoin 2 opens the circle detail screen and any other value opens the join screen, both
        // with lon as circle_id, while the chip text shows lat.
        binding.llCircle.setOnClickListener {
            if (dynamicBean.isJoin == 2) {
                // 已经加入
                activity.startActivity(
                    Intent(
                        activity,
                        CircleDetailActivity::class.java
                    ).putExtra("circle_id", dynamicBean.lon.toString())
                )
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        CircleJoinActivity::class.java
                    ).putExtra("circle_id", dynamicBean.lon.toString())
                )
            }
        }

        // 自己的动态或 role 为 2 时显示更多操作
        if (dynamicBean.userId == UserInfoHelper.getUserInfo(activity).data.id ||
            dynamicBean.role == 2
        ) {
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
        }

        // 动态标记
        // 可查看的图片数量，-1 表示全部可查看
        var cacheNum = -1
        if (dynamicBean.userId == UserInfoHelper.getUserInfo(activity).data.id) {
            // 自己动态 支付和已支付金额设置
            if (dynamicBean.isMoney == 1) {
                // For the viewer's own dynamics, isMoney 1 shows both the pay summary and the pay
                // tag, but the buyer count and total are only filled in the other branch.
                binding.llPayInfo.visibility = View.VISIBLE
            } else {
                binding.llPayInfo.visibility = View.GONE
            }

            if (dynamicBean.isMoney == 1) { 
                binding.tvPay.visibility = View.VISIBLE
            } else {
                binding.tvPay.visibility = View.GONE
            }
        } else {
            binding.llPayInfo.visibility = View.GONE
            if (dynamicBean.isMoney == 1) {
                if (!dynamicBean.image.isNullOrBlank()) {
                    // Images take priority, so a paid dynamic with both image and video shows only
                    // the photo tip.
                    binding.clPayUnlockTipPhoto.visibility = View.VISIBLE
                } else if (!dynamicBean.video.isNullOrBlank()) {
                    binding.clPayUnlockTip.visibility = View.VISIBLE
                }

                binding.tvPay.visibility = View.VISIBLE
                binding.tvPayPersonalCount.text = ""
                binding.tvPayTotalAmount.text = ""

                // Only a paid dynamic by someone else that canViewMedia rejects swaps the -1
                // default for isMoneyimageNum, which becomes this row's PhotoGridAdapter limit.
                if (!canViewMedia(dynamicBean)) {
                    cacheNum = dynamicBean.isMoneyimageNum
                }

                // The same moneyNum fills both the video and the photo tip prices, whichever tip
                // is visible; a null buyMoneyNum shows as empty text.
                binding.tvPayAmount.text = "￥ ${dynamicBean.moneyNum}"
                binding.tvPayAmountPhoto.text = "￥ ${dynamicBean.moneyNum}"
                binding.tvPayPersonalCount.text = dynamicBean.buyUserNum.toString()
                binding.tvPayTotalAmount.text = dynamicBean.buyMoneyNum ?: ""
            } else {
                binding.tvPay.visibility = View.GONE
            }
        }

        // 置顶标记
        if (dynamicBean.isTop == 2) {
            binding.tvTop.visibility = View.VISIBLE
        } else {
            binding.tvTop.visibility = View.GONE
        }

        // 推荐标记
        if (dynamicBean.isEssence == 2) {
            binding.tvRecommend.visibility = View.VISIBLE
        } else {
            binding.tvRecommend.visibility = View.GONE
        }

        // 语音
        if (!dynamicBean.voice.isNullOrBlank()) {
            binding.llVoice.visibility = View.VISIBLE
            binding.tvVoiceTime.text = "${dynamicBean.voiceTime}s"
        } else {
            binding.llVoice.visibility = View.GONE
        }

        // 昵称
        binding.tvNick.text = dynamicBean.nick

        // 标题
        if (!dynamicBean.title.isNullOrBlank()) {
            binding.tvTitle.visibility = View.VISIBLE
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        // Text is set even when the view is hidden so a recycled row never shows stale text, and
        // null becomes empty.
        binding.tvTitle.text = dynamicBean.title ?: ""

        // 内容
        if (!dynamicBean.content.isNullOrBlank()) {
            binding.tvContent.visibility = View.VISIBLE
        } else {
            binding.tvContent.visibility = View.GONE
        }
        binding.tvContent.text = dynamicBean.content ?: ""

        // 照片
        if (!dynamicBean.image.isNullOrBlank()) {
            binding.rvPhoto.visibility = View.VISIBLE
            // A fresh PhotoGridAdapter is built on every bind, carrying this row's cacheNum and
            // using the bean id as lockIndex.
            val photoGridAdapter =
                PhotoGridAdapter(
                    activity,
                    cacheNum
                )

            photoGridAdapter.lockIndex = dynamicBean.id
            photoGridAdapter.lockListener = object : PhotoGridAdapter.LockListener {
                // A click whose id matches this bean's id goes to onPhotoClick with the position
                // captured at bind time; any other id only shows a toast.
                override fun onLockClick(itemId: Int) {
                    if (itemId == dynamicBean.id) {
                        listener?.onPhotoClick(position, dynamicBean)
                    } else {
                        ToastUtils.showToastAsync("点击无效")
                    }
                }
            }
            binding.rvPhoto.adapter = photoGridAdapter
            binding.rvPhoto.layoutManager = GridLayoutManager(activity, 3)

            // Splits on commas and drops blank pieces, e.g. "a.jpg,,b.jpg," gives two photos; the
            // !! holds because image was checked non-blank just above.
            val photoList: List<String> =
                dynamicBean.image!!.split(",").filter { it.isNotBlank() }.toList()
            photoGridAdapter.setList(ArrayList(photoList))
        } else {
            binding.rvPhoto.visibility = View.GONE
        }

        // 视频
        if (!dynamicBean.video.isNullOrBlank()) {
            binding.rlVideo.visibility = View.VISIBLE
            // 封面：优先取后台的，空则自取视频第一帧
            val coverUrl = if (dynamicBean.videoCover.isNullOrBlank()) {
                dynamicBean.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
            } else {
                dynamicBean.videoCover.toString()
            }

            // A viewer that canViewMedia rejects gets the cover through loadBlurred with level 25.
            if (canViewMedia(dynamicBean)) {
                GlideImageUtils.loadWithSuffix(coverUrl, binding.ivVideoCover, "")
            } else {
                GlideImageUtils.loadBlurred(coverUrl, binding.ivVideoCover, 25) // 大模糊
            }
        } else {
            binding.rlVideo.visibility = View.GONE
        }

        // 时间
        binding.tvTime.text = dynamicBean.createTime.split(" ")[0]

        // 点赞
        binding.tvLikeNum.text = dynamicBean.laudCount.toString()
        // Only action 1 or 0 changes the icon; other values leave the icon the row already had.
        if (dynamicBean.action == 1) {
            binding.ivLike.setImageResource(R.drawable.ic_circle_like)
        } else if (dynamicBean.action == 0) {
            binding.ivLike.setImageResource(R.drawable.ic_circle_no_like)
        }

        // 审核状态
        if (dynamicBean.trendsState == 2) {
            binding.llReject.visibility = View.VISIBLE
        } else {
            binding.llReject.visibility = View.GONE
        }

        // 交互

        // 详情
        binding.rootView.setOnClickListener {
            // Passes the bean itself as an extra, so CircleDynamicBean has to be Parcelable or
            // Serializable, along with the bind-time position.
            activity.startActivity(
                Intent(
                    activity,
                    CircleDynamicDetailActivity::class.java
                ).putExtra("dynamic_share", shareEnabled)
                    .putExtra("dynamic_data", dynamicBean)
                    .putExtra("dynamic_position", position)
            )
        }

        // 点赞
        binding.llLike.setOnClickListener {
            // The second argument is the current like state, so the listener decides whether to
            // like or unlike.
            listener?.onLikeClick(position, dynamicBean.action == 1)
        }

        // 显示更多操作
        binding.ivMore.setOnClickListener {
            // Reachable only while ivMore is visible, which means the viewer's own dynamics or
            // role 2.
            listener?.onBeanAction(dynamicBean)
        }


        // 点击查看被拒原因
        binding.llReject.setOnClickListener {
            // A new dialog is built on each tap, its default buttons hidden and btnClose wired to
            // dismiss it.
            val dialog = NormalDialog(activity)
            dialog.binding.tvContent.text = dynamicBean.rejectReason ?: ""
            dialog.hideButtons()
            dialog.binding.btnClose.setOnClickListener {
                dialog.dialog.dismiss()
            }
            dialog.dialog.show()
        }

        // 头像点击跳转详情
        binding.ivAvatar.setOnClickListener {
            // userid is sent as a string, and isSelfOrOther is "self" only when the author is the
            // signed-in user.
            activity.startActivity(
                Intent(
                    activity,
                    PersonalDetailsActivity::class.java
                ).putExtra("userid", dynamicBean.userId.toString())
                    .putExtra(
                        "isSelfOrOther",
                        if (dynamicBean.userId == UserInfoHelper.getUserInfo(activity).data.id) {
                            "self"
                        } else {
                            "other"
                        }
                    )
            )
        }

        // 点击播放视频
        binding.rlVideo.setOnClickListener {
            // Locked videos do not play; the tap goes to onPhotoClick like a locked photo tap, so
            // one listener method handles both paywalls.
            if (canViewMedia(dynamicBean)) {
                activity.startActivity(
                    Intent(
                        activity,
                        VideoActivity::class.java
                    ).putExtra("video_url", dynamicBean.video)
                )
            } else {
                listener?.onPhotoClick(position, dynamicBean)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = CircleDynamicBinding.inflate(LayoutInflater.from(parent.context), parent)
        return CircleDynamicViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * 是否可以查看照片和视频，判断是否自己的动态及购买状态
     */
    private fun canViewMedia(bean: CircleDynamicBean): Boolean {
        // Own dynamics can always be viewed, and others need isMoney 0, isBuy 1 or role 2. For
        // example, isMoney 1, isBuy 0 and role 1 give false, so the cover is blurred and the photo
        // limit applies.
        val canView: Boolean = if (bean.userId == UserInfoHelper.getUserInfo(activity).data.id) {
            // 自己的动态
            true
        } else {
            bean.isMoney == 0 ||
                bean.isBuy == 1 ||
                (bean.role == 2)
        }
        return canView
    }

    /**
     * Callbacks for actions the adapter leaves to its host: toggling a like, taps on locked media,
     * and the more menu for a bean.
     */
    interface ItemActionListener {
        fun onLikeClick(position: Int, isLike: Boolean)
        fun onPhotoClick(
            position: Int,
            dynamicBean: CircleDynamicBean
        )

        fun onBeanAction(dynamicBean: CircleDynamicBean)
    }

    inner class CircleDynamicViewHolder(val binding: CircleDynamicBinding) :
        RecyclerView.ViewHolder(binding.rootView)
}
