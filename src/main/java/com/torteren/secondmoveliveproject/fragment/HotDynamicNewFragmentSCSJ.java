/*
 * Shows a paged, two-column feed of posts loaded from the dynamic-list endpoint, with
 * pull-to-refresh, load-more, a retry view, likes, avatar taps, a share sheet for WeChat, QQ and
 * Weibo, and gift playback. The refresh, retry and load-more listeners set the shared pageNo and
 * then call loadDynamicList, which steps pageNo back when a later page fails or is dropped by its
 * 800 ms gate. dynamicList is the same list instance the adapter draws, so network callbacks and
 * EventBus events edit it in place and then notify the adapter. The response callbacks use the
 * adapter and views, so they rely on initView having set them before any reply arrives.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicActivity;
import com.torteren.secondmoveliveproject.adapter.HotDynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HomeBannerBean;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 热门动态（新）
 */
public class HotDynamicNewFragmentSCSJ extends BaseFragment {

    /**
     * Feed list. It gets its staggered two-column layout manager and adapter in initView.
     */
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * Gift container. A gift view is taken out and put back here each time a downloaded gift
     * plays.
     */
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * This id comes from another module's R class, so the inflated layout must contain a view with
     * that id for the binding to resolve.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    //回到顶部
    @BindView(R.id.tv_back_to_top)
    TextView tvBackToTop;
    @BindView(R.id.ns_view)
    NestedScrollView nsView;
    //悬浮按钮
    @BindView(R.id.iv_release_dynamic)
    ImageView iv_release_dynamic;
    /**
     * Replaced with a new popup on every share tap. Each share option dismisses it first, which
     * fires the listener that undims the window.
     */
    PopupWindow popupWindow;
    private View inflate;
    /**
     * One-based page index. Refresh and retry reset it to 1 and load-more adds one. It is stepped
     * back when a later page errors or its call is dropped by the click gate.
     */
    private int pageNo = 1;
    /**
     * Sent as pagesize. It is also the threshold load-more uses to decide whether another page can
     * exist.
     */
    private int PAGE_SIZE = 10;

    HotDynamicAdapter adapter;
    /**
     * This exact instance is assigned to adapter.dataList. Additions, removals and field edits
     * show on screen only after a notify call.
     */
    List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    /**
     * Items of the most recent successful page. It stays null until the first code-0 reply, and
     * both load-more and the empty-view choice read it.
     */
    private List<HotDynamicBean.DataBean> pageData;

    @Override
    public int getLayoutId() {
        // Layout that must hold every view bound above, including the refresh layout id from the
        // other module.
        return R.layout.fragment_hot_dynamic_new_cssj;
    }

    @Override
    public void initData() {
        super.initData();
        // Registration happens in initData and unregistration in onDestroy. Both must stay paired,
        // or EventBus keeps a reference to a destroyed fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // First fetch uses the initial pageNo of 1, so it replaces the list.
        loadDynamicList();
    }

