/*
 * Shows the user's collected rooms as a paged list, lets them remove a room from it, and opens a
 * room screen when a row is tapped. Pull-to-refresh, load-more and the state layout's retry button
 * all call loadCollectRooms. It posts the shared pageNumber, then replaces collectRooms on page 1
 * or appends to it on later pages; the adapter draws its rows from that list. Each row's remove
 * button posts an update for that room and drops the row on success. Tapping a row opens one of
 * four activities, chosen by getXingzhi() and by whether the stored "logincode" equals the room's
 * tengxun code. After each load, the refresh layout and the placeholder state layout are swapped
 * depending on whether the adapter has any items.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MineCollectRoomBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.Round5ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：我的收藏
 */
public class MineRoomCollectActivity extends BaseActivity {

    @BindView(R.id.recyview_collect)
    RecyclerView recyview_collect;
    /**
     * This id is taken from com.miduo.dmap.R rather than this app's R class, unlike the other
     * bindings here.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @Override
    public int getLayoutId() {

        return R.layout.activity_mine_room_collect;
    }
    /**
     * Shows the loading, empty and error placeholders; its retry callback restarts loading from
     * page 1.
     */
    @BindView(R.id.state_layout)
    StateLayout stateLayout;//占位图
    /**
     * One-based page sent as "pageno". It is shared by refresh, load-more, retry and the response
     * callbacks, which read it to decide between replacing and appending. Example: two load-mores
     * raise it from 1 to 3, and the callback for that request then appends.
     */
    private int pageNumber = 1;

    BaseRecyclerAdapter baseRVAdapter;
    /**
     * onBind reads rows from this list by position, and the load and remove callbacks change it in
     * place (clear, addAll, remove) before calling notifyDataSetChanged.
     */
    List<MineCollectRoomBean.DataBean> collectRooms = new ArrayList<>();
    @Override
    public void initData() {
        initTitle("我的收藏", "", true);

    }

