/*
 * Screen for starting a group "adventure" red packet. The user picks a media type, optional text,
 * a packet count and a diamond price, and tapping `tvRight` posts a create request. The response
 * arrives through the `RedPackViewModel` LiveData observer. On success it hands the new packet id,
 * type and text back to the caller with `setResult` and finishes. On status 1002 it opens a
 * recharge dialog; otherwise it shows the server message. `selectType` and `content` are shared
 * between the chooser, the request and the returned result.
 */
package com.by.im.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.ThreeInputBinding
import com.torteren.secondmoveliveproject.dialog.CrazyAdventureDialog
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.RedPackViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

/**
 * 大冒险 发起页
 */
class CreateGroupAdventureActivity : BaseActivityNew(){
    private lateinit var binding : ThreeInputBinding
    /**
     * Starts at 4, which matches the `updateTypeUi(4)` call at the end of `onCreate`, so the label
     * and the stored type agree from the start.
     */
    private var selectType = 4//2是语音,3是视频,4是图片

    private var imTargetId = ""

    private val minDiamond = 100


    /**
     * Captured on each submit and returned in the result intent as typed, even when the request
     * sends the default text instead.
     */
    private var content = ""

    /**
     * Assigned later in `onCreate` than the click listener that uses it. This holds because no
     * click can be handled before `onCreate` returns.
     */
    private lateinit var redPackVM: RedPackViewModel


    override fun isImmersive(): Boolean {
        return false;
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ThreeInputBinding.inflate(layoutInflater)

        setContentView(binding.rootView)
        binding.bottomBar.btnBack.setOnClickListener { finish() }
        binding.bottomBar.tvTitle.text="大冒险"
        // The same intent extra fills both `imTargetId` and `groupID`. Only `groupID` is sent in
        // the request; if the extra is missing, it stays empty.
        intent.getStringExtra("im_target_Id")?.let {
            imTargetId = it
            groupID = it
        }

        // Each tap builds a new chooser dialog. Each option stores its type through `updateTypeUi`
        // and then dismisses the dialog.
        binding.llRow.setOnClickListener {
            val dialog = CrazyAdventureDialog(this@CreateGroupAdventureActivity)
            dialog.binding.apply {
                tvSubtitle.setOnClickListener {
                    updateTypeUi(4)
                    dialog.dialog.dismiss()
                }
                tvVideo.setOnClickListener {
                    updateTypeUi(3)
                    dialog.dialog.dismiss()
                }
                tvVoice.setOnClickListener {
                    updateTypeUi(2)
                    dialog.dialog.dismiss()
                }
            }
            dialog.dialog.show()
        }
        binding.tvRight.setOnClickListener {
            content = binding.etFirst.text.toString().trim()
            val price = binding.etThird.text.toString().trim()
            val count = binding.etSecond.text.toString().trim()
            // Only an empty field or the literal "0" is rejected here. Values such as "00" are
            // sent as typed, and count and price go into the map as strings.
            if (count.isEmpty() || count == "0") {
                  ToastUtils.showToastAsync("请设置红包数")
                return@setOnClickListener
            }
            if (price.isEmpty() || price == "0") {
                ToastUtils.showToastAsync("请设置钻石数")
                return@setOnClickListener
            }

            val map = HashMap<String, Any>()
            // When no text is entered, the server receives the default greeting, but the result
            // intent still carries the empty `content`.
            map["content"] = if (content.isEmpty()) "恭喜发财" else content
            map["userId"] = UserInfoHelper.getUserInfo(this@CreateGroupAdventureActivity).data.id
            map["groupId"] = groupID
            map["num"] = count
            map["price"] = price
            map["playType"] = selectType//2. 语音红包 3. 视频红包 4. 图片红包
            map["packetsType"] = 4//包类型 4. 冒险
            showLoading()

            // The callback pushes the server response into `updateMsgResult`, which drives the
            // observer below on the main thread.
            EasyHttp.post(BaseNetWorkAllApi.GROUP_CREATE_RED_PACK)
                .upJson(Gson().toJson(map))
                .execute(RedPackViewModel.UpdateMsgCallBack(redPackVM))
        }

        redPackVM =  RedPackViewModel()
        // `hideLoading` runs first on every response, which balances the `showLoading` call made
        // before the request.
        redPackVM.updateMsgResult.observe(this) {
            hideLoading()
            if (it.status == 0) {
                // The returned data is turned into a string and used as the packet id.
                val redId = it.data.toString()
                val resultIntent = Intent()
                resultIntent.putExtra("redId", redId)
                resultIntent.putExtra("selectType", selectType)
                resultIntent.putExtra("content", content)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else if (it.status == 1002) {//余额不足,需要充值

                // The recharge dialog is shown, but the pending packet is not resent; the user
                // must tap send again.
                val dialog = RechargeDialog(this)
                dialog.payCallback = object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {
                    }
                }
                dialog.dialog.show()
            } else {
                if (!it.msg.isNullOrEmpty()) {
                    PictureToastUtils.showToast(this, it.msg)
                }
            }


        }

        updateTypeUi(4)

    }

    /**
     * Stores the type and updates the label and input hint. A type other than 2, 3 or 4 would
     * still be stored but would leave the text unchanged.
     */
    private fun updateTypeUi(type: Int) {
        selectType = type
        when (type) {
            2 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_voice)
                binding.etFirst.hint = getString(R.string.crazy_adventure_tip_voice)
            }
            3 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_video)
                binding.etFirst.hint = getString(R.string.crazy_adventure_tip_video)
            }
            4 -> {
                binding.tvType.text = getString(R.string.crazy_adventure_photo)
                binding.etFirst.hint = getString(R.string.crazy_adventure_tip_photo)
            }
        }
    }
    /**
     * Set only from the intent extra in `onCreate` and read when the request map is built.
     */
    private var groupID : String = ""
}
