/*
 * Shows a circle's join screen and carries out joining it, either free or through a payment.
 * onCreate draws any CircleBean passed in the intent, then asks CircleViewModel2 for fresh
 * details, and the observed LiveData values go to onCircleLoaded, onPayResult and onCircleUpdated.
 * A join click posts to one of two endpoints with callbacks that are given the view model.
 * onPayResult then hands a paid order to the WeChat helper, to an external browser page, or to the
 * Alipay SDK on a worker thread. Each payment completion path reloads the circle and posts
 * CircleRefreshListEvent, and refreshUi opens CircleDetailActivity once the reloaded circle
 * reports isJoin 2.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.binding.CircleJoinBinding2
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.JoinCallback
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.JoinFreeCallback
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleJoinActivity : BaseActivityNew() {

    private lateinit var binding: CircleJoinBinding2
    private lateinit var vm: CircleViewModel2
    private var circleBean: CircleBean? = null
    private var priceVisible = false
    private var wxPayHelper: WxPayHelper? = null
    /**
     * Set before leaving for the external payment page so onResume knows to reload on return; it
     * is cleared first so later resumes do not repeat the reload.
     */
    private var needRefresh = false

    companion object {
        /**
         * Tags messages that carry an Alipay result from the worker thread to mHandler.
         */
        private const val SDK_PAY_FLAG = 10001
    }

    /**
     * Created on the main thread during construction, so it runs handleMessage on the main looper;
     * this lets the Alipay result touch the view model and views.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what != SDK_PAY_FLAG) return
            val result = AlipayResult(msg.obj as Map<String?, String?>)
            val status = result.resultStatus
            // Only the status string "9000" counts as success; any other status, including null,
            // logs the result and shows the failure toast.
            if (TextUtils.equals(status, "9000")) {
                val circle = circleBean ?: return
                // Reloading the detail lets refreshUi see the new isJoin value and move on to the
                // detail screen.
                vm.getCircleDetail(UserInfoHelper.getUserInfo(this@CircleJoinActivity).data.id.toString(), circle.id.toString())
                EventBus.getDefault().post(CircleRefreshListEvent(circle.id.toString()))
            } else {
                Log.e("===支付失败===", "==$result")
                ToastUtil.toastLongMessage("支付失败")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleJoinBinding2.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        EventBus.getDefault().register(this)
        wxPayHelper = WxPayHelper(this)

        vm = CircleViewModel2()
        vm.circleDetail.observe(this) { onCircleLoaded(it) }
        vm.circleOpResult.observe(this) { onPayResult(it) }
        vm.refreshResult.observe(this) { onCircleUpdated(it) }

        binding.ivBack.setOnClickListener { onBackClicked(it) }
        binding.tvSave.setOnClickListener { onJoinClicked(it) }
        binding.llWchat.setOnClickListener { selectWechat(it) }
        binding.llZfb.setOnClickListener { selectAlipay(it) }
        // WeChat starts preselected, so a payment method is chosen before the user touches either
        // option.
        binding.ivWchat.isSelected = true

        // The cached bean is drawn at once so the screen is not empty while the network call runs;
        // if it is already joined, refreshUi redirects straight away.
        val cached = intent.getSerializableExtra("data")
        if (cached != null) {
            circleBean = cached as CircleBean
            refreshUi()
        }

        // Without a circle_id no fetch is made, and the screen shows only the cached bean.
        val circleId = intent.getStringExtra("circle_id") ?: return
        vm.getCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), circleId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate; without it EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            val circle = circleBean ?: return
            vm.getCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), circle.id.toString())
            EventBus.getDefault().post(CircleRefreshListEvent(circle.id.toString()))
        }
    }

    private fun onCircleLoaded(wrapper: WrapperBean<CircleBean>) {
        if (wrapper.code == 0) {
            // A null data value leaves circleBean null, and refreshUi then returns without
            // changing the views.
            circleBean = wrapper.data as CircleBean?
            refreshUi()
        } else {
            ToastUtils.showToast(wrapper.msg)
        }
    }

    private fun onPayResult(wrapper: WrapperBean<Any>) {
        if (wrapper.code == 0) {
            try {
                val googles = Gson()
                // Mirrors payWay in onJoinClicked: an unselected ivWchat (payWay 2) decodes a
                // WeChat order, while a selected ivWchat (payWay 1) passes the data to Alipay.
                if (!binding.ivWchat.isSelected) {
                    // wxPayState 2 pairs with the type 4 request built in onJoinClicked; its
                    // response carries an mwebUrl that is opened with a view intent.
                    if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2) {
                        // Payment page opens outside the app; the circle is reloaded in onResume
                        needRefresh = true
                        val h5Pay: H5WXPayBean = Gson().fromJson<H5WXPayBean>(Gson().toJson(wrapper.data), object : TypeToken<H5WXPayBean>() {}.type)
                        val realPay = Intent(Intent.ACTION_VIEW, Uri.parse(h5Pay.mwebUrl))
                        startActivity(realPay)
                    } else {
                        // wrapper.data is typed Any, so it is turned back into JSON and parsed
                        // into the concrete bean before its fields are read.
                        val wxBean: WXPayBean.DataBean = googles.fromJson(Gson().toJson(wrapper.data), WXPayBean.DataBean::class.java)
                        val helper = wxPayHelper ?: return
                        helper.pay(
                            wxBean.partnerid.toString() + "",
                            wxBean.prepayid.toString() + "",
                            wxBean.packageX.toString() + "",
                            wxBean.noncestr.toString() + "",
                            wxBean.timestamp.toString() + "",
                            wxBean.sign.toString() + ""
                        )
                    }
                }else  if (binding.ivWchat.isSelected) {
                    // payV2 blocks until the payment flow ends, so it runs on a new thread and
                    // returns its result map through mHandler tagged with SDK_PAY_FLAG.
                    val payRunnable = Runnable {
                        val alipay = PayTask(this)
                        val result = alipay.payV2(wrapper.data.toString(), true)
                        val msg = Message()
                        msg.what = SDK_PAY_FLAG
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtils.showToast(wrapper.msg)
        }
    }

    /**
     * After a successful update the detail is fetched again so the screen reflects it; nothing
     * happens if no circle is loaded yet.
     */
    private fun onCircleUpdated(wrapper: WrapperBean<Any>) {
        if (wrapper.code == 0) {
            val circle = circleBean ?: return
            vm.getCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), circle.id.toString())
        } else {
            ToastUtils.showToast(wrapper.msg)
        }
    }

    private fun onBackClicked(view: View?) {
        finish()
    }

    private fun onJoinClicked(view: View?) {
        val circle = circleBean ?: return
        // An isMoney of 1 goes to the free-join endpoint without checking a payment method, and
        // the return keeps the paid request from also being sent.
        if (circle.isMoney == 1) {
            val groupId = circle.id.toString()
            val userId = UserInfoHelper.getUserInfo(this).data.id.toString()
            val body = HashMap<String, Any>()
            body["groupId"] = groupId
            body["userId"] = userId
            EasyHttp.post(BaseNetWorkAllApi.APP_JOIN_CIRCLE_FREE)
                .upJson(Gson().toJson(body))
                .execute(JoinFreeCallback(vm, groupId))
            return
        }

        if (!binding.ivWchat.isSelected && !binding.ivZfb.isSelected) {
            ToastUtils.showToast("请选择支付方式")
            return
        }

        val groupId = circle.id.toString()
        val userId = UserInfoHelper.getUserInfo(this).data.id.toString()
        // Example: ivWchat selected gives payWay 1 and type 1; not selected with wxPayState 2
        // gives type 4; not selected otherwise gives type 2.
        val payWay = if (!binding.ivWchat.isSelected) 2 else 1
        val body = HashMap<String, Any>()
        body["groupId"] = groupId
        body["userId"] = userId
        if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2 && payWay == 2) {
            body["type"] = 4
        } else {
            body["type"] = payWay
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_JOIN_CIRCLE)
            .upJson(Gson().toJson(body))
            .execute(JoinCallback(vm))
    }

    private fun selectWechat(view: View?) {
        binding.ivWchat.isSelected = true
        binding.ivZfb.isSelected = false
    }

    private fun selectAlipay(view: View?) {
        binding.ivWchat.isSelected = false
        binding.ivZfb.isSelected = true
    }

    /**
     * Receives the WeChat payment result on the main thread; only an isResult of true reloads the
     * circle and notifies lists, and a false result does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        if (event.isResult) {
            val circle = circleBean ?: return
            vm.getCircleDetail(UserInfoHelper.getUserInfo(this).data.id.toString(), circle.id.toString())
            EventBus.getDefault().post(CircleRefreshListEvent(circle.id.toString()))
        }
    }

    private fun refreshUi() {
        val circle = circleBean ?: return
        // An isJoin of 2 closes this screen with RESULT_OK and opens the detail screen with the
        // bean and its id; the return skips binding views on a finishing activity.
        if (circle.isJoin == 2) {
            setResult(Activity.RESULT_OK)
            finish()
            startActivity(
                Intent(this, CircleDetailActivity::class.java)
                    .putExtra("data", circle as Serializable)
                    .putExtra("circle_id", circle.id.toString())
            )
            return
        }

        GlideImageUtils.loadThumbnail(circle.groupHeads, binding.ivCover)
        // The background image loads only for a non-blank path, so a missing cover leaves the
        // layout's default in place.
        circle.groupCoverImage?.takeIf { it.isNotBlank() }?.let {
            GlideImageUtils.loadScaled(it, binding.ivCoverBg)
        }
        binding.tvIntro.text = circle.content
        binding.tvTitle.text = circle.minGroupName
        binding.tvCircleId.text = "ID: " + circle.shortId
        binding.tvCircleDynamic.text = circle.trendsNum.toString() + "条帖子"
        binding.tvCircleTime.text = "圈子创建" + circle.createDay + "天，刚刚活跃"

        // Free circles hide the price, duration and payment picker, which fits onJoinClicked
        // skipping the method check for them.
        if (circle.isMoney == 1) {
            priceVisible = true
            binding.tvPrice.visibility = View.GONE
            binding.tvDuration.visibility = View.GONE
            binding.llPay.visibility = View.GONE
        } else {
            priceVisible = false
            binding.tvPrice.visibility = View.VISIBLE
            binding.tvDuration.visibility = View.VISIBLE
            binding.llPay.visibility = View.VISIBLE
            binding.tvPrice.text = circle.moneyNum
            // cycleNum 1 reads as a one-month membership and 2 as a one-year membership; any other
            // value, including 0, is shown as permanent.
            binding.tvDuration.text = when (circle.cycleNum) {
                1 -> "一个月会员"
                2 -> "一年会员"
                else -> "永久会员"
            }
        }
    }
}
