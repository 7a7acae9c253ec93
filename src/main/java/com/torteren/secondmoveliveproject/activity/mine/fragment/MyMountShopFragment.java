/*
 * Shows the user's mount items in a three-column grid, lets a tap make one item the default or
 * clear the default, and fetches the list from the server. initView wires the refresh, load-more
 * and retry listeners, builds the adapter over the shared mountList and starts the first load.
 * Every load goes through loadMountList, whose callback rewrites mountList and switches between
 * the grid and the empty or error view. The tap handlers post to the server and, on a zero code,
 * rewrite every item's state before redrawing. pageno decides whether a response replaces or
 * extends the list.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MyMountDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMountShopFragment extends BaseFragment {
    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    List<String> list = new ArrayList<>();
    BaseRecyclerAdapter baseRVAdapter;
    /**
     * Set on each tap and read again when the set-default response arrives, so the success loop
     * compares against the most recent tap, not necessarily the one that sent the request.
     */
    int selectedPosition = -1;
    /**
     * A value of 1 makes the next successful response replace mountList; any other value appends
     * to it and lets an empty page end load-more.
     */
    private int pageno = 1;
    private int pageSize = 20;
    /**
     * onBind and every callback read this one list through the field, so loads mutate it in place
     * with clear and addAll rather than assigning a new list.
     */
    List<MyMountDataBean.DataBean.ListBean> mountList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_mount_shop;
    }


    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace the current items instead of
                // appending to them.
                pageno = 1;
                loadMountList();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageno = 1;
                loadMountList();
                // This check runs right after the request is sent, so it sees the adapter's
                // current contents; loadMountList repeats the same check once the response
                // arrives.
                if (baseRVAdapter.getItemCount() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView(getResources().getString(R.string.data_null));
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
                // Shows the loading view and requests the list again.
                stateLayout.showLoadingView();
                pageno = 1;
                loadMountList();
            }

            @Override
            public void loginClick() {

            }
        });

        // Three items per row.
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), mountList) {

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout mountFrameItem = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView ivItem = holder.getImageView(R.id.iv_ItemXZ);

                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                // Concatenating with "" turns a null picture URL into the text "null" rather than
                // passing null to the loader; the name below gets the same treatment.
                GlideLoader.loadWithError(getActivity(), mountList.get(position).getGoodpic() + "", iv_imageItem);

                holder.getTextView(R.id.tv_imageName).setText(mountList.get(position).getGoodname() + "");
                //1选中，2未选中
                if (mountList.get(position).getState() == 1) {
                    mountFrameItem.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    ivItem.setVisibility(View.VISIBLE);
                } else {
                    mountFrameItem.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    ivItem.setVisibility(View.GONE);
                }

                TextView tvImageTime = holder.getTextView(R.id.tv_imageTime);
                // The remaining-time label is forced visible here for every item.
                tvImageTime.setVisibility(View.VISIBLE);
                tvImageTime.setText(mountList.get(position).getShengyutime() + "");

                // The listener captures the position it was bound at, and the request reads the
                // item through selectedPosition.
                mountFrameItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;
                        //未选中则设为默认，已选中则取消默认
                        if (mountList.get(position).getState() != 1) {
                            // type "1" is sent on all three requests in this class; set-default
                            // also sends the tapped item's id.
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("type", "1");
                            httpParams.put("dressupid", "" + mountList.get(selectedPosition).getId());
                            // The loading indicator is hidden in both onSuccess and onError, so
                            // every outcome of the request clears it.
                            showLoading();
                            EasyHttp.post(BaseNetWorkAllApi.APP_dressupDefault)
                                    .params(httpParams)
                                    .accessToken(true)
                                    .timeStamp(true)
                                    .execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            hideLoading();
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                // Code 0 means the server accepted the change; any
                                                // other code leaves states untouched and shows the
                                                // server's msg.
                                                if (jsonObject.getInt("code") == 0) {
                                                    // Marks items whose id equals the tapped item's id
                                                    // as 1 and all others as 2; for ids [5, 8, 9] and a
                                                    // tap on index 1, states become [2, 1, 2].
                                                    for (int i = 0; i < mountList.size(); i++) {
                                                        if (mountList.get(i).getId() == mountList.get(selectedPosition).getId()) {
                                                            mountList.get(i).setState(1);
                                                        } else {
                                                            mountList.get(i).setState(2);
                                                        }
                                                    }
                                                    baseRVAdapter.notifyDataSetChanged();
                                                } else {
                                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                                }
                                            } catch (JSONException e) {
                                                // A body that is not JSON or lacks code only prints
                                                // the stack trace; the grid is left as it was.
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            hideLoading();
                                        }
                                    });
                        } else {
                            // Clearing the default sends no item id, and on success every item is
                            // set to state 2, whichever one was highlighted.
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("type", "1");
                            showLoading();
                            EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault)
                                    .params(httpParams)
                                    .accessToken(true)
                                    .timeStamp(true)
                                    .execute(new SimpleCallBack<String>() {
                                        @Override
                                        public void onSuccess(String s) {
                                            hideLoading();
                                            try {
                                                JSONObject jsonObject = new JSONObject(s);
                                                if (jsonObject.getInt("code") == 0) {
                                                    for (int i = 0; i < mountList.size(); i++) {
                                                        mountList.get(i).setState(2);
                                                    }
                                                    baseRVAdapter.notifyDataSetChanged();
                                                } else {
                                                    ToastUtils.showToast(jsonObject.getString("msg"));
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onError(ApiException e) {
                                            hideLoading();
                                        }
                                    });
                        }
                        // This resolves to the enclosing adapter and redraws at once, before the
                        // server replies, so the grid still shows the old states until a callback
                        // updates them.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                // One item layout is used for every view type.
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);

        // First load on page 1, so its response replaces the empty list.
        loadMountList();
    }

    /**
     * Requests the item list and applies the response to mountList, the refresh layout's
     * animations and the empty or error view; refresh, load-more, retry and initView all call it.
     */
    private void loadMountList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", "1");
        EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Also dismisses an indicator shown by the retry path or a tap, if one is
                        // still up.
                        hideLoading();
                        MyMountDataBean roomMntListBean;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The body is parsed twice: JSONObject only to check code, then
                                // Gson maps the whole body into MyMountDataBean to get the item
                                // list.
                                roomMntListBean = gson.fromJson(s, MyMountDataBean.class);
                                List<MyMountDataBean.DataBean.ListBean> mountList1 = roomMntListBean.getData().getList();
                                // Page 1 clears and refills the list and ends both animations;
                                // later pages append, and an empty page tells the layout there is
                                // no more data.
                                if (pageno == 1) {
                                    mountList.clear();
                                    mountList.addAll(mountList1);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    // For example, a later page returning zero items calls
                                    // finishLoadMoreWithNoMoreData, appends nothing, and the list
                                    // keeps its previous size.
                                    if (mountList1.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    mountList.addAll(mountList1);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                // On a non-zero code the list is left as is, only the running
                                // animations are stopped and the server's msg is shown.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                            // After success or a non-zero code, an empty adapter hides the grid
                            // and shows the empty-data text; otherwise the grid is shown and the
                            // state view hidden.
                            if (baseRVAdapter.getItemCount() == 0) {
                                smartrefreshlayout.setVisibility(View.GONE);
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView(getResources().getString(R.string.data_null));
                                }
                            } else {
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.GONE);
                                }
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            // A body that fails JSON parsing skips everything above, so neither
                            // the animations nor the empty view are updated.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // Network or API failure stops whichever animation is running and switches
                        // to the error view, whose retry button calls refreshClick.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                                smartrefreshlayout.finishLoadMore();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }
}
