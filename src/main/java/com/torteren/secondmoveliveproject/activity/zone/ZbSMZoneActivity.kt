/*
 * Shows a shared companion space between the signed-in user and another user, who is identified by
 * a target id and an optional profile passed in the intent. onCreate sets up three observers:
 * dynamic-list results fill a paged adapter, an award result triggers a profile reload, and a
 * loaded profile is passed to bindUserInfo. bindUserInfo is the only writer of the contact and
 * unlock fields that the bottom entry's click handler reads. Refresh and load-more only change
 * page and call requestDynamics, and the list observer uses page to decide between replacing and
 * appending.
 */
package com.torteren.secondmoveliveproject.activity.zone

import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.share.PublishDialog
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.ZoneDynamicAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.DynamicListBinding
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.viewmodel.DynamicViewModel
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel
import com.torteren.secondmoveliveproject.utils.StatusBarUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.DateUtils
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Date

class ZbSMZoneActivity : BaseActivityNew() {

    private lateinit var binding: DynamicListBinding
    private var targetId = ""

    private lateinit var adapter: ZoneDynamicAdapter
    /**
     * One-based page of dynamics; the list observer reads it to choose between replace (1) and
     * append (anything higher).
     */
    private var page = 1
    private lateinit var dynamicViewModel: DynamicViewModel
    private lateinit var clockInViewModel: OtherUserViewModel
    /**
     * Backing list shared with the adapter, so it is mutated in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private var dynamics: ArrayList<ZoneDynamicBean> = java.util.ArrayList()
    private var userInfo: UserInfoBean.DataBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DynamicListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        // Falls back to an empty id when the extra is absent; the id is still sent to every
        // request.
        targetId = intent.getStringExtra("im_target_id") ?: ""
        // May be null here; bindUserInfo then returns early until the profile observer supplies
        // data.
        userInfo = intent.getSerializableExtra("other_info") as UserInfoBean.DataBean?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //android 6.0 判断状态栏是否能设置颜色字体
            val window = window
            val decorView = window.decorView
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            StatusBarUtils.setStatusBarColor(this, R.color.transparentColor)
        }
        binding.includeHeader.ivBack.visibility = View.VISIBLE
        binding.includeHeader.ivBack.setOnClickListener { v: View? -> finish() }
        binding.includeHeader.tvTitle.text = "小众搭子"
        binding.includeHeader.tvTitle.setTextColor(resources.getColor(R.color.black))
        adapter = ZoneDynamicAdapter(this, dynamics)
        binding.rvDynamic.setAdapter(adapter)
        binding.rvDynamic.setLayoutManager(LinearLayoutManager(this))
        dynamicViewModel = DynamicViewModel()
        clockInViewModel = OtherUserViewModel()
        // Both refresh and load-more indicators are stopped on every response, whatever its
        // status. An empty or null page leaves the current list untouched.
        dynamicViewModel.dynamicList.observe(this) { listBaseObjectBean ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (listBaseObjectBean.status == 200) {
                val news = listBaseObjectBean.data
                if (news != null && news.size > 0) {
                    if (page == 1) {
                        if (dynamics != null) {
                            dynamics.clear()
                        }
                        dynamics.addAll(news)
                    } else {
                        dynamics.addAll(news)
                    }
                    adapter.notifyDataSetChanged()
                } else if (page == 1) {
                }
            }
        }
        // A successful award changes the clock-in and integral data, so the profile is reloaded to
        // rebind the counters.
        dynamicViewModel.dynamicActionResult.observe(this){ bean->
            if (bean.status==200){
                ToastUtils.showToastAsync(bean.msg)
                clockInViewModel.loadUserInfo(targetId)
            }else{
                ToastUtils.showToastAsync(bean.msg)
            }
        }
        // This observer accepts status 0 as success, unlike the 200 checked by the other two
        // observers.
        clockInViewModel.userInfo.observe(this) { listBaseObjectBean ->
            if (listBaseObjectBean.status == 0) {
                userInfo = listBaseObjectBean.data
                bindUserInfo()
            }
        }
        /**
         * 下拉刷新和上拉加载的监听
         */
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is advanced before the request, so the observer sees a page above 1 and
                // appends.
                page++
                requestDynamics()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the observer clear the list before adding the fresh
                // results.
                page = 1
                requestDynamics()
            }
        })
        binding.llLoading.setOnClickListener { v: View? ->
            showOtherMenu(v)
        }
        adapter.actionListener = object : ZoneDynamicAdapter.ZoneActionListener {
            override fun onMoreClick() {
                finish()
            }
        }

        // The award is requested for the final stage, which is the day of the last clock-in entry.
        // If no profile is bound, day stays 0 and the request is still sent. If the profile has no
        // entries, nothing is sent. A stored current user is required because of the non-null
        // assertion.
        binding.tvLikeCount.setOnClickListener { v: View? ->
            run {
                if (DoubleUtils.isFastDoubleClick()) {
                    return@run
                }
                var day = 0
                if (userInfo != null) {
                    val clockIns = userInfo?.clockIns
                    if (clockIns == null || clockIns.isEmpty()) {
                        return@run
                    }
                    day = clockIns[clockIns.size - 1].day
                }
                dynamicViewModel.getAward(
                    targetId, UserInfoHelper.getUserInfo(
                        this
                    )!!.data.id.toString(), day.toString()
                )
            }
        }
        binding.llBottom.setOnClickListener { v: View? ->
            run {
                // Intimacy is checked before integral, so a user who fails both checks only sees
                // the intimacy message.
                if (!intimacyUnlocked) {
                    val str =
                        java.lang.String.format("需要亲密度达到%s可解锁", intimacyRequired)
                    ToastUtils.showToastAsync(str)
                    return@run
                }
                if (userIntegral < integralLook) {
                    val str = java.lang.String.format("需要陪伴值达到%s可解锁", integralLook)
                    ToastUtils.showToastAsync(str)
                    return@run
                }
                // Shows the mobile number when bindUserInfo left one, otherwise the WeChat id. The
                // copy button writes that same value to the clipboard.
                val dialogTip = NormalDialog(this)
                dialogTip.binding.tvContent.text = String.format(
                    "联系方式：%s",
                    if (!TextUtils.isEmpty(mobileNum)) mobileNum else wechatNum
                )
                dialogTip.binding.tvConfirm.text = "复制"
                dialogTip.binding.tvCancel.text = "确定"
                dialogTip.dialog.show()
                dialogTip.binding.tvConfirm.setOnClickListener {
                    val systemService = getSystemService(CLIPBOARD_SERVICE)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.content.ClipboardManager")
                    val cmb = systemService as ClipboardManager
                    cmb.text = if (!TextUtils.isEmpty(mobileNum)) mobileNum else wechatNum
                    PictureToastUtils.showToast(this, "已复制")
                    dialogTip.dialog.dismiss()
                }
            }
        }
        // Binds the intent-supplied profile right away, before any reload arrives.
        bindUserInfo()
        val userInfo: MinePersonalBean? = UserInfoHelper.getUserInfo(this)
        if (null != userInfo) {
            GlideImageUtils.loadThumbnail(userInfo.data.pic, binding.ivAvatarLeft)
        }
        requestDynamics()
    }

    /**
     * These fields are written only by bindUserInfo and read by the bottom entry's click handler.
     * Before the first bind, intimacyUnlocked is false and intimacyRequired is 0, so a tap shows
     * the intimacy message with 0.
     */
    private var mobileNum: String? = null
    private var wechatNum: String? = null

    private var userIntegral = 0
    private var integralLook = 0
    private var intimacyUnlocked = false
    private var intimacyRequired = 0

    private fun bindUserInfo() {

        if (userInfo == null) {
            return
        }

        GlideImageUtils.loadThumbnail(userInfo?.pic, binding.ivAvatarRight)

        // Companion days are counted from this timestamp, using the format parsed just below.
        val chaperonDay: String? = userInfo?.peibanCreateTime
        if (!chaperonDay.isNullOrEmpty()) {
            val chaperonDate: Date = DateUtils.parseDate(
                userInfo?.peibanCreateTime,
                "yyyy-MM-dd HH:mm:ss"
            )
            // Whole elapsed days plus one, so the start day counts as day 1. For example, a start
            // 36 hours ago gives 1 + 1 = 2. A start in the future gives a value below 1, which is
            // clamped to 1.
            var day =
                (System.currentTimeMillis() - chaperonDate.time) / (24 * 60 * 60 * 1000) + 1
            if (day < 1) {
                day = 1
            }
            binding.tvCommentCount.setText("陪伴时间$day" + '\u5929')
        }

        binding.tvName.text = "陪伴值: ${userInfo!!.integral}"

        val clockInDay = userInfo?.clockInDay ?: 0

        // Progress is set before max is changed below. The max is the last entry's day, so the bar
        // spans the whole reward ladder.
        binding.progressBar.setProgress(clockInDay)

        binding.tvTime.text = "连续打卡天数：" + clockInDay + "天"

        val clockIns = userInfo?.clockIns
        if (clockIns != null && clockIns.isNotEmpty()) {
            binding.progressBar.max = clockIns[clockIns.size - 1].day

            // The reward text, icon and remaining-days count always use the first entry.
            val clockInReward = clockIns[0]

            // For example, with entries at days 7 and 30 and a streak of 10: reach is -3, shown as
            // 0, the bar max is 30 and the progress is 10.
            val reach = clockInReward.day - clockInDay
            binding.tvShare.text = clockInReward.content
            binding.tvContent.setText(
                buildClockSpan(
                    clockInDay.toString() + "", clockInReward.day.toString() + "",
                    if (reach < 0) 0 else reach
                )
            )

            val url = clockInReward.icon
            GlideImageUtils.loadScaled(url, binding.ivIcon)
        }

        // Both values are taken from the profile here; the WeChat branch below may clear
        // mobileNum.
        mobileNum = userInfo!!.mobileNum
        wechatNum = userInfo!!.wechatNum
        /**
         * 对方性别为 2 且开放手机号或微信查看时显示联系方式入口
         */
        userIntegral = userInfo!!.integral
        integralLook = userInfo!!.integralLook
        // The mobile number takes priority over WeChat. The entry is unlocked when the profile's
        // intimacy is at least the configured intimacyLook. When neither branch matches, the entry
        // is hidden and the old unlock values are kept but cannot be reached.
        if (userInfo!!.sex == 2 && userInfo!!.userSetting.isLookMobile == 1 && !TextUtils.isEmpty(
                mobileNum
            )
        ) {
            intimacyRequired = userInfo!!.userSetting.intimacyLook
            intimacyUnlocked = userInfo!!.userSetting.intimacyLook <= userInfo!!.intimacy
            updateContactVisibility(true)
        } else if (userInfo!!.sex == 2 && userInfo!!.userSetting.isLookWechat == 1 && !TextUtils.isEmpty(
                wechatNum
            )
        ) {
            // Clearing the mobile number makes the dialog and clipboard fall back to the WeChat
            // id.
            mobileNum = null
            intimacyRequired = userInfo!!.userSetting.intimacyLook
            intimacyUnlocked = userInfo!!.userSetting.intimacyLook <= userInfo!!.intimacy
            updateContactVisibility(true)
        } else {
            updateContactVisibility(false)
        }
    }

    /**
     * Toggles the bottom contact entry together with the matching icon, so the two always agree.
     */
    private fun updateContactVisibility(visible: Boolean) {
        if (visible) {
            binding.llBottom.visibility = View.VISIBLE
            binding.ivMore.setImageResource(R.drawable.ic_zone_line_contact)
        } else {
            binding.llBottom.visibility = View.GONE
            binding.ivMore.setImageResource(R.drawable.ic_zone_line)
        }
    }

    private fun showOtherMenu(v: View?) {
        // Opens the publish dialog scoped to the current target id.
        val dialog = PublishDialog(this@ZbSMZoneActivity, targetId)
        dialog.dialog.show()
    }

    /**
     * Sends the current page and target together with the signed-in user's id; a stored current
     * user must exist.
     */
    private fun requestDynamics() {
        val currentUser: MinePersonalBean? = UserInfoHelper.getUserInfo(this)
        val map: Map<String, Any> = HashMap()
        dynamicViewModel.fetchDynamicList(
            page,
            targetId,
            currentUser!!.data.id
        )
    }

    /**
     * The total argument is the current streak and the month argument is the reward's day. Only
     * the streak is coloured. For example, 3, 7 and 4 produce 双方陪伴打卡3/7天,还差4天即可获得当前阶段陪伴打卡礼物, with
     * 3 in the accent colour.
     */
    private fun buildClockSpan(
        total: String,
        month: String,
        reach: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder("双方陪伴打卡")
        val textTotal = SpannableString(total)
        textTotal.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.rj_color)),
            0,
            total.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(textTotal)
        builder.append("/" + month + "天,还差" + reach + "天即可获得当前阶段陪伴打卡礼物")
        return builder
    }
}
