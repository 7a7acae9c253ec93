/*
 * Collects a name and an ID number, checks that neither is empty, and posts them to the real-name
 * auth endpoint. The verify click builds the request and passes an AuthResultCallBack that holds
 * this activity. When the JSON reply has a code of 0, the callback sets RESULT_OK and closes the
 * screen; otherwise it shows the server's msg. The view properties call findViewById on every
 * access instead of caching the view.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.base.BaseActivity
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class ReallyAuthActivity : BaseActivity() {
    private val rl_back: View get() = findViewById(R.id.rl_back)
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val llVerify: View get() = findViewById(R.id.llVerify)
    private val etName: EditText get() = findViewById(R.id.etName)
    private val etNumber: EditText get() = findViewById(R.id.etNumber)

    override fun getLayoutId(): Int {
        return R.layout.activity_really_auth
    }

    override fun initData() {
    }

    override fun initView() {
        rl_back.setOnClickListener(this::onBackClicked)
        tv_title.setText("实名认证")

        llVerify.setOnClickListener(this::onVerifyClicked)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * The checks run in order, so only the first empty field is reported. Whitespace-only input is
     * not empty to TextUtils.isEmpty, so it passes.
     */
    private fun onVerifyClicked(view: View) {
        if (TextUtils.isEmpty(etName.text.toString())) {
            ToastUtil.toastShortMessage("请输入姓名")
            return
        }
        if (TextUtils.isEmpty(etNumber.text.toString())) {
            ToastUtil.toastShortMessage("请输入身份证号")
            return
        }
        // The field values are read again here, untrimmed, when the request is built.
        EasyHttp.post(BaseNetWorkAllApi.APP_realNameAuth)
            .params("realName", etName.text.toString())
            .params("idNum", etNumber.text.toString())
            .params("image", "")
            .execute(AuthResultCallBack(this))
    }

    /**
     * A nested (not inner) class, so it reaches the activity only through the reference passed to
     * it.
     */
    class AuthResultCallBack(private val activity: ReallyAuthActivity) : SimpleCallBack<String>() {
        override fun onError(e: ApiException) {
            "33333333333333" + e.message
            ToastUtil.toastShortMessage(e.message)
        }

        override fun onSuccess(result: String?) {
            "33333333333333" + result
            try {
                val jsonObject = JSONObject(result)
                // optInt yields 0 when code is missing or not numeric, so a reply like {"msg":"x"}
                // takes the success branch.
                val code = jsonObject.optInt("code")
                if (code == 0) {
                    activity.setResult(RESULT_OK)
                    activity.finish()
                } else {
                    val msg = jsonObject.optString("msg")
                    ToastUtil.toastShortMessage(msg)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }
}
