/*
 * Shows a paged feed of posts with a banner carousel above it, and lets the user like posts, open
 * authors and circles, play gift animations and share a link to WeChat, QQ and Weibo.
 * Pull-to-refresh, load-more, the state layout's retry button and the fragment becoming visible
 * all start page loads through loadDynamicList, which replaces or appends rows in dataList. The
 * adapter holds that same dataList object, so each change here is followed by an adapter notify
 * call. Posts changed or deleted elsewhere arrive as DynamicEvent on EventBus and are patched into
 * dataList by id. Server replies are JSON with a code field: 0 is success, 1001 calls
 * MineFourFragmentCSSJ1.logout, and any other code shows the msg text.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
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
 * Call order: initView builds the list, adapter and listeners; initData registers with EventBus
 * and requests the banner; setUserVisibleHint with true loads page 1; onDestroy unregisters from
 * EventBus.
 */
public class HotDynamicNewFragment extends BaseFragment {


    @BindView(com.torteren.secondmoveliveproject.R.id.recy_hotView)
    RecyclerView recy_hotView;
    /**
     * Created in initView and given dataList itself rather than a copy, so it draws the list this
     * fragment mutates.
     */
    DynamicAdapter hotDynamicAdapter;

    @BindView(com.torteren.secondmoveliveproject.R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(com.torteren.secondmoveliveproject.R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    /**
     * Next page to request, starting at 1. Load-more raises it before requesting, and the throttle
     * and error paths lower it again, so after a failure it points at the last page that loaded.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per request; a page returning fewer rows than this is taken as the last one,
     * and load-more stops requesting.
     */
    private int PAGE_SIZE = 10;
    /**
     * Rows from the latest code-0 response; onLoadMore checks its size to decide whether more
     * pages exist. It is null until the first page arrives, so a load-more before then only
     * finishes the footer.
     */
    private List<HotDynamicBean.DataBean> pageData;

    /**
     * Every row loaded so far, in server order; shared with hotDynamicAdapter and indexed by
     * adapter position in all row callbacks.
     */
    List<HotDynamicBean.DataBean> dataList = new ArrayList<>();

    /**
     * Replaced wholesale by each banner response; the banner loader reads images from it by
     * position.
     */
    List<HomeBannerBean.DataBean> bannerList = new ArrayList<>();

    @BindView(com.torteren.secondmoveliveproject.R.id.xBanner)
    XBanner xBanner;

    @BindView(com.torteren.secondmoveliveproject.R.id.ns_view)
    NestedScrollView nsView;

    @BindView(com.torteren.secondmoveliveproject.R.id.tv_back_to_top)
    TextView tvBackToTop;

    /**
     * Rebuilt on every share click together with inflate; only the latest popup is kept here.
     */
    PopupWindow popupWindow;

    IWXAPI wxApi;
    Tencent tencent;
    /**
     * Receives the outcome of shareToQQ and only reports it as a toast; warning code -19 gets its
     * own message and other warning codes are ignored.
     */
    IUiListener uiListener = new DefaultUiListener() {

        @Override
        public void onComplete(Object o) {
            LogHelper.showToast(getActivity(), "onComplete: " + o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            LogHelper.showToastWithLevel(getActivity(), "onError: " + uiError.errorMessage, "e");
        }

        @Override
        public void onCancel() {
            LogHelper.showToast(getActivity(), "onCancel: ");
        }

        @Override
        public void onWarning(int i) {
            if (i == -19) {
                LogHelper.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }


    };
    private View inflate;

    @Override
    public int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.fragment_hot_dynamic_new;
    }

    /**
     * Static, so the throttle window is shared by every instance of this fragment rather than kept
     * per instance.
     */
    private static long lastClickTime;

    /**
     * 防止连续多次点击，只让第一次起作用
     */
    private static boolean isFastDoubleClick() {
        // Returns true when less than 800 ms have passed since the last accepted call. Only an
        // accepted call moves lastClickTime, so a burst does not keep extending the window: calls
        // at 0, 500 and 900 ms give false, true, false, because 900 is measured from 0.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (timeD < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    public void initView() {
        // The WeChat API object is created and registered once here and reused by every
        // shareToWeChat call.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        //初始化列表
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        hotDynamicAdapter = new DynamicAdapter(getActivity());
        recy_hotView.setAdapter(hotDynamicAdapter);
        // Hands the shared list to the adapter before any data arrives, so later loads only need
        // to fill the list and notify.
        hotDynamicAdapter.dataList = dataList;
        hotDynamicAdapter.circleClickListener = new DynamicAdapter.OnCircleClickListener() {
            @Override
            public void onCircleClick(HotDynamicBean.DataBean dataBean) {
                // isJoin 2 opens the circle's detail screen and any other value opens the join
                // screen; both pass dataBean.getLon() under circle_id.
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
        // Row actions report an adapter position, and each handler indexes dataList with it.
        hotDynamicAdapter.actionListener = new DynamicAdapter.OnDynamicActionListener() {
            @Override
            public void onShareClick() {
                // A fresh layout and popup are made on each share click, so the listeners below
                // bind to this popup's views only.
                inflate = View.inflate(getActivity(), com.torteren.secondmoveliveproject.R.layout.wx_dialog_layout, null);
                popupWindow = new PopupWindow(
                        inflate,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(com.torteren.secondmoveliveproject.R.style.anim_menu_bottombar);
                // Dims the host window to 0.8 while the sheet is open; the dismiss listener sets
                // it back to 1.0 however the popup closes.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 0.8f;
                getActivity().getWindow().setAttributes(lp);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                        lp.alpha = 1.0f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                });
                //显示PopupWindow
                popupWindow.showAtLocation((View) getActivity().findViewById(com.torteren.secondmoveliveproject.R.id.rl_alllayout), Gravity.BOTTOM, 0, 0);
                // Scene 0 and 1 passed here select the two WeChat targets described on
                // shareToWeChat; the other two rows go to QQ and Weibo.
                inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToWeChat(0);
                    }
                });
                inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToWeChat(1);
                    }
                });
                inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToQQ();
                    }
                });
                inflate.findViewById(com.torteren.secondmoveliveproject.R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareToWeibo();
                    }
                });
            }
            @Override
            public void onGiftClick(String url) {
                // The local gift path is the save directory plus the file name taken from the URL;
                // when that file is missing it is downloaded instead of played, so this tap shows
                // no animation.
                boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                if (!fileExists) {
                    onDownloadGifsFile(String.valueOf(url));
                } else {
                    // canPlayGift is a flag shared through BaseAppLication and is cleared before
                    // playing, so until it is set back to true, later taps on cached gifts do
                    // nothing.
                    if (BaseAppLication.canPlayGift) {
                        BaseAppLication.canPlayGift = false;
                        // If getGiftTopViewNew returns a view still inside the layout from an
                        // earlier gift, addView would throw because the view already has a parent;
                        // removing it first avoids that.
                        rlSvgaLayout.removeView(getGiftTopViewNew());
                        rlSvgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().showGiftFile(url, BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                    }
                }
            }

            @Override
            public void onAvatarClick(int position) {
                // Compares the row's author id with userDataBean.userId; a match opens the own
                // profile with no user id extra, otherwise the author's id is sent as a string
                // with the other flag.
                if (dataList.get(position).getUserid() == userDataBean.userId) {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", dataList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onLikeClick(int position) {
                // With dzstate 1 the request sends type 2, and on code 0 the row gets dzstate 2
                // and givenum lowered by one, e.g. dzstate 1 and givenum 5 become dzstate 2 and
                // givenum 4. The row changes only after a code-0 reply, so a failed call leaves it
                // as it was.
                if (dataList.get(position).getDzstate() == 1) {
                    HttpParams params_str = new HttpParams();
                    params_str.put("dongtaiId", dataList.get(position).getId() + "");
                    params_str.put("type", String.valueOf("2"));
                    // A loading indicator covers the request, and both callbacks hide it.
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params_str).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            try {
                                JSONObject response = new JSONObject(s);
                                int code = response.getInt("code");
                                if (code == 0) {
                                    dataList.get(position).setDzstate(2);
                                    dataList.get(position).setGivenum(dataList.get(position).getGivenum() - 1);
                                    // Redraws only this row; the position was captured at tap
                                    // time, so the row must still sit at that index when the reply
                                    // arrives.
                                    hotDynamicAdapter.notifyItemChanged(position);
                                } else if (code == 1001) {
                                    MineFourFragmentCSSJ1.logout(getActivity());
                                } else {
                                    ToastUtils.showToast(response.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Reverse of the branch above: type 1 is sent, and on code 0 dzstate becomes 1
                    // and givenum rises by one, e.g. 4 becomes 5.
                    HttpParams params_str = new HttpParams();
                    params_str.put("dongtaiId", dataList.get(position).getId() + "");
                    params_str.put("type", String.valueOf("1"));
                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params_str).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                        @Override
                        public void onError(ApiException e) {
                            hideLoading();
                        }

                        @Override
                        public void onSuccess(String s) {
                            hideLoading();
                            try {
                                JSONObject response = new JSONObject(s);
                                int code = response.getInt("code");
                                if (code == 0) {
                                    dataList.get(position).setDzstate(1);
                                    dataList.get(position).setGivenum(dataList.get(position).getGivenum() + 1);
                                    hotDynamicAdapter.notifyItemChanged(position);
                                } else if (code == 1001) {
                                    MineFourFragmentCSSJ1.logout(getActivity());
                                } else {
                                    ToastUtils.showToast(response.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {
            }

            @Override
            public void refreshClick() {
                // Retry from the state layout restarts at page 1, so a successful reply replaces
                // the whole list.
                pageNo = 1;
                loadDynamicList();
            }

        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadDynamicList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A full last page, e.g. 10 rows of 10, suggests more rows, so pageNo rises and
                // the next page loads; a short page such as 7 rows, or no page yet, ends load-more
                // without a request.
                if (pageData != null && pageData.size() >= PAGE_SIZE) {
                    pageNo++;
                    loadDynamicList();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        nsView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is a scrollY of 500; at exactly 500 neither branch runs and the
                // button keeps its current visibility. The isShown checks avoid setting the same
                // visibility again on every scroll event.
                if (scrollY > 500) {
                    if (!tvBackToTop.isShown())
                        tvBackToTop.setVisibility(View.VISIBLE);
                }
                if (scrollY < 500) {
                    if (tvBackToTop.isShown())
                        tvBackToTop.setVisibility(View.GONE);
                }
            }
        });
        // Scrolls the NestedScrollView holding banner and list back to the top; the scroll
        // listener then hides the button once scrollY drops under 500.
        tvBackToTop.setOnClickListener(v -> nsView.scrollTo(0, 0));
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible the list reloads from page 1; the throttle in
        // loadDynamicList drops this call if another load was accepted within the last 800 ms.
        if (isVisibleToUser) {
            pageNo = 1;
            loadDynamicList();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The check keeps a repeated initData from registering the same subscriber twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //轮播图
        EasyHttp.post(BaseNetWorkAllApi.APP_getBanner)
                .params("state", "2").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // Banner request failures are ignored, and the banner keeps whatever it showed
                    // before.
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {

                        try {
                            JSONObject response = new JSONObject(s);
                            int code = response.getInt("code");
                            if (code == 0) {
                                HomeBannerBean homeBannerBean = new Gson().fromJson(s, HomeBannerBean.class);

                                // The field is replaced rather than filled; a null or empty result
                                // skips initBanner, so the banner is not set up again for it.
                                bannerList = homeBannerBean.getData();

                                if (bannerList != null && bannerList.size() > 0) {
                                    initBanner();
                                }
                            } else if (code == 1001) {
                                MineFourFragmentCSSJ1.logout(getActivity());
                            } else {
                                ToastUtils.showToast(response.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void initBanner() {
        // Feeds the banner its models; the loader below draws each page by position from
        // bannerList rather than from the model argument, so both must hold the same list.
        xBanner.setData$4e6360a9(bannerList);
        // Auto-play interval handed to XBanner is 1500.
        xBanner.setAutoPalyTime(1500);
        xBanner.mAdapter = new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Glide loads each banner image into the page view, which is cast to ImageView, so
                // the banner's page views must be ImageViews.
                Glide.with(requireActivity())
                        .load(bannerList.get(position).getImg())
                        .into((ImageView) view);
            }
        };
        // 轮播图圆角
        xBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Computed on each outline request from the view's current size, so the rounded
                // rectangle of radius 20 follows layout changes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 20);
            }
        });
        // Taps on banner items are accepted but have no effect.
        xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
            }
        });
    }

    /**
     * 加载动态数据
     */
    private void loadDynamicList() {
        // The shared 800 ms throttle also drops real loads: a refresh or load-more fired within
        // 800 ms of the previous call returns here without a request. The page number is stepped
        // back and the refresh spinner is finished for that call.
        if (isFastDoubleClick()) {
            // pageNo above 1 means the dropped call was a load-more: a dropped request for page 3
            // leaves pageNo at 2, so the next load-more asks for page 3 again.
            if (pageNo > 1) {
                pageNo--;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                }
            } else if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        //获取用户动态
        HttpParams params_str = new HttpParams();
        // All parameters are sent as strings; type is fixed at 2 for this feed.
        params_str.put("pageno", pageNo + "");
        params_str.put("pagesize", PAGE_SIZE + "");
        params_str.put("type", "2");
        EasyHttp.post(BaseNetWorkAllApi.APP_dynamic_list)
                .params(params_str)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A failed first page only stops the refresh spinner; a failed later page
                        // lowers pageNo so the next load-more retries it, e.g. failing page 3
                        // leaves pageNo at 2. Either way the state layout switches to its error
                        // view.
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
                    public void onSuccess(Object o) {
                        hideLoading();
                        try {
                            // The reply arrives as Object and is cast to String; the text is
                            // parsed once for the code and, on code 0, again by Gson into
                            // HotDynamicBean.
                            JSONObject response = new JSONObject((String) o);
                            int code = response.getInt("code");
                            if (code == 0) {
                                String s = (String) o;
                                Gson gson = new Gson();

                                HotDynamicBean dynamicBean = gson.fromJson(s, HotDynamicBean.class);
                                pageData = dynamicBean.getData();
                                // Page 1 replaces the whole list, so a refresh drops rows the
                                // server no longer returns; later pages append in order.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(pageData);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the footer as having no more data.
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
                                // Reassigns the same list object and then redraws every row, since
                                // a replace or append can change any position.
                                hotDynamicAdapter.dataList = dataList;
                                hotDynamicAdapter.notifyDataSetChanged();
                            } else if (code == 1001) {
                                // After calling MineFourFragmentCSSJ1.logout, the spinner for the
                                // current page is still finished and the server message shown.
                                MineFourFragmentCSSJ1.logout(getActivity());
                                if (pageNo == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToast(response.getString("msg"));
                            } else {
                                if (pageNo == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToast(response.getString("msg"));
                            }

                            // Visibility follows pageData: an empty first page hides the list and
                            // shows the empty view, while anything else, including an empty later
                            // page, shows the list. On codes other than 0 pageData is not updated
                            // here, so this check uses the previous page's rows.
                            if (pageData != null) {
                                if (pageData.size() == 0 && pageNo == 1) {
                                    mRefreshLayout.setVisibility(View.GONE);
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
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.GONE);
                                }
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 分享到微信，scene为0时分享给好友，否则分享到朋友圈
     */
    private void shareToWeChat(int scene) {
        WXWebpageObject webPage = new WXWebpageObject();
        // The link comes from UserInfoHelper.getShareUrl(), while title and description are fixed
        // text shared with the QQ and Weibo paths.
        webPage.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        // The thumbnail is the launcher icon decoded from resources.
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), com.torteren.secondmoveliveproject.R.mipmap.ic_launcher));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags this request, and the current time keeps it distinct between
        // shares.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private void shareToQQ() {
        // A new Tencent instance is created on each share and stored in the field; the share
        // result is reported through uiListener.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity(), BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);
        // Parameters use the QQ SDK's bundle keys; imageUrl is left empty and req_type is 1.
        Bundle params = new Bundle();
        params.putString("targetUrl", UserInfoHelper.getShareUrl());
        params.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");
        params.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
        params.putString("appName", "小众搭子");
        params.putInt("req_type", 1);
        tencent.shareToQQ(getActivity(), params, uiListener);
    }

    private void shareToWeibo() {
        // Without the Weibo app installed the share stops with a toast, before any SDK object is
        // created.
        if (!BaseActivity.isWeiboInstalled(getActivity())) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        // The Weibo SDK object is built and registered on every call with the app key, redirect
        // URL and scope list given here.
        AuthInfo authInfo = new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY",
                "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        com.sina.weibo.sdk.openapi.IWBAPI weiboApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(getActivity());
        weiboApi.registerApp(getActivity(), authInfo);
        com.sina.weibo.sdk.api.WeiboMultiMessage multiMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        WebpageObject webpageObject = new WebpageObject();
        // A random UUID gives each shared web page object its own identify value.
        webpageObject.identify = UUID.randomUUID().toString();
        webpageObject.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        webpageObject.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        // The launcher icon is compressed in memory to JPEG at quality 85 and stored as thumbData;
        // if compression throws, the exception is printed and the share continues without
        // thumbData.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.torteren.secondmoveliveproject.R.mipmap.ic_launcher);
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            webpageObject.thumbData = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The action URL is the same share link used by the WeChat and QQ paths.
        webpageObject.actionUrl = UserInfoHelper.getShareUrl();
        webpageObject.defaultText = "想要真实恋爱，真诚交友就来小众搭子~~";
        multiMessage.mediaObject = webpageObject;
        weiboApi.a(multiMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DynamicEvent dynamicEvent) {

        // Rows are matched by id, and only the first match is touched before the loop stops. A
        // delete removes that row and animates its removal; an id not in the list is ignored.
        if (dynamicEvent.isDel) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == dynamicEvent.bean.getId()) {
                    dataList.remove(i);
                    hotDynamicAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getId() == dynamicEvent.bean.getId()) {
                    // Copies only the comment count, like state and like count from the event's
                    // bean, so other fields keep their loaded values; the "refresh" payload is
                    // handed to the adapter's bind for that row.
                    dataList.get(i).setCommentnum(dynamicEvent.bean.getCommentnum());
                    dataList.get(i).setDzstate(dynamicEvent.bean.getDzstate());
                    dataList.get(i).setGivenum(dynamicEvent.bean.getGivenum());
                    hotDynamicAdapter.notifyItemChanged(i, "refresh");
                    break;
                }
            }
        }
    }
}
