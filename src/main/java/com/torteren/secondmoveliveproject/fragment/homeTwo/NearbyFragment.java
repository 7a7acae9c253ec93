/*
 * Shows a paged list of NearbyPeopleBean entries in a RecyclerView, with pull-to-refresh,
 * load-more and a state view for empty and error cases. loadNearbyPeople sends the current pageNo.
 * Its callback replaces peopleList for page 1 or appends to it for later pages. The adapter is
 * built around that same list, so a notifyDataSetChanged shows each change. A failed later page
 * steps pageNo back so the next load-more asks for it again. Any MediaPlayer held in mediaPlayer
 * is stopped when the fragment is hidden or paused.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.media.MediaPlayer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.NearbyPeopleAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NearbyFragment extends BaseFragment {
    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.smartrefreshlayout_nearby)
    SmartRefreshLayout smartrefreshlayout_nearby;
    /**
     * The last page the server returned, null before the first success; load-more decides from its
     * size.
     */
    private List<NearbyPeopleBean.DataBean> loadedPeople;
    /**
     * Shared by reference with peopleAdapter and changed only in place, so the adapter always sees
     * the current rows.
     */
    private List<NearbyPeopleBean.DataBean> peopleList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    private NearbyPeopleAdapter peopleAdapter;
    /**
     * One-based page index: refresh sets it to 1, load-more raises it, and a failed or rejected
     * later page lowers it again.
     */
    private int pageNo = 1;
    private String playingUrl = "";
    private int playingPosition = -1;
    public NearbyFragment() {
        // Required empty public constructor
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_nearby;
    }

    @Override
    public void initView() {
        recy_fujinView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The retry button in the state layout reloads from page 1; loginClick does nothing here.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                pageNo = 1;
                loadNearbyPeople();
            }

            @Override
            public void loginClick() {

            }
        });
        smartrefreshlayout_nearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The spinner is closed right after the request is sent, without waiting for the
                // reply. The reply for page 1 calls finishRefresh again.
                pageNo = 1;
                loadNearbyPeople();
                smartrefreshlayout_nearby.finishRefresh();
            }
        });
        smartrefreshlayout_nearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Another page is requested only when the last one had at least 20 entries. For
                // example, 20 entries move pageNo from 1 to 2, while 13 entries only close the
                // load-more spinner.
                if (loadedPeople != null && loadedPeople.size() >= 20) {
                    pageNo++;
                    loadNearbyPeople();
                    if (loadedPeople.size() == 0) {
                        smartrefreshlayout_nearby.setVisibility(View.GONE);
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView();
                        }
                    } else {
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.GONE);
                        }
                        if (smartrefreshlayout_nearby != null) {
                            smartrefreshlayout_nearby.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        // First load. The adapter below wraps peopleList, which the callback fills.
        loadNearbyPeople();
        // The signed-in user's id from SharedPreferences, or 0 when none is stored; it is handed
        // to the adapter.
        int userId = SharedPreferencesUtils.getInt(getActivity(), "userId", 0);
        peopleAdapter = new NearbyPeopleAdapter(peopleList, getActivity(), userId);
        recy_fujinView.setAdapter(peopleAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private boolean isComplete = true;

    /**
     * Sends only pageno and no page size, so the server decides how long a page is. Load-more
     * treats 20 or more entries as a full page.
     */
    private void loadNearbyPeople() {
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageNo);
        EasyHttp.post(BaseNetWorkAllApi.APP_appfujinren_list)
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
                                NearbyPeopleBean nearbyPeopleBean = gson.fromJson(response, NearbyPeopleBean.class);
                                loadedPeople = nearbyPeopleBean.getData();

                                // Page 1 replaces the whole list and ends the refresh spinner;
                                // later pages are appended.
                                if (pageNo == 1) {
                                    peopleList.clear();
                                    peopleList.addAll(loadedPeople);
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the end so load-more stops being
                                    // offered; finishLoadMore is still called after it.
                                    if (loadedPeople.size() == 0) {
                                        if (smartrefreshlayout_nearby != null) {
                                            smartrefreshlayout_nearby.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    peopleList.addAll(loadedPeople);
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishLoadMore();
                                    }
                                }
                                peopleAdapter.notifyDataSetChanged();
                            } else {
                                // A non-zero code is handled like a failed request: the spinner
                                // for the current page is closed and the server's msg is shown as
                                // a toast.
                                if (pageNo == 1) {
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishRefresh();
                                    }
                                } else {
                                    // Undoes the load-more increment so the same page is asked for
                                    // next time. For example, a rejection on page 2 leaves pageNo
                                    // at 1.
                                    pageNo--;
                                    if (smartrefreshlayout_nearby != null) {
                                        smartrefreshlayout_nearby.finishLoadMore();
                                    }
                                }
                                String msg = jsonObject.getString("msg");
                                ToastUtils.showToast(msg);
                            }
                            // This checks the whole loaded list, not only the latest page.
                            if (peopleList.size() == 0) {
                                // While empty, the refresh layout is hidden and the state layout's
                                // empty view takes its place.
                                if (smartrefreshlayout_nearby != null) {
                                    smartrefreshlayout_nearby.setVisibility(View.GONE);
                                }
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.GONE);
                                }
                                if (smartrefreshlayout_nearby != null) {
                                    smartrefreshlayout_nearby.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append("==").append(e.getMessage());
                        // On failure page 1 only ends the refresh. A later page also steps pageNo
                        // back by one so the next load-more retries it.
                        if (pageNo == 1) {
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishRefresh();
                            }
                        } else {
                            pageNo--;
                            if (smartrefreshlayout_nearby != null) {
                                smartrefreshlayout_nearby.finishLoadMore();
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving view stops any playback so audio does not continue on a hidden page.
        if (!isVisibleToUser) {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops playback too, which covers the fragment leaving the screen with the whole
        // activity.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }
}
