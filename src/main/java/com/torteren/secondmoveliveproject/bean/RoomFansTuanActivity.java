/*
 * Shows a paged list of a room's fans. initData reads the room id and an identity from the
 * starting Intent; initView wires pull-to-refresh and load-more to getFansTuanData, which posts
 * roomid and pageno, replaces the list on page 1 or appends later pages, and then calls check to
 * switch between the list and the empty view. pageno is shared state: refresh sets it to 1,
 * load-more raises it, and failures on later pages lower it. The back button and the back key both
 * go through finishexit, which may open a voice-room screen chosen by identity before finishing.
 */
package com.torteren.secondmoveliveproject.bean;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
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

public class RoomFansTuanActivity extends BaseActivity {
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * These three ids come from com.miduo.dmap.R while the others use this app's R; ButterKnife
     * fails the bind if a required id is missing from the inflated layout.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(com.miduo.dmap.R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyview_blackList)
    RecyclerView recyview_blackList;

    /**
     * 1-based page for the next or current request; after a failed load-more it names the last
     * page that loaded, e.g. 2 rises to 3, an error brings it back to 2.
     */
    private int pageno=1;
    /**
     * The adapter is given this same list and onBind indexes it, so the code clears and refills it
     * in place instead of replacing it.
     */
    private List<FansListDataBean.DataBean.ListBean> fansLstBeans = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * Both come from the starting Intent; a missing roomid extra is sent as the text "null"
     * because of the +"" concatenation.
     */
    private String userRoomId,identity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_fans_tuan;
    }

    @Override
    public void initData() {
        tv_title.setText("粉丝团");
        userRoomId = getIntent().getStringExtra("userRoomId");
        identity = getIntent().getStringExtra("identity");
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from page 1; onSuccess clears the list only when the new page arrives,
                // so old rows stay visible until then.
                pageno=1;
                getFansTuanData();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. A failed load-more rolls it back, so the next
                // attempt asks for the same page again.
                pageno++;
                getFansTuanData();
                // Runs before the request returns, so it judges the list as it stands; onSuccess
                // calls check again once the new page is added.
                check();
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
        baseRVAdapter = new BaseRecyclerAdapter(this, fansLstBeans) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                ImageView image_heard = holder.getImageView(R.id.image_heard);
                // A null picture becomes the text "null" through the concatenation, and that text
                // is what GlideLoader receives.
                GlideLoader.loadWithPlaceholder(RoomFansTuanActivity.this, fansLstBeans.get(position).getPic()+"", image_heard);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                tv_text_account.setText(fansLstBeans.get(position).getNick());
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                // 1 selects man_icon, 2 girl_icon and any other value the default icon, so each
                // rebinding of a recycled row sets an image and none keeps the previous row's.
                if (fansLstBeans.get(position).getSex()==1){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if (fansLstBeans.get(position).getSex()==2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else{
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }

                TextView tv_room_ZG = holder.getTextView(R.id.tv_room_ZG);

            }
            @Override
            public int getLayoutId(int position) {
                return R.layout.recy_roomfans_liset_item;
            }
        };
        recyview_blackList.setAdapter(baseRVAdapter);

        // pageno is still 1 here, so the first response takes the replace branch.
        showLoading();
        getFansTuanData();
    }


    @OnClick(R.id.rl_back)
    public void rl_back() {
        finishexit();
    }

    private void finishexit() {
        // "audience" opens VoiceRoomNewAudienceActivity, "master" opens VoiceRoomMasterActivity,
        // and null or any other value only finishes this screen.
        if (identity!=null&&identity.equals("audience")){
            startActivity(new Intent(RoomFansTuanActivity.this, VoiceRoomNewAudienceActivity.class));
        }else if (identity!=null&&identity.equals("master")){
            startActivity(new Intent(RoomFansTuanActivity.this, VoiceRoomMasterActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishexit();
            // Returning true consumes the back key, so the default finish does not also run after
            // finishexit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分页获取粉丝团列表
     */
    private void getFansTuanData() {
        // Each call asks for the page in pageno at send time, so callers set pageno before
        // calling.
        EasyHttp.post(BaseNetWorkAllApi.APP_appfensituan)
                .params("roomid",userRoomId+"")
                .params("pageno",pageno+"")
                .accessToken(true)
                .timeStamp(true)
        
                .execute(new SimpleCallBack<String>() {
                             @Override
                             public void onError(ApiException e) {
                                 hideLoading();
                                 // Page 1 only stops the refresh; later pages undo the increment
                                 // made by load-more so the next attempt repeats the same page.
                                 if (pageno == 1) {
                                     if (smartrefreshlayout != null) {
                                         smartrefreshlayout.finishRefresh();
                                     }
                                 } else {
                                     pageno--;
                                     if (smartrefreshlayout != null) {
                                         smartrefreshlayout.finishLoadMore();
                                     }
                                 }
                                 if (stateLayout != null) {
                                     stateLayout.showErrorView();
                                 }
                             }

                             @Override
                             public void onSuccess(String response) {
                                 hideLoading();
                                 try {
                                     JSONObject jsonObject = new JSONObject(response);
                                     // Only code 0 is treated as data; the body is parsed twice,
                                     // once to read code and once by Gson into FansListDataBean.
                                     if (jsonObject.getInt("code") == 0) {
                                         FansListDataBean fansListDataBean = new Gson().fromJson(response, FansListDataBean.class);
                                         List<FansListDataBean.DataBean.ListBean> list = fansListDataBean.getData().getList();
                                         if (pageno == 1) {
                                             fansLstBeans.clear();
                                             fansLstBeans.addAll(list);
                                             if (smartrefreshlayout != null) {
                                                 smartrefreshlayout.finishRefresh();
                                             }
                                         } else {
                                             // An empty later page marks the end of data; pageno
                                             // keeps the empty page's number, e.g. asking for page
                                             // 4 and getting nothing leaves pageno at 4.
                                             if (list.size() == 0) {
                                                 if (smartrefreshlayout != null) {
                                                     smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                                 }
                                             }
                                             fansLstBeans.addAll(list);
                                             if (smartrefreshlayout != null) {
                                                 smartrefreshlayout.finishLoadMore();
                                             }
                                         }
                                         baseRVAdapter.notifyDataSetChanged();
                                     }else {
                                         // A non-zero code is handled like a network error: page 1
                                         // stops refreshing, later pages roll pageno back.
                                         if (pageno == 1) {
                                             if (smartrefreshlayout != null) {
                                                 smartrefreshlayout.finishRefresh();
                                             }
                                         } else {
                                             pageno--;
                                             if (smartrefreshlayout != null) {
                                                 smartrefreshlayout.finishLoadMore();
                                             }
                                         }
                                         // getString throws JSONException if msg is absent, which
                                         // lands in the catch below.
                                         ToastUtils.showToast(jsonObject.getString("msg"));
                                     }
                                     check();
                                 } catch (JSONException e) {
                                     // A malformed body or missing key ends here: only the stack
                                     // trace is printed, the list is left unchanged and check is
                                     // skipped.
                                     e.printStackTrace();
                                 }
                             }
                         }
                );
    }



    /**
     * 数据判断
     */
    private void check() {
        // Reads the adapter count, so an empty list hides the refresh layout and shows the empty
        // view; any rows reverse that.
        if (baseRVAdapter.getItemCount()  == 0) {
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
}
