/*
 * Shows one circle post in full: its text, a swipeable image strip with a dot indicator, a video,
 * a voice clip, like and view counts, and a paged comment list, with paid content that can be
 * unlocked through Alipay or WeChat. The post arrives as an intent extra and is drawn at once,
 * then fetched again from the server through CircleViewModel2. Every LiveData observer updates the
 * shared dynamicBean and calls bindDynamicDetail, which redraws the whole screen from it. Like and
 * view changes are also posted on EventBus with the post's list position, so the list screen can
 * update that row.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.GiftBottomDialog
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.adapter.circle.CircleCommentAdapter
import com.torteren.secondmoveliveproject.adapter.circle.ImageGridAdapter
import com.torteren.secondmoveliveproject.adapter.IndicatorAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.binding.CircleDynamicDetailBinding
import com.torteren.secondmoveliveproject.dialog.ShareDialog3
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleCommentDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.torteren.secondmoveliveproject.utils.helper.DeviceHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers itself on EventBus for the whole lifetime of the screen, so it can receive WxPayEvent
 * results from the native WeChat payment flow.
 */
class CircleDynamicDetailActivity : BaseActivityNew() {

    private lateinit var binding: CircleDynamicDetailBinding
    private var deviceHelper: DeviceHelper? = null

    private lateinit var vm: CircleViewModel2

    /**
     * Null until the intent extra is read; click handlers dereference it with !!, so they need the
     * post to have arrived through "dynamic_data".
     */
    private var dynamicBean: CircleDynamicBean? = null
    /**
     * Row index from the "dynamic_position" extra, default -1; sent with every
     * CircleDynamicChangeEvent so the list can find the row to update.
     */
    private var dynamicPosition = -1

    private lateinit var imgAdapter: ImageGridAdapter
    private lateinit var indicatorAdapter: IndicatorAdapter

    private lateinit var commentAdapter: CircleCommentAdapter
    private var wxPayHelper: WxPayHelper? = null
    /**
     * Set by the payment picker and read later by the payResult observer to decide how to parse
     * the order data; defaults to Alipay.
     */
    private var useAlipay = true
    /**
     * Holds -1 while the viewer can access the content, otherwise the post's isMoneyimageNum;
     * copied into imgAdapter.unlockCount on each bind.
     */
    private var imageUnlockNum = -1
    /**
     * Becomes true only after bindDynamicDetail has set up the player, so onStop and onDestroy
     * never touch a video view that was never given a source.
     */
    private var hasVideo = false          // 布尔标记，控制onStop暂停

    /**
     * One-based comment page. Refresh and a successful post reset it to 1, load-more increments
     * it, and the commentList observer replaces the list on page 1 and appends on later pages.
     */
    private var page = 1
    // 手动记录当前评论点赞的位置
    private var pendingCommentPosition = -1

    // 记录是否需要刷新
    private var pendingRefresh = false

    private var STOP = 0
    private val PLAY = 4

    /**
     * Switches between PLAY and STOP; the voice click handler stops the old player only while this
     * equals PLAY, and the player's finish listener sets it back to STOP.
     */
    private var playState = STOP

    /**
     * A new VoicePlayer is created for every tap on the voice row, after the previous one has been
     * stopped if it was still playing.
     */
    private var voicePlayer: VoicePlayer? = null

    private val isAutoPlay: Boolean = true

    /**
     * Attached to the video view when the playable video is set up in bindDynamicDetail.
     */
    private val playerStateListener: xyz.doikki.videoplayer.player.BaseVideoView.OnStateChangeListener = object : xyz.doikki.videoplayer.player.BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(state: Int) {
            if (state == 3) {
                binding.videoView.videoSize
            }
        }

