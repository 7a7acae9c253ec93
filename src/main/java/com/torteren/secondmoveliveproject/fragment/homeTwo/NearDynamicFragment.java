/*
 * Shows a paged feed of HotDynamicBean posts from the APP_NEARBYDYNAMICS endpoint in a
 * RecyclerView, with pull-to-refresh, load-more and a state view for empty and error cases. Every
 * refresh path resets pageNo to 1 and calls loadDynamics. Its callback either replaces dynamicList
 * or appends to it, and the adapter holds that same list, so each change is followed by
 * notifyDataSetChanged. Adapter callbacks toggle a post's like state through
 * APP_updateDongtaiLike, open the author's details screen, or play a gift animation on
 * rlSvgaLayout once its file is stored locally. The response callbacks use the adapter and the
 * bound views that initView sets up.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.HotDynamicBean;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Several callers load the feed: initView, onResume, setUserVisibleHint(true) and both refresh
 * gestures. Page 1 can therefore be requested more than once when the fragment first appears, but
 * each page-1 response clears the list before refilling it, so repeated answers leave one copy.
 */
public class NearDynamicFragment extends BaseFragment {

    /**
     * Holds the last page returned by the server; it stays null until the first successful
     * response, so load-more before then treats it as a short page.
     */
    private List<HotDynamicBean.DataBean> loadedItems;
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Built in initView, and its dataList points at dynamicList. loadDynamics assigns the same
     * list again before each redraw.
     */
    DynamicAdapter dynamicAdapter;
    /**
     * Copied from the fragment arguments in onCreate when a bundle is present, and left null
     * otherwise.
     */
    private String firstArg;
    private String secondArg;
    private IWXAPI wxApi;
    /**
     * One-based page index sent as pageno. Refresh paths set it to 1, load-more increments it, and
     * a failed load-more decrements it again.
     */
    private int pageNo = 1;
    /**
     * Load-more asks for another page only when the last page had at least this many items, the
     * page size loadDynamics requests.
     */
    private int PAGE_SIZE = 10;
    /**
     * Backing list for the feed. The positions that the action listener receives index into this
     * list.
     */
    List<HotDynamicBean.DataBean> dynamicList = new ArrayList<>();

    @BindView(R.id.recy_hotView)
    RecyclerView recy_hotView;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * This id comes from the com.miduo.dmap R class, not from this app's R class like the other
     * bindings.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;

    public NearDynamicFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without a bundle both fields stay null.
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads page 1, which drops any pages already appended by load-more.
        if (isVisibleToUser) {
            pageNo = 1;
            loadDynamics();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_near_dynamic;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume also restarts from page 1, so coming back from PersonalDetailsActivity
        // fetches the feed again, including its like counts.
        pageNo = 1;
        loadDynamics();
    }

