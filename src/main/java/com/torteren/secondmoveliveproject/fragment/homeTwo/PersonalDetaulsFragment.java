/*
 * Shows a paged, pull-to-refresh list of DyNamicListDataBean.DataBean items for either the
 * signed-in user or another user, and lets the user toggle a like on each item. onAttach reads
 * which user to show from the host activity, initView sets up the adapter and sends the first
 * request, and initData hooks refresh, load-more and retry to fetchDynamicList. That method posts
 * the current pageno, merges the reply into dynamicList, which the adapter shares by reference,
 * and refreshEmptyState then switches between the list and the state layout. updateDynamicLike
 * posts a like change and, on success, flips the item's dzstate and adjusts givenum locally.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.adapter.DynamicListAdapter;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDetaulsFragment extends BaseFragment {

    /**
     * Backing list for the adapter. After the first successful load, the adapter's dataList is
     * this same object, so changes made here appear on the next notifyDataSetChanged.
     */
    List<DyNamicListDataBean.DataBean> dynamicList = new ArrayList<>();
    @BindView(com.torteren.secondmoveliveproject.R.id.recy_hotView)
    RecyclerView recy_hotView;
    private IWXAPI wxApi;
    DynamicListAdapter adapter;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.torteren.secondmoveliveproject.R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Set from the host activity in onAttach: "self" sends the signed-in user's id, any other
     * value sends targetUserId, and null sends no userid at all.
     */
    private String sourceType;
    private String targetUserId;

    @Override
    public final void initData() {
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                // A retry from the state layout starts again at page one.
                pageno = 1;
                fetchDynamicList();
            }

            @Override
            public void loginClick() {

            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh also restarts at page one, so the success handler clears
                // dynamicList before adding the new items.
                pageno = 1;
                fetchDynamicList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageno is raised before the request is sent. Both failure paths lower it again,
                // so the next load-more asks for the same page.
                pageno++;
                fetchDynamicList();
                // This runs right after the request is sent and before its reply arrives, so it
                // checks the adapter's current count. The success handler runs it again once the
                // new page is merged.
                refreshEmptyState();
            }
        });
     };

    @Override
    public final int getLayoutId() {
        return com.torteren.secondmoveliveproject.R.layout.fragment_personal_detauls;
    }

    @Override
    public final void initView() {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        adapter = new DynamicListAdapter(getActivity());
        recy_hotView.setAdapter(adapter);
        recy_hotView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter.onLikeClickListener = new DynamicListAdapter.OnLikeClickListener() {
            @Override
            public void onLikeClick(int position) {
                // Chooses the request type from the item's current state: dzstate 1 sends "2", any
                // other value sends "1". The local state changes only after the server answers
                // with code 0.
                if (dynamicList.get(position).getDzstate() == 1) {
                    updateDynamicLike(position, "2");
                } else {
                    updateDynamicLike(position, "1");

                }
            }
        };

        // Relies on onAttach having already set sourceType and targetUserId; if sourceType is
        // null, the request goes out without a userid.
        fetchDynamicList();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host to be a PersonalDetailsActivity; attaching to any other
        // activity throws ClassCastException here.
        sourceType = ((PersonalDetailsActivity) context).selfOrOther;
        targetUserId = ((PersonalDetailsActivity) context).userid;

    }

    /*
         * 获取动态列表
         */
    private int pageno = 1;
    private int PAGE_SIZE = 20;

    /**
     * Requests one page. The body carries the chosen userid and pageno, and the call is sent with
     * the access token and timestamp options turned on.
     */
    private void fetchDynamicList() {
        HttpParams params = new HttpParams();
        if (sourceType != null) {

            if (sourceType.equals("self")) {
                params.put("userid", userDataBean.userId + "");
            } else {
                params.put("userid", targetUserId + "");
            }

        }
        params.put("pageno", pageno + "");
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // On failure, page one only ends the refresh animation, while a later page
                        // undoes the increment made by load-more. For example, a failed request
                        // for page 3 leaves pageno at 2.
                        if (pageno == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();

                            }

                        } else {
                            pageno--;
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();

                            }
                        }
                        // The error view is shown for every failed request, including a failed
                        // load-more.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }


                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();

                        try {
                            JSONObject object = new JSONObject(response);
                            // Code 0 marks success. Any other code takes the branch below, which
                            // toasts the server's msg.
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                DyNamicListDataBean dataBean = gson.fromJson(response, DyNamicListDataBean.class);
                                List<DyNamicListDataBean.DataBean> list = dataBean.getData();
                                // Page one replaces the list contents; later pages are appended to
                                // it.
                                if (pageno == 1) {
                                    dynamicList.clear();
                                    dynamicList.addAll(list);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();

                                    }

                                } else {
                                    // An empty later page marks the refresh layout as having no
                                    // more data. pageno keeps the number of that empty page.
                                    if (list.size() == 0) {
                                        if (mRefreshLayout != null) {
                                            mRefreshLayout.finishLoadMoreWithNoMoreData();

                                        }
                                    }

                                    dynamicList.addAll(list);
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();

                                    }
                                }
                                // Because the adapter is given the same list object, later appends
                                // are visible to it without being assigned again.
                                adapter.dataList = dynamicList;
                                adapter.notifyDataSetChanged();
                                refreshEmptyState();

                            } else {
                                // Same page rollback as onError, but the error view is not shown;
                                // the server's msg is toasted instead.
                                if (pageno == 1) {
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishRefresh();

                                    }

                                } else {
                                    pageno--;
                                    if (mRefreshLayout != null) {
                                        mRefreshLayout.finishLoadMore();

                                    }
                                }
                                ToastUtils.showToast(object.getString("msg"));

                            }
                        } catch (JSONException e) {
                            // A malformed reply, or one missing code or msg, only prints the stack
                            // trace here.
                            e.printStackTrace();

                        }
                    }

                });
    }

    /**
     * Chooses between the list and the state layout from the adapter's item count. Zero items
     * hides the refresh layout and shows the empty view; otherwise the state layout is hidden and
     * the list is shown.
     */
    private void refreshEmptyState() {
        if (adapter.getItemCount() == 0) {
            // Views may be unbound if the response comes after the views were destroyed.
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }
        } else {

            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setVisibility(View.VISIBLE);

            }
        }
    }

    /*
       * 更新动态点赞
       */
    private void updateDynamicLike(int position, String type) {
        HttpParams params = new HttpParams();
        // position indexes dynamicList directly, so it must refer to an existing item in that list
        // both now and when the reply arrives.
        params.put("dongtaiId", dynamicList.get(position).getId() + "");
        params.put("type", String.valueOf(type));
        // A loading indicator covers the request, and both callbacks hide it.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // The local flip mirrors the request: state 1 becomes 2 and
                                // givenum drops by one, while any other state becomes 1 and
                                // givenum rises by one. For example, dzstate 1 with givenum 5
                                // becomes dzstate 2 with givenum 4.
                                if (dynamicList.get(position).getDzstate() == 1) {
                                    dynamicList.get(position).setDzstate(2);
                                    int num = dynamicList.get(position).getGivenum() - 1;
                                    dynamicList.get(position).setGivenum(num);
                                } else {
                                    dynamicList.get(position).setDzstate(1);
                                    int num = dynamicList.get(position).getGivenum() + 1;
                                    dynamicList.get(position).setGivenum(num);

                                }
                                adapter.notifyDataSetChanged();
                            }
                            // The msg is toasted whatever the code, so a rejected change shows the
                            // server's text and leaves the item as it was.
                            ToastUtils.showToast(object.getString("msg"));

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                });
    }

}
