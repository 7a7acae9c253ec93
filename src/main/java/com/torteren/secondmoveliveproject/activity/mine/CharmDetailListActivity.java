/*
 * Shows a paged list of bill entries fetched from the server, with a pull to reload and a scroll
 * to load more. initView wires both gestures to loadList, which posts the current pageNo and then
 * either replaces or extends dataList before redrawing the adapter. Subclasses change only the
 * title and the request path, through listTitle() and listPath(). pageNo and dataList are the
 * state that the gestures and the request callback share.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DiamondListDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Charm (meili) bills of the wallet (APP_meililist), paged by pageno like DiamondListActivity: a pull reloads page 1, load-more appends
 * the next page; leixing 1 is income (+), 2 spending (-).
 */
public class CharmDetailListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Backing list of the adapter; it is changed only inside the request callback, and each change
     * is followed by notifyDataSetChanged.
     */
    private final List<DiamondListDataBean.DataBean> dataList = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * Page to ask for next, where 1 is the first page. A refresh sets it back to 1, and a
     * load-more raises it by one before calling loadList.
     */
    private int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_list;
    }

    @Override
    public void initData() {
        // listTitle() can be overridden, so a subclass's title is the one used here.
        initTitle(listTitle(), "", true);
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            loadList();
        });
        smartrefreshlayout.setOnLoadMoreListener(refreshLayout -> {
            pageNo = pageNo + 1;
            loadList();
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this));
        baseRVAdapter = new BaseRecyclerAdapter(this, dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                DiamondListDataBean.DataBean item = dataList.get(position);
                holder.getTextView(R.id.tv_text_neirong).setText("" + item.getNeirong());
                holder.getTextView(R.id.tv_time).setText("" + item.getTime());
                // Only leixing 1 and 2 set the amount. 1 is shown as +amount in the main colour, 2
                // as -amount in the colour #31DF72, and both pass the amount through
                // TrailingZeroUtils.trimZeros first.
                if (item.getLeixing() == 1) {
                    holder.getTextView(R.id.tv_account_right).setTextColor(getResources().getColor(R.color.main_color));
                    holder.getTextView(R.id.tv_account_right).setText("+" + TrailingZeroUtils.trimZeros(item.getQianshu()));
                } else if (item.getLeixing() == 2) {
                    holder.getTextView(R.id.tv_account_right).setTextColor(Color.parseColor("#31DF72"));
                    holder.getTextView(R.id.tv_account_right).setText("-" + TrailingZeroUtils.trimZeros(item.getQianshu()));
                }
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // The first page is requested only after the adapter is attached, so the callback always
        // has an adapter to notify.
        loadList();
    }

    /** The bill list's title and API path; FreeTimeCallActivity shows the free call time bills the same way. */
    protected String listTitle() {
        return "魅力明细";
    }

    protected String listPath() {
        return BaseNetWorkAllApi.APP_meililist;
    }

    private void loadList() {
        EasyHttp.post(listPath())
                .params("pageno", pageNo + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        // Both spinners are stopped before the reply is checked, so neither keeps
                        // running when the reply carries an error code or fails to parse.
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        try {
                            JSONObject object = new JSONObject(response);
                            // A non-zero code shows the server's msg and leaves the list as it
                            // was.
                            if (object.getInt("code") != 0) {
                                ToastUtils.showToast(object.getString("msg"));
                                return;
                            }
                            List<DiamondListDataBean.DataBean> page = new Gson().fromJson(response, DiamondListDataBean.class).getData();
                            // Page 1 replaces the list. A later page that comes back empty tells
                            // the refresh layout that there is no more data, which stops further
                            // load-more gestures. For example, after pages 1 and 2 a pull sets
                            // pageNo to 1, and this branch clears both pages before the new first
                            // page is added.
                            if (pageNo == 1) {
                                dataList.clear();
                            } else if (page.isEmpty()) {
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(page);
                            baseRVAdapter.notifyDataSetChanged();
                            // If the list is empty after the merge, the refresh layout is hidden
                            // and the state view shows its empty screen; otherwise the list is
                            // shown and the state view is hidden.
                            boolean empty = dataList.isEmpty();
                            smartrefreshlayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                            stateLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                            if (empty) {
                                stateLayout.showEmptyView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        smartrefreshlayout.finishRefresh();
                        smartrefreshlayout.finishLoadMore();
                        // A failed request stops both spinners and switches the state view to its
                        // error screen.
                        stateLayout.showErrorView();
                    }
                });
    }
}
