/*
 * Loads one page of posts from APP_CLASS_DYNAMIC_LIST, filtered by the "title" argument sent as
 * "definition", and shows them in a vertical RecyclerView through DynamicAdapter. The adapter
 * holds the same dynamicList instance, so every change to dynamicList must be followed by a notify
 * call. The adapter's callbacks drive the rest: a circle tap opens a detail or join screen, a like
 * tap toggles the like on the server and then locally, an avatar tap opens a profile, and a share
 * tap opens a bottom popup that sends a link to WeChat, QQ or Weibo. DynamicEvent messages posted
 * elsewhere remove or update matching rows; the EventBus registration lives from initData to
 * onDestroy.
 */
package com.torteren.secondmoveliveproject.fragment.dynamic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.event.DynamicEvent;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.api.WebpageObject;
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
 * 小众圈子
 */

public class SpecialCrowdWorldFragment extends BaseFragment {

    @BindView(R.id.recy_hotView)
    public RecyclerView recy_hotView;
    /**
     * Created in initView; the network callbacks and onMessageEvent call notify methods on it, so
     * they rely on initView having run first.
     */
    DynamicAdapter adapter;
    public String title;
    /**
     * Optional. Every use is null-checked, so loading works without it; when set, it is told to
     * finish refreshing for page 1 and to finish loading more for later pages.
     */
    public SmartRefreshLayout mRefreshLayout;
    /**
     * Sent as "pageno" and also chooses how a response is merged: 1 replaces the whole list, any
     * other value appends to it.
     */
    public int pageNo = 1;
    private int PAGE_SIZE = 10;
    /**
     * Holds only the page parsed by the latest successful response, before it is merged into
     * dynamicList.
     */
    private List<HotDynamicBean.DataBean> pageData;
    /**
     * The one backing list for the screen; initView hands this same instance to the adapter, and
     * the like handler, avatar handler and onMessageEvent index into it by adapter position.
     */
    List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();
    /**
     * Rebuilt on every share tap, so these fields always refer to the most recently opened share
     * popup.
     */
    PopupWindow popupWindow;
    IWXAPI wxApi;
    private View inflate;
    Tencent tencent;
    /**
     * Receives the result of shareToQQ and reports each outcome as a toast; errors go through the
     * "e" level variant.
     */
    IUiListener qqListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            LogHelper.showToast(getActivity(),"onComplete: "+o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            LogHelper.showToastWithLevel(getActivity(),"onError: "+uiError.errorMessage,"e");
        }

        @Override
        public void onCancel() {
            LogHelper.showToast(getActivity(),"onCancel: ");
        }

