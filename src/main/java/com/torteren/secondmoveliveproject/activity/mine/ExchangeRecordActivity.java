/*
 * Pages through the user's exchange history ten records at a time. initView sets the title, builds
 * a one-column adapter over list, fetches page 1, and wires pull-to-refresh and load-more.
 * Pull-to-refresh resets to page 1; load-more advances only when the last page held at least ten
 * records. loadRecords replaces the list on page 1 and appends on later pages, and on failure
 * steps pageNumber back so the same page is asked for again. pageNumber, data and list are shared
 * between the listeners and the network callbacks.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.ExchangeRecord;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.SpanTextHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExchangeRecordActivity extends BaseActivity {

    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tilt_right_img)
    ImageView tiltRightImg;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.load_failure)
    LinearLayout loadFailure;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page index, sent as pageno.
     */
    private int pageNumber = 1;
    private BaseRecyclerAdapter adapter;
    /**
     * The most recent page returned; load-more uses its size to decide whether another page may
     * exist.
     */
    private List<ExchangeRecord.DataDTO> data;
    /**
     * All pages loaded so far, in order; the adapter reads rows from this list.
     */
    List<ExchangeRecord.DataDTO> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        tvTitle.setText("兑换记录");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new BaseRecyclerAdapter<ExchangeRecord.DataDTO>(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The diamond count is shown with a fixed suffix appended.
                holder.getTextView(R.id.tvAmount1).setText(list.get(position).getDiamonds()+"钻石");
                TextView amountView = holder.getTextView(R.id.tvAmount2);
                // The label and the coin amount get separate foreground colours, set on the
                // builders returned by each setText call, before into writes the styled text to
                // tvAmount2.
                SpanTextHelper.SpanBuilder builder = SpanTextHelper.newBuilder("", ExchangeRecordActivity.this)
                        .setText("花费金币: ");
                builder.foregroundColor = Color.parseColor("#666666");
                SpanTextHelper.SpanBuilder coinBuilder = builder.setText(list.get(position).getGoldCoin()+"");
                coinBuilder.foregroundColor = Color.parseColor("#DC0056");
                coinBuilder.into(amountView);
                GlideLoader.loadWithError(ExchangeRecordActivity.this, list.get(position).getImage(), holder.getImageView(R.id.ivIcon));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_exchange_record;
            }
        };
        recyclerView.setAdapter(adapter);
        loadRecords();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {  // 设置下拉刷新监听器
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to the first page so the reply replaces the list; finishRefresh runs at
                // once, not when the reply arrives.
                pageNumber = 1;
                loadRecords();

                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {  // 设置上拉加载更多监听器
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 此处执行加载更多逻辑
                if (data != null && data.size() >= 10) {
                    pageNumber++;
                    loadRecords();
                }
                refreshLayout.finishLoadMore();
            }
        });

    }

    private void loadRecords() {
        // The page size of 10 matches the threshold load-more checks.
        HttpParams params = new HttpParams();
        params.put("pageno", pageNumber + "");
        params.put("pagesize", 10 + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_EXCHANGELOG)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Undoes load-more's increment so the failed page is requested again next
                        // time; page 1 is never decremented.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        loadFailure.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject obj = new JSONObject(result);
                            if (obj.optInt("code") == 0) {
                                Gson gson = new Gson();
                                ExchangeRecord exchangeRecord = gson.fromJson(result, ExchangeRecord.class);
                                data = exchangeRecord.getData();
                                // Page 1 replaces the list and later pages append, e.g. pages 1
                                // and 2 of 10 each leave 20 rows.
                                if (pageNumber == 1) {
                                    list.clear();
                                }
                                // A null data field in the reply would make addAll throw.
                                list.addAll(data);
                                if (list.size() > 0) {
                                    loadFailure.setVisibility(View.GONE);
                                    adapter.notifyDataSetChanged();
                                } else {
                                    // An empty list after the reply shows the no-data container.
                                    adapter.notifyDataSetChanged();
                                    noDataContainer.setVisibility(View.VISIBLE);
                                }

                            } else{
                                // Same rollback as onError when the server answers with a non-zero
                                // code.
                                if (pageNumber > 1) {
                                    pageNumber--;
                                }
                                loadFailure.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * The back button closes the screen.
     */
    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void onClick() {
        finish();
    }
}
