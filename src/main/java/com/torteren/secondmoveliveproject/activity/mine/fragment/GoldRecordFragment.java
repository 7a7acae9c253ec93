/*
 * Shows a list built on the device, using the same list, refresh and state-view layout as the gift
 * records but making no network call. initView fills list with ten empty strings and binds an
 * adapter that sets the same fixed label on every row; initData wires the listeners.
 * Pull-to-refresh only ends its animation, each load-more adds one more entry and redraws the
 * list, and retry from the state view only shows its loading view.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoldRecordFragment extends BaseFragment {

    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

     /**
      * Row source for the adapter; only its size matters, since onBind never reads the entries.
      */
     List<String> list = new ArrayList<>();

    private BaseRecyclerAdapter baseRVAdapter;

    @Override
    public void initData() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                smartrefreshlayout.finishRefresh();

            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Adds a row and ends the load-more animation right away. The list starts with 10
                // rows, so after one load-more the count is 11, and the check below takes the else
                // branch and keeps the list visible.
                list.add("");
                baseRVAdapter.notifyDataSetChanged();
                smartrefreshlayout.finishLoadMore();
                if (baseRVAdapter.getItemCount()==0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                }else{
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
                stateLayout.showLoadingView();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void initView() {

        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Ten entries, so the adapter starts with an item count of 10.
        for (int i = 0; i<10; i++){
            list.add("");
        }
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // Every row gets the same text, whatever its position.
                holder.getTextView(R.id.tv_text_account).setText("签到奖励");
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.recy_withdraw_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_record;
    }
}