        @Override
        public void onWarning(int i) {
            // Only warning code -19 shows the file-read permission prompt; any other warning code
            // is ignored.
            if (i == -19) {
                LogHelper.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_crowd_world;
    }

    @Override
    public void initData() {
        super.initData();
        // This registration pairs with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle arguments = getArguments();
        // Requires the fragment to have been created with arguments; with no arguments
        // getArguments returns null and this line throws.
        title = arguments.getString("title");

        // Asynchronous: the response arrives later in loadDynamicList's callback, which then
        // touches adapter.
        loadDynamicList();
    }

    @Override
    public void initView() {
        // The same app id is passed to createWXAPI and to registerApp; WeChat share requests sent
        // through wxApi depend on this registration.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new DynamicAdapter(getActivity());
        recy_hotView.setAdapter(adapter);

        // Assigning the list instance, not a copy, is what lets later clear/addAll/remove calls on
        // dynamicList show up once the adapter is notified.
        adapter.dataList = dynamicList;

        adapter.circleClickListener = new DynamicAdapter.OnCircleClickListener() {
            // Chooses the screen by membership: isJoin equal to 2 opens CircleDetailActivity, any
            // other value opens CircleJoinActivity. Both receive getLon() under "circle_id".
            @Override
            public void onCircleClick(HotDynamicBean.DataBean dataBean) {
                // 加入该圈子的
                if (dataBean.isJoin == 2) {
                    Intent intent = new Intent(requireActivity(), CircleDetailActivity.class);
                    intent.putExtra("circle_id", dataBean.getLon());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(requireActivity(), CircleJoinActivity.class);
                    intent.putExtra("circle_id", dataBean.getLon());
                    startActivity(intent);
                }
            }
        };

        adapter.actionListener = new DynamicAdapter.OnDynamicActionListener() {
            // Sends the opposite of the current like state. Example: dzstate 1 with givenum 5
            // sends type "2"; on a success reply the row becomes dzstate 2 with givenum 4. Any
            // dzstate other than 1 sends "1" and increments instead.
            @Override
            public void onLikeClick(int position) {
                //1:赞， 2：取消点赞
                String status = "2";

                if (dynamicList.get(position).getDzstate() == 1) {
                    status = "2";
                } else {
                    status = "1";
                }


                HttpParams params = new HttpParams();
                params.put("dongtaiId", "" + dynamicList.get(position).getId());
                params.put("type", String.valueOf(status));
                // Paired with hideLoading in both callbacks below, so the indicator clears on
                // success and on error.
                showLoading();

                EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                        .params(params)
                        .accessToken(true)
                        .timeStamp(true)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                // A failed request leaves the row's like state and count
                                // untouched; only the loading indicator is cleared.
                                hideLoading();

                            }

                            @Override
                            public void onSuccess(String s) {
                                hideLoading();

                                try {
                                    JSONObject object = new JSONObject(s);
                                    int code = object.getInt("code");
                                    // The local toggle runs only for code 0, so the row changes
                                    // only after the server accepted the change; it re-reads
                                    // dzstate at this point rather than the status that was sent.
                                    if (code == 0) {
                                        Gson gson = new Gson();
                                        if (dynamicList.get(position).getDzstate() == 1) {
                                            dynamicList.get(position).setDzstate(2);
                                            dynamicList.get(position).setGivenum(dynamicList.get(position).getGivenum() - 1);
                                        } else {
                                            dynamicList.get(position).setDzstate(1);
                                            dynamicList.get(position).setGivenum(dynamicList.get(position).getGivenum() + 1);
                                        }

                                        adapter.notifyDataSetChanged();
                                    }
                                    // The server's "msg" is shown whatever the code, so non-zero
                                    // replies still give the user feedback.
                                    ToastUtils.showToast(object.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }

            // Compares the post's user id with userDataBean.userId; a match opens the profile
            // screen in "self" mode without a user id, otherwise "other" mode with the poster's id
            // as a string.
            @Override
            public void onAvatarClick(int position) {
                //跳转到好友的主页
                if (dynamicList.get(position).getUserid() == userDataBean.userId) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dynamicList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }

            public void onHandleText(String s) {
            }

            // Each tap inflates a fresh wx_dialog_layout and wires its four targets; every target
            // dismisses the popup first, then builds a message with the same title, description
            // and UserInfoHelper.getShareUrl() link.
            @Override
            public void onShareClick() {
                //分享
                inflate = View.inflate(getActivity(), R.layout.wx_dialog_layout, null);
                popupWindow = new PopupWindow(inflate,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                // Dims the host window to 0.8 alpha while the popup is up; the dismiss listener
                // restores 1.0, so any way of closing the popup, including an outside touch,
                // undoes the dimming.
                WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                params.alpha = 0.8f;
                getActivity().getWindow().setAttributes(params);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getActivity().getWindow().getAttributes();
                        params.alpha = 1f;
                        getActivity().getWindow().setAttributes(params);
                    }
                });
                // The host activity's layout must contain a view with id rl_alllayout; the popup
                // is attached to it at the bottom of the screen.
                popupWindow.showAtLocation(getActivity().<View>findViewById(R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);

                inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = UserInfoHelper.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        msg.setThumbImage(thumb);
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds is used as the request's transaction
                        // string.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // The condition compares a constant with 0, so the scene is fixed rather
                        // than chosen at run time; with WXSceneSession equal to 0, as in the
                        // WeChat SDK, this sends to a chat session.
                        req.scene = SendMessageToWX.Req.WXSceneSession == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    }
                });
                inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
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
                        // Also fixed at compile time: with WXSceneTimeline non-zero, as in the
                        // WeChat SDK, the condition is false and the link goes to the timeline.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    }
                });

                inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分享至QQ好友
                        popupWindow.dismiss();
                        // A new Tencent instance is made on each QQ tap, using the app's
                        // FileProvider authority from BaseConstants, and is kept in the tencent
                        // field.
                        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), BaseConstants.APP_FileProvider);

                        // Tells the QQ SDK that the user has granted permission, which the SDK
                        // checks before its APIs are used.
                        Tencent.setIsPermissionGranted(true);

                        final Bundle bundle = new Bundle();
                        //这条分享消息被好友点击后的跳转URL。
                        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, UserInfoHelper.getShareUrl());
                        //分享的消息摘要
                        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
                        //分享的图片URL
                        bundle.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
                        bundle.putString(QQShare.SHARE_TO_QQ_TITLE, "想要真实恋爱，真诚交友就来小众搭子~~");
                        bundle.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小众搭子");
                        bundle.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);

                        // The outcome comes back through qqListener, which only shows toasts.
                        tencent.shareToQQ(getActivity(), bundle, qqListener);
                    }
                });
                inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // Returns before any Weibo SDK object is built when the client is missing,
                        // leaving just the toast.
                        if (!BaseActivity.isWeiboInstalled(getActivity())) {
                            ToastUtil.toastShortMessage("请先安装微博客户端");
                            return;
                        }
                        String mAppKey = "YOUR_WEIBO_APP_KEY";//微博appkey
                        //授权回调地址
                        String mRedirectUrl = "https://api.weibo.com/oauth2/default.html";
                        //微博分享的标题
                        String title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        //微博分享的文字描述
                        String description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        // The app key, redirect URL and scope list form the AuthInfo passed to
                        // registerApp on the Weibo API below.
                        AuthInfo mAuthInfo = new AuthInfo(getActivity(), mAppKey, mRedirectUrl,
                                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                        com.sina.weibo.sdk.openapi.IWBAPI mWeiboShareAPI = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(getActivity());
                        mWeiboShareAPI.registerApp(getActivity(), mAuthInfo);
                        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
                        //分享网页
                        WebpageObject mediaObject = new WebpageObject();
                        // A random UUID gives each shared web page object a fresh identify value.
                        mediaObject.identify = UUID.randomUUID().toString();
                        mediaObject.title = title;
                        mediaObject.description = description;
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        ByteArrayOutputStream output = null;
                        try {
                            output = new ByteArrayOutputStream();
                            // The launcher icon is encoded as JPEG at quality 85 to become
                            // thumbData; if encoding throws, the message is still sent without a
                            // thumbnail.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
                            mediaObject.thumbData = output.toByteArray();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if (output != null) {
                                    output.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        mediaObject.actionUrl = UserInfoHelper.getShareUrl();
                        mediaObject.defaultText = "想要真实恋爱，真诚交友就来小众搭子~~";
                        weiboMessage.mediaObject = mediaObject;
                        // Hands the assembled message to the API's a method.
                        mWeiboShareAPI.a(weiboMessage);
                    }
                });
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests page pageNo of size PAGE_SIZE for this fragment's title; it does not change pageNo
     * itself, so whoever calls it sets pageNo first to choose between reloading and appending.
     */
    public void loadDynamicList() {
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNo);
        params.put("pagesize", "" + PAGE_SIZE);
        // title comes from the fragment arguments in initData, so this must run after that
        // assignment.
        params.put("definition", title);

        EasyHttp.post(BaseNetWorkAllApi.APP_CLASS_DYNAMIC_LIST)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // On failure the refresh layout is still told to stop its spinner,
                        // choosing refresh or load-more by pageNo; the list is left as it was.
                        if (pageNo == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();

                        try {
                            JSONObject object = new JSONObject(s);
                            int code = object.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // Parses the whole reply into HotDynamicBean only after the code
                                // check, so error replies never reach Gson.
                                HotDynamicBean bean = gson.fromJson(s, HotDynamicBean.class);
                                pageData = bean.getData();


                                // Page 1 replaces everything, so a pull-to-refresh shows no stale
                                // rows. Example: 10 rows shown, reload of page 1 returns 3, the
                                // list ends with exactly those 3.
                                if (pageNo == 1) {
                                    dynamicList.clear();
                                    dynamicList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the end of data; finishLoadMore is
                                    // still called afterwards, and adding an empty page leaves the
                                    // list unchanged.
                                    if (pageData.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dynamicList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                // Re-assigns the same instance the adapter already holds, then
                                // redraws every row, since rows may have been replaced or
                                // appended.
                                adapter.dataList = dynamicList;
                                adapter.notifyDataSetChanged();
                            } else {
                                // Code 1001 triggers MineFourFragmentCSSJ1.logout; the refresh
                                // layout is still finished and the message shown afterwards.
                                if(code==1001){
                                    MineFourFragmentCSSJ1.logout(getActivity());
                                }

                                if (pageNo == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }

                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Unregisters after the superclass teardown, ending the EventBus subscription started in
     * initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can change dynamicList and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent event) {
        if (event.isDel) {
            // Removes only the first row whose id matches and reports just that position, so the
            // adapter can animate a single removal; if no row matches, nothing happens.
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.remove(i);
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            // Copies the comment count, like state and like count from the event into the first
            // matching row, leaving its other fields alone.
            for (int i = 0; i < dynamicList.size(); i++) {
                if (dynamicList.get(i).getId() == event.bean.getId()) {
                    dynamicList.get(i).setCommentnum(event.bean.getCommentnum());
                    dynamicList.get(i).setDzstate(event.bean.getDzstate());
                    dynamicList.get(i).setGivenum(event.bean.getGivenum());
                    // The "refresh" payload lets the adapter do a partial rebind of that one row
                    // instead of a full redraw.
                    adapter.notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }
    }

}
