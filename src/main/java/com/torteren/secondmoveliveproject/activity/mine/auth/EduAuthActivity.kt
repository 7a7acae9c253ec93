/*
 * Gathers a graduated school, an education level and two certificate photos, uploads each photo
 * right after it is chosen, and submits the text fields together with the uploaded names. Taps on
 * ivCertificate1 and ivCertificate2 start a one-image Matisse picker. Its result, keyed by
 * frontRequestCode or backRequestCode, is previewed and passed to uploadImage. Each upload
 * registers its request code in uploadingCodes until UploadCallBack either stores the server name
 * in the matching path field or clears that field. Submit validates in a fixed order and refuses
 * while uploads are pending; SubmitCallBack closes the screen with RESULT_OK on code 0.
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File


import org.json.JSONException
import org.json.JSONObject

class EduAuthActivity : BaseActivity() {
    /**
     * These getters look the view up again on each access; nothing is cached between reads.
     */
    private val etEducation: EditText get() = findViewById(R.id.etEducation)
    private val etGraduatedSchool: EditText get() = findViewById(R.id.etGraduatedSchool)
    private val ivCertificate1: RoundedImageView get() = findViewById(R.id.ivCertificate1)
    private val ivCertificate2: RoundedImageView get() = findViewById(R.id.ivCertificate2)
    private val ll_sqjr: View get() = findViewById(R.id.ll_sqjr)
    private val rl_back: View get() = findViewById(R.id.rl_back)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    override fun getLayoutId(): Int {
        return R.layout.activity_edu_auth
    }

    override fun initData() {
    }

    /**
     * Code 0 is the certificate photo and code 1 the handheld photo; the same values key the
     * picker results, uploadingCodes and the UploadCallBack branches.
     */
    private var frontRequestCode = 0
    private val backRequestCode = 1
    /**
     * Holds the local path after picking, then the server name once that upload succeeds. It is
     * cleared if that upload fails, and submit waits until no upload is in progress.
     */
    var frontImagePath: String? = null
    var backImagePath: String? = null
    /**
     * Holds the request codes whose upload has not replied yet; submit only goes ahead when this
     * set is empty.
     */
    private val uploadingCodes = mutableSetOf<Int>()

    override fun initView() {
        rl_back.setOnClickListener {
            finish()
        }
        tv_title.text = "学历认证"
        // Checks run in order: school, education, diploma photo, handheld photo, pending upload.
        // The first failing check shows its toast and stops the submit.
        ll_sqjr.setOnClickListener {
            if (TextUtils.isEmpty(etGraduatedSchool.text.toString())) {
                // Validation messages use ToastUtil.toastShortMessage, while the network callbacks
                // below use ToastUtils.showToastAsync.
                ToastUtil.toastShortMessage("毕业院校不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(etEducation.text.toString())) {
                ToastUtil.toastShortMessage("学历不能为空")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(frontImagePath)) {
                ToastUtil.toastShortMessage("请上传毕业证书照片")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(backImagePath)) {
                ToastUtil.toastShortMessage("请上传手持毕业证书照片")
                return@setOnClickListener
            }
            // This is reached only when both paths are set. A path set moments ago still holds the
            // local file until its upload replies, so sending now would post a file path instead
            // of a server name.
            if (uploadingCodes.isNotEmpty()) {
                ToastUtil.toastShortMessage("图片上传中，请稍候")
                return@setOnClickListener
            }
            val params = HttpParams()
            // The fields sent are school, education, image for the certificate photo and image2
            // for the handheld one.
            params.put("school", etGraduatedSchool.text.toString())
            params.put("education", etEducation.text.toString())
            params.put("image", frontImagePath)
            params.put("image2", backImagePath)
            EasyHttp.post(BaseNetWorkAllApi.APP_eduAuth)
                .params(params)
                .execute(SubmitCallBack(this))
        }
        ivCertificate1.setOnClickListener {
            // The picker is limited to one image, and its capture strategy uses the app's
            // FileProvider authority; the pick comes back through onActivityResult with
            // frontRequestCode.
            Matisse.from(this@EduAuthActivity)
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
        ivCertificate2.setOnClickListener {
            // The picker setup is identical; only the request code differs, which steers the
            // result to backImagePath and ivCertificate2.
            Matisse.from(this@EduAuthActivity)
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
     * Wraps the chosen file as the files part with a progress listener, records requestCode in
     * uploadingCodes, and then posts to the upload endpoint; the reply goes to a new
     * UploadCallBack bound to this activity.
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
     * A null Intent is ignored and resultCode is never read; for a known request code, the path is
     * stored, previewed in its image view and uploaded at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        if (requestCode == frontRequestCode) {
            // maxSelectable(1) keeps the list to one path; the loop assigns each entry in turn, so
            // the last would be kept if there were more.
            selectedPaths = Matisse.obtainPathResult(data)
            selectedPaths.forEach {
                frontImagePath = it
            }
            // Previewing from the local path lets the user see the choice while the upload is
            // still running.
            GlideLoader.loadWithError(this@EduAuthActivity, frontImagePath, ivCertificate1)
            uploadImage(frontImagePath, frontRequestCode)
        } else if (requestCode == backRequestCode) {
            selectedPaths = Matisse.obtainPathResult(data)
            selectedPaths.forEach {
                backImagePath = it
            }
            GlideLoader.loadWithError(this@EduAuthActivity, backImagePath, ivCertificate2)
            uploadImage(backImagePath, backRequestCode)
        }
    }

    /**
     * A progress callback whose reports are ignored; one is made per upload.
     */
    class UploadProgressCallBack : UIProgressResponseCallBack() {
        override fun onUIResponseProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        }
    }

    /**
     * Parses the submit reply as JSON: code 0 returns RESULT_OK and closes the screen, other codes
     * toast the server msg, and a parse failure only prints the stack trace. Because optInt yields
     * 0 for a missing code, a reply without code is handled as success.
     */
    class SubmitCallBack(val activity: EduAuthActivity) : SimpleCallBack<String>() {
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
         * Submit errors give no toast and leave the screen open.
         */
        override fun onError(e: ApiException) {
            // The message is built but not logged
            "----upload_avatar---" + e.message
        }

    }

    /**
     * One instance is made per upload; requestCode decides whether the reply updates
     * frontImagePath or backImagePath.
     */
    class UploadCallBack(private val requestCode: Int, val activity: EduAuthActivity) :
        SimpleCallBack<String>() {
        override fun onSuccess(s: String) {
            // Removing the code first means that a reply which fails to parse still ends the
            // pending state.
            activity.uploadingCodes.remove(requestCode)
            try {
                val data = JSONObject(s)
                if (data.optInt("code") == 0) {
                    val array = data.optJSONArray("data")
                    // Example: {"code":0,"data":[{"name":"b.png"}]} for code 1 sets backImagePath
                    // to b.png; with no data array, the field keeps the local path.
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
         * On failure, the pending mark is dropped and the matching path is nulled so that submit
         * asks for that photo again; a fixed retry message is shown instead of the error text.
         */
        override fun onError(e: ApiException) {
            // The message is built but not logged
            "----upload_avatar---" + e.message
            activity.uploadingCodes.remove(requestCode)
            if (requestCode == activity.frontRequestCode) {
                activity.frontImagePath = null
            } else if (requestCode == activity.backRequestCode) {
                activity.backImagePath = null
            }
            ToastUtils.showToastAsync("图片上传失败，请重新选择")
        }
    }
}
