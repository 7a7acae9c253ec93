/*
 * Settings hub screen that links to other activities, shows rows according to the stored user's
 * sex, and drives a do-not-disturb switch and a beauty-feature download. The switch state comes
 * first from stored user info and is then updated by MineViewModel's disturbResult, with
 * disturbState shared between the observer and the click listener. The beauty row downloads two
 * zip archives in sequence, cosmos first and then the model, sharing one progressDialog across
 * both downloads before opening YZBeautyActivity. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cosmos.YZBeautyActivity
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.binding.ActivityFunctionSetBinding
import com.torteren.secondmoveliveproject.dialog.DownloadProgressDialog
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.download.FileDownloader
import com.torteren.secondmoveliveproject.utils.download.ProgressListener
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel
import com.galsabex.common.AppConfig
import com.tencent.RxRetrofitHttp.utils.DoubleUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FunctionSetActivity : BaseActivityNew() {


    private lateinit var binding: ActivityFunctionSetBinding
    private lateinit var userInfoViewModel: MineViewModel
    private var progressDialog: DownloadProgressDialog? = null
    /**
     * 0 means no known state and makes the switch ignore taps; 1 and 2 follow the stored isdisturb
     * values, where 2 shows the open icon.
     */
    private var disturbState = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFunctionSetBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        addStatusBarPadding(binding.rootLayout)

        // Paired with the unregister in onDestroy; EventBus needs at least one @Subscribe method
        // on a registered object, which WxPayEvent provides.
        EventBus.getDefault().register(this)
        userInfoViewModel= MineViewModel()

        // Result data true sets state 2 with the open icon, false sets state 1 with the closed
        // one; when DoubleUtils reports a fast repeat the result is dropped and neither the icon
        // nor disturbState changes.
        userInfoViewModel.disturbResult.observe(this){
            if (DoubleUtils.isFastDoubleClick()){
                return@observe
            }
            if (it.data){
                disturbState=2
                binding.ivDisturb.setImageResource(R.drawable.mine_switch_open)
            }else{
                disturbState=1
                binding.ivDisturb.setImageResource(R.drawable.mine_switch_close)
            }
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.llChargeSettings.setOnClickListener {
            startActivity(Intent(this, ChargeSettingsActivity::class.java))
        }

        binding.llPrivateSetting.setOnClickListener {
            startActivity(Intent(this, PrivateSettingActivity::class.java))
        }
        binding.llCircle.setOnClickListener {
            startActivity(Intent(this, CircleActivity::class.java))
        }

        binding.llAiChatSetting.setOnClickListener {
            startActivity(Intent(this, SetSayHiActivity::class.java))
        }

        binding.llAutoMatch.setOnClickListener {
            startActivity(Intent(this, GreetingActivity::class.java))
        }

        // Beauty resources are downloaded on demand before the beauty screen opens
        binding.llMeiyan.setOnClickListener {

            // Both archives live in the external cache directory, and the !! throws if that
            // directory is unavailable.
            val cosmosFile = File(externalCacheDir!!.absolutePath + "/cosmos.zip")
            val modelFile = File(externalCacheDir!!.absolutePath + "/model-all.zip")
            // Three cases: cosmos.zip missing downloads it and chains to the model if needed,
            // cosmos present but model missing downloads only the model, and both present opens
            // the beauty screen at once.
            if (!cosmosFile.exists()) {
                progressDialog = DownloadProgressDialog(this)
                progressDialog?.dialog?.show()
                // The download is written under a .temp name and renamed only in onFinished, so a
                // partial download never passes the exists() check on cosmos.zip.
                FileDownloader.getInstance().setListener(object : ProgressListener {
                    override fun progress(progress: Int) {
                        progressDialog?.setProgress(progress)
                    }

                    override fun onFailed() {
                        progressDialog?.dialog?.dismiss()
                    }

                    override fun onFinished() {
                        val de2 = File(externalCacheDir?.absolutePath + "/cosmos.zip.temp")
                        val en2 = File(externalCacheDir?.absolutePath + "/cosmos.zip")

                        // The flow continues only when the rename succeeds; if model-all.zip
                        // already exists the dialog is closed before opening the beauty screen.
                        if (de2.renameTo(en2)) {
                            val modelFile = File(externalCacheDir?.absolutePath + "/model-all.zip")
                            if (modelFile.exists()) {
                                if (progressDialog != null) {
                                    progressDialog?.dialog?.dismiss()
                                }
                                openBeautyActivity()
                            } else {
                                // downloadModel finds progressDialog non-null and already showing,
                                // so the same dialog carries on with the second download's
                                // progress.
                                downloadModel()
                            }
                        }

                    }
                }).download(this, AppConfig.COSMOS_ZIP_URL, "cosmos.zip.temp")
                return@setOnClickListener
            }
            if (!modelFile.exists()) {
                downloadModel()
                return@setOnClickListener
            }
            openBeautyActivity()
        }

        binding.llSetting.setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }

        binding.llAutonyShiming.setOnClickListener {
            startActivity(Intent(this, MyAuthenticationActivity::class.java))
        }

        binding.llXieyi.setOnClickListener {
            startActivity(Intent(this, AgreementSetActivity::class.java))
        }

        binding.llYaoqing.setOnClickListener {
            startActivity(Intent(this, InviteActivity::class.java))
        }
        binding.llYaoqingNew.setOnClickListener {
            startActivity(Intent(this, InviteFriendsNewActivity::class.java))
        }
        binding.llShowMobile.setOnClickListener {
            startActivity(Intent(this, MobileShowConfigActivity::class.java))
        }

        // Requests the opposite of the current state, so 1 sends "2" and 2 sends "1"; the icon and
        // disturbState change only when disturbResult arrives, and a state of 0 ignores the tap.
        binding.ivDisturb.setOnClickListener {
           if (disturbState!=0){
               if (disturbState==1){
                   userInfoViewModel.updateDisturb("2")
               }else{
                   userInfoViewModel.updateDisturb("1")
               }
           }
        }


        // Sex 1 hides all six rows listed here, and sex 2 shows private, charge and show-mobile
        // settings. Any other value hides five of them and leaves llDisturb as the layout sets it.
        if (UserInfoHelper.getUserInfo(this).data.sex == 1) {
            binding.llAiChatSetting.visibility = View.GONE
            binding.llAutoMatch.visibility = View.GONE
            binding.llPrivateSetting.visibility = View.GONE
            binding.llChargeSettings.visibility = View.GONE
            binding.llShowMobile.visibility = View.GONE
            binding.llDisturb.visibility = View.GONE
        } else if (UserInfoHelper.getUserInfo(this).data.sex == 2) {
            binding.llAiChatSetting.visibility = View.GONE
            binding.llAutoMatch.visibility = View.GONE
            binding.llPrivateSetting.visibility = View.VISIBLE
            binding.llChargeSettings.visibility = View.VISIBLE
            binding.llShowMobile.visibility = View.VISIBLE
            binding.llDisturb.visibility = View.GONE
        } else {
            binding.llAiChatSetting.visibility = View.GONE
            binding.llAutoMatch.visibility = View.GONE
            binding.llPrivateSetting.visibility = View.GONE
            binding.llChargeSettings.visibility = View.GONE
            binding.llShowMobile.visibility = View.GONE

        }

        var userInfo= UserInfoHelper.getUserInfo(this).data

        // Only isdisturb 2 shows the open icon; any other value shows the closed one.
        if (userInfo.isdisturb==2){
            binding.ivDisturb.setImageResource(R.drawable.mine_switch_open)
        }else{
            binding.ivDisturb.setImageResource(R.drawable.mine_switch_close)
        }

        // Copying the stored value makes the switch usable before any server result; a stored 0
        // keeps it inert.
        disturbState=userInfo.isdisturb

        // Values 0, 1 and 2 map to three authentication status labels; any other value leaves the
        // layout's text.
        when (userInfo.isReal){
            0->{
                binding.tvAuthStatus.text="未认证"
            }
            1->{
                binding.tvAuthStatus.text="认证中"
            }
            2->{
                binding.tvAuthStatus.text="已认证"
            }
        }


    }

    /**
     * Has no body; it exists so that the register call in onCreate finds a subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) {

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shared end point of the beauty flow, called from the click handler and from both download
     * completions.
     */
    private fun openBeautyActivity() {
        startActivity(Intent(this, YZBeautyActivity::class.java))
    }

    // Downloads the beauty model archive, then opens the beauty screen
    private fun downloadModel() {
        // Creates and shows a dialog when none exists, or reshows an existing one that was
        // dismissed, for example after an earlier failure.
        if (progressDialog == null) {
            progressDialog = DownloadProgressDialog(this)
            progressDialog?.dialog?.show()
        } else if (!progressDialog!!.dialog!!.isShowing) {
            progressDialog?.dialog?.show()
        }

        // Same pattern as the cosmos download: progress goes to the dialog, and failure dismisses
        // it.
        FileDownloader.getInstance().setListener(object : ProgressListener {
            override fun progress(progress: Int) {
                progressDialog?.setProgress(progress)
            }

            override fun onFailed() {
                progressDialog?.dialog?.dismiss()
            }

            override fun onFinished() {

                // Renaming the .temp file to model-all.zip marks the model as complete for the
                // exists() check in the click handler.
                val de3 = File(externalCacheDir?.absolutePath + "/model-all.zip.temp")
                val en3 = File(externalCacheDir?.absolutePath + "/model-all.zip")
                if (de3.renameTo(en3)) {
                    if (progressDialog != null) {
                        // This completion does not check cosmos.zip again, because this path is
                        // reached only once cosmos.zip exists.
                        progressDialog!!.dialog.dismiss()
                    }
                    openBeautyActivity()
                }
            }
        }).download(this, AppConfig.MODEL_ZIP_URL, "model-all.zip.temp")
    }



}
