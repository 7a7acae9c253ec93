/*
 * Shows the user's diamond entries as a paged list, fetched one page at a time from the
 * diamond-list endpoint. First display, pull-to-refresh and the state view's retry button all set
 * pageNo to 1 before calling loadDiamondList, while load-more raises it first. The callback in
 * loadDiamondList replaces the shared dataList on page 1 and appends to it on later pages, then
 * notifies the adapter, whose onBind reads rows straight from dataList. After each successful
 * load, either the list or the empty view is shown, depending on whether any items remain.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DiamondListDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiamondListActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    /**
     * This id comes from the com.miduo.dmap R class, unlike the other two bindings, which use this
     * app's R.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    //缺省页
    @BindView(R.id.state_layout)
    StateLayout stateLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_diamond_list;
    }

    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * One-based page number, sent as the pageno parameter. Each reset sets it to 1, load-more adds
     * one, and a failed later page takes it back.
     */
    private int pageNo=1;
    /**
     * Backing list for the adapter. The network callback in onSuccess is the only place that
     * changes it, and each change is followed by notifyDataSetChanged.
     */
    private List<DiamondListDataBean.DataBean>dataList=new ArrayList<>();
    @Override
    public void initData() {
        initTitle("钻石明细", "", true);

    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo=1;
                loadDiamondList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed load-more steps pageNo back in
                // onError, so the next load-more asks for that page again.
                pageNo=pageNo+1;
                loadDiamondList();
                // This check runs right after the request is started and looks at the items
                // already held. onSuccess repeats the same check after the response is merged.
                if (baseRVAdapter.getItemCount() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    if(stateLayout!=null){
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {
                    if(stateLayout!=null){
                        stateLayout.setVisibility(View.GONE);
                    }
                    if(smartrefreshlayout!=null) {
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //缺省页刷新点击监听
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                // Switches the state view to loading and asks for the first page again.
                stateLayout.showLoadingView();
                pageNo=1;
                loadDiamondList();
            }

            // Left empty, so the state view's login button does nothing on this screen.
            @Override
            public void loginClick() {

            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // Every view type uses the same row layout, and each row's text is taken from dataList at
        // the bound position.
        baseRVAdapter=new BaseRecyclerAdapter(DiamondListActivity.this,dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_withdraw_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_text_neirong=holder.getView(R.id.tv_text_neirong);
                TextView tv_time=holder.getView(R.id.tv_time);
                TextView tv_account_right=holder.getView(R.id.tv_account_right);
                // Concatenating with "" turns the value into text, so a null field shows as the
                // word null.
                tv_text_neirong.setText(""+dataList.get(position).getNeirong());
                tv_time.setText(""+dataList.get(position).getTime());
                //金额类型（1：收入，2：支出），前面补+-
                if(dataList.get(position).getLeixing()==1){
                    tv_account_right.setTextColor(getResources().getColor(R.color.main_color));
                    tv_account_right.setText("+"+TrailingZeroUtils.trimZeros(dataList.get(position).getQianshu()));
                }else if(dataList.get(position).getLeixing()==2){
                    tv_account_right.setText("-"+TrailingZeroUtils.trimZeros(dataList.get(position).getQianshu()));
                    tv_account_right.setTextColor(Color.parseColor("#31DF72"));
                }
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // First load: pageNo starts at 1, so this fetches page 1 and takes the replace branch in
        // onSuccess.
        loadDiamondList();
    }

    //钻石明细
    private void loadDiamondList(){
        // Builds a POST for the current page, with pageNo sent as a string. accessToken(true) and
        // timeStamp(true) are set on every list request.
        PostRequest accessToken = EasyHttp.post(BaseNetWorkAllApi.APP_zuanshilistt)
                .params("pageno", pageNo+"")
                .accessToken(true);
        accessToken.timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // Which indicator to close is chosen from pageNo: 1 means a first load or refresh,
                // and anything higher means load-more.
                if (pageNo == 1) {
                    if(smartrefreshlayout!=null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    if(smartrefreshlayout!=null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageNo=pageNo-1;
                }
                // The error view is requested whichever page failed. dataList is left as it was.
                if(stateLayout!=null){
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String response) {
                //请求返回成功后的json串
                hideLoading();
                try {
                    JSONObject object = new JSONObject(response);
                    // A code of 0 marks success, and only then is the whole response parsed by
                    // Gson into DiamondListDataBean, whose data field holds this page's rows.
                    if (object.getInt("code") == 0) {
                        DiamondListDataBean info = new com.google.gson.Gson().fromJson(response, DiamondListDataBean.class);
                        List<DiamondListDataBean.DataBean> dataBeanList=info.getData();
                        // Page 1 replaces the list, so a refresh returning 10 rows leaves exactly
                        // those 10. A later page appends, so page 2 with 10 more rows gives 20.
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(dataBeanList);
                            if(smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the footer as having no more data, and
                            // pageNo stays at that empty page.
                            if (dataBeanList.size() == 0 && smartrefreshlayout!= null) {
                                smartrefreshlayout.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(dataBeanList);
                            if(smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        // This also clears a loading or error view left by a retry: with rows
                        // present, the state view is hidden and the list is shown again.
                        if (baseRVAdapter.getItemCount() == 0) {
                            smartrefreshlayout.setVisibility(View.GONE);
                            if(stateLayout!=null){
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {
                            if(stateLayout!=null){
                                stateLayout.setVisibility(View.GONE);
                            }
                            if(smartrefreshlayout!=null){
                                smartrefreshlayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A non-zero code leaves dataList untouched. The matching indicator is
                        // closed and the server's msg is shown as a toast.
                        if (pageNo == 1) {
                            if(smartrefreshlayout!=null){
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if(smartrefreshlayout!=null){
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastUtils.showToast(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
}
