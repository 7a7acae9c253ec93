/*
 * Sends the group requests to the backend and hands each reply to the UI through LiveData. Every
 * request method builds a HashMap of parameters, turns it into a JSON body with Gson and posts it
 * through EasyHttp. A callback then parses the raw reply text into a WrapperBean, using a
 * TypeToken that names the full generic type. Each kind of reply has its own MutableLiveData, and
 * a failure is published to that same LiveData as a WrapperBean with code -1 and the exception
 * message. So observers tell success from failure by the code field, not by which LiveData fired.
 */
package com.torteren.secondmoveliveproject.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.request.PostRequest

/**
 * Each LiveData holds only the latest reply of its kind, so a second call of the same request
 * replaces the first reply for every observer. Views should subscribe before they start a request.
 */
class GroupViewModel : ViewModel() {

    /**
     * Filled only by loadGroupInfoByShortId, while groupInfo is filled only by
     * GroupDetailCallBack, so lookups by short id and detail loads never overwrite each other.
     */
    val shortIdGroupInfo = MutableLiveData<WrapperBean<GroupInfoBean>>()
    val groupInfo = MutableLiveData<WrapperBean<GroupInfoBean>>()
    val removeMemberResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Holds one page of join requests; a new page replaces the old one rather than being appended.
     */
    val joinApplies = MutableLiveData<WrapperBean<ArrayList<JoinGroupCheckBean>>>()
    val approveResult = MutableLiveData<WrapperBean<Any>>()
    val dismissResult = MutableLiveData<WrapperBean<Any>>()
    val transferResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Written from loadGroupMembers, whose local val of the same name is why the callback must
     * qualify it with this@GroupViewModel.
     */
    val members = MutableLiveData<WrapperBean<ArrayList<GroupMember>>>()
    /**
     * On success its data is the Int passed to ValueUpdateCallBack, not the server's data.
     */
    val valueUpdateResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Same contract as valueUpdateResult, but fed by ChangeValueCallBack.
     */
    val changeValueResult = MutableLiveData<WrapperBean<Any>>()
    val modifyResult = MutableLiveData<WrapperBean<Any>>()
    val inviteResult = MutableLiveData<WrapperBean<Any>>()
    val reportResult = MutableLiveData<WrapperBean<Any>>()
    val statistics = MutableLiveData<WrapperBean<GroupStatisticsBean>>()
    val preview = MutableLiveData<WrapperBean<GroupPreviewBean>>()
    /**
     * Carries the pending-application count parsed as an Int inside the wrapper.
     */
    val applyCount = MutableLiveData<WrapperBean<Int>>()
    val quitResult = MutableLiveData<WrapperBean<Any>>()