        override fun onPlayerStateChanged(state: Int) {
        }
    }

    companion object {}

    /**
     * Setup order matters: observers and click handlers come first, then the adapters, and the
     * intent is read last, because bindDynamicDetail uses the lateinit adapters and would throw if
     * they were not yet assigned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleDynamicDetailBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.clBottom)

        // Paired with unregister in onDestroy; without it the WxPayEvent subscriber would never be
        // called.
        EventBus.getDefault().register(this)

        deviceHelper = DeviceHelper.getInstance(this)
        wxPayHelper = WxPayHelper(this)

        vm = CircleViewModel2()
        // Handles the order created by showPayChooser. For WeChat in H5 mode (wxPayState 2) it
        // opens mwebUrl in a browser and sets pendingRefresh so onResume reloads the post.
        // Otherwise it hands the signed fields to WxPayHelper, and the result later arrives as a
        // WxPayEvent. For Alipay it calls payV2 on a worker thread and sends the result map to
        // mHandler.
        vm.payResult.observe(this, Observer { it ->
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    // 微信支付
                    if (!useAlipay) {
                        if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2) {
                            // H5 支付，返回后刷新
                            pendingRefresh = true
                            // it.data is untyped, so it is turned back into JSON and parsed into
                            // the concrete bean; the native branch below uses the same round trip.
                            val h5WXPayBean: H5WXPayBean = gson.fromJson(gson.toJson(it.data), object :
                                TypeToken<H5WXPayBean>() {}.type)
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(h5WXPayBean.mwebUrl)
                            startActivity(intent)
                        } else {
                            val wxPayBean: WXPayBean.DataBean = gson.fromJson(gson.toJson(it.data), WXPayBean.DataBean::class.java)
                            wxPayHelper?.pay(wxPayBean.partnerid.toString() + "", wxPayBean.prepayid.toString() + "",
                                wxPayBean.packageX.toString() + "", wxPayBean.noncestr.toString() + "", wxPayBean.timestamp.toString() + "",
                                wxPayBean.sign.toString() + "")
                        }
                        // 支付宝
                    } else if (useAlipay) {
                        val payRunnable =
                            Runnable { // 构造PayTask 对象
                                val alipay = PayTask(this)
                                // 调用支付接口，获取支付结果
                                val result: Map<String, String> = alipay.payV2(it.data.toString(), true)
                                val msg = Message()
                                msg.what = 10001
                                msg.obj = result
                                // The what value 10001 is the key mHandler matches on; sending
                                // through the handler brings the result back to the main thread
                                // before any view is touched.
                                mHandler.sendMessage(msg)
                            }

                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                } catch (e: Exception) {
                    // Parse or launch errors are only printed, so the user gets no toast in this
                    // case.
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        })
        // After a comment or reply is posted, hides the loading shown by the send listener and
        // reloads from page 1, so the new comment appears in the list.
        vm.commentResult.observe(this, Observer { it ->
            hideLoading()
            if (it.code == 0) {
                // 刷新成功，重新获取评论列表
                page = 1
                loadComments()  // 重新拉取评论
            } else {
                ToastUtils.showToast(it.msg)
            }
        })
        // Both refresh and load-more indicators are finished first, whatever the outcome. A page
        // with fewer than 10 items is taken as the last one: page 3 returning 7 rows disables
        // load-more, and a full 10 keeps it on. An error response also disables it.
        vm.commentList.observe(this, Observer { it ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it.code == 0) {
                if (page == 1) {
                    commentAdapter.list = it.data as ArrayList<CircleCommentBean>
                } else {
                    commentAdapter.list.addAll(it.data)
                }
                commentAdapter.notifyDataSetChanged()
                if (it.data.size < 10) {
                    binding.refreshLayout.setEnableLoadMore(false)
                } else {
                    binding.refreshLayout.setEnableLoadMore(true)
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(false)
            }
        })

        // 评论点赞
        vm.firstFlagResult.observe(this, Observer {
            // Updates the row saved in pendingCommentPosition by the most recent onLikeClick, so
            // the row changed is always the last one tapped.
            hideLoading()
            if (it.code == 0) {
                // 更新对应评论的点赞状态
                commentAdapter.list[pendingCommentPosition].action = 1
                commentAdapter.notifyItemChanged(pendingCommentPosition)
            } else {
                ToastUtils.showToast(it.msg)
            }
        })
        // 评论取消点赞
        vm.secondFlagResult.observe(this, Observer {
            // Mirror of the like handler: resets the same saved row to unliked and redraws only
            // that item.
            hideLoading()
            if (it.code == 0) {
                // 更新对应评论的点赞状态
                commentAdapter.list[pendingCommentPosition].action = 0
                commentAdapter.notifyItemChanged(pendingCommentPosition)
            } else {
                ToastUtils.showToast(it.msg)
            }
        })

        // The count is changed locally instead of being fetched again. The screen is then redrawn
        // and the updated bean is posted so the list shows the same count.
        vm.likeResult.observe(this, Observer { it ->
            if (it.code == 0) {
                dynamicBean?.let { bean ->
                    bean.action = 1
                    bean.laudCount += 1
                }
                bindDynamicDetail()
                // 发送事件更新列表数据
                EventBus.getDefault().post(CircleDynamicChangeEvent(dynamicPosition, dynamicBean!!))
            } else {
                ToastUtils.showToast(it.msg)
            }
        })

        // Reverses the like locally; for example laudCount 5 becomes 4, and action 0 switches the
        // icon back to the unliked drawable.
        vm.cancelLikeResult.observe(this, Observer { it ->
            if (it.code == 0) {
                dynamicBean?.let { bean ->
                    bean.action = 0
                    bean.laudCount -= 1
                }
                bindDynamicDetail()
                // 发送事件更新列表数据
                EventBus.getDefault().post(CircleDynamicChangeEvent(dynamicPosition, dynamicBean!!))
            } else {
                ToastUtils.showToast(it.msg)
            }
        })

        // Answers the browseDynamic call made when the screen opens; on success the shown view
        // count goes up by one and the list is told about it.
        vm.browseLive.observe(this, Observer { it ->
            if (it.code == 0) {
                dynamicBean?.let { bean ->
                    bean.browseCount += 1
                }
                bindDynamicDetail()
                // 发送事件更新列表数据
                EventBus.getDefault().post(CircleDynamicChangeEvent(dynamicPosition, dynamicBean!!))
            }
        })

        // Replaces the local bean with the server copy from refreshData, for example after
        // returning from H5 payment, so isBuy and the counters come from the server.
        vm.dynamicDetail.observe(this, Observer { it ->
            if (it.code == 0) {
                dynamicBean = it.data
                bindDynamicDetail()
            } else {
                ToastUtils.showToast(it.msg)
            }
        })


        // -------------------------点击事件-------------------------------
        binding.ivBack.setOnClickListener {
            finish()
        }
        // The clip plays only when canAccessContent allows it; otherwise the tap opens the payment
        // picker.
        binding.llVoice.setOnClickListener {
            if (canAccessContent(dynamicBean!!)) {
                if (playState == PLAY) {
                    voicePlayer?.stop()
                }
                voicePlayer = null
                voicePlayer = VoicePlayer()
                voicePlayer?.play(dynamicBean!!.voice)
                playState = PLAY
                voicePlayer?.setFinishListener {
                    playState = STOP
                }
            } else {
                showPayChooser()
            }
        }
        binding.tvPayShowTip.setOnClickListener {
            showPayChooser()
        }
        // 设置下拉刷新监听
        binding.refreshLayout.setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            // Pull-to-refresh starts over from the first comment page.
            page = 1
            loadComments()
        })
        // 设置上拉加载更多监听
        binding.refreshLayout.setOnLoadMoreListener(com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            // Load-more asks for the next page; the observer appends it to the list.
            page++
            loadComments()
        })
        binding.ivPlayVideo.setOnClickListener {
        }
        // The dialog reports a type with each message: type 1 puts the text in the second text
        // argument of commentDynamic, and any other type puts it in the first.
        binding.tvComment.setOnClickListener {
            val dialog = CircleCommentDialog(this)
            dialog.sendListener = object : CircleCommentDialog.CommentSendListener {
                override fun onCommentSend(content: String, type: Int) {
                    showLoading()
                    if (type == 1) {
                        CircleViewModel2.commentDynamic(vm, dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(), "", content)
                    } else {
                        CircleViewModel2.commentDynamic(vm, dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(), content, "")
                    }
                    dialog.dialog.dismiss()
                }
            }
            dialog.dialog.show()
        }
        // The current action value decides the call, so each tap toggles; the icon and count
        // change only after the server responds.
        binding.llLike.setOnClickListener {
            if (dynamicBean!!.action == 1) {
                vm.cancelLikeDynamic(dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString())
            } else {
                vm.likeDynamic(dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString())
            }
        }
        binding.ivAvatar.setOnClickListener {
            // The profile is opened in "self" mode when the poster's id equals the logged-in
            // user's id, and in "other" mode otherwise.
            startActivity(Intent(this@CircleDynamicDetailActivity, PersonalDetailsActivity::class.java).putExtra("userid", dynamicBean!!.userId.toString()).putExtra("isSelfOrOther", if (dynamicBean!!.userId == UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id) "self" else "other"))
        }
        binding.ivMore.setOnClickListener {
            // Builds an invite to the post's circle, identified only by groupId; a fixed
            // placeholder text is used when the post content is blank.
            val groupInviteDialog = ShareDialog3(this@CircleDynamicDetailActivity)
            groupInviteDialog.circle = com.torteren.secondmoveliveproject.bean.circle.CircleBean().apply { id = dynamicBean!!.groupId }
            groupInviteDialog.setTitle("${dynamicBean!!.nick}邀请你加入圈子")
            if (dynamicBean != null) {
                if (!dynamicBean!!.content.isNullOrBlank()) {
                    groupInviteDialog.setContent(dynamicBean!!.content.toString())
                } else {
                    groupInviteDialog.setContent("圈主太心急，忘了介绍圈子~")
                }
            } else {
                groupInviteDialog.setContent("圈主太心急，忘了介绍圈子~")
            }
            groupInviteDialog.dialog.show()
        }
        // 赠送礼物
        binding.tvSendLw.setOnClickListener {
            // isFastDoubleClick ignores repeated taps in quick succession, so one burst of taps
            // opens only one gift sheet, addressed to the poster and their tengxuncode.
            if (!DoubleUtils.isFastDoubleClick()) {
                val giftFragment = GiftBottomDialog()
                giftFragment.setUserid(dynamicBean!!.userId.toString(), dynamicBean!!.tengxuncode, "Chat")
                giftFragment.show(supportFragmentManager, "chat")
            }
        }

        // Shown by default; bindDynamicDetail hides it when the post has no images.
        binding.rlPhoto.visibility = View.VISIBLE

        // 图片适配器
        imgAdapter = ImageGridAdapter(imageUnlockNum)
        // Taps on locked images are sent to the payment picker through ImageClickListener.
        imgAdapter.listener = ImageClickListener()
        binding.rvPhoto.adapter = imgAdapter
        binding.rvPhoto.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Snaps one image into place per swipe; the same helper goes to PhotoScrollListener so it
        // can read which image settled.
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvPhoto)

        // 图片指示器
        indicatorAdapter = IndicatorAdapter()
        // The first dot starts selected, matching the image strip's first position.
        indicatorAdapter.selectedPosition = 0 // 设置第一个为选中状态
        binding.rvIndicator.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvIndicator.adapter = indicatorAdapter
        // 监听图片滑动状态，联动指示器
        binding.rvPhoto.addOnScrollListener(PhotoScrollListener(snapHelper, this))

        // 评论列表
        commentAdapter = CircleCommentAdapter(this@CircleDynamicDetailActivity, UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString())
        // The adapter gets the logged-in user's id when it is created; the like and reply
        // callbacks come back through CommentActionListener.
        binding.rvComment.adapter = commentAdapter
        binding.rvComment.layoutManager = LinearLayoutManager(this@CircleDynamicDetailActivity)
        commentAdapter.listener = CommentActionListener()

        // Intent 接收动态数据
        var intent = intent
        // If the extra is present, the cached copy is drawn first, then a fresh detail fetch,
        // comment page 1 and a view record are requested. Without the extra nothing is loaded.
        val dynamicData = intent.getSerializableExtra("dynamic_data")
        if (dynamicData != null) {
            dynamicBean = dynamicData as CircleDynamicBean
            bindDynamicDetail()
            refreshData()
            loadComments()
            // 浏览量接口
            vm.browseDynamic(dynamicData.id)
        }
        intent.getIntExtra("dynamic_id", -1)
        // Kept for the change events posted after likes and views.
        dynamicPosition = intent.getIntExtra("dynamic_position", -1)
        // The share button appears only when the caller passes dynamic_share as true.
        if (intent.getBooleanExtra("dynamic_share", false)) {
            binding.ivMore.visibility = View.VISIBLE
        } else {
            binding.ivMore.visibility = View.GONE
        }
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being built on the
     * main thread, so handleMessage runs there and can update views. It receives the Alipay result
     * map from the payment thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // AlipayResult wraps the raw map; only a "9000" status marks the post as
                    // bought and redraws it, which unlocks the video, images and voice.
                    val result = msg.obj as Map<String, String>
                    val payResult = AlipayResult(result)
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (dynamicBean != null) {
                            dynamicBean!!.isBuy = 1
                            bindDynamicDetail()
                        }
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString())
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }

    /**
     * Pauses playback when the screen is hidden, but only after a playable video was set up.
     */
    override fun onStop() {
        super.onStop()
        if (hasVideo == true) {
            binding.videoView.pause()
        }
    }

    // Activity销毁时释放资源
    override fun onDestroy() {
        // Unregisters from EventBus so the finished activity gets no more events, and frees the
        // player when one was set up.
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (hasVideo == true) {
            binding.videoView.release()
        }
    }

    // H5 支付返回后刷新数据
    override fun onResume() {
        // pendingRefresh is set only before opening the H5 WeChat payment page. The first resume
        // after that clears it and reloads the post once, so the server's isBuy state shows up;
        // later resumes do nothing.
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            refreshData()
        }
    }

    /**
     * Needs dynamicBean to be set; it sends the user, circle and post ids, and the reply comes
     * back through the dynamicDetail observer.
     */
    private fun refreshData() {
        val params = HashMap<String, Any>()
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        params["groupId"] = dynamicBean!!.groupId
        params["trendsId"] = dynamicBean!!.id

        vm.getCircleDynamicDetail(params)
    }

    /**
     * Redraws the whole screen from dynamicBean and is called after every change, so views are
     * always set from the current bean and never updated one field at a time. Does nothing while
     * the bean is null.
     */
    private fun bindDynamicDetail() {
        if (dynamicBean == null) return
        val bean = dynamicBean!!

        // The post's role is passed to the comment adapter as its visibilityMode.
        commentAdapter.visibilityMode = bean.role

        /** role 为 1 时隐藏浏览量，否则显示 */
        if (bean.role == 1) {
            binding.llBrowser.visibility = View.GONE
        } else {
            binding.llBrowser.visibility = View.VISIBLE
        }

        /** 与自己同性别时隐藏赠送礼物 */
        if (bean.sex == UserInfoHelper.getUserInfo(this).data.sex) {
            binding.tvSendLw.visibility = View.GONE
        } else {
            binding.tvSendLw.visibility = View.VISIBLE
        }

        // 头像
        GlideImageUtils.loadThumbnail(bean.headImage, binding.ivAvatar)
        // 浏览量
        binding.tvBrowserNum.text = "${bean.browseCount}浏览"
        // 昵称
        binding.tvNick.text = "${bean.nick}"
        // 性别
        binding.ivSex.setImageResource(if (bean.sex == 2) R.drawable.ic_article_woman else R.drawable.ic_article_man)
        // 标题、内容
        binding.tvTitle.visibility = if (!bean.title.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.tvTitle.text = bean.title ?: ""
        binding.tvContent.visibility = if (!bean.content.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.tvContent.text = bean.content ?: ""
        // 图片资源列表
        if (!canAccessContent(bean)) {
            // Locked content exposes only isMoneyimageNum images to the adapter; accessible
            // content passes -1.
            imageUnlockNum = bean.isMoneyimageNum
        } else {
            imageUnlockNum = -1
        }
        if (!bean.image.isNullOrBlank()) {
            // 设置已解锁图片数量
            imgAdapter.unlockCount = imageUnlockNum

            val imageString = bean.image
            // Image URLs are one comma-separated string, and blank parts are dropped:
            // "a.jpg,,b.jpg," becomes [a.jpg, b.jpg], so the strip shows two images and two dots.
            val imageList = imageString.split(",").filter { it.isNotBlank() }.toList().toMutableList()
            imgAdapter.list = ArrayList(imageList)
            imgAdapter.notifyDataSetChanged()

            // The indicator keeps its own list instance and is refilled from the image list, so
            // there is always one dot per image.
            indicatorAdapter.list.clear()
            indicatorAdapter.list.addAll(imgAdapter.list)
            indicatorAdapter.notifyDataSetChanged()
        } else {
            binding.rlPhoto.visibility = View.GONE
        }
        // 视频
        if (!bean.video.isNullOrBlank()) {
            // With access, the cover and pay prompts are hidden and a player with standard
            // controls is built around the video URL. setUrl only sets the source; playback is not
            // started here.
            binding.rlVideo.visibility = View.VISIBLE
            if (canAccessContent(bean)) {  //可查看
                GlideImageUtils.loadWithSuffix(bean.video, binding.ivVideoCover, "")
                binding.tvPayShowTip.visibility = View.GONE
                binding.tvPay.visibility = View.GONE
                binding.ivVideoCover.visibility = View.GONE
                binding.ivPlayVideo.visibility = View.GONE       //隐藏播放按钮
                hasVideo = true
                //设置控制器
                val controller = xyz.doikki.videocontroller.StandardVideoController(this)
                val completeView = xyz.doikki.videocontroller.component.PrepareView(this)
                completeView.setClickStart()
                //设置封面
                val thumb = completeView.findViewById<ImageView>(R.id.thumb)

                val videoCover = bean.videoCover
                // With no server cover, the thumbnail is taken from the video URL with an OSS
                // snapshot query appended.
                if (videoCover.isNullOrBlank()) {
                    // 用 OSS 视频截帧作为封面
                    val videoUrl = bean.video + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast"
                    GlideImageUtils.loadWithSuffix(videoUrl, thumb, "")
                } else {
                    // 直接使用服务器返回的视频封面
                    GlideImageUtils.loadScaled(bean.videoCover.toString(), thumb)
                }
                controller.addControlComponent(completeView)
                controller.addControlComponent(xyz.doikki.videocontroller.component.CompleteView(this))
                controller.addControlComponent(xyz.doikki.videocontroller.component.ErrorView(this))
                controller.addControlComponent(xyz.doikki.videocontroller.component.TitleView(this))
                controller.addControlComponent(xyz.doikki.videocontroller.component.GestureView(this))
                binding.videoView.setPlayerFactory(xyz.doikki.videoplayer.ijk.IjkPlayerFactory())
                binding.videoView.setVideoController(controller)
                binding.videoView.addOnStateChangeListener(playerStateListener)
                binding.videoView.setUrl(bean.video)
            } else {    //无权查看
                // Without access, a blurred cover (radius 25) and the pay prompt are shown, and no
                // player is configured, so hasVideo stays as it was.
                GlideImageUtils.loadBlurred(bean.video, binding.ivVideoCover, 25)
                binding.tvPayShowTip.visibility = View.VISIBLE
                binding.tvPay.visibility = View.VISIBLE
                binding.tvPay.text = "付费查看视频"
            }
        } else {
            binding.rlVideo.visibility = View.GONE
        }
        // 语音
        if (!bean.voice.isNullOrBlank()) {
            // The duration is shown in seconds, for example voiceTime 12 shows "12s".
            binding.llVoice.visibility = View.VISIBLE
            binding.tvVoiceTime.text = "${bean.voiceTime}s"
        } else {
            binding.llVoice.visibility = View.GONE
        }
        // 点赞数量
        binding.tvLikeNum.text = "${bean.laudCount}"
        // 是否点赞
        if (bean.action == 1) {
            // Only action values 1 and 0 change the icon; any other value leaves the previous icon
            // in place.
            binding.ivLike.setImageResource(R.drawable.ic_circle_like)
        } else if (bean.action == 0) {
            binding.ivLike.setImageResource(R.drawable.ic_circle_no_like)
        }
        // 创建时间
        binding.tvTime.text = bean.createTime

    }

    // 判断是否可查看：本人发布、isMoney=0、已买isBuy=1 或 role=2
    private fun canAccessContent(bean: CircleDynamicBean): Boolean {
        // Any one condition is enough. A paid post (isMoney 1) by another user, not bought (isBuy
        // 0) and viewed with role 1 returns false and stays locked; the same post with role 2
        // opens.
        return bean.userId == UserInfoHelper.getUserInfo(this).data.id || bean.isMoney == 0 || bean.isBuy == 1 || bean.role == 2
    }

    private fun loadComments() {
        // Uses whatever page is set at the moment, so callers set page before calling.
        vm.getCommentList(dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(this).data.id.toString(), page)
    }

    /**
     * Builds a two-option picker. A selection records useAlipay and requests a payment order with
     * channel 1 for Alipay or 2 for WeChat; the order comes back through the payResult observer.
     */
    private fun showPayChooser() {
        val dialog = ListPickerDialog(this)
        dialog.setData(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.itemListener = object : ListPickerDialog.MoreActionItemListener {
            override fun onItemSelected(bean: String) {
                useAlipay = (bean == "支付宝")
                vm.payDynamic(
                    dynamicBean!!.id.toString(),
                    UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
            }
        }
    }

    /***
     * 微信支付回调
     * @param wxPayEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(wxPayEvent: WxPayEvent) {
        // Result of the native WeChat payment, delivered on the main thread. On success the post
        // is marked bought and redrawn; a failed result changes nothing.
        if (wxPayEvent.isResult) {
            if (dynamicBean != null) {
                dynamicBean!!.isBuy = 1
            }
            bindDynamicDetail()
        }
    }


    /**
     * Handles the actions on each comment row: like toggling and opening a reply dialog tied to
     * that comment.
     */
    private inner class CommentActionListener : CircleCommentAdapter.CommentListener {
        override fun onLikeClick(position: Int, bean: CircleCommentBean) {
            showLoading()
            pendingCommentPosition = position  // 记录当前操作的位置

            // 判断是点赞还是取消点赞
            if (bean.action == 0) {
                // Action 0 means not yet liked, so it sends a like; otherwise it sends an unlike.
                // The row flips only when firstFlagResult or secondFlagResult reports success.
                vm.likeComment(bean.id.toString(), UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString())
            } else {
                vm.unlikeComment(bean.id.toString(), UserInfoHelper.getUserInfo(this@CircleDynamicDetailActivity).data.id.toString())
            }
        }

        override fun onReplyClick(bean: CircleCommentBean) {
            // Each reply dialog gets its own listener holding the target comment, so the reply is
            // sent against that comment's id.
            val dialog = CircleCommentDialog(this@CircleDynamicDetailActivity)
            val listener = CommentReplyListener(this@CircleDynamicDetailActivity, bean, dialog)
            dialog.sendListener = listener
            dialog.dialog.show()
        }

        // 内部类实现 SubmitListener，绑定对应活动和评论
        inner class CommentReplyListener(
            private val activity: CircleDynamicDetailActivity,
            private val comment: CircleCommentBean,
            private val dialog: CircleCommentDialog
        ) : CircleCommentDialog.CommentSendListener {

            /**
             * Passes comment.id as both of the last two arguments. Here msgType 0 puts the text in
             * the first text slot and any other value in the second, the reverse of the top-level
             * handler, which tests for type 1.
             */
            override fun onCommentSend(content: String, msgType: Int) {
                activity.showLoading()
                if (msgType == 0) {
                    activity.vm.commentDynamic(activity.dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(activity).data.id.toString(), content, "", comment.id, comment.id)
                } else {
                    activity.vm.commentDynamic(activity.dynamicBean!!.id.toString(), UserInfoHelper.getUserInfo(activity).data.id.toString(), "", content, comment.id, comment.id)
                }
                dialog.dialog.dismiss()
            }
        }

    }

    /**
     * A nested class, not an inner one, so it is given the activity explicitly to reach
     * indicatorAdapter. When a swipe settles, the snapped view's adapter position becomes the
     * selected dot: settling on the third image selects dot 2.
     */
    private class PhotoScrollListener(private val snapHelper: PagerSnapHelper, private val activity: CircleDynamicDetailActivity) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 当滑动停止时
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val snapView = snapHelper.findSnapView(recyclerView.layoutManager)
                if (snapView != null) {
                    val position = recyclerView.layoutManager!!.getPosition(snapView)
                    activity.indicatorAdapter.selectedPosition = position
                    activity.indicatorAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Called by the image adapter when a locked image is tapped; it opens the same payment picker
     * as the video and voice prompts.
     */
    private inner class ImageClickListener : ImageGridAdapter.OnUnlockListener {
        override fun onUnlockClick() {
            // 弹出支付方式选择对话框
            showPayChooser()
        }
    }

}
