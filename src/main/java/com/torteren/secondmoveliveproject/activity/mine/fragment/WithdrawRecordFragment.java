/*
 * Shows a paged list of withdrawal records with pull-to-refresh, load-more, and empty and error
 * states. initData wires the refresh, load-more and retry actions, and initView builds the row
 * adapter over recordList and requests page 1. loadRecords posts the current pageno and, on
 * success, replaces or extends recordList, then shows either the list or the empty view; on
 * failure it rolls the page back and shows the error view.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.ReactanceCZBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现记录
 */
public class WithdrawRecordFragment extends BaseFragment {
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Page to request next, counting from 1; refresh and retry reset it to 1, load-more adds one,
     * and onError takes back a failed load-more.
     */
    private int pageno = 1;
    /**
     * The list the adapter reads from; loadRecords changes it in place before
     * notifyDataSetChanged.
     */
    private List<ReactanceCZBean.DataBean> recordList = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapter;

    @Override
    public final void initData() {
        // These listeners touch bound views, so binding must be done before initData runs;
        // baseRVAdapter is used only when load-more fires, by which time initView has created it.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                pageno = 1;
                loadRecords();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // No end-of-data check is made here; a later page that comes back empty sets the
                // footer to no-more-data in onSuccess.
                pageno++;
                loadRecords();
                // loadRecords is asynchronous, so this visibility choice is based on the rows
                // already held, not on the page just requested.
                if (baseRVAdapter.getItemCount() == 0) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.setVisibility(View.GONE);
                    }
                    if (stateLayout != null) {
                        stateLayout.showEmptyView();
                        stateLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.GONE);
                    }
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                // Tapping retry shows the loading view and requests the first page again.
                stateLayout.showLoadingView();
                pageno = 1;
                loadRecords();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public final void initView() {
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each row reads its record from recordList by position, so the list and the adapter count
        // must stay in step.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), recordList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_neirong = (TextView) holder.getView(R.id.tv_text_neirong);
                TextView tv_time = (TextView) holder.getView(R.id.tv_time);
                TextView tv_account_right = (TextView) holder.getView(R.id.tv_account_right);
                tv_text_neirong.setText(recordList.get(position).getNeirong() + "");
                tv_time.setText(recordList.get(position).getTime() + "");
                // The amount is shown with a leading minus sign.
                tv_account_right.setText("-" + recordList.get(position).getQianshu());
                TextView tvStatus = holder.getView(R.id.tvStatus);
                // Status 0 shows 审核中, 1 shows 审核通过, and any other value shows 审核拒绝.
                if (recordList.get(position).getStatus() == 0) {
                    tvStatus.setText("审核中");
                } else if (1 == recordList.get(position).getStatus()) {
                    tvStatus.setText("审核通过");
                } else {
                    tvStatus.setText("审核拒绝");
                }
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // First request, made once the adapter is attached.
        loadRecords();
    }


    /**
     * 查询提现记录
     */

    private void loadRecords() {
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "2")               //leixing 2是提现
                .params("pageno", pageno + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {


                    @Override
                    public void onSuccess(String t) {
                        // Hides any loading view, including the one shown by a retry, whatever the
                        // result.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(t);
                            // getInt throws if "code" is missing, which lands in the catch below
                            // with no list change.
                            if (jsonObject.getInt("code") == 0) {
                                ReactanceCZBean reactanceCZBean = new Gson().fromJson(t, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> data = reactanceCZBean.getData();
                                // Page 1 replaces the list; later pages are appended.
                                if (pageno == 1) {
                                    recordList.clear();
                                    recordList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the end of the records; for
                                    // example, if page 4 returns no rows, load-more is disabled.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    recordList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                // Chooses the empty view or the list from the count after the
                                // update.
                                if (baseRVAdapter.getItemCount() == 0) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.setVisibility(View.GONE);
                                    }
                                    if (stateLayout != null) {
                                        stateLayout.showEmptyView();
                                        stateLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.GONE);
                                    }
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                // The server rejected the request: the header or footer that is
                                // open is closed, and the server's msg is shown as a toast.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        // Page 1 needs no rollback; a failed later page is taken back, so page 5
                        // failing leaves pageno at 4 and the next load-more asks for 5 again.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageno--;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // The error view is shown whether or not rows were already loaded; its
                        // retry button goes back to page 1.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_wthdraw_record;
    }
}
