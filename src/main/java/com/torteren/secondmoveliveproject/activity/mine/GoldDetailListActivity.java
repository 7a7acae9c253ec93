/*
 * Shows a paged list of coin records fetched from the server, with pull-down refresh and pull-up
 * paging. initView wires the refresh listeners, the state layout's retry and the adapter, then
 * calls loadData for the first page. Every later fetch also goes through loadData. The shared
 * pageNo field sets which page is requested and whether a reply replaces or extends dataList,
 * which the adapter reads directly. After each successful reply, either the list or an empty view
 * is shown, depending on the item count.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GoldDetailDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GoldDetailListActivity extends BaseActivity {
    /**
     * Page sent with the next loadData call. It starts at 1, refresh and retry reset it to 1, and
     * load-more increments it.
     */
    private int pageNo = 1;
    /**
     * Rows shown by the list. loadData clears and appends to this same instance and then calls
     * notifyDataSetChanged, while onBind reads rows from it by position.
     */
    private List<GoldDetailDataBean.DataBean> dataList = new ArrayList<GoldDetailDataBean.DataBean>();
    private BaseRecyclerAdapter baseRVAdapter;


    /**
     * Shows loading, empty or error views in place of the list, and its retry action reloads page
     * 1.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * 列表
     */
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;

    /**
     * Bound with an id from a different R class than the other views.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;//上拉下拉框架

    @Override
    public int getLayoutId() {
        return R.layout.activity_gold_detail_list;
    }

    @Override
    public void initData() {

        // Only sets the title bar here; data loading starts at the end of initView.
        initTitle("金币明细", "", true);
    }

    @Override
    public void initView() {
        // Pull-down refresh restarts from page 1, so the reply replaces dataList rather than
        // extending it.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageNo = 1;
                loadData();

            }
        });
        // Pull-up increments the page before loading, so the reply is appended. For example, with
        // page 3 shown, the request sends pageno=4.
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载
                pageNo++;
                loadData();

                if (baseRVAdapter.getItemCount() == 0) {//没有数据
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {//有数据
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.GONE);
                    }
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Retry from the state layout shows the loading view, then reloads page 1.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                pageNo = 1;
                loadData();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Binds each row from dataList by position, using the recy_withdraw_item layout for every
        // row.
        baseRVAdapter = new BaseRecyclerAdapter(this, dataList) {

            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                TextView tv_text_neirong = holder.getView(R.id.tv_text_neirong);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_account_right = holder.getView(R.id.tv_account_right);
                tv_text_neirong.setText(dataList.get(position).getNeirong() + "");
                tv_time.setText(dataList.get(position).getTime() + "");

                // leixing 1 shows the trimmed amount with a plus sign in the main color, and 2
                // shows it with a minus sign in a fixed color. Any other value sets neither the
                // amount text nor its color.
                if (dataList.get(position).getLeixing() == 1) {
                    tv_account_right.setText("+" + TrailingZeroUtils.trimZeros(dataList.get(position).getQianshu()) );
                    tv_account_right.setTextColor(getResources().getColor(R.color.main_color));
                } else if(dataList.get(position).getLeixing() ==2){
                    tv_account_right.setText("-" + TrailingZeroUtils.trimZeros(dataList.get(position).getQianshu()) );
                    tv_account_right.setTextColor(Color .parseColor("#31DF72"));
                }

            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        loadData();

    }

    /**
     * Posts the current pageNo as "pageno" with token and timestamp headers. The callbacks below
     * run later, when the reply or failure arrives.
     */
    private void loadData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_jinbilist)
                .params("pageno", pageNo + "")
                .accessToken(true)//api header 中是否需要上传token
                .timeStamp(true)//api header 中是否需要上传时间戳
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String t) {

                        hideLoading();
                        try {
                            JSONObject jsonObject11 = new JSONObject(t);
                            // Code 0 means success. Any other code finishes the running refresh or
                            // load-more animation and toasts the server's msg.
                            if (jsonObject11.getInt("code") == 0) {

                                Gson gson = new Gson();
                                GoldDetailDataBean goldDetailDataBean = gson.fromJson(t, GoldDetailDataBean.class);
                                List<GoldDetailDataBean.DataBean> orderList = goldDetailDataBean.getData();
                                // Page 1 replaces the list contents, and later pages append. For
                                // example, 20 rows shown plus a 20-row page-2 reply gives 40 rows.
                                if (pageNo == 1) {
                                    dataList.clear();
                                    dataList.addAll(orderList);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();//完成刷新
                                    }

                                } else {
                                    // An empty later page tells the refresh layout there is no
                                    // more data to load.
                                    if (orderList.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();//没有更多数据
                                        }
                                    }
                                    dataList.addAll(orderList);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();//完成加载更多
                                    }

                                }

                                // After the list changes, shows the empty view when the adapter
                                // holds no rows, else shows the list and hides the state layout.
                                baseRVAdapter.notifyDataSetChanged();
                                if (baseRVAdapter.getItemCount() == 0) {//没有数据
                                    smartrefreshlayout.setVisibility(View.GONE);
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                } else {//有数据
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.GONE);
                                    }
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                    }
                                }

                            } else {//获取失败
                                if (pageNo == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();//完成刷新
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();//完成加载更多
                                    }

                                }

                                ToastUtils.showToast(jsonObject11.getString("msg"));
                            }


                        } catch (JSONException e) {
                            // A reply that is not valid JSON, or lacks the code or msg field, is
                            // only printed here, and no view state is changed.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");

                        // On network failure pageNo is rolled back, so the next load-more
                        // requests the page that failed again.
                        if (pageNo == 1) {
                            // A failed first page leaves pageNo at 1, since there is no earlier
                            // page to fall back to.
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();//完成刷新
                            }
                        } else {
                            pageNo--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();//完成加载更多
                            }

                        }
                        // The error view is requested for every network failure, whether it was
                        // page 1 or a later page.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });

    }

}
