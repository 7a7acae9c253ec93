/*
 * Lets the user set the price for unlocking a circle's WeChat and toggle whether WeChat is
 * visible. onCreate first registers an observer on the view model's update result, then wires the
 * back, save and switch buttons, and finally reads the CircleBean from the "data" extra to fill
 * the switch image and price field. The circle field is shared state: the switch changes
 * isLookWechat on it, and save writes the parsed price into it before passing it to updateCircle.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.os.Bundle
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.binding.InputSaveBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class CircleWChatSetActivity : BaseActivityNew() {

    private lateinit var binding: InputSaveBinding

    private lateinit var vm : CircleViewModel2

    override fun isImmersive() = false
    private var circle : CircleBean? = null


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InputSaveBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlHeader)

        vm = CircleViewModel2()
        // Hides loading in every case. On code 0 it posts a CircleInfoChangeEvent carrying the
        // edited circle and closes; any other code shows result.msg as a toast.
        vm.updateCircleResult.observe(this) { result ->
            hideLoading()
            if (result.code == 0) {
                EventBus.getDefault().post(CircleInfoChangeEvent(circle))
                finish()
            } else {
                ToastUtils.showToastAsync(result.msg)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        // Saving takes two requests: first the unlock price is posted, then on code 0 the circle
        // (with the new price and its current switch value) is sent through the view model, whose
        // observer closes the screen.
        binding.tvSave.setOnClickListener {
            showLoading()
            // The raw text is sent as the money parameter unchanged; only the local circle copy
            // needs it to parse as an integer.
            val money = binding.etInput.text.toString()
            showLoading()
            EasyHttp.post(BaseNetWorkAllApi.APP_UNLOCK_WCHAT)
                .params("userId", ""+UserInfoHelper.getUserInfo(this).data.id)
                .params("money", money)
                .execute(object : SimpleCallBack<Any?>() {
                    override fun onSuccess(t: Any?) {
                        hideLoading()
                        try {
                            // The callback is typed Any?, so the body is cast to String and parsed
                            // as JSON with an int code and an optional msg; a malformed body only
                            // prints the stack trace, and the screen stays open.
                            val jsonObject = JSONObject(t as String)
                            val code = jsonObject.getInt("code")
                            val msg = jsonObject.optString("msg")
                            if (code == 0){
                                val viewModel = this@CircleWChatSetActivity.vm
                                // Entering "15" sets wechatNumMoney to 15 before the update, while
                                // "abc" or "" gives null from toIntOrNull and keeps the old price.
                                money.toIntOrNull()?.let { circle!!.wechatNumMoney = it }
                                viewModel.updateCircle(circle!!)
                            }else{
                                ToastUtils.showToastAsync(msg)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // A failed request only dismisses loading, with no message and no update call.
                    override fun onError(e: ApiException) {
                        hideLoading()
                    }

                })
        }

        // Flips the WeChat visibility flag between 1 (switch on) and 2 (switch off)
        binding.ivClear.setOnClickListener {
            // A value of 2, 0 or anything else besides 1 becomes 1. The change exists only on
            // circle until save sends it.
            circle!!.isLookWechat = if (circle!!.isLookWechat == 1) 2 else 1
            when(circle!!.isLookWechat){
                1 -> binding.ivClear.setImageResource(R.drawable.mine_switch_open)
                else -> binding.ivClear.setImageResource(R.drawable.mine_switch_close)
            }
        }

        // Without a "data" extra onCreate returns here, leaving circle null and the price field
        // empty.
        intent.getSerializableExtra("data")?:return
        circle = intent.getSerializableExtra("data") as CircleBean
        when(circle!!.isLookWechat){
            1 -> binding.ivClear.setImageResource(R.drawable.mine_switch_open)
            else -> binding.ivClear.setImageResource(R.drawable.mine_switch_close)
        }
        // Prefills the stored price, so saving without edits resends the same number.
        binding.etInput.setText(circle!!.wechatNumMoney.toString())

    }
}
