/*
 * Shows the current user's blacklist as a paged list fetched from the server, and lets the user
 * remove entries from it. Pull-to-refresh, load-more and the retry button all set pageNo and then
 * call loadBlacklist. Its callback either replaces the list (page 1) or appends to it (later
 * pages), then chooses between the list and the StateLayout's empty view by adapter count. Each
 * row's remove button sends its own request; on success it also drops the user from the chat-side
 * blacklist and the local list. pageNo is shared state: the response is treated by whatever value
 * pageNo holds when the callback runs.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.by.im.chat.BlackListHelper;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.BlackPeopleDataBean;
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

/**
 * 黑名单
 */
public class BlacklistActivity extends BaseActivity {

    /**
     * 1-based page index sent as "pageon"; callers set it before loadBlacklist, and the callbacks
     * read it to choose replace or append and decrement it when a later page fails.
     */
    private int pageNo=1;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Backing list shared with the adapter, whose onBind indexes into it by position, so each
     * change here is followed by notifyDataSetChanged.
     */
    List<BlackPeopleDataBean.DataBean> blackList = new ArrayList<>();
    BaseRecyclerAdapter baseRVAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blacklist;
    }

    @Override
    public void initData() {
        initTitle("黑名单","",true);
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list and finish the refresh,
                // instead of appending and finishing a load-more.
                pageNo=1;
                loadBlacklist();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request and rolled back on error, so a failed
                // page is asked for again on the next load-more.
                pageNo++;
                loadBlacklist();

                // loadBlacklist returns before the response arrives, so this count is the list as
                // it stood before the new page; the success callback runs the same
                // list-or-empty-view check again once data lands.
                if (baseRVAdapter.getItemCount()==0){
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout!=null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                }else{
                    if (stateLayout!=null) {
                        stateLayout.setVisibility(View.GONE);
                    }
                    if (smartrefreshlayout!=null) {
                        smartrefreshlayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Retry from the state layout shows its loading view and restarts from page 1, the same as
        // a pull-to-refresh.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                pageNo=1;
                loadBlacklist();
            }

            @Override
            public void loginClick() {

            }
        });
        recyview_blackList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false));
        // Rows are bound straight from blackList; position is captured at bind time, and
        // notifyDataSetChanged after a removal rebinds the rows so later clicks use current
        // positions.
        baseRVAdapter = new BaseRecyclerAdapter(this, blackList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                ImageView iv_head = holder.getImageView(R.id.image_heard);
                GlideLoader.loadWithPlaceholder(BlacklistActivity.this,  ""+blackList.get(position).getPic(),iv_head);
                holder.getTextView(R.id.tv_qianming).setText(blackList.get(position).getQianming());
                holder.getTextView(R.id.tv_text_account).setText(blackList.get(position).getNick());
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // Sex code 1 picks the man icon and 2 the girl icon; any other value, such as 0,
                // falls back to the default icon.
                if (blackList.get(position).getSex()==1){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if (blackList.get(position).getSex()==2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else{
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                iv_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Comparing with the logged-in user's id sends a tap on your own entry to
                        // the self profile; any other user id is passed as a string extra with
                        // "other".
                        if (blackList.get(position).getUserid()==userDataBean.userId) {
                            startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        } else {
                            startActivity(new Intent(BlacklistActivity.this, PersonalDetailsActivity.class).putExtra("userid",""+blackList.get(position).getUserid()).putExtra("isSelfOrOther","other"));
                        }
                    }
                });
                holder.getTextView(R.id.tv_yichu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showLoading();
                        // Removal sends the row's user id as "lhuserid", with access token and
                        // timestamp enabled like the list request.
                        EasyHttp.post(BaseNetWorkAllApi.APP_qxuserlahei)
                                .params("lhuserid",""+blackList.get(position).getUserid())
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onSuccess(String s) {
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(s);
                                            // The chat-side removal uses txcode read from the
                                            // element before blackList.remove drops it; swapping
                                            // these two lines would read the next row's txcode or
                                            // go out of range on the last row.
                                            if (jsonObject.getInt("code")==0){
                                                BlackListHelper.removeFromBlackList(blackList.get(position).txcode);
                                                blackList.remove(position);

                                                baseRVAdapter.notifyDataSetChanged();
                                                // After a removal empties the list, the refresh
                                                // layout is hidden and the empty view shown;
                                                // otherwise the list stays visible.
                                                if (baseRVAdapter.getItemCount()==0){
                                                    smartrefreshlayout.setVisibility(View.GONE);
                                                    if (stateLayout!=null) {
                                                        stateLayout.setVisibility(View.VISIBLE);
                                                        stateLayout.showEmptyView();
                                                    }
                                                }else{
                                                    if (stateLayout!=null) {
                                                        stateLayout.setVisibility(View.GONE);
                                                    }
                                                    if (smartrefreshlayout!=null) {
                                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }else{
                                                // A non-zero code leaves the row in place and shows
                                                // the server's "msg" text.
                                                ToastUtils.showToast(jsonObject.getString("msg"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        // A network failure only hides the loading dialog; the row
                                        // and list are left unchanged.
                                        hideLoading();
                                    }
                                });
                    }
                });


            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_blacklist_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);
        // The loading dialog shown here is hidden in both success and error callbacks of
        // loadBlacklist.
        showLoading();
        loadBlacklist();
    }
    /**
     * Fetches page pageNo of the blacklist and merges it into blackList; every path through the
     * callbacks hides the loading dialog, and the code-0 and network-error paths also end the
     * refresh or load-more.
     */
    private void loadBlacklist() {
        EasyHttp.post(BaseNetWorkAllApi.APP_applaheit_userlist)
                .params("pageon",""+pageNo)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only on code 0 is the whole body parsed with Gson into
                            // BlackPeopleDataBean; its data list is the page of entries.
                            if (jsonObject.getInt("code")==0){
                                BlackPeopleDataBean blackPeopleDataBean = new Gson()
                                        .fromJson(s, BlackPeopleDataBean.class);
                                List<BlackPeopleDataBean.DataBean> data = blackPeopleDataBean.getData();
                                // Page 1 replaces the list: after three pages have been loaded, a
                                // refresh sets pageNo to 1, so the old entries are cleared before
                                // the new ones are added.
                                if (pageNo==1){
                                    blackList.clear();
                                    blackList.addAll(data);
                                    if (smartrefreshlayout!=null){
                                        smartrefreshlayout.finishRefresh();
                                    }
                                }else{
                                    // An empty later page marks the footer as having no more data;
                                    // the empty page is still appended (adding nothing) and
                                    // finishLoadMore is still called.
                                    if (data.size() == 0 && smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                    }
                                    blackList.addAll(data);
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                if (baseRVAdapter.getItemCount()==0){
                                    smartrefreshlayout.setVisibility(View.GONE);
                                    if (stateLayout!=null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }else{
                                    if (stateLayout!=null) {
                                        stateLayout.setVisibility(View.GONE);
                                    }
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.setVisibility(View.VISIBLE);
                                    }
                                }
                            }else{

                                // A non-zero code on page 1 only ends the refresh; on a later page
                                // pageNo is stepped back, e.g. a failed page 3 leaves pageNo at 2.
                                if (pageNo == 1) {
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    pageNo--;
                                    if (smartrefreshlayout!=null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A body that isn't valid JSON is only logged; pageNo and the refresh
                            // or load-more state are not touched on this path.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A network error rolls back pageNo the same way as a non-zero code, then
                        // switches the state layout to its error view, whose retry restarts from
                        // page 1.
                        if (pageNo == 1) {
                            if (smartrefreshlayout!=null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageNo--;
                            if (smartrefreshlayout!=null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        if (stateLayout!=null) {
                            stateLayout.showErrorView();
                        }
                    }
                });
    }
}
