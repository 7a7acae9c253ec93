/*
 * Shows a home recommendation screen with three parts: a server-paged list of recommended users
 * split between a top list and a list below, a horizontal row of followed users, and buttons that
 * start audio or video matching. initView builds the attention and recommend adapters. initData
 * wires pull-to-refresh and load-more, builds the two user-card adapters and fires the first
 * loads. The field pageNo is shared: refresh resets it to 1, load-more increments it, and
 * loadRecommendList reads it to choose between replacing and appending, and steps it back when a
 * request fails. Both loaders report empty and error states through the same StateLayout.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoOnlineMatchingActivity;
import com.torteren.secondmoveliveproject.adapter.UserCardAdapter;
import com.torteren.secondmoveliveproject.adapter.feed.AttentionAdapter;
import com.torteren.secondmoveliveproject.adapter.feed.RecommendAdapter;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.AttentionDataBean;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpHeaders;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeRecommendFragmentCSSJ extends BaseFragment {
    private String firstParam;
    private String secondParam;
    @BindView(R.id.recy_viewFans)
    RecyclerView recy_viewFans;
    @BindView(R.id.recy_viewFans2)
    RecyclerView recy_viewFans2;
    @BindView(R.id.recy_attention)
    RecyclerView recy_attention;
    @BindView(R.id.recy_recommend)
    RecyclerView recy_recommend;
    private UserCardAdapter viewFansAdapter;
    private UserCardAdapter viewFans2Adapter;
    private AttentionAdapter attentionAdapter;
    private RecommendAdapter recommendAdapter;

    /**
     * Holds the first three users of page one. It is handed to viewFansAdapter's constructor in
     * initData, and it is cleared and refilled only when pageNo is 1.
     */
    private List<NearbyPeopleBean.DataBean> topFans = new ArrayList<>();
    private List<NearbyPeopleBean.DataBean> recommendList;
    /**
     * Current page of the recommendation request, starting at 1. Refresh resets it, load-more
     * increments it, and onError in loadRecommendList steps it back.
     */
    private int pageNo = 1;
    private String keyword = "";
    private int currentPosition = -1;
    @BindView(R.id.tv_recommend)
    TextView tv_recommend;

    /**
     * Both matching buttons share this handler. The view id picks the type string that is sent to
     * the server and passed on to the matching screen.
     */
    @OnClick({R.id.video, R.id.audio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.audio://音频匹配
                startMatching("1");
                break;
            case R.id.video://视频匹配
                startMatching("2");
                break;
        }
    }

    /**
     * Asks the server whether a match of this type may start. A code of 0 opens
     * VideoOnlineMatchingActivity with the same type in the "type" extra; any other code shows a
     * recharge dialog built on the application's top activity. The loading indicator is hidden on
     * both success and error, and a response that fails to parse is only printed.
     */
    private void startMatching(final String type) {
        String url = BaseNetWorkAllApi.APP_DIAMONDENOUGH;
        showLoading();
        EasyHttp.post(url).
                params("type", type).
                execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            //视频语音匹配
                            if (jsonObject.getInt("code") != 0) {
                                final RechargeDialog rechargeDialog = new RechargeDialog(BaseAppLication.getTopActivity());
                                rechargeDialog.payCallback = new RechargeDialog.PayCallback() {
                                    @Override
                                    public void onPaySuccess() {

                                    }

                                };
                                rechargeDialog.dialog.show();
                            } else {
                                Intent intent = new Intent(getActivity(), VideoOnlineMatchingActivity.class);
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    /**
     * Builds the two horizontal rows with empty lists. attentionAdapter must exist before
     * loadAttentionList's success callback fills attentionAdapter.list, or that callback fails on
     * a null adapter.
     */
    @Override
    public final void initView() {
        attentionAdapter = new AttentionAdapter(requireActivity(), new ArrayList<>());
        recy_attention.setAdapter(attentionAdapter);
        recy_attention.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));

        recommendAdapter = new RecommendAdapter(requireActivity(), new ArrayList<>());
        recy_recommend.setAdapter(recommendAdapter);
        recy_recommend.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
    }


    @OnClick(R.id.ivBanner)
    public void ivBanner() {
        startActivity(new Intent(getActivity(), LiveRuleActivity.class).putExtra("tag", "1"));
    }

    /**
     * Copies the optional "param1" and "param2" arguments; with no arguments both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    /**
     * Reloads page one each time the fragment becomes visible to the user. The userDataBean check
     * comes first because loadRecommendList reads userDataBean.token. Only the recommendation list
     * is reloaded here, not the followed-user row.
     */
    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        if (isUserVisible) {
            if (userDataBean != null) {
                pageNo = 1;
                loadRecommendList();
            }
        }
    }

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Registers the refresh and load-more listeners, builds the two vertical user-card adapters,
     * then starts the first recommendation and attention loads.
     */
    @Override
    public final void initData() {
        super.initData();
        // 在代码中设置监听器
        smartrefreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadRecommendList();
                loadAttentionList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so loadRecommendList sends the new page. If the
                // request fails, onError steps it back, e.g. from 3 to 2, so the next load-more
                // asks for page 3 again.
                ++pageNo;
                loadRecommendList();
                loadAttentionList();
            }
        });
        recy_viewFans.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The top list's adapter is given topFans, which loadRecommendList clears and refills on
        // page one.
        viewFansAdapter = new UserCardAdapter(requireActivity(),(ArrayList<NearbyPeopleBean.DataBean>) topFans);
        recy_viewFans.setAdapter(viewFansAdapter);
        recy_viewFans2.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        viewFans2Adapter = new UserCardAdapter(requireActivity(), new ArrayList<>());
        recy_viewFans2.setAdapter(viewFans2Adapter);
        loadRecommendList();
        loadAttentionList();
    }

    private MediaPlayer mediaPlayer;
    private boolean isPlay = false;
    private boolean isComplete = true;

    /**
     * Stops the player if one exists and marks it as not playing and complete.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            isPlay = false;
            isComplete = true;
        }
    }


    /**
     * Posts the current pageNo with the user's token header and a gender value, then fills the
     * lists from the response. Page 1 replaces the lists: the first three users go to topFans and
     * the rest to viewFans2Adapter. Later pages append every user to viewFans2Adapter. Each
     * branch, including a non-zero code, ends the matching refresh or load-more animation.
     */
    private void loadRecommendList() {

        HttpParams params = new HttpParams();
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", "" + userDataBean.token);
        params.put("pageno", "" + pageNo);
        // A stored sex of 1 sends "2"; any other value sends "1".
        params.put("gender", UserInfoHelper.getUserInfo(requireContext()).getData().getSex() == 1 ? "2" : "1");

        EasyHttp.post(BaseNetWorkAllApi.APP_RECOMMENTLIST)
                .params(params)
                .accessToken(true)
                .headers(headers)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getInt("code") == 0) {
                        NearbyPeopleBean bean = new
                                Gson().fromJson(result, NearbyPeopleBean.class);
                        recommendList = bean.getData();
                        // Example: a first page of 5 users puts users 0 to 2 in topFans and users
                        // 3 and 4 below. With exactly 3 users, all three go below and topFans
                        // stays empty, since the split needs more than three.
                        if (pageNo == 1) {
                            topFans.clear();
                            viewFansAdapter.dataList.clear();
                            viewFans2Adapter.dataList.clear();
                            // the first three users go to the top list, the rest below
                            if (recommendList.size() > 3) {
                                topFans.addAll(recommendList.subList(0, 3));
                                viewFans2Adapter.dataList.addAll(recommendList.subList(3, recommendList.size()));
                            } else {
                                viewFans2Adapter.dataList.addAll(recommendList);
                            }
                            viewFansAdapter.notifyDataSetChanged();
                            viewFans2Adapter.notifyDataSetChanged();
                            // The binding's unbind sets this field to null, so a response that
                            // arrives after unbind skips these calls.
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page is marked as having no more data before the
                            // usual finishLoadMore call below.
                            if (recommendList.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            viewFans2Adapter.dataList.addAll(recommendList);
                            viewFans2Adapter.notifyDataSetChanged();
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Any empty page turns load-more off, and any non-empty page turns it back
                        // on, so a refresh that returns users re-enables it.
                        if (recommendList.isEmpty() && smartrefreshlayout != null) {
                            smartrefreshlayout.setEnableLoadMore(false);
                        } else if (smartrefreshlayout != null) {
                            smartrefreshlayout.setEnableLoadMore(true);
                        }
                    } else {
                        if (pageNo == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                    }

                    // The empty state shows only when both the top list and the list below are
                    // empty.
                    if (topFans != null && topFans.size() == 0 && viewFans2Adapter.dataList.isEmpty()) {
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    } else {
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.GONE);

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // Rolls back the load-more increment so the failed page is requested again; page 1
                // is never decremented. Both finish calls run because the same onError serves
                // refresh and load-more.
                if (pageNo > 1) pageNo--;
                if (smartrefreshlayout != null) {
                    smartrefreshlayout.finishRefresh();
                    smartrefreshlayout.finishLoadMore();
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }
        });
    }

    /**
     * Fetches page 1 of followed users and replaces attentionAdapter.list with it. The title and
     * row are hidden when the list is empty or the response cannot be parsed, and shown otherwise.
     * A non-zero code shows the server's "msg" as a toast and leaves the row unchanged. Network
     * errors use the same stateLayout error view as the recommendation list.
     */
    private void loadAttentionList() {
        HttpParams params = new HttpParams();
        params.put("pageno", "1");
        EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(result);
                            if (object.getInt("code") == 0) {

                                AttentionDataBean attentionDataBean = new Gson().fromJson
                                        (result, AttentionDataBean.class);
                                List<AttentionDataBean.DataBean> list = attentionDataBean.getData();
                                attentionAdapter.list.clear();
                                attentionAdapter.list.addAll(list);
                                attentionAdapter.notifyDataSetChanged();
                                if (list.isEmpty()) {
                                    tv_title.setVisibility(View.GONE);
                                    recy_attention.setVisibility(View.GONE);
                                } else {
                                    tv_title.setVisibility(View.VISIBLE);
                                    recy_attention.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            tv_title.setVisibility(View.GONE);
                            recy_attention.setVisibility(View.GONE);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    /**
     * Layout inflated for this fragment. It must contain every id bound in
     * HomeRecommendFragmentCSSJ_ViewBinding, because each lookup there is required.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.fragment_recommend_cssj;
    }
}
