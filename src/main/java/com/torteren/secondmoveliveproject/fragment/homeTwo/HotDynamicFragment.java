/*
 * Shows a paged feed of posts in a RecyclerView, with a banner image above it, pull-to-refresh,
 * load-more, like toggling, post sharing and gift animations. dynamicList is the one list that the
 * network callbacks, the EventBus handler and DynamicAdapter all read and change, so every change
 * to it is followed by an adapter notify call. getDataList loads page pageNo, then
 * updateEmptyState switches between the list and the empty/error StateLayout. Likes go to the
 * server first, and only a success flips the local like state and count. EventBus is registered in
 * initData and unregistered in onDestroy, so DynamicEvent updates only arrive between those calls.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HomeBannerBean;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.connect.share.QQShare;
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
 * 热门动态
 */
public class HotDynamicFragment extends BaseFragment {

    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;


    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.iv_banner)
    ImageFilterView iv_banner;
    /**
     * Last page returned by the server; null until the first successful load. The load-more
     * listener uses its size to decide whether another page can exist, and updateEmptyState uses
     * its null check.
     */
    private List<HotDynamicBean.DataBean> pageData;
    /**
     * 1-based page number sent as "pageno"; moved back by one whenever a load-more request fails
     * or is dropped.
     */
    private int pageNo = 1;
    private int PAGE_SIZE = 10;
    DynamicAdapter adapter;
    /**
     * Same object that is handed to the adapter as dataList, so clearing or adding here changes
     * what the adapter shows once it is notified.
     */
    List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_hot_dynamic;
    }

    @Override
    public final void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; registering twice on the same instance would
        // make EventBus throw.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void initView() {
        // The WeChat API object is created and registered here once, and shareToWeChat reuses it
        // for every send.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new DynamicAdapter(getActivity());
        recy_hotView.setAdapter(adapter);
        // The adapter holds a reference to this list rather than its own copy, so later merges
        // need only a notify call.
        adapter.dataList = dynamicList;
        adapter.actionListener = new DynamicAdapter.OnDynamicActionListener() {
            @Override
            public void onLikeClick(int position) {
                // A dzstate of 1 is treated as liked, so the request asks to unlike ("2"); any
                // other value asks to like ("1"), matching the type codes in updateLike.
                if (dynamicList.get(position).getDzstate() == 1) {
                    updateLike(position, "2");
                } else {
                    updateLike(position, "1");
                }
            }

            @Override
            public void onAvatarClick(int position) {
                // Compares the post's author id with the logged-in user's id: one's own post opens
                // the details screen in "self" mode with no user id; anyone else's passes that id
                // as a string with "other".
                if (dynamicList.get(position).getUserid() == userDataBean.userId) {
                    //自己
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                } else {
                    //其他人
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dynamicList.get(position).getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onShareClick() {
                showSharePopup();
            }

            @Override
            public void onGiftClick(String giftUrl) {
                showGift(giftUrl);
            }
        };
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {
                // The retry button on the error or empty view always restarts from page 1.
                pageNo = 1;
                getDataList();
            }
        });
//      下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets to page 1 and reloads the banner along with it.
                pageNo = 1;
                getDataList();
                getBanner();
            }
        });
