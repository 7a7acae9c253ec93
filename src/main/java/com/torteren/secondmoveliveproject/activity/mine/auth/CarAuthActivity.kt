/*
 * Collects a car brand entry and two photos for a verification request, uploads each photo as soon
 * as it is picked, and then submits the brand with the names the server returned. Tapping a photo
 * opens a one-image Matisse picker. onActivityResult previews the chosen file and calls
 * uploadImage, which records the request code in uploadingCodes and posts the file. UploadCallBack
 * later drops that code and either swaps the local path for the server name or clears the path on
 * error. The submit button checks every field and any pending upload before posting, and
 * SubmitCallBack closes the screen with RESULT_OK when the server answers code 0.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.torteren.secondmoveliveproject.R
import com.makeramen.roundedimageview.RoundedImageView
import android.view.View
import android.widget.TextView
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

import java.io.File


import org.json.JSONException
import org.json.JSONObject

class CarAuthActivity : BaseActivity() {
    /**
     * Each view property runs findViewById on every read instead of caching the view, so it always
     * reflects the layout returned by getLayoutId.
     */
    private val etGraduatedSchool: EditText get() = findViewById(R.id.etGraduatedSchool)
    private val ivCertificate1: RoundedImageView get() = findViewById(R.id.ivCertificate1)
    private val ivCertificate2: RoundedImageView get() = findViewById(R.id.ivCertificate2)
    private val ll_sqjr: View get() = findViewById(R.id.ll_sqjr)
    private val rl_back: View get() = findViewById(R.id.rl_back)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    override fun getLayoutId(): Int {
        return R.layout.activity_car_auth
    }

    override fun initData() {
    }

    /**
     * The two request codes, 0 and 1, route picker results in onActivityResult and tag uploads in
     * uploadingCodes and UploadCallBack, so they must stay distinct.
     */
    private var frontRequestCode = 0
    private val backRequestCode = 1
    /**
     * Holds the local file path right after picking, then the name returned by the server once
     * that upload succeeds. Submit waits until no upload is in progress.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null
    /**
     * Request codes of uploads still in flight: uploadImage adds one before posting, and either
     * UploadCallBack method removes it.
     */
    private val uploadingCodes = mutableSetOf<Int>()

    override fun initView() {
        rl_back.setOnClickListener {
            finish()
        }
        tv_title.text = "车辆认证"
        // Checks run in order: brand, front photo, back photo, pending upload. The first failing
        // one shows its toast and nothing is sent.
        ll_sqjr.setOnClickListener {
            if (TextUtils.isEmpty(etGraduatedSchool.text.toString())) {
                ToastUtils.showToastAsync("品牌/型号不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(frontImagePath)) {
                ToastUtils.showToastAsync("请上传行驶证正面照片")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(backImagePath)) {
                ToastUtils.showToastAsync("请上传手持行驶证照片")
                return@setOnClickListener
            }
            // This check comes after the path checks because a path holds the local file as soon
            // as it is picked; while its upload is pending, the value is not yet a server name.
            if (uploadingCodes.isNotEmpty()) {
                ToastUtils.showToastAsync("图片上传中，请稍候")
                return@setOnClickListener
            }
            val params = HttpParams()
            // etGraduatedSchool supplies the carBrand value; image carries the front photo name
            // and image2 the back one.
            params.put("carBrand", etGraduatedSchool.text.toString())
            params.put("image", frontImagePath)
            params.put("image2", backImagePath)
            EasyHttp.post(BaseNetWorkAllApi.APP_carAuth)
                .params(params)
                .execute(SubmitCallBack(this))
        }
        ivCertificate1.setOnClickListener {
            // Opens the picker limited to one image, with a capture strategy built on the app's
            // FileProvider authority; the choice returns to onActivityResult as frontRequestCode.
            Matisse.from(this@CarAuthActivity)
                .choose(MimeType.ofImage())
                .asb()
                .cy(true)
                .asa().captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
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
        // This is the same picker as for the front photo, but its result is tagged
        // backRequestCode, so it fills backImagePath and ivCertificate2.
        ivCertificate2.setOnClickListener {
            Matisse.from(this@CarAuthActivity)
                .choose(MimeType.ofImage())
                .asb()
                .cy(true)
                .asa().captureStrategy(com.zhihu.matisse.internal.entity.CaptureStrategy(BaseConstants.APP_FileProvider, "test"))
                .maxSelectable(1)
                .asf()
                .asg()
                .imageEngine(MatisseImageEngine())
                .arZ()
                .asc()
                .ase()
                .asd()
                .forResult(backRequestCode)

        }

    }

    private var selectedPaths: MutableList<String> = mutableListOf()
    /**
     * Posts the file under the field name files and marks requestCode as uploading before the
     * request starts, so submit is blocked from that moment until UploadCallBack replies.
     */
    private fun uploadImage(path: String?, requestCode: Int) {
        val back = UploadProgressCallBack()
        val file = File(path)
        val params = HttpParams()
        params.put("files", file, file.name, back)
        uploadingCodes.add(requestCode)
        EasyHttp.post(BaseNetWorkAllApi.APP_UPLOAD)
            .params(params)
            .execute(UploadCallBack(requestCode, this))
    }

    /**
     * Only a non-null data Intent is handled, and resultCode is not checked; the request code
     * chooses which path field, preview and upload apply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == frontRequestCode) {
            // maxSelectable(1) keeps the list to one path, which the loop stores; if there were
            // several, the last one would win.
            selectedPaths = Matisse.obtainPathResult(data)
            selectedPaths.forEach {
                frontImagePath = it
            }
            GlideLoader.loadWithError(this@CarAuthActivity, frontImagePath, ivCertificate1)
            uploadImage(frontImagePath, frontRequestCode)
        } else if (requestCode == backRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            selectedPaths.forEach {
                backImagePath = it
            }
            GlideLoader.loadWithError(this@CarAuthActivity, backImagePath, ivCertificate2)
            uploadImage(backImagePath, backRequestCode)
        }
    }

    /**
     * Receives upload progress and discards it; one instance is passed with each file to
     * params.put.
     */
    class UploadProgressCallBack : UIProgressResponseCallBack() {
        override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        }
    }

    /**
     * Handles the submit reply: code 0 sets RESULT_OK and finishes, any other code toasts msg, and
     * a body that is not JSON is only printed. optInt returns 0 when code is missing, so {} also
     * counts as success, while {"code":1,"msg":"x"} shows x.
     */
    class SubmitCallBack(val activity: CarAuthActivity) : SimpleCallBack<String>() {
        override fun onSuccess(s: String) {
            try {
                val data = JSONObject(s)
                if (data.optInt("code") == 0) {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    ToastUtils.showToastAsync(data.optString("msg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        /**
         * A failed submit shows no toast and keeps the form open for another try.
         */
        override fun onError(e: ApiException) {
            // The message is built but not logged
            "----upload_avatar---" + e.message
        }

    }

    /**
     * Carries the request code of one upload so that the reply updates the matching photo field.
     */
    class UploadCallBack(private val requestCode: Int, val activity: CarAuthActivity) :
        SimpleCallBack<String>() {
        override fun onSuccess(s: String) {
            // The code is removed before parsing, so even an unreadable reply unblocks submit.
            activity.uploadingCodes.remove(requestCode)
            try {
                val data = JSONObject(s)
                if (data.optInt("code") == 0) {
                    // For {"code":0,"data":[{"name":"a.jpg"}]}, a front upload sets frontImagePath
                    // to a.jpg; a missing or empty data array leaves the local path in place.
                    val array = data.optJSONArray("data")
                    if (array != null && array.length() > 0) {
                        // The local path is replaced by the name returned from the server
                        if (requestCode == activity.frontRequestCode) {
                            activity.frontImagePath = array.optJSONObject(0).optString("name")
                        } else if (requestCode == activity.backRequestCode) {
                            activity.backImagePath = array.optJSONObject(0).optString("name")
                        }
                    }
                } else {
                    ToastUtils.showToastAsync(data.optString("msg"))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Unblocks submit, then empties the matching path so that the user must pick that photo
         * again.
         */
        override fun onError(e: ApiException) {
            activity.uploadingCodes.remove(requestCode)
            // The local path is cleared so that it is never submitted as an image name
            if (requestCode == activity.frontRequestCode) {
                activity.frontImagePath = null
            } else if (requestCode == activity.backRequestCode) {
                activity.backImagePath = null
            }
            ToastUtils.showToastAsync(e.message ?: "")
        }
    }
}
