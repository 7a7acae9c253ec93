/*
 * Shows a red packet that can be opened and drives the claim flow through RedPackViewModel. The
 * constructor fills the header from the given RedPackInfoBean and subscribes to two LiveData
 * results tied to the activity's lifecycle. Tapping open sends a claim only while isGet is 1. A
 * successful claim updates the chat message's custom data and then requests fresh packet info.
 * That refresh result replaces redPackInfo, opens RedPackDetailActivity and closes the dialog, so
 * tuiMessage must be set before a claim can succeed.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.by.im.message.ImGroupRedPackMessage
import com.by.im.ui.RedPackDetailActivity
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils as PictureToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.OpenRedPackBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.binding.LiveCardBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.RedPackViewModel
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean

import java.io.Serializable

/**
 * 开红包
 */
class RedPackOpenDialog(
    mContext: AppCompatActivity,
    bean: RedPackInfoBean
) {
    lateinit var dialog: AlertDialog

    private lateinit var activity: AppCompatActivity
    private lateinit var binding: LiveCardBinding
    private lateinit var viewModel: RedPackViewModel
    /**
     * Replaced by the refreshed bean after a successful claim, so the detail screen receives the
     * updated state.
     */
    private lateinit var redPackInfo: RedPackInfoBean

    var tuiMessage: TUIMessageBean? = null
    var redPackMessage: ImGroupRedPackMessage? = null

    init {
        this.activity = mContext
        this.redPackInfo = bean

        val view = mContext.layoutInflater.inflate(R.layout.dialog_open_red_pack, null, false)
        binding = LiveCardBinding.bind(view)
        dialog = DialogUtils.createDialog(activity, binding.rootView, 10, false)
        viewModel = RedPackViewModel()
        // Both observers use the activity as lifecycle owner, so results stop arriving once the
        // activity is destroyed.
        viewModel.openRedPackResult.observe(activity) { onOpenResult(it) }
        viewModel.redPackInfo.observe(activity) { onRefreshResult(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        GlideImageUtils.loadThumbnail(redPackInfo.userheads, binding.ivAvatar)
        binding.tvTitle.text = redPackInfo.nick + "发出的红包"
        binding.tvSubtitle.text = "${redPackInfo.content}"
        // The detail link is visible only when isGet is 2. In every other state the detail screen
        // is reached only through a successful claim and refresh.
        if (redPackInfo.isGet == 2) {
            binding.tvDesc.visibility = View.VISIBLE
        } else {
            binding.tvDesc.visibility = View.GONE
        }
        binding.tvOpen.setOnClickListener { onOpenClick(it) }
        binding.tvDesc.setOnClickListener { onDetailClick(it) }
    }

    private fun onCloseClick(view: View) {
        dialog.dismiss()
    }

    private fun onOpenClick(view: View) {
        // isGet 1 sends the claim with the current user's id and the packet id, 2 and 3 each show
        // a toast, and any other value does nothing.
        if (redPackInfo.isGet == 1) {
            // 未领取
            viewModel.openRedPack("${UserInfoHelper.getUserInfo(activity).data.id}", redPackInfo.id)
        } else if (redPackInfo.isGet == 2) {
            ToastUtils.showToastAsync("已领取")
        }else if(redPackInfo.isGet == 3){
            ToastUtils.showToastAsync("等待确认中")
        }
    }

    private fun onDetailClick(view: View) {
        openDetailActivity()
        dialog.dismiss()
    }

    private fun onOpenResult(bean: WrapperBean<*>) {
        // This result is judged by code, while the refresh result is judged by status. A non-zero
        // code shows the server message and skips the refresh.
        if (bean.code == 0) {
            // bean.data is cast to OpenRedPackBean for the price in the toast. Type 2 writes
            // {"state":2} to cloudCustomData, and every other type writes {"state":3} to
            // localCustomData.
            if (redPackInfo.packetsType==2){
                ToastUtils.showToastAsync(String.format("获取%s钻石",(bean.data as OpenRedPackBean).price))
                val customData = HashMap<String, Any>().apply {
                    this["state"] = 2
                }
                tuiMessage?.v2TIMMessage?.cloudCustomData = Gson().toJson(customData)
                // The !! requires tuiMessage and its v2TIMMessage to be non-null here, and the
                // callback only prints the result code and description.
                V2TIMManager.getMessageManager().modifyMessage(
                    tuiMessage?.v2TIMMessage!!
                ) { code, desc, _ ->
                    println("------> $code $desc")
                }
            }else{
                ToastUtils.showToastAsync(String.format("获取%s钻石",(bean.data as OpenRedPackBean).price))
                val customData = HashMap<String, Any>().apply {
                    this["state"] = 3
                }
                tuiMessage?.v2TIMMessage?.localCustomData = Gson().toJson(customData)
                V2TIMManager.getMessageManager().modifyMessage(
                    tuiMessage?.v2TIMMessage!!
                ) { code, desc, _ ->
                    println("------> $code $desc")
                }
            }
            // The follow-up fetch sends userId and packetsId, and its answer arrives in
            // onRefreshResult.
            viewModel.fetchRedPackInfo(HashMap<String, Any>().apply {
                this["userId"] = UserInfoHelper.getUserInfo(activity).data.id
                this["packetsId"] = redPackInfo.id
            })
        } else {
            ToastUtils.showToastAsync(bean.msg)
        }
    }


    private fun onRefreshResult(bean: BaseObjectBean<*>) {
        if (bean.status == 0) {
            // data is cast to RedPackInfoBean, and it replaces the old bean before the detail
            // screen is started with it.
            redPackInfo = bean.data as RedPackInfoBean
            openDetailActivity()
            dialog.dismiss()
        } else {
            // A failed refresh with an empty message shows nothing and leaves the dialog open.
            if (!TextUtils.isEmpty(bean.msg)) {
                PictureToastUtils.showToast(activity, bean.msg)
            }
        }
    }

    private fun openDetailActivity() {
        val intent = Intent(activity, RedPackDetailActivity::class.java)
        // Passed under the "data" extra, so the bean must implement Serializable for this cast to
        // succeed.
        intent.putExtra("data", redPackInfo as Serializable)
        activity.startActivity(intent)
    }

}
