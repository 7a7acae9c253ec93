/*
 * Sends the profile-related requests. Each method fires one POST through EasyHttp, and its
 * callback turns the reply into a bean posted to a matching LiveData, so the view observes results
 * instead of receiving return values. Most network failures map to a bean with status or code -1
 * and the exception message. Profile data passes through UserInfoHelper storage before it is
 * posted, and the definition list is also copied into a BaseAppLication field. WrapperCallBack is
 * not tied to any request here; whoever executes a request with it gets the parsed wrapper in
 * wrapperResult.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class MineViewModel : ViewModel() {
    @JvmField var videoWallResult = MutableLiveData<BaseObjectBean<String>>()
    @JvmField var disturbResult = MutableLiveData<BaseObjectBean<Boolean>>()
    @JvmField var personalInfo = MutableLiveData<MinePersonalBean>()

    companion object {
        // Static, so callers can send it without a ViewModel instance; the success body is ignored
        // and errors are only printed, so nothing observable comes back from it.
        @JvmStatic
        fun sendAiSayHi() {
            val hashMap = HashMap<String, String>()
            hashMap["value"] = "0"
            EasyHttp.post(BaseNetWorkAllApi.upDataAiSayHi)
                .params(hashMap)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<Any>() {
                    override fun onSuccess(t: Any?) {

                    }

                    override fun onError(e: ApiException) {
                        e.printStackTrace()
                    }
                })

        }
    }

    fun updateVideoWall(videoPath: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_MODIFY_VIDEO_WALL)
            .params("video", videoPath)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(data: String?) {
                    val response = data
                    try {
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getInt("code")
                        // The server code passes through unchanged as status, and data echoes the
                        // videoPath argument rather than anything from the reply, so observers get
                        // the submitted path back with the result.
                        val noNetBody =
                            BaseObjectBean<String>()
                        noNetBody.status = code
                        noNetBody.data = videoPath

                        // msg is set only when the key exists and is not JSON null, so a reply
                        // without it leaves msg at the bean's default.
                        if (!jsonObject.isNull("msg")) noNetBody.msg =
                            jsonObject.optString("msg")

                        videoWallResult.postValue(noNetBody)
                    } catch (e: JSONException) {
                        val noNetBody =
                            BaseObjectBean<String>()
                        noNetBody.status = -1
                        videoWallResult.postValue(noNetBody)
                        e.printStackTrace()
                    }

                }

                override fun onError(e: ApiException) {
                    val noNetBody = BaseObjectBean<String>()
                    noNetBody.status = -1
                    noNetBody.msg = e.message
                    videoWallResult.postValue(noNetBody)
                }
            })

    }

    fun updateDisturb(isStealth: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_DISTURB)
            .params("isStealth", isStealth)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(data: String?) {
                    val response = data
                    try {
                        val jsonObject = JSONObject(response)
                        val code = jsonObject.getInt("code")
                        val noNetBody =
                            BaseObjectBean<Boolean>()
                        noNetBody.status = code
                        // data reflects the value that was sent, not the reply: "2" gives true,
                        // and any other string such as "1" or "0" gives false.
                        noNetBody.data = isStealth == "2"

                        if (!jsonObject.isNull("msg")) noNetBody.msg =
                            jsonObject.optString("msg")

                        disturbResult.postValue(noNetBody)
                    } catch (e: JSONException) {
                        val noNetBody =
                            BaseObjectBean<Boolean>()
                        noNetBody.status = -1
                        disturbResult.postValue(noNetBody)
                        e.printStackTrace()
                    }

                }

                override fun onError(e: ApiException) {
                    val noNetBody = BaseObjectBean<Boolean>()
                    noNetBody.status = -1
                    noNetBody.msg = e.message
                    disturbResult.postValue(noNetBody)
                }
            })

    }

    fun loadPersonalInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // The error bean has only code -1 set, so observers must check code before reading
                // other fields.
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val t = MinePersonalBean()
                    t.code = -1
                    personalInfo.postValue(t)
                }

                // The raw reply is stored as-is by UserInfoHelper and then read back, so the
                // posted bean is whatever the helper rebuilds from storage, not a direct parse of
                // this response.
                override fun onSuccess(data: String?) {
                    val objData: String? = data
                    println("----->" + objData);
                    UserInfoHelper.saveUserInfo(BaseAppLication.getAppContext(), objData)
                    val minePersonalBean = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext())
                    personalInfo.postValue(minePersonalBean)
                }
            })
    }

    /**
     * Filled only by WrapperCallBack; the posted value can be null when the reply body is null,
     * because Gson returns null for null input.
     */
    @JvmField var wrapperResult = MutableLiveData<WrapperBean<Any>>()

    @JvmField var definitionList = MutableLiveData<WrapperBean<ArrayList<String>>>()

    /**
     * A TypeToken subclass keeps the full generic type at runtime, which Gson needs to build
     * WrapperBean with the right type argument despite erasure.
     */
    class DefinitionListToken : TypeToken<WrapperBean<ArrayList<String>>>()

    class WrapperToken : TypeToken<WrapperBean<Any>>()

    /**
     * Holds the ViewModel so the callback can be created outside it; the raw reply is parsed
     * straight into WrapperBean<Any> and posted without remapping the code, while network errors
     * give code -1 with the message.
     */
    class WrapperCallBack(private val viewModel: MineViewModel) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            val wrapperT: WrapperBean<Any>? =
                Gson()
                    .fromJson(response, WrapperToken().type)
            viewModel.wrapperResult.postValue(wrapperT)
        }

        override fun onError(e: ApiException) {
            e.printStackTrace()
            val wrapperT: WrapperBean<Any> = WrapperBean()
            wrapperT.code = -1
            wrapperT.msg = e.message
            viewModel.wrapperResult.postValue(wrapperT)
        }
    }

    /**
     * Sent without the accessToken and timeStamp flags used by the other requests here; on error
     * only a stack trace is printed and definitionList gets no value.
     */
    fun loadDefinitionList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DEFINITION_LIST)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }

                override fun onSuccess(data: String?) {
                    val response = data
                    val wrapperT: WrapperBean<ArrayList<String>> =
                        Gson()
                            .fromJson(response, DefinitionListToken().type)
                    // The list is stored in the application-wide field before posting, so code
                    // that reads BaseAppLication.definitionList sees it even without observing
                    // this LiveData.
                    BaseAppLication.definitionList = wrapperT.data
                    definitionList.postValue(wrapperT)
                }
            })
    }
}
