/*
 * A dialog where the user types text and picks an image, then shares the app's web link to a
 * WeChat chat. The pick needs both storage and camera permission. Without them, an explanation
 * dialog appears whose confirm button requests both. The picker's listener stores the chosen path
 * and shows a blurred preview. Sharing checks that text and path are present, and uses the
 * previewed drawable as the link thumbnail.
 */
package com.by.share

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.binding.DialogEditSubmitBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.StoragePermissionDialog
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ShareImageDialog(private val activity: Activity) {
    private var wxApi: IWXAPI? = null
    /**
     * Inflated with no parent so the root view can be handed to the dialog built in init.
     */
    val binding: DialogEditSubmitBinding = DialogEditSubmitBinding.bind(
        activity.layoutInflater.inflate(R.layout.dialog_want_gift_content, null, false)
    )
    val dialog: AlertDialog
    var imagePath: String = ""

    init {
        // The dialog is built from the binding's root, then the attachment view opens the picker
        // and tvLimit triggers the share.
        dialog = DialogUtils.createDialog(activity, binding.rootView, 45, true)
        binding.ivAttachment.setOnClickListener { v ->
            pickImage(v)
        }
        binding.tvLimit.setOnClickListener {
            shareToWeChat(it)
        }
    }

    private fun shareToWeChat(view: View) {
        // Blank text or no picked image returns early with a toast and leaves the dialog open.
        val content = binding.etContent.text.toString().trim()
        if (content.isBlank()) {
            ToastUtils.showToastAsync("")
            return
        }
        if (imagePath.isEmpty()) {
            ToastUtils.showToastAsync("")
            return
        }

        // The API object is created and registered on every share, so the non-null assertion below
        // depends on this assignment.
        wxApi = WXAPIFactory.createWXAPI(activity, "")
        wxApi?.registerApp("")

        val title = ""
        val description = binding.etContent.text.toString().trim()

        // Only a link is shared; the picked file's path serves as a guard and is never attached.
        val webpage = WXWebpageObject().apply {
            webpageUrl = UserInfoHelper.getShareUrl()
        }

        val msg = WXMediaMessage(webpage).apply {
            this.title = title
            this.description = description

            BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
            // The thumbnail is whatever the attachment view currently draws, normally the blurred
            // preview loaded after picking.
            setThumbImage(getDrawableBitmap(binding.ivAttachment.drawable))

        }
        // 发送请求
        val req = SendMessageToWX.Req().apply {
            // The current time in milliseconds gives each request its own transaction id.
            transaction = System.currentTimeMillis().toString()
            this.message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }

        wxApi!!.sendReq(req)
        // Closes right after sending, without waiting for any reply from WeChat.
        dialog.dismiss()
    }

    private fun getDrawableBitmap(drawable: Drawable): Bitmap? {
        // The drawable needs a positive intrinsic width and height, since createBitmap rejects
        // zero or negative sizes. Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones
        // use the smaller RGB_565.
        val bitmap: Bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // Bounds are set to the full bitmap so draw fills the whole canvas.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }


    //PictureSelector选择图片
    class ImagePickResultListener(val shareDialog: ShareImageDialog) : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // The picker is in single-selection mode, so only the first item is read. An empty
            // list would throw here.
            val media = result[0]

            // Setting imagePath is what lets the share check pass.
            shareDialog.imagePath = media.realPath
            GlideImageUtils.loadBlurred(
                shareDialog.imagePath,
                shareDialog.binding.ivAttachment,
                15
            )
        }
    }


    private fun onPermissionDialogConfirm(dialog: StoragePermissionDialog, it: View) {
        // Requests both permissions with request code 10; the result goes to the activity, so the
        // picker opens only on a later tap once both are granted.
        dialog.dialog.dismiss()
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
            10
        )
    }

    /**
     * 选择图片
     */
    private fun pickImage(view: View) {
        // Either permission missing leads to the explanation dialog instead of the picker.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED) {
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(1)
                .forResult(ImagePickResultListener(this))
        } else {
            val permissionDialog = StoragePermissionDialog(activity)
            permissionDialog.setTitle("存储权限/相机权限使用说明")
                .setContent("理由：为了在使用软件的过程中对图片或视频进行保存/为了方便用户更换头像，发送动态，上传举报图片及聊天过程中发送图片使用")

            permissionDialog.dialog.show()

            // The confirm handler is attached after showing, and the request happens only when the
            // user taps it.
            permissionDialog.binding.tvConfirm.setOnClickListener { onPermissionDialogConfirm(permissionDialog, it) }
        }
    }
}
