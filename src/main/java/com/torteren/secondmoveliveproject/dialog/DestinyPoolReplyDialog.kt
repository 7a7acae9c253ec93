/*
 * Shows a dialog for replying to a destiny-pool entry with text and one picture, and sends the
 * reply as a custom instant message. A send click starts a text check in the view model, and a
 * status-200 result requests a deduction. A 200 deduction result initializes the uploader, which
 * then compresses the picture, uploads it and sends a JSON message built from the entry and the
 * reply. Each callback class holds the dialog and reads or writes its picPath, binding, bean and
 * activity, so a picture must be picked before a send gets past the check. A successful send
 * dismisses the dialog and opens the chat with the entry's user.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.by.im.message.ImDestinyPoolMessage
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean
import com.torteren.secondmoveliveproject.databinding.DialogDestinyPoolCatchReplyBinding
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VipUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.viewmodel.CircleListViewModel
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

/**
 * Takes the host activity, which inflates the layout, requests permissions, shows the loading
 * indicator and launches screens, and the entry being replied to, whose pic, nick and message fill
 * the header.
 */
class DestinyPoolReplyDialog(internal val activity: BaseActivity, internal val bean: DestinyPoolBean) {

    // 布局文件
    internal lateinit var binding: DialogDestinyPoolCatchReplyBinding

    // 包装后的Dialog
    lateinit var dialog: AlertDialog

    // 图像路径
    internal var picPath = ""

    /**
     * Both of its result LiveData are observed with observeForever in init, so results reach this
     * dialog without a lifecycle owner.
     */
    lateinit var vm: CircleListViewModel

    init {
        val contentView = activity.layoutInflater.inflate(R.layout.dialog_destiny_pool_catch_reply, null, false)
        binding = DialogDestinyPoolCatchReplyBinding.bind(contentView)

        // 弹出窗口包裹Dialog实例
        dialog = DialogUtils.createDialog(activity, binding.root, 60, false)

        picPath = ""

        vm = CircleListViewModel()

        // 文本检测结果的观察者
        vm.recordChatResult.observeForever { onTextCheckResult(it) }

        // 扣费结果的观察者
        vm.recordActionStatus.observeForever { onImageCheckResult(it) }

        binding.tvCancel.setOnClickListener {

            onCancelClick(it)
        }

        binding.ivAvatar.setOnClickListener {
            onAvatarClick(it)
        }

        binding.tvOk.setOnClickListener {
            onSendClick(it)
        }

        binding.ivImage.setOnClickListener {
            onImageClick(it)
        }

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Counts characters after trimming leading and trailing whitespace and control
                // characters, so "  hi " gives "2/200"; when the trimmed length is 0 the counter
                // keeps its previous text.
                val count = s.toString().trim { it <= ' ' }.length
                if (count > 0) {
                    binding.tvTotal.text = "$count/200"
                }
            }
        })

        GlideImageUtils.loadThumbnail(bean.pic, binding.ivAvatar)
        binding.tvName.text = bean.nick
        binding.tvContent.text = bean.message
    }

    private fun onCancelClick(v: View) {
        dialog.dismiss()
    }

    private fun onAvatarClick(v: View) {
        // Compares the stored user's vip flag with the string "1"; any other value, including
        // null, opens the VIP screen instead of the profile.
        if (!TextUtils.equals(UserInfoHelper.getUserInfo(activity).data.vipMap.isVip, "1")) {
            activity.startActivity(Intent(activity, VipNewActivity::class.java))
        } else {
            activity.startActivity(
                Intent(activity, PersonalDetailsActivity::class.java)
                    .putExtra("userid", bean.userid.toString())
                    .putExtra("isSelfOrOther", "other"),
            )
        }
    }

    private fun onSendClick(v: View) {
        // Does nothing when VipUtils.isClickAllowed returns false. The empty check below uses the
        // untrimmed text, so a reply of only spaces passes it.
        if (VipUtils.isClickAllowed()) {
            // 非空校验
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                ToastUtils.showToast("请填写回复内容")
                return
            }

            // With a picture chosen, the text goes to the check whose result arrives in
            // onTextCheckResult; without one, the picker opens and the user has to press send
            // again after choosing.
            if (picPath.isNotEmpty()) {
                // 进行文本检测
                vm.recordChat(binding.etContent.text.toString(), UserInfoHelper.getUserInfo(activity).data.id)
            } else {
                choosePicture()
            }
        }
    }

    private fun onImageClick(v: View) {
        choosePicture()
    }

    /**
     * 文本检测结果处理
     */
    private fun onTextCheckResult(result: BaseObjectBean<*>) {
        // On 200 the deduction is requested for the entry's tengxuncode, and its result comes back
        // through recordActionStatus to onImageCheckResult; any other status only hides the
        // loading indicator.
        if (200 == result.status) {
            // 合规
            if (picPath.isNotEmpty()) {
                vm.textFeedDeduction(bean.tengxuncode)
            } else {
                ToastUtils.showToast("请拍摄照片")
            }
        } else {
            activity.hideLoading()
        }
    }

    /**
     * 扣费结果处理：成功时压缩并上传图片，1002时弹出充值窗口
     */
    private fun onImageCheckResult(result: BaseObjectBean<*>) {
        // A 200 status starts the upload chain: UploadHelper init, then compression in
        // UploadInitCallback. Status 1002 opens a recharge dialog whose success callback does
        // nothing, so the user must send again after paying.
        if (200 == result.status) {
            // 成功
            activity.showLoading("回复...")
            UploadHelper.getInstance().init(UploadInitCallback(this@DestinyPoolReplyDialog))
        } else {
            if (1002 == result.status) {
                val rechargeDialog = RechargeDialog(activity)
                rechargeDialog.payCallback = object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {}
                }
                rechargeDialog.dialog.show()
            }
        }
    }

    /**
     * 图片选择器
     */
    private fun choosePicture() {
        // The picker opens only when both permission requests return true; it shows images only,
        // in selection mode 1, and hands the result to PictureSelectCallback.
        if (activity.requestCameraPermission() && activity.requestStoragePermission()) {
            // The cast requires the host activity to be an AppCompatActivity.
            PictureSelector.create(activity as androidx.appcompat.app.AppCompatActivity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(1)
                .forResult(PictureSelectCallback(this))
        }
    }

    companion object {
        /**
         * Called from both compression outcomes; uploads under the "image/" prefix and reports to
         * ImageUploadCallback.
         */
        fun uploadImage(owner: DestinyPoolReplyDialog, path: String) {
            UploadHelper.getInstance().upload("image/", path, ImageUploadCallback(owner))
        }
    }
}

