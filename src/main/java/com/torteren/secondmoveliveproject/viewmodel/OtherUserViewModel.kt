/*
 * Fetches profile data for a user id over HTTP POST and publishes each outcome through LiveData
 * that screens observe. Each load method builds an HttpParams with "userid" and sends the request.
 * Its callback then either parses the body with Gson or builds a failure object carrying code or
 * status -1 plus the error message. loadUserInfo alone inspects the JSON "code" itself and fills
 * userInfo, while the other four parse straight into a WrapperBean and post it whatever its code.
 * Base and lazy requests run independently, so a screen may start both and handle each LiveData in
 * whichever order they arrive.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject

class OtherUserViewModel : ViewModel() {
    /**
     * Receives status -1 with msg on failure, and on success status equal to the server code (0
     * here) together with data.
     */
    var userInfo = MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>>()

    @JvmField
    var otherUserBaseInfo = MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>>()
    @JvmField
    var otherUserLazyInfo = MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>>()
    var userBaseInfo = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()
    var userLazyInfo = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()


    /**
     * Calls the lookTinfo endpoint with the access token and timestamp flags enabled, which the
     * other load methods here do not set.
     */
    fun loadUserInfo(targetId: String) {
        val params = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo).params(params).accessToken(true).timeStamp(true).execute(object : SimpleCallBack<Any>() {
            override fun onSuccess(o: Any?) {

                // The callback is typed Any, so the raw body is cast to String before parsing.
                val str = o as String
                try {
                    val jsonObject = JSONObject(str)
                    val code = jsonObject.getInt("code")
                    // Any nonzero code counts as failure: for example, {"code":3,"msg":"x"} posts
                    // status -1 with msg "x" and skips Gson parsing.
                    if (code != 0) {
                        //获取数据失败
                        val msg = jsonObject.getString("msg")
                        val objectBean = BaseObjectBean<UserInfoBean.DataBean>()
                        objectBean.status = -1
                        objectBean.msg = msg
                        userInfo.postValue(objectBean)
                        return
                    }
                    // Gson parses the whole response a second time to get the typed data object.
                    val mUserInfoBean = Gson().fromJson(str, UserInfoBean::class.java)
                    val data = mUserInfoBean.data
                    // When data is absent nothing is posted, so observers see no change for this
                    // request.
                    if (data != null) {
                        val objectBean = BaseObjectBean<UserInfoBean.DataBean>()
                        objectBean.data = data
                        objectBean.status = code
                        userInfo.postValue(objectBean)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }

            // Transport or API errors map to the same status -1 shape as a nonzero server code, so
            // observers can handle both in one branch.
            override fun onError(e: ApiException) {
                val objectBean = BaseObjectBean<UserInfoBean.DataBean>()
                objectBean.status = -1
                objectBean.msg = e.message
                userInfo.postValue(objectBean)
                e.message + "=="
            }
        })
    }

    fun loadOtherUserBaseInfo(targetId: String) {
        val params = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params(params).execute(object : SimpleCallBack<Any>() {
            override fun onSuccess(o: Any?) {
                val str = o as String
                // The anonymous TypeToken keeps the generic argument so Gson can build the nested
                // DataBean. The parsed server code and msg are posted unchanged.
                val mGetOtherUserDataBean: WrapperBean<GetOtherUserDataBean.DataBean> = Gson().fromJson(str, object : TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>(){}.type)
                otherUserBaseInfo.postValue(mGetOtherUserDataBean)
            }

            // Code -1 marks a failure produced on the client side rather than by the server.
            override fun onError(e: ApiException) {
                val mGetOtherUserDataBean = WrapperBean<GetOtherUserDataBean.DataBean>()
                mGetOtherUserDataBean.code = -1
                mGetOtherUserDataBean.msg = e.message
                otherUserBaseInfo.postValue(mGetOtherUserDataBean)
            }

        })

    }

    fun loadOtherUserLazyInfo(targetId: String) {
        val params = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO).params(params).execute(object : SimpleCallBack<Any>() {
            override fun onSuccess(o: Any?) {
                val str = o as String
                val mGetOtherUserDataBean: WrapperBean<GetOtherUserDataBean.DataBean> = Gson().fromJson(str, object : TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>(){}.type)
                otherUserLazyInfo.postValue(mGetOtherUserDataBean)
            }

            override fun onError(e: ApiException) {
                val mGetOtherUserDataBean = WrapperBean<GetOtherUserDataBean.DataBean>()
                mGetOtherUserDataBean.code = -1
                mGetOtherUserDataBean.msg = e.message
                otherUserLazyInfo.postValue(mGetOtherUserDataBean)
            }

        })
    }


    /**
     * Uses the same endpoint as loadOtherUserBaseInfo, but parses the body into
     * UserInfoBean.DataBean and posts it to userBaseInfo.
     */
    fun loadUserBaseInfo(targetId: String) {
        val params = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params(params).execute(object : SimpleCallBack<Any>() {
            override fun onSuccess(o: Any?) {
                val str = o as String
                val mGetOtherUserDataBean: WrapperBean<UserInfoBean.DataBean> = Gson().fromJson(str, object : TypeToken<WrapperBean<UserInfoBean.DataBean>>(){}.type)
                userBaseInfo.postValue(mGetOtherUserDataBean)
            }

            override fun onError(e: ApiException) {
                val mGetOtherUserDataBean = WrapperBean<UserInfoBean.DataBean>()
                mGetOtherUserDataBean.code = -1
                mGetOtherUserDataBean.msg = e.message
                userBaseInfo.postValue(mGetOtherUserDataBean)
            }

        })
    }

    /**
     * Uses the same endpoint as loadOtherUserLazyInfo, but parses into UserInfoBean.DataBean and
     * posts to userLazyInfo.
     */
    fun loadUserLazyInfo(targetId: String) {
        val params = HttpParams()
        params.put("userid", targetId)
        EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO).params(params).execute(object : SimpleCallBack<Any>() {
            override fun onSuccess(o: Any?) {
                val str = o as String
                val mGetOtherUserDataBean: WrapperBean<UserInfoBean.DataBean> = Gson().fromJson(str, object : TypeToken<WrapperBean<UserInfoBean.DataBean>>(){}.type)
                userLazyInfo.postValue(mGetOtherUserDataBean)
            }

            override fun onError(e: ApiException) {
                val mGetOtherUserDataBean = WrapperBean<UserInfoBean.DataBean>()
                mGetOtherUserDataBean.code = -1
                mGetOtherUserDataBean.msg = e.message
                userLazyInfo.postValue(mGetOtherUserDataBean)
            }

        })
    }

}
