/*
 * Hosts a conversation list driven by a Tencent TUI ConversationPresenter, with a side drawer for
 * picking a companion type, a pull-to-refresh that posts that type to the destiny-pool endpoint,
 * and a long-press popup menu on each conversation. The type index is persisted under
 * "sp_sm_type", and the "register_enter" preference decides which tip group is shown and whether a
 * catch is requested on open. Conversation updates arrive as EventBus events. Their ids are sent
 * to the online-status endpoint, and the replies fill QYCommon.infoMap before the list is redrawn.
 * The EventBus registration in onCreate is paired with the unregister in onDestroy.
 */
package com.torteren.secondmoveliveproject.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity
import com.torteren.secondmoveliveproject.adapter.CompanionTypeAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.binding.MessageFullBinding
import com.torteren.secondmoveliveproject.dialog.CircleReleaseDialog
import com.torteren.secondmoveliveproject.dialog.PublishPostDialog
import com.torteren.secondmoveliveproject.imservice.ChatLauncher
import com.torteren.secondmoveliveproject.b.SoundEffectPlayer
import com.torteren.secondmoveliveproject.utils.ToastUtils
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.timcommon.QYCommon
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

class MessageFullActivity : BaseActivityNew() {

    private lateinit var binding: MessageFullBinding
    /**
     * Shared with setConversationTop, which pins conversations through this same presenter
     * instance.
     */
    lateinit var presenter: ConversationPresenter
    /**
     * Index into the type labels built in onCreate, mirrored from "sp_sm_type" and sent as the
     * "type" parameter by requestDestinyPool.
     */
    private var smType: Int = 0
    /**
     * Its selectedIndex holds the drawer's current pick, which is persisted only when the save
     * button is pressed.
     */
    lateinit var adapter: CompanionTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MessageFullBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        // Subscribes onMessageEvent to MessageListUpdataEvent on the main thread. The matching
        // unregister is in onDestroy, so the activity is not left subscribed after it is
        // destroyed.
        EventBus.getDefault().register(this)
        presenter = ConversationPresenter()
        presenter.setConversationListener()
        presenter.setShowType(1)
        binding.conversationLayout.setPresenter(presenter)
        binding.conversationLayout.initDefault()
        // Turns off the list's own long-press selection, because long presses are routed to
        // ConversationAdapterListener and open this activity's popup menu instead.
        binding.conversationLayout.conversationList.getAdapter()?.isEnableLongClickSelect = false
        binding.conversationLayout.conversationList.setOnConversationAdapterListener(ConversationAdapterListener(this))
        // 读取进入方式，并控制两组提示区的显隐
        val enterMode = applyRegisterEnter()
        // Values of 4 and above are the ones written once the catch flow has finished. They make
        // the next update event query every id, and they request a catch right away; values 2 and
        // 3 only show a tip group.
        if (enterMode > 3) {
            needRefreshAll = true
            requestDestinyPool()
        }
        binding.v1.setOnClickListener { onPrimaryTipClick(it) }
        binding.v12.setOnClickListener { onSecondaryTipClick(it) }
        binding.v3.setOnClickListener { onTertiaryTipClick(it) }

        // Position in this list is the stored type; for example, index 0 ("不限") is the default
        // when nothing has been saved.
        val typeData = arrayListOf("不限", "饭搭子", "聊搭子", "玩搭子", "小众搭子")
        adapter = CompanionTypeAdapter(typeData)
        binding.rvType.adapter = adapter
        // Two-column grid, so the five labels fill three rows.
        binding.rvType.layoutManager = GridLayoutManager(this, 2)

        // 筛选入口：打开侧边抽屉
        binding.ivFilter.setOnClickListener { v ->
            smType = SharedPreferencesUtils.getInt(this, "sp_sm_type", 0)

            // Reloads the saved index on every opening, so a pick made earlier and closed without
            // saving is discarded.
            adapter.selectedIndex = smType
            adapter.notifyDataSetChanged()
            binding.drawerView.openDrawer(binding.llSide)
        }

