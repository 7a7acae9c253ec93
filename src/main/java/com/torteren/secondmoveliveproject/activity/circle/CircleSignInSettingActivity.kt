/*
 * Lets a user set a circle's sign-in reward pool and the per-gender amounts for a chosen task
 * kind. onCreate registers observers on a CircleViewModel, then loads the current settings for the
 * circle passed in the intent under "data", filling the pool display and the male and female
 * fields. The image, video and voice rows set taskType through selectType. Save posts the entered
 * values as JSON, and a result with code 0 on commonResult closes the screen.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.CircleSignInSettingBinding
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

/**
 * 圈子签到奖池配置信息
 */
class CircleSignInSettingActivity : BaseActivityNew() {

    /**
     * Circle from the intent, left null when no "data" extra is given; its id keys both the
     * settings fetch and the save request.
     */
    private var circle: CircleBean? = null
    /**
     * Index of the selected row: 0 image, 1 video, 2 voice. It starts at 0.
     */
    private var taskType: Int = 0

    private lateinit var binding: CircleSignInSettingBinding
    private lateinit var viewModel: CircleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CircleSignInSettingBinding.inflate(layoutInflater);
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        viewModel = CircleViewModel()

        // Registered before any request is sent. Code 0 shows a success toast and closes the
        // screen; any other code shows the server's message.
        viewModel.commonResult.observe(this){
            if(it.code == 0){
                ToastUtils.showToast("设置成功")
                finish()
            } else {
                ToastUtils.showToast("${it.msg}")
            }
        }

        // Fills the pool display and the two per-gender inputs from the loaded settings; a
        // non-zero code leaves the screen as it was laid out.
        viewModel.signInInfo.observe(this){
            if(it.code == 0){
                binding.tvPrizePool.text = "${it.data.surplusDia}"
                binding.etSingleMan.setText("${it.data.manDia}")
                binding.etSingleWoman.setText("${it.data.woManDia}")
            }
        }

        binding.ivBack.setOnClickListener { finish() }
        binding.llImg.setOnClickListener { selectType(0) }
        binding.llVideo.setOnClickListener { selectType(1) }
        binding.llVoice.setOnClickListener { selectType(2) }
        binding.tvSave.setOnClickListener {
            val all = binding.etAll.text.toString().trim()
            val man = binding.etSingleMan.text.toString().trim()
            val woman = binding.etSingleWoman.text.toString().trim()
            val map = HashMap<String,Any>()
            map["userId"] = UserInfoHelper.getUserInfo(this).data.id
            map["groupId"] = circle?.id!!
            // Blank inputs are sent as "0", and other input goes as the trimmed text, so all three
            // amounts travel as strings.
            map["surplusDia"] = if(all.isEmpty()) "0" else all
            map["manDia"] = if(man.isEmpty()) "0" else man
            map["woManDia"] = if(woman.isEmpty()) "0" else woman
            // Server codes are one above the row index: image 0 becomes 1, video 1 becomes 2, and
            // voice or any other index becomes 3.
            map["taskType"] = when(taskType){
                0 -> 1
                1 -> 2
                else -> 3
            }
            map["taskContent"] = ""
            EasyHttp.post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL).upJson(Gson().toJson(map)).execute(CircleViewModel.SignInCallback(viewModel))
        }

        // Without the extra, the circle stays null and no settings are fetched.
        if(intent.getSerializableExtra("data") == null) return
        circle = intent.getSerializableExtra("data") as CircleBean

        val map1 = HashMap<String,Any>()
        map1["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map1["groupId"] = circle!!.id
        viewModel.fetchSignInInfo(map1)
    }

    /**
     * Resets all three rows to the normal look, then highlights one. Index 0, and any value other
     * than 1 or 2, highlights the image row.
     */
    private fun selectType(index: Int){
        taskType = index
        binding.llImg.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.llVideo.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.llVoice.setBackgroundResource(R.drawable.circle_shape_sign_in_normal)
        binding.tvImg.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        binding.tvVideo.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        binding.tvVoice.setTextColor(resources.getColor(R.color.circle_sign_in_normal))
        when(index){
            1 -> {
                binding.llVideo.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvVideo.setTextColor(resources.getColor(R.color.circle_sign_in))
            }
            2 -> {
                binding.llVoice.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvVoice.setTextColor(resources.getColor(R.color.circle_sign_in))
            }
            else -> {
                binding.llImg.setBackgroundResource(R.drawable.circle_shape_sign_in)
                binding.tvImg.setTextColor(resources.getColor(R.color.circle_sign_in))
            }
        }
    }

    companion object
}
