/*
 * Builds a non-cancelable dialog for writing a post with an optional image or voice attachment, a
 * sync toggle and an optional circle. When VipUtils.check() passes and text is present, saving
 * either posts the text directly or calls prepareUpload. prepareUpload initializes the upload
 * helper. Voice is then uploaded as-is, while an image is first compressed and handed on through
 * ImageCompressCallback. UploadCallback then calls postRelease with type 1 or 2 and the uploaded
 * URL. imagePath and voicePath are shared with those callback classes, and choosing one attachment
 * clears the other.
 */
package com.torteren.secondmoveliveproject.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.czt.mp3recorder.f
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.permission.helper.PermissionHelper
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleListAdapter.CircleSelectListener
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.binding.ReleaseDialogBinding
import com.torteren.secondmoveliveproject.dialog.circle.CircleSelectDialog
import com.torteren.secondmoveliveproject.fragment.RecordAudioDialog
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VipUtils
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.viewmodel.CircleListViewModel
import com.torteren.secondmoveliveproject.viewmodel.CircleViewModel2
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban

/**
 * 发布帖子Dialog
 */
class PublishPostDialog(act: BaseActivityNew) {
    
    /**
     * 发布结果监听回调
     */
    interface OnReleaseListener {
        fun onReleased()
    }
    
    // 视图绑定
    val releaseBinding = ReleaseDialogBinding.inflate(act.layoutInflater)
    /**
     * Wraps the inflated layout; in this class the only dismiss call comes after the server
     * answers a post with code 0.
     */
    val dialog = DialogUtils.createDialog(releaseBinding.rootView)
    
    // 数据相关
    internal var imagePath = ""
    /**
     * Local path of the recorded voice file; empty means no voice. The record dialog sets it and
     * clears imagePath, while MediaPickCallback sets imagePath and clears this, so after a user
     * choice at most one is non-empty.
     */
    internal var voicePath = ""
    /**
     * Sent by postRelease as state "1" when true and "0" when false; it starts true, which matches
     * the sync icon set in init.
     */
    private var syncEnabled = true // 是否同步
    /**
     * Null until the user picks a circle; while null, postRelease omits the lon parameter.
     */
    private var selectedCircle: CircleBean? = null
    /**
     * Filled by the allCircles observer and passed to CircleSelectDialog when the circle row is
     * tapped.
     */
    private val circles = ArrayList<CircleBean>()
    
    // ViewModel
    lateinit var publishViewModel: CircleListViewModel
    lateinit var circleViewModel: CircleViewModel2
    
    /**
     * Notified only when the publish response parses with code 0.
     */
    var releaseListener: OnReleaseListener? = null
    /**
     * Kept reachable from the callback classes so they can hide the loading indicator.
     */
    internal var activity = act
    
    init {
        // Back press and outside taps do not close the dialog.
        dialog.setCancelable(false)
        
        // 初始化视图状态
        if (syncEnabled) {
            releaseBinding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
        }
        
        // 初始化录音
        f.av(BaseAppLication.getInstance())
        
        // 初始化ViewModel
        circleViewModel = CircleViewModel2()
        publishViewModel = CircleListViewModel()
        initViewModelObservers()
        
        // 初始化点击监听
        initListeners()
    }
    
    /**
     * 初始化ViewModel观察者
     */
    private fun initViewModelObservers() {
        // 观察圈子列表结果
        circleViewModel.allCircles.observeForever { bean ->
            if (bean.code == 0) {
                // Only a non-null, non-empty list makes the circle row visible; otherwise the row
                // keeps the visibility the layout gave it.
                if (bean.data != null && !bean.data.isEmpty()) {
                    circles.addAll(bean.data as Collection<CircleBean>)
                    releaseBinding.llCircle.setVisibility(View.VISIBLE)
                }
            } else {
                // A null message is shown as an empty toast.
                ToastUtils.showToast(bean.msg ?: "")
            }
        }
        
        // 观察状态结果，成功后继续发布
        circleViewModel.statusResult.observe(activity) { bean ->
            if (bean.code == 0) {
                // Uses the same branching as the save button: an image or voice goes through
                // prepareUpload with loading shown, and plain text is posted as type 0 with no
                // URL.
                if (!TextUtils.isEmpty(imagePath)) {
                    activity.showLoading("")
                    prepareUpload()
                    return@observe
                } else if (!TextUtils.isEmpty(voicePath)) {
                    activity.showLoading("")
                    prepareUpload()
                    return@observe
                } else {
                    postRelease("0", "")
                }
            } else {
                // A nonzero code only hides the loading indicator; nothing is posted.
                activity.hideLoading()
            }
        }
        
        // Called after both observers are attached, so the reply reaches the allCircles observer.
        circleViewModel.getAllCircles()
    }
    
