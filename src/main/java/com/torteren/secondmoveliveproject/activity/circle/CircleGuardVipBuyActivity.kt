/*
 * Lets the user pick one of three guard VIP plans for a circle passed in the intent, choose Alipay
 * or WeChat, and pay. Plan clicks go through selectPlan, which stores vipPlan and restyles the
 * three cards. Choosing a pay method in PayChoiceCallback sets useAliPay and posts groupId,
 * userId, type and vipType to the unlock-guard endpoint. The response reaches handlePayResponse
 * through viewModel.recordResult and starts an Alipay PayTask on a worker thread, a native WeChat
 * payment or an H5 WeChat page in the browser. Alipay results return through mHandler and WeChat
 * results through the WxPayEvent subscriber; on success both open CircleDetailActivity and finish
 * this screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.VipEquityAdapter
import com.torteren.secondmoveliveproject.adapter.circle.VipEquityAdapter.ItemVipAction as EquityItem
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.CircleVipBuyBinding
import com.torteren.secondmoveliveproject.dialog.ListPickerDialog
import com.torteren.secondmoveliveproject.utils.AlipayResult
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.WxPayHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.UnlockGuardCallback
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleGuardVipBuyActivity: BaseActivityNew() {
    private lateinit var binding:CircleVipBuyBinding
    private lateinit var adapter: VipEquityAdapter
    private var wxPayHelper: WxPayHelper? = null
    /**
     * Set on every pay choice and read again when the server response arrives, so it must be
     * written before the request is posted; true sends the order down the Alipay branch.
     */
    private var useAliPay = true
    private var h5PayOpened = false
    /**
     * Plan index 1 to 3 sent as vipType; it starts at 1, so a plan is sent even when selectPlan is
     * never called.
     */
    private var vipPlan: Int = 1
    private lateinit var viewModel: CircleViewModel2
    private var circleBean: CircleBean? = null
    /**
     * Built with the no-argument Handler constructor while the activity is created, so
     * handleMessage runs on that thread's looper and not on the Alipay worker thread that sends
     * the message.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    // payV2 hands back the result as a map, which AlipayResult wraps to expose
                    // resultStatus.
                    val result = msg.obj as Map<String?, String?>
                    val payResult = AlipayResult(result)
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        // 支付成功
                        val intent = Intent(this@CircleGuardVipBuyActivity, CircleDetailActivity::class.java)
                        // With CLEAR_TOP, an existing CircleDetailActivity in the task is brought
                        // forward and the activities above it are cleared.
                        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    } else {
                        Log.e("===支付失败===","=="+payResult)
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_circle_vip_buy,null,false)
        // Arguments must follow the CircleVipBuyBinding constructor order; the root cast fails if
        // the layout root is not a ConstraintLayout, and any absent id ends in missingView.
        binding = CircleVipBuyBinding(
            view as ConstraintLayout,
            view.findViewById<ImageView>(R.id.cl_header) ?: missingView(view, R.id.cl_header),
            view.findViewById<ImageFilterView>(R.id.iv_avatar) ?: missingView(view, R.id.iv_avatar),
            view.findViewById<ImageView>(R.id.iv_back) ?: missingView(view, R.id.iv_back),
            view.findViewById<LinearLayout>(R.id.ll_root) ?: missingView(view, R.id.ll_root),
            view.findViewById<RelativeLayout>(R.id.rl_vip1) ?: missingView(view, R.id.rl_vip1),
            view.findViewById<RelativeLayout>(R.id.rl_vip2) ?: missingView(view, R.id.rl_vip2),
            view.findViewById<RelativeLayout>(R.id.rl_vip3) ?: missingView(view, R.id.rl_vip3),
            view.findViewById<RecyclerView>(R.id.rv_action) ?: missingView(view, R.id.rv_action),
            view.findViewById<TextView>(R.id.tv_save) ?: missingView(view, R.id.tv_save),
            view.findViewById<TextView>(R.id.tv_time) ?: missingView(view, R.id.tv_time),
            view.findViewById<TextView>(R.id.tv_tip1) ?: missingView(view, R.id.tv_tip1),
            view.findViewById<TextView>(R.id.tv_tip2) ?: missingView(view, R.id.tv_tip2),
            view.findViewById<TextView>(R.id.tv_vip1) ?: missingView(view, R.id.tv_vip1),
            view.findViewById<TextView>(R.id.tv_vip2) ?: missingView(view, R.id.tv_vip2),
            view.findViewById<TextView>(R.id.tv_vip3) ?: missingView(view, R.id.tv_vip3)
            )


        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        wxPayHelper = WxPayHelper(this)
        viewModel = CircleViewModel2()
        // The observer is tied to this activity's lifecycle, so server responses are handled only
        // while it is at least started.
        viewModel.recordResult.observe(this) {
            handlePayResponse(it)
        }
        binding.ivBack.setOnClickListener {
            onBackClicked(it)
        }
        binding.rlVip1.setOnClickListener {
            onPlanOneClicked(it)
        }
        binding.rlVip2.setOnClickListener {
            onPlanTwoClicked(it)
        }
        binding.rlVip3.setOnClickListener {
            onPlanThreeClicked(it)
        }
        binding.tvSave.setOnClickListener {
            onPayClicked(it)
        }
        adapter = VipEquityAdapter(this)
        binding.rvAction.adapter = adapter
        // Four columns, so the five equity items below fill one row and wrap the fifth onto a
        // second.
        binding.rvAction.layoutManager = GridLayoutManager(this,4)

        (intent.getSerializableExtra("data")?.let {
            // Without a "data" extra, circleBean stays null: prices and the initial plan highlight
            // are never set, and the circleBean!! in PayChoiceCallback throws.
            circleBean = it as CircleBean
            binding.tvVip1.text = "￥${circleBean!!.vipMonth}"
            binding.tvVip2.text = "￥${circleBean!!.vipYear}"
            binding.tvVip3.text = "￥${circleBean!!.vipEternity}"
            // Selecting plan 1 here gives the monthly card its highlight and fills tvTime and
            // tvTip1 before any click.
            selectPlan(1)

            GlideImageUtils.loadThumbnail(
                UserInfoHelper.getUserInfo(this).data.pic,
                binding.ivAvatar
            )
        })
        // The equity list is filled directly, whether or not a circle was passed, and the adapter
        // is told to redraw afterwards because the list is changed without notifications.
        adapter.list.add(EquityItem("查看亲密度", R.drawable.equity_item_icon1))
        adapter.list.add(EquityItem("付费贴免费看", R.drawable.equity_item_icon3))
        adapter.list.add(EquityItem("专属守护榜", R.drawable.equity_item_icon4))
        adapter.list.add(EquityItem("守护等级标识", R.drawable.equity_item_icon5))
        adapter.list.add(EquityItem("催更", R.drawable.equity_item_icon6))
        adapter.notifyDataSetChanged()
    }

    // Fails the same way a generated view binding does when a required view is absent
    private fun missingView(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only code 0 starts a payment; any exception while parsing or paying is printed and
     * swallowed, so the user sees no message in that case.
     */
    private fun handlePayResponse(ewn: WrapperBean<*>) {
        if (ewn.code == 0) {
            try {
                val gson = Gson()
                if (!useAliPay) {
                    // wxPayState 2 is the same condition that made PayChoiceCallback request type
                    // 4, so the response here carries an H5 page URL instead of native pay fields.
                    if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2) {
                        h5PayOpened = true
                        val beanH5 = Gson().fromJson<H5WXPayBean>(
                            Gson().toJson(
                                ewn.data
                            ), object : TypeToken<H5WXPayBean?>() {}.type
                        )
                        // The H5 page opens in an external viewer and the method returns before
                        // the native WeChat path.
                        startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(beanH5.mwebUrl)))
                        return
                    }
                    // data is untyped in WrapperBean<*>, so it is turned back into JSON and parsed
                    // again as WXPayBean.DataBean.
                    val bean = gson.fromJson(
                        Gson().toJson(ewn.data),
                        WXPayBean.DataBean::class.java
                    )
                    if(wxPayHelper == null){
                         return
                    }
                    // Each field is turned into a string before it is passed on; a null field
                    // becomes the text "null".
                    wxPayHelper?.pay(
                        bean.partnerid.toString() + "", bean.prepayid.toString() + "", bean.packageX.toString() + "",
                        bean.noncestr.toString() + "", bean.timestamp.toString() + "", bean.sign.toString() + ""
                    )
                }
                else{
                    if(useAliPay){
                        val payRunnable = Runnable {
                            val alipay = PayTask(this@CircleGuardVipBuyActivity)
                            // payV2 blocks until the Alipay flow ends; passing true asks it to
                            // show its loading indicator. ewn.data is used as the order string via
                            // toString().
                            val result = alipay.payV2(ewn.data.toString(), true)
                            val msg = Message()
                            // 10001 is the only code mHandler handles, so the two values must stay
                            // equal.
                            msg.what = 10001
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }

                        // 必须异步调用
                        val payThread = Thread(payRunnable)
                        payThread.start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        else{
            // A non-zero code shows the server's msg as a toast and starts no payment.
            ToastUtils.showToast(ewn.msg)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onPlanOneClicked(view: View) {
        selectPlan(1)
    }

    private fun onPlanTwoClicked(view: View) {
        selectPlan(2)
    }

    private fun onPlanThreeClicked(view: View) {
        selectPlan(3)
    }

    /**
     * Resets all three cards to the plain background first, so exactly one card carries the
     * selected style afterwards.
     */
    private fun selectPlan(plan:Int) {
        vipPlan = plan
        binding.rlVip1.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.rlVip2.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.rlVip3.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        // stype is only the level shown in the tip: plan 2 gives "12", so tvTip1 reads "开通我的 LV12
        // 守护"; any value other than 1 or 2 falls to the permanent plan and "1314".
        val stype = when(plan) {
            1 -> {
                binding.tvTime.text = "开通后有效期延至一个月后"
                binding.rlVip1.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                "1"
            }
            2 -> {
                binding.tvTime.text = "开通后有效期延至十二个月后"
                binding.rlVip2.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                "12"
            }
            else -> {
                binding.tvTime.text = "开通后有效期永久"
                binding.rlVip3.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
                "1314"
            }
        }
        binding.tvTip1.text = Html.fromHtml("<html>开通我的 <font color='#FA04D4'>LV$stype</font> 守护</html>")
    }

    /**
     * Delivered on the main thread; a false result leaves the screen unchanged, and a true result
     * takes the same route as Alipay code 9000.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent){
       if(event.isResult()){
            val intent = Intent(this, CircleDetailActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

    /**
     * Only fills the picker with the two method labels and the title and attaches
     * PayChoiceCallback; the labels must match exactly the strings compared in onItemSelected.
     */
    private fun onPayClicked(view: View) {
        val dialog: ListPickerDialog = ListPickerDialog(this)
        val list = arrayListOf("支付宝","微信")
        dialog.setData(list)
        dialog.binding.tvTitle.text = "支付方式"
        dialog.itemListener = PayChoiceCallback()
    }

    private inner class PayChoiceCallback: ListPickerDialog.MoreActionItemListener {
        override fun onItemSelected(bean: String) {
            // bean is the picked label text, so "支付宝" selects Alipay and every other label is
            // treated as WeChat.
            useAliPay = bean == "支付宝"
            val vm = viewModel
            val groupId = circleBean!!.id.toString()
            val userId = UserInfoHelper.getUserInfo(this@CircleGuardVipBuyActivity).data.id.toString()
            val type = if(bean == "支付宝") 1 else 2
            val vipType = vipPlan
            val params = HashMap<String, Any>()
            params["groupId"] = groupId
            params["userId"] = userId
            // H5 WeChat pay is requested as type 4
            if (UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.wxPayState == 2 && type == 2) {
                params["type"] = 4
            } else {
                params["type"] = type
            }
            params["vipType"] = vipType
            // The response goes to UnlockGuardCallback, which is given the same view model whose
            // recordResult onCreate observes.
            EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_UNLOCK_GUARD).upJson(Gson().toJson(params))
                .execute(UnlockGuardCallback(vm))
        }
    }
}
