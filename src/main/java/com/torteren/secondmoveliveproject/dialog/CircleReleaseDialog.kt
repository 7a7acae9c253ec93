/*
 * Builds and runs a bottom-sheet-style composer for posting text, one image or one voice clip,
 * optionally into a chosen circle and with a public/private flag. Publishing goes from the save
 * button through a VIP check. Plain text posts at once. Media is first uploaded through
 * UploadHelper, with images compressed by Luban, and the returned URL is then posted. The image
 * and voice paths are shared with the nested callback classes and are kept mutually exclusive:
 * picking one clears the other. The circle list arrives from a view model and fills the picker
 * that sets the post's circle.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.Dialog
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleListAdapter.CircleSelectListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.ReleaseDialogBinding
import com.torteren.secondmoveliveproject.dialog.circle.CircleSelectDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VipUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.viewmodel.CircleListViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import java.io.File
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Must be created with a BaseActivityNew, which supplies the loading indicator, the layout
 * inflater and the fragment manager used by the recorder and pickers.
 */
class CircleReleaseDialog(act: BaseActivityNew) {
    /**
     * Stays null until the user picks a circle; while null, no circle id is sent with the post.
     */
    private var selectedCircle: CircleBean? = null
    private val activity = act
    private val binding =
        ReleaseDialogBinding.inflate(act.layoutInflater)
    /**
     * Shown and dismissed by callers; postRelease dismisses it after the server returns code 0.
     */
    var dialog: Dialog = DialogUtils.createDialog(binding.rootView)
    /**
     * Local file path of the picked image; an empty string means no image is attached.
     */
    private var imagePath = ""
    /**
     * Starts true, so a new post is public unless the user toggles it; sent as state "1" or "0".
     */
    private var isSynced = true
    /**
     * Local path of the recorded clip; empty means no voice attached.
     */
    private var voicePath = ""

    /**
     * Filled only by onCircleListLoaded and handed to CircleSelectDialog as its data.
     */
    private val circleList = arrayListOf<CircleBean>()
    lateinit var circleVM: CircleViewModel2
    lateinit var circleListViewModel: CircleListViewModel

