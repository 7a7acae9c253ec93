/*
 * Shows a paged list of another user's posts fetched from the server, with like toggling and a
 * chat entry that can be unlocked with a gift. initView reads the "userId" and "data" arguments,
 * sets up the chat header and observes the gift view model. initData then builds the adapter and
 * starts the first load. loadDynamics posts userId and pageNo; its callback either replaces (page
 * 1) or appends to dynamicList, which the adapter shares, and check() then switches between the
 * list and the empty-state layout. Likes go through likeDynamic and LikeCallBack, which flip the
 * post's like state and count locally only after the server answers code 0.
 */
package com.torteren.secondmoveliveproject.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.by.im.chat.ConversationHelper
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter2
import com.torteren.secondmoveliveproject.base.BaseFragment2
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.binding.FragmentDynamicBinding
import com.torteren.secondmoveliveproject.dialog.GiftMatchDialog
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.torteren.secondmoveliveproject.utils.RechargeDialog
import com.torteren.secondmoveliveproject.utils.StateLayout
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.viewmodel.LiveGiftViewModel
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject

class DynamicListFragment : BaseFragment2() {
    private lateinit var binding: FragmentDynamicBinding

    /**
     * One-based page index sent as "pageno"; page 1 means the response replaces the list instead
     * of extending it.
     */
    private var pageNo = 1
    /**
     * Backing list handed to the adapter by reference; LikeCallBack edits items by adapter
     * position, so indexes here must match adapter positions.
     */
    private val dynamicList = ArrayList<DyNamicListDataBean.DataBean>()
    private lateinit var myDynamicAdapter: DynamicAdapter2
    /**
     * Stays null when the "userId" argument is absent; loadDynamics then sends the text "null",
     * and handleChatStatus would throw on it.
     */
    private var userId: String? = null

    private lateinit var chatVM: LiveGiftViewModel
    /**
     * Set by showGift and read by sendGift when the dialog's send button is tapped.
     */
    private var selectedGift: IMGifsListDataBean.DataBean.GiftListBean? = null
    /**
     * Only set when a "data" argument is passed; the header click and sendGift dereference it with
     * !!.
     */
    private var data: GetOtherUserDataBean.DataBean? = null
    private lateinit var otherVM: OtherUserViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDynamicBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun initListener() {
        binding.smartrefreshlayout.apply {
            setOnRefreshListener { onRefreshPull(it) }
            setOnLoadMoreListener { onLoadMorePull(it) }
        }
        binding.inNull.stateLayout.setRefreshListener(object : StateLayout.RefreshListener {
            override fun refreshClick() {
                // Retry from the state layout restarts at page 1, so the list is replaced, not
                // appended.
                binding.inNull.stateLayout.showLoadingView()
                pageNo = 1
                loadDynamics()
            }

            override fun loginClick() {
            }
        })

        binding.ivRefresh.setOnClickListener { onRefreshClick(it) }
    }

    private fun onRefreshPull(it: RefreshLayout) {
        pageNo = 1
        loadDynamics()
    }

    private fun onLoadMorePull(it: RefreshLayout) {
        // The page is advanced before the request, so a failed load-more leaves pageNo one ahead.
        pageNo++
        loadDynamics()
        // Runs right after the request is sent, so it reflects the adapter contents before this
        // page arrives.
        check()
    }

    private fun onRefreshClick(it: View) {
        // autoRefresh fires the refresh listener, so this ends up in onRefreshPull and reloads
        // page 1.
        binding.smartrefreshlayout.autoRefresh()
    }

    override fun initData() {
        myDynamicAdapter = DynamicAdapter2(requireContext())
        binding.recyviewDynamicList.adapter = myDynamicAdapter
        binding.recyviewDynamicList.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        myDynamicAdapter.actionListener = object : DynamicAdapter2.DynamicAdapterListener {
            override fun onLikeClick(position: Int) {
                // dzstate 1 marks a liked post (LikeCallBack toggles between 1 and 2), so a liked
                // post sends type "2" and any other state sends "1".
                if (dynamicList[position].dzstate == 1) likeDynamic(this@DynamicListFragment, position, "2")
                else likeDynamic(this@DynamicListFragment, position, "1")
            }

            override fun onMoreClick(position: Int) {
                TODO("Not yet implemented")
            }
        }
        // The loading indicator is hidden again in both callbacks of loadDynamics.
        showLoading()
        loadDynamics()
    }

