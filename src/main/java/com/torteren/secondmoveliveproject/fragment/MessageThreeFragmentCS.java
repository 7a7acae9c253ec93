/*
 * Drives a message screen that shows a chat conversation list from the chat UI kit, a horizontal
 * intimacy strip, and shortcut rows for system messages, platform lists, customer service and
 * visitors. Conversation-list events arriving over EventBus trigger an online-status lookup for
 * conversation ids not yet cached in QYCommon.infoMap, and the list is redrawn once the answer is
 * stored. A long press on a conversation builds a popup menu of delete, pin and extension actions,
 * and fields hold that menu until it is dismissed. Pull-to-refresh forces the next status lookup
 * to cover every id and posts a destiny pool catch request, whose result opens a dialog, the VIP
 * page or a toast.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.utils.DoubleUtils;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.adapter.IntimacyAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.b.SoundEffectPlayer;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolCatchDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolReplyDialog;
import com.torteren.secondmoveliveproject.imservice.ChatLauncher;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy, so the subscriber methods
 * receive events only between those two lifecycle calls, and always on the main thread.
 */
public class MessageThreeFragmentCS extends BaseFragment {
    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;
    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;
    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;
    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;
    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;
    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;
    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;
    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;
    /**
     * Created in initData and handed the inherited userDataBean before any data reaches the
     * horizontal list.
     */
    private IntimacyAdapter intimacyAdapter;

    /**
     * Built in initView and shared with the conversation layout; the pin action in the long-press
     * menu calls setConversationTop on this same instance.
     */
    ConversationPresenter presenter;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;
    /**
     * Rebuilt on every long press. The popup's item click looks up actions here by position, so
     * this list must keep the order given to the popup adapter while the window is showing.
     */
    List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    PopupWindow mConversationPopWindow;
    /**
     * Id of the conversation whose popup is open. It is reset to an empty string on dismiss, and
     * onConversationChanged compares against it to close a popup whose conversation has just
     * changed.
     */
    String popWindowConversationId;
    ClearMessageDialog clearMessageDialog;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Set by pull-to-refresh and used up by the next type-0 list event, which then requests status
     * for every id instead of only the uncached ones.
     */
    private boolean forceRefresh;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_three_cs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void initData() {
        intimacyAdapter = new IntimacyAdapter();
        // Horizontal and not reversed, so the first intimacy item sits at the left edge.
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvIntimacy.setAdapter(intimacyAdapter);
        intimacyAdapter.setUserDataBean(userDataBean);
    }