    init {
        if (isSynced)
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        com.czt.mp3recorder.f.av(BaseAppLication.getInstance())
        circleVM = CircleViewModel2()
        circleListViewModel = CircleListViewModel()
        // Observed forever rather than with the activity lifecycle, so circle results are still
        // delivered after the activity stops.
        circleVM.allCircles.observeForever { onCircleListLoaded(it) }
        // Bound to the activity lifecycle, unlike the circle list above.
        getCircleViewModel().statusResult.observe(act) { onStatusChanged(it) }
        // Starts the load whose result reaches onCircleListLoaded through the observer registered
        // above.
        getCircleViewModel().getAllCircles()
        binding.ivImage.setOnClickListener { onPickImageClick(it) }

        binding.ivRecord.setOnClickListener { onRecordClick(it) }

        binding.tvSave.setOnClickListener {
            onPublishClick(it)
        }
        //释放的文字
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The counter counts trimmed text, so "  ab " shows "2/100". Blank input returns early
            // and leaves the label unchanged.
            override fun afterTextChanged(editable: Editable) {
                var str = editable.toString()
                str = str.trim { it <= ' ' }
                if (str.isEmpty()) {
                    return
                } else {
                    if (str.length == 100) {//文字的数量
                        ToastUtils.showToast("")
                    }
                    binding.tvCount.text = str.length.toString() + "/100"
                }
            }
        })
        //公开
        binding.llSync
            .setOnClickListener { view -> toggleSync(view) }
        binding.llCircle
            .setOnClickListener { view -> onCircleClick(view) }
    }

    /**
     * Returns the same instance stored in circleVM.
     */
    private fun getCircleViewModel(): CircleViewModel2 {
        return circleVM
    }

    /**
     * 录音回调
     */
    private fun onRecordClick(view: View) {
        // Asks for the microphone at runtime; the recorder opens only if the result is granted.
        com.tbruyelle.rxpermissions3.RxPermissions(activity).request("android.permission.RECORD_AUDIO")
            .subscribe { granted -> onRecordPermissionResult(granted) }
    }

    /**
     * 发布按钮回调
     */
    private fun onPublishClick(view: View) {
        // Non-VIP users get no response from this button.
        if (VipUtils.isVip()) {
            // The check is on the untrimmed text, so content made only of spaces passes.
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                ToastUtils.showToast("请填写发布内容")
                return
            }
            // Any attached media goes through the upload path first. Only with no image and no
            // voice is the text posted directly, as type 0.
            if (!TextUtils.isEmpty(imagePath)) {
                activity.showLoading("")
                uploadAndPublish()
            } else if (!TextUtils.isEmpty(voicePath)) {
                activity.showLoading("")
                uploadAndPublish()
            } else {
                publishText()
            }
        }
    }

    /**
     * Flips both the icon and the flag together, so the icon always matches what postRelease will
     * send.
     */
    private fun toggleSync(view: View) {
        if (isSynced) {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
        } else {
            binding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }
        isSynced = !isSynced
    }

    private fun onCircleClick(view: View) {
        // A fresh selector is built on each click, using whatever circles have loaded so far.
        val dialog =
            CircleSelectDialog(activity as AppCompatActivity, circleList)
        dialog.dialog.show()
        // The listener is set after show(); a selection stores the circle, shows its cover and
        // name, then closes the selector.
        dialog.setItemClickListener(object : CircleSelectListener {
            override fun onCircleSelected(bean: CircleBean) {
                selectedCircle = bean
                binding.ivCircleCover.visibility = View.VISIBLE
                binding.tvCircleName.text = bean.minGroupName
                binding.ivCircleCover.let {
                    GlideImageUtils.loadScaled(bean.groupHeads, it)
                }
                dialog.dialog.dismiss()
            }
        })
    }


    /**
     * On code 0, repeats the same media/text dispatch as the publish button. On any other code, it
     * only hides the loading indicator.
     */
    private fun onStatusChanged(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            if (!TextUtils.isEmpty(imagePath)) {
                activity.showLoading("")
                uploadAndPublish()
            } else if (!TextUtils.isEmpty(voicePath)) {
                activity.showLoading("")
                uploadAndPublish()
            } else {
                publishText()
            }
        } else {
            activity.hideLoading()
            return
        }
    }

    /**
     * A null or empty list returns early and leaves the circle row hidden. Loaded items are
     * appended to any already in circleList, not replacing them.
     */
    private fun onCircleListLoaded(bean: WrapperBean<*>) {
        if (bean.code == 0) {
            if (bean.data == null || (bean.data as MutableList<CircleBean>).isEmpty()) return
            circleList.addAll(bean.data as MutableList<CircleBean>)
            binding.llCircle.visibility = View.VISIBLE
        } else {
            ToastUtils.showToast(bean.msg ?: "")
            return
        }
    }

    private fun dismissRecorder(recordDialog: RecordAudioDialog) {
        recordDialog.dismiss()
        return
    }

    /**
     * Shows the duration as a bare number and keeps the clip path for upload.
     */
    private fun onVoiceRecorded(duration: Int, path: String) {
        println("-----> $path  $duration")
        binding.tvDuration.text = "$duration"
        voicePath = path

        binding.llVoice.visibility = View.VISIBLE
        // Drops any picked image so that only the voice clip is uploaded.
        imagePath = ""
        binding.ivImageUpload.visibility = View.GONE
        return
    }

    /**
     * Closes the explanation dialog and asks for storage and camera together, with request code
     * 10.
     */
    private fun onStoragePermissionConfirm(dialog: StoragePermissionDialog, view: View) {
        dialog.dialog.dismiss()
        ActivityCompat.shouldShowRequestPermissionRationale(
            activity,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        ActivityCompat.requestPermissions(
            activity, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"), 10
        )

        return
    }

    /**
     * Upload can only start after UploadHelper.init succeeds. On init failure, the loading
     * indicator is hidden and nothing is posted.
     */
    private fun uploadAndPublish() {
        UploadHelper.getInstance()
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                // Voice is checked first and uploaded as is. An image is compressed before upload.
                if (!TextUtils.isEmpty(voicePath)) {
                    uploadImage(voicePath, true)
                } else if (!TextUtils.isEmpty(imagePath)) {
                    val path = imagePath
                    // Luban's ignoreBy(200) skips compression for files under 200 KB.
                    // CompressCallback then uploads either the compressed file or, on failure, the
                    // original path.
                    Luban.with(activity)
                        .load(File(path))
                        .ignoreBy(200)
                        .setCompressListener(CompressCallback(this@CircleReleaseDialog,path))
                        .launch()
                }
            }

            override fun initFail() {
                super.initFail()
                activity.hideLoading()
            }
        })
    }

    /**
     * Both images and voice clips go to the "image/" folder. isVoice only decides the post type
     * chosen in UploadListener.
     */
    internal fun uploadImage(imagePath: String, isVoice: Boolean) {
        UploadHelper.getInstance()
            .upload("image/", imagePath, UploadListener(isVoice,this))
    }

    /**
     * Type "0" with an empty image field marks a text-only post.
     */
    private fun publishText() {
        postRelease("0", "")
    }

    /**
     * @param type 0:文字  1:图片  2：语音
     */
    internal fun postRelease(type: String, image: String) {
        // Sends the circle id as "lon" when one is selected; for a circle with id 12 that is "12".
        // Message, media URL, type and public state are always sent.
        val httpParams = HttpParams()
        selectedCircle?.let { httpParams.put("lon", it.id.toString() + "") }
        httpParams.put("message", binding.etContent.text.toString())
        httpParams.put("image", image)
        httpParams.put("type", type)
        //是否公开
        httpParams.put("state", if (isSynced) "1" else "0")
        // The request carries the access token and a timestamp. Both outcomes hide the loading
        // indicator shown before upload.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE).params(httpParams)
            .accessToken(true).timeStamp(true).execute(object : SimpleCallBack<Any>() {
                override fun onSuccess(t: Any?) {
                    // The body is read as a JSON string. A body that fails to parse is only
                    // printed, and the dialog stays open.
                    val string = t as String?
                    activity.hideLoading()
                    try {
                        val jsonObject = JSONObject(string)
                        val code = jsonObject.getInt("code")
                        // Only code 0 closes the composer. The server's msg is shown as a toast
                        // for every parsed response, success or not.
                        if (code == 0) {
                            ToastUtils.showToast("")
                            dialog.dismiss()
                        }
                        ToastUtils.showToast(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    activity.hideLoading()
                }
            })
    }

    /**
     * A denied result does nothing, so no recorder appears.
     */
    private fun onRecordPermissionResult(granted: Boolean) {
        if (granted) {
            val recordDialog = RecordAudioDialog.newInstance()
            recordDialog.show(
                activity.supportFragmentManager,
                RecordAudioDialog::class.java.simpleName
            )
            // Cancel just closes the recorder. Finish passes the duration and file path on to
            // onVoiceRecorded.
            recordDialog.cancelListener = RecordAudioDialog.RecordDialogCancelListener { dismissRecorder(recordDialog) }
            recordDialog.finishListener = RecordAudioDialog.RecordDialogFinishListener {
                    duration, path ->
                onVoiceRecorded(duration, path)
            }
        }
    }

    /**
     * The gallery opens only when both storage and camera are already granted. Otherwise an
     * explanation dialog comes first, and its confirm button requests them.
     */
    private fun onPickImageClick(view: View) {
        if (ContextCompat.checkSelfPermission(
                activity,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                activity,
                "android.permission.CAMERA"
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Results come back through PickResultListener, which writes into this dialog's
            // fields.
            com.luck.picture.lib.basic.PictureSelector.create(activity as AppCompatActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideImageEngine)
                .setSelectionMode(1).forResult(PickResultListener(this))

        } else {
            val permissionDialog = StoragePermissionDialog(activity)
            permissionDialog.setTitle("存储权限/相机权限使用说明")
                .setContent("理由：为了在使用软件的过程中对图片或视频进行保存/为了方便用户更换头像，发送动态，上传举报图片及聊天过程中发送图片使用")
            permissionDialog.dialog.show()
            permissionDialog.binding.tvConfirm.setOnClickListener {
                onStoragePermissionConfirm(permissionDialog,it)
            }
        }
    }

    /**
     * Bridges Luban's result to uploadImage, keeping the original path so that a failed
     * compression still uploads the uncompressed image.
     */
    class CompressCallback(private val releaseDialog: CircleReleaseDialog,private val path: String): OnCompressListener {
        override fun onStart() { Log.e("", "") }

        /**
         * Logs the output size in KB, using integer division; for example, 150000 bytes logs 146.
         */
        override fun onSuccess(file: File) {
            Log.e(
                "",
                "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + ""
            )
            val imagePath = file.absolutePath
            releaseDialog.uploadImage(imagePath,false)
        }

        override fun onError(e: Throwable) {
            Log.e("", "压缩失败,原图上传")
            releaseDialog.uploadImage(path,false)
        }
    }

    /**
     * Turns an upload result into a post: a voice clip is posted as type "2" and an image as type
     * "1", with the returned URL.
     */
    class UploadListener(private val isVoice:Boolean,private val releaseDialog: CircleReleaseDialog): UploadHelper.UploadCallback {
        override fun progress(progress: Int) {
            println("-----> $progress")
        }

        override fun success(url: String) {
            println("-----> $url")
            if (isVoice) {
                releaseDialog.postRelease("2", url)
            } else {
                releaseDialog.postRelease("1", url)
            }
        }

        /**
         * On failure nothing is posted, and the loading indicator is hidden so the user can try
         * again.
         */
        override fun failure() {
            println("-----> failure")
            releaseDialog.activity.hideLoading()
            ToastUtils.showToast("")
        }

    }
    /**
     * Receives the gallery selection and makes the picked image the only attachment.
     */
    class PickResultListener (private val releaseDialog: CircleReleaseDialog) :
        com.luck.picture.lib.interfaces.OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // Takes only the first entry, so the result list must hold at least one item.
            releaseDialog.imagePath = result[0].realPath
            releaseDialog.binding.ivImageUpload.visibility = View.VISIBLE
            releaseDialog.binding.ivImageUpload.let {
                GlideImageUtils.loadScaled(releaseDialog.imagePath, it)
            }
            // Clears any recorded clip so that the image is the only attachment uploaded.
            releaseDialog.voicePath = ""
            releaseDialog.binding.llVoice.visibility = View.GONE
        }

    }
}
