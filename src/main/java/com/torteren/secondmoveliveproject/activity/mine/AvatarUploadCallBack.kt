/*
 * Handles the server reply after a new avatar URL is saved. It hides the loading view, parses the
 * JSON body and shows the server's msg text. On code 0 it shows the image from the URL and writes
 * that URL into the activity's user bean, its local database row and the stored user info, so all
 * three agree. An error reply only hides loading and shows an upload-failed toast.
 */
package com.torteren.secondmoveliveproject.activity.mine

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper
import com.torteren.secondmoveliveproject.utils.GlideLoader
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONException
import org.json.JSONObject

class AvatarUploadCallBack(
    private val activity: EditDataActivity,
    private val url: String
) : SimpleCallBack<Any?>() {

    override fun onSuccess(t: Any?) {
        val str = t as String
        activity.hideLoading()
        try {
            val jsonObject = JSONObject(str)
            val code = jsonObject.getInt("code")
            ToastUtils.showToast(jsonObject.getString("msg"))
            // Only code 0 counts as success, but the msg toast above is shown for every code.
            if (code == 0) {
                GlideLoader.loadWithPlaceholder(activity, url, activity.image_heard)
                activity.userDataBean.pic = url
                UserDataDbHelper.getInstance(activity, "USER_DATA_BEAN").userDataBeanDao.update(activity.userDataBean)
                val userDataBean = UserInfoHelper.getUserInfo(activity)
                userDataBean.data.pic = url
                UserInfoHelper.saveUserInfo(activity, userDataBean)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onError(e: ApiException) {
        activity.hideLoading()
        ToastUtils.showToast("上传失败")
    }
}
