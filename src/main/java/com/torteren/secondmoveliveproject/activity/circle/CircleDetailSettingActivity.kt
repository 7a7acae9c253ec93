/*
 * Shows the settings screen for one circle passed in the "data" intent extra: it fills the header,
 * sets role-dependent rows and sends each row click to another activity or dialog. onCreate wires
 * the two view models' LiveData observers first, so their replies reach handleStatisticsResult and
 * handleQuitResult. Statistics are requested only when the circle's role is 2. The circleBean
 * field is shared state that every click handler reads; a CircleInfoChangeEvent from EventBus
 * replaces it and reruns updateViews. Quitting or disbanding goes through viewModel.quitCircle,
 * and a successful reply posts CircleQuitEvent and closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.circle.CircleStatisticsAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.torteren.secondmoveliveproject.binding.CircleSettingBinding
import com.torteren.secondmoveliveproject.dialog.ShareDialog3 as InviteDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleOptionDialog
import com.torteren.secondmoveliveproject.dialog.circle.CircleDisbandDialog
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleDetailSettingActivity : BaseActivityNew() {

    /**
     * Null until onCreate reads the extra; most handlers force-unwrap it with !!, so they assume
     * the extra was present.
     */
    private var circleBean: CircleBean? = null

    private lateinit var binding: CircleSettingBinding
    private lateinit var circleViewModel: CircleViewModel
    private lateinit var viewModel: CircleViewModel2

    private lateinit var adapter: CircleStatisticsAdapter

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        this.binding = CircleSettingBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.mainRoot)
        // Paired with the unregister in onDestroy; without this call messageEvent never receives
        // CircleInfoChangeEvent.
        EventBus.getDefault().register(this)
        circleViewModel = CircleViewModel()
        viewModel = CircleViewModel2()
        // observe(this) ties delivery to this activity's lifecycle, so replies are only handled
        // while the screen is active.
        viewModel.quitResult.observe(this) {
            handleQuitResult(it)
        }
        circleViewModel.statistics.observe(this) {
            handleStatisticsResult(it)
        }
        binding.ivBack.setOnClickListener(this::onBackClick)
        binding.ivModifyInfo.setOnClickListener(this::onModifyInfoClick)
        binding.llOrder.setOnClickListener(this::onOrderClick)
        binding.ivMore.setOnClickListener(this::showQuitDialog)
        binding.llMember.setOnClickListener(this::onMemberClick)
        binding.llWx.setOnClickListener(this::onWChatSetClick)
        binding.llManager.setOnClickListener(this::onManageClick)
        binding.tvShare.setOnClickListener(this::showInviteDialog)
        binding.llSignIn.setOnClickListener(this::onSignInSettingClick)
        adapter = CircleStatisticsAdapter()
        binding.rvStatistics.adapter = adapter
        // With three columns, the ten items built in handleStatisticsResult fill four rows (3 + 3
        // + 3 + 1).
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)
        // A missing extra gives null, which skips both the statistics request and updateViews; a
        // non-null extra of another type makes the as cast throw ClassCastException.
        this.circleBean = intent.getSerializableExtra("data") as CircleBean?
        circleBean?.let { circle ->
            // Get statistic
            if (circle.role == 2) {
                // Request body is JSON with userId and groupId. StatisticsCallBack delivers the
                // reply to circleViewModel.statistics, which is observed above.
                val map = HashMap<String, Any>()
                map["userId"] = UserInfoHelper.getUserInfo(this).data.id
                map["groupId"] = circle.id
                EasyHttp
                    .post(BaseNetWorkAllApi.CIRCLE_STATISTICS)
                    .upJson(Gson().toJson(map))
                    .execute(CircleViewModel.StatisticsCallBack(circleViewModel))
            }

            // Runs for every non-null circle, whatever its role; only the statistics request
            // depends on role 2.
            updateViews()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun handleQuitResult(
        bean: WrapperBean<*>
    ) {
        if (bean.code == 0) {
            // The event carries the circle id and true for other subscribers. finish follows it,
            // so the screen closes only on code 0, while any other code shows the server's msg.
            EventBus.getDefault().post(CircleQuitEvent(circleBean!!.id, true))
            finish()
        } else {
            ToastUtils.showToast("${bean.msg}")
        }
    }

    private fun handleStatisticsResult(
        bean: WrapperBean<*>
    ) {
        if (bean.code == 0) {
            // Unchecked cast: this assumes a code-0 statistics reply always carries a
            // CircleStatisticsBean.
            val data = bean.data as CircleStatisticsBean
            // Clearing first means a repeated reply replaces the ten items instead of appending
            // another set; each null field is shown as "0".
            adapter.list.clear()
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("全部付费用户", data.allPayUser ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计总收入", data.allMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计守护收入", data.allGuardMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计付费相册收入", data.allTrendsMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计解锁微信收入", data.allWechatMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计会员提成", data.allVipMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计钻石提成", data.allDiaMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计进他人圈提成", data.allJoinOtherMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("昨日收入", data.yesterdayMoney ?: "0"))
            adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("过去七日收入", data.sevenDayMoney ?: "0"))
            adapter.notifyDataSetChanged()
        } else {
            ToastUtils.showToast("${bean.msg}")
        }
    }

    private fun onBackClick(
        view: View
    ) {
        finish()
    }

    private fun onModifyInfoClick(
        view: View
    ) {
        startActivity(Intent(this, CircleModifyProfileActivity::class.java).putExtra("data", circleBean as Serializable?))
    }

    private fun onOrderClick(
        view: View
    ) {
        startActivity(Intent(this, CircleOrderActivity::class.java).putExtra("data", circleBean as Serializable?))
    }

    private fun showQuitDialog(
        view: View
    ) {
        val dialog = CircleOptionDialog(this)
        val list = mutableListOf<String>()
        // The owner check compares the circle's userId with the logged-in user's id.
        // onQuitDialogConfirm later branches on this exact label text, so the two literals here
        // must match the ones compared there.
        if (circleBean!!.userId == UserInfoHelper.getUserInfo(this).data.id) {
            dialog.binding.tvAction.text = "解散该圈子"
        } else {
            dialog.binding.tvAction.text = "退出该圈子"
        }
        dialog.binding.tvAction.setOnClickListener { v -> onQuitDialogConfirm(dialog, v) }
        dialog.dialog.show()
    }

    private fun onQuitDialogConfirm(
        dialog: CircleOptionDialog,
        view: View
    ) {
        // Chooses the path by comparing the trimmed label. The owner label opens
        // CircleDisbandDialog, which asks for a verification code, while the member label calls
        // quitCircle at once with a null code.
        if (dialog.binding.tvAction.text.toString().trim() == "解散该圈子") {
            val validCodeDialog = CircleDisbandDialog(this)
            validCodeDialog.binding.tvConfirm.setOnClickListener { v -> onDissolveCodeConfirm(validCodeDialog, v) }
            validCodeDialog.dialog.show()
        }
        if (dialog.binding.tvAction.text.toString().trim() == "退出该圈子") {
            viewModel.quitCircle(
                circleBean?.id.toString(),
                UserInfoHelper.getUserInfo(this).data.id.toString(),
                null
            )
        }
    }

    private fun onDissolveCodeConfirm(
        dialog: CircleDisbandDialog,
        view: View
    ) {
        val verifyCode = dialog.binding.etCode.text.toString().trim()
        // Blank input only shows a toast and leaves the dialog open for another try; the dialog is
        // dismissed only after the request is sent.
        if (verifyCode.isBlank()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        // Same call as the member quit, but with the entered code. The reply comes back through
        // quitResult into handleQuitResult.
        viewModel.quitCircle(
            circleBean?.id.toString(),
            UserInfoHelper.getUserInfo(this).data.id.toString(),
            verifyCode
        )
        dialog.dialog.dismiss()
    }

    private fun onMemberClick(
        view: View
    ) {
        startActivity(Intent(this, CircleMemberActivity::class.java).putExtra("data", circleBean as Serializable?))
    }

    private fun onWChatSetClick(
        view: View
    ) {
        startActivity(Intent(this, CircleWChatSetActivity::class.java).putExtra("data", circleBean as Serializable?))
    }

    private fun onManageClick(
        view: View
    ) {
        startActivity(Intent(this, CircleManageActivity::class.java).putExtra("data", circleBean as Serializable?))
    }

    private fun showInviteDialog(
        view: View
    ) {
        // The dialog receives the circle itself, and llItem2 is made visible for this use. The
        // title begins with circleBean.userNick.
        val dialog = InviteDialog(this)
        dialog.circle = circleBean
        dialog.binding.llItem2.visibility = View.VISIBLE
        dialog.setTitle(circleBean!!.userNick + "邀请你加入圈子")
        // Falls back to fixed text when content is null, empty or only whitespace.
        if (circleBean?.content.isNullOrBlank()) {
            dialog.setContent("圈主太心急，忘了介绍圈子~")
        } else {
            dialog.setContent(circleBean!!.content.toString())
        }
        dialog.dialog.show()
    }

    private fun onSignInSettingClick(
        view: View
    ) {
        startActivity(Intent(this, CircleSignInSettingActivity::class.java).putExtra("data", circleBean as Serializable?))
    }

    private fun updateViews() {
        if (circleBean == null) {
            return
        }

        val c = this.circleBean!!
        val headUrl = c.groupHeads
        GlideImageUtils.loadThumbnail(headUrl, binding.ivCover)
        binding.tvTitle.text = c.minGroupName
        binding.tvCircleId.text = "ID: " + c.shortId
        updateRoleVisibility()

        // split(" ")[0] keeps only the text before the first space. For example, "a b" shows "a",
        // and a createTime with no space is shown whole.
        if (c.userId == UserInfoHelper.getUserInfo(this).data.id) {
            binding.tvAddTime.text = c.createTime.split(" ")[0] + "创建此圈子"
        } else {
            // Non-owners get one label when isMoney is 1; any other value gets the paid label plus
            // an expiration line, which is the only branch that writes tvExpiration.
            if (c.isMoney == 1) {
                binding.tvAddTime.text = "免费加入圈子"
            } else {
                binding.tvAddTime.text = "付费加入圈子"
                // cycleNum 1 and 2 pick their own suffixes; any other value, including 0, falls to
                // the last one.
                binding.tvExpiration.text = c.joinTime.split(" ")[0] + '-' +
                        if (c.cycleNum == 1) {
                            "一个月"
                        } else if (c.cycleNum == 2) {
                            "一年"
                        } else {
                            "永久"
                        }
            }
        }
        val avatarUrl = UserInfoHelper.getUserInfo(this).data.pic
        GlideImageUtils.loadThumbnail(avatarUrl, binding.ivAvatar)
        binding.tvNick.text = UserInfoHelper.getUserInfo(this).data.nick
        binding.tvMemberCount.text = c.userNum.toString()
        binding.tvWxSet.text = if (c.isLookWechat == 1) "显示" else "不显示"

        // isShare 1 shows the share button and every other value hides it, which also disables
        // showInviteDialog.
        if (circleBean!!.isShare == 1) {
            binding.tvShare.visibility = View.VISIBLE
        } else {
            binding.tvShare.visibility = View.GONE
        }
    }

    private fun updateRoleVisibility() {
        // Only the listed views change, and other roles match no branch, so anything not named
        // keeps its current visibility. If a later event moves a circle from role 1 to role 3, the
        // rows hidden for role 1 stay hidden.
        when (circleBean!!.role) {
            1 -> {
                binding.llMember.visibility = View.GONE
                binding.vManager.visibility = View.GONE
                binding.llManager.visibility = View.GONE
                binding.vStatistics.visibility = View.GONE
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                binding.vReceive.visibility = View.GONE
                binding.llQuestion.visibility = View.GONE
                binding.ivModifyInfo.visibility = View.GONE
            }

            2 -> {
                binding.llOrder.visibility = View.VISIBLE
                binding.vOrder.visibility = View.VISIBLE
                binding.llSignIn.visibility = View.VISIBLE
                binding.llStatistics.visibility = View.VISIBLE
            }

            3 -> {
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
            }

            4 -> {
                binding.vWx.visibility = View.GONE
                binding.llWx.visibility = View.GONE
                binding.llOrder.visibility = View.VISIBLE
                binding.vOrder.visibility = View.VISIBLE
            }
        }
        // Runs after the when, so the WeChat rows are hidden whenever the user's sex is not 2,
        // even for roles that do not hide them.
        if (UserInfoHelper.getUserInfo(this).data.sex != 2) {
            binding.vWx.visibility = View.GONE
            binding.llWx.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(
        event: CircleInfoChangeEvent
    ) {
        // The whole bean is replaced and the views are redrawn on the main thread, as
        // ThreadMode.MAIN requires for view updates. The statistics list is not requested again.
        circleBean = event.bean
        updateViews()
    }

}