    /**
     * 初始化点击监听
     */
    private fun initListeners() {
        // 选择图片
        releaseBinding.ivImage.setOnClickListener { v ->
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ) {
                // The picked result goes to MediaPickCallback, which uses only the first item in
                // the list.
                PictureSelector.create(activity as AppCompatActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine)
                    .setSelectionMode(1)
                    .forResult(MediaPickCallback(this))
            } else {
                // Without both storage and camera permission, an explanation dialog is shown
                // first, and the system request is made only when its confirm button is tapped.
                val dialog = StoragePermissionDialog(activity)
                dialog.setTitle("存储权限/相机权限使用说明")
                    .setContent("理由：为了在使用软件的过程中对图片或视频进行保存/为了方便用户更换头像，发送动态，上传举报图片及聊天过程中发送图片使用")
                dialog.dialog.show()
                dialog.binding.tvConfirm.setOnClickListener {
                    dialog.dialog.dismiss()
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    // Asks for both permissions together with request code 10; this listener does
                    // not open the picker afterward.
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), 10)
                }
            }
        }
        
        // 录音
        releaseBinding.ivRecord.setOnClickListener { v ->
            PermissionHelper(activity as FragmentActivity)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe { isGranted ->
                    if (isGranted) {
                        // Created only when RECORD_AUDIO is granted; a denial does nothing.
                        val audioDialog = RecordAudioDialog.newInstance()
                        audioDialog.show(activity.supportFragmentManager, RecordAudioDialog::class.java.simpleName)
                        audioDialog.cancelListener = RecordAudioDialog.RecordDialogCancelListener {
                            audioDialog.dismiss()
                        }
                        // On finish, the recorded path becomes voicePath and any picked image is
                        // cleared and hidden, so voice replaces image.
                        audioDialog.finishListener = RecordAudioDialog.RecordDialogFinishListener { recordTime, recordString ->
                            println("-----> $recordString  $recordTime")
                            releaseBinding.tvVoiceTime.setText("$recordTime")
                            // The !! throws if the record dialog reports a null path.
                            voicePath = recordString!!
                            releaseBinding.llVoice.setVisibility(View.VISIBLE)
                            imagePath = ""
                            releaseBinding.ivImageUpload.setVisibility(View.GONE)
                        }
                    }
                }
        }
        
        // 保存/发布
        releaseBinding.tvSave.setOnClickListener { v ->
            if (VipUtils.check()) {
                // 检查内容是否为空
                if (TextUtils.isEmpty(releaseBinding.etContent.text.toString())) {
                    ToastUtils.showToast("请填写发布内容")
                } else if (!TextUtils.isEmpty(imagePath)) {
                    // Loading stays visible until the publish response, an upload failure or an
                    // upload-init failure hides it.
                    activity.showLoading("")
                    prepareUpload()
                } else if (!TextUtils.isEmpty(voicePath)) {
                    activity.showLoading("")
                    prepareUpload()
                } else {
                    // Text-only post: type 0 with an empty image URL, and no loading indicator is
                    // shown.
                    postRelease("0", "")
                }
            }
        }
        
        // 监听文本变化
        releaseBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Characters at or below a space are trimmed before counting; for example, "  hi "
                // gives 2 and the counter shows 2/100.
                val text = s.toString().trim { it <= ' ' }
                // When the trimmed text is empty, the counter is not updated and keeps its last
                // value.
                if (text.length > 0) {
                    // The toast fires only when the trimmed length is exactly 100.
                    if (text.length == 100) {
                        ToastUtils.showToast("")
                    }
                    releaseBinding.tvCount.setText("${text.length}/100")
                }
            }
        })
        
        // 同步开关
        releaseBinding.llSync.setOnClickListener { v ->
            if (syncEnabled) {
                releaseBinding.ivSync.setImageResource(R.drawable.ic_sm_release_out_sync)
                syncEnabled = false
            } else {
                syncEnabled = true
                releaseBinding.ivSync.setImageResource(R.drawable.ic_sm_release_sync)
            }
        }
        
        // 选择圈子
        releaseBinding.llCircle.setOnClickListener { v ->
            val circleDialog = CircleSelectDialog(activity as AppCompatActivity, circles)
            circleDialog.dialog.show()
            circleDialog.setItemClickListener(object : CircleSelectListener {
                override fun onCircleSelected(circle: CircleBean) {
                    // Keeps the choice so that postRelease sends its id as lon.
                    selectedCircle = circle
                    releaseBinding.ivCircleCover.setVisibility(View.VISIBLE)
                    releaseBinding.tvCircleName.setText(circle.minGroupName)
                    GlideImageUtils.loadScaled(circle.groupHeads, releaseBinding.ivCircleCover)
                    circleDialog.dialog.dismiss()
                }
            })
        }
    }
    
    /**
     * 准备上传媒体文件
     */
    private fun prepareUpload() {
        // The upload helper is initialized on every publish before any upload starts; if
        // initialization fails, only the loading indicator is hidden and nothing is posted.
        UploadHelper.getInstance().init(object : InitCallback() {
            override fun initSucess() {
                super.initSucess()
                // Voice is checked first, so if both paths were set the voice file would win;
                // images go through compression instead.
                if (!TextUtils.isEmpty(voicePath)) {
                    uploadImage(voicePath, true)
                } else if (!TextUtils.isEmpty(imagePath)) {
                    // 压缩图片
                    Luban.with(activity)
                        .load(File(imagePath))
                        .ignoreBy(200)
                        .setCompressListener(ImageCompressCallback(this@PublishPostDialog, imagePath))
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
     * 上传图片/语音文件
     */
    internal fun uploadImage(filePath: String, isVoice: Boolean) {
        // Images and voice files both use the "image/" prefix; isVoice only decides the post type
        // UploadCallback sends.
        UploadHelper.getInstance().upload("image/", filePath, UploadCallback(isVoice, this))
    }
    
    /**
     * 发布内容到服务器
     * 
     * @param type 类型 0:默认 1：图片 2：语音
     * @param imageUrl 媒体文件URL
     */
    internal fun postRelease(type: String, imageUrl: String) {
        val params = HttpParams()
        // lon is added only when a circle has been selected.
        selectedCircle?.let { params.put("lon", it.id.toString()) }
        params.put("message", releaseBinding.etContent.text.toString())
        params.put("image", imageUrl)
        params.put("type", type)
        // state mirrors the sync toggle.
        params.put("state", if (syncEnabled) "1" else "0")
        
        // The request is sent with the access token and timestamp options enabled.
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    activity.hideLoading()
                    try {
                        // A non-JSON body or a missing code or msg key throws JSONException, which
                        // is only printed; the dialog stays open.
                        val jsonObject = JSONObject(t)
                        val result = jsonObject.getInt("code")
                        if (result == 0) {
                            // Stores 3 under "register_enter" before notifying the listener.
                            SharedPreferencesUtils.saveInt(activity, "register_enter", 3)
                            releaseListener?.onReleased()
                            ToastUtils.showToast("")
                            dialog.dismiss()
                        }
                        // The server's msg is toasted for every parsed response, whether the code
                        // is 0 or not.
                        ToastUtils.showToast(jsonObject.getString("msg"))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                
                // Network or API errors only hide the loading indicator; the dialog stays open
                // with its content.
                override fun onError(e: ApiException) {
                    activity.hideLoading()
                }
            })
    }
}
