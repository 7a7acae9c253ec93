/*
 * Lets the user pick free or paid membership for a new small circle, then submits the creation
 * request. The cover URL and title arrive as intent extras. The tabs and the cycle dialog set the
 * mode and cycle fields, and submitCreate posts all of these as JSON. The request callback
 * receives the view model, and onCreateResult reacts to circleInfo by opening the profile step or
 * showing the server message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.binding.MultiFieldBinding
import com.torteren.secondmoveliveproject.dialog.circle.CirclePayModelDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import java.io.Serializable

class CircleCreateModelActivity : BaseActivityNew() {

    private lateinit var binding: MultiFieldBinding
    /**
     * 0 means free and 1 means paid; only updateModeTabs changes it.
     */
    private var selectedMode = 0
    /**
     * The billing cycle sent for paid circles, which stays 1 until the dialog reports a choice.
     */
    private var cycleNum = 1
    private lateinit var viewModel: CircleViewModel2
    // ========== 生命周期 ==========

    //界面初始化调用
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiFieldBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llActions)
        //初始化
        viewModel = CircleViewModel2()
        //注册监听
        viewModel.circleInfo.observe(this) { it ->
            onCreateResult(it)
        }

        binding.ivBack.setOnClickListener{onBackClick(it)}
        binding.tvHint.setOnClickListener{onFreeModeClick(it)}
        binding.tvUnit.setOnClickListener{onPayModeClick(it)}
        binding.llThird.setOnClickListener{showCycleDialog(it)}
        binding.tvValue.setOnClickListener{submitCreate(it)}
        // Starts in free mode so the visible section and the tab styles match selectedMode's
        // initial 0.
        updateModeTabs(0)
    }

    private fun onCreateResult(circleBean: WrapperBean<*>){
        // Code 0 means success. data must be Serializable for this cast, and finishing keeps back
        // navigation from returning here.
        if (circleBean.code == 0) {
            //创建小圈子成功
            val intent = Intent(this, CircleCreateProfileActivity::class.java )
                .putExtra("data", circleBean.data as Serializable)
            startActivity(intent)
            finish()
        } else {
            ToastUtils.showToastAsync(circleBean.msg)
        }
    }

    private fun onBackClick(view:View){
        finish()
    }

    private fun onFreeModeClick(view:View){
        updateModeTabs(0)
    }
    private fun onPayModeClick(view:View){
        updateModeTabs(1)
    }

    private fun showCycleDialog(view:View){
        val dialog = CirclePayModelDialog(this)
        dialog.dialog.show()
        dialog.listener =
            object : CirclePayModelDialog.OnPayPeriodSelectedListener{
                override fun onPeriodSelected(cycle: Int) {
                    // Every reported cycle is stored, but only 1, 2 and 3 clear tvExtra.
                    cycleNum = cycle
                    if (cycle == 1 || cycle == 2 || cycle == 3) {
                        binding.tvExtra.text = ""
                    }
                }
            }
    }

    private fun submitCreate(view:View) {
        val postData = hashMapOf<String, Any>()

        // Both extras are required; a missing one throws at !! before any request is sent.
        postData["groupHeads"] = intent.getStringExtra("cover_url")!!
        postData["minGroupName"] = intent.getStringExtra("circle_title")!!
        postData["userId"] = UserInfoHelper.getUserInfo(this).data.id
        // isMoney equals selectedMode plus one.
        postData["isMoney"] = if (selectedMode == 0) 1 else 2
        if (selectedMode == 1) {
            // 必须是字符串
            postData["moneyNum"] = binding.etSearch.text.toString().trim()
            postData["cycleNum"] = cycleNum
     

        }else{
            // Free circles send these fixed values and ignore any cycle picked earlier.
            postData["moneyNum"] = "0"
            postData["cycleNum"] = 0
        }
     
        EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_SMALL_CIRCLE)
            .upJson(Gson().toJson(postData))
            .execute(CircleViewModel2.CircleInfoCallback(viewModel))
    }

     private fun updateModeTabs(mode: Int) {
        // The mode is stored first so submitCreate reads the mode the screen shows. llFirst is
        // shown for free and llSecond for paid, and the chosen tab is bold.
        selectedMode = mode
        if (mode == 0) {
            // 免费模式
            binding.llFirst.visibility = View.VISIBLE
            binding.llSecond.visibility = View.GONE

            binding.tvHint.text = ""
            binding.tvUnit.text = ""

            binding.tvHint.setTypeface(null, android.graphics.Typeface.BOLD)
            binding.tvUnit.setTypeface(null, android.graphics.Typeface.NORMAL)

        } else {
            // 付费模式
            binding.llFirst.visibility = View.GONE
            binding.llSecond.visibility = View.VISIBLE

            binding.tvHint.text = ""
            binding.tvUnit.text = ""


            binding.tvHint.setTypeface(null, android.graphics.Typeface.NORMAL)
            binding.tvUnit.setTypeface(null, android.graphics.Typeface.BOLD)
        }
    }

    companion object {

    }
}
