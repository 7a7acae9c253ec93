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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.message.SystemMessageActivity;
import com.torteren.secondmoveliveproject.activity.message.TerraceListActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VisitorActivity;
import com.torteren.secondmoveliveproject.adapter.IntimacyAdapter;
import com.torteren.secondmoveliveproject.b.SoundEffectPlayer;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DestinyPoolBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolCatchDialog;
import com.torteren.secondmoveliveproject.dialog.DestinyPoolReplyDialog;
import com.torteren.secondmoveliveproject.imservice.ChatLauncher;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galsabex.common.AppConfig;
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

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageThreeFragmentCSSJ extends BaseFragment {

    @BindView(R.id.conversation_layout)
    ConversationLayout mConversationLayout;

    ConversationPresenter presenter;

    private boolean forceRefresh;

    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    PopupWindow mConversationPopWindow;
    List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private IntimacyAdapter intimacyAdapter;

    @BindView(R.id.rv_intimacy)
    RecyclerView rvIntimacy;

    @BindView(R.id.ll_service)
    public LinearLayout llService;
    @BindView(R.id.ll_mj)
    public LinearLayout llMj;

    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    public SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_xiaoxiZW)
    ImageView iv_xiaoxiZW;

    @BindView(R.id.user_linyout)
    RelativeLayout user_linyout;


    @BindView(R.id.tv_pingtaiTitle)
    TextView tv_pingtaiTitle;

    @BindView(R.id.tv_systemTitle)
    TextView tv_systemTitle;

    @BindView(R.id.tv_systemTime)
    TextView tv_systemTime;

    @BindView(R.id.tv_pingtaiHD)
    TextView tv_pingtaiHD;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_three_cssj;
    }

    /**
     * Registers only once, so a second onCreate call on the same instance cannot register it
     * twice. It is unregistered in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {



        //初始化Presenter
        presenter = new ConversationPresenter();
        //设置会话列表界面回调
        presenter.setConversationListener();
        //根据需求设置会话列表界面类型
        presenter.setShowType(1);
        //将会话列表关联至对应数据源
        mConversationLayout.setPresenter(presenter);
        //初始化默认属性
        mConversationLayout.initDefault();
        //会话列表列表点击事件回调
        mConversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo info) {
                // A tap on the folded group entry does nothing here.
                if (info.isMarkFold()) {//点击“折叠”
                    return;
                }
                // The "administrator" conversation opens through ChatLauncher, and every other
                // conversation opens the standard chat screen.
                if ("administrator".equals(info.getId())) {
                    ChatLauncher.startChat(requireActivity(), info);
                } else {
                    TUIConversationUtils.startChatActivity(info);//跳转聊天
                }
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo messageInfo) {
                showConversationPopMenu(view, messageInfo);//长按弹出操作PopMenu
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
                if (dataSource == null) {
                    return;
                }
                // Only the first entry is checked, so an empty list will throw here. The popup is
                // closed only when that first entry is the conversation the menu was opened for.
                ConversationInfo conversationInfo = dataSource.get(0);
                if (conversationInfo == null) {
                    return;
                }
                if (!TextUtils.isEmpty(popWindowConversationId)) {
                    if (popWindowConversationId.equals(conversationInfo.getConversationId())) {
                        if (mConversationPopWindow != null) {
                            mConversationPopWindow.dismiss();
                        }
                    }
                }
            }
        });
        restoreConversationItemBackground();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Makes the next conversation list event re-request online status for every
                // conversation, not only the ones with no cached entry.
                forceRefresh = true;
                refreshLayout.finishRefresh();
                requestDestinyPoolCatch();
            }
        });
    }
    @OnClick(R.id.ll_systemMessage)
    public void ll_systemMessage(){
        startActivity(new Intent(getActivity(), SystemMessageActivity.class));
    }


    @OnClick(R.id.ll_Terrace)
    public void ll_Terrace(){

        startActivity(new Intent(getActivity(), TerraceListActivity.class));
    }

    @OnClick({R.id.ll_kefu,R.id.ll_service})
    public void ll_service(){
        // Builds the support page URL by appending the visitor name, avatar and login name. The
        // stored URL must already contain a query string, because every part is added with "&".
        String customerUrl = UserInfoHelper.getUserInfo(requireContext()).getData().getCustomerUrl();
        MinePersonalBean.DataBean data = UserInfoHelper.getUserInfo(requireContext()).getData();


        customerUrl = customerUrl
                + "&avatar=https://friend.example/%E6%8E%A2%E4%BB%86.png"
                + "&visitorname=" + "探仆";
        customerUrl = customerUrl + "&visitorid=" + data.getLoginname();
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("url", customerUrl);
        intent.putExtra("title", "客服");
        startActivity(intent);
    }

    @Override
    public void initData() {
        intimacyAdapter = new IntimacyAdapter();
        rvIntimacy.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        rvIntimacy.setAdapter(intimacyAdapter);
        intimacyAdapter.setUserDataBean(userDataBean);

        // Only one of the two entries is shown: the fans entry when AppConfig.showMjEntry is set,
        // and the customer service entry otherwise.
        if (AppConfig.showMjEntry) {
            llMj.setVisibility(View.VISIBLE);
            llService.setVisibility(View.GONE);
        } else {
            llMj.setVisibility(View.GONE);
            llService.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles only type 0 events that carry data. It collects the ids that are not
     * "administrator", that is all of them on a forced refresh, or else those missing from
     * QYCommon.infoMap or every id when event.refresh is set. It then asks for their online status
     * and caches the results by tengxuncode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageListUpdataEvent event) {
        if (event.data == null || event.data.isEmpty()) {
            return;
        }

        if (event.type != 0) {
            return;
        }
        List<String> list = new ArrayList<>();
        for (ConversationInfo conversationInfo : event.data) {

            if (!TextUtils.equals(conversationInfo.getId(), "administrator")) {
                if (forceRefresh) {
                    list.add(conversationInfo.getId());
                } else if (!QYCommon.infoMap.containsKey(conversationInfo.getId()) || event.refresh) {
                    list.add(conversationInfo.getId());
                }
            }

        }
        // The force flag is cleared after a single event, whether or not any request goes out.
        forceRefresh = false;

        if (!list.isEmpty()) {
            String json = new Gson().toJson(list);
            HttpParams params = new HttpParams();
            params.put("ids", json);
            PostRequest tags = EasyHttp.post(BaseNetWorkAllApi.getUserOnLine).accessToken(false)
                    .params(params);
            tags.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String resultStr) {

                    try {
                        JSONObject jsonObject = new JSONObject(resultStr);
                        int code = jsonObject.getInt("code");

                        if (code == 0) {
                            UserOnlineBean userOnlineBean = new Gson().fromJson(resultStr, UserOnlineBean.class);

                            if (userOnlineBean.getData() != null) {
                                for (UserOnlineBean.DataBean bean : userOnlineBean.getData()) {
                                    QYCommon.infoMap.put(bean.tengxuncode, bean);
                                }
                                // The whole list is redrawn so that every row picks up the updated
                                // online state from infoMap.
                                mConversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiException e) {
                }
            });
        }
    }

    /**
     * Clears the highlight on the long-pressed row. The check is needed because the adapter may
     * not exist yet when this runs during initView.
     */
    public void restoreConversationItemBackground() {
        if (mConversationLayout.getConversationList().getAdapter() != null && mConversationLayout.getConversationList().getAdapter().isClick()) {
            mConversationLayout.getConversationList().getAdapter().setClick(false);
            mConversationLayout.getConversationList().getAdapter().notifyItemChanged(mConversationLayout.getConversationList().getAdapter().getCurrentPosition());
        }
    }

    @OnClick(R.id.ll_mj)
    public void llMJFans() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    @OnClick(R.id.ll_huozan)
    public void ll_mj_zan() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }


    @OnClick({R.id.ll_transaction})
    public void ll_tract() {
        // VIP users and users whose sex is "2" can see visitors; everyone else is sent to the VIP
        // page.
        if ("1".equals(userDataBean.isVip) || TextUtils.equals(userDataBean.sex, "2")) {
            startActivity(new Intent(getActivity(), VisitorActivity.class));
        } else {
            startActivity(new Intent(getActivity(), VipNewActivity.class));
        }
    }

    /**
     * Asks other components for extra menu entries for this conversation. Entries with empty text
     * are skipped, and a click calls the extension's listener with null.
     */
    private List<PopMenuAction> addMoreConversationAction(ConversationInfo conversationInfo) {
        List<PopMenuAction> moreActions = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("context", getContext());
        param.put("keyConversationInfo", conversationInfo);
        List<TUIExtensionInfo> extensionList = TUICore.getExtensionList("ConversationPopMenuExtensionClassicID", param);
        for (TUIExtensionInfo info : extensionList) {
            String text = info.getText();
            if (TextUtils.isEmpty(text)) {
                continue;
            }
            PopMenuAction action = new PopMenuAction();
            action.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    TUIExtensionEventListener listener = info.getExtensionListener();
                    if (listener != null) {
                        listener.onClicked(null);
                    }
                }
            });
            action.setWeight(info.getWeight());
            action.setActionName(text);

            moreActions.add(action);
        }
        return moreActions;
    }

    String popWindowConversationId;

    private void showConversationPopMenu(View view, ConversationInfo conversationInfo) {

        final ConversationInfo conversation = conversationInfo;
        PopMenuAction deleteAction = new PopMenuAction();

        deleteAction.setActionName(getResources().getString(R.string.not_display));
        deleteAction.setWeight(800);
        deleteAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                if (((ConversationInfo) data).isMarkFold()){
                    mConversationLayout.hideFoldedItem(true);
                }else {
                    mConversationLayout.markConversationHidden((ConversationInfo) data);
                }

            }
        });

        // this list is not shown in the menu
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        conversationPopActions.add(deleteAction);

        /**
         * 添加删除操作，内置
         */
        mConversationPopActions.clear();
        // Folded items get no delete and no extension actions.
        if (!conversationInfo.isMarkFold()) {
            PopMenuAction delete = new PopMenuAction();
            delete.setActionClickListener(new PopActionClickListener() {
                @Override
                public void onActionClick(int position, Object data) {
                    //拉起删除对话提示框
                    new TUIKitDialog(getContext())
                            .builder()
                            .setCancelable(true)
                            .setCancelOutside(true)
                            .setTitle(getContext().getString(R.string.conversation_delete_tips))
                            .setDialogWidth(0.75f)
                            .setPositiveButton(getContext().getString(R.string.sure), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mConversationLayout.deleteConversation((ConversationInfo) data);
                                }
                            })
                            .setNegativeButton(getContext().getString(R.string.cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    })
                            .show();
                }
            });
            delete.setActionName(getResources().getString(R.string.chat_delete));
            delete.setWeight(700);
            mConversationPopActions.add(delete);

            /**
             * 添加更多操作，来自其它组件
             */
            List<PopMenuAction> moreActions = addMoreConversationAction(conversationInfo);
            mConversationPopActions.addAll(moreActions);

            /**
             * 按权重进行位置排序
             */
            Collections.sort(mConversationPopActions, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    PopMenuAction act1 = (PopMenuAction) o1;
                    PopMenuAction act2 = (PopMenuAction) o2;
                    // Sorts by weight, highest first, so the delete action at weight 700 falls
                    // below any extension action weighted above it. Subtracting weights assumes
                    // they are small enough for the difference not to overflow an int.
                    return act2.getWeight() - act1.getWeight();
                }
            });

        }
        /**
         * 添加置顶操作，内置
         */
        PopMenuAction chatTop = new PopMenuAction();
        chatTop.setActionClickListener(new PopActionClickListener() {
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
        chatTop.setActionName("置顶聊天");
        chatTop.setWeight(700);
        // The pin action is added after the sort, so it always sits at the bottom of the menu,
        // even for folded items, which get only this action.
        mConversationPopActions.add(chatTop);
        /**
         * 置顶会话，如果已经置顶，则显示取消置顶
         */
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        //加载PopMenu的资源文件
        View itemPop = LayoutInflater.from(getActivity())
                .inflate(R.layout.conversation_pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list row index maps directly into mConversationPopActions, so that list must
                // not change while the popup is open. Every action gets the conversation that was
                // long-pressed, whatever the list holds at click time.
                PopMenuAction action = mConversationPopActions.get(position);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversation);

                }
                mConversationPopWindow.dismiss();
                restoreConversationItemBackground();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if (conversationInfo.isTop()) {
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
        mConversationPopAdapter.setDataSource(mConversationPopActions);
        mConversationPopWindow = new PopupWindow(itemPop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mConversationPopWindow.setBackgroundDrawable(new ColorDrawable());
        mConversationPopWindow.setOutsideTouchable(true);
        int popWidth = ConversationUtils.getListUnspecifiedWidth(mConversationPopAdapter, mConversationPopList);
        mConversationPopWindow.setWidth(popWidth);
        // Kept so that onConversationChanged can close the popup when this conversation is
        // updated. It is cleared when the popup is dismissed.
        popWindowConversationId = conversationInfo.getConversationId();
        mConversationPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                restoreConversationItemBackground();
                popWindowConversationId = "";
            }
        });
        // The popup opens from the middle of the pressed row and overlaps its upper third; a row
        // 150px high gives a Y offset of -50.
        int offSetX = view.getWidth() / 2;
        int offSetY = -view.getHeight() / 3;
        //高度超出底部范围,偏移一个高度
        int measureHeight = 3 * ScreenUtil.dip2px(45);
        // The popup is treated as three rows of 45dp each; if that height, starting a third of the
        // row above its bottom edge, would pass the bottom of the conversation layout, the popup
        // is moved up by the whole height so it opens above the row instead. Example: at 45dp, 3
        // rows need 135dp of room.
        if (measureHeight + offSetY + view.getY() + view.getHeight() > mConversationLayout.getBottom()) {
            offSetY = offSetY - measureHeight;
        }
        mConversationPopWindow.showAsDropDown(view, offSetX, offSetY, Gravity.TOP | Gravity.START);
    }

    /**
     * This catch-all subscriber receives every posted event and ignores it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object obj) {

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
        EventBus.getDefault().unregister(this);

    }


    /**
     * Fast repeated taps are dropped. The request sends the stored sp_sm_type value, or 0 if none
     * is stored. Code 0 plays a sound and shows the catch dialog, code 1008 opens the VIP page,
     * and any other code shows the server message.
     */
    private void requestDestinyPoolCatch() {
        if (com.luck.picture.lib.utils.DoubleUtils.isFastDoubleClick()) {
            return;
        }

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_DESTINY_POOL_CATCH)
                .params("type", "" + SharedPreferencesUtils.getInt(requireContext(), "sp_sm_type", 0));

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String resultStr) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(resultStr);
                    int code = jsonObject.getInt("code");

                    if (code == 0) {
                        SoundEffectPlayer.getInstance().start();
                        Object data = jsonObject.opt("data");
                        // If the response has no "data" field, opt returns null and this line
                        // throws a NullPointerException, which the JSONException catch does not
                        // cover.
                        DestinyPoolBean destinyPoolBean = new Gson().fromJson(data.toString(), DestinyPoolBean.class);

                        showDestinyPoolDialog(destinyPoolBean);
                        return;
                    } else if (code == 1008) {
                        startActivity(new Intent(requireActivity(), VipNewActivity.class));
                        return;
                    }

                    ToastUtils.showToast(jsonObject.getString("msg"));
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

    private void showDestinyPoolDialog(DestinyPoolBean bean) {
        DestinyPoolCatchDialog catchDialog = new DestinyPoolCatchDialog((BaseActivity) requireActivity(), bean);
        catchDialog.getAlertDialog().show();
        catchDialog.getBinding().tvDesc.setOnClickListener(view -> onCatchDialogConfirm(bean, catchDialog, view));
    }

    /**
     * The reply dialog opens only when VipUtils allows it, and the catch dialog is closed either
     * way.
     */
    private void onCatchDialogConfirm(DestinyPoolBean bean, DestinyPoolCatchDialog catchDialog, View view) {
        if (VipUtils.canShowReply()) {
            new DestinyPoolReplyDialog((BaseActivity) requireActivity(), bean).dialog.show();
        }
        catchDialog.getAlertDialog().dismiss();
    }

    ClearMessageDialog clearDialog;

    @OnClick(R.id.rl_clearMessage)
    public void rl_clearMessage() {


        clearDialog = new ClearMessageDialog(getActivity());
        clearDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        clearDialog.setContentView(R.layout.activity_clearmessage_dialog);
        clearDialog.setCancelable(false);
        ImageView iv_closeIcon = clearDialog.findViewById(R.id.iv_closeIcon);
        TextView tv_content = clearDialog.findViewById(R.id.tv_content);
        TextView tv_queren = clearDialog.findViewById(R.id.tv_queren);


        tv_content.setText("确认清空未读消息吗？");
        iv_closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
            }
        });

        // Confirming closes the dialog, shows a loading state and marks every conversation read; the
        // loading hides when the IM SDK answers.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearDialog.dismiss();
                getActivity().runOnUiThread(new Runnable() {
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


        clearDialog.show();
    }
}