        // 刷新入口
        binding.ivRefresh.setOnClickListener { v ->
            binding.refreshView.autoRefresh()
        }

        // 拦截侧边栏的点击
        binding.llSide.setOnClickListener { onSideClick(it) }

        // autoRefresh fires the refresh listener, so this button goes through onRefreshRequested
        // and then requestDestinyPool, exactly like a pull.
        binding.llGet.setOnClickListener {
            binding.refreshView.autoRefresh()
        }
        binding.llPut.setOnClickListener { showPublishDialog(it) }

        // 保存按钮
        binding.tvSave.setOnClickListener {
            // Saving only persists the index and closes the drawer; the new type is sent on the
            // next refresh, not immediately.
            smType = adapter.selectedIndex
            SharedPreferencesUtils.saveInt(this, "sp_sm_type", smType)
            binding.drawerView.closeDrawer(binding.llSide)
            ToastUtils.showToast("保存成功")
        }

        // 返回按钮
        binding.ivBack.setOnClickListener { closeActivity(it) }

        // 下拉刷新
        binding.refreshView.setOnRefreshListener { onRefreshRequested(it) }

        // Restores the persisted type so the first refresh after opening uses the saved choice.
        smType = SharedPreferencesUtils.getInt(this, "sp_sm_type", 0)
    }

    // 读取本地保存的进入方式，切换两组提示区的显隐并返回该值
    private fun applyRegisterEnter(): Int {
        val enter = SharedPreferencesUtils.getInt(this, "register_enter", 0)
        when (enter) {
            3 -> {
                binding.group1.visibility = View.VISIBLE
                binding.group2.visibility = View.GONE
            }

            2 -> {
                binding.group1.visibility = View.GONE
                binding.group2.visibility = View.VISIBLE
            }

            else -> {
                binding.group1.visibility = View.GONE
                binding.group2.visibility = View.GONE
            }
        }
        return enter
    }

    /**
     * Forces a full online-status query. It is set on open for entry values above 3 and on every
     * refresh request, and cleared by the next type-0 update that carries data.
     */
    private var needRefreshAll: Boolean = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(updateEvent: MessageListUpdataEvent) {
        // Any update ends the refresh indicator, including updates that trigger no request.
        binding.refreshView.finishRefresh()
        // Only non-empty updates of type 0 lead to an online-status query; all other events just
        // stop the refresh animation.
        if (updateEvent.data != null && !updateEvent.data.isEmpty() && updateEvent.type == 0) {
            val listID: MutableList<String> = ArrayList()
            for (info in updateEvent.data) {
                // The "administrator" conversation is never sent for an online lookup.
                if (TextUtils.equals(info.id, "administrator")) {
                    continue
                }
                if (needRefreshAll) {
                    listID.add(info.id)
                } else {
                    // Outside a forced refresh, an id is skipped only when it is already cached
                    // and the event is not flagged as refresh. For example, with ids
                    // [administrator, a, b], "a" cached and refresh false, only ["b"] is sent.
                    if (QYCommon.infoMap.containsKey(info.id) && !updateEvent.refresh) {
                    } else {
                        listID.add(info.id)
                    }
                }
            }
            // Cleared after the first qualifying event, so only one batch per refresh is forced to
            // include every id.
            needRefreshAll = false
            if (listID.isNotEmpty()) {
                // The ids go to the server as a JSON array string, for example ["b"].
                val ids: String = Gson().toJson(listID)
                val params = HttpParams()
                params.put("ids", ids)
                EasyHttp.post(BaseNetWorkAllApi.getUserOnLine).accessToken(false)
                    .params(params).execute(UserOnlineCallBack(this))
            }
        }
    }

    /**
     * Handles the online-status reply. Errors are ignored, which leaves the cache and the list as
     * they were.
     */
    class UserOnlineCallBack(activity: MessageFullActivity) : SimpleCallBack<String>() {
        private val activityState: MessageFullActivity = activity

        override fun onError(e: ApiException) {

        }

        override fun onSuccess(o: String?) {
            val json = o
            try {
                val jsonobject = JSONObject(json)
                val code = jsonobject.getInt("code")
                if (code == 0) {
                    val userOnlineBean =
                        Gson().fromJson(json, UserOnlineBean::class.java)
                    if (userOnlineBean.data != null) {
                        for (data in userOnlineBean.data) {
                            // Entries are keyed by tengxuncode, so the cache check in
                            // onMessageEvent hits only when that value equals the conversation id.
                            QYCommon.infoMap.put(data.tengxuncode, data)
                        }
                        val bindingState = activityState.binding
                        val adapter: ConversationListAdapter? = bindingState.conversationLayout.conversationList.getAdapter()
                        // Redraws every row so each one can read its new entry from the shared
                        // cache.
                        adapter!!.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Counts failed catches while the entry value is 3. The first failure only increments it, and
     * any later failure moves the entry value to 4.
     */
    private var retryCount: Int = 0

    // 按所选类型请求 APP_DESTINY_POOL_CATCH 接口
    private fun requestDestinyPool() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH).params("type", smType.toString())
            .accessToken(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onSuccess(o: String?) {
                    val json = o
                    hideLoading()
                    try {
                        val jSONObject = JSONObject(json)
                        val code = jSONObject.getInt("code")
                        // Re-enables the get button before the code is checked, so every parsed
                        // reply, including a failure, lets the user try again.
                        binding.llGet.setEnabled(true)
                        if (code == 0) {
                            val enter = applyRegisterEnter()
                            if (enter == 3) {
                                // Entry 3 becomes 4 after the first successful catch, and
                                // re-applying it hides both tip groups.
                                SharedPreferencesUtils.saveInt(
                                    this@MessageFullActivity, "register_enter", 4
                                )
                                applyRegisterEnter()
                            }
                            SoundEffectPlayer.getInstance().start()
                        } else if (code == 1008) {
                            val intent = Intent(
                                this@MessageFullActivity, VipNewActivity::class.java
                            )
                            startActivity(intent)
                        } else {
                            ToastUtils.showToast(jSONObject.getString("msg"))
                            val enter = applyRegisterEnter()
                            if (enter == 3) {
                                if (retryCount == 0) {
                                    retryCount++
                                } else {
                                    SharedPreferencesUtils.saveInt(
                                        this@MessageFullActivity, "register_enter", 4
                                    )
                                    applyRegisterEnter()
                                }
                            }
                        }

                    } catch (e: JSONException) {
                        // A reply that is not valid JSON still re-enables the button.
                        binding.llGet.setEnabled(true)
                        e.printStackTrace()
                    }
                }

                override fun onError(e: ApiException) {
                    hideLoading()
                    binding.llGet.setEnabled(true)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Routes list events. Taps on a folded item do nothing, the "administrator" conversation opens
     * through ChatLauncher, and every other conversation opens through TUIConversationUtils. Long
     * presses open this activity's popup menu.
     */
    class ConversationAdapterListener(activity: MessageFullActivity) :
        OnConversationAdapterListener {
        private val activity: MessageFullActivity = activity
        override fun onItemClick(view: View, viewType: Int, conversationInfo: ConversationInfo) {
            if (conversationInfo.isMarkFold) {
            } else {
                if ("administrator" == conversationInfo.id) {
                    ChatLauncher.startChat(activity, conversationInfo)
                } else {
                    TUIConversationUtils.startChatActivity(conversationInfo)
                }
            }
        }

        override fun onItemLongClick(view: View, conversationInfo: ConversationInfo) {
            activity.showConversationPopMenu(activity, view, conversationInfo)
        }

        override fun onConversationChanged(dataSource: List<ConversationInfo>) {
            if (dataSource[0] == null) {
            }
        }
    }

    /**
     * Rebuilt on every long press and indexed by row position in the popup's click handler, so its
     * order must match the adapter's data source.
     */
    private val mConversationPopActions: ArrayList<PopMenuAction> = ArrayList<PopMenuAction>()
    private var mConversationPopAdapter: PopDialogAdapter? = null
    private lateinit var mConversationPopList: ListView
    private var mConversationPopWindow: PopupWindow? = null
    private var popWindowConversationId: String? = null
    /**
     * Asks TUICore for the extensions registered under "ConversationPopMenuExtensionClassicID",
     * passing this context and the conversation. Entries with empty text are dropped. Each
     * remaining entry becomes an action that keeps the extension's weight and forwards clicks to
     * its listener with a null argument.
     */
    private fun addMoreConversationAction(conversationInfo: ConversationInfo): List<PopMenuAction> {
        val popActions: MutableList<PopMenuAction> = java.util.ArrayList()
        val param = java.util.HashMap<String?, Any?>()
        param["context"] = this
        param["keyConversationInfo"] = conversationInfo
        val list = TUICore.getExtensionList(
            "ConversationPopMenuExtensionClassicID", param
        )
        for (info in list) {
            val title = info.text
            if (!TextUtils.isEmpty(title)) {
                val action = PopMenuAction()

                action.setActionClickListener { position, data ->
                    if (info.extensionListener != null) {
                        info.extensionListener.onClicked(null)
                    }
                }
                action.setWeight(info.weight)
                action.setActionName(title)
                popActions.add(action)
            }
        }
        return popActions
    }

    /**
     * After a post is released from PublishPostDialog, re-reads the entry value so the tip groups
     * match any stored change.
     */
    class DialogConfirmListener(activity: MessageFullActivity) :
        PublishPostDialog.OnReleaseListener {
        private val activity = activity
        override fun onReleased() {
            activity.applyRegisterEnter()
        }
    }

    /**
     * A folded placeholder row hides the whole folded group; any other row marks only that
     * conversation as hidden.
     */
    private fun hideConversation(
        activity: MessageFullActivity,
        position: Int,
        data: Any?
    ) {
        val conversationInfo = data as ConversationInfo
        if (conversationInfo.isMarkFold) {
            activity.binding.conversationLayout.hideFoldedItem(true)
        } else {
            activity.binding.conversationLayout.markConversationHidden(conversationInfo)
        }
    }

    /**
     * Builds the action list, measures the popup, and shows it beside the pressed row. "Hide"
     * (weight 800) is always the first action. Unfolded conversations also get delete (700) and
     * the extension actions, sorted by descending weight. The pin action is appended after the
     * sort, so it always comes last; a folded item shows only [hide, pin].
     */
    private fun showConversationPopMenu(
        activity: MessageFullActivity,
        view: View,
        conversationInfo: ConversationInfo
    ) {
        val hideConversation = PopMenuAction()
        hideConversation.setActionName(activity.getResources().getString(R.string.not_display))
        hideConversation.setWeight(800)
        hideConversation.setActionClickListener { position, data ->
            hideConversation(activity, position, data)
        }
        val conPopMenuActions: MutableList<PopMenuAction?> =
            java.util.ArrayList<PopMenuAction?>()
        conPopMenuActions.add(hideConversation)
        activity.mConversationPopActions.clear()
        activity.mConversationPopActions.add(hideConversation)
        if (!conversationInfo.isMarkFold) {
            val deleteConversationAction = PopMenuAction()
            deleteConversationAction.setActionClickListener { position, data ->
                showDeleteConfirm(activity, position, data)
            }
            deleteConversationAction.setActionName(activity.getResources().getString(R.string.chat_delete))
            deleteConversationAction.setWeight(700)
            activity.mConversationPopActions.add(deleteConversationAction)

            val padMorePopActions = activity.addMoreConversationAction(conversationInfo)
            activity.mConversationPopActions.addAll(padMorePopActions)
            Collections.sort(activity.mConversationPopActions, WeightComparator())
        }

        // Added after the sort, so its weight of 700 has no effect on its position.
        activity.mConversationPopActions.add(run {
            val stickyonTopPopAction = PopMenuAction()
            stickyonTopPopAction.setActionClickListener { position, data ->
                setConversationTop(activity, position, data)
            }
            stickyonTopPopAction.setActionName("置顶聊天")
            stickyonTopPopAction.setWeight(700)
            stickyonTopPopAction
        })
        // A newly built pin action is always labelled "置顶聊天", so for a conversation that is
        // already on top it is relabelled "取消置顶".
        for (i in 0 until activity.mConversationPopActions.size) {
            val action = activity.mConversationPopActions[i]
            if (conversationInfo.isTop) {
                if (action.getActionName() == "置顶聊天") {
                    action.setActionName("取消置顶")
                }
            } else {
                if (action.getActionName() == "取消置顶") {
                    action.setActionName("置顶聊天")
                }
            }
        }

        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val itemPop: View =
            inflater.inflate(R.layout.conversation_pop_menu_layout, null)
        activity.mConversationPopList = itemPop.findViewById<ListView>(R.id.pop_menu_list)
        // Resolves the tapped row through mConversationPopActions and passes the conversation
        // captured when the menu was built, not the row's data. It then dismisses the window and
        // clears the row highlight.
        activity.mConversationPopList.onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    val action = activity.mConversationPopActions[position]
                    if (action.getActionClickListener() != null) {
                        action.getActionClickListener()
                            .onActionClick(position, conversationInfo)
                    }
                    if (activity.mConversationPopWindow != null) {
                        activity.mConversationPopWindow!!.dismiss()
                    }
                    activity.restoreConversationItemBackground()
                }
            }

        // Repeats the label swap using the R.string.chat_top and quit_chat_top texts, so actions
        // that carry those resource names are relabelled as well.
        for (i in 0 until activity.mConversationPopActions.size) {
            val action = activity.mConversationPopActions[i]
            if (conversationInfo.isTop) {
                if (action.getActionName() == activity.getResources()
                        .getString(R.string.chat_top)
                ) {
                    action.setActionName(activity.getResources().getString(R.string.quit_chat_top))
                }
            } else {
                if (action.getActionName() == activity.getResources()
                        .getString(R.string.quit_chat_top)
                ) {
                    action.setActionName(activity.getResources().getString(R.string.chat_top))
                }
            }
        }
        activity.mConversationPopAdapter = PopDialogAdapter()
        activity.mConversationPopList.adapter = activity.mConversationPopAdapter

        // Reuses the same list the click handler indexes, which keeps row positions and actions
        // aligned.
        activity.mConversationPopAdapter!!.setDataSource(activity.mConversationPopActions)
        activity.mConversationPopWindow =
            PopupWindow(itemPop, -2, -2)
        activity.mConversationPopWindow!!.setBackgroundDrawable(ColorDrawable())
        activity.mConversationPopWindow!!.setOutsideTouchable(true)

        // Width is measured from the widest row of the adapter, so longer extension labels widen
        // the menu.
        val width = ConversationUtils.getListUnspecifiedWidth(
            activity.mConversationPopAdapter, activity.mConversationPopList
        )

        activity.mConversationPopWindow!!.width = width
        activity.popWindowConversationId = conversationInfo.conversationId
        // Dismissal by any route, an outside tap or an item click, clears the row highlight and
        // the stored id.
        activity.mConversationPopWindow!!.setOnDismissListener {
            activity.restoreConversationItemBackground()
            activity.popWindowConversationId = ""
        }
        val xOff = view.width / 2
        var yOff = -view.height / 3
        // Assumes three rows of 45dp. Example: a row at y=1000 and 150px high at density 3 gives
        // yOff=-50 and positionY=-50+405+1000+150=1505. If the list bottom is 1400, yOff becomes
        // -455 and the menu opens upward.
        val menuHeight = ScreenUtil.dip2px(45f) * 3

        val positionY = yOff + menuHeight + view.y + view.height
        if (positionY > activity.binding.conversationLayout.bottom) {
            yOff -= menuHeight
        }
        if (null == activity.mConversationPopWindow) return
        activity.mConversationPopWindow!!.showAsDropDown(view, xOff, yOff, Gravity.TOP or Gravity.START)
    }

    /**
     * Sorts by descending weight. For example, compare(800, 700) returns 700-800=-100, which puts
     * the 800 action first.
     */
    class WeightComparator : Comparator<PopMenuAction> {
        override fun compare(o1: PopMenuAction?, o2: PopMenuAction?): Int {
            return o2!!.getWeight() - o1!!.getWeight()
        }
    }

    /**
     * Pins or unpins through the shared presenter. Every callback method only defers to super, so
     * success and failure get no handling here.
     */
    private fun setConversationTop(
        activity: MessageFullActivity,
        position: Int,
        data: Any?
    ) {
        val presenter = activity.presenter
        presenter.setConversationTop(data as ConversationInfo, object : IUIKitCallback<Void>() {
            override fun onError(errCode: Int, errMsg: String, data: Void?) {
                super.onError(errCode, errMsg, data)
            }

            override fun onSuccess(data: Void?) {
                super.onSuccess(data)
            }

            override fun onError(module: String, errCode: Int, errMsg: String) {
                super.onError(module, errCode, errMsg)
            }
        })
    }

    /**
     * Asks for confirmation in a dialog 75% of the screen wide that can be cancelled by a tap
     * outside it. Only the positive button deletes; the negative one runs an empty handler.
     */
    private fun showDeleteConfirm(
        activity: MessageFullActivity,
        position: Int,
        data: Any?
    ) {
        val tipDialog = TUIKitDialog(activity).builder().setCancelable(true).setCancelOutside(true)
            .setTitle(activity.getString(R.string.conversation_delete_tips)).setDialogWidth(0.75f)
            .setPositiveButton(
                activity.getString(R.string.sure)
            ) { deleteConversation(activity, data, it) }
            .setNegativeButton(
                activity.getString(R.string.cancel)
            ) { onCancelClick(it) }
        tipDialog.show()
    }

    /**
     * Delegates deletion of the conversation to the conversation layout.
     */
    private fun deleteConversation(
        activity: MessageFullActivity,
        data: Any?,
        it: View
    ) {
        activity.binding.conversationLayout.deleteConversation(data as ConversationInfo)
    }

    /**
     * Clears the long-press highlight only when the adapter reports a click, so the second call
     * made by a menu tap followed by dismissal does nothing.
     */
    private fun restoreConversationItemBackground() {
        if (binding.conversationLayout.conversationList.getAdapter() != null) {
            val mAdapter = binding.conversationLayout.conversationList.getAdapter()
            if (mAdapter!!.isClick()) {
                mAdapter.setClick(false)
                mAdapter.notifyItemChanged(mAdapter.currentPosition)
            }
        }
    }

    // 空的点击处理，仅用于拦截点击
    private fun onPrimaryTipClick(view: View) {}
    private fun onSecondaryTipClick(view: View) {}
    private fun onTertiaryTipClick(view: View) {}
    private fun onSideClick(view: View) {}
    private fun onCancelClick(view: View) {}

    // SmartRefresh 刷新入口
    private fun onRefreshRequested(refreshlayout: RefreshLayout) {
        needRefreshAll = true
        binding.refreshView.finishRefresh()
        requestDestinyPool()
    }

    // 启动“发布”弹窗
    private fun showPublishDialog(view: View) {
        val enter = applyRegisterEnter()
        if (enter == 2) {
            val publishDialog = PublishPostDialog(this)
            if (UserInfoHelper.getUserInfo(this).data.dynamicDefault != null) {
                val dynamicDefault = UserInfoHelper.getUserInfo(this).data.dynamicDefault
                if (!dynamicDefault.isNullOrBlank()) {
                    val dynamicDefault = UserInfoHelper.getUserInfo(this).data.dynamicDefault
                    publishDialog.releaseBinding.etContent.setText(dynamicDefault)
                }
            }
            publishDialog.releaseBinding.etContent.setHint("普通发布消息有效期只有一天")
            publishDialog.dialog.show()
            publishDialog.releaseListener = DialogConfirmListener(this)
        } else {
            val publishDialog = CircleReleaseDialog(this)
            publishDialog.dialog.show()
        }

    }

    // 关闭当前页
    private fun closeActivity(view: View) {
        finish()
    }
}
