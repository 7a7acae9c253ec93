/*
 * Collects two property-certificate photos, uploads each one as soon as it is picked, and then
 * submits the names the server returned for house authentication. Tapping an image view opens the
 * Matisse picker with a request code, and onActivityResult previews the chosen file and passes it
 * to uploadImage, which marks that code as uploading. UploadCallBack clears the mark and swaps the
 * local path for the server's name, or sets the path to null on error. The submit button checks
 * both paths and the uploading set before posting, and SubmitCallBack returns RESULT_OK and
 * finishes on code 0.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.widget.RelativeLayout
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import com.torteren.secondmoveliveproject.R
import android.view.View
import android.widget.EditText
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.torteren.secondmoveliveproject.utils.MatisseImageEngine
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseConstants
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.body.UIProgressResponseCallBack
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.internal.entity.CaptureStrategy
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * 房产认证
 */
class HouseAuthActivity : BaseActivity() {
    /**
     * Each read of these getters calls findViewById again; nothing is cached.
     */
    private val ivCertificate1: RoundedImageView get() = findViewById(R.id.ivCertificate1)
    private val ivCertificate2: RoundedImageView get() = findViewById(R.id.ivCertificate2)
    private var selectedPaths: List<String> = ArrayList()
    /**
     * Set to the local file path when a photo is picked. UploadCallBack then overwrites it with
     * the "name" returned by the upload. Submit waits until no upload is in progress.
     */
    private var frontImagePath:String?=null
    /**
     * Same life cycle as frontImagePath, for the handheld photo, keyed by handheldRequestCode.
     */
    private var handheldImagePath:String?=null
    /**
     * Request codes with an upload in flight: added in uploadImage, removed first thing in both
     * UploadCallBack branches, and submit is refused while it is non-empty.
     */
    private val uploadingCodes = mutableSetOf<Int>()
    /**
     * frontRequestCode (0) and handheldRequestCode (1) must differ, since both the picker result
     * and UploadCallBack use them to decide which path to update.
     */
    private var frontRequestCode = 0
    private val handheldRequestCode = 1
    override fun getLayoutId() = R.layout.activity_house_auth

