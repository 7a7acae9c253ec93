/*
 * Builds a recharge dialog, fills its grid with recharge amounts fetched from the server, and
 * lists the payment channels. Tapping an amount checks the agreement box and the chosen channel,
 * asks the server whether youth mode is on, and then starts a payment. Channel 1 posts an order
 * and runs the Alipay SDK on a worker thread. Any other channel requests an H5 pay URL and opens
 * it in a browser. Alipay results come back through mHandler and WeChat results through the
 * WxPayEvent subscriber; both call payCallback and then dismiss. The EventBus registration lasts
 * from construction until the dialog is dismissed.
 */
package com.torteren.secondmoveliveproject.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.binding.ShowDiamondBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.LoadingDialog
import com.torteren.secondmoveliveproject.viewmodel.RechargeViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 充值弹窗
 */
class RechargeDialog(act: Activity) {
    private val activity = act
    /**
     * Created in init and observed forever, with no lifecycle owner; its result opens the returned
     * mwebUrl in an external viewer when code is 0 and the URL is non-empty.
     */
    lateinit var payViewModel: RechargeViewModel
    private lateinit var binding: ShowDiamondBinding
    private lateinit var jewelAdapter: JewelAdapter
    lateinit var dialog: Dialog
    private lateinit var payTypeAdapter: PayTypeAdapter
    /**
     * Created once in init; the WeChat branch returns early while it is null.
     */
    private var wxPayHelper: WxPayHelper? = null
    /**
     * Called by both the Alipay handler and the WxPayEvent subscriber on success; when it is null,
     * those paths return before dismissing the dialog.
     */
    @JvmField
    var payCallback: PayCallback? = null

