/*
 * Runs the red-packet requests and publishes their outcomes through seven LiveData fields.
 * fetchRedPackInfo and openRedPack send JSON bodies built from their arguments. The nested
 * callback classes take the ViewModel in their constructor, so other code can execute requests
 * with them and still post into this instance. Most callbacks parse the reply with Gson through a
 * TypeToken and rewrap it as BaseObjectBean, copying the server code into status and the data only
 * when that code is 0. Network errors become status or code -1 with the exception message. Because
 * postValue is used, results arrive on the main thread, and a burst of posts may be coalesced into
 * the last one.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.by.im.event.CrazyAdventureModifyStatusEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.OpenRedPackBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class RedPackViewModel : ViewModel() {
    @JvmField var stringResult = MutableLiveData<BaseObjectBean<String>>()
    @JvmField var updateMsgResult = MutableLiveData<BaseObjectBean<String>>()
    @JvmField var redPackInfo = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    @JvmField var redPackInfoResult = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    @JvmField var openRedPackResult = MutableLiveData<WrapperBean<OpenRedPackBean>>()
    @JvmField var redPackTaskResult = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()
    @JvmField var eventResult = MutableLiveData<BaseObjectBean<HashMap<String, Any>>>()

    /**
     * Both red-packet-info tokens describe the same WrapperBean<RedPackInfoBean> type; each
     * TypeToken subclass keeps its generic argument at runtime so Gson can fill the nested data
     * field.
     */
    class FetchRedPackInfoToken : TypeToken<WrapperBean<RedPackInfoBean>>()
    class RedPackInfoResultToken : TypeToken<WrapperBean<RedPackInfoBean>>()
    class ModifyEventToken : TypeToken<WrapperBean<Any>>()
    class UpdateMsgToken : TypeToken<WrapperBean<String>>()
    class StringToken : TypeToken<WrapperBean<String>>()
    class OpenRedPackToken : TypeToken<WrapperBean<OpenRedPackBean>>()
    class RedPackTaskToken : TypeToken<WrapperBean<RedPackTaskBean>>()

    /**
     * The param map is serialized into the JSON request body; the accessToken and timeStamp flags
     * used by the other view models are not set on this request.
     */
    fun fetchRedPackInfo(param: HashMap<String, Any>) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RED_PACK_INFO)
            .upJson(Gson().toJson(param))
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    val response = t
                    val wrapperT: WrapperBean<RedPackInfoBean> =
                        Gson().fromJson(response, FetchRedPackInfoToken().type)
                    val noNetBody = BaseObjectBean<RedPackInfoBean>()
                    noNetBody.status = wrapperT.code
                    // On a non-zero code the bean carries only status, with no data and no msg:
                    // {"code":2,"msg":"expired"} posts status 2 and drops the "expired" text.
                    if (wrapperT.code == 0) {
                        noNetBody.data = wrapperT.data
                    }
                    redPackInfo.postValue(noNetBody)
                }

                override fun onError(e: ApiException) {
                    val noNetBody = BaseObjectBean<RedPackInfoBean>()
                    noNetBody.status = -1
                    noNetBody.msg = e.message
                    redPackInfo.postValue(noNetBody)
                }
            })

    }

    /** Grabs the red packet (grabRedEnvelope) for the user; the wrapper goes to openRedPackResult. */
    fun openRedPack(userId: String, packetsId: String) {
        // The body is a two-key JSON object such as {"userId":"7","packetsId":"42"}, and
        // OpenRedPackCallBack handles the reply.
        EasyHttp.post(BaseNetWorkAllApi.GROUP_OPEN_RED_PACK)
            .upJson(Gson().toJson(hashMapOf("userId" to userId, "packetsId" to packetsId)))
            .execute(OpenRedPackCallBack(this))
    }

    /**
     * Uses the same mapping as fetchRedPackInfo but posts to redPackInfoResult, so a caller
     * running its own request with this callback does not disturb observers of redPackInfo.
     */
    class RedPackInfoCallBack(private val viewModel: RedPackViewModel) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            val wrapperT: WrapperBean<RedPackInfoBean> =
                Gson()
                    .fromJson(response, RedPackInfoResultToken().type)
            val noNetBody = BaseObjectBean<RedPackInfoBean>()
            noNetBody.status = wrapperT.code
            if (wrapperT.code == 0) {
                noNetBody.data = wrapperT.data
            }
            viewModel.redPackInfoResult.postValue(noNetBody)
        }

        override fun onError(e: ApiException) {
            val noNetBody = BaseObjectBean<RedPackInfoBean>()
            noNetBody.status = -1
            noNetBody.msg = e.message
            viewModel.redPackInfoResult.postValue(noNetBody)
        }
    }

    class OpenRedPackCallBack(private val viewModel: RedPackViewModel) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            // The parsed wrapper is posted as is, with the server code and msg untouched; it may
            // be null when the body is null, since Gson returns null for null input.
            val wrapperT: WrapperBean<OpenRedPackBean>? =
                Gson()
                    .fromJson(response, OpenRedPackToken().type)
            viewModel.openRedPackResult.postValue(wrapperT)
        }

        override fun onError(e: ApiException) {
            val wrapperT: WrapperBean<OpenRedPackBean> = WrapperBean()
            wrapperT.code = -1
            wrapperT.msg = e.message
            viewModel.openRedPackResult.postValue(wrapperT)
        }
    }

    class StringCallBack(private val viewModel: RedPackViewModel) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            val wrapperT: WrapperBean<String> =
                Gson()
                    .fromJson(response, StringToken().type)
            val noNetBody = BaseObjectBean<String>()
            noNetBody.status = wrapperT.code
            // Unlike the red-packet-info callbacks, this one keeps the server msg for every code,
            // so observers can show it on failure.
            noNetBody.msg = wrapperT.msg

            if (wrapperT.code == 0) {
                noNetBody.data = wrapperT.data
            }

            viewModel.stringResult.postValue(noNetBody)
        }

        override fun onError(e: ApiException) {
            val noNetBody = BaseObjectBean<String>()
            noNetBody.status = -1
            noNetBody.msg = e.message
            viewModel.stringResult.postValue(noNetBody)
        }
    }

    class ModifyEventCallBack(
        private val viewModel: RedPackViewModel,
        private val param: HashMap<String, Any>,
        private val event: CrazyAdventureModifyStatusEvent
    ) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            val wrapperT: WrapperBean<Any> =
                Gson()
                    .fromJson(response, ModifyEventToken().type)
            val noNetBody = BaseObjectBean<HashMap<String, Any>>()
            // The event is added to the caller's own param map before the code is checked, so that
            // map gains an eventBean entry even when the server rejects the change.
            param["eventBean"] = event
            noNetBody.status = wrapperT.code
            if (wrapperT.code == 0) {
                // data is the same map instance the caller passed, not a copy: {"id":5} comes back
                // as {"id":5, "eventBean":event}, but only when code is 0.
                noNetBody.data = param
            }
            viewModel.eventResult.postValue(noNetBody)
        }

        /**
         * The network error path leaves param untouched.
         */
        override fun onError(e: ApiException) {
            val noNetBody = BaseObjectBean<HashMap<String, Any>>()
            noNetBody.status = -1
            noNetBody.msg = e.message
            viewModel.eventResult.postValue(noNetBody)
        }
    }

    class UpdateMsgCallBack(private val viewModel: RedPackViewModel) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            val wrapperT: WrapperBean<String> =
                Gson()
                    .fromJson(response, UpdateMsgToken().type)
            val noNetBody = BaseObjectBean<String>()
            noNetBody.status = wrapperT.code
            // msg is copied for every code and data only for code 0, into updateMsgResult, which
            // is kept apart from stringResult even though both carry strings.
            noNetBody.msg = wrapperT.msg
            if (wrapperT.code == 0) {
                noNetBody.data = wrapperT.data
            }
            viewModel.updateMsgResult.postValue(noNetBody)
        }

        override fun onError(e: ApiException) {
            val noNetBody = BaseObjectBean<String>()
            noNetBody.status = -1
            noNetBody.msg = e.message
            viewModel.updateMsgResult.postValue(noNetBody)
        }
    }

    class RedPackTaskCallBack(private val viewModel: RedPackViewModel) :
        SimpleCallBack<String>() {
        override fun onSuccess(data: String?) {
            val response = data
            val wrapperT: WrapperBean<RedPackTaskBean> =
                Gson()
                    .fromJson(response, RedPackTaskToken().type)
            val noNetBody = BaseObjectBean<RedPackTaskBean>()
            // Status mirrors the server code and data is set only for code 0; the server msg is
            // not copied on this success path.
            noNetBody.status = wrapperT.code
            if (wrapperT.code == 0) {
                noNetBody.data = wrapperT.data
            }
            viewModel.redPackTaskResult.postValue(noNetBody)
        }

        override fun onError(e: ApiException) {
            val noNetBody = BaseObjectBean<RedPackTaskBean>()
            noNetBody.status = -1
            noNetBody.msg = e.message
            viewModel.redPackTaskResult.postValue(noNetBody)
        }
    }
}
