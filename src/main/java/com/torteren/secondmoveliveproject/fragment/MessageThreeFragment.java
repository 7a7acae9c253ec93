/*
 * Drives the message tab: a conversation list from the chat kit, shortcut rows for visitors,
 * customer service, system and platform messages, a horizontal intimacy list and a "mark all read"
 * dialog. initView builds the conversation layout and presenter, and onResume rebuilds them when
 * SpecialCrowdHomeFragment raises its reload flag. EventBus events carry list updates into
 * onMessageEvent, which asks the server for the online state of the listed users, caches it in
 * QYCommon.infoMap and redraws the list. A long press builds a fresh popup menu each time, sorted
 * by weight, and the menu's click, dismiss and conversation-change callbacks share the action list
 * and the open conversation id.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.im.event.RefreshMsgListEvent;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.adapter.IntimacyAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.imservice.ChatLauncher;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galsabex.common.AppConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.QYCommon;
import com.tencent.qcloud.tuikit.timcommon.UserOnlineBean;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopActionClickListener;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopDialogAdapter;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.dialog.TUIKitDialog;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so the subscriber methods only
 * run between those two calls.
 */
public class MessageThreeFragment extends BaseFragment {
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    /**
     * Built in initConversation and used again by the pin action; onResume also treats a non-null
     * value as proof that initView has already run.
     */
    ConversationPresenter presenter;

    private ListView mConversationPopList;
    PopupWindow mConversationPopWindow;
    /**
     * Refilled on every long press and read by the popup list's item listener by position, so its
     * order must match what the adapter displays.
     */
    List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Holds the conversation whose menu is open so onConversationChanged can close it; set to an
     * empty string on dismiss.
     */
    String popWindowConversationId;
    /**
     * Set by pull-to-refresh so the next list-update event requests online state for every
     * conversation, not only uncached ones; cleared after that one event.
     */
    private boolean reloadAll;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;


    @OnClick(R.id.ll_tract)
    public void ll_tract() {
        // Members whose isVip is "1" and users whose sex is "2" go to the visitor list; everyone
        // else is sent to the VIP page instead.
        if ("1".equals(userDataBean.isVip) || TextUtils.equals(userDataBean.sex, "2")) {//如果是女的或者vip
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        }
    }

