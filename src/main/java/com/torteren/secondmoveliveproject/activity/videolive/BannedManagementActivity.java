/*
 * Shows a paged list of the users muted in one room and lets a row be unmuted. initData reads the
 * room id from the "userRoomId" intent extra, and initView wires pull-to-refresh, load-more and
 * the adapter before starting the first request. requestBannedList posts the room id and
 * pageIndex, then either replaces the list (page 1) or appends to it, closes the refresh or
 * load-more footer, and switches between the list and the empty view by item count. A row's unmute
 * button posts a cancel request; on success it posts a room message on EventBus and drops that
 * row. bannedList is shared by the adapter, both requests and the unmute handler.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.BannedListBean;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BannedManagementActivity extends BaseActivity {
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Page number sent as "pageon"; the value 1 makes the response replace bannedList instead of
     * extending it, and pull-to-refresh resets it to 1.
     */
    private int pageIndex=1;
    /**
     * Backing list the adapter was built over; onBind and the unmute handler index into it by
     * position, and each change to it here is followed by notifyDataSetChanged.
     */
    List<BannedListBean.DataBean> bannedList =new ArrayList<>();
    /**
     * Room id from the launching intent, sent as "roomid" by both requests; it is concatenated
     * with "", so a missing extra goes out as the text "null".
     */
    private String userRoomId;
    BaseRecyclerAdapter baseRVAdapter;

    @Override
    public void initData() {
  initTitle("禁言管理","",true);
        userRoomId = (String) getIntent().getStringExtra("userRoomId");
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response handler clear bannedList before adding, so a
                // refresh replaces every earlier row.
                pageIndex=1;
                requestBannedList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed load-more steps it back in
                // onError.
                pageIndex++;
                requestBannedList();
                // This check runs right after the request is issued, so it sees the rows already
                // shown, not the page being fetched; the response handler repeats the same check
                // once data arrives.
                if (baseRVAdapter.getItemCount() == 0) {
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
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
            }

            @Override
            public void loginClick() {


            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
         // Each bind sets the avatar, nick and sex icon, and attaches two click handlers that read
         // bannedList at the bound position.
         baseRVAdapter = new BaseRecyclerAdapter(BannedManagementActivity.this,bannedList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_bannedlist_item;
            }

            @Override
            public void onBind(BaseViewHolder e1, int position) {
                ImageView image_heard = e1.getImageView(R.id.image_heard);
                //头像
                GlideLoader.loadWithPlaceholder(BannedManagementActivity.this, bannedList.get(position).getPic()+"", image_heard);
                //姓名
                TextView tv_text_account = e1.getTextView(R.id.tv_text_account);
                tv_text_account.setText(bannedList.get(position).getNick()+"");
                //性别
                ImageView iv_sex = e1.getImageView(R.id.iv_sex);
                // sex 1 shows the male icon, 2 the female icon, and any other value, including 0,
                // the default icon.
                if (bannedList.get(position).getSex()==1){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if (bannedList.get(position).getSex()==2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }


                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A row that belongs to the logged-in user opens the details page in
                        // "self" mode with no user id; any other row passes its userid and
                        // "other".
                        if (bannedList.get(position).getUserid()== userDataBean.userId){
                            startActivity(new Intent(BannedManagementActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther",("self"))//self代表是自己信息,other代表其他人信息

                            );
                        }else {
                            startActivity(new Intent(BannedManagementActivity.this, PersonalDetailsActivity.class)
                                    .putExtra("userid",bannedList.get(position).getUserid()+"")//用户ID
                                    .putExtra("isSelfOrOther",("other"))//self代表是自己信息,other代表其他人信息

                            );
                        }
                    }
                });

                //解禁
                TextView tv_jiejin = e1.getTextView(R.id.tv_jiejin);
                tv_jiejin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The logged-in user cannot unmute their own row: a toast is shown and no
                        // request is sent.
                        if (bannedList.get(position).getUserid()==userDataBean.userId){
                            ToastUtil.toastLongMessage("暂无权限！");
                            return;
                        }
                        // Held as an object so that, if a refresh replaces bannedList before the
                        // response arrives, remove finds nothing instead of deleting a different
                        // row at the same position.
                        final BannedListBean.DataBean bannedItem = bannedList.get(position);
                        HttpParams params = new HttpParams();

                        params.put("roomid", userRoomId+"");
                        params.put("jyuserid", bannedList.get(position).getUserid()+"" );

                        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_canceljinyan)
                                .params(params)
                                .accessToken(true)
                                .timeStamp(true);
                        request.execute(new SimpleCallBack<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                // The callback is typed Object, but the body is cast to the raw
                                // JSON string and parsed by hand; only "code" 0 changes anything,
                                // any other code leaves the list as it was.
                                String json =(String) o;
                                hideLoading();
                                try {
                                    JSONObject object=new JSONObject(json);
                                    if (object.getInt("code")==0){
                                        String data=object.getString("data");

                                        // Builds a room message for the unmute: the message text
                                        // carries the unmuted user's id, the sender fields come
                                        // from the logged-in user and the "logincode" preference,
                                        // and type 15 and maiId "2" are set as given.
                                        RoomMessageDataBean.MessageDataBean beans=new RoomMessageDataBean.MessageDataBean();
                                        String usId = SharedPreferencesUtils.getString(BannedManagementActivity.this, "logincode", "");

                                        beans.setMessage(bannedItem.getUserid()+"");
                                        beans.setPic(userDataBean.pic+"");
                                        beans.setUserid(userDataBean.userId+"");
                                        beans.setMessageType(15);
                                        beans.setName(userDataBean.nick+"");
                                        beans.setTXuserId(String.valueOf(usId));
                                        beans.setSex(userDataBean.sex+"");
                                        beans.setMaiId("2");
                                        // Posted on the default EventBus to whatever subscribes to
                                        // MessageDataBean; this screen goes on without waiting for
                                        // it.
                                        EventBus.getDefault().post(beans);
                                        // The row captured at click time is removed by item;
                                        // with notifyDataSetChanged every row is rebound, so later
                                        // rows pick up their new positions.
                                        bannedList.remove(bannedItem);
                                        baseRVAdapter.notifyDataSetChanged();
                                        // When the last row is removed, the refresh layout is
                                        // hidden and the empty view is shown in its place.
                                        if (baseRVAdapter.getItemCount() == 0) {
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
                                } catch (JSONException e) {

                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                // On a network error the row stays and only the loading indicator
                                // is hidden.
                                hideLoading();

                            }
                        });
                    }
                });
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);

        // The loading indicator is shown before the first request, and each response path calls
        // hideLoading.
        showLoading();
        requestBannedList();
    }


    /**
     * Reads pageIndex when it builds the request and again in the callbacks, so the branch taken
     * follows its value at the time the response arrives.
     */
    private void requestBannedList() {
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_croomlist)
                .params("roomid",userRoomId+"")
                .params("pageon", pageIndex + "")
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                String json =(String) o;
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {
                        // The body is parsed twice: first with JSONObject to read "code", then
                        // with Gson into BannedListBean for the rows.
                        BannedListBean testBean = new Gson().fromJson(json,BannedListBean.class);

                        List<BannedListBean.DataBean> dataBeans = testBean.getData();

                        // Page 1 replaces the list: a refresh that returns 3 rows leaves exactly 3
                        // rows, however many were loaded before.
                        if (pageIndex == 1) {
                            bannedList.clear();
                            bannedList.addAll(dataBeans);

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page puts the footer into its no-more-data state so
                            // further load-more is stopped; the empty page is still appended and
                            // finishLoadMore is still called.
                            if (dataBeans.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }

                            bannedList.addAll(dataBeans);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero code still closes the pending refresh or load-more and shows
                        // the server's "msg" text; bannedList is left untouched.
                        if (pageIndex == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                    // Runs after both success and non-zero codes: zero rows hides the refresh
                    // layout and shows the empty view, otherwise the list is shown and the state
                    // layout hidden.
                    if (baseRVAdapter.getItemCount() == 0) {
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

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                if (pageIndex == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    // For example, a failed request for page 3 drops pageIndex back to 2, so the
                    // next load-more asks for page 3 again.
                    pageIndex--;
                }
                // The error view is shown for page 1 and later pages alike; rows already in
                // bannedList are kept.
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banned_management;
    }
}