    @Override
    public void initView() {
        // Creates the WeChat API handle for this activity and registers the app id with WeChat.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dynamicAdapter = new DynamicAdapter(getActivity());
        recy_hotView.setAdapter(dynamicAdapter);

        // The adapter shares the fragment's list
        dynamicAdapter.dataList = dynamicList;
        // Each callback receives an adapter position and reads the item from dynamicList, so the
        // list must not change between the click and the lookup.
        dynamicAdapter.actionListener = new DynamicAdapter.OnDynamicActionListener() {
            @Override
            public void onLikeClick(int position) {
                // The item's current dzstate chooses the request: 1 sends type "2", and any other
                // value sends type "1". The item itself changes only after the server answers with
                // code 0.
                if (dynamicList.get(position).getDzstate() == 1) {

                    HttpParams params = new HttpParams();
                    params.put("dongtaiId", "" + dynamicList.get(position).getId());
//                    1-点赞，2-取消
                    params.put("type", String.valueOf("2"));

                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                            .params(params)
                            .accessToken(true)
                            .timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        int code = jsonObject.getInt("code");
                                        // On code 0 the state flips and the like count follows it.
                                        // For example, dzstate 1 with givenum 5 becomes dzstate 2
                                        // with givenum 4. The flip reads dzstate when the response
                                        // arrives, not when the user clicked.
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            if (dynamicList.get(position).getDzstate() == 1) {
                                                dynamicList.get(position).setDzstate(2);
                                                int givenum = dynamicList.get(position).getGivenum();
                                                dynamicList.get(position).setGivenum(givenum - 1);
                                            } else {
                                                dynamicList.get(position).setDzstate(1);
                                                int givenum = dynamicList.get(position).getGivenum();
                                                dynamicList.get(position).setGivenum(givenum + 1);
                                            }
                                            dynamicAdapter.notifyDataSetChanged();
                                        }
                                        // The server's msg is shown as a toast for every code,
                                        // success or not. A response without code or msg throws
                                        // JSONException, which skips the rest of this block.
                                        String msg = jsonObject.getString("msg");
                                        ToastUtils.showToast(msg);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    // On a network or API failure the item is left as it was; only
                                    // the loading indicator is hidden.
                                    hideLoading();
                                    new StringBuilder().append("==").append(e.getMessage());
                                }
                            });
                } else {
                    // Not-liked branch: the same request with type "1". On code 0 it runs the same
                    // toggle, so dzstate 2 with givenum 4 becomes dzstate 1 with givenum 5.
                    HttpParams params = new HttpParams();
                    params.put("dongtaiId", "" + dynamicList.get(position).getId());
//                    1-点赞，2-取消
                    params.put("type", String.valueOf("1"));

                    showLoading();
                    EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike)
                            .params(params)
                            .accessToken(true)
                            .timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            Gson gson = new Gson();
                                            if (dynamicList.get(position).getDzstate() == 1) {
                                                dynamicList.get(position).setDzstate(2);
                                                int givenum = dynamicList.get(position).getGivenum();
                                                dynamicList.get(position).setGivenum(givenum - 1);
                                            } else {
                                                dynamicList.get(position).setDzstate(1);
                                                int givenum = dynamicList.get(position).getGivenum();
                                                dynamicList.get(position).setGivenum(givenum + 1);
                                            }
                                            dynamicAdapter.notifyDataSetChanged();
                                        }
                                        String msg = jsonObject.getString("msg");
                                        ToastUtils.showToast(msg);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                    new StringBuilder().append("==").append(e.getMessage());
                                }
                            });
                }
            }

            @Override
            public void onShareClick() {
            }

            @Override
            public void onAvatarClick(int position) {
                // A post by the signed-in user opens the details screen in "self" mode with no
                // userid. Any other author is passed as a string userid with mode "other".
                if (dynamicList.get(position).getUserid()
                        == userDataBean.userId) {
                    startActivity(new Intent(getActivity(),
                            PersonalDetailsActivity.class)
                            .putExtra("isSelfOrOther", "self"));
                } else {
                    startActivity(new Intent(getActivity(),
                            PersonalDetailsActivity.class)
                            .putExtra("userid", "" + dynamicList.get(position).getUserid())
                            .putExtra("isSelfOrOther", "other"));
                }
            }

            @Override
            public void onGiftClick(String gifturl) {
                // The local path is Save_gift_path plus the file name that ImageFileUtils takes
                // from the URL, and playback always reads from that local copy.
                boolean fileExists1 = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(gifturl));

                new StringBuilder().append("===").append(fileExists1).append("==").append(gifturl);
                if (!fileExists1) {
                    // A missing file is downloaded instead of played. This tap does not queue
                    // playback, so the user taps again once the download is done.
                    onDownloadGifsFile(String.valueOf(gifturl));
                } else {
                    // only one gift animation plays at a time
                    if (BaseAppLication.canPlayGift) {
                        // Clearing the shared flag blocks later gift taps here until something
                        // sets it to true again.
                        BaseAppLication.canPlayGift = false;
                        // removeView does nothing when the view is not a child, so removing it and
                        // then adding it attaches the gift view once, as the last and topmost
                        // child.
                        rlSvgaLayout.removeView(getGiftTopViewNew());
                        rlSvgaLayout.addView(getGiftTopViewNew());
                        getGiftTopViewNew().showGiftFile(gifturl,
                                BaseConstants.Save_gift_path + ImageFileUtils.getFileName(gifturl));
                    }
                }
            }
        };

        // The state layout's retry button reloads from page 1; loginClick does nothing here.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                pageNo = 1;
                loadDynamics();
            }

            @Override
            public void loginClick() {

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadDynamics();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // loadedItems is null until the first page loads, so a load-more gesture before
                // that only finishes the load-more.
                if (loadedItems != null && loadedItems.size() >= PAGE_SIZE) {
                    // For example, a full page of 10 moves pageNo from 1 to 2. The reply then
                    // decides whether load-more stays available.
                    pageNo++;
                    loadDynamics();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });

        // First load, run once the views, adapter and listeners exist.
        loadDynamics();
    }

    /**
     * Requests page pageNo with a fixed page size of 10 and merges the reply into dynamicList.
     * pageNo is read again inside the callback, so if it changes before the reply arrives, the
     * reply is merged as that other page.
     */
    private void loadDynamics() {

        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNo);
        params.put("pagesize", "10");
        EasyHttp.post(BaseNetWorkAllApi.APP_NEARBYDYNAMICS)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        new StringBuilder().append(pageNo).append("==").append(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                HotDynamicBean hotDynamicBean = gson.fromJson(response, HotDynamicBean.class);
                                // This is kept for the page-size check in load-more.
                                loadedItems = hotDynamicBean.getData();

                                // Page 1 replaces the whole list and ends the refresh spinner;
                                // later pages are appended.
                                if (pageNo == 1) {
                                    dynamicList.clear();
                                    dynamicList.addAll(loadedItems);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the end, so the refresh layout
                                    // stops offering load-more; finishLoadMore is still called
                                    // after it.
                                    if (loadedItems.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    dynamicList.addAll(loadedItems);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();
                                    }
                                }
                                // Points the adapter at the shared list again before the redraw.
                                dynamicAdapter.dataList = dynamicList;
                                dynamicAdapter.notifyDataSetChanged();
                            } else {
                                // Code 1001 logs the user out through MineFourFragmentCSSJ1. The
                                // spinner for the current page is still closed and the server
                                // message is still shown.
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
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }
                            // This uses the whole shown list, so the empty view appears only when
                            // nothing has been loaded.
                            if (dynamicList.size() == 0) {
                                // While the list is empty the refresh layout is hidden, so the
                                // pull gesture is unavailable and the state layout's retry button
                                // starts the next load.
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
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed load-more undoes its pageNo increment, so the next gesture asks
                        // for the same page. For example, a failure on page 3 leaves pageNo at 2.
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());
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
                        // Visibility is not changed here, so the error view can be seen only when
                        // the state layout is already visible.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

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
        public void onWarning(int type) {
            // Only warning type -19 produces a toast; other warning types are ignored.
            if (type == -19) {
                LogHelper.showToast(getActivity(), "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };
}