    @Override
    public void initView() {
        // The floating button opens ReleaseDynamicActivity with no extras.
        iv_release_dynamic.setOnClickListener(view ->
                startActivity(new Intent(requireActivity(), ReleaseDynamicActivity.class))
        );
        //获取IWXAPI实例
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        //将应用的appId注册到微信
        wxApi.registerApp("YOUR_WX_APP_ID");

        // Two columns stacked vertically. Items keep their own heights, so cells do not line up in
        // rows.
        recy_hotView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HotDynamicAdapter(getActivity());
        recy_hotView.setAdapter(adapter);
        // Shares the list rather than copying it, so later edits to dynamicList reach the adapter.
        adapter.dataList = dynamicList;
        // Anonymous AdapterCallback with no overridden methods.
        adapter.extraTag = new HotDynamicAdapter.AdapterCallback() {};
        adapter.actionListener = new HotDynamicAdapter.DynamicActionListener() {
            @Override
            public void onLikeClick(int position) {
                // The like request's type depends on the item's dzstate: 1 sends type 2, anything
                // else sends type 1. The local toggle waits for the server to reply with code 0.
                if (dynamicList.get(position).getDzstate() == 1) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("dongtaiId", "" + dynamicList.get(position).getId());
                    httpParams.put("type", String.valueOf(2));
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only code 0 changes the item. The server msg is toasted for
                                // every parsed reply, and a JSON parse error is only printed after
                                // the loading view has been hidden.
                                if (jsonObject.getInt("code") == 0) {
                                    Gson gson = new Gson();
                                    // Re-reads dzstate when the reply arrives rather than reusing
                                    // the branch taken. Example: dzstate 1 and givenum 5 become
                                    // dzstate 2 and givenum 4; any other dzstate becomes 1 and
                                    // givenum goes up by one.
                                    if (dynamicList.get(position).getDzstate() == 1) {
                                        dynamicList.get(position).setDzstate(2);
                                        int givenum = dynamicList.get(position).getGivenum() - 1;
                                        dynamicList.get(position).setGivenum(givenum);
                                    } else {
                                        dynamicList.get(position).setDzstate(1);
                                        int givenum = dynamicList.get(position).getGivenum() + 1;
                                        dynamicList.get(position).setGivenum(givenum);
                                    }

                                    // Redraws the whole list even though only one item changed.
                                    adapter.notifyDataSetChanged();
                                }
                                ToastUtils.showToast(jsonObject.getString("msg"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            // On a network error the item and its count stay as they were, and no
                            // toast is shown.
                            hideLoading();
                        }
                    });
                } else {
                    // Same request and reply handling as the branch above, but with type 1.
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("dongtaiId", "" + dynamicList.get(position).getId());
                    httpParams.put("type", String.valueOf(1));
                    showLoading();
                    // The reply toggles dzstate and adjusts givenum by the state read at reply
                    // time, just like the other branch.
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.getInt("code") == 0) {
                                    Gson gson = new Gson();
                                    if (dynamicList.get(position).getDzstate() == 1) {
                                        dynamicList.get(position).setDzstate(2);
                                        int givenum = dynamicList.get(position).getGivenum() - 1;
                                        dynamicList.get(position).setGivenum(givenum);
                                    } else {
                                        dynamicList.get(position).setDzstate(1);
                                        int givenum = dynamicList.get(position).getGivenum() + 1;
                                        dynamicList.get(position).setGivenum(givenum);
                                    }

                                    adapter.notifyDataSetChanged();
                                }
                                ToastUtils.showToast(jsonObject.getString("msg"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }
                    });
                }

            }

            @Override
            public void onAvatarClick(int position) {
                // Compares with userDataBean.userId. A match opens the profile screen in self mode
                // without a userid extra, and anyone else's id is passed as a string with other
                // mode.
                if (dynamicList.get(position).getUserid() == userDataBean.userId) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", "" + dynamicList.get(position).getUserid()).putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onShareClick() {
                //直接进行分享
                inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
                popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
                WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                // Dims the host window to 80 percent while the sheet shows. The dismiss listener
                // sets alpha back to 1.0, so every exit from the sheet has to go through dismiss.
                layoutParams.alpha = 0.80f;
                getActivity().getWindow().setAttributes(layoutParams);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
                        layoutParams.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(layoutParams);
                    }
                });
                // Anchored at the bottom of the host activity's rl_alllayout view, so the activity
                // layout must contain that id.
                popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
                inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // A sendType of 0 picks the chat-session scene in the ternary below.
                        int sendType = 0;
                        WXWebpageObject webpage = new WXWebpageObject();
                        // Both WeChat options share the same share URL, title, description and
                        // launcher-icon thumbnail. Only the scene differs.
                        webpage.webpageUrl = UserInfoHelper.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        msg.setThumbImage(thumb);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // Uses the current time in milliseconds as the transaction tag, so taps in
                        // different milliseconds get different tags.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = sendType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        // Goes through the wxApi instance that initView created and registered.
                        wxApi.sendReq(req);
                    }
                });
                inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // A sendType of 1 makes the ternary below pick the timeline scene.
                        int sendType = 1;
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = UserInfoHelper.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        msg.setThumbImage(thumb);


                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        req.scene = sendType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    }
                });
                inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // A QQ instance is created on every tap with the app's file-provider
                        // authority. The share result comes back through shareListener.
                        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), BaseConstants.APP_FileProvider);
                        // Flags the permission as granted before the SDK is used for sharing.
                        Tencent.setIsPermissionGranted(true);
                        final Bundle params = new Bundle();
                        params.putString("targetUrl", UserInfoHelper.getShareUrl());
                        params.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
                        params.putString("imageUrl", "");
                        params.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
                        params.putString("appName", "小众搭子");
                        params.putInt("req_type", 1);
                        tencent.shareToQQ(getActivity(), params, shareListener);
                    }
                });
                inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                        // The sheet is already dismissed, so without the Weibo client the user
                        // just gets a toast and nothing is sent.
                        if (!BaseActivity.isWeiboInstalled(getActivity())) {
                            ToastUtil.toastShortMessage("请先安装微博客户端");
                            return;
                        }
                        String redirectUrl = "https://api.weibo.com/oauth2/default.html";
                        String SCOPE =
                                "email,direct_messages_read,direct_messages_write,"
                                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                                        + "follow_app_official_microblog," + "invitation_write";
                        // The app key, redirect URL and scope string are registered with the
                        // handler before any message is built.
                        AuthInfo mAuthInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", redirectUrl, SCOPE);
                        com.sina.weibo.sdk.openapi.IWBAPI mSsoHandler = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(getActivity());
                        mSsoHandler.registerApp(getActivity(), mAuthInfo);
                        com.sina.weibo.sdk.api.WeiboMultiMessage message = new com.sina.weibo.sdk.api.WeiboMultiMessage();
                        WebpageObject mediaObject = new WebpageObject();
                        // Each share gets a new random UUID as its identify value.
                        mediaObject.identify = UUID.randomUUID().toString();
                        mediaObject.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        mediaObject.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        // 设置缩略图
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        ByteArrayOutputStream baos = null;
                        try {
                            baos = new ByteArrayOutputStream();
                            // Compresses the launcher icon as JPEG at quality 85. If this throws,
                            // thumbData stays unset and the share still goes ahead, and the stream
                            // is closed in finally either way.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                            mediaObject.thumbData = baos.toByteArray();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (null != baos) {
                                    baos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        /*微博跳转链接*/
                        mediaObject.actionUrl = UserInfoHelper.getShareUrl();
                        mediaObject.defaultText = "想要真实恋爱，真诚交友就来小众搭子~~";
                        message.mediaObject = mediaObject;
                        mSsoHandler.a(message);
                    }
                });
            }

            @Override
            public void onGiftSent(String url) {

                // Looks for the gift file under Save_gift_path, named from the URL. A missing file
                // starts a download and nothing plays on this call.
                boolean fileName = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                if (fileName == false) {
                    onDownloadGifsFile(String.valueOf(url));
                } else {
                    // Plays only while the app-wide canPlayGift flag is true and clears it first,
                    // so a second gift arriving while it is false is skipped.
                    if (BaseAppLication.canPlayGift == true) {
                        BaseAppLication.canPlayGift = false;
                        rlSvgaLayout.removeView(getGiftTopViewNew());
                        rlSvgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().showGiftFile(url, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                    }
                }

            }
        };
        // The retry tap reloads the first page; the login action is left empty.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                // Retry always goes back to the first page, which clears and refills the list.
                pageNo = 1;
                loadDynamicList();
            }

            @Override
            public void loginClick() {

            }
        });
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadDynamicList();
            }
        });
        //上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only asks for another page when the last page was full. Example: a last page of
                // 7 items is under 10, so the spinner just stops. A null pageData, meaning no
                // successful reply yet, stops it too.
                if (pageData != null && pageData.size() >= PAGE_SIZE) {
                    pageNo += 1;
                    loadDynamicList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Adds nothing beyond the base class, so the feed is not reloaded when the fragment comes
        // back.
        super.onResume();
    }

    /**
     * Static, so the timestamp is shared by every instance of this fragment class.
     */
    private static long lastClickTime;

    /**
     * Only accepted calls move the timestamp. Example: accepted at 1000 ms, a call at 1500 is
     * rejected (500 < 800), and one at 1900 passes (900 ≥ 800). The first call passes because
     * lastClickTime starts at 0.
     */
    private static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void loadDynamicList() {
        // This gate also covers pull-to-refresh and load-more. Both listeners set pageNo before
        // calling here, so a dropped load-more call steps pageNo back and closes its spinner.
        if (isFastDoubleClick()) {
            // Any page above 1 counts as a load-more call here, so its increment is undone before
            // the spinner stops.
            if (pageNo > 1) {
                pageNo -= 1;
                if (null != mRefreshLayout)
                    mRefreshLayout.finishLoadMore();
            } else if (null != mRefreshLayout) {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        HttpParams param = new HttpParams();
        // All values are sent as strings, and type is fixed at "2" for this feed.
        param.put("pageno", "" + pageNo);
        param.put("pagesize", "" + PAGE_SIZE);
        param.put("type","2");
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list).params(param).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                // Hides a loading view that this method never shows. Only the like requests call
                // showLoading.
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        HotDynamicBean hotDynamicBean = gson.fromJson(response, HotDynamicBean.class);
                        // Overwritten on each code-0 reply. Load-more and the empty-view check
                        // below read this value.
                        pageData = hotDynamicBean.getData();
                        // Page 1 replaces the list and a later page appends. An empty later page
                        // marks no more data and then still calls finishLoadMore.
                        if (pageNo == 1) {
                            dynamicList.clear();
                            dynamicList.addAll(pageData);
                            if (null != mRefreshLayout)
                                mRefreshLayout.finishRefresh();
                        } else {
                            //没有数据时 没有更多
                            if (pageData.size() == 0) {
                                if (null != mRefreshLayout)
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            dynamicList.addAll(pageData);
                            if (null != mRefreshLayout)
                                mRefreshLayout.finishLoadMore();
                        }
                        // Assigns the same instance again, so the notify call below is what
                        // redraws.
                        adapter.dataList = dynamicList;
                        adapter.notifyDataSetChanged();
                    } else {
                        //登录失效
                        if (code == 1001) {
                            MineFourFragmentCSSJ1.logout(getActivity());
                        }
                        if (pageNo == 1) {
                            if (null != mRefreshLayout)
                                mRefreshLayout.finishRefresh();
                        } else {
                            if (null != mRefreshLayout)
                                mRefreshLayout.finishLoadMore();
                        }
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                    // pageData may be from an earlier reply when this one failed. An empty first
                    // page hides the refresh layout and shows the empty view, and any other case
                    // shows the list.
                    if (pageData != null) {
                        if (pageData.size() == 0 && pageNo == 1) {
                            mRefreshLayout.setVisibility(View.GONE);
                            if (null != stateLayout) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();// 设置空数据视图
                            }
                        } else {
                            if (null != stateLayout)
                                stateLayout.setVisibility(View.GONE);
                            if (null != mRefreshLayout) {
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (null != stateLayout)
                            stateLayout.setVisibility(View.GONE);
                        if (null != mRefreshLayout)
                            mRefreshLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // A failed later page steps pageNo back, so the next load-more asks for the same
                // page again. The error view is shown whatever the page.
                if (pageNo == 1) {
                    if (null != mRefreshLayout)
                        mRefreshLayout.finishRefresh();
                } else {
                    pageNo -= 1;
                    if (null != mRefreshLayout)
                        mRefreshLayout.finishLoadMore();
                }
                if (null != stateLayout)
                    stateLayout.showErrorView();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {

        // Runs on the main thread and matches posts by id, acting only on the first match. If no
        // post has the event's id, the list is left as it is.
        if (event.isDel) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    // Removes the item and notifies just that position, so the items after it
                    // shift up with the removal animation.
                    dynamicList.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    // Copies commentnum, dzstate and givenum from the event. The "refresh" payload
                    // lets the adapter rebind only part of the cell.
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    adapter.notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }

    }

    /**
     * Created on each QQ share tap, so it is null until the first one.
     */
    Tencent tencent;

    /**
     * Shows the QQ share outcomes as toasts. Only warning code -19 gets a message, and other
     * warning codes are ignored.
     */
    IUiListener shareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            LogHelper.showToast(getActivity(), "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            LogHelper.showToast(getActivity(), "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            LogHelper.showToastWithLevel(getActivity(), "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {
            if (code == -19) {
                LogHelper.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }

    };
    /**
     * Created and registered in initView. Both WeChat share options send through it, so it must be
     * set before the share sheet is used.
     */
    IWXAPI wxApi;
    private List<HomeBannerBean.DataBean> bannerList = new ArrayList<>();

}