    override fun initView() {
        chatVM = LiveGiftViewModel()
        otherVM = OtherUserViewModel()

        arguments?.getString("userId")?.let {
            userId = it
        }

        arguments?.getSerializable("data")?.let {
            data = it as GetOtherUserDataBean.DataBean
            // The callback receives whether the conversation is already in a group; true hides the
            // chat header through setHeaderVisible.
            ConversationHelper.checkConversationInGroup({ showChat -> setHeaderVisible(showChat) }, data!!.tengxuncode.toString())
        }

        binding.rlAlllayout.setOnClickListener {
            // Chat Activity
            if (UserInfoHelper.getUserInfo(requireActivity()).data.sex == data!!.sex) {
                ToastUtils.showToast("同性之间,禁止交流")
                return@setOnClickListener
            }

            // The chat title is bgbeizhu when it is non-empty, otherwise the nick.
            ChatActivity.startChat(requireActivity(), "" + data!!.tengxuncode, if (!TextUtils.isEmpty(data!!.bgbeizhu)) data!!.bgbeizhu else (data!!.getNick() + ""))
        }

        // Both observers use the fragment as lifecycle owner; gift data opens the gift dialog,
        // unlock results go to handleChatStatus.
        chatVM.giftList.observe(this, Observer { showGift(it) })
        chatVM.unlockResult.observe(this, Observer { handleChatStatus(it) })

    }

    private fun showGift(loginBeanBaseObjectBean: BaseObjectBean<*>) {
        // Only status 0 with non-null data opens the dialog; data is cast to a single gift item.
        if (loginBeanBaseObjectBean.status == 0) {
            if (loginBeanBaseObjectBean.data != null) {
                selectedGift = loginBeanBaseObjectBean.data as IMGifsListDataBean.DataBean.GiftListBean

                val d = GiftMatchDialog(requireActivity(), selectedGift!!)
                d.alertDialog.show()
                d.binding.tvSend.setOnClickListener { sendGift(d, it) }
            }
        }
    }

    private fun handleChatStatus(bean: BaseObjectBean<*>) {
        // Status 0 means the unlock succeeded, so the user's info is reloaded through otherVM.
        if (bean.status == 0) {
            otherVM.loadUserInfo(userId!!)
            return
        }
        // Status 1002 opens a RechargeDialog instead of a toast.
        if (bean.status == 1002) {
            val dialog = RechargeDialog(activity!!).apply {
                payCallback = object : RechargeDialog.PayCallback {
                    override fun onPaySuccess() {
                    }
                }
            }
            dialog.dialog.show()
            return
        }
        // Any other status only shows the server message, if there is one.
        if (!TextUtils.isEmpty(bean.msg)) {
            ToastUtils.showToast(bean.msg)
        }
    }


