/*
 * Shows paged room search results in a list with pull-to-refresh and load-more, and opens a room
 * screen when a row is tapped. Both pull gestures and the state layout's retry button set pageNo
 * and call loadSearchResults. That method posts pageNo and searchKeyword, and on reply either
 * replaces the rooms list (page 1) or appends to it, then notifies the adapter. The adapter and
 * the response handler share the rooms list, and each change to it is followed by
 * notifyDataSetChanged. check() then shows either the list or the empty view, depending on the
 * adapter's item count.
 */
package com.torteren.secondmoveliveproject.fragment.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCSSJ1;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.SearchRoomDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchRoomFragment extends BaseFragment {


    @BindView(R.id.recy_SearchView)
    RecyclerView recy_SearchView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Next page to request, starting at 1. Page 1 means the reply replaces the list, and higher
     * pages mean it is appended. It is stepped back by one whenever a later page fails or returns
     * a non-zero code.
     */
    private int pageNo = 1;
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * The list given to the adapter. It is cleared and refilled in place and never reassigned.
     */
    private List<SearchRoomDataBean.DataBean> rooms = new ArrayList<>();
    /**
     * Sent as the sousuo parameter. It is public and not assigned in this class, so it has to be
     * set before a load; if it is null, string concatenation sends the text "null".
     */
    public String searchKeyword;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_room;
    }

    @Override
    public void initView() {

        recy_SearchView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Retry from the state layout's empty or error view restarts at page 1. The login callback
        // does nothing.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                pageNo = 1;
                loadSearchResults();
            }

            @Override
            public void loginClick() {


            }
        });

        // Pull-to-refresh always restarts at page 1, so the reply replaces the list instead of
        // appending to it.
        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                loadSearchResults();
            }
        });

        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request returns; a failed load-more steps it back.
                pageNo++;
                loadSearchResults();
                // This runs against the current item count, before the request started above has
                // replied. onSuccess calls check() again once the page is merged.
                check();

            }
        });

        // Each row is bound from rooms at its position, using the search_layout_item layout.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), rooms) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.search_layout_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                Round10ImageView iv_ImageLeft = (Round10ImageView) holder.getView(R.id.iv_ImageLeft);
                TextView tv_Name = holder.getTextView(R.id.tv_Name);
                TextView tv_idShow = holder.getTextView(R.id.tv_idShow);
                ImageView iv_zhibozhuantai = holder.getImageView(R.id.iv_zhibozhuantai);//直播状态
                TextView tv_zhibozhong = holder.getTextView(R.id.tv_zhibozhong); //是否正在直播

                //设置房间封面
                GlideLoader.loadWithError(getActivity(), rooms.get(position).getRoomimg() + "", iv_ImageLeft);
                //设置房间名
                tv_Name.setText(rooms.get(position).getRoomname() + "");
                //房间号
                tv_idShow.setText("房间ID：" + rooms.get(position).getRoomcode() + "");

                //直播状态
                if (rooms.get(position).getKbzhuangtai() == 1) {
                    // Status 1 shows both live indicators and any other value hides them. The else
                    // branch also resets indicators left on a recycled row that was live.
                    iv_zhibozhuantai.setVisibility(View.VISIBLE);
                    tv_zhibozhong.setVisibility(View.VISIBLE);
                } else {
                    iv_zhibozhuantai.setVisibility(View.GONE);
                    tv_zhibozhong.setVisibility(View.GONE);
                }

                // The listener captures the bind-time position and reads rooms when clicked. A
                // xingzhi value other than 1 or 2 opens no screen.
                holder.getView(R.id.ll_onclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        //主播不在线
                        if (rooms.get(position).getKbzhuangtai()==2){
                            ToastUtils.showToast("主播未上线");
                            return;
                        }

                      // Defaults to an empty string when nothing is stored, which matches no room
                      // owner, so a logged-out user gets the audience screen.
                      String  tengXunId= SharedPreferencesUtils.getString(getActivity(),"logincode","");

                        //语音聊天室
                        if (rooms.get(position).getXingzhi() == 1) {

                            // The room is owned by this user when the stored login code equals the
                            // room's tengxuncode as text. Here the two codes are equal, so passing
                            // tengXunId gives the same value as the room's code. The return keeps
                            // the audience screen below from also starting.
                            if  (tengXunId.equals(rooms.get(position).getTengxuncode()+"")){

                                //主播身份
                                startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class).
                                        putExtra("userRoomId", rooms.get(position).getId()+ "").
                                        putExtra("tengxunCode", String.valueOf(tengXunId)));
                                return;
                            }

                            //观众身份
                            startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class).
                                    putExtra("userRoomId", rooms.get(position).getId() + "").
                                    putExtra("tengxunCode", rooms.get(position).getTengxuncode() + ""));

                        }else if (rooms.get(position).getXingzhi() == 2){
                              // Same ownership test as for voice rooms, done by string
                              // comparison, so an empty login code simply falls through to the
                              // audience screen.
                              if ( tengXunId.equals(rooms.get(position).getTengxuncode()+"")){
                                  //视频直播间 主播身份
                                  startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class).
                                          putExtra("userRoomId", rooms.get(position).getId()+ "").
                                          putExtra("tengxunCode",  rooms.get(position).getTengxuncode() + ""));
                                  // Without this return the audience activity below would also be
                                  // started for the room's own host.
                                  return;
                              }

                            //视频直播间 观众身份
                            startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class).
                                    putExtra("userRoomId", rooms.get(position).getId()+ "").
                                    putExtra("tengxunCode",  rooms.get(position).getTengxuncode() + ""));


                        }




                    }
                });
            }


        };
        recy_SearchView.setAdapter(baseRVAdapter);

        // The list is still empty here, so this first shows the empty view. initView starts no
        // load; loading comes from a caller of the public loadSearchResults or from a user
        // gesture.
        check();

    }

    /***
     * 获取搜索结果
     */
    public void loadSearchResults() {

        HttpParams params = new HttpParams();

        params.put("pageno", pageNo + "");
        params.put("sousuo", searchKeyword + "");

        EasyHttp.post(BaseNetWorkAllApi.APP_updatesearchRoom).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

                // A failed first page only ends the refresh animation. A failed later page rolls
                // pageNo back: a load-more that moved it from 3 to 4 returns it to 3, so the next
                // pull asks for page 4 again.
                if (pageNo == 1) {
                    if (smartrefreshlayout_atten != null) {
                        smartrefreshlayout_atten.finishRefresh();
                    }

                } else {
                    pageNo--;
                    if (smartrefreshlayout_atten != null) {
                        smartrefreshlayout_atten.finishLoadMore();
                    }

                }
                // The error view is shown for any failure, whether on the first or a later page,
                // and rooms is left unchanged.
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }


            }

            @Override
            public void onSuccess(String date) {

                hideLoading();
                try {

                    JSONObject object = new JSONObject(date);

                    int jsonCode = object.getInt("code");

                    // Only code 0 is read as results. Any other code is handled like a failed
                    // request, and the server's msg is shown as a toast.
                    if (jsonCode == 0) {

                        // The same body is parsed twice: once as a JSONObject for code and msg,
                        // and once by Gson into the bean that carries the list.
                        SearchRoomDataBean roomDataBean = new Gson().fromJson(date, SearchRoomDataBean.class);
                        List<SearchRoomDataBean.DataBean> dataBeanList = roomDataBean.getData();

                        // Page 1 replaces the list, which happens for a new search, a refresh or a
                        // retry. Later pages append.
                        if (pageNo == 1) {
                            rooms.clear();
                            rooms.addAll(dataBeanList);
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishRefresh();
                            }

                        } else {
                            // An empty later page calls finishLoadMoreWithNoMoreData. Appending
                            // the empty list then changes nothing.
                            if (dataBeanList.size() == 0) {
                                if (smartrefreshlayout_atten != null) {
                                    smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                }

                            }

                            rooms.addAll(dataBeanList);
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishLoadMore();
                            }

                        }

                        // One full notify covers both the replace path and the append path.
                        baseRVAdapter.notifyDataSetChanged();

                    } else {

                        if (pageNo == 1) {
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishRefresh();
                            }

                        } else {
                            // This is the same rollback as the error path, so a rejected page is
                            // requested again on the next load-more.
                            pageNo--;
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishLoadMore();
                            }

                        }
                        // A code of 1001 also calls MineFourFragmentCSSJ1.logout with the current
                        // activity, before the msg toast.
                        if (jsonCode==1001){
                            MineFourFragmentCSSJ1.logout(getActivity());
                        }

                        ToastUtils.showToast(object.getString("msg"));

                    }

                    // This runs after both success and non-zero codes, so the visible layout
                    // matches the list after this reply. For example, a first page with zero rooms
                    // switches to the empty view.
                    check();

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks code, ends up here. Only the stack
                    // trace is printed and check() is skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chooses the visible layout from the adapter's item count. Zero shows the state layout with
     * its empty view and hides the refresh layout; otherwise the refresh layout with the list is
     * shown and the state layout is hidden.
     */
    private void check() {
        if (baseRVAdapter.getItemCount() == 0) {
            // Views may be unbound if called after the fragment's views were destroyed.
            if (smartrefreshlayout_atten != null) {
                smartrefreshlayout_atten.setVisibility(View.GONE);
            }
            if (stateLayout != null) {
                stateLayout.setVisibility(View.VISIBLE);
                stateLayout.showEmptyView();
            }

        } else {

            if (stateLayout != null) {
                stateLayout.setVisibility(View.GONE);

            }
            if (smartrefreshlayout_atten != null) {
                smartrefreshlayout_atten.setVisibility(View.VISIBLE);

            }
        }


    }

}
