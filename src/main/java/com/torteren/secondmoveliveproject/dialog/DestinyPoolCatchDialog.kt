/*
 * Shows a destiny-pool entry as a dialog with the sender's avatar, a blurred cover image, nickname
 * and message, plus a character counter for the message. Tapping the avatar opens the sender's
 * profile for VIP users and the VIP page for everyone else. Tapping the cover only shows a toast,
 * and cancel dismisses the dialog. All views are filled in the constructor, after the listeners
 * are attached.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.binding.UserProfileItemBinding
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper

class DestinyPoolCatchDialog(private val activity: BaseActivity, private val destinyBean: DestinyPoolBean) {
    var alertDialog: AlertDialog
    var binding: UserProfileItemBinding

    init {
        binding = UserProfileItemBinding.inflate(activity.layoutInflater)
        alertDialog = DialogUtils.createDialog(activity, binding.rootView, 60, false)
        binding.tvCancel.setOnClickListener { v: View -> onCancelClicked(this, v) }
        binding.ivAvatar.setOnClickListener { v: View -> onAvatarClicked(this, v) }
        binding.ivCover.setOnClickListener { v: View -> onImageClicked(v) }
        binding.tvSubtitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Counts the trimmed text against 200, so a text of two spaces, hi and two spaces
            // shows 2/200. Text that trims to empty leaves the counter at its previous value.
            override fun afterTextChanged(s: Editable) {
                val text = s.toString().trim { it <= ' ' }
                if (text.length > 0) {
                    binding.tvTime.text = text.length.toString() + "/200"
                }
            }
        })
        GlideImageUtils.loadThumbnail(destinyBean.pic, binding.ivAvatar)
        GlideImageUtils.loadBlurredDefault(destinyBean.image, binding.ivCover)
        binding.tvName.text = destinyBean.nick
        // Runs after the watcher is attached, so setting the message also fills the counter.
        binding.tvSubtitle.text = destinyBean.message
    }

    companion object {
        private fun onCancelClicked(destinyPoolCatchDialog: DestinyPoolCatchDialog, v: View) {
            destinyPoolCatchDialog.alertDialog.dismiss()
        }

        private fun onAvatarClicked(destinyPoolCatchDialog: DestinyPoolCatchDialog, v: View) {
            //如果不是vip， 就跳转vip
            if (TextUtils.equals(UserInfoHelper.getUserInfo(destinyPoolCatchDialog.activity).data.vipMap.isVip,"1")) {
                val intent = Intent(destinyPoolCatchDialog.activity, PersonalDetailsActivity::class.java)
                // The profile screen receives the user ID as a string, plus the marker other.
                intent.putExtra("userid", destinyPoolCatchDialog.destinyBean.userid.toString())
                intent.putExtra("isSelfOrOther", "other")
                destinyPoolCatchDialog.activity.startActivity(intent)
            } else {
                val intent = Intent(destinyPoolCatchDialog.activity, VipNewActivity::class.java)
                destinyPoolCatchDialog.activity.startActivity(intent)
            }
        }

        private fun onImageClicked(v: View) {
            // Fires on any tap on the blurred cover; nothing here ever shows the image unblurred.
            ToastUtils.showToast("需要回复才能查看")
        }
    }
}
