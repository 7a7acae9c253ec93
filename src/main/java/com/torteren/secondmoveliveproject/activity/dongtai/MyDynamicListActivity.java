/*
 * Shows one user's posts as a paged, pull-to-refresh list, and lets the viewer delete a post by
 * long press or toggle a like on it. The "userId" extra from the launching Intent and the current
 * page number go into every list request. Refresh, the state view's retry and each resume reset to
 * page 1, which replaces the list, while load-more advances the page and appends. The activity's
 * dataList is handed to DynamicListAdapter by reference, so deletes and like changes edit that
 * list in place and then notify the adapter. Server replies are JSON in which an integer "code" of
 * 0 means success, and "msg" is toasted for deletes, likes and rejected list loads.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.DynamicListAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.StatusBarUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the Weibo share callback; the three callback methods near the end only toast the
 * share outcome.
 */
public class MyDynamicListActivity extends BaseActivity implements com.sina.weibo.sdk.share.WbShareCallback {
    @BindView(R.id.recyview_dynamicList)
    RecyclerView recyview_dynamicList;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.rl_alllayout)
    LinearLayout rlLayout;

    /**
     * Rebuilt on every long press and kept in a field so the option handlers can dismiss it.
     */
    PopupWindow popupWindow;
    private View popupView;
    DynamicListAdapter adapter;
    /**
     * Page of the most recent list request. It starts at 1 and is rolled back by one when a later
     * page fails, so the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Single backing list for the adapter; positions passed by the adapter's listeners index
     * straight into it.
     */
    List<DyNamicListDataBean.DataBean> dataList = new ArrayList<>();
    private IWXAPI wxApi;
    private String userId;

    @Override
    public void initData() {
        initTitle("动态", "", true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_dynamic_list;
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, R.color.transparent);
        // The status bar is made transparent, so the root layout's top padding is set to the
        // status bar height to keep content below it, with its other padding preserved.
        rlLayout.setPadding(rlLayout.getPaddingLeft(),
                StatusBarUtils.getStatusBarHeight(this),
                rlLayout.getPaddingRight(),
                rlLayout.getPaddingBottom());
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Sent as "userid" in every list request; if the extra is absent, the string concatenation
        // sends the text "null".
        userId = getIntent().getStringExtra("userId");
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes loadDynamicList clear and replace the list instead of appending to
                // it.
                pageNo = 1;
                loadDynamicList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; loadDynamicList decrements it again if the
                // request fails.
                pageNo++;
                loadDynamicList();
                // The request is asynchronous, so this check sees the items already shown, not the
                // page being fetched.
                if (adapter.getItemCount() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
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


        // Retry from the state view shows its loading view and reloads from page 1; a login tap
        // does nothing here.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                pageNo = 1;
                loadDynamicList();
            }

            @Override
            public void loginClick() {

            }
        });
        // The adapter and layout manager are set before the first load, but the adapter's data
        // list is attached only when a load succeeds.
        adapter = new DynamicListAdapter(this);
        recyview_dynamicList.setAdapter(adapter);
        recyview_dynamicList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both handlers receive an adapter position and use it directly as an index into dataList,
        // so they rely on the adapter showing exactly that list.
        adapter.itemActionListener = new DynamicListAdapter.OnItemActionListener() {
            @Override
            public void onItemLongClick(int i) {
                // 创建弹出式菜单对象,获得焦点
                popupView = View.inflate(MyDynamicListActivity.this, R.layout.room_dongtai_remove_layout, null);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; focusable plus
                // outside-touchable lets a tap outside or the back key dismiss the popup.
                popupWindow = new PopupWindow(popupView, -1, -2);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                // Dims the activity window to 0.8 alpha while the menu is open. The dismiss
                // listener below restores 1, so every way of closing the popup undoes the dimming.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 0.8f;
                getWindow().setAttributes(attributes);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getWindow().getAttributes();
                        attributes.alpha = 1f;
                        getWindow().setAttributes(attributes);
                    }
                });
                //移除动态的
                popupView.findViewById(R.id.ll_remove).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismissing first also restores the window alpha; the blocking loading
                        // indicator then covers the delete request.
                        popupWindow.dismiss();
                        showLoading();
                        // Deletes the post by its server id. i is the position captured at
                        // long-press time and is used again on success to remove the row.
                        EasyHttp.post(BaseNetWorkAllApi.APP_delDongtai).params("id", "" + dataList.get(i).getId()).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Only code 0 removes the row locally; any other code leaves
                                    // the list unchanged.
                                    if (jsonObject.getInt("code") == 0) {
                                        dataList.remove(i);
                                        adapter.notifyDataSetChanged();
                                        // When the last post is removed, the refresh layout is
                                        // hidden and the state view shows its empty view;
                                        // otherwise the list is shown and the state view hidden.
                                        if (adapter.getItemCount() == 0) {
                                            smartrefreshlayout.setVisibility(View.GONE);
                                            if (stateLayout != null) {
                                                stateLayout.setVisibility(View.VISIBLE);
                                                stateLayout.showEmptyView();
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
                                    // Toasted for every reply that parses, whether the delete
                                    // succeeded or not.
                                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                            }
                        });
                    }
                });
                popupView.findViewById(R.id.tv_dismiss).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                // Shown along the bottom edge, anchored to the all_linyout view, using the
                // bottom-bar animation style set above.
                popupWindow.showAtLocation((View) findViewById(R.id.all_linyout), Gravity.BOTTOM, 0, 0);
            }

            @Override
            public void onLikeClick(int i) {
                // The request type follows dzstate: a post with dzstate 1 gets type 2, any other
                // value gets type 1.
                String likeState = "1";
                if (dataList.get(i).getDzstate() == 1) {  //说明已经点过赞了 所以此时要点的是 取消
                    likeState = "2";
                }
                HttpParams params = new HttpParams();
                params.put("dongtaiId", "" + dataList.get(i).getId());
                params.put("type", "" + likeState);
                showLoading();
                // Like every request here, it carries the access token and a timestamp, and runs
                // under the loading indicator that both callbacks hide.
                EasyHttp.post(BaseNetWorkAllApi.APP_updateDongtaiLike).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // Local state flips only after the server accepts, based on
                                // dzstate at reply time. For example, dzstate 1 with givenum 5
                                // becomes dzstate 2 with givenum 4, and dzstate 2 with givenum 4
                                // becomes dzstate 1 with givenum 5.
                                if (dataList.get(i).getDzstate() == 1) {
                                    dataList.get(i).setDzstate(2);
                                    int likeNum = dataList.get(i).getGivenum() - 1;
                                    dataList.get(i).setGivenum(likeNum);
                                } else {
                                    dataList.get(i).setDzstate(1);
                                    int likeNum = dataList.get(i).getGivenum() + 1;
                                    dataList.get(i).setGivenum(likeNum);
                                }
                                adapter.notifyDataSetChanged();
                            }
                            com.torteren.secondmoveliveproject.utils.ToastUtils.showToast(jsonObject.getString("msg"));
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


        };
        showLoading();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which replaces the list.
        pageNo = 1;
        // The showLoading call at the end of initView is cleared by hideLoading in this request's
        // callbacks.
        loadDynamicList();
    }

    /**
     * Requests one page of posts for userId at the current pageNo and merges it by page: page 1
     * replaces dataList and later pages append. The refresh or load-more animation is finished on
     * the success, rejected-code and network-error paths.
     */
    private void loadDynamicList() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + userId);
        httpParams.put("pageno", "" + pageNo);
        EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        Gson gson = new Gson();
                        List<DyNamicListDataBean.DataBean> dataBeans = gson.fromJson(result, DyNamicListDataBean.class).getData();

                        //请求成功后的处理
                        if (pageNo == 1) {
                            // Page 1 comes from refresh, retry or resume, so the old items are
                            // dropped before the new ones are added.
                            dataList.clear();
                            dataList.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the end, so load-more is closed with the
                            // no-more-data state; finishLoadMore is still called after that.
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataList.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // Assigns the same list object, so later edits to dataList are what the
                        // adapter renders after each notify.
                        adapter.dataList = dataList;
                        adapter.notifyDataSetChanged();
                        // The same empty-or-list switch as after a delete, decided from the
                        // adapter's count once the page is merged.
                        if (adapter.getItemCount() == 0) {
                            smartrefreshlayout.setVisibility(View.GONE);
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.GONE);
                            }
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // Returns so a successful load skips the failure handling and the toast
                        // below.
                        return;
                    }
                    // A non-zero code is handled like a failed request. Page 1 only ends the
                    // refresh; a later page is rolled back, so a failed page 3 leaves pageNo at 2
                    // and the next load-more asks for page 3 again.
                    if (pageNo == 1) {
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishRefresh();
                        }
                    } else {
                        pageNo--;
                        if (smartrefreshlayout != null) {
                            smartrefreshlayout.finishLoadMore();
                        }
                    }
                    com.torteren.secondmoveliveproject.utils.ToastUtils.showToast(jsonObject.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // A network or API error uses the same rollback as a non-zero code, but shows the
                // state view's error view instead of a toast.
                if (pageNo == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    pageNo--;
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


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 微博分享结果回调
        if (weiboShareHandler != null)
            weiboShareHandler.doResultIntent(data, this);
    }

    /**
     * onActivityResult passes share results to it only when it is non-null, with this activity as
     * the callback.
     */
    private com.sina.weibo.sdk.openapi.IWBAPI weiboShareHandler;

    //微博的监听
    @Override
    public void onComplete() {
        // The Weibo share callbacks each toast one fixed message.
        ToastUtil.toastShortMessage("分享完成");
    }

    @Override
    public void alw() {
        ToastUtil.toastShortMessage("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");
    }

    // 自定义Listener
    IUiListener qqUiListener = new DefaultUiListener() {

        // The QQ share listener reports through LogHelper: the callback name, the result object's
        // text or the error message.
        @Override
        public void onCancel() {
            LogHelper.showToast(MyDynamicListActivity.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object o) {
            LogHelper.showToast(MyDynamicListActivity.this, "onComplete: " + o.toString());
        }

        @Override
        public void onError(UiError e) {
            LogHelper.showToastWithLevel(MyDynamicListActivity.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int code) {
            // Only warning code -19 produces a toast; other warning codes are ignored.
            if (code == -19) {
                LogHelper.showToast(MyDynamicListActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };
}
