/*
 * Shows a paged list of records fetched from the server with the leixing parameter fixed to 3.
 * Each row gives a text, a time and a plus-signed amount. pageno and dataList are the shared
 * state: pull to refresh and the retry tap reset pageno to 1, load more raises it, and loadData
 * posts the current page. On success, loadData replaces the list for page 1 or appends for later
 * pages. After each successful load, the adapter count decides whether the refresh list or the
 * StateLayout's empty view is visible, and an error shows the StateLayout's error view.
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

public class ConversionRecordFragment extends BaseFragment {
    /**
     * Created in initView. Its onBind reads this fragment's dataList directly, so every change to
     * dataList must be followed by notifyDataSetChanged.
     */
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * The single list behind the adapter. It is cleared only when a page-1 response succeeds, so
     * an error keeps the rows already shown.
     */
    private List<ReactanceCZBean.DataBean> dataList = new ArrayList<>();
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * 1-based page number sent with each request. Every callback compares it with 1 to decide
     * between finishRefresh and finishLoadMore.
     */
    private int pageno = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversion_record;
    }

    @Override
    public void initData() {
        // Pull to refresh always restarts from page 1, and the first successful response then
        // replaces the whole list.
        this.smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ConversionRecordFragment.this.pageno = 1;
                ConversionRecordFragment.this.loadData();
            }
        });
        this.smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is raised before the request; a failed load more steps it back
                // so the next attempt asks for the same page again.
                ConversionRecordFragment.this.pageno++;
                ConversionRecordFragment.this.loadData();
                // Switch between the empty state and the list depending on the adapter contents
                if (ConversionRecordFragment.this.baseRVAdapter.getItemCount() == 0) {
                    if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                        // The list and the empty state are shown one at a time.
                        ConversionRecordFragment.this.smartrefreshlayout.setVisibility(View.GONE);
                    }
                    if (ConversionRecordFragment.this.stateLayout != null) {
                        ConversionRecordFragment.this.stateLayout.showEmptyView();
                        ConversionRecordFragment.this.stateLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                if (ConversionRecordFragment.this.stateLayout != null) {
                    ConversionRecordFragment.this.stateLayout.setVisibility(View.GONE);
                }
                if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                    ConversionRecordFragment.this.smartrefreshlayout.setVisibility(View.VISIBLE);
                }
            }
        });
        this.stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {
            }

            @Override
            public void refreshClick() {
                // The retry tap shows the loading view and requests the first page again.
                ConversionRecordFragment.this.stateLayout.showLoadingView();
                ConversionRecordFragment.this.pageno = 1;
                ConversionRecordFragment.this.loadData();
            }
        });
    }

    @Override
    public void initView() {
        // Orientation 1 is RecyclerView's vertical orientation. Reverse layout is off, so the
        // first loaded page stays at the top.
        this.recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        this.baseRVAdapter = new BaseRecyclerAdapter(getActivity(), this.dataList) {
            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_withdraw_item;
            }

            // Binds position i from dataList. Because of the "" + value concatenation, a null
            // field shows as the text "null" rather than throwing.
            @Override
            public void onBind(BaseViewHolder baseViewHolder, int i) {
                TextView textView = baseViewHolder.getView(R.id.tv_text_neirong);
                TextView textView2 = baseViewHolder.getView(R.id.tv_time);
                TextView textView3 = baseViewHolder.getView(R.id.tv_account_right);
                textView.setText("" + ConversionRecordFragment.this.dataList.get(i).getNeirong());
                textView2.setText("" + ConversionRecordFragment.this.dataList.get(i).getTime());
                // The amount is prefixed with a plus sign, so a qianshu of 50 shows as +50.
                textView3.setText("+" + ConversionRecordFragment.this.dataList.get(i).getQianshu());
            }
        };
        this.recyview_Account.setAdapter(this.baseRVAdapter);
        // The first request goes out as soon as the list exists, using the initial pageno of 1.
        loadData();
    }

    /**
     * Posts leixing 3 and the current pageno as a string, adding the access token and a timestamp
     * to the request. The result arrives later in one of the callbacks, so pageno must already
     * hold the wanted page when this is called.
     */
    private void loadData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_caifulist).params("leixing", "3")
                .params("pageno", this.pageno + "").accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException apiException) {
                ConversionRecordFragment.this.hideLoading();
                new StringBuilder().append(apiException.getMessage()).append("==");
                // pageno still names the page that failed, so it picks which indicator to stop:
                // the refresh header for page 1, and the load-more footer otherwise.
                if (ConversionRecordFragment.this.pageno == 1) {
                    if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                        ConversionRecordFragment.this.smartrefreshlayout.finishRefresh();
                    }
                } else if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                    ConversionRecordFragment.this.smartrefreshlayout.finishLoadMore();
                }
                // The floor of 1 keeps pageno valid: a failure on page 3 leaves it at 2, and a
                // failure on page 1 leaves it at 1.
                if (ConversionRecordFragment.this.pageno > 1) {
                    ConversionRecordFragment.this.pageno--;
                }
                // The error view is shown even when earlier pages are on screen, and its retry tap
                // restarts from page 1.
                if (ConversionRecordFragment.this.stateLayout != null) {
                    ConversionRecordFragment.this.stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String str) {
                ConversionRecordFragment.this.hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Only code 0 counts as success. Any other code is shown to the user as a
                    // message and leaves the list unchanged.
                    if (jsonObject.getInt("code") == 0) {
                        List<ReactanceCZBean.DataBean> data = new Gson().fromJson(str, ReactanceCZBean.class).getData();
                        // Page 1 replaces the list and drops rows from previous pages, while later
                        // pages append.
                        if (ConversionRecordFragment.this.pageno == 1) {
                            ConversionRecordFragment.this.dataList.clear();
                            ConversionRecordFragment.this.dataList.addAll(data);
                            if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                                ConversionRecordFragment.this.smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the footer as having no more data before
                            // finishLoadMore runs.
                            if (data.size() == 0 && ConversionRecordFragment.this.smartrefreshlayout != null) {
                                ConversionRecordFragment.this.smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            ConversionRecordFragment.this.dataList.addAll(data);
                            if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                                ConversionRecordFragment.this.smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ConversionRecordFragment.this.baseRVAdapter.notifyDataSetChanged();
                        // The visibility check uses the adapter count after the change. An empty
                        // first page switches to the empty view, and any rows bring back the list.
                        if (ConversionRecordFragment.this.baseRVAdapter.getItemCount() == 0) {
                            if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                                ConversionRecordFragment.this.smartrefreshlayout.setVisibility(View.GONE);
                            }
                            if (ConversionRecordFragment.this.stateLayout != null) {
                                ConversionRecordFragment.this.stateLayout.showEmptyView();
                                ConversionRecordFragment.this.stateLayout.setVisibility(View.VISIBLE);
                                return;
                            }
                            return;
                        }
                        if (ConversionRecordFragment.this.stateLayout != null) {
                            ConversionRecordFragment.this.stateLayout.setVisibility(View.GONE);
                        }
                        if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                            ConversionRecordFragment.this.smartrefreshlayout.setVisibility(View.VISIBLE);
                            return;
                        }
                        return;
                    }
                    if (ConversionRecordFragment.this.pageno == 1) {
                        if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                            ConversionRecordFragment.this.smartrefreshlayout.finishRefresh();
                        }
                    } else if (ConversionRecordFragment.this.smartrefreshlayout != null) {
                        ConversionRecordFragment.this.smartrefreshlayout.finishLoadMore();
                    }
                    // The server's msg is shown as a toast for any non-zero code.
                    ToastUtils.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    // A body that is not valid JSON, or that lacks code or msg, only prints the
                    // stack trace.
                    e.printStackTrace();
                }
            }
        });
    }
}