//     上拉加载
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // A full previous page suggests more data may exist. For example, 10 items with
                // PAGE_SIZE 10 requests page 2, while 7 items just stops the spinner without a
                // request. A null pageData also stops it.
                if (pageData != null && pageData.size() >= PAGE_SIZE) {
                    pageNo++;
                    getDataList();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });

        // Only the banner is fetched here; the feed loads when the fragment is reported visible.
        getBanner();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the feed reloads from page 1, still subject to
        // the 800 ms guard in getDataList.
        if (isVisibleToUser) {
            pageNo = 1;
            getDataList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Static, so the throttle window is shared by every instance of this fragment. It starts at 0,
     * so the first call is always accepted.
     */
    private static long lastClickTime;

    /**
     * Returns true when called less than 800 ms after the last accepted call; only accepted calls
     * move lastClickTime. Example: accepted at t=1000, t=1500 is dropped (500 < 800) and the stamp
     * stays 1000, then t=1900 is accepted (900).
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


    /**
     * Loads page pageNo of the feed and merges it into dynamicList. Page 1 replaces the list and
     * later pages append to it. Calls that arrive within 800 ms of the last accepted call are
     * dropped: a dropped load-more steps pageNo back, and the spinner is finished.
     */
    private void getDataList() {
        if (isFastDoubleClick()) {
            // Undoes the increment made by the load-more listener, so the next attempt asks for
            // the same page again.
            if (pageNo > 1) {
                pageNo--;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
            } else if (mRefreshLayout != null) {
                // A dropped page-1 request still has to stop the pull-to-refresh spinner, or it
                // would keep spinning.
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        HttpParams params = new HttpParams();
        // The server takes paging values as strings; the page size is always PAGE_SIZE, 10.
        params.put("pageno", pageNo + "");
        params.put("pagesize", PAGE_SIZE + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list)
                .params(params)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // The failure is rolled back like a dropped call: page 1 ends the refresh,
                        // a later page steps pageNo back. The error view is then shown even if
                        // items are already loaded.
                        if (pageNo == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            pageNo--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }


                    @Override
                    public void onSuccess(String json) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Only code 0 counts as success; any other code goes to the else
                            // branch below, which shows the server's "msg".
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                HotDynamicBean bean = gson.fromJson(json, HotDynamicBean.class);
                                pageData = bean.getData();
                                // Page 1 replaces the whole list, so a refresh never keeps stale
                                // items.
                                if (pageNo == 1) {
                                    //下拉刷新设置数据
                                    dynamicList.clear();
                                    dynamicList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }

                                } else {
                                    //上拉加载
                                    if (pageData.size() == 0) {
                                        //没有更多的数据了
                                        if (mRefreshLayout != null) {
                                            // An empty later page marks the footer as having no
                                            // more data; the append below then adds nothing.
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dynamicList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                // Reassigns the same list object, then redraws every row, since a
                                // refresh can change items at any position.
                                adapter.dataList = dynamicList;
                                adapter.notifyDataSetChanged();

                            } else {
                                // Code 1001 triggers the app's logout routine, and then the
                                // spinner is ended and pageNo rolled back as for any other failure
                                // code.
                                if (code == 1001) {
                                    MineFourFragmentCSSJ1.logout(getActivity());
                                }
                                if (pageNo == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    pageNo--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }

                            // The empty and normal views are chosen from the whole list once a
                            // page has been received, so a later empty page keeps the loaded
                            // items visible.
                            updateEmptyState();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //广告条
    private void getBanner() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getBanner)
                .params("state", "2")
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {
                        hideLoading();
                        // The response can arrive after the fragment has left its activity or its
                        // views are gone, so it is dropped in that case.
                        if (getActivity() == null || iv_banner == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                HomeBannerBean bean = gson.fromJson(json, HomeBannerBean.class);
                                List<HomeBannerBean.DataBean> beanList = bean.getData();
                                // Only the first banner entry is used, shown with corners rounded
                                // by 10 and a fallback drawable when the image fails to load.
                                if (!beanList.isEmpty()) {
                                    Glide.with(getActivity())
                                            .load(beanList.get(0).getImage())
                                            .error(R.drawable.bannerr_eoor_iconeee)
                                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                                            .into(iv_banner);
                                }
                                // The listener is set even when the list is empty; onBannerClick
                                // checks for that itself.
                                iv_banner.setOnClickListener(view -> onBannerClick(beanList, view));


                            } else {

                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    private void onBannerClick(List<HomeBannerBean.DataBean> list, View view) {
                        // Only a first entry whose leixing is 2 opens its urladdress in the in-app
                        // web view; any other value makes the click do nothing.
                        if (!list.isEmpty() && list.get(0).getLeixing() == 2) {
                            Intent intent = new Intent(requireContext(), WebViewActivity.class);
                            intent.putExtra("url", list.get(0).getUrladdress());
                            intent.putExtra("title", "公告");
                            startActivity(intent);
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops DynamicEvent delivery to this fragment, matching the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        // Posts are matched by id, and only the first match is changed. A delete removes that row
        // and animates its removal; no match means nothing happens.
        if (event.isDel) {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    // Copies comment count, like state and like count from the event's bean onto
                    // the local item, then notifies with the payload "refresh", which RecyclerView
                    // passes to the adapter as a partial-update hint instead of a full rebind.
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    adapter.notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }
    }

    //点赞和取消点赞
    private void updateLike(int postion, String type) {
        //type    String true 1:点赞 2:取消点赞
        // dongtaiId String true 动态id

        HttpParams params = new HttpParams();
        // The post id and the type are read when the request is built, while the success handler
        // reads the item again by the same position.
        params.put("dongtaiId", "" + dynamicList.get(postion).getId());
        params.put("type", String.valueOf(type));

        // A loading indicator is shown here and hidden in both callbacks, so the user waits for
        // the server before the like changes.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                .params(params)
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String json) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(json);

                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();


                                // The local flip mirrors the request: liked (1) becomes 2 with the
                                // count down by one, otherwise it becomes 1 with the count up by
                                // one. Example: dzstate 1 and givenum 5 become 2 and 4.
                                if (dynamicList.get(postion).getDzstate() == 1) {
//                                    取消点赞
                                    dynamicList.get(postion).setDzstate(2);
                                    int givenum = dynamicList.get(postion).getGivenum() - 1;
                                    dynamicList.get(postion).setGivenum(givenum);
                                } else {
//                                    点赞
                                    dynamicList.get(postion).setDzstate(1);
                                    int givenum = dynamicList.get(postion).getGivenum() + 1;
                                    dynamicList.get(postion).setGivenum(givenum);
                                }
                                // Redraws every row, so the changed like icon and count appear.
                                adapter.notifyDataSetChanged();

                            }
                            // The server's message is shown as a toast whether or not the code was
                            // 0.
                            ToastUtils.showToast(jsonObject.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    PopupWindow popupWindow;
    private View inflate;

    private void showSharePopup() {
        // Each call inflates a new layout and creates a new popup, replacing the previous
        // references in these fields.
        inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
        popupWindow = new PopupWindow(inflate,  ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
        // Dims the host window to alpha 0.8 while the popup is open; the dismiss listener sets it
        // back to 1.0.
        final WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
        wl.alpha = 0.8f;
        getActivity().getWindow().setAttributes(wl);
        //设置popupWindow里的按钮的事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity, so the screen is not left dimmed however the popup
                // closes, whether by a button or by an outside touch.
                WindowManager.LayoutParams wl = getActivity().getWindow().getAttributes();
                wl.alpha = 1.0f;
                getActivity().getWindow().setAttributes(wl);
            }
        });
        // Anchored at the bottom of the activity view rl_alllayout, which must exist in the host
        // activity's layout.
        popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
        inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友
                popupWindow.dismiss();
                // 0 selects a WeChat chat; shareToWeChat treats any other value as the moments
                // timeline.
                shareToWeChat(0);
            }
        });
        inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //微信朋友圈
                popupWindow.dismiss();
                shareToWeChat(1);
            }
        });
        inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareToQQ();

            }
        });
        inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareToWeibo();

            }
        });
    }

    IWXAPI wxApi;

    private void showGift(String giftUrl) {
        String fileName = ImageFileUtils.getFileName(giftUrl);
        // Gift files are looked up by file name under Save_gift_path; a file that is already there
        // is played from disk.
        boolean isExist = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + fileName);
        if (isExist) {
            // Playback happens only while the app-wide canPlayGift flag is true. It is set false
            // before starting, so later calls skip playback while it stays false.
            if (BaseAppLication.canPlayGift) {
                BaseAppLication.canPlayGift = false;
                // Removing before adding keeps addView from failing with a view that already has a
                // parent.
                rlSvgaLayout.removeView(getGiftTopViewNew());
                rlSvgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().showGiftFile(giftUrl, BaseConstants.Save_gift_path + fileName);
            }

        } else {
            // A missing file is only downloaded; this call does not play it.
            onDownloadGifsFile(String.valueOf(giftUrl));
        }
    }

    private void shareToWeChat(int type) {

        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page is the user-specific share link, with the launcher icon as the
        // thumbnail.
        webpage.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "想要真实恋爱，真诚交友就来遇见派~~";
        msg.description = "在遇见派你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction tag for the request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // type 0 maps to a chat session; any other value maps to the timeline.
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);

    }

    Tencent tencent;

    /**
     * Receives the result of a QQ share: completion, error and cancel are reported through
     * LogHelper toasts.
     */
    IUiListener qqListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object response) {
            LogHelper.showToast(getActivity(), "onComplete: " + response.toString());
            //分享成功
        }

        @Override
        public void onError(UiError e) {
            //分享失败
            LogHelper.showToastWithLevel(getActivity(), "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onCancel() {
            //分享取消
            LogHelper.showToast(getActivity(), "onCancel: ");
        }

        @Override
        public void onWarning(int errorCode) {
            // Only warning code -19 gets a message, a prompt about file read permission; other
            // codes are ignored.
            if (errorCode == -19) {
                LogHelper.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }

    };

    private void shareToQQ() {
        // A new Tencent instance is created for each share, using the app's FileProvider
        // authority.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), BaseConstants.APP_FileProvider);
        // Tells the QQ SDK that permission has been granted before shareToQQ is called.
        Tencent.setIsPermissionGranted(true);
        final Bundle params = new Bundle();
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, UserInfoHelper.getShareUrl());
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "在遇见派你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
        params.putString(QQShare.SHARE_TO_QQ_TITLE, "想要真实恋爱，真诚交友就来遇见派~~");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "遇见派");
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        tencent.shareToQQ(getActivity(), params, qqListener);
    }

    private void shareToWeibo() {
        // Stops with a toast when no Weibo client is installed, so no SDK objects are created.
        if (!BaseActivity.isWeiboInstalled(getActivity())) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        String APP_KEY = "YOUR_WEIBO_APP_KEY";
        String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
        String SCOPE =
                "email,direct_messages_read,direct_messages_write,"
                        + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                        + "follow_app_official_microblog,"
                        + "invitation_write";
        //1.创建微博分享对象
        AuthInfo mAuthInfo = new AuthInfo(getActivity(), APP_KEY, REDIRECT_URL, SCOPE);
        com.sina.weibo.sdk.openapi.IWBAPI sWeiboShareAPI = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(getActivity());
        // The API object is registered with the auth info before any message is sent through it.
        sWeiboShareAPI.registerApp(getActivity(), mAuthInfo);
        // 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each shared web page object its own identify value.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = "想要真实恋爱，真诚交友就来遇见派~~";
        mediaObject.description = "在遇见派你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap bitmap1 = BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_launcher);
        // The launcher icon is compressed to JPEG at quality 85 into memory and used as the
        // thumbnail bytes. If that fails, thumbData is simply left unset.
        ByteArrayOutputStream baos = null;
        try {
            //设置 Bitmap 内容
            baos = new ByteArrayOutputStream();
            //设置缩略图
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            mediaObject.thumbData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // baos stays null if its constructor never ran, so the null check avoids a
            // NullPointerException on close.
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //分享网页的链接 所要分享的网页地址。
        mediaObject.actionUrl = UserInfoHelper.getShareUrl();
        //设置内容。
        mediaObject.defaultText = "想要真实恋爱，真诚交友就来遇见派~~";
        // The finished web page object is attached to the message, which is then handed to the SDK
        // object to send.
        weiboMessage.mediaObject = mediaObject;
        //发起分享
        sWeiboShareAPI.a(weiboMessage);
    }

    /**
     * When pageData is null (no successful response yet), the list stays visible. When the loaded
     * list is empty, the refresh layout is hidden and the empty view is shown in its place.
     */
    private void updateEmptyState() {
        // Example: a refresh that returns zero posts leaves dynamicList empty, so the refresh
        // layout is hidden and the empty view shows. A later non-empty refresh swaps them back.
        if (pageData != null) {//有数据
            //显示空布局
            if (dynamicList.isEmpty()) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setVisibility(View.GONE);
                }
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.VISIBLE);
                    stateLayout.showEmptyView();
                }
            } else {
                if (stateLayout != null) {
                    stateLayout.setVisibility(View.GONE);
                }
                if (mRefreshLayout != null) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {//没数据
            //影藏空布局
            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
