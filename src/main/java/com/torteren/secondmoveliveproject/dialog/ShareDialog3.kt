/*
 * Shows a four-option share menu for a circle. Two options send a web page link to WeChat (chat or
 * timeline), one copies that link to the clipboard, and one opens CircleCreateImageActivity with
 * the circle. The link is the mini group URL plus groupId from circle and the inviteCode read at
 * construction. setTitle and setContent only store the text used as the WeChat message title and
 * description, so they must run before a share tap to have any effect. Each option closes the
 * dialog after it acts.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleCreateImageActivity
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.FourItemMenuBinding
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareDialog3 (act: AppCompatActivity){
    private lateinit var activity: AppCompatActivity
    lateinit var binding : FourItemMenuBinding
    lateinit var dialog: Dialog
    private lateinit var wxApi: IWXAPI
    private var inviteCode = ""
    private var title = ""
    private var content = ""
    /**
     * Must be set before item 1, 3 or 4 is tapped, because those read circle!!.id and throw if it
     * is null.
     */
    @JvmField
    var circle : CircleBean?=null

   init{
        this.activity = act
        binding = FourItemMenuBinding.inflate(act.layoutInflater)
        dialog = DialogUtils.createDialog(binding.rootView)
        inviteCode = ""
        title = ""
        content = ""

        // Read once here, so a later change to the user's code is not seen by this dialog.
        inviteCode =  UserInfoHelper.getUserInfo(activity).data.code
        // The API object is created and registered with the same app id before any sendReq call.
        wxApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER")
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER")

        binding.llItem3.setOnClickListener(this::shareToSession)
        binding.llItem4.setOnClickListener(this::shareToTimeline)
        binding.llItem1.setOnClickListener(this::copyInviteLink)
        binding.llItem2.setOnClickListener(this::openCreateImage)
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    private fun shareToSession(view: View) {
        shareWebpage(SendMessageToWX.Req.WXSceneSession)
    }

    private fun shareToTimeline(view: View) {
        shareWebpage(SendMessageToWX.Req.WXSceneTimeline)
    }

    private fun copyInviteLink(view: View) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Same URL format as shareWebpage. For example, groupId 7 and inviteCode AB12 give the
        // base URL followed by ?groupId=7&inviteCode=AB12.
        clipboard.text = UserInfoHelper.getMinGroupUrl().toString() + "?groupId=${circle!!.id}&inviteCode=$inviteCode"
        ToastUtils.showToastAsync("邀请码已复制")
        dialog.dismiss()
    }

    private fun openCreateImage(view: View) {
        activity.startActivity(Intent(activity, CircleCreateImageActivity::class.java).putExtra("data", circle))
        dialog.dismiss()
    }

   private  fun shareWebpage(scene: Int) {
        val webpage = WXWebpageObject().apply {
            webpageUrl = UserInfoHelper.getMinGroupUrl().toString() + "?groupId=${circle!!.id}&inviteCode=$inviteCode"
        }
        val msg = WXMediaMessage(webpage).apply {
            this.title = this@ShareDialog3.title
            description = content
            // The launcher icon is decoded from resources on every share and used as the
            // thumbnail.
            setThumbImage(BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher))
        }
        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds, as a string, is the request's transaction id, so
            // taps in different milliseconds get different ids.
            transaction = System.currentTimeMillis().toString()
            message = msg
            this.scene = scene
        }
        wxApi.sendReq(req)
        dialog.dismiss()
    }
}
