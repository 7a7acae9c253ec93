/*
 * Collects a red packet's message, diamond amount and count from a form. It posts them as JSON to
 * the group red-packet endpoint and hands the new packet's id back to the calling screen. The
 * intent's type decides the form: 2 shows the recipient row and sends to that one user, and any
 * other value shows the count row. onSendClick fills the shared params map and starts the request.
 * onRedPackCreated runs when the view model's stringResult emits, and it reads the content back
 * from that same map, so params must keep its values between send and result.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.binding.EditFormBinding2
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.RedPackViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

class RedPackActivity : BaseActivityNew() {

    companion object

    private lateinit var binding: EditFormBinding2
    private lateinit var redPackVM: RedPackViewModel

    /**
     * Defaults to 3 when the intent has no red_type. Only 2 is treated as exclusive; every other
     * value takes the lucky-draw path.
     */
    private var redType = 3 // 2: 专属，3: 拼手气
    private var receiverID: String = ""
    private var receiverChatId: String = ""
    private var receiverNickname: String = ""
    private var groupID: String = ""

    /**
     * Rebuilt on each send and read again in onRedPackCreated for the content returned to the
     * caller.
     */
    private val params = HashMap<String, Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditFormBinding2.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rlFooter)

        // 获取传递的参数
        redType = intent.getIntExtra("red_type", 3)
        groupID = intent.getStringExtra("group_id") ?: ""

        // Recipient extras are read only for type 2. They are read before setupUIByRedType because
        // that method displays receiverNickname.
        if (redType == 2) {
            receiverID = intent.getStringExtra("receiver_id") ?: ""
            receiverChatId = intent.getStringExtra("receiver_chat_id") ?: ""
            receiverNickname = intent.getStringExtra("receiver_nickname") ?: ""
        }

        // 根据红包类型动态显示/隐藏UI
        setupUIByRedType()

        // 初始化ViewModel
        redPackVM = RedPackViewModel()

        // 观察ViewModel数据变化
        observeViewModel()

        // 点击事件
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvLabel.setOnClickListener { onSendClick(it) }
    }

    /**
     * 根据红包类型设置UI
     */
    private fun setupUIByRedType() {
        if (redType == 2) { // 专属红包
            binding.llThirdRow.visibility = View.VISIBLE
            binding.llSecondRow.visibility = View.GONE
            binding.tvTitle.text = "专属红包"
            binding.tvValue.text = receiverNickname
        } else { // 拼手气红包
            binding.llThirdRow.visibility = View.GONE
            binding.llSecondRow.visibility = View.VISIBLE
            binding.tvTitle.text = "群拼手气红包"
        }
    }

    /**
     * 观察ViewModel的各种状态
     */
    private fun observeViewModel() {
        // 红包发送结果
        redPackVM.stringResult.observe(this) { result ->
            onRedPackCreated(result)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSendClick(view: View) {
        val content = binding.etFirst.text.toString().trim()
        val diamond = binding.etThird.text.toString().trim()
        val count = binding.etSecond.text.toString().trim()

        // 参数校验
        if (diamond.isEmpty() || diamond == "0") {
            ToastUtils.showToastAsync("请设置钻石数")
            return
        }
        params.clear()
        // A blank message falls back to the default greeting, and that greeting is also what gets
        // returned to the caller.
        params["content"] = content.ifEmpty { "恭喜发财" }
        params["userId"] = UserInfoHelper.getUserInfo(this).data.id
        params["groupId"] = groupID

        // 专属红包需要额外参数
        if (redType == 2) {
            params["otherId"] = receiverID
            // Exclusive packets go to a single receiver, so num is fixed at 1 and the count field
            // is ignored.
            params["num"] = 1
        } else {
            if (count.isEmpty() || count == "0") {
                ToastUtils.showToastAsync("请设置红包数")
                return
            }
            // Sent as the trimmed text, not parsed to a number.
            params["num"] = count
        }

        params["price"] = diamond
        params["packetsType"] = redType

        // 开始发送红包
        showLoading()
        EasyHttp.post(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK)
            .upJson(com.google.gson.Gson().toJson(params))
            .execute(RedPackViewModel.StringCallBack(redPackVM))
    }

    private fun onRedPackCreated(bean: BaseObjectBean<String>) {
        hideLoading()
        // Status 0 means the packet was created and data holds its id. The id is returned with the
        // type and content, for example redId plus selectType 3 for a lucky packet.
        if (bean.status == 0) {
            val redPackId = bean.data.toString()
            val intent = Intent()
            intent.putExtra("redId", redPackId)
            intent.putExtra("selectType", redType)
            intent.putExtra("content", params["content"].toString())
            setResult(RESULT_OK, intent)
            finish()
        } else if (bean.status == 1002) {
            val dialog = RechargeDialog(this)
            dialog.payCallback = object : RechargeDialog.PayCallback {
                override fun onPaySuccess() {

                }
            }
            dialog.dialog.show()
        } else if (!bean.msg.isNullOrEmpty()) {
            PictureToastUtils.showToast(this, bean.msg)
        }
    }
}
