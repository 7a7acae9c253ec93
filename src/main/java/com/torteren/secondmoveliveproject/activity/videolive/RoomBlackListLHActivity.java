/*
 * Shows a paged list of the users blocked in one room and lets the viewer unblock each one. The
 * room comes from the "userRoomId" intent extra. initData reads that id, then initView wires
 * pull-to-refresh and load-more to loadBlackList, builds the adapter over blackList and starts the
 * first request. loadBlackList posts the room id with pageIndex: page 1 replaces the list, later
 * pages append, and a failed later page steps the index back. A successful unblock removes the
 * tapped entry, and the empty-state layout and refresh layout swap visibility according to whether
 * the adapter has rows.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomBlackListLHDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomBlackListLHActivity extends BaseActivity {

    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    /**
     * Assigned in initView; its item count is read after each load to choose between the list and
     * the empty view.
     */
    BaseRecyclerAdapter baseRVAdapter;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Sent as "roomid" in both the list and unblock requests; it is appended to "", so a missing
     * extra goes out as the text "null".
     */
    private String userRoomId;
    /**
     * 1-based page sent as "pageon"; the value 1 means the response replaces blackList, and any
     * larger value means it is appended.
     */
    private int pageIndex = 1;

    /**
     * Rows the adapter binds by position; loads and unblocks change this list and then call
     * notifyDataSetChanged.
     */
    List<RoomBlackListLHDataBean.DataBean> blackList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_black_list_l_h;
    }

    @Override
    public void initData() {
        initTitle("黑名单", "", true);

        // Read here so the requests started from initView can send it.
        userRoomId = getIntent().getStringExtra("userRoomId");
    }

    @Override
    public void initView() {

        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 so the response clears and replaces the list instead of
                // appending to it.
                pageIndex = 1;
                loadBlackList();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; loadBlackList's onError decrements it again so a
                // retry asks for the same page.
                pageIndex++;
                loadBlackList();

                // Runs right after the request is started, so it sees the rows present before the
                // new page arrives; loadBlackList repeats the same check once the response is
                // handled.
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
                // A tap on the state layout's refresh action switches it to its loading view.
                stateLayout.showLoadingView();
            }

            @Override
            public void loginClick() {

            }
        });

        // Vertical, non-reversed list.
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        baseRVAdapter = new BaseRecyclerAdapter(this, blackList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_blacklist_item;
            }

            @Override
            public void onBind(final BaseViewHolder holder, final int position) {
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                // Avatar URL is concatenated with "", so a null pic is passed to the loader as the
                // text "null".
                GlideLoader.loadWithPlaceholder(RoomBlackListLHActivity.this, blackList.get(position).getPic() + "", image_heard);

                // The signature is written only when the bean has one.
                if (blackList.get(position).getQianming() != null) {
                    holder.getTextView(R.id.tv_qianming).setText(blackList.get(position).getQianming() + "");
                }
                holder.getTextView(R.id.tv_text_account).setText(blackList.get(position).getNick() + "");

                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // Sex code 1 picks the man icon and 2 the girl icon; any other value, such as 0,
                // gets the default icon.
                int sex = blackList.get(position).getSex();
                if (sex == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (sex == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }

                image_heard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the row is the logged-in user, the profile opens in "self" mode
                        // without a userid; otherwise it opens in "other" mode with the row's
                        // userid as a string.
                        if (blackList.get(position).getUserid() == userDataBean.userId) {
                            startActivity(new Intent(RoomBlackListLHActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            startActivity(new Intent(RoomBlackListLHActivity.this, PersonalDetailsActivity.class).putExtra("userid", blackList.get(position).getUserid() + "").putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

                holder.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Captured at tap time so the success callback removes this exact bean.
                        final RoomBlackListLHDataBean.DataBean item = blackList.get(position);
                        showLoading();

                        // Sends the room and the blocked user's id as "lhuserid", with the
                        // accessToken and timeStamp options enabled.
                        EasyHttp.post(BaseNetWorkAllApi.APP_qxroomlahei)
                                .params("roomid", userRoomId + "")
                                .params("lhuserid", blackList.get(position).getUserid() + "")
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onError(ApiException e) {
                                        // A failed request only clears the loading indicator; the
                                        // list and adapter stay as they were.
                                        hideLoading();
                                    }

                                    @Override
                                    public void onSuccess(String s) {
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            // Code 0 means the user was unblocked; any other code
                                            // leaves the row in place and shows the server's
                                            // "msg".
                                            if (jsonObject.getInt("code") == 0) {
                                                // The entry captured at tap time is removed by
                                                // identity, so later list changes do not shift it.
                                                blackList.remove(item);
                                                // Full redraw, because the removed index is not
                                                // tracked.
                                                baseRVAdapter.notifyDataSetChanged();
                                            } else {
                                                ToastUtils.showToast(jsonObject.getString("msg"));
                                            }

                                        } catch (JSONException e) {
                                            // An unparsable response is only printed; the loading
                                            // indicator was already hidden above.
                                            e.printStackTrace();
                                        }
                                    }
                                });

                    }
                });

            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);

        // The first load blocks with the loading indicator, which both loadBlackList callbacks
        // hide.
        showLoading();
        loadBlackList();
    }

    /**
     * Fetches page pageIndex for userRoomId and merges it into blackList. Callers set pageIndex
     * first: 1 for a refresh and the previous value plus one for load-more. Each callback hides
     * the loading indicator and finishes the SmartRefreshLayout gesture that matches the page.
     */
    private void loadBlackList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_roomlist)
                .params("roomid", userRoomId + "")
                .params("pageon", pageIndex + "")
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // pageIndex 1 can only come from the initial load or a refresh, so the
                        // refresh gesture is closed; otherwise the load-more gesture is.
                        if (pageIndex == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            // Undoes the increment from onLoadMore: a failed page 3 leaves
                            // pageIndex at 2, so the next load-more asks for page 3 again.
                            pageIndex--;
                        }
                        if (stateLayout != null) {
                            // The error view is shown for a failure on any page.
                            stateLayout.showErrorView();
                        }

                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // The status code is checked with org.json before the whole body is
                            // mapped with Gson.
                            if (jsonObject.getInt("code") == 0) {

                                Gson gson = new Gson();
                                RoomBlackListLHDataBean roomBlackListDataBean = gson.fromJson(s, RoomBlackListLHDataBean.class);
                                List<RoomBlackListLHDataBean.DataBean> data = roomBlackListDataBean.getData();

                                if (pageIndex == 1) {
                                    // A first page replaces the contents, so rows from earlier
                                    // pages or a previous refresh do not stay.
                                    blackList.clear();
                                    blackList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks load-more as having no more data,
                                    // then appends nothing.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    blackList.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                // One redraw covers both the replace and the append paths.
                                baseRVAdapter.notifyDataSetChanged();

                            } else {
                                // A non-zero code still closes the active gesture so the spinner
                                // stops; the list is left unchanged and the server's "msg" is
                                // shown.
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

                            // Runs after both the success and non-zero-code paths. With zero rows
                            // the refresh layout is hidden and the empty view shown; with one or
                            // more rows it is the reverse.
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
                            // An unparsable body is only printed; list contents and visibility
                            // stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
