/*
 * Shows one feed post with its author, media and paged comments, and lets the viewer like it,
 * follow the author, comment, reply, send a greeting gift, report or delete it, and share a link
 * through WeChat, QQ or Weibo. The post id comes from the intent. initView requests the detail,
 * and its callback fills detailBean and calls setListView, which binds every view and only then
 * wires up the comment list and asks for the first comment page. Each server reply is handled by a
 * nested callback that checks the JSON code field for 0 before it updates detailBean and the
 * views. detailBean therefore holds the current like, follow and media state, and onDestroy
 * reports that state. Popups dim the window, and their dismiss listeners restore it.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity
import com.torteren.secondmoveliveproject.activity.dongtai.ReportActivity
import com.torteren.secondmoveliveproject.adapter.CommentAdapter
import com.torteren.secondmoveliveproject.adapter.CommunityImageAdapter
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.DynamicDetailXQBean
import com.torteren.secondmoveliveproject.bean.DynamicPingLunBean
import com.torteren.secondmoveliveproject.event.DynamicEvent
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ImageFileUtils
import com.torteren.secondmoveliveproject.utils.LogHelper
import com.torteren.secondmoveliveproject.utils.MedalUtils
import com.torteren.secondmoveliveproject.utils.RecommendHelper
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VoicePlayer
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.auth.AuthInfo
import com.sina.weibo.sdk.openapi.IWBAPI
import com.sina.weibo.sdk.openapi.WBAPIFactory
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videocontroller.component.TitleView
import xyz.doikki.videoplayer.ijk.IjkPlayer
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * ButterKnife injects the views in onCreate, so the lateinit views below can be used only after
 * bind has run. The nested listener and callback classes reach these views and fields through the
 * activity they reference.
 */
class DynamicDetailsActivity : BaseActivity() {

    @BindView(R.id.edit_commit)
    lateinit var edit_commit: EditText
    @BindView(R.id.heard_image)
    lateinit var heard_image: ImageFilterView
    @BindView(R.id.iv_back)
    lateinit var ivBack: ImageView
    @BindView(R.id.ivHeartGif)
    lateinit var ivHeartGif: ImageView
    @BindView(R.id.iv_recommend)
    lateinit var ivRecommend: ImageView
    @BindView(R.id.iv_video_cover)
    lateinit var ivVideoCover: ImageFilterView
    @BindView(R.id.ivVip)
    lateinit var ivVip: ImageView
    @BindView(R.id.iv_dianZIcon)
    lateinit var iv_dianZIcon: ImageView
    @BindView(R.id.iv_guizu)
    lateinit var iv_guizu: ImageView
    @BindView(R.id.iv_sex)
    lateinit var iv_sex: ImageView
    @BindView(R.id.ll_circle)
    lateinit var llCircle: LinearLayout
    @BindView(R.id.ll_recommend)
    lateinit var llRecommend: LinearLayout
    @BindView(R.id.ll_voice)
    lateinit var llVoice: LinearLayout
    @BindView(R.id.ll_image_layout)
    lateinit var ll_image_layout: LinearLayout
    @BindView(R.id.recy_comm_image)
    lateinit var recy_comm_image: RecyclerView
    @BindView(R.id.recy_gectcomm_view)
    lateinit var recy_gectcomm_view: RecyclerView
    @BindView(R.id.rlHeart)
    lateinit var rlHeart: RelativeLayout
    @BindView(R.id.rl_svgaLayout)
    lateinit var rlSvgaLayout: RelativeLayout
    @BindView(R.id.rl_video)
    lateinit var rlVideo: RelativeLayout
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    lateinit var smartrefreshlayout: SmartRefreshLayout
    /**
     * This view is nullable and exposed as a JVM field, unlike the other bound views.
     * updateEmptyView touches it only through safe calls.
     */
    @JvmField
    @BindView(R.id.state_layout)
    var stateLayout: StateLayout? = null
    @BindView(R.id.tv)
    lateinit var tv: TextView
    @BindView(R.id.tvChat)
    lateinit var tvChat: TextView
    @BindView(R.id.tv_circle_name)
    lateinit var tvCircle: TextView
    @BindView(R.id.tv_recommend)
    lateinit var tvType: TextView
    @BindView(R.id.tv_voice)
    lateinit var tvVoice: TextView
    @BindView(R.id.tv_voice_time)
    lateinit var tvVoiceTime: TextView
    @BindView(R.id.tv_dianzhanNum)
    lateinit var tv_dianzhanNum: TextView
    @BindView(R.id.tv_fabuTime)
    lateinit var tv_fabuTime: TextView
    @BindView(R.id.tv_guanzhuBtn)
    lateinit var tv_guanzhuBtn: TextView
    @BindView(R.id.tv_messageFabu)
    lateinit var tv_messageFabu: TextView
    @BindView(com.miduo.dmap.R.id.tv_name)
    lateinit var tv_name: TextView
    @BindView(R.id.tv_pinglunNum)
    lateinit var tv_pinglunNum: TextView
    @BindView(R.id.tv_zhuanfaNum)
    lateinit var tv_zhuanfaNum: TextView
    @BindView(R.id.video_view)
    lateinit var videoView: VideoView

    /**
     * The three popups and their content views are built again on every tap of their trigger. The
     * listeners that dismiss a popup read these lateinit properties, so they can run only after
     * that menu has been shown at least once.
     */
    lateinit var moreMenuPopup: PopupWindow
    private lateinit var moreMenuView: View
    lateinit var ownMoreMenuPopup: PopupWindow
    private lateinit var ownMoreMenuView: View
    lateinit var popupWindow: PopupWindow
    private lateinit var shareView: View

