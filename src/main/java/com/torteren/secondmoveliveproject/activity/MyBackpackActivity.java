/*
 * Shows the gift backpack as a three-column grid backed by the gifts list. Each successful load
 * clears and refills that list, then notifies the adapter. initView builds the adapter, wires
 * pull-to-refresh and fires the first load. Both callbacks end the refresh, and StateLayout
 * switches between the list, empty and error views.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的背包: the gifts the user holds (APP_getMeKnapsack), each with its picture, name and count;
 * pulling down reloads, an empty backpack shows the empty state.
 */
public class MyBackpackActivity extends BaseActivity {
    @BindView(R.id.recyview_backpack)
    RecyclerView recyview_backpack;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * The list the adapter is built on; it is filled in place and never reassigned.
     */
    private final List<MyBeiBaoBean.DataBean> gifts = new ArrayList<>();
    private BaseRecyclerAdapter<MyBeiBaoBean.DataBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_backpack;
    }

    @Override
    public void initData() {
        initTitle("我的背包", "", true);
    }

    @Override
    public void initView() {
        // Three gifts per row.
        recyview_backpack.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseRecyclerAdapter<MyBeiBaoBean.DataBean>(this, gifts) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_backpack_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                MyBeiBaoBean.DataBean gift = list.get(position);
                GlideLoader.loadWithError(MyBackpackActivity.this, gift.getPicture(), holder.getImageView(R.id.iv_gift));
                holder.getTextView(R.id.tv_gift_name).setText(gift.getGiftname());
                // The count is prefixed with x, so a held number 5 shows as x5.
                holder.getTextView(R.id.tv_gift_num).setText("x" + gift.getLiwushuliang());
            }
        };
        recyview_backpack.setAdapter(adapter);
        // A pull-down reruns the same request; the first load below shows no loading dialog.
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> loadBackpack());
        loadBackpack();
    }

    private void loadBackpack() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        smartrefreshlayout.finishRefresh();
                        try {
                            JSONObject object = new JSONObject(s);
                            // A nonzero code keeps the old gifts on screen, since the list is
                            // cleared only after this check.
                            if (object.getInt("code") != 0) {
                                ToastUtils.showToast(object.getString("msg"));
                                return;
                            }
                            gifts.clear();
                            List<MyBeiBaoBean.DataBean> data = new Gson().fromJson(s, MyBeiBaoBean.class).getData();
                            // A null data list leaves the grid empty rather than failing.
                            if (data != null) {
                                gifts.addAll(data);
                            }
                            adapter.notifyDataSetChanged();
                            // Example: 0 gifts shows the empty view over the grid, and 4 gifts
                            // hide the state layout.
                            stateLayout.setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
                            if (gifts.isEmpty()) {
                                stateLayout.showEmptyView();
                            }
                        } catch (Exception e) {
                            // Any parse failure, from org.json or Gson, is only logged; the
                            // refresh has already ended above.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // An error ends the spinner and switches the state layout to its error
                        // view, leaving the gifts already shown in place.
                        smartrefreshlayout.finishRefresh();
                        stateLayout.showErrorView();
                    }
                });
    }
}