    @Override
    public void initView() {
        // Resetting to page 1 makes the response replace the whole list instead of appending to
        // it.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNumber =1;
                loadCollectRooms();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // This is incremented before the request, so the response handler reads the new
                // page number. A failed load rolls it back.
                pageNumber+=1;
                loadCollectRooms();

                // This check runs right after the request is sent, before its response arrives, so
                // it sees the item count from the previous load.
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

        // Retry shows the loading view and reloads from the first page, so a successful response
        // replaces the list.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                pageNumber = 1;
                loadCollectRooms();
            }
            @Override
            public void loginClick() {
            }
        });
        recyview_collect.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter uses one row layout for every view type and binds each row from collectRooms
        // by position.
        baseRVAdapter = new BaseRecyclerAdapter(MineRoomCollectActivity.this, collectRooms) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_roomcollect_item;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The click listeners below capture this bind-time position and use it to index
                // collectRooms when clicked.
                TextView tv_nametext=holder.getTextView(R.id.tv_nametext);
                Round5ImageView iv_headImage=(Round5ImageView) holder.getView(R.id.iv_headImage);
                ImageView iv_remove=holder.getImageView(R.id.iv_remove);
                TextView tv_roomcode=holder.getTextView(R.id.tv_roomcode);
                RelativeLayout rl_joinRoom=(RelativeLayout) holder.getView(R.id.rl_joinRoom);

                // Appending "" turns a null field into the text "null". For example, a room with
                // no name shows "null" rather than crashing setText.
                GlideLoader.loadWithError(MineRoomCollectActivity.this, collectRooms.get(position).getRoomimg()+"",iv_headImage);
                tv_nametext.setText(collectRooms.get(position).getRoomname()+"");
                // The room code is shown after "ID" and a full-width colon.
                tv_roomcode.setText("ID："+collectRooms.get(position).getRoomcode());

                iv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // Posts this row's room id with type "2", along with the access token and
                        // timestamp options; the row is removed only once the server answers code
                        // 0.
                        EasyHttp.post(BaseNetWorkAllApi.APP_updateRoomCollect)
                                .params("roomid","" + collectRooms.get(position).getRoomid())
                                .params("type","2")
                                .accessToken(true)
                                .timeStamp(true)
                                .execute(new SimpleCallBack<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        hideLoading();
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            if (jsonObject.getInt("code") == 0) {
                                                Gson gson=new Gson();
                                                // notifyDataSetChanged rebinds every row. The rows
                                                // after the removed one then get new listeners that
                                                // hold their shifted positions; for example, the
                                                // item that was at index 3 now captures index 2.
                                                collectRooms.remove(position);
                                                baseRVAdapter.notifyDataSetChanged();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    @Override
                                    public void onError(ApiException e) {
                                        // On a network or API error the loading indicator is
                                        // hidden and the list is left as it was.
                                        hideLoading();
                                        String Permissions = e.getMessage() + "==";
                                    }
                                });
                    }
                });

                rl_joinRoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When getKbzhuangtai() is 2, a toast is shown and no screen is opened.
                        if(collectRooms.get(position).getKbzhuangtai()==2){
                            ToastUtils.showToast("主播未上线");
                            return;
                        }
                        // Defaults to "" when no login code is stored, which then matches no
                        // room owner.
                        String  loginCode = SharedPreferencesUtils.getString(MineRoomCollectActivity.this, "logincode", "");
                        // Only the values 1 and 2 lead anywhere; a room with any other
                        // getXingzhi() value does nothing on tap.
                        if(collectRooms.get(position).getXingzhi()==1){//1:语音聊天室   2：视频直播间
                            // The voice path compares the codes as strings, like the video path
                            // below. Both routes send the owner to the
                            // master screen.
                            if(loginCode.equals(collectRooms.get(position).getTengxuncode()+"")){//房主
                                // The owner's voice screen gets loginCode as "tengxunCode"; in
                                // this branch it equals the room's own code as a string.
                                startActivity(new Intent(MineRoomCollectActivity.this, VoiceRoomMasterActivity.class)
                                        .putExtra("userRoomId", collectRooms.get(position).getRoomid() + "")
                                        .putExtra("tengxunCode", String.valueOf(loginCode))
                                );
                            }else {
                                startActivity(new Intent(MineRoomCollectActivity.this, VoiceRoomNewAudienceActivity.class)
                                        .putExtra("userRoomId", collectRooms.get(position).getRoomid() + "")
                                        .putExtra("tengxunCode", collectRooms.get(position).getTengxuncode() + "")
                                );
                            }

                        }else  if(collectRooms.get(position).getXingzhi()==2){
                            if(loginCode.equals(collectRooms.get(position).getTengxuncode()+"")){//房主
                                startActivity(new Intent(MineRoomCollectActivity.this, VideoLiveRoomMasterActivity.class)
                                        .putExtra("userRoomId", collectRooms.get(position).getRoomid() + "")
                                        .putExtra("tengxunCode", collectRooms.get(position).getTengxuncode() + "")
                                );
                            }else {
                                // Both video routes pass the room id and the room's tengxun code,
                                // each turned into a string with "".
                                startActivity(new Intent(MineRoomCollectActivity.this, VideoLiveRoomAudienceActivity.class)
                                        .putExtra("userRoomId", collectRooms.get(position).getRoomid() + "")
                                        .putExtra("tengxunCode", collectRooms.get(position).getTengxuncode() + "")
                                );
                            }

                        }
                    }
                });

            }
        };
        recyview_collect.setAdapter(baseRVAdapter);

        // showLoading is paired with hideLoading, which both the success and the error callbacks
        // of loadCollectRooms call.
        showLoading();
        loadCollectRooms();


    }
    /**
     * 请求列表
     */

    private void loadCollectRooms() {
        // Requests the page held in pageNumber. On code 0 the whole response is parsed with Gson
        // into MineCollectRoomBean, and its data list is merged into collectRooms. The refresh or
        // load-more animation is then finished, and the empty view or the list is shown.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomCollection)
                .params("pageno","" + pageNumber)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson=new Gson();
                                MineCollectRoomBean baseResponse = gson.fromJson(response, MineCollectRoomBean.class);
                                List<MineCollectRoomBean.DataBean>  data = baseResponse.getData();
                                // On page 1 the list is cleared and refilled. Example: a first
                                // page of 10 rooms leaves exactly 10 rows, even if 25 were shown
                                // before.
                                if (pageNumber == 1) {
                                    collectRooms.clear();
                                    collectRooms.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {

                                    // An empty later page marks the end of the list, so further
                                    // load-more gestures stop requesting pages; finishLoadMore is
                                    // still called below.
                                    if (data.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    collectRooms.addAll(data);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                baseRVAdapter.notifyDataSetChanged();
                                // An empty result hides the refresh layout and shows the state
                                // layout's empty view; otherwise the list is shown and the
                                // placeholder hidden.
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
                            }else {
                                // For a non-zero code, the spinner matching the current page is
                                // stopped and the server's "msg" is shown. collectRooms and
                                // pageNumber stay unchanged.
                                if (pageNumber == 1) {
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

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        // A failed first page only stops the refresh animation. A failed later
                        // page undoes the increment from onLoadMore. Example: a failure while
                        // requesting page 3 sets pageNumber back to 2, so the next load-more asks
                        // for page 3 again.
                        if (pageNumber == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            pageNumber -= 1;
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        // The error view is requested for failures on any page; the visibility of
                        // the state layout is left as the last successful load set it.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }
                });

    }
}
