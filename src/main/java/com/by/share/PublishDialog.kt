/*
 * Runs a dialog for publishing a text message with one photo against targetId. The user types
 * text, picks a gallery image through a camera-notice and storage-permission flow, and taps
 * publish. Publishing needs VIP status, non-empty text and a chosen image. It then runs a callback
 * chain: UploadHelper init, Luban compression, upload, and a form POST whose JSON reply decides
 * whether the dialog closes. imagePath, the input text and the activity's loading indicator are
 * shared across these steps. Loading is shown once and hidden on each terminal path except a
 * successful compression that is followed by a successful upload and an unparseable reply.
 */
package com.by.share

import android.Manifest
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.miduo.dmap.R
import com.torteren.secondmoveliveproject.activity.zone.ZbSMZoneActivity
import com.torteren.secondmoveliveproject.binding.DialogInputBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.StoragePermissionDialog
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VipUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.yanzhenjie.permission.AndPermission
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class PublishDialog(
    private val act: ZbSMZoneActivity,
    private val targetId: String
) {

    val dialog: AlertDialog
    private val binding: DialogInputBinding

    /**
     * Empty until the gallery returns a pick; publishing refuses to start while empty, and
     * ImageCompressCallback reads it as the source file.
     */
    var imagePath = ""

    init {
        val view =
            act.layoutInflater.inflate(R.layout.dialog_zone_sign, null, false) as LinearLayout
        // Each view is looked up by id through requireView, so a layout missing any of them throws
        // during construction.
        binding = DialogInputBinding(
            view,
            view.requireView(R.id.et_content),
            view.requireView(R.id.iv_image),
            view.requireView(R.id.tv_cancel),
            view.requireView(R.id.tv_ok),
            view.requireView(R.id.tv_total),
            view.requireView(R.id.v_layer)
        )
        dialog =
            DialogUtils.createDialog(
                act,
                binding.rootView,
                false
            )


        binding.tvCancel.setOnClickListener { this.onCancelClick(it) }

        binding.ivImage.setOnClickListener { this.onCameraClick(it) }

        // tvTip acts as the publish button in this binding.
        binding.tvTip.setOnClickListener { this.onPublishClick(it) }

        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Counts trimmed characters; e.g. "  hi " gives 2 and shows "2/200".
                val content =
                    s.toString().trim { it <= ' ' }
                // Only non-blank input updates the counter, so clearing the field leaves the last
                // count shown.
                if (content.isNotEmpty()) {
                    // The notice fires when the trimmed length is exactly 200.
                    if (content.length == 200) {
                        ToastUtils.showToastAsync("最多输入200字")
                    }
                    binding.tvConfirm.text = "${content.length}/200"
                }
            }
        })
    }

    // Finds a required child view, failing the same way a generated view binding does.
    private fun <T : View> View.requireView(id: Int): T =
        findViewById<T>(id) ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(id)
        )

    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    private fun onPublishClick(view: View) {
        // Non-VIP users get no response at all.
        if (VipUtils.isVip()) {
            // The emptiness check uses untrimmed text, so whitespace-only input passes.
            if (TextUtils.isEmpty(binding.etInput.text.toString())) {
                ToastUtils.showToastAsync("请填写发布内容")
                return
            }
            if (!TextUtils.isEmpty(imagePath)) {
                act.showLoading("正在发布...")
                // Compression and upload start only from ImageCompressCallback once the helper
                // reports initialisation success.
                UploadHelper.getInstance().run {
                    init(ImageCompressCallback(this@PublishDialog))
                }

            } else {
                ToastUtils.showToastAsync("请拍摄照片")
            }
        }
    }

    /**
     * Checks the camera permission but only ever continues to the storage request; without it, an
     * explanation dialog is shown first and its confirm button proceeds.
     */
    private fun onCameraClick(view: View) {
        fun onConfirmCameraClick(
            permissionDialog: StoragePermissionDialog,
            view: View
        ) {
            permissionDialog.dialog.dismiss()
            requestStoragePermission()
        }
        val isGranted =
            ContextCompat.checkSelfPermission(
                act,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        if (isGranted) {
            requestStoragePermission()
        } else {
            val permissionDialog = StoragePermissionDialog(act)
            permissionDialog
                .setTitle("相机权限使用说明")
                .setContent("理由：开启相机权限，拍照用于打卡签到")
            permissionDialog.dialog.show()

            permissionDialog.binding.tvConfirm.setOnClickListener { onConfirmCameraClick(permissionDialog, it) }
        }
    }

    private fun requestStoragePermission() {
        // Granted leads to the gallery; denied is handled by onStoragePermissionDenied.
        AndPermission.with(act)
            .permission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .onGranted { permissions: MutableList<String> -> onStoragePermissionGranted(permissions) }
            .onDenied { permissions: MutableList<String> -> onStoragePermissionDenied(permissions) }
            .start()
    }

    private fun onStoragePermissionDenied(permissions: MutableList<String>) {
        // Opens the system permission settings only when the user has permanently denied; an
        // ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(act, permissions)) {
            AndPermission.permissionSetting(act).execute()
        }
    }

    private fun onStoragePermissionGranted(permissions: MutableList<String>) {
        // Opens the system gallery for images and keeps the first result's real path, also showing
        // it scaled in the image view.
        PictureSelector.create(act).openSystemGallery(SelectMimeType.ofImage())
            .forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    imagePath = result[0].realPath
                    GlideImageUtils.loadScaled(imagePath, binding.ivImage)
                }
            })
    }

    /**
     * Used as the UploadHelper init callback; on success it compresses imagePath, and on failure
     * it only hides loading.
     */
    class ImageCompressCallback(private val publishDialog: PublishDialog) : InitCallback() {
        override fun initSucess() {
            super.initSucess()
            val imagePath = publishDialog.imagePath
            val listener: OnCompressListener = CompressListener(
                publishDialog,
                imagePath
            )
            Luban.with(publishDialog.act)
                .load(File(imagePath))
                .ignoreBy(200)
                .setCompressListener(listener)
                .launch()
        }

        override fun initFail() {
            super.initFail()
            publishDialog.act.hideLoading()
        }
    }

    /**
     * Keeps the original path so a failed compression still uploads the uncompressed image.
     */
    class CompressListener(
        private val publishDialog: PublishDialog,
        private val originalPath: String
    ) :
        OnCompressListener {
        override fun onStart() {
            Log.e(
                "zq",
                "开始压缩"
            )
        }

        override fun onSuccess(file: File) {
            Log.e(
                "zq",
                "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
            )
            publishDialog.uploadImage(file.absolutePath)
        }

        override fun onError(e: Throwable) {
            Log.e(
                "zq",
                "压缩失败,原图上传"
            )
            publishDialog.uploadImage(originalPath)
        }
    }

    /**
     * Uploads under the "image/" prefix; the resulting URL is consumed by UploadCallback.
     */
    fun uploadImage(path: String) {
        UploadHelper.getInstance().upload(
            "image/",
            path,
            UploadCallback(this@PublishDialog)
        )
    }

    class UploadCallback(private val publishDialog: PublishDialog) : UploadHelper.UploadCallback {
        override fun progress(progress: Int) {
            println("-----> $progress")
        }

        /**
         * Posts the current input text, uploaded URL, targetId and the stored user id as form
         * params, with access token and timestamp enabled.
         */
        override fun success(url: String) {
            println("-----> $url")
            val params = HttpParams()
            params.put("message", publishDialog.binding.etInput.text.toString())
            params.put("image", url)
            params.put("otherId", publishDialog.targetId)
            params.put("userId", "${UserInfoHelper.getUserInfo(publishDialog.act).data.id}")

            val login =
                EasyHttp.post(BaseNetWorkAllApi.APP_ZONE_DYNAMIC_RELEASE)
                    .params(params)
            login.accessToken(true).timeStamp(true).execute(PublishCallback(publishDialog))
        }

        override fun failure() {
            println("-----> failure")
            publishDialog.act.hideLoading()
            ToastUtils.showToastAsync("上传失败")
        }
    }

    class PublishCallback(private val publishDialog: PublishDialog) :
        SimpleCallBack<Any?>() {
        /**
         * The response is handled as a raw JSON string; code 0 shows a success toast and closes
         * the dialog, and the server's msg is toasted in every parsed case.
         */
        override fun onSuccess(t: Any?) {
            val responseT = t as String
            publishDialog.act.hideLoading()
            "==$responseT"

            try {
                val jsonObject = JSONObject(responseT)
                if(jsonObject.getInt("code")==0){
                    ToastUtils.showToastAsync("发布成功")
                    publishDialog.dialog.dismiss()
                }
                ToastUtils.showToastAsync(jsonObject.getString("msg"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Errors only hide loading; no message is shown to the user.
         */
        override fun onError(e: ApiException) {
            publishDialog.act.hideLoading()
            "==" + e.message
        }
    }
}
