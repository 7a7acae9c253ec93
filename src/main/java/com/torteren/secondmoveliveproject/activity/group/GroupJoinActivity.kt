/*
 * Shows a group's join page: it loads the group by the short id passed in the intent, then fills
 * the header, price, online members, sign-in list and diamond pool from GroupViewModel LiveData.
 * Each request's result comes back through an observer registered in onCreate, so the click
 * handlers only send requests and the observers update the UI. A join is either free or paid, and
 * paid joins go either to WeChat through WxPayHelper or to Alipay on a worker thread whose result
 * returns through mHandler. A successful payment, from either path or from the WxPayEvent bus
 * message, reloads the group info, which for a joined user outside the circle flow opens the group
 * chat.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.by.im.event.QuitGroupEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.group.GroupPreviewAdapter
import com.torteren.secondmoveliveproject.adapter.group.SignInAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.binding.ActivityGroupJoinBinding
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupJoinActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupJoinBinding
    private lateinit var groupViewModel: GroupViewModel
    private lateinit var groupUtils: CircleViewModel2
    /**
     * Set by the shortIdGroupInfo observer and read by tvSave to choose between applyFreeJoin and
     * applyPayJoin.
     */
    private var isFreeJoin = false
    private var wxPayHelper: WxPayHelper? = null
    /**
     * Stays null until the first successful load. tvSave, llQuit and the payment callbacks all
     * check it first, so they do nothing before the load.
     */
    private var groupInfo: GroupInfoBean? = null
    /**
     * Read from the intent. When true, an already joined user stays on this page with a quit
     * option instead of being sent to the chat.
     */
    private var fromCircle = false
    private lateinit var userAdapter: GroupPreviewAdapter
    private lateinit var signAdapter: SignInAdapter
    /**
     * Read from the "circle_role" extra. Role 2 hides both the quit and earnings rows.
     */
    private var role = 0
    /**
     * Only page 1 is requested here. The preview observer clears the sign-in list on page 1, so a
     * reload replaces the list instead of appending to it.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupJoinBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        // Paired with the unregister call in onDestroy. While registered, WxPayEvent receives
        // WeChat payment results.
        EventBus.getDefault().register(this)
        // WeChat starts out selected, so tvSave's payment-method check passes even if the user
        // never taps a method.
        binding.ivWchat.isSelected = true
        wxPayHelper = WxPayHelper(this)
        groupUtils = CircleViewModel2()
        groupViewModel = GroupViewModel()
        // userAdapter and signAdapter are lateinit and are created further down. The load that
        // triggers this observer only starts at the end of onCreate, after they exist.
        groupViewModel.preview.observe(this) {
            if (it.code == 0) {
                // Only members whose onlinestatus is 1 are added to the grid.
                userAdapter.list.addAll(it.data!!.allGroupUser.filter { it.onlinestatus == 1 })
                userAdapter.notifyDataSetChanged()
                it.data!!.rongMinGroupJackpot?.let {
                    binding.tvModel.text = when (it.taskType) {
                        1 -> "发布图文帖子"
                        3 -> "发布语音帖子"
                        else -> "发布视频帖子"
                    }
                    binding.tvBrowserNum.text = it.visitNum.toString()
                    binding.tvSignInNum.text = it.signinNum.toString()
                    binding.tvOnlienNum.text = it.onlineNum.toString()
                    binding.tvDiamond.text = it.surplusDia.toString()
                    // A user with sex 2 sees woManDia as the prize pool, and everyone else sees
                    // manDia.
                    if (UserInfoHelper.getUserInfo(this).data.sex == 2) {
                        binding.tvPrizePool.text = it.woManDia.toString()
                    }else {
                        binding.tvPrizePool.text = it.manDia.toString()
                    }
                    // The bar shows remaining diamonds out of the total. For example, surplus 30
                    // and received 70 give max 100 and progress 30.
                    binding.pbDiamond.max = it.surplusDia + it.receiveDia
                    binding.pbDiamond.progress = it.surplusDia
                }
                if (page == 1){
                    signAdapter.list.clear()
                }
                signAdapter.list.addAll(it.data!!.signInList)
                signAdapter.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
        groupViewModel.shortIdGroupInfo.observe(this) {
            if (it.code == 0) {
                this.groupInfo = it.data
                // groupInfo is assigned before the null check, so a response with no data clears
                // it and disables the join and quit actions.
                if (it.data == null) return@observe
                if (fromCircle) {
                    // Role 2 hides both rows whatever the join state. For other roles, a joined
                    // user sees quit and the earnings row is hidden.
                    if (role == 2) {
                        //不显示退出、创收
                        binding.llQuit.visibility = View.GONE
                        binding.llEarnings.visibility = View.GONE
                    }else {
                        if (it.data!!.isJoin == 2) {
                            //退出
                            binding.llQuit.visibility = View.VISIBLE
                            //创收
                            binding.llEarnings.visibility = View.GONE
                        }
                    }
                }else {
                    // The user has already joined. The group's shortId is stored as the user's
                    // societyShortId if none is saved, then the page closes and the TUICore group
                    // chat opens. The return skips the preview request and the UI binding.
                    if (it.data!!.isJoin == 2) {
                        //加入了就跳转
                        if (UserInfoHelper.getUserInfo(this).data.societyShortId.isNullOrBlank()) {
                            val user = UserInfoHelper.getUserInfo(this)
                            user.data.societyShortId = it.data!!.shortId
                            UserInfoHelper.saveUserInfo(this, user)
                        }
                        setResult(RESULT_OK)
                        finish()
                        val bundle = Bundle()
                        bundle.putInt("chatType", 2)
                        bundle.putString("chatId", it.data!!.id.toString())
                        bundle.putString("chatName", it.data!!.minGroupName)
                        bundle.putString("faceUrl", it.data!!.groupHeads)
                        TUICore.startActivity("GroupChatActivity", bundle)
                        return@observe
                    }
                }
                //申请数据
                groupViewModel.preview(
                    UserInfoHelper.getUserInfo(this).data.id.toString(),
                    it.data!!.id.toString(),
                    page
                )
                //绑定数据
                GlideImageUtils.loadThumbnail(it.data!!.groupHeads, binding.ivCover)
                binding.tvIntro.text = it.data!!.content
                binding.tvTitle.text = it.data!!.minGroupName
                binding.tvCircleId.text = "ID: " + it.data!!.shortId
                // isMoney 1 always makes the join free. Otherwise the price for the user's sex
                // decides: for sex 1, a nanMoney of "0.0" means free and "5" means paid. Users
                // whose sex is neither 1 nor 2 always join free.
                isFreeJoin = if (it.data!!.isMoney == 1) true else {
                    if (UserInfoHelper.getUserInfo(this).data.sex == 1) {
                        !(!it.data!!.nanMoney.isNullOrBlank() && it.data!!.nanMoney != "0" && it.data!!.nanMoney != "0.0")
                    }else if (UserInfoHelper.getUserInfo(this).data.sex == 2) {
                        !(!it.data!!.nvMoney.isNullOrBlank() && it.data!!.nvMoney != "0" && it.data!!.nvMoney != "0.0")
                    }else {
                        true
                    }
                }
                if (isFreeJoin) {
                    binding.tvPrice.visibility = View.GONE
                    binding.llPay.visibility = View.GONE
                } else {
                    binding.tvPrice.visibility = View.VISIBLE
                    binding.llPay.visibility = View.VISIBLE
                    // Sex 1 sees nanMoney, and every other value sees nvMoney.
                    binding.tvPrice.text = if (UserInfoHelper.getUserInfo(this).data.sex == 1) {
                        it.data!!.nanMoney
                    } else {
                        it.data!!.nvMoney
                    }
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
        groupViewModel.approveResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!binding.ivWchat.isSelected) {
                        //微信
                        val wxPay = gson.fromJson(
                            Gson().toJson(it.data),
                            WXPayBean.DataBean::class.java
                        )
                        wxPayHelper?.pay(
                            wxPay.partnerid + "",
                            wxPay.prepayid + "",
                            wxPay.packageX + "",
                            wxPay.noncestr + "",
                            wxPay.timestamp + "",
                            wxPay.sign + ""
                        )

                    } else if (binding.ivWchat.isSelected) {
                        //阿里
                        val runnable = Runnable {
                            // 构造PayTask 对象
                            // 调用支付接口，获取支付结果
                            val result =
                                PayTask(this).payV2(
                                    it.data.toString(),
                                    true
                                ) as Map<String, String>
                            val msg = Message()
                            msg.what = 10001
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        // 必须异步调用
                        Thread(runnable).start()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
        groupViewModel.removeMemberResult.observe(this) {
            if (it.code == 0) {
                //刷新
                if (groupInfo != null) {
                    // The reload is sent just before finish(), and the toast confirms the
                    // application.
                    groupViewModel.loadGroupInfoByShortId(groupInfo!!.shortId)
                }
                ToastUtils.showToast("已申请加入店铺")
                finish()
            } else {
                ToastUtils.showToast(it.msg)
            }
        }
        groupViewModel.quitResult.observe(this) {
            // The server message is shown both on success and on failure. On success the page
            // closes and a QuitGroupEvent is posted.
            ToastUtils.showToast(it.msg)
            if (it.code == 0) {
                finish()
                EventBus.getDefault().post(QuitGroupEvent())
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {
            if (groupInfo == null) return@setOnClickListener
            if (isFreeJoin) {
                //免费加入
                groupViewModel.applyFreeJoin(
                    groupInfo!!.shortId.toString()
                )
                return@setOnClickListener
            }
            // Only reachable for paid joins. The pay type sent is 1 when ivWchat is selected and 2
            // otherwise.
            if (!binding.ivWchat.isSelected && !binding.ivZfb.isSelected) {
                ToastUtils.showToast("请选择支付方式")
                return@setOnClickListener
            }
           groupViewModel.applyPayJoin(
               groupInfo!!.shortId.toString(),
               if (binding.ivWchat.isSelected) 1 else 2
           )


        }

        // The two rows work as one radio choice, and each tap clears the other selection.
        binding.llWchat.setOnClickListener {
            binding.ivWchat.isSelected = true
            binding.ivZfb.isSelected = false
        }
        binding.llZfb.setOnClickListener {
            binding.ivWchat.isSelected = false
            binding.ivZfb.isSelected = true

        }
        binding.llQuit.setOnClickListener {
            if (groupInfo != null) {
                groupViewModel.quitGroup(groupInfo!!.id.toString())
            }
        }
        userAdapter = GroupPreviewAdapter()
        binding.rvUser.adapter = userAdapter
        // Online members are shown in a five-column grid.
        binding.rvUser.layoutManager = GridLayoutManager(this, 5)

        signAdapter = SignInAdapter(this)
        binding.rvSign.adapter = signAdapter
        binding.rvSign.layoutManager = LinearLayoutManager(this)


        fromCircle = intent.getBooleanExtra("circle_from", false)
        role = intent.getIntExtra("circle_role", 0)
        // If "circle_id" is missing, nothing is loaded, groupInfo stays null and the page stays
        // empty.
        val shortId = intent.getStringExtra("circle_id") ?: return
        groupViewModel.loadGroupInfoByShortId(shortId)

    }


    /**
     * 监听微信支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            val bean = groupInfo ?: return
            groupViewModel.loadGroupInfoByShortId(bean.shortId)
            EventBus.getDefault().post(CircleRefreshListEvent(bean.id.toString()))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering WxPayEvent to it.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 10001 matches the what set by the Alipay Runnable.
            if (msg.what == 10001) {
                val payResult = msg.obj as Map<String?, String?>
                val result = AlipayResult(payResult)
                // Status "9000" is handled like the WeChat success event. Any other status is
                // logged and a failure toast is shown.
                if (TextUtils.equals(result.resultStatus, "9000")) {
                    val bean = groupInfo ?: return
                    groupViewModel.loadGroupInfoByShortId(bean.shortId)
                    EventBus.getDefault().post(CircleRefreshListEvent(bean.id.toString()))
                } else {
                    Log.e("===支付失败===", "==$result")
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }
}
