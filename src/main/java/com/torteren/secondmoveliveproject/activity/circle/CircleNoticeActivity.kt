/*
 * Lets the user edit a circle's notice title and content and save them to the server. onCreate
 * fills two edit fields from the CircleBean passed as the "data" extra and wires the back and save
 * buttons. submitNotice posts the group id, user id and trimmed texts as JSON with a
 * NoticeCallback given the view model. handleSaveResult runs when viewModel.noticeResult changes:
 * it hides the loading indicator, then on code 0 stores the texts in the bean, broadcasts the
 * change and closes, and otherwise shows the server's message.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.os.Bundle
import android.view.View
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.binding.TitleEditBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import java.util.HashMap
import org.greenrobot.eventbus.EventBus

class CircleNoticeActivity : BaseActivityNew() {

    private lateinit var viewModel: CircleViewModel2
    private lateinit var binding: TitleEditBinding
    private var circleBean: CircleBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TitleEditBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlContainer)

        viewModel = CircleViewModel2()
        viewModel.noticeResult.observe(this) { result ->
            handleSaveResult(result)
        }

        binding.ivBack.setOnClickListener { closeOnClick(it) }
        binding.tvSave.setOnClickListener { submitNotice(it) }

        // Without the "data" extra onCreate stops here, so circleBean stays null, the fields stay
        // empty and submitNotice sends nothing.
        val data = intent.getSerializableExtra("data") ?: return
        circleBean = data as CircleBean
        // etSignature holds the notice title and etNickname the notice content.
        binding.etSignature.setText(circleBean?.noticeTitle ?: "")
        binding.etNickname.setText(circleBean?.noticeContent ?: "")

    }

    private fun handleSaveResult(result: WrapperBean<*>) {
        hideLoading()
        if (result.code == 0) {
            // The fields are read and trimmed the same way as in submitNotice, so the bean gets
            // the title and content that were just saved.
            circleBean!!.noticeTitle= binding.etSignature.text.toString().trim()
            circleBean!!.noticeContent= binding.etNickname.text.toString().trim()
            // Any subscriber to CircleInfoChangeEvent gets the updated bean without reloading it
            // from the server.
            EventBus.getDefault().post(CircleInfoChangeEvent(circleBean!!))
            ToastUtils.showToastAsync("公告更新成功")
            finish()
        } else {
            ToastUtils.showToastAsync(result.msg)
        }
    }

    /**
     * 关闭按钮点击
     */
    fun closeOnClick(view: View?) {
        finish()
    }

    /**
     * 保存按钮点击
     */
    fun submitNotice(view: View?) {
        val title = binding.etSignature.text.toString().trim()
        val content = binding.etNickname.text.toString().trim()
        // showLoading comes after this check, so no loading indicator is left open when nothing is
        // sent.
        val bean = circleBean ?: return
        showLoading()
        val groupId = bean.id.toString()
        val userId = UserInfoHelper.getUserInfo(this).data.id.toString()
        val params: MutableMap<String, String> = HashMap()
        params["groupId"] = groupId
        params["userId"] = userId
        params["noticeTitle"] = title
        params["noticeContent"] = content
        // All map values are strings, so the body looks like
        // {"groupId":"12","userId":"7","noticeTitle":"...","noticeContent":"..."}.
        EasyHttp.post(BaseNetWorkAllApi.APP_CIRCLE_NOTICE)
            .upJson(Gson().toJson(params))
            .execute(com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2.NoticeCallback(viewModel))
    }

}
