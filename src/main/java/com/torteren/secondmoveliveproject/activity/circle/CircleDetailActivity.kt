/*
 * Runs the detail screen of one circle. It shows the circle header, a row of label tabs, a paged
 * list of dynamics and a strip of online users, and it lets the user pay to unlock the circle's
 * WeChat contact or to buy a dynamic. Requests go out through CircleViewModel2, CircleViewModel,
 * LiveGiftViewModel and OtherUserViewModel, and each LiveData result comes back into an observer
 * registered in onCreate. Those observers share mutable state: data, page, clickPosition, payType,
 * payDynamic and payPosition. The field data must be set before most actions, and the first
 * bindCircleInfo call starts the first list load. Payment results arrive in three ways: Alipay
 * through mHandler, native WeChat through WxPayEvent, and H5 WeChat through onResume, and payType
 * decides what each of them refreshes.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.adapter.circle.CircleSignInAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleTabAdapter
import com.torteren.secondmoveliveproject.adapter.circle.CircleOnlineUserAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleWXStatusBean
import com.torteren.secondmoveliveproject.binding.CircleListFragmentBinding
import com.torteren.secondmoveliveproject.dialog.circle.CircleSignInDialog
import com.torteren.secondmoveliveproject.dialog.GiftMatchDialog
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.dialog.NoticeDialog
import com.torteren.secondmoveliveproject.dialog.NormalDialog
import com.torteren.secondmoveliveproject.dialog.circle.UnlockWxDialog
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.galsabex.common.AppConfig
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

class CircleDetailActivity : BaseActivityNew() {
    private lateinit var binding: CircleListFragmentBinding

    /**
     * Supplies the sign-in info and the online-user list. Its results are handled by
     * onSignInInfoLoaded and onOnlineUsersLoaded.
     */
    private lateinit var circle2VM: CircleViewModel
    /**
     * The circle currently shown. It is set from the intent extra, from the detail response or
     * from CircleInfoChangeEvent. Many handlers dereference it with !!, so they assume one of
     * these has already happened.
     */
    private var data: CircleBean? = null
    /**
     * Stays true until bindCircleInfo runs once. It gates the first loadCircleDynamics call and
     * makes onResume skip its refresh until then.
     */
    private var isFirst: Boolean = true
    /**
     * The 1-based page of dynamics. Refresh, a tab change, a pin and a delete all reset it to 1,
     * and load-more increments it before requesting.
     */
    private var page: Int = 1
    /**
     * A page that comes back with exactly this many items keeps load-more enabled. A shorter page
     * turns it off.
     */
    private var pageSize: Int = 10
    private lateinit var vm: CircleViewModel2
    private var tabAdapter: CircleTabAdapter? = null
    private var dynamicAdapter: CircleSignInAdapter? = null
    private var onlineUserAdapter: CircleOnlineUserAdapter? = null
    /**
     * Sent with the online-user request and checked by onOnlineUsersLoaded. Nothing in this class
     * changes it, so the online list is always replaced rather than appended.
     */
    private var onlinePage: Int = 1
    private var onlinePageSize: Int = 10
    /**
     * Row index of the last tapped like button. The like and cancel-like observers update the row
     * at this index when the response arrives.
     */
    private var clickPosition: Int = -1
    private var wxPayHelper: WxPayHelper? = null

    // 1: unlocking the circle's WeChat, 2: buying a dynamic
    private var payType: Int = 0
    /**
     * The dynamic picked for purchase and its adapter index. markSelectedDynamicBought marks the
     * row only when both still match.
     */
    private var payDynamic: CircleDynamicBean? = null
    private var payPosition: Int = -1

    // set when WeChat pay went through the H5 page, checked again in onResume
    private var isH5WxPay: Boolean = false
    /**
     * Set by the payment-method picker. Alipay makes handlePayOrderResponse run PayTask; anything
     * else goes down the WeChat branch.
     */
    private var isAlipay = true
    /**
     * The gift offered by the gift dialog. The dialog's send button reads it from here when it
     * calls unlockZone.
     */
    private var giftBean: IMGifsListDataBean.DataBean.GiftListBean? = null
    /**
     * The circle owner's profile, loaded through otherVM after a successful unlock.
     */
    private var userInfo: UserInfoBean.DataBean? = null


    /**
     * Brings the Alipay result from the worker thread back to the main thread. Message code 10001
     * is the one that handlePayOrderResponse posts.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                // The result map returned by PayTask.payV2, wrapped in AlipayResult to read its
                // status.
                val map = msg.obj as Map<String?, String?>
                val payResult = AlipayResult(map)
                // Only status "9000" counts as success. For payType 1 the circle detail is fetched
                // again so the unlocked state shows; for any other payType the chosen dynamic is
                // marked bought locally.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    if (1 == payType) {
                        val bean = data ?: return
                        vm.getCircleDetail(
                            UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                            bean.id.toString()
                        )
                    } else {
                        markSelectedDynamicBought()
                    }
                } else {
                    // Every other status is logged with the full result and shown to the user as a
                    // payment-failed toast.
                    Log.e("===支付失败===", "==$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                }
            }
        }
    }

    /**
     * Turns a created order into a payment, for both the WeChat-unlock order and the dynamic
     * order. A non-zero code only shows the server message. On code 0 the payload goes to one of
     * three paths: Alipay PayTask, WeChat through the browser (H5), or the native WeChat SDK.
     */
    private fun handlePayOrderResponse(activity: CircleDetailActivity, bean: WrapperBean<Any>) {
        if (bean.code == 0) {
            try {
                val gson = Gson()
                if (!activity.isAlipay) {
                    // When wxPayState is 2, WeChat pay goes through a web page. The mwebUrl opens
                    // in an external view, and isH5WxPay is set so that onResume completes the
                    // flow when the user comes back.
                    if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2) {
                        activity.isH5WxPay = true
                        // bean.data is typed Any, so it is serialized back to JSON and parsed into
                        // the concrete pay bean. The same is done for the native WeChat branch
                        // below.
                        val h5PayBean = Gson().fromJson<H5WXPayBean>(
                            Gson().toJson(bean.data),
                            object : TypeToken<H5WXPayBean>() {}.type
                        )
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(h5PayBean.mwebUrl))
                        activity.startActivity(intent)
                    } else {
                        // Native WeChat pay passes every field as a string. Its outcome arrives
                        // later as a WxPayEvent.
                        val payBean = gson.fromJson(
                            Gson().toJson(bean.data), WXPayBean.DataBean::class.java
                        )
                        // If the helper is missing, the order is dropped without any message to
                        // the user.
                        val helper = activity.wxPayHelper ?: return
                        helper.pay(
                            payBean.partnerid + "",
                            payBean.prepayid + "",
                            payBean.packageX + "",
                            payBean.noncestr + "",
                            payBean.timestamp + "",
                            payBean.sign + ""
                        )
                    }
                } else if (activity.isAlipay) {
                    // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
                    // result map is posted to mHandler as what 10001, which keeps the UI updates
                    // on the main thread.
                    val payRunnable = Runnable {
                        val payTask = PayTask(activity as Activity)
                        // The order payload's string form is passed directly as the Alipay order
                        // string.
                        val map: Map<String?, String?> = payTask.payV2(bean.data.toString(), true)
                        val message = Message()
                        message.what = 10001
                        message.obj = map
                        activity.mHandler.sendMessage(message)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            } catch (e: Exception) {
                // A parse or launch failure is only printed. The user gets no toast on this path.
                e.printStackTrace()
            }
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * Shares the same handling as the dynamic order. After payment, payType alone tells the two
     * kinds apart.
     */
    private fun handleUnlockPayResponse(activity: CircleDetailActivity, bean: WrapperBean<Any>) {
        handlePayOrderResponse(activity, bean)
    }

    private lateinit var otherVM: OtherUserViewModel
    private lateinit var chatVM: LiveGiftViewModel
    /**
     * Runs after a successful unlock. The circle owner's profile is loaded first. If either nanid
     * or nvid is non-empty, the owner's wechatNum is shown with a copy button; otherwise
     * unlockZoneGift is requested for the owner and the current user. A non-zero status or null
     * data does nothing.
     */
    private fun onUserInfoLoaded(activity: CircleDetailActivity, bean: BaseObjectBean<*>) {
        if (bean.status == 0) {
            // This cast accepts null, and the null check below then skips everything.
            activity.userInfo = bean.data as UserInfoBean.DataBean?
            if (activity.userInfo != null) {
                if (!TextUtils.isEmpty(activity.userInfo!!.nanid) || !TextUtils.isEmpty(activity.userInfo!!.nvid)) {
                    val tipDialog = NormalDialog(activity)
                    tipDialog.binding.tvContent.text = String.format(
                        "联系方式：%s",
                        activity.userInfo!!.wechatNum
                    )
                    tipDialog.binding.tvConfirm.text = "复制"
                    tipDialog.binding.tvCancel.text = "确定"
                    tipDialog.dialog.show()
                    // Copy puts wechatNum on the clipboard, shows a confirmation toast and closes
                    // the dialog.
                    tipDialog.binding.tvConfirm.setOnClickListener { view: View? ->
                        val cm = activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setText(activity.userInfo!!.wechatNum)
                        com.luck.picture.lib.utils.ToastUtils.showToast(activity, "已复制")
                        tipDialog.dialog.dismiss()
                    }
                } else {
                    activity.chatVM
                        .unlockZoneGift(
                            activity.data!!.userId.toString(),
                            UserInfoHelper.getUserInfo(activity).data.id
                        )
                }
            }
        }
    }

    /**
     * Shows a GiftMatchDialog for the gift returned in the gift-list result. Send calls unlockZone
     * with the circle owner's id, the current user's id and the gift id, then closes the dialog. A
     * non-zero status or null data shows nothing.
     */
    private fun onGiftListLoaded(activity: CircleDetailActivity, bean: BaseObjectBean<*>) {
        if (bean.status == 0) {
            if (null != bean.data) {
                val gift: IMGifsListDataBean.DataBean.GiftListBean = bean.data as IMGifsListDataBean.DataBean.GiftListBean
                // Kept on the activity so the send listener reads the same gift that was shown.
                activity.giftBean = gift
                val giftDialog = GiftMatchDialog(activity as Activity, gift)
                giftDialog.alertDialog.show()
                giftDialog.binding.tvSend.setOnClickListener { view: View? ->
                    activity.chatVM
                        .unlockZone(
                            activity.data!!.userId.toString(),
                            UserInfoHelper.getUserInfo(activity).data.id,
                            activity.giftBean!!.id
                        )
                    giftDialog.alertDialog.dismiss()
                }
            }
        }
    }

    /**
     * Marks the circle notice as read for this circle and the current user, then closes the
     * dialog. data must be non-null here.
     */
    private fun onNoticeConfirmed(activity: CircleDetailActivity, dialog: NoticeDialog, view: View?) {
        val viewModel = activity.vm
        val groupId = activity.data!!.id.toString();
        val userId = UserInfoHelper.getUserInfo(activity).data.id.toString();
        viewModel.readCircleNotice(groupId, userId)
        dialog.dialog.dismiss()
    }

    /**
     * Handles the unlock result by status. Status 0 loads the owner's profile, which continues in
     * onUserInfoLoaded. Status 1002 opens RechargeDialog, whose success callback does nothing. Any
     * other status shows the message if it is non-empty.
     */
    private fun onCircleStatusChanged(this0: CircleDetailActivity, bean: BaseObjectBean<*>) {
        if (bean.status == 0) {
            this0.otherVM
                .loadUserInfo(this0.data!!.userId.toString());
            return
        }

        if (bean.status == 1002) {
            val rechargeDialog =
                RechargeDialog(this0 as Activity)
            rechargeDialog.payCallback = object : RechargeDialog.PayCallback {
                override fun onPaySuccess() {}
            }
            rechargeDialog.dialog.show()
            return
        }
        if (!TextUtils.isEmpty(bean.msg)) {
            ToastUtils.showToast(bean.msg)
        }

    }

    /**
     * Created at most once per activity. It is never reset, so later sign-in fetches cannot open a
     * second dialog.
     */
    private var signInDialog: CircleSignInDialog? = null
    /**
     * The dialog opens only when isSign is 1 and none exists yet. bindCircleInfo refetches sign-in
     * info on every rebind, so this guard is what keeps the dialog from repeating.
     */
    private fun onSignInInfoLoaded(this0: CircleDetailActivity, bean: WrapperBean<*>) {
        if (bean.code == 0) {
            if ((bean.data as CircleSignInInfoBean).isSign == 1 && this0.signInDialog == null) {
                this0.signInDialog =
                    CircleSignInDialog(
                        this0 as AppCompatActivity,
                        bean.data as CircleSignInInfoBean
                    );
                this0.signInDialog!!.dialog.show();
            }
        }
    }

    /**
     * Page 1 replaces the adapter list and later pages append to it. A non-zero code leaves the
     * strip unchanged without a message.
     */
    private fun onOnlineUsersLoaded(this0: CircleDetailActivity, bean: WrapperBean<*>) {
        if (bean.code == 0) {
            if (this0.onlinePage == 1) {
                this0.onlineUserAdapter?.list =
                    bean.data as ArrayList<CircleOnlineUserBean>
            } else {
                this0.onlineUserAdapter?.list!!
                    .addAll(bean.data as ArrayList<CircleOnlineUserBean>);
            }
            this0.onlineUserAdapter?.notifyDataSetChanged();
            return
        }

    }

    /**
     * Order matters: the adapters and listeners must exist before the intent is read at the end,
     * because bindCircleInfo and loadCircleDynamics dereference tabAdapter and dynamicAdapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleListFragmentBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)

        // Registered here and unregistered in onDestroy. The @Subscribe methods at the bottom
        // receive events only in between.
        EventBus.getDefault().register(this)

        wxPayHelper = WxPayHelper(this@CircleDetailActivity)
        chatVM = LiveGiftViewModel()
        circle2VM = CircleViewModel()
        vm = CircleViewModel2()
        otherVM = OtherUserViewModel()


        // Every successful detail response replaces data and rebinds the header. The notice dialog
        // shows only when isUpNotice is 1 and at least one of noticeTitle or noticeContent is
        // non-blank. Confirming it marks the notice read through onNoticeConfirmed.
        vm.circleDetail.observe(this, Observer { bean ->
            if (bean.code == 0) {
                data = bean.data as CircleBean
                bindCircleInfo()
                if ((bean.data as CircleBean).isUpNotice == 1) {
                    if ((bean.data as CircleBean).noticeTitle.isNullOrBlank() && (bean.data as CircleBean).noticeContent.isNullOrBlank()) {
                        return@Observer
                    }
                    val noticeDialog = NoticeDialog(this@CircleDetailActivity)
                    noticeDialog.setTitleAndContent(data!!.noticeTitle, data!!.noticeContent)
                    noticeDialog.dialog.show()
                    noticeDialog.binding.tvConfirm.setOnClickListener { view: View? ->
                        onNoticeConfirmed(this@CircleDetailActivity, noticeDialog, view)
                    }
                }
            } else {
                ToastUtils.showToast(bean.msg)
            }
        })
        // Stops the loading view and both refresh animations whatever the outcome, so a failed
        // request cannot leave a spinner running.
        vm.dynamicList.observe(this, Observer { bean ->
            hideLoading()
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (bean.code == 0) {
                if (page == 1) {
                    dynamicAdapter!!.list = bean.data as ArrayList<CircleDynamicBean>
                } else {
                    dynamicAdapter!!.list.addAll(bean.data as ArrayList<CircleDynamicBean>)
                }
                dynamicAdapter!!.notifyDataSetChanged()
                // Example with pageSize 10: a page of 10 items keeps load-more on, while 7 items
                // turns it off because that page was the last.
                binding.refreshLayout.setEnableLoadMore((bean.data as ArrayList<CircleDynamicBean>).size == pageSize)
            } else {
                // A failed page also turns off load-more until the next refresh.
                binding.refreshLayout.setEnableLoadMore(false)
                ToastUtils.showToast(bean.msg)
            }
        })
        // bean.data carries the new action value as text. The row at clickPosition gets that value
        // and a +1 like count, which assumes the list has not been reloaded since the tap.
        vm.likeResult.observe(this, Observer { bean ->
            if (bean.code == 0) {
                dynamicAdapter!!.list[clickPosition].action = bean.data.toString().toInt()
                dynamicAdapter!!.list[clickPosition].laudCount++
                dynamicAdapter!!.notifyItemChanged(clickPosition)
            } else {
                ToastUtils.showToast(bean.msg)
            }
        })
        // Cancel-like resets action to 0 and decrements the like count of the same clickPosition
        // row.
        vm.cancelLikeResult.observe(this, Observer { bean ->
            if (bean.code == 0) {
                dynamicAdapter!!.list[clickPosition].action = 0
                dynamicAdapter!!.list[clickPosition].laudCount--
                dynamicAdapter!!.notifyItemChanged(clickPosition)
            } else {
                ToastUtils.showToast(bean.msg)
            }
        })
        // Pinning reorders the list, so the first page is loaded again rather than patching a
        // single row.
        vm.topResult.observe(this, Observer { bean ->
            if (bean.code == 0) {
                page = 1
                loadCircleDynamics()
            } else {
                ToastUtils.showToast(bean.msg)
            }
        })
        // After a delete, the list also reloads from page 1 so that positions stay consistent.
        vm.deleteResult.observe(this, Observer { bean ->
            if (bean.code == 0) {
                page = 1
                loadCircleDynamics()
            } else {
                ToastUtils.showToast(bean.msg)
            }

        })
        // isBuyWechat 1 means this user already bought the contact, so wechatNum is shown with a
        // copy button. Otherwise an unlock dialog states the price wechatNumMoney; confirming it
        // opens the payment picker, and the resulting order returns through wechatOrderData.
        vm.wxStatusResult.observe(this, Observer { bean ->
            if (bean.code == 0) {
                if ((bean.data as CircleWXStatusBean).isBuyWechat == 1) {
                    val tipDialog = NormalDialog(this@CircleDetailActivity)
                    tipDialog.binding.tvContent.text = String.format("联系方式：%s", data!!.wechatNum)
                    tipDialog.binding.tvConfirm.text = "复制"
                    tipDialog.binding.tvCancel.text = "确定"
                    tipDialog.dialog.show()
                    tipDialog.binding.tvConfirm.setOnClickListener { view: View? ->
                        val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                        cm.setText(data!!.wechatNum)
                        com.luck.picture.lib.utils.ToastUtils.showToast(this@CircleDetailActivity, "已复制")
                        tipDialog.dialog.dismiss()
                    }
                } else {
                    val unlockDialog = UnlockWxDialog(this@CircleDetailActivity)
                    unlockDialog.binding.tvContent.text =
                        "查看微信需要" + data!!.wechatNumMoney + "元，立刻解锁"
                    unlockDialog.dialog.show()
                    unlockDialog.binding.tvConfirm.setOnClickListener { view: View? ->
                        payType = 1
                        val pickerDialog = ListPickerDialog(this@CircleDetailActivity)
                        pickerDialog.setData(arrayListOf("支付宝", "微信"))
                        pickerDialog.binding.tvTitle.text = "支付方式"
                        pickerDialog.itemListener = object : ListPickerDialog.MoreActionItemListener {
                            override fun onItemSelected(bean: String) {
                                isAlipay = bean == "支付宝"
                                val viewModel = vm;
                                val circle = data!!;
                                val groupId = circle.id.toString();
                                val userId = UserInfoHelper.getUserInfo(
                                    this@CircleDetailActivity
                                ).data.id.toString();
                                // The type sent to the server is 1 for Alipay and 2 for WeChat.
                                // The same mapping is used in setDynamicId.
                                val type = if (bean == "支付宝") 1 else 2;
                                viewModel.createWechatUnlockOrder(groupId, userId, type);
                            }
                        }
                        unlockDialog.dialog.dismiss()
                    }
                }
            } else {
                ToastUtils.showToast(bean.msg)
            }
        })
        // Both order kinds end in handlePayOrderResponse. Only payType, set before ordering, tells
        // them apart afterwards.
        vm.payResult.observe(this, Observer { bean -> handlePayOrderResponse(this, bean) })
        vm.wechatOrderData.observe(this, Observer { bean -> handleUnlockPayResponse(this, bean) })
        // These observers chain the unlock flow: unlockResult, then the owner profile, then either
        // the contact dialog or a gift request. giftList leads to the gift dialog.
        otherVM.userInfo.observe(this, Observer { bean -> onUserInfoLoaded(this, bean) })
        chatVM.giftList.observe(this, Observer { bean -> onGiftListLoaded(this, bean) })
        chatVM.unlockResult.observe(this, Observer { bean -> onCircleStatusChanged(this, bean) })
        circle2VM.signInInfo.observe(this, Observer { bean -> onSignInInfoLoaded(this, bean) })
        circle2VM.onlineUserList.observe(this, Observer { bean -> onOnlineUsersLoaded(this, bean) })

        binding.ivBack.setOnClickListener { view: View ->
            onBackClicked(this, view)
        }
        binding.ivSet.setOnClickListener { view: View ->
            onSettingsClicked(
                this,
                view
            )
        }
        binding.ivFootprint.setOnClickListener { view: View ->
            onLookAtMeClicked(
                this,
                view
            )
        }
        binding.ivSend.setOnClickListener { view: View ->
            onSendClicked(
                this,
                view
            )
        }
        // Pull-to-refresh always goes back to page 1, which the list observer treats as a replace.
        binding.refreshLayout.setOnRefreshListener { it: com.scwang.smartrefresh.layout.api.RefreshLayout ->
            page = 1
            loadCircleDynamics()
        }
        // page is incremented before the request, so the observer appends the returned items.
        binding.refreshLayout.setOnLoadMoreListener { it ->
            page++
            loadCircleDynamics()
        }
        dynamicAdapter = CircleSignInAdapter(this@CircleDetailActivity)
        binding.rvCircle.adapter = dynamicAdapter
        binding.rvCircle.layoutManager = LinearLayoutManager(this)
        // isLaud true means the user has already liked the dynamic, so the tap cancels the like;
        // otherwise it adds one. clickPosition is recorded first for the result observers.
        dynamicAdapter?.listener = object : CircleSignInAdapter.ItemActionListener {
            override fun onLikeClick(i: Int, isLaud: Boolean) {
                clickPosition = i
                val viewModel = vm
                val adapter = dynamicAdapter!!
                if (isLaud) {
                    viewModel.cancelLikeDynamic(
                        adapter.list[i].id.toString(),
                        UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString()
                    )
                } else {
                    viewModel.likeDynamic(
                        adapter.list[i].id.toString(),
                        UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString()
                    )
                }
            }

            // Pin and essence entries appear only when the circle's role is 2, and delete is
            // always offered. A value of 2 in isTop or isEssence is treated as "currently set", so
            // the entry becomes a cancel option. Example: isEssence 2 shows the cancel-essence
            // label, and choosing it sends 1; any other value sends 2.
            override fun onBeanAction(bean: CircleDynamicBean) {
                val pickerDialog = ListPickerDialog(this@CircleDetailActivity)
                pickerDialog.binding.tvTitle.text = "更多"
                val list = ArrayList<String>()
                val circle = data
                if (circle != null && circle.role == 2) {
                    if (bean.isTop == 2) {
                        list.add("取消置顶")
                    } else {
                        list.add("置顶")
                    }
                    if (bean.isEssence == 2) {
                        list.add("取消精华")
                    } else {
                        list.add("精华")
                    }
                }
                list.add("删除")
                pickerDialog.setData(list)
                pickerDialog.itemListener = object : ListPickerDialog.MoreActionItemListener {
                    override fun onItemSelected(str: String) {
                        val viewModel = vm
                        when (str) {
                            "删除" -> {
                                viewModel.deleteDynamic(
                                    bean.id.toString(),
                                    UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString()
                                )
                            }
                            "精华", "取消精华" -> {
                                viewModel.setDynamicRecommend(
                                    bean.id.toString(),
                                    UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                                    if (bean.isEssence == 2) 1 else 2
                                )
                            }
                            "置顶", "取消置顶" -> {
                                viewModel.setDynamicTop(
                                    bean.id.toString(),
                                    UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                                    if (bean.isTop == 2) 1 else 2
                                )
                            }
                        }
                    }
                }
            }

            // A tap on a photo starts a purchase. The bean and its index are kept for
            // markSelectedDynamicBought, then the payment picker is built.
            override fun onPhotoClick(i: Int, bean: CircleDynamicBean) {
                payDynamic = bean
                payPosition = i
                setDynamicId(bean.id)
            }

        }
        // The online-user strip scrolls horizontally and is filled by onOnlineUsersLoaded.
        onlineUserAdapter = CircleOnlineUserAdapter(this@CircleDetailActivity)
        binding.rlOnlineUser.adapter = onlineUserAdapter
        binding.rlOnlineUser.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        tabAdapter = CircleTabAdapter()
        binding.rvTab.adapter = tabAdapter
        binding.rvTab.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The sign-in tab opens the sign-in list for this circle instead of filtering. Any other
        // tab reloads page 1, and loadCircleDynamics reads the label from
        // tabAdapter.selectedPosition.
        tabAdapter?.listener = object : CircleTabAdapter.TabSelectListener {
            override fun onTabSelected(title: String) {
                if (title == "签到") {
                    startActivity(
                        Intent(this@CircleDetailActivity, CircleSignInListActivity::class.java)
                            .putExtra("data", data)
                    )
                } else {
                    page = 1
                    showLoading()
                    loadCircleDynamics()
                }
            }
        }
        binding.llWx.setOnClickListener { view: View ->
            onWechatClicked(this, view)
        }
        binding.llGuard.setOnClickListener { view: View ->
            onGuardClicked(
                this,
                view
            )
        }
        binding.tvUpgradeCircle.setOnClickListener { view: View ->
            onUpdateClicked(
                this,
                view
            )
        }
        // A CircleBean passed as "data" renders at once, before any network call.
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            data = serializableExtra as CircleBean
            bindCircleInfo()
        }
        // Without "circle_id" the method ends here, so no fresh detail is fetched and no browse is
        // recorded.
        val stringExtra = intent.getStringExtra("circle_id") ?: return
        vm
            .getCircleDetail(
                UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                stringExtra
            )
        // Records this visit to the circle, using the same id as the detail request.
        vm.addCircleBrowse(stringExtra)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery so that subscriber methods no longer run for this finished
        // activity.
        EventBus.getDefault().unregister(this)
    }

    private fun onBackClicked(this0: CircleDetailActivity, view: View) {
        this0.finish()
    }

    private fun onSettingsClicked(this0: CircleDetailActivity, view: View) {
        this0.startActivity(
            Intent(this0, CircleDetailSettingActivity::class.java).putExtra(
                "data",
                this0.data
            )
        )
    }

    private fun onLookAtMeClicked(this0: CircleDetailActivity, view: View) {
        this0.startActivity(
            Intent(this0, LookAtMeActivity::class.java).putExtra(
                "data",
                this0.data
            )
        )
    }

    private fun onSendClicked(this0: CircleDetailActivity, view: View) {
        this0.startActivity(
            Intent(
                this0,
                CircleReleaseDynamicActivity::class.java
            ).putExtra("data", this0.data)
        )
    }

    /**
     * The owner sees their own wechatNum directly with a copy button. Anyone else triggers an
     * unlock-status query, which wxStatusResult handles. When data is null the tap does nothing.
     */
    private fun onWechatClicked(activity: CircleDetailActivity, view: View) {
        val circle = activity.data ?: return
        if (circle.userId == UserInfoHelper.getUserInfo(activity).data.id) {
            val tipDialog = NormalDialog(activity)
            tipDialog.binding.tvContent.text = String.format(
                "联系方式：%s",
                circle.wechatNum
            )
            tipDialog.binding.tvConfirm.text = "复制"
            tipDialog.binding.tvCancel.text = "确定"
            tipDialog.dialog.show()
            tipDialog.binding.tvConfirm.setOnClickListener { view1: View? ->
                val cm = activity.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cm.setText(circle.wechatNum)
                com.luck.picture.lib.utils.ToastUtils.showToast(activity, "已复制")
                tipDialog.dialog.dismiss()
            }
        } else {
            val viewModel = activity.vm
            val userId = UserInfoHelper.getUserInfo(activity).data.id.toString()
            val groupId = circle.id.toString()
            viewModel.getWechatUnlockStatus(userId, groupId);
        }
    }

    private fun onGuardClicked(this0: CircleDetailActivity, view: View) {
        this0.startActivity(
            Intent(this0, CircleGuardListActivity::class.java).putExtra(
                "data",
                this0.data
            )
        )
    }

    private fun onUpdateClicked(this0: CircleDetailActivity, view: View) {
        this0.startActivity(
            Intent(this0, CircleUpdateActivity::class.java).putExtra(
                "data",
                this0.data
            )
        )
    }

    /**
     * Returns early only while isFirst is still true, that is until bindCircleInfo has run once.
     * After that, every resume refetches the detail so changes made on other screens show up.
     */
    override fun onResume() {
        super.onResume()
        if ((isFirst)) return
        data?.let {
            vm.getCircleDetail(UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(), it.id.toString())
        }
        // The H5 WeChat page gives no callback, so coming back here is the only signal. For a
        // dynamic purchase the row is marked bought; for an unlock, the detail fetch above already
        // refreshes the state.
        if (isH5WxPay) {
            isH5WxPay = false
            if (1 != payType) {
                markSelectedDynamicBought()
            }
        }
    }

    /**
     * Renders the header from data and starts the dependent requests. It is safe to call
     * repeatedly, but the first call (isFirst) also triggers the first list load. Tabs are rebuilt
     * from the comma-separated trendsLabel, and the sign-in tab is added when isSignLook is 1; for
     * example, "a,b" gives [a, b, 签到]. A blank trendsLabel leaves the tabs as they were.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCircleInfo() {
        if (data == null) {
            return
        }
        GlideImageUtils.loadThumbnail(data!!.groupHeads, binding.ivCover)
        if (!data!!.groupCoverImage.isNullOrBlank()) {
            GlideImageUtils.loadScaled(data!!.groupCoverImage, binding.ivCoverBg)
        }
        binding.tvTitle.text = data!!.minGroupName
        binding.tvCircleId.text = "ID: " + data!!.shortId
        binding.tvCircleDynamic.text = data!!.trendsNum.toString() + "条帖子"
        binding.tvCircleTime.text = "圈子创建" + data!!.createDay + "天"
        if (!data!!.trendsLabel.isNullOrBlank()) {
            val list = data!!.trendsLabel.split(",")
            tabAdapter?.list?.clear()
            tabAdapter?.list?.addAll(list)
            if (data!!.isSignLook == 1) {
                tabAdapter?.list?.add("签到")
            }
            tabAdapter?.notifyDataSetChanged()
        }
        // The owner always sees the send button and sees the upgrade button when groupState is 0.
        // Other users lose the footprint button. They see send when either limit is 1; otherwise
        // role 3 needs a limit of 4, and role 4 needs the limits not to both be 2. Example: role
        // 4, free 2, pay 3 shows send. This block only ever sets send to VISIBLE, so an earlier
        // state is kept.
        if (data!!.userId == UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id) {
            binding.ivSend.visibility = View.VISIBLE
            binding.tvUpgradeCircle.visibility = if (data!!.groupState == 0) View.VISIBLE else View.GONE
        } else {
            binding.ivFootprint.visibility = View.GONE
            if (data!!.trendsPayLimits == 1 || data!!.trendsFreeLimits == 1) {
                binding.ivSend.visibility = View.VISIBLE
            } else {
                if (data!!.role == 3) {
                    if (data!!.trendsFreeLimits == 4 || data!!.trendsPayLimits == 4) {
                        binding.ivSend.visibility = View.VISIBLE
                    }
                } else if (data!!.role == 4) {
                    if (!(data!!.trendsFreeLimits == 2 && data!!.trendsPayLimits == 2)) {
                        binding.ivSend.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.llWx.visibility = if (data!!.isLookWechat == 1) View.VISIBLE else View.GONE
        // With appType 5 the WeChat entry stays hidden whatever isLookWechat says.
        if (AppConfig.appType == 5) {
            binding.llWx.visibility = View.GONE
        }
        // Only the first bind loads the dynamics list. Later rebinds from onResume or events leave
        // the current list and page alone.
        if (isFirst) {
            isFirst = false
            loadCircleDynamics()
        }
        dynamicAdapter?.shareEnabled = data!!.isShare == 1
        binding.llGuard.visibility = if (data!!.guardState == 1) View.VISIBLE else View.GONE
        // Sign-in info is fetched again on every bind. The signInDialog field keeps the dialog
        // from opening twice.
        if (data!!.isSignLook == 1) {
            val map = HashMap<String, Any>()
            map["userId"] = UserInfoHelper.getUserInfo(this).data.id;
            map["groupId"] = data!!.id;
            circle2VM.fetchSignInInfo(map)
        }
        // The online list is requested with a fixed page size of 100 and the onlinePage value.
        if (data!!.isOnlineLook == 1) {
            val map = HashMap<String, Any>()
            map["page"] = onlinePage;
            map["pageSize"] = 100;
            map["groupId"] = data!!.id;
            circle2VM.fetchOnlineUsers(map)
            binding.rlOnlineUser.visibility = View.VISIBLE
        } else {
            binding.rlOnlineUser.visibility = View.GONE
        }

    }

    /**
     * Prepares payment for dynamic id by setting payType 2 and building the method picker.
     * Choosing a method orders with type 1 for Alipay or 2 for WeChat, and the order returns
     * through payResult.
     */
    private fun setDynamicId(id: Int) {
        payType = 2
        val pickerDialog = ListPickerDialog(this@CircleDetailActivity)
        pickerDialog.setData(arrayListOf("支付宝", "微信"))
        pickerDialog.binding.tvTitle.text = "支付方式"
        pickerDialog.itemListener = object : ListPickerDialog.MoreActionItemListener {
            override fun onItemSelected(bean: String) {
                isAlipay = bean == "支付宝"
                vm.payDynamic(
                    id.toString(),
                    UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                    if (bean == "支付宝") 1 else 2
                )
            }
        }
    }

    /**
     * Requires data and tabAdapter to be non-null. The label filter is the title of the selected
     * tab, or an empty label when selectedPosition is outside the list, for example while no tabs
     * exist yet.
     */
    private fun loadCircleDynamics() {
        val map = HashMap<String, Any>()
        map["userId"] = UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id;
        map["groupId"] = data!!.id;
        map["trendsLabel"] =
            if (tabAdapter!!.list.size > tabAdapter!!.selectedPosition) {
                tabAdapter!!.list[tabAdapter!!.selectedPosition]
            } else {
                ""
            }
        map["page"] = page;
        map["pageSize"] = pageSize;
        vm.getCircleDynamicList(map)
        binding.rvCircle.visibility = View.VISIBLE
    }

    /**
     * Marks the purchased dynamic locally instead of reloading the list. The row at payPosition is
     * updated only if it still holds the same id. Example: payPosition 3 with a list of size 2
     * changes nothing, and a shifted list leaves the row unmarked but still redraws.
     */
    private fun markSelectedDynamicBought() {
        if (dynamicAdapter == null) {
            return
        }
        if (payDynamic == null) {
            return
        }
        if (dynamicAdapter!!.list.size > payPosition) {
            if (dynamicAdapter!!.list[payPosition].id == payDynamic!!.id) {
                dynamicAdapter!!.list[payPosition].isBuy = 1
            }
            dynamicAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Another screen reported that the user left this circle, so this screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleQuitEvent) {
        finish()
    }

    /**
     * Settings changed elsewhere replace data and rebind the header. Because isFirst is already
     * false, the list is not reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        data = event.bean
        bindCircleInfo()
    }

    /**
     * Tries the reported position first. If that row's id differs, for example after a reload, it
     * scans for the first row with the same id. No match changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleDynamicChangeEvent) {
        if (event.position in dynamicAdapter!!.list.indices && dynamicAdapter!!.list[event.position].id == event.bean.id) {
            dynamicAdapter!!.list[event.position] = event.bean
            dynamicAdapter!!.notifyItemChanged(event.position)
        } else {
            for (i in 0 until dynamicAdapter!!.list.size) {
                if (dynamicAdapter!!.list[i].id == event.bean.id) {
                    dynamicAdapter!!.list[i] = event.bean
                    dynamicAdapter!!.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Completion of native WeChat pay. A true isResult is handled like an Alipay success, keyed on
     * payType; a false result is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            if (1 == payType) {
                val bean = data ?: return
                vm.getCircleDetail(
                    UserInfoHelper.getUserInfo(this@CircleDetailActivity).data.id.toString(),
                    bean.id.toString()
                )
            } else {
                markSelectedDynamicBought()
            }
        }
    }

    companion object
}