    /**
     * The header is hidden when the conversation check reports true.
     */
    private fun setHeaderVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.rlAlllayout.visibility = View.GONE
        } else {
            binding.rlAlllayout.visibility = View.VISIBLE
        }
    }

    private fun loadDynamics() {
        val params = HttpParams()
        params.put("userid", userId + "")
        params.put("pageno", "" + pageNo)
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(t: String?) {
                    // The loading view is hidden before parsing, so it goes away even when the
                    // JSON is malformed.
                    val res = (t as String).apply { hideLoading() }
                    "===$res"
                    try {
                        // The code field is read with JSONObject first; Gson maps the body only
                        // when code is 0.
                        val obj = JSONObject(res)
                        val code = obj.getInt("code")
                        if (code == 0) {
                            val resp = Gson().fromJson(res, DyNamicListDataBean::class.java)
                            val dynamic = resp.data

                            // An empty page turns load-more off, any non-empty page turns it back
                            // on.
                            if (dynamic.isEmpty()) {
                                binding.smartrefreshlayout.setEnableLoadMore(false)
                            } else {
                                binding.smartrefreshlayout.setEnableLoadMore(true)
                            }

                            if (pageNo == 1) {
                                // Page 1 always re-enables load-more, overriding the empty-page
                                // check above.
                                binding.smartrefreshlayout.setEnableLoadMore(true)
                                dynamicList.clear()
                                // while the chat entry is visible only the first item is listed
                                if (binding.rlAlllayout.isShown) {
                                    // isShown needs the header and all its ancestors visible; for
                                    // example, 10 returned posts list only the first one.
                                    if (dynamic.isNotEmpty()) dynamicList.addAll(dynamic.subList(0, 1))
                                    else dynamicList.addAll(dynamic)
                                } else {
                                    dynamicList.addAll(dynamic)
                                }
                                if (binding.smartrefreshlayout != null) binding.smartrefreshlayout.finishRefresh()
                            } else {
                                if (dynamic.size == 0) {
                                    // An empty later page marks the footer as having no more data;
                                    // finishLoadMore still runs below.
                                    if (binding.smartrefreshlayout != null) binding.smartrefreshlayout.finishLoadMoreWithNoMoreData()
                                }
                                dynamicList.addAll(dynamic)
                                if (binding.smartrefreshlayout != null) binding.smartrefreshlayout.finishLoadMore()
                            }

                            // The same list instance is assigned each time, so a full notify is
                            // needed to redraw.
                            myDynamicAdapter.dataList = dynamicList
                            myDynamicAdapter.notifyDataSetChanged()
                            check()
                        } else {
                            // A non-zero code stops whichever indicator (refresh or load-more)
                            // matches the current page, then shows the server message.
                            if (pageNo == 1) {
                                if (binding.smartrefreshlayout != null) binding.smartrefreshlayout.finishRefresh()
                            } else {
                                if (binding.smartrefreshlayout != null) binding.smartrefreshlayout.finishLoadMore()
                            }
                            ToastUtils.showToast(obj.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    // Network or API failure: the spinner and the active pull indicator are
                    // stopped, and the state layout shows its error view.
                    hideLoading()
                    "${e.message}=="
                    if (pageNo == 1) {
                        if (binding.smartrefreshlayout != null) {
                            binding.smartrefreshlayout.finishRefresh()
                        }
                    } else {
                        if (binding.smartrefreshlayout != null) {
                            binding.smartrefreshlayout.finishLoadMore()
                        }
                    }
                    if (binding.inNull.stateLayout!=null) {
                        binding.inNull.stateLayout.showErrorView()
                    }
                }
            })
    }

    private fun check() {
        // With zero adapter items the list is hidden and the empty view shown; otherwise the list
        // is shown and the state layout hidden.
        if (myDynamicAdapter.itemCount == 0) {
            binding.smartrefreshlayout.visibility = View.GONE
            if (binding.inNull.stateLayout!=null) {
                binding.inNull.stateLayout.visibility = View.VISIBLE
                binding.inNull.stateLayout.showEmptyView()
            }
        } else {
            if (binding.inNull.stateLayout!=null) binding.inNull.stateLayout.visibility = View.GONE
            if (binding.smartrefreshlayout!=null) binding.smartrefreshlayout.visibility = View.VISIBLE
        }
    }

    private fun sendGift(d: GiftMatchDialog, view: View) {
        // Sends the viewed user's id, the signed-in user's id and the chosen gift id; the answer
        // comes back through unlockResult into handleChatStatus.
        chatVM.unlockZone(
            data!!.id.toString(),
            UserInfoHelper.getUserInfo(requireActivity()).data.id,
            selectedGift!!.id
        )
        d.alertDialog.dismiss()
    }

    /**
     * Holds the fragment and the tapped position so the response can update that exact item.
     */
    class LikeCallBack(private val fragment: DynamicListFragment, private val position: Int) : SimpleCallBack<String>() {
        override fun onSuccess(t: String?) {
            val result = t as String
            fragment.hideLoading()
            "==$result"
            try {
                val resultObj = JSONObject(result)
                if (resultObj.getInt("code") == 0) {
                    // Toggles the local state to match the request: a liked post (dzstate 1)
                    // becomes 2 and givenum drops, e.g. 5 to 4; otherwise it becomes 1 and givenum
                    // rises.
                    if (fragment.dynamicList[position].dzstate == 1) {
                        fragment.dynamicList[position].dzstate = 2
                        fragment.dynamicList[position].givenum = fragment.dynamicList[position].givenum - 1
                    } else {
                        fragment.dynamicList[position].dzstate = 1
                        fragment.dynamicList[position].givenum = fragment.dynamicList[position].givenum + 1
                    }
                    fragment.myDynamicAdapter.notifyDataSetChanged()
                }
                // The server message is shown on every parsed response, success or not.
                ToastUtils.showToast(resultObj.getString("msg"))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * On failure only the loading view is hidden; the item keeps its old like state.
         */
        override fun onError(e: ApiException) {
            fragment.hideLoading()
            "==${e.message}"
        }

    }

    companion object {
        /**
         * Posts the post id and the like type for the item at position, showing the loading view
         * until LikeCallBack finishes.
         */
        fun likeDynamic(fragment: DynamicListFragment, position: Int, type: String) {
            val params = HttpParams()
            params.put("dongtaiId", "" + fragment.dynamicList[position].id)
            params.put("type", type + "")//1点赞    2取消点赞
            fragment.showLoading()
            EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params).accessToken(true).timeStamp(true)
                .execute(LikeCallBack(fragment, position))
        }
    }
}