    /**
     * Runs the whole setup in the constructor, so each RechargeDialog starts its own amount-list
     * request and registers with EventBus once.
     */
    init {
        binding = ShowDiamondBinding.inflate(activity.layoutInflater)
        dialog = DialogUtils.createDialog(binding.rootView)
        // Registers the instance so that WxPayEvent can reach it; onDialogDismiss removes the
        // registration, which pairs this call with the dialog's dismissal.
        EventBus.getDefault().register(this)

        // Unregistering in the dismiss listener covers both the close button and the dismissals
        // after a successful payment.
        dialog.setOnDismissListener { onDialogDismiss(it) }

        payViewModel = RechargeViewModel()
        // Casts data to H5WXPayBean, so the cast assumes every result with code 0 and non-null
        // data carries that type.
        payViewModel.rechargeResult.observeForever {
            if (it.code == 0 && it.data != null && !TextUtils.isEmpty((it.data as H5WXPayBean).mwebUrl)) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse((it.data as H5WXPayBean).mwebUrl))
                activity.startActivity(intent)
            }
        }

        wxPayHelper = WxPayHelper(activity)

        val rechargeAmountList: ArrayList<JewelListDataBean.DataBean.ListBean> = ArrayList()
        // Posts the amount-list request asynchronously, so its callback runs after the constructor
        // code below it.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val result = t
                    // Hides the loading dialog when one exists; hideLoading does nothing while
                    // mLoading is still null.
                    hideLoading()
                    ("======" + result)
                    try {
                        // A body that is not JSON, or one lacking an int "code", throws
                        // JSONException and is only printed.
                        val jsonObject = JSONObject(result)
                        val code = jsonObject.getInt("code")
                        if (code == 0) {
                            val bean = Gson().fromJson(result, JewelListDataBean::class.java)
                            // Clears the shared cache and then replaces it with the new server
                            // list, so JewelCache holds the latest fetched amounts.
                            JewelCache.jewelList?.clear()
                            val list = bean.data.list
                            JewelCache.jewelList = list as ArrayList<JewelListDataBean.DataBean.ListBean>?
                            jewelAdapter.list.addAll(list as ArrayList<JewelListDataBean.DataBean.ListBean>)
                            // The "yue" field from the response fills the subtitle text.
                            binding.tvSubtitle.setText(bean.data.yue)
                            jewelAdapter.notifyDataSetChanged()
                        } else {
                            // A non-zero code shows the server's "msg" as a toast, and the grid is
                            // left unchanged.
                            ToastUtils.showToast(jsonObject.getString("msg"))
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // On network failure the loading dialog is hidden and the grid stays empty.
                override fun onError(e: ApiException) {
                    hideLoading()
                    e.printStackTrace()
                }
            })

        // The grid starts empty and is filled by the amount-list callback, three columns per row.
        jewelAdapter = JewelAdapter(activity, ArrayList())
        binding.viewPager.rvTypeList.setLayoutManager(GridLayoutManager(activity, 3))
        binding.viewPager.rvTypeList.setAdapter(jewelAdapter)
        if (rechargeAmountList.size>0){
            jewelAdapter.list.addAll(rechargeAmountList)
        }

        payTypeAdapter = PayTypeAdapter()
        binding.viewPager.rvType.setLayoutManager(LinearLayoutManager(activity))
        binding.viewPager.rvType.setAdapter(payTypeAdapter)
        // Channels come from PayTypeProvider; selectedPosition on the adapter stays -1 until the
        // user picks one.
        payTypeAdapter.list.addAll(PayTypeProvider.getPayChannels())
        payTypeAdapter.notifyDataSetChanged()

        // Selecting an amount starts the whole purchase flow, guarded by the agreement box, a
        // chosen channel and the youth-mode status.
        jewelAdapter.listener = object : JewelAdapter.JewelClickListener {
            override fun onJewelSelected(dataBean: JewelListDataBean.DataBean.ListBean) {
                // The agreement checkbox must be ticked; otherwise a toast asks the user to agree,
                // and nothing is sent.
                if (!binding.cbAgreement.isChecked) {
                    ToastUtils.showToast("请勾选充值购买协议")
                    return
                }
                // -1 means no channel is chosen; the list index below needs a valid position.
                if (payTypeAdapter.selectedPosition == -1) {
                    ToastUtils.showToast("请选择支付方式")
                    return
                }
                // The youth-mode status is fetched fresh on every tap and before any payment
                // request.
                EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS).execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(t: String?) {
                        val response = t
                        ("===青少年模式===" + response)
                        try {
                            val jsonObject = JSONObject(response)
                            val code = jsonObject.optInt("code")
                            if (code == 0) {
                                val data = jsonObject.optJSONObject("data")
                                // When code is 0 but "data" is absent, the !! throws a
                                // NullPointerException, which the JSONException catch does not
                                // handle.
                                val youngState = data!!.optString("youngMode")
                                // Only the string "0" permits payment; any other value, including
                                // an empty one, shows the youth-mode refusal toast.
                                if ("0".equals(youngState)) {
                                    val payModel = payTypeAdapter.list[payTypeAdapter.selectedPosition] as PayTypeModel
                                    // typeId 1 follows the native order path; every other id takes
                                    // the H5 path in the else branch.
                                    when (payModel.typeId.toInt()) {
                                        1 -> {
                                            val payType = payModel.typeId.toInt()//1 支付宝，2微信
                                            var reqUrl: String? = null
                                            val map = HttpParams()

                                            when (payType) {
                                                1 -> {
                                                    reqUrl = BaseNetWorkAllApi.APP_alipay_diamondRecharge
                                                }
                                                2 -> {
                                                    reqUrl = BaseNetWorkAllApi.APP_diamondRecharge
                                                }
                                            }
                                            map.put("id", dataBean.id.toString())
                                            // The amount's display name becomes the money field
                                            // with "元" removed; for example, "30元" is sent as
                                            // "30".
                                            map.put("money", dataBean.name.replace("元", ""))
                                            ("" + payType + "==" + map)
                                            // The loading dialog is created lazily once and
                                            // reused; both callbacks below hide it.
                                            if (mLoading == null) mLoading = LoadingDialog(activity)
                                            mLoading!!.title = "加载中~"
                                            mLoading!!.showLoadingDialog()
                                            // reqUrl comes from the payType mapping above and is
                                            // sent with the token and timestamp, as the
                                            // amount-list call is.
                                            EasyHttp.post(reqUrl).params(map).accessToken(true).timeStamp(true)
                                                .execute(object : SimpleCallBack<String>() {
                                                    override fun onSuccess(t: String?) {
                                                        val result = t
                                                        hideLoading()
                                                        ("$result==")
                                                        try {
                                                            val jsonObject = JSONObject(result)
                                                            val code = jsonObject.getInt("code")
                                                            if (code == 0) {
                                                                val gson = Gson()
                                                                // payType decides how the order response is parsed:
                                                                // WXPayBean fields for 2, or the Alipay order string
                                                                // in msg for 1.
                                                                if (payType == 2) { //微信
                                                                    val sendRedDataBean = gson.fromJson(result, WXPayBean::class.java)
                                                                    // Returns silently when the helper is missing, so no
                                                                    // WeChat pay is started.
                                                                    if (wxPayHelper == null) return
                                                                    wxPayHelper!!.pay(
                                                                        "${sendRedDataBean.data.partnerid}",
                                                                        "${sendRedDataBean.data.prepayid}",
                                                                        "${sendRedDataBean.data.packageX}",
                                                                        "${sendRedDataBean.data.noncestr}",
                                                                        "${sendRedDataBean.data.timestamp}",
                                                                        "${sendRedDataBean.data.sign}"
                                                                    )
                                                                } else if (payType == 1) { //支付宝
                                                                    val dataBean = gson.fromJson(result, AlipayDataBean::class.java)
                                                                    // PayTask.payV2 blocks while the Alipay flow runs,
                                                                    // so it is called on a new thread, and its result
                                                                    // map is handed back through mHandler.
                                                                    val payRunnable = Runnable {
                                                                        val alipay = PayTask(activity)
                                                                        //使用服务器返回的订单信息发起支付
                                                                        val result = alipay.payV2("${dataBean.msg}", true)
                                                                        // SDK_PAY_FLAG tags the message so that
                                                                        // handleMessage can tell the Alipay result apart
                                                                        // from other messages.
                                                                        val msg = Message()
                                                                        msg.what = SDK_PAY_FLAG
                                                                        msg.obj = result
                                                                        mHandler.sendMessage(msg)
                                                                    }
                                                                    val payThread = Thread(payRunnable)
                                                                    payThread.start()
                                                                }
                                                            } else {
                                                                // A non-zero code shows the server message;
                                                                // appending an empty string turns a null value into
                                                                // the text "null".
                                                                ToastUtils.showToast(jsonObject.getString("msg") + "")
                                                            }
                                                        } catch (e: Exception) {
                                                            e.printStackTrace()
                                                        }
                                                    }

                                                    override fun onError(e: ApiException?) {
                                                        e?.message+"=="
                                                        hideLoading()
                                                    }
                                                })
                                        }
                                        else -> {
                                            // A new view model is made for each H5 payment, so
                                            // each tap gets its own observer tied to the
                                            // activity's lifecycle.
                                            val viewMode = RechargeViewModel()
                                            // The cast requires the host activity to be a
                                            // BaseActivity; openH5PayUrl handles both success and
                                            // error codes.
                                            viewMode.rechargeResult.observe(activity as BaseActivity, { openH5PayUrl(it) })
                                            viewMode.recharge("${dataBean.id}", "${dataBean.money}")
                                        }
                                    }
                                } else {
                                    // Any youngMode other than "0" blocks recharge with this
                                    // toast.
                                    ToastUtils.showToast("青少年模式下无法充值")
                                }
                            }

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // A failed youth-mode request shows nothing and starts no payment.
                    override fun onError(e: ApiException?) {
                    }
                })


            }
        }
        // The divider view serves as the close control; dismissing goes through the dismiss
        // listener, which unregisters from EventBus.
        binding.divider.setOnClickListener { onCloseClick(it) }
        binding.tvAccept.setOnClickListener { openRechargeAgreement(it) }

    }

    /**
     * Shared by the order request and both list callbacks; it stays null until the first payment
     * attempt.
     */
    private var mLoading: LoadingDialog? = null
    fun hideLoading() {
        if (mLoading != null) {
            mLoading!!.dismissLoadingDialog()
        }
    }

    /**
     * Pairs with the registration in init; after dismissal, WxPayEvent no longer reaches this
     * instance.
     */
    private fun onDialogDismiss(di: DialogInterface) {
        EventBus.getDefault().unregister(this)
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    /**
     * Invoked once per successful Alipay or WeChat result, before the dialog is dismissed.
     */
    interface PayCallback {
        fun onPaySuccess()
    }

    /**
     * 打开充值协议
     */
    private fun openRechargeAgreement(view: View) {
        // Opens the in-app web view on the recharge agreement page, titled "充值协议".
        val intent = Intent(activity,com.torteren.secondmoveliveproject.activity.home.WebViewActivity::class.java)
        intent.putExtra("url",BaseNetWorkAllApi.HTML_RECHAGER)
        intent.putExtra("title","充值协议")
        activity.startActivity(intent)
    }

    //支付宝支付结果
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        // Created with no Looper argument, the handler runs on the thread that built the dialog,
        // so the worker thread's result is handled on that thread.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult =
                        AlipayResult(msg.obj as Map<String?, String?>)
                    // 判断resultStatus 为9000则代表支付成功
                    val resultStatus = payResult.resultStatus
                    // Only resultStatus "9000" counts as success; any other status, including a
                    // user cancel, logs the result and shows "支付失败".
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==")
                        // When payCallback is null, the elvis return skips dismiss, so the dialog
                        // stays open after the payment succeeds.
                        payCallback?.onPaySuccess() ?: return
                        dialog.dismiss()
                    } else {
                        Log.e("===支付失败===", "==$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * A code of 0 with a non-empty mwebUrl opens that URL in an external viewer; a code of 0 with
     * no URL does nothing; any other code shows the message as a toast.
     */
    private fun openH5PayUrl(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            if (bean.data!= null && !TextUtils.isEmpty((bean.data as H5WXPayBean)?.mwebUrl)){
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse((bean.data as H5WXPayBean)?.mwebUrl))
                activity.startActivity(intent)
            }
        }else {  ToastUtils.showToast(bean.msg)}
    }

    /**
     * 微信充值结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {
        // Only a result that is not cancelled and is marked as a result counts as success; every
        // other event is ignored.
        if (!event.isCancel && event.isResult) {
            // As in the Alipay handler, a null payCallback returns before the dialog is dismissed.
            payCallback?.onPaySuccess() ?: return
            dialog.dismiss()
        }
    }

    companion object {
        /**
         * Message.what value that marks Alipay results sent from the pay thread to mHandler.
         */
        private const val SDK_PAY_FLAG = 10001
    }
}
