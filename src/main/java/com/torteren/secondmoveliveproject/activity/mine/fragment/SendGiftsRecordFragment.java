/*
 * Shows a paged list of gift records fetched from the APP_chongzhi_liwulist endpoint with leixing
 * "2", inside a pull-to-refresh layout that trades places with a StateLayout for the empty, error
 * and loading views. initView builds the adapter over the shared dataList and asks for the first
 * page. initData wires refresh, load-more and retry, and each of them sets pageno and then calls
 * loadRecords. loadRecords sends the current pageno, replaces or extends dataList depending on
 * whether pageno is 1, notifies the adapter, and then shows the list or the empty view from the
 * item count.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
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

public class SendGiftsRecordFragment extends BaseFragment {
    /**
     * Kept as a field so the response callback can notify it and read its item count after each
     * page.
     */
    private BaseRecyclerAdapter baseRVAdapter;
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * 1-based page number sent with each request: set to 1 by refresh and retry, raised by
     * load-more, and lowered again when a later page fails at the network level.
     */
    private int pageno = 1;
    /**
     * onBind indexes this list by position, and loadRecords only clears and appends to this same
     * instance before notifying the adapter.
     */
    private List<GifsListDataBean.DataBean> dataList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_send_gifts_record;
    }

    @Override
    public final void initView() {
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)); // 主要的列表
        // Each row binds two images and five text views from the DataBean at its position.
        baseRVAdapter = new BaseRecyclerAdapter<GifsListDataBean.DataBean>(getActivity(), dataList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                SimpleDraweeView recyc_gift = (SimpleDraweeView) holder.getView(R.id.recyc_gift);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send = holder.getTextView(R.id.tv_rece_send);//数量
                TextView tv_meili_or_gongxian = holder.getTextView(R.id.tv_meili_or_gongxian);//魅力或公v值
                TextView tv_liwuTime = holder.getTextView(R.id.tv_liwuTime);//时间

                // The avatar goes through GlideLoader.loadWithPlaceholder and the gift picture
                // through loadWithError. Each URL has "" appended, so a null getter result is
                // passed on as the text "null".
                GlideLoader.loadWithPlaceholder(getActivity(), dataList.get(position).getTouxiang() + "", image_heard);
                tv_text_account.setText(dataList.get(position).getMingzi() + "");
                tv_peopleSend.setText(dataList.get(position).getLiwu() + "");

                GlideLoader.loadWithError(getActivity(), dataList.get(position).getLiwutupian() + "", recyc_gift);
                // The count is prefixed with "x", so a getLiwushuliang of 3 shows as "x3". The
                // next line puts a fixed label in front of getMeilishuliang.
                tv_rece_send.setText("x" + dataList.get(position).getLiwushuliang());
                tv_meili_or_gongxian.setText("贡献值+" + dataList.get(position).getMeilishuliang());
                tv_liwuTime.setText(dataList.get(position).getShijian() + "");

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_account_gifts_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // The first page is requested as soon as the adapter is attached, while pageno still holds
        // its initial 1.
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
                // The page advances before the request and is restored on a network failure.
                pageno++;
                loadRecords();
                // Show the empty state when the list has no items
                if (baseRVAdapter.getItemCount() == 0) {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.showEmptyView();
                        stateLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (stateLayout != null)
                        stateLayout.setVisibility(View.GONE);
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only refreshClick acts, and it reuses the first-page path that pull-to-refresh takes.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void loginClick() {

            }

            @Override
            public void refreshClick() {
                // The retry tap switches to the loading view and requests the first page again.
                stateLayout.showLoadingView();
                pageno = 1;
                loadRecords();
            }
        });
    }

    /**
     * Posts leixing "2" and pageno as strings, with the access token and a timestamp added to the
     * request headers. The callbacks read pageno when the reply arrives, so their page-1 or
     * later-page branch follows whatever pageno holds at that moment.
     */
    private void loadRecords() {
        EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                .params("leixing", "2")
                .params("pageno", "" + pageno)
                .accessToken(true)//是否需要添加token到请求头
                .timeStamp(true)  //是否需要时间戳到请求头
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                        // Page 1 ends the refresh indicator and later pages end the load-more
                        // indicator, so the indicator that was started is the one that stops.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishRefresh();
                        } else {
                            // Undoes the increment from onLoadMore: with pageno at 4, a failed
                            // load leaves it at 3, and the next load-more asks for page 4 again.
                            pageno--;
                            if (smartrefreshlayout != null)
                                smartrefreshlayout.finishLoadMore();
                        }
                        // Any network error, whatever the page, shows the StateLayout's error
                        // view.
                        if (stateLayout != null) stateLayout.showErrorView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A non-zero code stops the matching indicator and shows the server's
                            // msg as a toast. dataList and pageno are left unchanged, so a later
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
                                // Only a zero code gets here. The body is parsed again with Gson,
                                // and getData gives the rows of this page.
                                GifsListDataBean gifsListDataBean = new Gson().fromJson(s, GifsListDataBean.class);
                                List<GifsListDataBean.DataBean> data = gifsListDataBean.getData();
                                if (pageno == 1) {
                                    // Page 1 replaces the list, so a refresh drops rows that were
                                    // loaded from later pages.
                                    dataList.clear();
                                    dataList.addAll(data);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishRefresh();
                                } else {
                                    // An empty later page signals no more data with
                                    // finishLoadMoreWithNoMoreData(), then still finishes the load-more
                                    // with finishLoadMore().
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null)
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    dataList.addAll(data);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.finishLoadMore();
                                }
                                // After each successful page the item count decides what is shown:
                                // zero hides the refresh layout and shows the empty view, and
                                // anything else shows the list. For example, an empty page 1 shows
                                // the empty view, while an empty page 2 after 20 rows keeps the
                                // list.
                                baseRVAdapter.notifyDataSetChanged();
                                if (baseRVAdapter.getItemCount() == 0) {
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.setVisibility(View.GONE);
                                    if (stateLayout != null) {
                                        stateLayout.showEmptyView();
                                        stateLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (stateLayout != null)
                                        stateLayout.setVisibility(View.GONE);
                                    if (smartrefreshlayout != null)
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or that lacks code or msg, lands here. Only
                            // the stack trace is printed, and no refresh indicator is finished.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
