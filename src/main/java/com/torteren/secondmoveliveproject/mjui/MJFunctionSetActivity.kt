/*
 * Shows a function and settings screen where each row starts another screen or a request. Three
 * rows open WebViewActivity with a url and title extra, two rows start SettingActivity and
 * ReleaseDynamicActivity, and the back icon finishes the activity. The youth-mode row and the
 * confirmed write-off row post to the server and pass the reply to YouthModeStatusCallBack or
 * LogoutCallBack, which act on this activity. The push switch keeps its state in the "custom_push"
 * shared preference, which onCreate reads to pick the icon and each tap flips.
 */
package com.torteren.secondmoveliveproject.mjui

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.MjActivityFunctionSetBinding
import com.torteren.secondmoveliveproject.dialog.ConfirmDialog
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils

class MJFunctionSetActivity: BaseActivityNew() {

    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    private var presenter: MineViewModel? = null
    /**
     * Assigned in onCreate before any listener is attached, and every click handler reads it
     * through those listeners, so using it before onCreate would throw for an uninitialized
     * lateinit.
     */
    private lateinit var binding: MjActivityFunctionSetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MjActivityFunctionSetBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.llRoot)
        presenter = MineViewModel()

        binding.ivBack.setOnClickListener { view: View? -> onBackClick(view) }
        binding.llUserAgreement.setOnClickListener { view: View? ->
            openUserAgreement(
                view
            )
        }
        binding.llPrivacy.setOnClickListener { view: View? -> openPrivacyPolicy(view) }
        binding.llService.setOnClickListener { view: View? -> openCustomerService(view) }
        binding.llYouthMode.setOnClickListener { view: View? -> openYouthMode(view) }
        binding.llLogout.setOnClickListener { view: View? -> onWriteOffClick(view) }
        binding.llSetting.setOnClickListener { view: View? -> openSettings(view) }
        binding.llRelease.setOnClickListener { view: View? -> openReleaseDynamic(view) }
        binding.ivPush.setOnClickListener { view: View? -> togglePush(view) }

        // The default of false means a device with no stored value shows the closed switch, and
        // togglePush reads the same key with the same default, so the icon and the stored value
        // agree.
        val custom_push = SharedPreferencesUtils.getBoolean(
            this,
            "custom_push", false
        )
        if (custom_push) {
            binding.ivPush.setImageResource(R.drawable.mine_switch_open)
        } else {
            binding.ivPush.setImageResource(R.drawable.mine_switch_close)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun openUserAgreement(view: View?) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT)
        intent.putExtra("title", "用户协议")
        startActivity(intent)
    }

    private fun openPrivacyPolicy(view: View?) {
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT)
        intent.putExtra("title", "隐私协议")
        startActivity(intent)
    }


    private fun openCustomerService(view: View?) {
        val intent = Intent(this, WebViewActivity::class.java)
        // The URL is the stored user's customerUrl with avatar, visitorname and visitorid
        // parameters joined by "&" rather than "?", and visitorid is the user's loginname. The
        // user info is fetched twice, once per field.
        intent.putExtra("url", UserInfoHelper.getUserInfo(this).data.customerUrl+"&avatar="+"https://avatar.example/%E6%8E%A2%E4%BB%86.png"+"&visitorname="+"探仆"+"&visitorid="+ UserInfoHelper.getUserInfo(this).data.loginname)

        intent.putExtra("title", "客服")
        startActivity(intent)
    }

    private fun openYouthMode(view: View?) {
        // Only the status reply decides which youth-mode screen opens; this method starts no
        // activity itself.
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
            .execute(YouthModeStatusCallBack(this))
    }

    private fun onWriteOffClick(view: View?) {
        // requestWriteOff runs only if ConfirmDialog invokes the lambda passed here, and the
        // dialog text comes from the write_off string resource.
        ConfirmDialog.show(
            this, resources.getString(R.string.write_off),
            { requestWriteOff() })
    }

    private fun openSettings(view: View?) {
        startActivity(Intent(this, SettingActivity::class.java))
    }

    private fun openReleaseDynamic(view: View?) {
        startActivity(Intent(this, ReleaseDynamicActivity::class.java))
    }

    private fun togglePush(view: View?) {
        val custom_push = SharedPreferencesUtils.getBoolean(
            this,
            "custom_push", false
        )
        // The icon is set to the opposite of the stored value before the flipped value is saved.
        // For example, a stored false shows mine_switch_open and saves true, and the next onCreate
        // then reads true and shows the same open icon.
        if (custom_push) {
            binding.ivPush.setImageResource(R.drawable.mine_switch_close)
        } else {
            binding.ivPush.setImageResource(R.drawable.mine_switch_open)
        }
        SharedPreferencesUtils.saveBoolean(this,"custom_push",!custom_push)
    }

    private fun requestWriteOff() {
        // LogoutCallBack holds this activity and finishes it after a code 0 reply.
        EasyHttp.post(BaseNetWorkAllApi.APP_WRITEOFF)
            .execute(LogoutCallBack(this))
    }
}
