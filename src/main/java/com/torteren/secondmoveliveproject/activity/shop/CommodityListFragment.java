/*
 * Shows one category's goods in a two-column staggered grid and pages through the goods-list
 * endpoint as the user loads more. initView reads the category id and list type from the
 * arguments, attaches GoodsAdapter to an empty list and requests page 0. Each load-more adds one
 * to currentPage and requests that page. Each response ends the refresh and load-more animations,
 * and a nonzero code or a failed request reveals the no-data container. The callbacks bail out
 * once onDestroyView has unbound the views, because refreshLayout is then null.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表 fragment
 */

public class CommodityListFragment extends BaseFragment {

    @BindView(R.id.btn_reload)
    TextView btnReload;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.no_data_container)
    FrameLayout noDataContainer;
    @BindView(R.id.load_failure)
    LinearLayout loadFailure;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;

    private String categoryId;
    private int listType;

    /**
     * Zero-based page number sent as currentPage: the first request asks for 0, and after two
     * load-more gestures the request is for page 2.
     */
    int currentPage = 0;

    private ArrayList<GoodsinfoBean> list;
    private GoodsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.view_refresh_default;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view the base class inflated from getLayoutId, so the @BindView fields
        // point into that layout.
        unbinder = ButterKnife.bind(this, onCreateView);
        return onCreateView;
    }

    @Override
    public void initView() {

        // Without arguments categoryId stays null, so gcId is sent as null, and listType keeps 0.
        if (getArguments() != null) {
            categoryId = getArguments().getString("param1");
            listType = getArguments().getInt("param2");
        }

        // The list exists before the adapter is built, so GoodsAdapter receives this same
        // instance.
        list = new ArrayList<>();
        adapter = new GoodsAdapter(list);
        // Adds the left and bottom spacing from SpacingDecoration around every grid item.
        recyclerView.addItemDecoration(new SpacingDecoration());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);


        refreshLayout.apK();

        //加载更多事件监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request, so the page sent is always one past the
                // previous request.
                currentPage++;
                loadPage(currentPage);
            }

        });

        loadPage(currentPage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so a response that arrives later stops at the null
        // check on refreshLayout in loadPage.
        unbinder.unbind();
    }

    //获取商品列表
    void loadPage(int page) {
        // The page goes out as a string, e.g. page 3 is sent as currentPage "3".
        HashMap map = new HashMap();
        map.put("gcId", categoryId);
        map.put("currentPage", String.valueOf(page));

        EasyHttp.post(BaseNetWorkAllApi.APP_GOODSLIST)
                .params(map)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String ret) {
                        if (refreshLayout == null) {
                            return;
                        }
                        // Both animations end after a 1000 ms delay; finishLoadMore passes false
                        // for both of its flags.
                        refreshLayout.finishRefresh(1000);
                        refreshLayout.finishLoadMore(1000, false, false);
                        try {
                            JSONObject json = new JSONObject(ret);
                            int code = json.optInt("code");
                            if (code == 0) {

                            } else {
                                // Only a nonzero code shows the empty-state container here; a JSON
                                // parse error is only logged.
                                noDataContainer.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        if (refreshLayout == null) {
                            return;
                        }
                        // The failure path ends both animations without a delay and shows the
                        // failure panel along with the no-data container.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        noDataContainer.setVisibility(View.VISIBLE);
                        loadFailure.setVisibility(View.VISIBLE);
                    }
                });
    }

    private class SpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The chained assignment gives left and bottom the same dp_10 pixel size; top and
            // right keep whatever the superclass call set.
            outRect.bottom = outRect.left = getResources().getDimensionPixelSize(R.dimen.dp_10);
        }

    }
}
