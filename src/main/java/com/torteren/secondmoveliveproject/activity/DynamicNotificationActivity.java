/*
 * Lists the likes and comments on the user's dynamics in one scrolling list. initView wires
 * pull-to-refresh to the same loader and fires the first request. Each successful response builds
 * a fresh pair of adapters joined by a ConcatAdapter. Both the success and the error path close
 * the loading dialog and the refresh spinner. StateLayout then shows the error or empty state over
 * the list.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.adapter.NotificationCommentAdapter;
import com.torteren.secondmoveliveproject.adapter.NotificationLikeAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.DynamicNotification;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 动态提醒：我的动态收到的点赞和评论，点一条打开那条动态。
 */
public class DynamicNotificationActivity extends BaseActivity {
    TextView tvTitle;
    RecyclerView recyHotView;
    SmartRefreshLayout smartrefreshlayout;
    StateLayout stateLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_notification;
    }

    @Override
    public void initData() {
        tvTitle.setText("动态提醒");
    }

    @Override
    public void initView() {
        recyHotView.setLayoutManager(new LinearLayoutManager(this));
        // A pull-down repeats the whole request, and the adapters are rebuilt from the new
        // response rather than appended to.
        smartrefreshlayout.setOnRefreshListener(refreshLayout -> loadNotifications());
        // The loading dialog is shown only for the first load; a refresh relies on the spinner,
        // though both callbacks hide the dialog either way.
        showLoading();
        loadNotifications();
    }

    /**
     * Whatever view sends its click here, the screen closes; the view argument is not looked at.
     */
    public void onClick(View view) {
        finish();
    }

    private void loadNotifications() {
        EasyHttp.post(BaseNetWorkAllApi.APP_DYNAMICALERT)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        smartrefreshlayout.finishRefresh();
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showErrorView();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        smartrefreshlayout.finishRefresh();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The code is read with org.json before Gson runs; a nonzero code
                            // shows the server message and leaves the list and the state layout as
                            // they were.
                            if (jsonObject.getInt("code") != 0) {
                                ToastUtils.showToast(jsonObject.getString("msg"));
                                return;
                            }
                            DynamicNotification.DataDTO data = new Gson().fromJson(s, DynamicNotification.class).getData();
                            // A missing data object becomes an empty DTO, and null lists become
                            // empty ones below, so the adapters never receive null lists.
                            if (data == null) {
                                data = new DynamicNotification.DataDTO();
                            }
                            NotificationLikeAdapter likes = new NotificationLikeAdapter(
                                    data.getDianzanList() == null ? new ArrayList<>() : data.getDianzanList(), data.getPic(), DynamicNotificationActivity.this);
                            NotificationCommentAdapter comments = new NotificationCommentAdapter(
                                    data.getCommentList() == null ? new ArrayList<>() : data.getCommentList(), data.getPic(), DynamicNotificationActivity.this);
                            // Likes come first, then comments; both adapters get the same picture
                            // from data.getPic().
                            recyHotView.setAdapter(new ConcatAdapter(likes, comments));
                            // Example: 0 likes and 2 comments give 2 rows and hide the state
                            // layout; 0 and 0 shows the empty view.
                            if (likes.getItemCount() + comments.getItemCount() == 0) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            } else {
                                stateLayout.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged; the dialog and spinner were already
                            // closed above.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