    /**
     * Set only after the server confirms that the post was deleted. onDestroy sends it, together
     * with the post data, in a DynamicEvent.
     */
    var isDel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the @BindView fields and the @OnClick methods of this class to the inflated
        // layout.
        ButterKnife.bind(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dynamic_details
    }

    override fun initData() {
        statusbar(true)

        // The id read here is sent with the detail request, the comment list request, new comments
        // and comment deletion.
        this.dynamicId = intent.getStringExtra("dongtaiId")
        intent.getStringExtra("toushi")
        intent.getStringExtra("guizu")
        intent.getIntExtra("isBreaking", 0)

        // Back and voice use method references rather than @OnClick bindings, and each is set once
        // per screen.
        ivBack.setOnClickListener(this::onBackClick)
        llVoice.setOnClickListener(this::onVoiceClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Opens a bottom menu only when the detail has been parsed. When the post's userid matches the
     * signed-in user, the menu offers deletion. Anyone else gets the same layout with its label
     * replaced by the report text, and a tap opens ReportActivity for the author.
     */
    @OnClick(R.id.iv_more)
    fun iv_more() {
        if (detailBean != null && detailBean.data != null) {
            if (detailBean.data.userid == userDataBean.userId) {
                ownMoreMenuView = View.inflate(this, R.layout.room_dongtai_remove_layout, null)
                ownMoreMenuPopup = PopupWindow(
                    ownMoreMenuView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ownMoreMenuPopup.isFocusable = true
                ownMoreMenuPopup.isOutsideTouchable = true
                ownMoreMenuPopup.animationStyle = R.style.anim_menu_bottombar
                // The window is drawn at 0.8 alpha while the menu is open.
                // OwnMoreMenuDismissListener sets it back to 1 when the menu closes.
                val lp: WindowManager.LayoutParams = window.attributes
                lp.alpha = 0.8f
                window.attributes = lp
                ownMoreMenuPopup.setOnDismissListener(OwnMoreMenuDismissListener(this))
                ownMoreMenuView.findViewById<View>(R.id.ll_remove).setOnClickListener(
                    DeleteDynamicClickListener(this)
                )
                ownMoreMenuView.findViewById<View>(R.id.tv_dismiss).setOnClickListener(
                    OwnMoreMenuCancelClickListener(this)
                )
                // The popup is focusable and outside-touchable, so a tap outside it or the back
                // key closes it and fires the dismiss listener. It is shown at the bottom of the
                // window of the user_linyout view.
                ownMoreMenuPopup.showAtLocation(findViewById<View>(R.id.user_linyout), Gravity.BOTTOM, 0, 0)
            }else{
                moreMenuView = View.inflate(this, R.layout.room_dongtai_remove_layout, null)
                moreMenuPopup = PopupWindow(
                    moreMenuView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                moreMenuPopup.isFocusable = true
                moreMenuPopup.isOutsideTouchable = true
                moreMenuPopup.animationStyle = R.style.anim_menu_bottombar
                // Same dimming as the owner's menu. MoreMenuDismissListener undoes it.
                val lp: WindowManager.LayoutParams = window.attributes
                lp.alpha = 0.8f
                window.attributes = lp
                moreMenuPopup.setOnDismissListener(MoreMenuDismissListener(this))
                moreMenuView.findViewById<TextView>(R.id.tv_itemOnclick).text="举报"
                moreMenuView.findViewById<View>(R.id.ll_remove).setOnClickListener(
                    ReportClickListener(this)
                )
                moreMenuView.findViewById<View>(R.id.tv_dismiss).setOnClickListener(
                    MoreMenuCancelClickListener(this)
                )
                moreMenuPopup.showAtLocation(findViewById<View>(R.id.user_linyout), Gravity.BOTTOM, 0, 0)
            }

        }

    }

    /**
     * Registers the WeChat API before any share can use it, then asks for this post's detail. The
     * reply arrives in DetailCallBack, which drives the rest of the screen setup.
     */
    override fun initView() {

        wxApi = WXAPIFactory.createWXAPI(this, WX_APPID)
        wxApi.registerApp(WX_APPID)
        val params = HttpParams()
        // Relies on dynamicId, which initData reads from the intent extra.
        params.put("dongtaiId", dynamicId + "")
        EasyHttp.post(BaseNetWorkAllApi.APP_getDongtaiDetail)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(DetailCallBack(this))

    }

    private lateinit var wxApi: IWXAPI

    /**
     * Holds the activity through a WeakReference, so a pending detail request does not keep a
     * closed screen reachable, and both outcomes do nothing once it is gone. When the code is 0,
     * the whole response is parsed into detailBean and setListView binds it. Any other code shows
     * the server's msg, and malformed JSON is only printed, which leaves the views unbound.
     */
    class DetailCallBack(activity: DynamicDetailsActivity) : SimpleCallBack<String>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException?) {
            mActivity.get()?.let {
                it.hideLoading()
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let {
                it.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0) {
                        val gson = Gson()
                        it.detailBean = gson.fromJson(data, DynamicDetailXQBean::class.java)
                        it.setListView()
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

    }

    /**
     * Binds the fields of detailBean.data to the views and chooses one media block by imageType.
     * It then creates the comment adapter and the paging listeners. Comment loading is wired up
     * only here, so no comment page is requested unless the detail request succeeded with code 0.
     */
    private fun setListView() {
        MedalUtils.setMedal(this, detailBean.data.medal, iv_guizu)
        // When isBeckoning is 1, the heart button is hidden and chat is shown. heartOrChat reaches
        // the same state after a successful gift request.
        if (detailBean.data.isBeckoning == 1) {
            rlHeart.visibility = View.GONE
            tvChat.visibility = View.VISIBLE
        } else {
            rlHeart.visibility = View.VISIBLE
            tvChat.visibility = View.GONE
        }
        RecommendHelper.setTagStyle(this, llRecommend, ivRecommend, tvType, detailBean.data.definition)
        GlideImageUtils.loadThumbnail("" + detailBean.data.pic, heard_image)
        "" + detailBean.data.isVip
        tv_name.text = "" + detailBean.data.nick
        // sex 1 and sex 2 select the two gendered icons. Any other value, 0 included, falls back
        // to the default icon.
        if (detailBean.data.sex == 1) {
            iv_sex.setImageResource(R.drawable.man_icon)
        } else if (detailBean.data.sex == 2) {
            iv_sex.setImageResource(R.drawable.girl_icon)
        } else {
            iv_sex.setImageResource(R.drawable.sex_icon_moren)
        }
        tv_fabuTime.text = "" + detailBean.data.createtime
        tv_messageFabu.text = "" + detailBean.data.message
        // dzstate 1 counts as liked throughout the class: ll_dianZan and DetailLikeCallBack treat
        // 1 as liked and every other value as not liked.
        if (detailBean.data.dzstate == 1) {
            iv_dianZIcon.setImageResource(R.drawable.ic_circle_like)
        } else {
            iv_dianZIcon.setImageResource(R.drawable.ic_circle_no_like)
        }
        if (1 == detailBean.data.isVip) {
            ivVip.visibility = View.VISIBLE
        } else {
            ivVip.visibility = View.GONE
        }
        tv_dianzhanNum.text = "${detailBean.data.givenum}"
        tv_pinglunNum.text = "${detailBean.data.commentnum}"
        // The author never sees the follow button on their own post. For other viewers,
        // guanzhuState 1 selects the followed style and 2 the follow style. Any other value leaves
        // the button's text and background as the layout defines them.
        if (detailBean.data.userid == userDataBean.userId) {
            tv_guanzhuBtn.visibility = View.GONE
        } else {
            tv_guanzhuBtn.visibility = View.VISIBLE
            if (detailBean.data.guanzhuState == 1) {
                tv_guanzhuBtn.text = "已关注"
                tv_guanzhuBtn.setTextColor(resources.getColor(R.color.main_text9))
                tv_guanzhuBtn.background = resources.getDrawable(R.drawable.yiguanzhu_bg_bt)
            } else if (detailBean.data.guanzhuState == 2) {
                tv_guanzhuBtn.text = "+关注"
                tv_guanzhuBtn.setTextColor(resources.getColor(R.color.white))
                tv_guanzhuBtn.background = resources.getDrawable(R.drawable.personal_guangzhu_bg)
            }
        }
        // The circle row depends only on lon. An empty lon hides the row. Otherwise the label
        // shows lat, and onCircleClick sends lon as the circle id.
        if (TextUtils.isEmpty(detailBean.data.lon)) {
            llCircle.visibility = View.GONE
        } else {
            llCircle.visibility = View.VISIBLE
            tvCircle.text = "圈子：" + detailBean.data.lat
        }
        // The listener is set even when the row is hidden, and a hidden view receives no taps.
        llCircle.setOnClickListener(this::onCircleClick)
        // An empty imageList hides only the image grid and leaves the voice and video blocks as
        // the layout set them. A non-empty list first hides all three blocks. Then imageType 1
        // shows the grid, 2 the video player and 3 the voice row, and any other type shows none of
        // them. Voice and video read their file address from image, not from imageList.
        val size = detailBean.data.imageList.size
        if (size == 0) {
            recy_comm_image.visibility = View.GONE
        } else {
            recy_comm_image.visibility = View.GONE
            llVoice.visibility = View.GONE
            rlVideo.visibility = View.GONE
            if (detailBean.data.imageType == 1) {
                recy_comm_image.visibility = View.VISIBLE
                // Three or more images use a three-column grid with wrapping height, so 5 images
                // give a row of 3 and a row of 2. One or two images use two columns inside a box
                // of fixed 150dp height.
                if (size >= 3) {
                    val layoutParams = ll_image_layout.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    recy_comm_image.layoutManager = GridLayoutManager(this, 3)
                } else {
                    val layoutParams = ll_image_layout.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = resources.getDimension(R.dimen.dp_150).toInt()
                    recy_comm_image.layoutManager = GridLayoutManager(this, 2)
                }
                // The adapter gets the list object from detailBean itself.
                recy_comm_image.adapter = CommunityImageAdapter(this, detailBean.data.imageList)
            } else if (detailBean.data.imageType == 3) {
                llVoice.visibility = View.VISIBLE
                // seconds is shown as-is with an s suffix, so 12 becomes "12s".
                tvVoiceTime.text = "${detailBean.data.seconds}s"
            } else if (detailBean.data.imageType == 2) {
                rlVideo.visibility = View.VISIBLE
                // isVideo tells onStop and onDestroy that the player was configured and must be
                // paused or released.
                this.isVideo = true
                val controller = StandardVideoController(this)
                val prepareView = PrepareView(this)
                // Playback waits for a tap on the prepare view. setUrl only hands the address to
                // the player.
                prepareView.setClickStart()
                val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
                if (TextUtils.isEmpty(detailBean.data.videoCover)) {
                    // 无封面时取视频第一秒截图
                    GlideImageUtils.loadWithSuffix(
                        detailBean.data.image + "?x-oss-process=video/snapshot,t_1,f_jpg,m_fast",
                        thumb,
                        ""
                    )
                } else {
                    GlideImageUtils.loadScaled(detailBean.data.videoCover, thumb)
                }
                // The order in which components are added to the controller is the order in which
                // they are attached to it.
                controller.addControlComponent(prepareView)
                controller.addControlComponent(CompleteView(this))
                controller.addControlComponent(ErrorView(this))
                controller.addControlComponent(TitleView(this))
                controller.addControlComponent(GestureView(this))
                // The player is built by IjkPlayerFactory. The controller carries the components
                // added above.
                videoView.setPlayerFactory(IjkPlayerFactory())
                videoView.setVideoController(controller)
                videoView.setUrl(detailBean.data.image)
            }
        }
        // A new adapter is made on each call. Touching the list hides the keyboard, and the
        // adapter's callbacks lead to reply, like and delete through CommentClickListener.
        recy_gectcomm_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        commentAdapter = CommentAdapter(this)
        recy_gectcomm_view.adapter = commentAdapter
        recy_gectcomm_view.setOnTouchListener(CommentListTouchListener(this))
        commentAdapter.listener = CommentClickListener(this)
        // Pull to refresh restarts at page 1, which loadComments treats as replacing the list.
        // Load more raises pageNo first, for example from 2 to 3, and that page is appended.
        smartrefreshlayout.setOnRefreshListener {
            pageNo = 1
            loadComments()
        }
        smartrefreshlayout.setOnLoadMoreListener {
            pageNo++
            loadComments()
        }
        // Loads the first page directly, without the refresh animation.
        loadComments()
    }

    /**
     * isJoin 2 opens the circle's detail page, and any other value opens the join page. Both
     * receive lon as circle_id.
     */
    private fun onCircleClick(view: View) {
        if (detailBean.data.isJoin == 2) {
            val intent = Intent(this, CircleDetailActivity::class.java)
            intent.putExtra("circle_id", detailBean.data.lon)
            startActivity(intent)
        } else {
            val intent = Intent(this, CircleJoinActivity::class.java)
            intent.putExtra("circle_id", detailBean.data.lon)
            startActivity(intent)
        }
    }

    // 心动或私聊
    @OnClick(R.id.rlHeart, R.id.tvChat)
    fun heartOrChat(view: View) {
        when (view.id) {
            R.id.rlHeart -> {
                EasyHttp.post(BaseNetWorkAllApi.APP_beckoningGift)
                    .params("userid", "" + detailBean.data.userid)
                    .execute(object : SimpleCallBack<String>() {
                        override fun onSuccess(data: String) {
                            try {
                                val jsonObject = JSONObject(data)
                                if (jsonObject.optInt("code") == 0) {
                                    rlHeart.visibility = View.GONE
                                    tvChat.visibility = View.VISIBLE
                                    val giftUrl =
                                        jsonObject.optJSONObject("data").optString("svgaaddress")
                                    showGift(giftUrl)
                                } else {
                                    ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }

                        override fun onError(e: ApiException?) {

                        }
                    })
            }
            R.id.tvChat -> {
                ChatActivity.startChat(this, "" + detailBean.data.tengxuncode, detailBean.data.nick)
            }
        }
    }

    // 礼物文件已下载则直接播放，否则先下载
    private fun showGift(giftUrl: String) {
        val fileExists =
            ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftUrl))
        "===$fileExists==$giftUrl"
        if (!fileExists) {
            onDownloadGifsFile(giftUrl)
            return
        }
        if (BaseAppLication.canPlayGift) {
            BaseAppLication.canPlayGift = false
            // Removing first lets the same view be added again when it is still a child of
            // rlSvgaLayout from an earlier gift, because adding a child that already has a parent
            // throws.
            rlSvgaLayout.removeView(giftTopViewNew)
            rlSvgaLayout.addView(giftTopViewNew)
            giftTopViewNew.showGiftFile(
                giftUrl,
                BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftUrl)
            )
        }
    }

    // 点赞操作
    @OnClick(R.id.ll_dianZan)
    fun ll_dianZan() {
        if (detailBean.data.dzstate == 1) {
            updateLike("2")
        } else {
            updateLike("1")
        }

    }

    // 关注
    @OnClick(R.id.tv_guanzhuBtn)
    fun tv_guanzhuBtn() {
        if (detailBean.data.guanzhuState == 1) {
            updateFollow("2")
        } else if (detailBean.data.guanzhuState == 2) {
            updateFollow("1")
        }
    }

    // 评论
    @OnClick(R.id.ll_pinglun)
    fun ll_pinglun() {
        commentMode = 1
        edit_commit.visibility = View.VISIBLE
        // The field is made focusable before requestFocus, which a view that cannot take focus
        // would ignore.
        edit_commit.isFocusable = true
        edit_commit.isFocusableInTouchMode = true
        edit_commit.requestFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edit_commit, 0) //弹出键盘
    }

    // 发送评论
    @OnClick(R.id.tv_send_commit)
    fun tv_send_commit() {
        if (TextUtils.isEmpty(edit_commit.text.toString())) {
            ToastUtils.showToast("请输入评论内容")
            return
        }
        if (commentMode == 1) {
            val params = HttpParams()
            params.put("dongtaiId", "" + dynamicId)
            params.put("message", edit_commit.text.toString())
            showLoading()
            EasyHttp.post(BaseNetWorkAllApi.APP_dynamicallyComment)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(AddCommentCallBack(this))
        } else if (commentMode == 2) {
            val params = HttpParams()
            params.put("commentid", replyCommentId)
            params.put("message", edit_commit.text.toString())
            showLoading()
            EasyHttp.post(BaseNetWorkAllApi.APP_replyToComments)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(ReplyCommentCallBack(this))
        }


    }

    /**
     * When the code is 0, the input is cleared and comments reload from page 1 so the new one
     * appears. The server's msg is shown on success and on failure alike. A transport error hides
     * the loading state and shows the exception message.
     */
    class AddCommentCallBack(activity: DynamicDetailsActivity?) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
                ToastUtils.showToast(e?.message)
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0){
                        activity.edit_commit.setText("")
                        activity.pageNo = 1
                        activity.loadComments()
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Handles a reply the same way AddCommentCallBack handles a comment. commentMode stays 2
     * afterwards, so the next send again replies to the same comment unless the comment button is
     * tapped first.
     */
    class ReplyCommentCallBack(activity: DynamicDetailsActivity?) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
                ToastUtils.showToast(e?.message)
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0){
                        activity.edit_commit.setText("")
                        activity.pageNo = 1
                        activity.loadComments()
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Takes the post id from detailBean.data.id, not from the intent's dynamicId. The loading
     * state shown here is hidden by DetailLikeCallBack.
     */
    private fun updateLike(type: String) {
        val params = HttpParams()
        params.put("dongtaiId", "" + detailBean.data.id)
        params.put("type", type)
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(DetailLikeCallBack(this))
    }

    /**
     * Changes the local state only after code 0, and reads dzstate again at that moment. For
     * example, dzstate 1 with givenum 10 becomes dzstate 2 with givenum 9 and the empty icon. Any
     * other dzstate counts as not liked, so with givenum 10 it becomes 1 with givenum 11. msg is
     * shown in every parsed case.
     */
    class DetailLikeCallBack(activity: DynamicDetailsActivity?) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0) {
                        if (activity.detailBean.data.dzstate == 1) {
                            activity.detailBean.data.dzstate = 2
                            activity.detailBean.data.givenum = activity.detailBean.data.givenum - 1
                            activity.iv_dianZIcon.setImageResource(R.drawable.ic_circle_no_like)
                        } else {
                            activity.detailBean.data.dzstate = 1
                            activity.detailBean.data.givenum = activity.detailBean.data.givenum + 1
                            activity.iv_dianZIcon.setImageResource(R.drawable.ic_circle_like)
                        }
                        activity.tv_dianzhanNum.text = "" + activity.detailBean.data.givenum
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Sends the author's userid, with leixing set to the action code that tv_guanzhuBtn chose from
     * guanzhuState.
     */
    private fun updateFollow(type: String) {
        val params = HttpParams()
        params.put("userid", "" + detailBean.data.userid)
        params.put("leixing", type)
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(FollowCallBack(this))
    }

    /**
     * When the code is 0, guanzhuState toggles between 1 and 2 and the button gets the same text,
     * colour and background that setListView uses for the new state. Any other state is left
     * alone. msg is shown either way.
     */
    class FollowCallBack(activity: DynamicDetailsActivity?) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0) {
                        if (activity.detailBean.data.guanzhuState == 1) {
                            activity.detailBean.data.guanzhuState = 2
                            activity.tv_guanzhuBtn.text = "+关注"
                            activity.tv_guanzhuBtn.setTextColor(activity.resources.getColor(R.color.white))
                            activity.tv_guanzhuBtn.background =
                                activity.resources.getDrawable(R.drawable.personal_guangzhu_bg)
                        } else if (activity.detailBean.data.guanzhuState == 2) {
                            activity.detailBean.data.guanzhuState = 1
                            activity.tv_guanzhuBtn.text = "已关注"
                            activity.tv_guanzhuBtn.setTextColor(activity.resources.getColor(R.color.main_text9))
                            activity.tv_guanzhuBtn.background =
                                activity.resources.getDrawable(R.drawable.yiguanzhu_bg_bt)
                        }

                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }

    }


    /**
     * CommentClickListener.onContentClick sets it to 2, and only ll_pinglun sets it back to 1.
     */
    private var commentMode = 1//1-评论动态 2-评论回复
    /**
     * Holds the id of the tapped comment as text. It is set together with commentMode 2 and read
     * by tv_send_commit.
     */
    private var replyCommentId: String? = null
    private var dynamicId: String? = null
    /**
     * Set only when imageType 2 configures the player.
     */
    var isVideo: Boolean = false
    /**
     * The comment page number, counted from 1. Page 1 replaces commentList, and higher pages
     * append to it.
     */
    var pageNo = 1

    /**
     * Starts as an empty bean and is replaced in DetailCallBack. The callbacks then change its
     * data in place, so onDestroy posts the latest like and follow state.
     */
    var detailBean = DynamicDetailXQBean()

    lateinit var commentAdapter: CommentAdapter
    /**
     * Backs the adapter and maps adapter positions to comment ids for like, delete and reply. The
     * same list object is assigned to commentAdapter.comments.
     */
    var commentList: MutableList<DynamicPingLunBean.DataBean> = ArrayList()


    /**
     * Requests page pageNo of this post's comments. pageNo is read again when the reply arrives,
     * not when the request was sent. When the code is 0, page 1 clears and refills commentList and
     * ends the refresh animation, and later pages append and end the load-more animation. The
     * adapter then redraws the whole list, and the empty view is updated.
     */
    fun loadComments() {
        val params = HttpParams()
        params.put("dongtaiId", dynamicId + "")
        params.put("pageNo", "" + pageNo)
        EasyHttp.post(BaseNetWorkAllApi.APP_getDpinglunList)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    // A failed request only hides the loading state. pageNo keeps any value that
                    // load more gave it.
                    hideLoading()
                    "${e.message}=="
                }

                override fun onSuccess(data: String) {
                    hideLoading()
                    try {
                        val jsonObject = JSONObject(data)
                        if (jsonObject.getInt("code") == 0) {
                            val gson = Gson()
                            val bean = gson.fromJson(data, DynamicPingLunBean::class.java)
                            val dataList: List<DynamicPingLunBean.DataBean> =
                                bean.data
                            if (pageNo == 1) {
                                commentList.clear()
                                commentList.addAll(dataList)
                                smartrefreshlayout.finishRefresh()
                            } else {
                                smartrefreshlayout.finishLoadMore()
                                commentList.addAll(dataList)
                                smartrefreshlayout.finishLoadMore()
                            }
                            // The adapter receives the same list on every page, and
                            // notifyDataSetChanged redraws every row.
                            commentAdapter.comments = commentList
                            commentAdapter.notifyDataSetChanged()
                            updateEmptyView()
                        } else {
                            ToastUtils.showToast(jsonObject.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Uses the adapter's item count after the redraw. Zero items show the empty view, and any
     * other count hides the state layout.
     */
    private fun updateEmptyView() {
        if (commentAdapter.itemCount == 0) {
            stateLayout?.let {
                it.visibility = View.VISIBLE
                it.showEmptyView()
            }
        } else {
            stateLayout?.visibility = View.GONE
        }
    }

    /**
     * position must index commentList the same way the adapter shows it. The callback reloads page
     * 1 rather than updating the single comment, so the list returns to its first page after a
     * like.
     */
    fun likeComment(position: Int, type: String) {
        val params = HttpParams()
        params.put("commentid", "" + commentList[position].id)
        params.put("type", type)
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_updatePinglunLike)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(CommentLikeCallBack(this))
    }

    /**
     * Sends the comment id together with the post id. A successful delete reloads from page 1.
     */
    fun deleteComment(position: Int) {
        val params = HttpParams()
        params.put("id", "" + commentList[position].id)
        params.put("dynamicId", "" + dynamicId)
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_DEL_COMMENT)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(DeleteCommentCallBack(this))
    }

    /**
     * The post id comes from detailBean.data.id. When the code is 0, DeleteDynamicCallBack sets
     * isDel and finishes the activity, and onDestroy then reports the deletion.
     */
    fun deleteDynamic() {
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai)
            .params("id", "" + detailBean.data.id)
            .accessToken(true)
            .timeStamp(true)
            .execute(DeleteDynamicCallBack(this))
    }

    /**
     * When the code is 0, comments reload from page 1 so the changed like state comes from the
     * server. msg is shown in every parsed case.
     */
    class CommentLikeCallBack(activity: DynamicDetailsActivity) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0) {
                        activity.pageNo = 1
                        activity.loadComments()
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reloads from page 1 when the code is 0, so the deleted row disappears.
     */
    class DeleteCommentCallBack(activity: DynamicDetailsActivity) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0) {
                        activity.pageNo = 1
                        activity.loadComments()
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets isDel before finish, so onDestroy sends the deletion flag. The msg toast is shown after
     * finish is called.
     */
    class DeleteDynamicCallBack(activity: DynamicDetailsActivity) : SimpleCallBack<String?>() {
        private val mActivity = WeakReference(activity)
        override fun onError(e: ApiException) {
            mActivity.get()?.let {
                it.hideLoading()
            }
        }

        override fun onSuccess(data: String?) {
            mActivity.get()?.let { activity ->
                activity.hideLoading()
                try {
                    val jsonObject = JSONObject(data)
                    if (jsonObject.getInt("code") == 0) {
                        activity.isDel = true
                        activity.finish()
                    }
                    ToastUtils.showToast(jsonObject.getString("msg"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Hides the keyboard on any touch of the comment list. It returns false so the list still
     * scrolls and its rows still get clicks.
     */
    class CommentListTouchListener(activity: DynamicDetailsActivity) : View.OnTouchListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            weakReference.get()?.let {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(it.edit_commit.windowToken, 0)
            }
            return false
        }
    }

    /**
     * Adapter positions index commentList, which holds the same items the adapter shows. The
     * activity is held weakly, and every action does nothing once it is gone.
     */
    class CommentClickListener(activity: DynamicDetailsActivity) : CommentAdapter.OnCommentActionListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        /**
         * Switches to reply mode for the tapped comment and opens the keyboard. Text already typed
         * in the box is kept and would be sent as the reply.
         */
        override fun onContentClick(position: Int) {
            weakReference.get()?.let {
                it.commentMode = 2
                it.replyCommentId = "" + it.commentList[position].id
                it.edit_commit.visibility = View.VISIBLE
                it.edit_commit.requestFocus()
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(it.edit_commit, 0)
            }
        }

        /**
         * Uses the same liked rule as the post: dzstate 1 sends 2, and anything else sends 1.
         */
        override fun onLikeClick(position: Int) {
            weakReference.get()?.let {
                it.likeComment(position, if (it.commentList[position].dzstate == 1) "2" else "1")
            }
        }

        /**
         * Avatar taps on comments have no action.
         */
        override fun onAvatarClick(position: Int) {
        }

        override fun onDeleteClick(position: Int) {
            weakReference.get()?.deleteComment(position)
        }
    }

    /**
     * Restores full window opacity when the owner's menu closes, undoing the 0.8 set in iv_more.
     */
    class OwnMoreMenuDismissListener(activity: DynamicDetailsActivity) :
        PopupWindow.OnDismissListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onDismiss() {
            weakReference.get()?.let {
                val lp: WindowManager.LayoutParams = it.window.attributes
                lp.alpha = 1f
                it.window.attributes = lp
            }
        }

    }
    /**
     * Restores opacity when the non-owner menu closes.
     */
    class MoreMenuDismissListener(activity: DynamicDetailsActivity) : PopupWindow.OnDismissListener{
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onDismiss() {
            weakReference.get()?.let {
                val lp: WindowManager.LayoutParams = it.window.attributes
                lp.alpha = 1f
                it.window.attributes = lp
            }
        }
    }
    /**
     * Dismisses first so the window's opacity is restored, then opens ReportActivity with leixing
     * "user" and the author's userid as JubaoID.
     */
    class ReportClickListener(activity: DynamicDetailsActivity) : View.OnClickListener{
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View?) {
            weakReference.get()?.let {
                it.moreMenuPopup.dismiss()
                it.startActivity(Intent(it,ReportActivity::class.java).putExtra("leixing", "user").putExtra("JubaoID",it.detailBean.data.userid.toString()))
            }
        }
    }
    /**
     * Closes the non-owner menu, and its dismiss listener restores opacity.
     */
    class MoreMenuCancelClickListener(activity: DynamicDetailsActivity) : View.OnClickListener{
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View?) {
            weakReference.get()?.let {
                it.moreMenuPopup.dismiss()
            }
        }
    }
    /**
     * Closes the owner's menu, and its dismiss listener restores opacity.
     */
    class OwnMoreMenuCancelClickListener(activity: DynamicDetailsActivity) : View.OnClickListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View) {
            weakReference.get()?.let {
                it.ownMoreMenuPopup.dismiss()
            }
        }
    }
    /**
     * A tap closes the owner's menu and sends the delete request at once, with no confirmation
     * step.
     */
    class DeleteDynamicClickListener(activity: DynamicDetailsActivity) : View.OnClickListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View) {
            weakReference.get()?.let {
                it.ownMoreMenuPopup.dismiss()
                it.deleteDynamic()
            }

        }
    }

    // 分享
    @OnClick(2131298476)
    fun onClick() {
        shareView = View.inflate(this, R.layout.wx_dialog_layout, null)
        popupWindow = PopupWindow(
            shareView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.animationStyle = R.style.anim_menu_bottombar
        val lp: WindowManager.LayoutParams = window.attributes
        lp.alpha = 0.8f
        window.attributes = lp
        popupWindow.setOnDismissListener(ShareDismissListener(this))
        popupWindow.showAtLocation(findViewById<View>(R.id.user_linyout), Gravity.BOTTOM, 0, 0)
        shareView.findViewById<View>(R.id.ll_wixinfriend).setOnClickListener(WxFriendShareClickListener(this))
        shareView.findViewById<View>(R.id.ll_wx_pyq).setOnClickListener(WxMomentShareClickListener(this))
        shareView.findViewById<View>(R.id.ll_qq).setOnClickListener(QqShareClickListener(this))
        shareView.findViewById<View>(R.id.ll_weibo).setOnClickListener(WeiboShareClickListener(this))
    }

    /**
     * Restores full opacity when the share sheet closes.
     */
    class ShareDismissListener(activity: DynamicDetailsActivity) : PopupWindow.OnDismissListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onDismiss() {
            weakReference.get()?.let {
                val lp: WindowManager.LayoutParams = it.window.attributes
                lp.alpha = 1f
                it.window.attributes = lp
            }
        }

    }

    /**
     * Shares to a WeChat chat through scene 0.
     */
    class WxFriendShareClickListener(activity: DynamicDetailsActivity) : View.OnClickListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View) {
            weakReference.get()?.let {
                it.popupWindow.dismiss()
                it.shareToWeChat(0)
            }
        }

    }

    /**
     * Shares to WeChat Moments through scene 1.
     */
    class WxMomentShareClickListener(activity: DynamicDetailsActivity) : View.OnClickListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View) {
            weakReference.get()?.let {
                it.popupWindow.dismiss()
                it.shareToWeChat(1)
            }
        }

    }

    /**
     * Closes the sheet and starts the QQ share.
     */
    class QqShareClickListener(activity: DynamicDetailsActivity) : View.OnClickListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View) {
            weakReference.get()?.let {
                it.popupWindow.dismiss()
                it.shareToQQ()
            }
        }

    }

    /**
     * Closes the sheet and starts the Weibo share, which stops early when the client is not
     * installed.
     */
    class WeiboShareClickListener(activity: DynamicDetailsActivity) : View.OnClickListener {
        private var weakReference: WeakReference<DynamicDetailsActivity> = WeakReference(activity)
        override fun onClick(v: View) {
            weakReference.get()?.let {
                it.popupWindow.dismiss()
                it.shareToWeibo()
            }
        }

    }

    // scene 为 0 分享给微信好友，否则分享到朋友圈
    fun shareToWeChat(scene: Int) {
        val webpage = WXWebpageObject()
        webpage.webpageUrl = UserInfoHelper.getShareUrl()
        val message = WXMediaMessage(webpage)
        message.title = "想要真实恋爱，真诚交友就来小众搭子~~"
        message.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!"
        message.setThumbImage(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        val req = SendMessageToWX.Req()
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        req.scene = if (scene == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        wxApi.sendReq(req)
    }

    /**
     * Creates a new Tencent instance on every share and marks permission as granted before
     * sharing. The bundle keys are those of the QQ share API: the link comes from getShareUrl, and
     * no image URL is set. Results arrive in qqShareListener.
     */
    fun shareToQQ() {
        tencent = Tencent.createInstance(QQ_APPID, this, BaseConstants.APP_FileProvider)
        Tencent.setIsPermissionGranted(true)
        val params = Bundle()
        params.putString("targetUrl", UserInfoHelper.getShareUrl())
        params.putString("summary", "想要真实恋爱，真诚交友就来小众搭子~~")
        params.putString("imageUrl", "")
        params.putString("title", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!")
        params.putString("appName", "小众搭子")
        params.putInt("req_type", 1)
        tencent!!.shareToQQ(this, params, qqShareListener)
    }

    fun shareToWeibo() {
        // Without the Weibo client installed, only a toast is shown and nothing else runs.
        if (!BaseActivity.isWeiboInstalled(this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端")
            return
        }
        val authInfo = AuthInfo(
            this,
            WEIBO_APP_KEY,
            "https://api.weibo.com/oauth2/default.html",
            "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
        )
        // The handler is stored in weiboHandler before registration, so the instance outlives this
        // call.
        val handler = WBAPIFactory.createWBAPI(this)
        weiboHandler = handler
        handler.registerApp(this, authInfo)
        // The web page object uses the post's message for its title, description and default text,
        // and the share URL as its link.
        val shareWeibo = WeiboMultiMessage()
        val webpageObject = WebpageObject()
        // A random UUID gives each shared object a new identifier.
        webpageObject.identify = UUID.randomUUID().toString()
        webpageObject.title = detailBean.data.message
        webpageObject.description = detailBean.data.message
        // The launcher icon is encoded as JPEG at quality 85 into thumbData. If encoding throws,
        // thumbData stays unset and the method continues. The stream is closed in finally on both
        // paths.
        val bitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
        var stream: ByteArrayOutputStream? = null
        try {
            stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream)
            webpageObject.thumbData = stream.toByteArray()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        webpageObject.actionUrl = UserInfoHelper.getShareUrl()
        webpageObject.defaultText = detailBean.data.message
        shareWeibo.mediaObject = webpageObject
        handler.a(shareWeibo)
    }

    /**
     * Kept as properties so the SDK instances outlive the share call. shareToQQ and shareToWeibo
     * replace them on each use.
     */
    var tencent: Tencent? = null
    var weiboHandler: IWBAPI? = null
    /**
     * Shows each QQ share outcome as a toast through LogHelper. onError expects a non-null error.
     * onWarning shows a file-permission hint for one warning code and ignores every other code.
     */
    private val qqShareListener: IUiListener = object : DefaultUiListener() {
        override fun onComplete(response: Any?) {
            LogHelper.showToast(this@DynamicDetailsActivity, "onComplete: " + response.toString())
        }

        override fun onError(error: UiError?) {
            LogHelper.showToastWithLevel(this@DynamicDetailsActivity, "onError: " + error!!.errorMessage, "e")
        }

        override fun onCancel() {
            LogHelper.showToast(this@DynamicDetailsActivity, "onCancel: ")
        }

        override fun onWarning(code: Int) {
            if (code == -19) {
                LogHelper.showToast(this@DynamicDetailsActivity, "onWarning: 请授权手Q访问分享的文件的读取权限!")
            }
        }
    }

    /**
     * Pauses only when setListView configured a video. Otherwise the player was never set up.
     */
    override fun onStop() {
        super.onStop()
        if (isVideo) {
            videoView.pause()
        }
    }

    /**
     * Posts a DynamicEvent with isDel and the current post data, so subscribers get the like,
     * follow and deletion changes made on this screen. It then releases the video player and stops
     * a voice clip that is still playing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (detailBean != null) {
            EventBus.getDefault().post(DynamicEvent(isDel, detailBean.data))
        }
        if (isVideo) {
            videoView.release()
        }
        if (voicePlayer != null && voiceState == PLAY){
            voicePlayer!!.stop()
        }
    }

    /**
     * Null until the first voice tap. Each tap replaces it with a new player.
     */
    private var voicePlayer: VoicePlayer? = null
    private val STOP = 0
    private val PLAY = 4

    /**
     * Set to PLAY when a clip starts, and back to STOP by the player's finish listener. onDestroy
     * stops the player only while the state is PLAY.
     */
    var voiceState = STOP// 语音播放状态：STOP 或 PLAY
    private fun onVoiceClick(v: View) {
        // Each tap stops a clip that is still playing, then replaces the player with a new one and
        // marks the state PLAY.
        if (voicePlayer != null) {
            if (voiceState == PLAY) {
                voicePlayer!!.stop()
            }
            voicePlayer = null
        }
        voicePlayer = VoicePlayer()
        // The clip address is detailBean.data.image, the same field that the video block uses.
        voicePlayer!!.play(detailBean.data.image)
        voiceState = PLAY
        // Registered after play. Once the clip ends it sets the state to STOP, so onDestroy does
        // not stop a clip that has already finished.
        voicePlayer!!.setFinishListener(VoicePlayer.PlayFinishListener {
            voiceState = STOP
        })

    }

    /**
     * The app keys that the WeChat, QQ and Weibo SDKs receive when they are registered or created.
     */
    companion object {
        private const val WX_APPID = "YOUR_WECHAT_APP_ID"
        private const val QQ_APPID = "YOUR_QQ_APP_ID"
        private const val WEIBO_APP_KEY = "YOUR_WEIBO_APP_KEY"
    }

}
