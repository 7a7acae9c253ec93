/*
 * Edits a group's notice title and content. The two text fields start from a group object passed
 * in the intent. Saving posts the trimmed values as JSON to the group-notice endpoint, and the
 * outcome comes back through the view model's dismissResult LiveData. On code 0 the same trimmed
 * field values are copied into the held group, a change event is posted and the screen closes. Any
 * other code shows the result's message.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import android.view.View

import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoChangeEvent
import com.torteren.secondmoveliveproject.binding.SaveInputBinding
import com.torteren.secondmoveliveproject.viewmodel.GroupViewModel
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class GroupNoticeActivity : BaseActivityNew() {
    private lateinit var viewModel: GroupViewModel
    private lateinit var binding: SaveInputBinding
    /**
     * Stays null when the intent carries no "data" extra, and in that case saving does nothing.
     */
    private var groupInfo: GroupInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SaveInputBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        addStatusBarPadding(binding.rlRoot)
        viewModel = GroupViewModel()

        // The observer is bound to this activity's lifecycle. It is registered before the early
        // return below, so it exists even when no group arrives.
        viewModel.dismissResult.observe(this) { result ->
            handleSaveResult(result)
        }

        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvSave.setOnClickListener { onSaveClick(it) }

        // A missing extra ends onCreate here, leaving both fields empty. Back and save are already
        // wired above, so the screen stays usable.
        groupInfo = intent.getSerializableExtra("data") as GroupInfoBean? ?: return
        binding.etSecond.setText(groupInfo!!.noticeTitle ?: "")
        binding.etFirst.setText(groupInfo!!.noticeContent ?: "")
    }

    /**
     * Both branches hide the loading indicator that onSaveClick showed.
     */
    private fun handleSaveResult(result: WrapperBean<*>) {
        hideLoading()
        if (result.code == 0) {
            // Reads the fields again instead of reusing the request values, so edits typed while
            // the request was pending are included.
            groupInfo!!.noticeTitle = binding.etSecond.text.toString().trim()
            groupInfo!!.noticeContent = binding.etFirst.text.toString().trim()

            EventBus.getDefault().post(GroupInfoChangeEvent(groupInfo))
            ToastUtils.showToastAsync("公告更新成功")
            finish()
        } else {
            ToastUtils.showToastAsync(result.msg)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSaveClick(view: View) {
        val title = binding.etSecond.text.toString().trim()
        val content = binding.etFirst.text.toString().trim()
        // Loading is shown only after this check, so a null group never leaves the indicator
        // visible.
        val info = groupInfo ?: return
        showLoading()

        val groupId = info.id.toString()
        val userId = UserInfoHelper.getUserInfo(this).data.id.toString()
        val map = HashMap<String, String>().apply {
            put("groupId", groupId)
            put("userId", userId)
            put("noticeTitle", title)
            put("noticeContent", content)
        }

        EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_NOTICE)
            .upJson(Gson().toJson(map))
            .execute(com.torteren.secondmoveliveproject.viewmodel.GroupViewModel.DismissCallBack(viewModel))
    }

    // This screen has no event subscribers of its own.
    override fun registerEventBus(): Boolean {
        return false
    }
}
