/*
 * Lets the user edit a circle's guard switch and its month, year and permanent prices, then sends
 * them as JSON to the circle guard modify endpoint. onCreate fills the switch and the price fields
 * from the CircleBean passed as the "data" extra. Tapping the switch only flips guardState
 * locally. Save copies the fields into that bean and posts the request with a callback built from
 * the view model, whose statusResult is observed here.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleGuardModifyBinding
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.request.PostRequest
import org.greenrobot.eventbus.EventBus

class CircleGuardModifyActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleGuardModifyBinding
    private lateinit var viewModel: CircleViewModel2

    // 1 = guard enabled (switch open), 2 = guard disabled
    private var guardState = 1
    private var circleBean: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleGuardModifyBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        viewModel = CircleViewModel2()
        // Registered before any save can run, so the reply from the request made in onSaveClicked
        // is delivered to handleModifyResult.
        viewModel.statusResult.observe(this) { handleModifyResult(it) }

        binding.ivBack.setOnClickListener { v: View -> onBackClicked(v) }
        binding.ivGuard.setOnClickListener { v: View -> onGuardSwitchClicked(v) }
        binding.tvSave.setOnClickListener { v: View -> onSaveClicked(v) }

        // Without a "data" extra, onCreate returns here. The fields keep their layout defaults,
        // guardState stays 1 and circleBean stays null, so a later save does nothing.
        val serializableExtra = intent.getSerializableExtra("data") ?: return
        val bean = serializableExtra as CircleBean
        circleBean = bean
        guardState = bean.guardState
        if (bean.guardState == 1) {
            binding.ivGuard.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivGuard.setImageResource(R.drawable.mine_switch_close)
        }
        binding.etPriceMonth.setText(bean.vipMonth)
        binding.etPriceYear.setText(bean.vipYear)
        binding.etPriceForever.setText(bean.vipEternity)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Code 0 is success: the already edited circleBean is posted as a CircleInfoChangeEvent and
     * the screen closes. Any other code shows the server message and leaves the screen open for
     * another try.
     */
    private fun handleModifyResult(it: WrapperBean<*>) {
        hideLoading()
        if (it.code == 0) {
            EventBus.getDefault().post(CircleInfoChangeEvent(circleBean))
            ToastUtils.showToastAsync("修改成功")
            finish()
        } else {
            ToastUtils.showToastAsync(it.msg)
        }
    }

    private fun onBackClicked(v: View) {
        finish()
    }

    private fun onGuardSwitchClicked(v: View) {
        // Flips between 1 and 2. A starting value that is neither, such as 0, becomes 1 on the
        // first tap.
        guardState = if (guardState == 1) 2 else 1
        if (guardState == 1) {
            binding.ivGuard.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivGuard.setImageResource(R.drawable.mine_switch_close)
        }
    }

    private fun onSaveClicked(v: View) {
        val monthPrice = binding.etPriceMonth.getText().toString().trim()
        val yearPrice = binding.etPriceYear.getText().toString().trim()
        val foreverPrice = binding.etPriceForever.getText().toString().trim()
        // The bean is changed before the request is sent, so these values stay in memory even if
        // the server rejects them.
        circleBean?.let {
            it.guardState = guardState
            it.vipYear = yearPrice
            it.vipMonth = monthPrice
            it.vipEternity = foreverPrice
        }
        // With no bean there is no group id, so save stops here before any request is built.
        val groupId: String = (circleBean ?: return).id.toString()
        val userId: String = UserInfoHelper.getUserInfo(this).data.id.toString()
        val param: MutableMap<String?, Any?> = HashMap()
        param["groupId"] = groupId
        param["userId"] = userId
        param["guardState"] = guardState
        param["vipMonth"] = monthPrice
        param["vipYear"] = yearPrice
        param["vipEternity"] = foreverPrice
        val postRequest: PostRequest =
            EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_GUARD_MODIFY)
        postRequest.upJson(Gson().toJson(param))
            .execute(CircleViewModel2.StatusCallback(viewModel))
    }
}
