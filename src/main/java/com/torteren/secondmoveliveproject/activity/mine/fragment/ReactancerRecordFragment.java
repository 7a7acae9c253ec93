/*
 * Shows a paged list of records fetched from the APP_chongzhi_caifulist endpoint with leixing "1",
 * inside a pull-to-refresh layout that trades places with a StateLayout for the empty, error and
 * loading views. initView builds the adapter over the shared dataList and asks for the first page.
 * initData wires pull-to-refresh, load-more and the retry button, and each of them sets pageno and
 * then calls loadRecords. loadRecords posts the current pageno, replaces dataList on page 1 or
 * appends to it on later pages, notifies the adapter, and then chooses which view is visible from
 * the item count.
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
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReactancerRecordFragment extends BaseFragment {
    /**
     * Kept as a field so the response callback can notify it and read its item count after each
     * page.
     */
    private BaseRecyclerAdapter baseRVAdapter;
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * 1-based page number sent with every request: refresh and retry reset it to 1, load-more
     * increments it, and a network error on a later page decrements it again.
     */
    private int pageno = 1;
    /**
     * onBind reads rows from this field by position, and loadRecords only clears and appends to
     * this same instance before notifying the adapter.
     */
    private List<ReactanceCZBean.DataBean> dataList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_reactancer_record;
    }

    @Override
    public final void initView() {
        recyview_react.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)); // 主要的列表
        // Each row fills three text views from the DataBean at its position. The value from
        // getQianshu is prefixed with "+", so 50 shows as "+50".
        baseRVAdapter = new BaseRecyclerAdapter<ReactanceCZBean.DataBean>(getActivity(), dataList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                TextView moeny_text = holder.getTextView(R.id.moeny_text); //内容
                TextView tv_time = holder.getTextView(R.id.tv_time); //时间
                TextView tv_rightText = holder.getTextView(R.id.tv_rightText); //金额

                // Appending "" turns each getter result into a String for setText, so a null value
                // is shown as the text "null".
                moeny_text.setText(dataList.get(position).getNeirong() + "");
                tv_time.setText(dataList.get(position).getTime() + "");
                tv_rightText.setText("+" + dataList.get(position).getQianshu());
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_reactancer_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        // The first page is requested as soon as the list is set up, while pageno still holds its
        // initial 1.
        loadRecords();
    }

    @Override
    public final void initData() {
        // Pull-to-refresh always restarts from page 1, so a successful reply replaces the list
        // instead of appending to it.
        smartrefreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageno = 1;
                loadRecords();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back on a network error, so a
                // failed load-more asks for that page again the next time.
                pageno++;
                loadRecords();
                // Show the empty state when the list has no items
                if (baseRVAdapter.getItemCount() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {
                    if (stateLayout != null)
                        stateLayout.setVisibility(View.GONE);
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only refreshClick does anything, and it takes the same first-page path as
        // pull-to-refresh.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {
                // The retry tap shows the loading view and requests the first page again.
                stateLayout.showLoadingView();
                pageno = 1;
                loadRecords();
            }
        });
    }

    /**
     * Posts leixing "1" and pageno, both as strings, with the access token and a timestamp added
     * to the request headers. The callbacks read pageno when the reply arrives, not when the
     * request was sent, so their page-1 or later-page branch follows whatever pageno holds at that
     * moment.
     */
    private void loadRecords() {
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist)
                .params("leixing", "1")
                .params("pageno", "" + pageno)
                .accessToken(true)//是否需要添加token到请求头
                .timeStamp(true)  //是否需要时间戳到请求头
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The refresh state is ended by page: finishRefresh() for page 1 and
                        // finishLoadMore() for later pages, so the indicator that was started is the
                        // one that stops.
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        if (pageno == 1) {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh();
                        } else {
                            // Undoes the increment from onLoadMore: with pageno at 3, a failed
                            // load leaves it at 2, so the next load-more asks for page 3 again.
                            pageno--;
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        // Any network error, whatever the page, switches the StateLayout to its
                        // error view.
                        if (stateLayout != null) stateLayout.showErrorView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A non-zero code stops the matching indicator and shows the server's
                            // msg as a toast. The list and pageno are left unchanged, so a later
                            // page that fails this way is not rolled back.
                            if (jsonObject.getInt("code") != 0) {
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            } else {
                                // Only a zero code gets here. The whole body is parsed a second
                                // time with Gson into the bean, and its data list holds the rows
                                // of this page.
                                ReactanceCZBean reactanceCZBean = new Gson().fromJson(s, ReactanceCZBean.class);
                                List<ReactanceCZBean.DataBean> data = reactanceCZBean.getData();
                                if (pageno == 1) {
                                    // Page 1 replaces the whole list, so a refresh drops rows that
                                    // were loaded from later pages.
                                    dataList.clear();
                                    dataList.addAll(data);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    // An empty later page calls finishLoadMoreWithNoMoreData(), but the
                                    // empty page is still appended and finishLoadMore() is still called
                                    // after it.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null)
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataList.addAll(data);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                // After every successful page the item count decides what is
                                // shown: zero hides the refresh layout and shows the empty view,
                                // and anything else shows the list. For example, an empty page 1
                                // shows the empty view, while an empty page 3 after 40 rows keeps
                                // the list.
                                baseRVAdapter.notifyDataSetChanged();
                                if (baseRVAdapter.getItemCount() == 0) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.setVisibility(View.GONE);
                                    if (stateLayout != null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                } else {
                                    if (stateLayout != null)
                                        stateLayout.setVisibility(View.GONE);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks code or msg, ends up here.
                            // Only the stack trace is printed, and no refresh indicator is
                            // finished.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
