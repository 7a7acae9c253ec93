/*
 * Drives a publish dialog that sends a text message with one photo. Tapping publish checks VIP
 * access, the text and the chosen image, then asks CircleListViewModel to record the chat. The
 * result returns through an observer into onStatusResult, which compresses the image with Luban
 * and passes the file to uploadImage. uploadImage sends it to OSS and posts the returned URL with
 * the text to the release API. imagePath is the shared state: it is empty until the picker fills
 * it, and both publish and upload branch on it.
 */
package com.torteren.secondmoveliveproject.dialog

import android.app.AlertDialog
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper.UploadCallback
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.binding.UserDetailBinding
import com.torteren.secondmoveliveproject.utils.GlideImageEngine
import com.torteren.secondmoveliveproject.utils.GlideImageUtils
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.VipUtils
import com.torteren.secondmoveliveproject.utils.oss.InitCallback
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.viewmodel.CircleListViewModel
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class GenderLimitDialog(act: BaseActivity) {
    private val activity: BaseActivity
    private val binding: UserDetailBinding
    var dialog: AlertDialog
    /**
     * Local path of the picked photo; an empty string means no photo yet, and publishing then
     * reopens the picker instead of posting.
     */
    var imagePath: String
    lateinit var viewModel: CircleListViewModel

    init {
        this.activity = act
        val rootView = this.activity.layoutInflater.inflate(R.layout.dialog_destiny_pool_release, null, false)
        this.binding = UserDetailBinding.bind(rootView as LinearLayout)
        this.dialog = DialogUtils.createDialog(this.activity, this.binding.rootView, 60, false)
        this.imagePath = ""
        viewModel = CircleListViewModel()
        // observeForever is not tied to any lifecycle, so every value that reaches
        // recordChatResult on this viewModel triggers onStatusResult for as long as the observer
        // stays registered.
        viewModel.recordChatResult.observeForever { bean ->
            onStatusResult(bean)
        }
        binding.tvCancel.setOnClickListener { view -> onCancelClick(view) }
        binding.ivCover.setOnClickListener { view -> onPickImageClick(view) }
        binding.tvDesc.setOnClickListener { onPublishClick(it) }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Trailing and leading characters up to space are trimmed before counting, so "hi  "
            // shows 2/200; the toast fires only when the trimmed length is exactly 200.
            override fun afterTextChanged(s: Editable) {
                val contentString = s.toString().trim { it <= ' ' }
                // Cleared or whitespace-only input returns here, so the counter keeps its last
                // value.
                if (contentString.isEmpty()) return
                if (contentString.length == 200) {
                    ToastUtils.showToastAsync("最多输入200字")
                }
                binding.tvTime.setText("${contentString.length}/200")
            }
        })
    }

    /**
     * Runs only as the recordChat result; an image is uploaded only after the server answers
     * status 200.
     */
    private fun onStatusResult(bean: BaseObjectBean<*>) {
        if (bean.status == 200) {
            if (!TextUtils.isEmpty(imagePath)) {
                activity.showLoading("正在发布...")
                // The upload helper must finish init before Luban starts; if init fails, the
                // loading view shown above is hidden and nothing is uploaded.
                UploadHelper.getInstance().init(object : InitCallback() {
                    override fun initSucess() {
                        super.initSucess()
                        // Luban writes a compressed copy and passes it to onSuccess; ignoreBy(200)
                        // sets the size in KB below which the file is left as is.
                        val getImagePath: String = imagePath//图片所在本地的路径
                        // luban包压缩图片方式
                        Luban.with(activity) //传入Activity或Fragment对象
                            .load(File(getImagePath)) //传入要压缩的图片文件
                            .ignoreBy(200)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() { //开始压缩
                                    Log.e("zq", "开始压缩")
                                }

                                override fun onSuccess(file: File) { //返回压缩结果,成功就是返回压缩后的文件
                                    Log.e(
                                        "zq",
                                        "压缩成功，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
                                    )
                                    val compressPath: String =
                                        file.absolutePath //成功以后拿得到的压缩后图片的本地路径
                                    // The compressed copy, not the picked original, is what gets
                                    // uploaded when compression works.
                                    uploadImage(compressPath)
                                }

                                override fun onError(e: Throwable) { //当压缩过程出现问题时调用
                                    Log.e("zq", "压缩失败,原图上传")
                                    // Compression failure does not stop publishing; the original
                                    // picked file is uploaded instead.
                                    uploadImage(getImagePath)
                                }
                            }).launch() //启动压缩
                    }

                    override fun initFail() {
                        super.initFail()
                        activity.hideLoading()
                    }
                })
            } else {
                ToastUtils.showToastAsync("请拍摄照片")
            }
        } else {
            // Any status other than 200 ends the flow here and only clears the loading view.
            activity.hideLoading()
        }
    }

    /**
     * 取消
     */
    private fun onCancelClick(view: View) {
        dialog.dismiss()
    }

    /**
     * 选择图片
     */
    private fun onPickImageClick(view: View) {
        pickImage()
    }

    /**
     * 发布
     */
    private fun onPublishClick(view: View) {
        // When VipUtils refuses, the tap does nothing further here.
        if (VipUtils.isAllowed()){
            // Untrimmed text is checked, so input of only spaces passes this check.
            if (TextUtils.isEmpty(binding.etInput.text.toString())) {
                ToastUtils.showToastAsync("请填写发布内容")
                return
            }
            if (!TextUtils.isEmpty(imagePath)) {
                // The chat record is sent first; the image upload waits for its result in
                // onStatusResult.
                viewModel.recordChat(binding.etInput.text.toString(), UserInfoHelper.getUserInfo(activity).data.id)
            } else {
                pickImage()
            }
        }

    }

    /**
     * 图片选择器
     */
    private fun pickImage() {
        // The picker opens only when both permission calls return true in the same tap; otherwise
        // the tap ends with no picker.
        if (activity.requestCameraPermission()
            && activity.requestStoragePermission()
        ) {
            com.luck.picture.lib.basic.PictureSelector.create(activity as AppCompatActivity?)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine)
                .setSelectionMode(1)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: ArrayList<LocalMedia?>) {
                        // Only the first selected item is used; its real path replaces any earlier
                        // choice and is previewed scaled in ivCover.
                        imagePath = result[0]!!.realPath//图片或视频所在本地的路径

                        GlideImageUtils.loadScaled(imagePath, binding.ivCover)

                    }

                })
        }

    }


    /**
     * ======================上传=========================*
     */
    fun uploadImage(imagePath: String) {
        UploadHelper.getInstance().upload("image/", imagePath, object : UploadCallback {
            override fun success(url: String) {
                println("-----> $url")
                // The form carries the current input text, the OSS URL and the fixed type and
                // state values expected by the release endpoint.
                val params = HttpParams()
                params.put("message", binding.etInput.text.toString())
                params.put("image", url)
                params.put("type", "1")
                params.put("state", "0")
                EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_RELEASE)
                    .params(params)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(object : SimpleCallBack<Any?>() {
                        override fun onError(e: ApiException) {
                            activity.hideLoading()
                            "==" + e.message
                        }

                        override fun onSuccess(t: Any?) {

                            activity.hideLoading()
                            // The response body is treated as a JSON string; a JSONException is
                            // only printed, and the dialog then stays open.
                            val submitResult = t as String?
                            "==" + submitResult
                            try {
                                val submitResultJson = JSONObject(submitResult)
                                val code: Int = submitResultJson.getInt("code")
                                // Code 0 marks success and closes the dialog; the server msg is
                                // shown as a toast afterwards in every case, so success shows two
                                // toasts.
                                if (code == 0) {
                                    ToastUtils.showToastAsync("分享成功")
                                    dialog.dismiss()
                                }

                                ToastUtils.showToastAsync(submitResultJson.getString("msg"))

                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                    })
            }

            override fun progress(progress: Int) {  //上传进度
                println("-----> $progress")
            }

            // An upload failure clears the loading view and leaves the dialog open, so the user
            // can publish again.
            override fun failure() {
                println("-----> failure")
                activity.hideLoading()
                ToastUtils.showToastAsync("上传失败")
            }
        })
    }


}