class UploadInitCallback(private val owner: DestinyPoolReplyDialog) : InitCallback() {

    override fun initSucess() {
        super.initSucess()
        // Keeps the uncompressed path so CompressCallback can upload it unchanged if compression
        // fails.
        val oldPath = owner.picPath
        val gZip = Luban.with(owner.activity)
            .load(File(oldPath))
        // Luban leaves files of 200 KB or less uncompressed.
        gZip.ignoreBy(200)
        gZip.setCompressListener(CompressCallback(owner, oldPath))
        gZip.launch()
    }

    override fun initFail() {
        super.initFail()
        // A failed init ends the chain with the loading indicator hidden and no message sent.
        owner.activity.hideLoading()
    }
}

/**
 * Both outcomes lead to an upload: the compressed file on success, the original path on error.
 */
class CompressCallback(private val owner: DestinyPoolReplyDialog, private val picPath: String) : OnCompressListener {
    override fun onStart() {
        // 压缩开始前调用，可以在方法内启动 loading UI
        Log.e("zq", "开始压缩")
    }

    override fun onSuccess(file: File) {
        // 压缩成功后调用，返回压缩后的图片文件
        Log.e("zq", "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB")
        DestinyPoolReplyDialog.uploadImage(owner, file.absolutePath)
    }

    override fun onError(e: Throwable) {
        // 当压缩过程出现问题时调用
        Log.e("zq", "压缩失败,原图上传")
        DestinyPoolReplyDialog.uploadImage(owner, picPath)
    }
}

class PictureSelectCallback(private val owner: DestinyPoolReplyDialog) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first selected item is used; its realPath becomes the picture that a later send
        // compresses and uploads.
        owner.picPath = result[0].realPath
        // 更新图像
        GlideImageUtils.loadScaled(owner.picPath, owner.binding.ivImage)
    }
}

class ImageUploadCallback(private val owner: DestinyPoolReplyDialog) : UploadHelper.UploadCallback {
    override fun progress(progress: Int) {
        println("-----> $progress")
    }

    override fun success(url: String) {
        println("-----> $url")

        // The message pairs the entry's text and image with the reply text and the uploaded URL.
        // It is serialized with Gson and sent as the bytes of a one-to-one custom message to the
        // entry's tengxuncode.
        val msg = ImDestinyPoolMessage()
        msg.sendText = owner.bean.message
        msg.sendIcon = owner.bean.image
        msg.replyText = owner.binding.etContent.text.toString()
        msg.replyIcon = url
        val custom = Gson().toJson(msg)
        V2TIMManager.getInstance()
            .sendC2CCustomMessage(custom.toByteArray(), owner.bean.tengxuncode, SendMessageCallback(owner))
    }

    override fun failure() {
        println("-----> failure")
        // An upload failure hides the loading indicator and leaves the dialog open.
        owner.activity.hideLoading()
        ToastUtils.showToast("上传失败")
    }
}

class SendMessageCallback(private val owner: DestinyPoolReplyDialog) : V2TIMValueCallback<V2TIMMessage> {
    override fun onSuccess(message: V2TIMMessage?) {
        owner.dialog.dismiss()
        owner.activity.hideLoading()
        // The chat opens with the tengxuncode turned into a string as the user ID, and with the
        // entry's nick.
        ChatActivity.startChat(owner.activity, owner.bean.tengxuncode + "", owner.bean.nick.toString())
    }

    override fun onError(i: Int, s: String) {
        ToastUtils.showToast("发送失败 $i==$s")
        // A failed send shows the error and clears the loading indicator. The dialog stays open
        // with its text and picture.
        owner.activity.hideLoading()
    }
}
