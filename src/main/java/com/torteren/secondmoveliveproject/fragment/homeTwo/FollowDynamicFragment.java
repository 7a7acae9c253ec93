/*
 * Shows a paged list of dynamic posts from followed users, sourced from the focus-list endpoint,
 * and lets the user like or unlike posts, open a poster's profile, play a gift animation, and
 * share a link to WeChat, QQ or Weibo. initView binds the adapter to the shared dataList, wires
 * the click listener, refresh, load-more and retry handlers, and issues the first load. Every load
 * path goes through loadData, driven by pageNo, which is reset to 1 on visibility, resume,
 * pull-to-refresh and retry. The share popup stores its view in fields that initWindowFindViewId
 * reads afterwards, so the popup must be inflated before its buttons are wired.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

import org.json.JSONException;
import org.json.JSONObject;

public class FollowDynamicFragment extends BaseFragment {

    /**
     * Filled from the fragment arguments "param1" and "param2" in onCreate; left null when no
     * arguments were supplied.
     */
    private String mParam1;
    private String mParam2;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.torteren.secondmoveliveproject.R.id.state_layout)
    StateLayout stateLayout;

    @BindView(com.torteren.secondmoveliveproject.R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(com.torteren.secondmoveliveproject.R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    /**
     * One-based page index sent as "pageno"; load-more increments it, and onError decrements it
     * again for any page after the first.
     */
    private int pageNo = 1;
    /**
     * Sent as "pagesize" and also used as the full-page threshold: load-more only asks for another
     * page when the last page returned at least this many items.
     */
    private int PAGE_SIZE = 10;
    DynamicAdapter adapter;
    /**
     * Backing list for the adapter, which holds this same instance, so changes made here appear
     * after notifyDataSetChanged.
     */
    List<HotDynamicBean.DataBean> dataList = new ArrayList<>();
    /**
     * The most recent page returned by the server, replaced on every successful load and read by
     * the load-more handler to decide whether more pages may exist.
     */
    private List<HotDynamicBean.DataBean> pageData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.fragment_near_dynamic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    /**
     * Each time the fragment becomes visible, the list is reloaded from page 1.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            pageNo = 1;
            loadData();
        }
    }

    /**
     * Also reloads from page 1 on resume, so one appearance can trigger both this request and the
     * one from setUserVisibleHint.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 1;
        loadData();
    }

    /**
     * Sets up the WeChat API, the list and adapter, the action listener, and the refresh,
     * load-more and retry handlers, then starts the first load.
     */
    @Override
    public void initView() {
        //wx
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
        // wxApi is created here and is later used only by the two WeChat share buttons.
        wxApi.registerApp("YOUR_WX_APP_ID");

        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new DynamicAdapter(getActivity());
        recy_hotView.setAdapter(adapter);
        // Hands the adapter the same list object that loadData fills, so loadData only has to
        // notify the adapter after changing it.
        adapter.dataList = dataList;
        adapter.actionListener = new DynamicAdapter.OnDynamicActionListener() {
            @Override
            public void onLikeClick(int position) {

                // A dzstate of 1 means the post is currently liked, so type "2" (unlike) is sent;
                // any other value sends type "1" (like).
                if (dataList.get(position).getDzstate() == 1) {  //点赞了
                    //取消点赞
                    final HttpParams params = new HttpParams();
                    params.put("dongtaiId", dataList.get(position).getId() + "");
                    params.put("type", String.valueOf("2"));
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                            .params(params)
                            .accessToken(true)
                            .timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String simpleResultBean) {
                                    String userResultJson = simpleResultBean;
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(userResultJson);
                                        int code = jsonObject.getInt("code");
                                        // Only a code of 0 changes local state. The toast with the
                                        // server's msg is shown whether or not the call succeeded.
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            // The state is flipped based on the value at response
                                            // time, not on the request type. Example: dzstate 1
                                            // with givenum 5 becomes dzstate 2 with givenum 4,
                                            // then the whole list is redrawn.
                                            if (dataList.get(position).getDzstate() == 1) {
                                                dataList.get(position).setDzstate(2);
                                                int givenum = dataList.get(position).getGivenum();
                                                givenum = givenum - 1;
                                                dataList.get(position).setGivenum(givenum);
                                            } else {
                                                dataList.get(position).setDzstate(1);
                                                int givenum = dataList.get(position).getGivenum();
                                                givenum = givenum + 1;
                                                dataList.get(position).setGivenum(givenum);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                        ToastUtils.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException exception) {
                                    hideLoading();
                                }
                            });
                } else {  //没有点赞状态
                    //点赞
                    final HttpParams params = new HttpParams();
                    params.put("dongtaiId", dataList.get(position).getId() + "");
                    params.put("type", String.valueOf("1"));
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                            .params(params)
                            .accessToken(true)
                            .timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String simpleResultBean) {
                                    String userResultJson = simpleResultBean;
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(userResultJson);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            // Same flip as in the unlike branch: a post with
                                            // dzstate 2 and givenum 3 becomes dzstate 1 with
                                            // givenum 4.
                                            if (dataList.get(position).getDzstate() == 1) {
                                                dataList.get(position).setDzstate(2);
                                                int givenum = dataList.get(position).getGivenum();
                                                givenum = givenum - 1;
                                                dataList.get(position).setGivenum(givenum);
                                            } else {
                                                dataList.get(position).setDzstate(1);
                                                int givenum = dataList.get(position).getGivenum();
                                                givenum = givenum + 1;
                                                dataList.get(position).setGivenum(givenum);
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                        ToastUtils.showToast(jsonObject.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException exception) {
                                    hideLoading();
                                }
                            });
                }

            }

            @Override
            public void onAvatarClick(int position) {
                // Compares the poster's id with the current user's id held in userDataBean. A
                // match opens the profile screen in "self" mode; otherwise the poster's id is
                // passed as a string extra with "other" mode.
                if (dataList.get(position).getUserid() == userDataBean.userId) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dataList.get(position).getUserid() + "")
                            .putExtra("isSelfOrOther", "other"));
                }

            }

            @Override
            public void onShareClick() {
                // A new popup and view are created on every share click and overwrite the inflate
                // and popupWindow fields that the share buttons read later.
                inflate = View.inflate(getActivity(), com.torteren.secondmoveliveproject.R.layout.wx_dialog_layout, null);
                popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                // 设置允许在外点击消失
                popupWindow.setOutsideTouchable(true);
                //设置动画
                popupWindow.setAnimationStyle(com.torteren.secondmoveliveproject.R.style.anim_menu_bottombar);
                // Dims the host window to 0.8 alpha while the popup is open. The dismiss listener
                // restores it to 1.0, whether the popup closes through a share button or an
                // outside touch.
                final WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                attributes.alpha = 0.8f;
                getActivity().getWindow().setAttributes(attributes);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        final WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
                        attributes.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(attributes);
                    }
                });
                // The anchor is looked up in the host activity by rl_alllayout, so the popup only
                // works when that activity's layout contains that id.
                popupWindow.showAtLocation((View) getActivity().findViewById(com.torteren.secondmoveliveproject.R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
                // Must run after inflate and popupWindow are assigned above, because the button
                // handlers it installs read both fields.
                initWindowFindViewId();
            }

            @Override
            public void onGiftClick(String giftPath) {
                // Gifts are cached under Save_gift_path plus the file name taken from the gift
                // path. When the file is missing it is downloaded instead of played.
                final boolean exists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftPath));
                if (!exists) {
                    onDownloadGifsFile(String.valueOf(giftPath));
                } else {
                    // canPlayGift is an application-wide flag. It is cleared here before playback,
                    // so a second tap while the flag is false does nothing.
                    if (BaseAppLication.canPlayGift) {
                        BaseAppLication.canPlayGift = false;
                        // Removing the gift view before adding it keeps it from being added to
                        // rlSvgaLayout twice when it is already attached.
                        rlSvgaLayout.removeView(getGiftTopViewNew());
                        rlSvgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().showGiftFile(giftPath, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftPath));
                    }
                }
            }
        };
        // The retry action in the empty or error view restarts from page 1, like pull-to-refresh.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                pageNo = 1;
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadData();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example with PAGE_SIZE 10: if the last page returned 10 items, pageNo goes from
                // 2 to 3 and a request is sent. If it returned 7, no request is made and the
                // footer simply stops.
                if (pageData.size() >= PAGE_SIZE) {
                    pageNo++;
                    loadData();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        // The initial load happens here as well as in setUserVisibleHint and onResume, so several
        // page-1 requests can be sent close together.
        loadData();
    }
    private View inflate;
    /**
     * Requests one page of the focus list for the current pageNo. The response either replaces the
     * list (page 1) or is appended (later pages), and the refresh and load-more indicators are
     * completed on every path.
     */
    private void loadData() {
        final HttpParams params = new HttpParams();
        // Both paging values are sent as strings, for example pageno "2" and pagesize "10".
        params.put("pageno", pageNo + "");
        params.put("pagesize", PAGE_SIZE + "");

        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMIC_FOCUS_LIST)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String simpleResultBean) {
                        String userResultJson = simpleResultBean;
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(userResultJson);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                // The raw JSON is parsed twice: once with JSONObject to read the
                                // code, and once with Gson into HotDynamicBean for the data.
                                HotDynamicBean dynamicBean = gson.fromJson(userResultJson, HotDynamicBean.class);
                                pageData = dynamicBean.getData();
                                // Page 1 clears the list before adding, so a refresh replaces
                                // stale items rather than duplicating them.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page puts the footer into its no-more-data
                                    // state. The empty page is still appended, which adds nothing,
                                    // and finishLoadMore is still called.
                                    if (pageData.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dataList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                adapter.dataList = dataList;
                                adapter.notifyDataSetChanged();
                            }else {

                                // Code 1001 triggers the shared logout routine. Any non-zero code,
                                // including 1001, also completes the indicator for the current
                                // page and shows the server's message.
                                if (code == 1001) {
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
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }

                            // show the empty state only when nothing is listed at all
                            if (dataList.size() == 0) {
                                // The empty state depends only on the accumulated list, so a
                                // failed or empty later page keeps the items already shown.
                                mRefreshLayout.setVisibility(View.GONE);
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            } else {
                                if (stateLayout != null)
                                    stateLayout.setVisibility(View.GONE);
                                if (mRefreshLayout != null)
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        hideLoading();

                        // A failed first page only stops the refresh. A failed later page rolls
                        // pageNo back, so the next load-more asks for the same page again; for
                        // example, page 3 fails and pageNo returns to 2.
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

                        // The error view is requested for any failure, including a failed
                        // load-more while items are already listed.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }
    PopupWindow popupWindow;

    /**
     * Attaches click handlers to the four share buttons in the current popup view. Each handler
     * dismisses the popup first, which also restores the window alpha through the dismiss
     * listener.
     */
    private void initWindowFindViewId() {
        inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                WXWebpageObject webpage = new WXWebpageObject();
                // Every share target uses the link from UserInfoHelper.getShareUrl() and the same
                // title and description text.
                webpage.webpageUrl = UserInfoHelper.getShareUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                //这里替换一张自己工程里的图片资源
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.torteren.secondmoveliveproject.R.mipmap.ic_launcher);
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time in milliseconds serves as the transaction id, giving each
                // request a distinct value.
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // The scene is chosen by comparing a literal with WXSceneSession. Since the SDK
                // defines WXSceneSession as 0, this button sends to a chat session.
                req.scene = 0 == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            }
        });
        inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = UserInfoHelper.getShareUrl();
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                //这里替换一张自己工程里的图片资源
                Bitmap thumb = BitmapFactory.decodeResource(getResources(), com.torteren.secondmoveliveproject.R.mipmap.ic_launcher);
                msg.setThumbImage(thumb);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = String.valueOf(System.currentTimeMillis());
                req.message = msg;
                // Here the literal is 1, which does not equal WXSceneSession (0), so the
                // conditional picks WXSceneTimeline.
                req.scene = 1 == SendMessageToWX.Req.WXSceneSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                wxApi.sendReq(req);
            }
        });
        inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // A new Tencent instance is created on each QQ share tap, using the app's
                // FileProvider authority, and the result is reported to qqShareListener.
                tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), BaseConstants.APP_FileProvider);
                Tencent.setIsPermissionGranted(true);
                final Bundle params = new Bundle();
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, UserInfoHelper.getShareUrl());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
                // The image URL is set to an empty string, so no remote image address is passed.
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
                params.putString(QQShare.SHARE_TO_QQ_TITLE, "想要真实恋爱，真诚交友就来小众搭子~~");
                params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "小众搭子");
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
                tencent.shareToQQ(getActivity(), params, qqShareListener);
            }
        });
        inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The Weibo share runs only when the Weibo client is installed; otherwise a short
                // toast is shown and nothing is sent.
                boolean installed = BaseActivity.isWeiboInstalled(getActivity());
                if (installed) {
                    // The Weibo API object is created and registered with this AuthInfo on every
                    // tap before the message is built.
                    AuthInfo authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog," + "invitation_write");
                    weiboApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(getActivity());
                    weiboApi.registerApp(getActivity(), authInfo);
                    com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
                    WebpageObject webpageObject = new WebpageObject();
                    // A random UUID is used as the identify value, so each shared webpage object
                    // has its own id.
                    webpageObject.identify = UUID.randomUUID().toString();
                    webpageObject.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                    webpageObject.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.torteren.secondmoveliveproject.R.mipmap.ic_launcher);
                    ByteArrayOutputStream baos = null;
                    try {
                        baos = new ByteArrayOutputStream();
                        // The launcher icon is compressed to JPEG at quality 85, and the bytes
                        // become the thumbnail. If compression throws, thumbData is left unset and
                        // the share still proceeds.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                        webpageObject.thumbData = baos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The stream is closed in finally, so it is released even when compression
                        // fails.
                        if (baos != null) {
                            try {
                                baos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    webpageObject.actionUrl = UserInfoHelper.getShareUrl();
                    webpageObject.defaultText = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                    weiboMessage.mediaObject = webpageObject;
                    weiboApi.a(weiboMessage);
                } else {
                    ToastUtil.toastShortMessage("请先安装微博客户端");
                }
            }
        });
    }

    com.sina.weibo.sdk.openapi.IWBAPI weiboApi;
    /**
     * Receives QQ share results and reports each outcome through LogHelper with the current
     * activity.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            LogHelper.showToast(getActivity(), "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            // The response's toString() text is included in the message, so a null response here
            // would throw.
            LogHelper.showToast(getActivity(), "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            LogHelper.showToastWithLevel(getActivity(), "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int i) {
            // Only warning code -19 produces a message; every other warning code is ignored.
            if (i == -19) {
                LogHelper.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    Tencent tencent;
    IWXAPI wxApi;

}