    override fun initView() {
        findViewById<RelativeLayout>(R.id.rl_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "房产认证"
        findViewById<RelativeLayout>(R.id.ll_sqjr).setOnClickListener {
            //申请
            if (TextUtils.isEmpty(frontImagePath)){
                ToastUtils.showToastAsync("请上传房产证正面照片")
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(handheldImagePath)){
                ToastUtils.showToastAsync("请上传手持房产证照片")
                return@setOnClickListener
            }
            // Until an upload finishes, the path still holds the local file path, so posting now
            // would send that instead of the server name.
            if (uploadingCodes.isNotEmpty()){
                ToastUtils.showToastAsync("图片上传中，请稍候")
                return@setOnClickListener
            }
            val httpParams = HttpParams()
            httpParams.put("image",frontImagePath)
            httpParams.put("image2",handheldImagePath)
            EasyHttp.post(BaseNetWorkAllApi.APP_houseAuth)
                .params(httpParams)
                .execute(SubmitCallBack(this))
        }

        // maxSelectable(1) limits the picker to one file, and its result comes back to
        // onActivityResult under frontRequestCode.
        findViewById<RoundedImageView>(R.id.ivCertificate1).setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .asb()
                .cy(true)
                .asa()
                .captureStrategy(CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                .maxSelectable(1)
                .asf()
                .asg()
                .imageEngine(MatisseImageEngine())
                .arZ()
                .asc()
                .ase()
                .asd()
                .forResult(frontRequestCode)
        }

        // Same picker setup as the front photo, but the result is routed under
        // handheldRequestCode.
        findViewById<RoundedImageView>(R.id.ivCertificate2).setOnClickListener {
            Matisse.from(this)
                .choose(MimeType.ofImage())
                .asb()
                .cy(true)
                .asa()
                .captureStrategy(CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                .maxSelectable(1)
                .asf()
                .asg()
                .imageEngine(MatisseImageEngine())
                .arZ()
                .asc()
                .ase()
                .asd()
                .forResult(handheldRequestCode)
        }

    }

    override fun initData() {

    }
    /**
     * Progress reports are received and ignored; the object only fills the progress argument of
     * the file part.
     */
    class UploadProgressCallBack : UIProgressResponseCallBack(){
        override fun onUIResponseProgress(
            bytesRead: Long,
            contentLength: Long,
            done: Boolean
        ) {
        }
    }

    /**
     * The request code is kept so the response can be written to the matching path field of the
     * activity.
     */
    class UploadCallBack(private val requestCode:Int,private val activity: HouseAuthActivity): SimpleCallBack<String>(){
        override fun onError(e: ApiException) {
            // Removing the code before anything else means a failed upload never leaves submit
            // blocked.
            activity.uploadingCodes.remove(requestCode)
            if (requestCode == activity.frontRequestCode) activity.frontImagePath = null
            if (requestCode == activity.handheldRequestCode) activity.handheldImagePath = null
            ToastUtils.showToastAsync(e.message ?: "")
        }

        /**
         * On code 0 with a non-empty data array, the first element's "name" replaces the local
         * path; on another code only the "msg" is shown.
         */
        override fun onSuccess(s: String) {
            activity.uploadingCodes.remove(requestCode)
            try {
                val jsonObject = JSONObject(s)

                val code = jsonObject.optInt("code")
                if (code == 0){
                    val data = jsonObject.optJSONArray("data")
                    if (data != null){
                        // An empty array returns here, leaving the path as the local file path.
                        if (data.length() <= 0){
                            return
                        }
                        if (requestCode == activity.frontRequestCode){
                            activity.frontImagePath = data.optJSONObject(0).optString("name")
                            return
                        }

                        if (requestCode == activity.handheldRequestCode){
                            activity.handheldImagePath = data.optJSONObject(0).optString("name")
                            return
                        }
                    }
                }else{
                    ToastUtils.showToastAsync(jsonObject.optString("msg"))
                }
            }catch (e:JSONException){
                e.printStackTrace()
            }

        }
    }

    class SubmitCallBack(private val activity: HouseAuthActivity): SimpleCallBack<String>(){
        override fun onSuccess(s: String) {
            try {
                val jsonObject = JSONObject(s)
                val code = jsonObject.optInt("code")
                if (code == 0){
                    // RESULT_OK makes the caller, MyAuthenticationActivity, reload its list.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }else{
                    ToastUtils.showToastAsync(jsonObject.optString("msg"))
                }
            }catch (e:JSONException){
                e.printStackTrace()
            }
        }

        override fun onError(e: ApiException) {
            "----upload_avatar---" + e.message
        }

    }
    /**
     * Sends the file as the "files" part; the code is added to uploadingCodes before the request
     * starts, so the submit check sees it at once.
     */
    private fun uploadImage(imgPath: String,requestCode:Int){
        val progressCallBack = UploadProgressCallBack()
        val body = HttpParams()
        val file = File(imgPath)
        body.put("files", file,file.name,progressCallBack)
        uploadingCodes.add(requestCode)
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
            .params(body)
            .execute(UploadCallBack(requestCode, activity = this))
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent, as when the picker is left without choosing, changes nothing.
        if (data == null) return
        if (requestCode == frontRequestCode) {
            // The loop leaves the last selected path in the field; with maxSelectable(1) that is
            // the only one.
            selectedPaths = data?.getStringArrayListExtra("extra_result_selection_path")!!
            for (item in selectedPaths) {
                frontImagePath = item
            }
            // The preview loads the local file straight away, before the upload finishes.
            GlideLoader.loadWithError(this, frontImagePath, ivCertificate1)
            uploadImage(frontImagePath!!,frontRequestCode)
        }else if (requestCode == handheldRequestCode){
            selectedPaths = data?.getStringArrayListExtra("extra_result_selection_path")!!
            for (item in selectedPaths) {
                handheldImagePath = item
            }
            GlideLoader.loadWithError(this, handheldImagePath, ivCertificate2)
            uploadImage(handheldImagePath!!,handheldRequestCode)
        }
    }
}