    @OnClick(R.id.ll_service)
    public void ll_service() {
        // The customer service page address comes from the stored user info, and the user's avatar
        // and nickname are appended to it as query parameters.
        String urlsss = UserInfoHelper.getUserInfo(requireContext()).getData().getCustomerUrl();
        MinePersonalBean.DataBean dataBeans = UserInfoHelper.getUserInfo(requireContext()).getData();
        // Assumes the stored address already has a query string, because the extra parameters
        // start with "&" rather than "?".
        String baseurl = urlsss + "&logo=https://assets.example/%E5%8E%8B%E5%9C%88.png&avatar=" + dataBeans.getPic() + "&visitorname=" + dataBeans.getNick();
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", baseurl);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_three;
    }

    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;
    private IntimacyAdapter intimacyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a second onCreate on the same instance from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * With EventBus's default event inheritance this receives every posted event and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        // Ends the pull-to-refresh spinner for every update event, including the ones filtered out
        // just below.
        mRefreshLayout.finishRefresh();//结束刷新
        // Only events of type 0 with a non-empty list lead to a server request.
        if (event.data == null || event.data.isEmpty() || event.type != 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        // Example: ids administrator, u1 and u2, with u1 already in infoMap, refresh false and
        // reloadAll false, produce the list ["u2"], which is sent as the "ids" parameter.
        for (ConversationInfo info : event.data) {
            // The administrator conversation is never sent for an online-state lookup.
            if (TextUtils.equals(info.getId(), "administrator")) {
                continue;
            }
            if (reloadAll) {
                list.add(info.getId());
                continue;
            }
            // Without a full reload, a user is requested only when missing from the shared cache
            // or when the event asks for a refresh.
            if (!QYCommon.infoMap.containsKey(info.getId()) || event.refresh) {
                list.add(info.getId());
            }
        }
        // Cleared even when nothing is requested, so one pull-to-refresh affects a single update
        // event.
        reloadAll = false;
        if (!list.isEmpty()) {
            String jsonFormat = new Gson().toJson(list);
            HttpParams httpParams = new HttpParams();
            httpParams.put("ids", jsonFormat);

            // Sends the ids as one JSON array string, with accessToken(false) on the request.
            EasyHttp.post(BaseNetWorkAllApi.getUserOnLine)
                    .accessToken(false)
                    .params(httpParams)
                    .execute(new SimpleCallBack<String>() {
                        // A failed request is ignored, so the cache and list stay as they were.
                        @Override
                        public void onError(ApiException e) {
                        }

                        @Override
                        public void onSuccess(String baseMessgae) {
                            try {
                                JSONObject jsonObject = new JSONObject(baseMessgae);
                                int code = jsonObject.getInt("code");
                                // Only a body whose "code" is 0 is parsed into UserOnlineBean; any
                                // other code leaves the cache unchanged.
                                if (code == 0) {
                                    UserOnlineBean userOnlineBean = new Gson().fromJson(baseMessgae, UserOnlineBean.class);
                                    if (userOnlineBean.getData() != null) {
                                        for (UserOnlineBean.DataBean dataBean : userOnlineBean.getData()) {
                                            // Entries are keyed by tengxuncode, and a later
                                            // response overwrites the earlier entry for the same
                                            // key.
                                            QYCommon.infoMap.put(dataBean.tengxuncode, dataBean);
                                        }
                                        // Redraws the whole conversation list so the rows can pick
                                        // up the new cache entries.
                                        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                                    }
                                }
                            } catch (Exception e) {
                                // Parse errors are only printed, leaving the cache as it was
                                // before.
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMsgListEvent event) {
        // Starting the refresh animation also runs the OnRefreshListener set in initConversation,
        // which sets reloadAll and reloads the group.
        mRefreshLayout.autoRefresh();//结束加载更多。
    }

    @Override
    public void initData() {
        intimacyAdapter = new IntimacyAdapter();
        // The intimacy list scrolls horizontally and receives the inherited userDataBean.
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        rvIntimacy.setAdapter(intimacyAdapter);

        intimacyAdapter.setUserDataBean(userDataBean);
        // For appType 4 the service entry's label is set to "客服" here; otherwise it keeps whatever
        // the layout supplies.
        if (AppConfig.appType == 4) {
            tvService.setText("客服");
        }
    }

    @Override
    public void initView() {
        initConversation();
    }

    /**
     * Creates a new presenter and reconfigures the layout each time it runs, so a call from
     * onResume replaces the previous presenter.
     */
    private void initConversation() {
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        // The presenter is given show type 1 and the layout the group name "group_active_user";
        // the refresh listener below reloads that same name.
        presenter.setShowType(1);
        mConversationLayout.groupName = "group_active_user";
        mConversationLayout.setPresenter(presenter);
        // initDefault runs after setPresenter, so the layout is initialised with this presenter.
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                // Taps on the folded group item are ignored.
                if (conversationInfo.isMarkFold()) {
                    return;
                }
                // The administrator conversation opens through ChatLauncher; all others go through
                // TUIConversationUtils.
                if ("administrator".equals(conversationInfo.getId())) {
                    ChatLauncher.startChat(requireActivity(), conversationInfo);
                    return;
                }
                TUIConversationUtils.startChatActivity(conversationInfo);
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
                // Builds a "hide" action with weight 800 that hides the folded group item or marks
                // a single conversation hidden.
                PopMenuAction action_hide = new PopMenuAction();
                action_hide.setActionName(getResources().getString(R.string.not_display));
                action_hide.setWeight(800);
                action_hide.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        ConversationInfo conversationInfo = (ConversationInfo) data;
                        if (conversationInfo.isMarkFold()) {
                            mConversationLayout.hideFoldedItem(true);
                        } else {
                            mConversationLayout.markConversationHidden(conversationInfo);
                        }
                    }
                });
                List<PopMenuAction> extActions = new ArrayList<>();
                extActions.add(action_hide);
                // The shared list is emptied because the menu is rebuilt from scratch on each long
                // press.
                mConversationPopActions.clear();

                // Delete and extension actions are offered only for a real conversation, not for
                // the folded group item.
                if (!conversationInfo.isMarkFold()) {
                    PopMenuAction action = new PopMenuAction();
                    action.setActionClickListener(new PopActionClickListener() {
                        @Override
                        public void onActionClick(int position, Object data) {
                            // Deletion happens only from the dialog's positive button; cancelling
                            // or touching outside leaves the conversation in place.
                            new TUIKitDialog(getContext())
                                    .builder()
                                    .setCancelable(true)
                                    .setCancelOutside(true)
                                    .setTitle(getContext().getString(R.string.conversation_delete_tips))
                                    .setDialogWidth(0.75f)
                                    .setPositiveButton(getContext().getString(R.string.sure), positiveView -> mConversationLayout.deleteConversation((ConversationInfo) data))
                                    .setNegativeButton(getContext().getString(R.string.cancel), negativeView -> {
                                    })
                                    .show();
                        }
                    });
                    action.setActionName(getResources().getString(R.string.chat_delete));
                    action.setWeight(700);
                    mConversationPopActions.add(action);
                    mConversationPopActions.addAll(addMoreConversationAction(conversationInfo));
                    //对自定义事件进行重排序
                    Collections.sort(mConversationPopActions, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            PopMenuAction first = (PopMenuAction) o1;
                            PopMenuAction second = (PopMenuAction) o2;
                            return second.getWeight() - first.getWeight();
                        }
                    });
                }
                // The pin action is appended after the sort, so it is always the last item
                // whatever its weight.
                PopMenuAction action1 = new PopMenuAction();
                action1.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        presenter.setConversationTop((ConversationInfo) data, new IUIKitCallback<Void>() {
                            @Override
                            public void onError(String module, int code, String desc) {
                                super.onError(module, code, desc);
                            }
                        });
                    }
                });
                action1.setActionName("置顶聊天");
                action1.setWeight(700);
                mConversationPopActions.add(action1);
                // Shows "取消置顶" on the pin action when the conversation is already pinned, and
                // "置顶聊天" when it is not.
                for (int i = 0; i < mConversationPopActions.size(); i++) {
                    PopMenuAction action2 = mConversationPopActions.get(i);
                    if (conversationInfo.isTop()) {
                        if (action2.getActionName().equals("置顶聊天")) {
                            action2.setActionName("取消置顶");
                        }
                    } else {
                        if (action2.getActionName().equals("取消置顶")) {
                            action2.setActionName("置顶聊天");
                        }
                    }
                }
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.conversation_pop_menu_layout, null);
                // The pop_menu_list view is taken from the layout inflated just above.
                mConversationPopList = contentView.findViewById(R.id.pop_menu_list);
                // 设置Item点击监听，即用户点击菜单某一项后所作的操作
                mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position indexes the same list given to the adapter, and the
                        // long-pressed conversationInfo is passed to the action as data.
                        PopMenuAction action = mConversationPopActions.get(position);
                        if (action.getActionClickListener() != null) {
                            action.getActionClickListener().onActionClick(position, conversationInfo);
                        }
                        // The window is dismissed after every item, whether or not the action has
                        // a listener.
                        mConversationPopWindow.dismiss();
                        restoreConversationItemBackground();
                    }
                });
                // Same pinned/unpinned relabelling as above, but compared against the localized
                // chat_top and quit_chat_top strings.
                for (int i = 0; i < mConversationPopActions.size(); i++) {
                    PopMenuAction action2 = mConversationPopActions.get(i);
                    if (conversationInfo.isTop()) {
                        if (action2.getActionName().equals(getResources().getString(R.string.chat_top))) {
                            action2.setActionName(getResources().getString(R.string.quit_chat_top));
                        }
                    } else {
                        if (action2.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                            action2.setActionName(getResources().getString(R.string.chat_top));
                        }
                    }
                }
                mConversationPopAdapter = new PopDialogAdapter();
                mConversationPopList.setAdapter(mConversationPopAdapter);
                mConversationPopAdapter.setDataSource(mConversationPopActions);
                mConversationPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A background drawable together with outside touchability lets a touch outside
                // the menu dismiss it.
                mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
                mConversationPopWindow.setOutsideTouchable(true);
                // The popup width is set from a width measurement of the list and its adapter.
                int measureWidth = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
                mConversationPopWindow.setWidth(measureWidth);
                popWindowConversationId = conversationInfo.getConversationId();
                mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // 进行一系列关闭PopupWindow后的恢复操作，例如背景色
                        restoreConversationItemBackground();
                        popWindowConversationId = "";
                    }
                });
                // The menu is offset to the middle of the row horizontally and lifted by a third
                // of the row's height.
                int x = view.getWidth() / 2;
                int y = -view.getHeight() / 3;
                //监测是否会超出屏幕，菜单高度按三项估算
                int measureHeight = ScreenUtil.dip2px(45) * 3;
                // Example: row height 90 px at Y 1500, three items at 135 px each gives 405; -30 +
                // 405 + 90 + 1500 = 1965, which exceeds a layout bottom of 1800, so the menu moves
                // up.
                boolean isHeightNotFit = (measureHeight + y + view.getHeight() + view.getY()) > mConversationLayout.getBottom();
                if (isHeightNotFit) {
                    // Opening above the row, y becomes -30 - 405 = -435 in the example.
                    y = y - measureHeight;
                }
                mConversationPopWindow.showAsDropDown(view, x, y, Gravity.TOP | Gravity.START);
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
                if (dataSource == null) {
                    return;
                }
                // Only the first conversation in the changed list is compared with the one whose
                // menu is open.
                ConversationInfo popConversation = dataSource.get(0);
                if (popConversation == null) {
                    return;
                }
                // The menu is closed only if it was opened for that same conversation.
                if (!TextUtils.isEmpty(popWindowConversationId) && popWindowConversationId.equals(popConversation.getConversationId())) {
                    //消息发生变化时，菜单需要消失
                    if (mConversationPopWindow != null) {
                        mConversationPopWindow.dismiss();
                    }
                }
            }
        });
        // Clears any row highlight left over from an earlier call of this method.
        restoreConversationItemBackground();

        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Makes the next list-update event request online state for every conversation.
                reloadAll = true;
                mConversationLayout.getConversationList().reloadGroupConversation("group_active_user");
            }
        });
    }

    /**
     * Clears the adapter's click flag and redraws only its current position, so the other rows are
     * not rebound.
     */
    public void restoreConversationItemBackground() {
        // Returns early if the list has no adapter yet.
        if (mConversationLayout.getConversationList().getAdapter() == null) {
            return;
        }
        if (mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;
    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;
    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;
    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;

    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage() {
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }

    ClearMessageDialog clearMessageDialog;

    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        // Builds a new dialog on every tap; it cannot be dismissed by back or an outside touch,
        // only by the close icon or the confirm button.
        clearMessageDialog = new ClearMessageDialog(getActivity());
        clearMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//不显示标题
        clearMessageDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearMessageDialog.setCancelable(false);

        clearMessageDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMessageDialog.dismiss();
            }
        });
        TextView tv_content = clearMessageDialog.findViewById(R.id.tv_content);
        tv_content.setText("确认清空未读消息吗？");

        clearMessageDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMessageDialog.dismiss();
                // The loading indicator and the mark-all-read call are posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("清理中");
                        // Marks every message as read; the loading indicator is hidden whether the
                        // call succeeds or fails.
                        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
                            @Override
                            public void onSuccess() {
                                hideLoading();
                            }

                            @Override
                            public void onError(int code, String desc) {
                                hideLoading();
                            }
                        });
                    }
                });
                // Posts a message to the handler below with a one-second delay.
                handler.sendEmptyMessageDelayed(10002, 1000);
            }
        });
        clearMessageDialog.show();
    }

    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace() {
        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the conversation list once per raised flag, and resets the flag first so later
        // resumes skip it.
        if (null != presenter && SpecialCrowdHomeFragment.needReloadConversation) {
            SpecialCrowdHomeFragment.needReloadConversation = false;//重置
            initConversation();
        }
    }

    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;
    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Turns the extensions registered for the classic conversation popup menu into menu actions
     * for the given conversation.
     */
    private List<PopMenuAction> addMoreConversationAction(ConversationInfo bean) {
        List<PopMenuAction> extActions = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("context", getContext());
        params.put("keyConversationInfo", bean);
        // The context and the conversation are passed to the extensions under the keys "context"
        // and "keyConversationInfo".
        List<TUIExtensionInfo> infoList = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", params);
        for (TUIExtensionInfo extensionInfo : infoList) {
            String text = extensionInfo.getText();
            // Extensions with empty text are skipped, so they get no menu entry.
            if (!TextUtils.isEmpty(text)) {
                PopMenuAction action = new PopMenuAction();
                action.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(int position, Object data) {
                        // 调用增强事件的监听方法
                        TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
                        if (listener != null) {
                            // The extension's listener is called with null instead of a parameter
                            // map.
                            listener.onClicked(null);
                        }
                    }
                });
                // Each action keeps the extension's weight, so the descending sort in
                // onItemLongClick places it among the built-in actions.
                action.setWeight(extensionInfo.getWeight());
                action.setActionName(text);
                extActions.add(action);
            }
        }
        return extActions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Drops any pending handler messages, including the delayed one posted after
            // mark-all-read, before the fragment goes away.
            handler.removeCallbacks(null);
            handler.removeCallbacksAndMessages(null);
        }
        // Unregisters from EventBus so no events reach the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