    /**
     * Looks a group up by its short id on behalf of the user id kept in UserInfoHelper's stored
     * user info, for example a body of {"userId":…,"shortId":"1234"}, and publishes the reply to
     * shortIdGroupInfo.
     */
    fun loadGroupInfoByShortId(groupId: String) {
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf.put(
            "userId",
            UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        )
        mutableMapOf.put("shortId", groupId)

        val post = EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_INFO)
        // upJson sends the map as a JSON request body, and execute starts the call asynchronously,
        // so the method returns before any LiveData changes.
        post.upJson(Gson().toJson(mutableMapOf))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    // The success callback is typed Any? but is handled as the raw response text,
                    // which Gson parses next.
                    val toJson = t as String
                    // An anonymous TypeToken subclass keeps the generic argument that Kotlin
                    // erases at runtime, so Gson can build a GroupInfoBean for data and not a
                    // generic map.
                    val groupInfoBeans = Gson().fromJson<WrapperBean<GroupInfoBean>>(
                        toJson,
                        GroupInfoType().type
                    )
                    // Assigning value rather than calling postValue is only allowed on the main
                    // thread, so this relies on the callback being delivered there.
                    shortIdGroupInfo.value = groupInfoBeans
                }

                override fun onError(e: ApiException) {
                    // A failed call becomes a wrapper with code -1, so observers need only one
                    // branch on code for both network errors and server rejections.
                    val wrapperBean = WrapperBean<GroupInfoBean>()
                    wrapperBean.code = -1
                    wrapperBean.msg = e.message
                    shortIdGroupInfo.value = wrapperBean
                }
            })
    }

    /**
     * Fetches one page of join requests for the group given as societyId; page is forwarded as
     * given, and any paging state is kept by the caller.
     */
    fun loadJoinApplies(
        groupId: String,
        page: Int,
    ) {
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf.put(
            "userId",
            UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        )
        mutableMapOf.put("societyId", groupId)
        mutableMapOf.put("page", page)

        val post = EasyHttp.post(BaseNetWorkAllApi.APPLY_APPLY_JOIN_LIST)
        post.upJson(Gson().toJson(mutableMapOf))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    val toJson = t as String
                    val applies =
                        Gson().fromJson<WrapperBean<ArrayList<JoinGroupCheckBean>>>(
                            toJson,
                            JoinApplyListType().type
                        )
                    // Replaces whatever page was published before, so a list screen that appends
                    // pages must keep its own accumulated list.
                    joinApplies.value = applies
                }

                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<ArrayList<JoinGroupCheckBean>>()
                    wrapperBean.code = -1
                    wrapperBean.msg = e.message
                    joinApplies.value = wrapperBean
                }
            })

    }

    /** Agrees to one join request; the answer goes to inviteResult. */
    fun agreeApply(applyId: Int) {
        answerApply(BaseNetWorkAllApi.APPLY_AGREE_JOIN_GROUP, applyId, InviteCallBack(this))
    }

    /** Rejects one join request; the answer goes to reportResult. */
    fun rejectApply(applyId: Int) {
        answerApply(BaseNetWorkAllApi.APPLY_REJECT_JOIN_GROUP, applyId, ReportCallBack(this))
    }

    /**
     * Shared body for agreeApply and rejectApply: both send the stored user id plus the request
     * id, and only the URL and the callback differ. The callback decides which LiveData receives
     * the answer.
     */
    private fun answerApply(url: String, applyId: Int, callBack: SimpleCallBack<Any?>) {
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf.put(
            "userId",
            UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        )
        mutableMapOf.put("id", applyId)
        val post = EasyHttp.post(url)
        // The caller's callback is used as is, so the target LiveData is fixed by which callback
        // class was passed.
        post.upJson(Gson().toJson(mutableMapOf)).execute(callBack)
    }

    /**
     * Unlike most methods here, the user id comes from the caller rather than from UserInfoHelper,
     * so a screen can list members on behalf of any id it holds.
     */
    fun loadGroupMembers(
        groupId: String,
        userId: String,
    ) {
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf.put(
            "societyId",
            groupId
        )
        mutableMapOf["userId"] = userId
        // Only page 1 with up to 500 entries is requested, so a group larger than 500 members
        // shows just the first 500 returned.
        mutableMapOf.put("pageSize", 500)
        mutableMapOf.put(
            "page",
            1
        )

        val post = EasyHttp.post(BaseNetWorkAllApi.APP_GROUP_MEMBER)
        post.upJson(Gson().toJson(mutableMapOf))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    val toJson = t as String
                    val members = Gson().fromJson<WrapperBean<ArrayList<GroupMember>>>(
                        toJson,
                        MembersType().type
                    )
                    // The qualifier picks the ViewModel property, because the local val members
                    // declared above shadows it.
                    this@GroupViewModel.members.value = members
                }

                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<ArrayList<GroupMember>>()
                    wrapperBean.code = -1
                    wrapperBean.msg = e.message
                    this@GroupViewModel.members.value = wrapperBean
                }
            })
    }

    /** 社团预览（加入前查看），结果写入 preview */
    fun preview(userId: String, groupId: String, page: Int) {
        // The user id is taken from the argument here, not from the stored user info.
        val params = HashMap<String, Any>()
        params["userId"] = userId
        params["societyId"] = groupId
        params["page"] = page
        val post = EasyHttp.post(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL)
        post.upJson(Gson().toJson(params)).execute(PreviewCallBack(this))
    }

    /** 免费申请加入社团（按短号），结果写入 removeMemberResult */
    fun applyFreeJoin(shortId: String) {
        val params = HashMap<String, Any>()
        // The stored user id and the short id form the whole body, for example
        // {"userId":…,"shortId":"1234"}.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        params["shortId"] = shortId
        val post = EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_FREE_JOIN)
        post.upJson(Gson().toJson(params)).execute(RemoveMemberCallBack(this))
    }

    /** 付费申请加入社团（type 1 微信 / 2 支付宝），下单结果写入 approveResult */
    fun applyPayJoin(shortId: String, type: Int) {
        val params = HashMap<String, Any>()
        // The payment type is forwarded unchanged, and no range check is made on it here.
        params["userId"] = UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        params["shortId"] = shortId
        params["type"] = type
        val post = EasyHttp.post(BaseNetWorkAllApi.APPLY_GROUP_PAY_JOIN)
        post.upJson(Gson().toJson(params)).execute(ApproveCallBack(this))
    }

    /**
     * Sends only societyId, with no user id, and publishes the parsed count to applyCount.
     */
    fun loadApplyCount(societyId: String) {
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf["societyId"] = societyId

        val post = EasyHttp.post(BaseNetWorkAllApi.GROUP_APPLY_NUM)
        post.upJson(Gson().toJson(mutableMapOf))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    val toJson = t as String
                    // A reply such as {"code":…,"data":3} yields a wrapper whose data is the Int
                    // 3.
                    val count =
                        Gson().fromJson<WrapperBean<Int>>(
                            toJson,
                            ApplyCountType().type
                        )
                    applyCount.value = count
                }

                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<Int>()
                    wrapperBean.code = -1
                    wrapperBean.msg = e.message
                    applyCount.value = wrapperBean
                }
            })
    }

    /**
     * A nested class, not an inner one, so it holds no hidden link to the ViewModel and receives
     * it through the constructor. Every callback class below follows the same pattern: parse on
     * success, code -1 wrapper on error.
     */
    class GroupDetailCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val groupInfoBeans = Gson().fromJson<WrapperBean<GroupInfoBean>>(
                toJson, GroupDetailType().type
            )
            viewModel.groupInfo.value = groupInfoBeans
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<GroupInfoBean>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.groupInfo.value = wrapperBean
        }

        /**
         * The TypeToken subclass is nested so that its generic type is kept in the class signature
         * and can be read back by Gson.
         */
        class GroupDetailType : TypeToken<WrapperBean<GroupInfoBean>>()
    }

    class ApproveCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val approveBeans = Gson().fromJson<WrapperBean<Any>>(
                toJson, ApproveType().type
            )
            // Receives the order result from applyPayJoin.
            viewModel.approveResult.value = approveBeans
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.approveResult.value = wrapperBean
        }

        class ApproveType : TypeToken<WrapperBean<Any>>()
    }

    class TransferCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val transferBeans = Gson().fromJson<WrapperBean<Any>>(
                toJson, TransferType().type
            )
            viewModel.transferResult.value = transferBeans
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.transferResult.value = wrapperBean
        }

        class TransferType : TypeToken<WrapperBean<Any>>()
    }

    class RemoveMemberCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, RemoveMemberType().type
            )
            // Also receives the result of applyFreeJoin, since that method passes this callback.
            viewModel.removeMemberResult.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.removeMemberResult.value = wrapperBean
        }

        class RemoveMemberType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Top-level token classes used by the anonymous callbacks in the load methods, each matching
     * the generic type of its LiveData.
     */
    class GroupInfoType : TypeToken<WrapperBean<GroupInfoBean>>()

    class MembersType : TypeToken<WrapperBean<ArrayList<GroupMember>>>()

    class JoinApplyListType : TypeToken<WrapperBean<ArrayList<JoinGroupCheckBean>>>()

    /**
     * Keeps the requested value so the observer can tell which value the server confirmed. For
     * example, with value 5 and a successful reply, valueUpdateResult gets the server's code and
     * msg with data 5.
     */
    class ValueUpdateCallBack(
        private val viewModel: GroupViewModel,
        private val value: Int,
    ) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, ValueUpdateType().type
            )
            // hand the requested value back to the observer
            result.data = value
            viewModel.valueUpdateResult.value = result
        }

        /**
         * On failure data is not set, so an observer must check the code before reading the value
         * back.
         */
        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.valueUpdateResult.value = wrapperBean
        }

        class ValueUpdateType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Mirrors ValueUpdateCallBack but publishes to changeValueResult, so two kinds of numeric
     * change can be observed apart.
     */
    class ChangeValueCallBack(
        private val viewModel: GroupViewModel,
        private val value: Int,
    ) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, ChangeValueType().type
            )
            // hand the requested value back to the observer
            result.data = value
            viewModel.changeValueResult.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.changeValueResult.value = wrapperBean
        }

        class ChangeValueType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Publishes the server's reply for a modification to modifyResult unchanged.
     */
    class ModifyCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, ModifyType().type
            )
            viewModel.modifyResult.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.modifyResult.value = wrapperBean
        }

        class ModifyType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Publishes the reply to a dismiss request to dismissResult.
     */
    class DismissCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, DismissType().type
            )
            viewModel.dismissResult.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.dismissResult.value = wrapperBean
        }

        class DismissType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Also serves agreeApply through answerApply, so inviteResult receives the answers to
     * approvals as well.
     */
    class InviteCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, InviteResultType().type
            )
            viewModel.inviteResult.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.inviteResult.value = wrapperBean
        }

        class InviteResultType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Used by preview, and parses into GroupPreviewBean.
     */
    class PreviewCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<GroupPreviewBean>>(
                toJson, PreviewType().type
            )
            viewModel.preview.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<GroupPreviewBean>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.preview.value = wrapperBean
        }

        class PreviewType : TypeToken<WrapperBean<GroupPreviewBean>>()
    }

    /**
     * Parses the reply into GroupStatisticsBean and publishes it to statistics.
     */
    class StatisticsCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<GroupStatisticsBean>>(
                toJson, StatisticsType().type
            )
            viewModel.statistics.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<GroupStatisticsBean>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.statistics.value = wrapperBean
        }

        class StatisticsType : TypeToken<WrapperBean<GroupStatisticsBean>>()
    }

    /**
     * Also serves rejectApply through answerApply, so reportResult receives the answers to
     * rejections as well.
     */
    class ReportCallBack(private val viewModel: GroupViewModel) : SimpleCallBack<Any?>() {
        override fun onSuccess(t: Any?) {
            val toJson = t as String
            val result = Gson().fromJson<WrapperBean<Any>>(
                toJson, ReportType().type
            )
            viewModel.reportResult.value = result
        }

        override fun onError(e: ApiException) {
            val wrapperBean = WrapperBean<Any>()
            wrapperBean.code = -1
            wrapperBean.msg = e.message
            viewModel.reportResult.value = wrapperBean
        }

        class ReportType : TypeToken<WrapperBean<Any>>()
    }

    /**
     * Lets Gson read data as an Int inside the wrapper for loadApplyCount.
     */
    class ApplyCountType : TypeToken<WrapperBean<Int>>()

    /**
     * Token for quitGroup's reply, which is published to quitResult.
     */
    class QuitType : TypeToken<WrapperBean<Any>>()

    /**
     * Leaves the group given as societyId for the stored user id. The outcome, success or code -1,
     * arrives only through quitResult.
     */
    fun quitGroup(groupId: String) {
        val mutableMapOf = HashMap<String, Any>()
        mutableMapOf.put(
            "userId",
            UserInfoHelper.getUserInfo(BaseAppLication.getAppContext()).data.id
        )
        mutableMapOf["societyId"] = groupId

        val post = EasyHttp.post(BaseNetWorkAllApi.APPLY_QUIT_GROUP)
        post.upJson(Gson().toJson(mutableMapOf))
            .execute(object : SimpleCallBack<Any?>() {
                override fun onSuccess(t: Any?) {
                    val toJson = t as String
                    val wrapperBean = Gson().fromJson<WrapperBean<Any>>(
                        toJson, QuitType().type
                    )
                    quitResult.value = wrapperBean
                }

                override fun onError(e: ApiException) {
                    val wrapperBean = WrapperBean<Any>()
                    wrapperBean.code = -1
                    wrapperBean.msg = e.message
                    quitResult.value = wrapperBean
                }
            })
    }
}
