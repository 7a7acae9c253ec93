/*
 * Shows an incoming auto-match prompt that rings until dismissed and, when answered, asks the
 * server whether the call may go ahead. The constructor inflates the view, starts the ringtone and
 * wires the buttons. Answering posts chatMessage's chat ID to the isblack API and hands the reply
 * to AutoMatchCallBack, which uses this object's activity and dialog. Every dismissal, whether
 * from a button, the handler or the callback, goes through the dismiss listener that stops and
 * releases the ringtone.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.by.im.message.ImAutoMatchMessage
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.binding.PopAutoMatchBinding
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi

class AutoMatchDialog(act: FragmentActivity) {
    var activity: FragmentActivity
    var dialog: Dialog
    val mHandler: Handler
    /**
     * Must be set by the caller before the answer button is tapped; while it is null, answering
     * does nothing.
     */
    var chatMessage: ImAutoMatchMessage? = null

    var binding: PopAutoMatchBinding

    init {
        this.activity = act

        binding = PopAutoMatchBinding.inflate(act.getLayoutInflater())
        dialog = DialogUtils.createDialog(binding.rootView, false)
         // Starts as soon as the object is constructed; only the dismiss listener below stops it.
         var ringtone = MediaPlayer.create(activity, R.raw.phone_ringing)
        ringtone.start()
        binding.tvReject.setOnClickListener { v: View? -> onRejectClicked(this, v) }
        binding.tvAnswer.setOnClickListener { v: View? -> onCallClicked(this, v) }
        // The answer button, not the close icon, triggers the call check; close and reject only
        // dismiss.
        binding.ivClose.setOnClickListener { v: View? -> onAnswerClicked(this, v) }
        dialog.setOnDismissListener { dialog -> stopRingtone(ringtone) }
        // Any message delivered to this handler, whatever its content, dismisses the dialog on the
        // main thread.
        mHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }

    }

    companion object {
        private  fun onRejectClicked(autoMatchDialog: AutoMatchDialog, v: View?) {
            autoMatchDialog.dialog.dismiss()
        }

        private  fun onAnswerClicked(autoMatchDialog: AutoMatchDialog, v: View?) {
            autoMatchDialog.dialog.dismiss()
        }

        private fun stopRingtone(ringtone: MediaPlayer?) {
            if (ringtone == null) return
            ringtone.stop()
            ringtone.release()
        }

        private  fun onCallClicked(autoMatchDialog: AutoMatchDialog, v: View?) {
                autoMatchDialog.chatMessage?.let {
                    // Stored globally before the request, so it stays set even if the server later
                    // refuses the call.
                    MainActivity.txCode = it.chatID
//                点击接通就先isblack，看看能否接通
                    EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
                        .params("tengxuncode", it.chatID).execute(
                            AutoMatchCallBack(
                                it,
                                autoMatchDialog
                            )
                        )

                }

            }



        @JvmStatic
        fun showRechargeDialog() {
            // Uses the top activity instead of a dialog's own, because this is called statically
            // from AutoMatchCallBack; the NoOp callback means a finished payment triggers nothing
            // further.
            val topActivity = BaseAppLication.getTopActivity()

            // 创建 RechargeDialog 实例
            val rechargeDialog = RechargeDialog(topActivity)
            rechargeDialog.payCallback = NoOpDialogListener()

        // 显示对话框
        rechargeDialog.dialog.show()
        }


    }


}