    //接受程序传来数据的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        // Events with null or empty data are ignored, as are events whose type is not 0.
        if (event.data != null && !event.data.isEmpty()) {
            if (event.type == 0) {
                List<String> ids = new ArrayList<>();
                for (ConversationInfo info : event.data) {
                    // The administrator conversation never takes part in the online-status lookup.
                    if (TextUtils.equals(info.getId(), "administrator")) {
                        continue;
                    }
                    if (forceRefresh) {
                        ids.add(info.getId());
                    } else {
                        // Without a forced pass, only uncached ids are sent unless the event
                        // itself asks for a refresh. Example: with A cached, B uncached and
                        // event.refresh false, only B is requested; with event.refresh true, both
                        // A and B are requested.
                        if (!QYCommon.infoMap.containsKey(info.getId()) || event.refresh) {
                            ids.add(info.getId());
                        }
                    }
                }
                // Cleared even when no id was collected, so one pull-to-refresh forces exactly one
                // lookup pass.
                forceRefresh = false;
                if (!ids.isEmpty()) {
                    // All ids go as one JSON array string in the single "ids" form parameter, and
                    // the request is sent without an access token.
                    String idJson = new Gson().toJson(ids);
                    HttpParams params = new HttpParams();
                    params.put("ids", idJson);
                    EasyHttp.post(BaseNetWorkAllApi.getUserOnLine).accessToken(false).params(params).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {

                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject jsdata = new JSONObject(response);
                                int code = jsdata.getInt("code");

                                // Only a response with code 0 is parsed. Each entry is stored
                                // under its tengxuncode and replaces any older entry, then the
                                // whole conversation adapter is redrawn so rows can read the new
                                // status.
                                if (code == 0) {
                                    Gson gson = new Gson();
                                    UserOnlineBean baseBean = gson.fromJson(response, UserOnlineBean.class);
                                    if (baseBean.getData() != null) {
                                        for (UserOnlineBean.DataBean bean : baseBean.getData()) {
                                            QYCommon.infoMap.put(bean.tengxuncode, bean);
                                        }
                                        mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                                    }
                                }

                            } catch (Exception e) {
                                // Parse failures are only printed, so the user sees nothing, and
                                // entries stored before the failure stay in the cache.
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        }

    }

    /**
     * Accepts any posted object. Through EventBus event inheritance it also receives
     * MessageListUpdataEvent alongside the typed handler above, and it takes no action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

    }

    @Override
    public void initView() {
        // The presenter gets its listener and show type 1 before the layout receives it, and
        // initDefault runs only after setPresenter.
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        presenter.setShowType(1);
        mConversationLayout.setPresenter(presenter);
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // A click on a folded entry does nothing. The administrator conversation opens
                // through ChatLauncher, and every other conversation opens through the kit's chat
                // activity.
                if (!messageInfo.isMarkFold()) {
                    if ("administrator".equals(messageInfo.getId())) {
                        ChatLauncher.startChat(requireActivity(), messageInfo);
                        return;
                    }
                    TUIConversationUtils.startChatActivity(messageInfo);
                }
            }

            @Override
            public void onItemLongClick(View view, final ConversationInfo messageInfo) {
                PopMenuAction pop = new PopMenuAction();
                pop.setActionName(getResources().getString(R.string.not_display));
                pop.setWeight(800);
                pop.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(final int position, Object data) {
                        ConversationInfo conversationInfo = (ConversationInfo) data;
                        // A folded entry hides the whole folded group, while a normal conversation
                        // is marked hidden on its own.
                        if (conversationInfo.isMarkFold()) {
                            mConversationLayout.hideFoldedItem(true);
                        } else {
                            mConversationLayout.markConversationHidden(conversationInfo);
                        }
                    }
                });
                List<PopMenuAction> markFoldAction = new ArrayList<>();
                markFoldAction.add(pop);
                // Cleared before rebuilding, so actions from an earlier long press never pile up.
                mConversationPopActions.clear();
                // Delete and extension actions are offered only for conversations that are not
                // folded. For a folded entry the menu holds just the pin toggle.
                if (!messageInfo.isMarkFold()) {
                    PopMenuAction delete = new PopMenuAction();
                    delete.setActionClickListener(new PopActionClickListener() {
                        @Override
                        public void onActionClick(final int position, Object data) {
                            // Deletion waits for a confirmation dialog that is 75% of the screen
                            // wide and can be cancelled by tapping outside it. Only the positive
                            // button deletes the conversation.
                            TUIKitDialog dialog = new TUIKitDialog(getContext());
                            dialog.builder().setCancelable(true).setCancelOutside(true).setTitle(getContext().getString(R.string.conversation_delete_tips))
                                    .setDialogWidth(0.75f)
                                    .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ConversationInfo conversationInfo = (ConversationInfo) data;
                                            mConversationLayout.deleteConversation(conversationInfo);
                                        }
                                    }).setNegativeButton(getContext().getString(R.string.cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        }
                    });
                    delete.setActionName(getResources().getString(R.string.chat_delete));
                    delete.setWeight(700);
                    mConversationPopActions.add(delete);
                    mConversationPopActions.addAll(addMoreConversationAction(messageInfo));
                    // Sorts by weight, highest first. Example: with delete at 700 and an extension
                    // at 900, the extension is listed above delete.
                    Collections.sort(mConversationPopActions, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            PopMenuAction action1 = (PopMenuAction) o1;
                            PopMenuAction action2 = (PopMenuAction) o2;
                            return action2.getWeight() - action1.getWeight();
                        }
                    });
                }

                // The pin toggle is added after the sort, so it always lands last no matter what
                // its weight is.
                PopMenuAction ding = new PopMenuAction();
                ding.setActionClickListener(new PopActionClickListener() {
                    @Override
                    public void onActionClick(final int position, Object data) {
                        // The conversation is passed in as the click data. Only the error callback
                        // is overridden, and it just calls super.
                        presenter.setConversationTop((ConversationInfo) data, new IUIKitCallback<Void>() {
                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                super.onError(module, errCode, errMsg);
                            }
                        });
                    }
                });
                ding.setActionName("置顶聊天");
                ding.setWeight(700);
                mConversationPopActions.add(ding);

                // The pin toggle keeps a single action whose name is switched between the two
                // literal labels. The choice follows messageInfo.isTop(), so the label matches the
                // conversation's current pinned state.
                for (int i = 0; i < mConversationPopActions.size(); ++i) {
                    PopMenuAction action = mConversationPopActions.get(i);
                    if (messageInfo.isTop()) {
                        if (action.getActionName().equals("置顶聊天")) {
                            action.setActionName("取消置顶");
                        }
                    } else {
                        if (action.getActionName().equals("取消置顶")) {
                            action.setActionName("置顶聊天");
                        }
                    }
                }
                LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
                View popView = layoutInflater.inflate(R.layout.conversation_pop_menu_layout, null);
                mConversationPopList = popView.findViewById(R.id.pop_menu_list);
                // Position indexes into mConversationPopActions, and the action receives the
                // long-pressed conversation as its data. The window is then dismissed and the row
                // highlight is cleared.
                mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                        PopMenuAction action = mConversationPopActions.get(position);
                        if (action.getActionClickListener() != null) {
                            action.getActionClickListener().onActionClick(position, messageInfo);
                        }
                        mConversationPopWindow.dismiss();
                        restoreConversationItemBackground();

                    }
                });

                // A second pass makes the same swap for actions named by the chat_top and
                // quit_chat_top string resources.
                for (int i = 0; i < mConversationPopActions.size(); ++i) {
                    PopMenuAction action = mConversationPopActions.get(i);
                    if (messageInfo.isTop()) {
                        if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                            action.setActionName(getResources().getString(R.string.quit_chat_top));
                        }
                    } else {
                        if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                            action.setActionName(getResources().getString(R.string.chat_top));
                        }
                    }
                }

                mConversationPopAdapter = new PopDialogAdapter();
                mConversationPopList.setAdapter(mConversationPopAdapter);
                // The adapter's data source is the action list built above, which is also the list
                // the item click reads by position.
                mConversationPopAdapter.setDataSource(mConversationPopActions);
                mConversationPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A non-null background together with outside-touchable lets a touch outside the
                // popup dismiss it.
                mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
                mConversationPopWindow.setOutsideTouchable(true);
                // The width comes from measuring the list content, not from the WRAP_CONTENT given
                // to the constructor.
                int width = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
                mConversationPopWindow.setWidth(width);
                // Recorded so that onConversationChanged can tell whether the open popup belongs
                // to a changed conversation.
                popWindowConversationId = messageInfo.getConversationId();
                mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        restoreConversationItemBackground();
                        popWindowConversationId = "";
                    }
                });
                // The popup is anchored half a row to the right and a third of a row above the
                // row's bottom edge. Example: a 1080x180 px row gives x=540 and y=-60. At 3x
                // density popHeight is 135*3=405 px, and if the popup would pass the layout's
                // bottom, y becomes -465 so the menu opens upward.
                int xPos = view.getWidth() / 2;
                int yPos = -view.getHeight() / 3;
                int popHeight = ScreenUtil.dip2px(45) * 3;// 高度
                if (yPos + popHeight + view.getY() + view.getHeight() > mConversationLayout.getBottom()) {
                    yPos = yPos - popHeight;
                }
                mConversationPopWindow.showAsDropDown(view, xPos, yPos, Gravity.TOP | Gravity.START);
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> conversations) {
                // A null list is ignored, and only the first conversation in the update is
                // checked.
                if (conversations == null) {
                    return;
                }
                ConversationInfo conversation = conversations.get(0);
                if (conversation == null) {
                    return;
                }
                // Closes the popup when the conversation it was opened for has changed, so the
                // menu does not act on stale data.
                if (!TextUtils.isEmpty(popWindowConversationId) && popWindowConversationId.equals(conversation.getConversationId())) {
                    if (mConversationPopWindow != null) {
                        mConversationPopWindow.dismiss();
                    }
                }
            }
        });
        // Runs once after setup to clear any click highlight left on the adapter.
        restoreConversationItemBackground();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Ends the refresh spinner at once, without waiting for either network request.
                // The forced status lookup happens on the next conversation-list event.
                forceRefresh = true;
                refreshLayout.finishRefresh();
                // A pull that comes too soon after the last one skips the catch request, but
                // forceRefresh has already been set.
                if (!DoubleUtils.isFastDoubleClick()) {
                    PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH);
                    // The pool type is read from the "sp_sm_type" preference, defaults to 0, and
                    // is sent as a string.
                    post.params("type", SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0) + "");
                    post.execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsobdata = new JSONObject(response);
                                int code = jsobdata.getInt("code");
                                // Code 0 plays a sound, parses "data" into a DestinyPoolBean and
                                // shows the catch dialog. Tapping that dialog's description leads
                                // to confirmDestinyMatch. Code 1008 opens the VIP page, and any
                                // other code shows the server's msg as a toast.
                                if (code == 0) {
                                    SoundEffectPlayer player = SoundEffectPlayer.getInstance();
                                    player.start();
                                    Object jsobjdata = jsobdata.opt("data");
                                    Gson gson = new Gson();
                                    DestinyPoolBean bean = gson.fromJson(jsobjdata.toString(), DestinyPoolBean.class);

                                    //抓取到临时好友
                                    DestinyPoolCatchDialog dialog = new DestinyPoolCatchDialog((BaseActivity) requireActivity(), bean);
                                    dialog.getAlertDialog().show();
                                    dialog.getBinding().tvDesc.setOnClickListener(v -> confirmDestinyMatch(bean, dialog, v));
                                } else if (code == 1008) {
                                    startActivity(new Intent(requireActivity(), VipNewActivity.class));
                                } else {
                                    ToastUtils.showToast(jsobdata.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                            new StringBuilder("==").append(e.getMessage());
                        }
                    });
                }
            }
        });

    }

    /**
     * Works only when the adapter exists and has a pending click highlight. It clears the flag and
     * redraws just the row at the adapter's current position, not the whole list. Popup item
     * clicks, popup dismissal and initView all call it.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() != null && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }


    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage() {
        Intent intent = new Intent(getActivity(), SystemMessageActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace() {
        Intent intent = new Intent(getActivity(), TerraceListActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.ll_service)
    public void ll_service() {
        // Builds the customer service page URL from the stored customer URL by appending the
        // avatar, the visitor name and the login name as the visitor id. Every value is added with
        // '&' and no encoding, so the stored URL must already carry a query string.
        String data = UserInfoHelper.getUserInfo(requireContext()).getData().getCustomerUrl();
        MinePersonalBean.DataBean userDataBean = UserInfoHelper.getUserInfo(requireContext()).getData();
        String img = "https://assets.example/%E6%8E%A2%E4%BB%86.png";
        String name = "探仆";
        data = data + "&avatar=" + img;
        data = data + "&visitorname=" + name;

            data = data + "&visitorid=" + userDataBean.getLoginname();

        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", data);
        // The WebView activity receives the assembled address under "url" and the page title under
        // "title".
        intent.putExtra("title", "客服");
        startActivity(intent);
    }

    @OnClick(R.id.ll_tract)
    public void ll_tract() {
        // The visitor list opens when isVip is "1" or sex is "2"; all other users are sent to the
        // VIP page.
        if ("1".equals(userDataBean.isVip) || TextUtils.equals(userDataBean.sex, "2")) {
            Intent intent1 = new Intent(getActivity(), VisitorActivity.class);
            startActivity(intent1);
        } else {
            Intent intent1 = new Intent(getActivity(), VipNewActivity.class);
            startActivity(intent1);
        }

    }

    /**
     * Asks TUICore for the pop-menu extensions, passing the context and the conversation.
     * Extensions with empty text are skipped. Each one that remains becomes an action whose click
     * calls the extension listener with null and which carries the extension's weight for the
     * sort.
     */
    private List<PopMenuAction> addMoreConversationAction(ConversationInfo conversationInfo) {
        List<PopMenuAction> actionList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", conversationInfo);
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID",
                param);
        for (TUIExtensionInfo extensionInfo : extensionList) {
            String text = extensionInfo.getText();
            if (TextUtils.isEmpty(text)) {
                continue;
            }

            PopMenuAction action = new PopMenuAction();
            action.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
                    if (listener != null) {
                        listener.onClicked(null);
                    }
                }
            });
            action.setWeight(extensionInfo.getWeight());
            action.setActionName(text);
            actionList.add(action);
        }

        return actionList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //--------------宿命同频---------------------
    private void confirmDestinyMatch(DestinyPoolBean bean, DestinyPoolCatchDialog dialog, View view) {
        // Only VIP users get the reply dialog; the catch dialog is dismissed in every case.
        if (VipUtils.isVip()) {
            DestinyPoolReplyDialog confirmDialog = new DestinyPoolReplyDialog((BaseActivity) requireActivity(), bean);
            confirmDialog.dialog.show();
        }
        dialog.getAlertDialog().dismiss();
    }

    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {
        // The dialog cannot be cancelled, so only the close icon or the confirm button dismisses
        // it.
        clearMessageDialog = new ClearMessageDialog(getActivity());
        clearMessageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearMessageDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearMessageDialog.setCancelable(false);
        clearMessageDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearMessageDialog.dismiss();
            }
        });
        TextView tv_content = clearMessageDialog.findViewById(R.id.tv_content);
        tv_content.setText("确认清空未读消息吗？");
        clearMessageDialog.findViewById(R.id.tv_queren).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then the loading indicator is shown while the IM
                // SDK marks every message as read. The indicator is hidden on both success and
                // failure, and no error is shown.
                clearMessageDialog.dismiss();
                MessageThreeFragmentCS.this.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading("清理中");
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

            }
        });
        clearMessageDialog.show();
    }


}
