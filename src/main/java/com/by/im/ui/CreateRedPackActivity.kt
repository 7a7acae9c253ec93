/*
 * Lets the user build a red packet by picking a gift, a play type and a message, then creates it
 * on the server and returns the result to the caller. Taps on the gift and type labels open
 * dialogs that store their choices in fields. The send button posts those fields as JSON. The
 * reply arrives through the view model's LiveData and ends in handleSendResult. sendRedPack must
 * run before handleSendResult, because the result reuses the content and playType that were sent.
 */
package com.by.im.ui

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.binding.TipTypeBinding
import com.torteren.secondmoveliveproject.dialog.CrazyAdventureDialog
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.view.GiftBottomDialog
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

class CreateRedPackActivity : BaseActivityNew() {

    /**
     * Play type code, one of 2, 3 or 4 as handled in setPlayType. It is sent in the request and
     * returned as selectType.
     */
    private var playType = 4
    private var targetId = ""
    private val minDiamond = 100
    /**
     * Filled by the gift dialog callback and stays empty until a gift is picked.
     */
    private var giftId = ""
    /**
     * Kept as a field so handleSendResult can return the exact text that was sent, including the
     * default greeting.
     */
    private var content = ""

    private lateinit var binding: TipTypeBinding
    private lateinit var chatVM: LiveGiftViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TipTypeBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        binding.bottomBar.btnBack.setOnClickListener { finish() }
        binding.bottomBar.tvTitle.text = "发红包"

        intent.getStringExtra("im_target_Id")?.let { targetId = it }

        binding.tvLeft.setOnClickListener { showGiftDialog() }
        binding.llRight.setOnClickListener { showTypeDialog() }
        binding.tvRight.setOnClickListener { sendRedPack() }

        chatVM = LiveGiftViewModel()
        // Every reply from the request in sendRedPack lands here; null values are skipped, so a
        // null reply leaves the loading state shown.
        chatVM.stringResult.observe(this) {
            it?.let { handleSendResult(it) }
        }
        // Runs after binding is set up, so the type label and hint match the default type 4 from
        // the start.
        setPlayType(4)
    }

    private fun showGiftDialog() {
        val dialog = GiftBottomDialog()
        dialog.minDiamond = 50
        dialog.iGiftResult = object : GiftBottomDialog.IGiftResult {
            override fun giftBean(bean: IMGifsListDataBean.DataBean.PublicGiftBean?) {
                binding.tvLeft.text = bean?.giftname.toString()
                // If the callback gets a null bean, both the label and giftId become the text
                // "null".
                giftId = bean?.id.toString()
            }
        }
        dialog.show(supportFragmentManager, "adventure")
    }

    private fun showTypeDialog() {
        val crazyDialog = CrazyAdventureDialog(this)

        crazyDialog.binding.tvSubtitle.setOnClickListener {
            setPlayType(4)
            crazyDialog.dialog.dismiss()
        }
        crazyDialog.binding.tvVideo.setOnClickListener {
            setPlayType(3)
            crazyDialog.dialog.dismiss()
        }
        crazyDialog.binding.tvVoice.setOnClickListener {
            setPlayType(2)
            crazyDialog.dialog.dismiss()
        }
        crazyDialog.dialog.show()
    }

    // 2 = voice, 3 = video, 4 = photo
    private fun setPlayType(type: Int) {
        // Stored before the when, so a code outside 2–4 is still stored and sent but leaves the
        // label and hint unchanged.
        playType = type
        when (playType) {
            4 -> {
                binding.tvType.text = resources.getString(R.string.crazy_adventure_photo)
                binding.etContent.hint = resources.getString(R.string.crazy_adventure_tip_photo)
            }

            3 -> {
                binding.tvType.text = resources.getString(R.string.crazy_adventure_video)
                binding.etContent.hint = resources.getString(R.string.crazy_adventure_tip_video)
            }

            2 -> {
                binding.tvType.text = resources.getString(R.string.crazy_adventure_voice)
                binding.etContent.hint = resources.getString(R.string.crazy_adventure_tip_voice)
            }
        }
    }

    //发红包
    private fun sendRedPack() {
        // The only gift check is that the left label's text is not empty.
        val giftPrice = binding.tvLeft.text.toString()
        if (giftPrice.isEmpty()) {
            PictureToastUtils.showToast(this, "请选择礼物")
            return
        }

        content = binding.etContent.text.toString()
        // Blank input falls back to a fixed greeting, so the request always carries some content.
        if (content.isEmpty()) {
            content = "恭喜发财"
        }

        // Paired with hideLoading at the start of handleSendResult.
        showLoading()
        val map = HashMap<String, Any>()
        map["content"] = content
        map["userId"] = UserInfoHelper.getUserInfo(this).data.id
        map["playType"] = playType
        map["giftId"] = giftId

        val json = Gson().toJson(map)
        // The map goes out as a JSON body. The callback pushes the parsed reply into
        // chatVM.stringResult, which triggers the observer set up in onCreate.
        val req = EasyHttp.post(BaseNetWorkAllApi.APP_CREATE_RED_PACK).upJson(json)
        req.execute(LiveGiftViewModel.StringResultCallBack(chatVM))
    }

    private fun handleSendResult(value: BaseObjectBean<String?>) {
        hideLoading()
        // Status 0 means success. For example, a photo packet sent with empty input returns
        // selectType 4, the default greeting and data as redId.
        if (value.status == 0) {
            val redId = value.data.toString()

            val intent = Intent()
            intent.putExtra("redId", redId)
            intent.putExtra("selectType", playType)
            intent.putExtra("content", content)
            setResult(RESULT_OK, intent)
            finish()
        } else if (value.status == 1002) {
            val rechargeDialog = RechargeDialog(this)
            rechargeDialog.payCallback = object : RechargeDialog.PayCallback {
                override fun onPaySuccess() {
                }
            }
            rechargeDialog.dialog.show()
        } else {
            // Any other status only shows the server message, if there is one; loading has already
            // been hidden above.
            if (!value.msg.isNullOrEmpty()) PictureToastUtils.showToast(this, value.msg)
        }
    }
}
