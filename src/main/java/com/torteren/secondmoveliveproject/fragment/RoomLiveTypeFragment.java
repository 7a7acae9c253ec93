/*
 * Shows a paged three-column grid of live rooms for one category and opens the chosen room. The
 * category comes from the fragment arguments in initData, which then fetches the first page;
 * pull-to-refresh and load-more change the page number and call the same loader. The loader posts
 * the category and page to the server, replaces or appends to the list that backs the adapter, and
 * switches between the grid and an empty or error state. Tapping a room starts the host screen
 * when the stored login code matches the room's code, and the viewer screen otherwise.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.VoiceLiveManager;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.VideoLiveRoomDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomLiveTypeFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_videolive)
    RecyclerView recy_videolive;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Page requested next, counting from 1; refresh resets it to 1, load-more raises it, and a
     * failed load-more (error or non-zero code) lowers it again so a retry asks for the same page.
     */
    private int pageno = 1;
    private BaseRecyclerAdapter baseRVAdapter;
    protected VoiceLiveManager voiceLiveHelper;
    /**
     * Backing list of the adapter, filled by loadRoomList and read by position in onBind; it is
     * changed in place with clear and addAll.
     */
    private List<VideoLiveRoomDataBean.DataBean> foo = new ArrayList<>();
    /**
     * Category id from the RoomType argument, sent as catid with every request.
     */
    String roomType;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_room_live_type;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voiceLiveHelper = VoiceLiveManager.getInstance(getActivity());
    }

    @Override
    public final void initData() {
        // Requires an arguments bundle; without one getArguments() returns null and this line
        // throws.
        roomType = getArguments().getString("RoomType");
        loadRoomList(); // the category is known only now (BaseFragment runs initView first)
    }

    @Override
    public final void initView() {
        // Three columns per row, scrolling vertically.
        recy_videolive.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));

        mRefreshLayout.apK();
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the success handler clears the list and replaces it rather
                // than appending.
                pageno = 1;
                loadRoomList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed load-more steps it back so
                // the next attempt asks for the same page again.
                pageno++;
                loadRoomList();
                if ((baseRVAdapter.getItemCount()) == 0) {
                    //暂无数据
                    if ((mRefreshLayout != null)) {
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                    if ((stateLayout != null)) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {
                    stateLayout.setVisibility(View.GONE);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each row reads its room from foo by position, so foo must only change together with a
        // notifyDataSetChanged call.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), foo) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                Round10ImageView ivVideoImage = (Round10ImageView) holder.getView(R.id.iv_videoImage);
                TextView tv_peopleNum = holder.getTextView(R.id.tv_peopleNum);
                TextView tv_VideoRoomName = holder.getTextView(R.id.tv_VideoRoomName);
                TextView tv_roomPeoplName = holder.getTextView(R.id.tv_roomPeoplName);
                GlideLoader.loadWithError(getActivity(), foo.get(position).getRoomimg() + "", ivVideoImage);
                // Online count followed by the 人 suffix, so 12 becomes "12人"; appending "" to the
                // other values turns a null into the text null instead of failing.
                tv_peopleNum.setText(foo.get(position).getOnlinenum() + "人");
                tv_roomPeoplName.setText(foo.get(position).getNick() + "");
                tv_VideoRoomName.setText(foo.get(position).getRoomname() + "");
                holder.getView(R.id.ll_videoItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decides host or viewer: the stored login code, empty when absent, is
                        // compared with the room's code turned into a string; equal means the
                        // current user owns this room and gets the master screen.
                        String logincode = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
                        // The Save_Master_isOnline flag is reset to false before either screen
                        // opens.
                        SharedPreferencesUtils.saveBoolean(getActivity(), "Save_Master_isOnline", false);
                        if (logincode.equals(foo.get(position).getTengxuncode() + "")) {
                            startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class)
                                    .putExtra("userRoomId", foo.get(position).getId() + "").putExtra("tengxunCode", foo.get(position).getTengxuncode() + ""));
                        } else {
                            startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class)
                                    .putExtra("userRoomId", foo.get(position).getId() + "").putExtra("tengxunCode", foo.get(position).getTengxuncode() + ""));
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.rect_live_tabitem_layout;
            }
        };
        recy_videolive.setAdapter(baseRVAdapter);
    }

    private void loadRoomList() {
        // Posts the category and page with a page size of 20 and type 2, asking for the access
        // token and a timestamp to be added; refresh and load-more both come through here, and the
        // callbacks tell them apart by pageno.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat).params("catid", roomType + "").
                params("pageno", pageno + "").
                params("pagesize", "20").
                params("type", "2").
                accessToken(true).timeStamp(true).execute(new SimpleCallBack() {
            @Override
            public void onSuccess(Object t) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t.toString());
                    int code = jsonObject.getInt("code");
                    // Only code 0 counts as success; the same body is then mapped again by Gson
                    // into the room bean.
                    if (code == 0) {

                        VideoLiveRoomDataBean videoLiveRoomData = new com.google.gson.Gson().fromJson(t.toString(), VideoLiveRoomDataBean.class);
                        List<VideoLiveRoomDataBean.DataBean> videoLiveRoomDataBeans = videoLiveRoomData.getData();

                        // Page 1 replaces the whole list; later pages append, so with 20 per page
                        // loading page 3 grows foo from 40 to 60 items.
                        if (pageno == 1) {
                            foo.clear();
                            foo.addAll(videoLiveRoomDataBeans);
                            if ((mRefreshLayout != null)) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            // An empty later page tells the layout there is no more data, which
                            // stops further load-more, and the list stays as it was.
                            if (videoLiveRoomDataBeans.size() == 0) {
                                //没有更多数据了
                                if ((mRefreshLayout != null)) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }

                            }
                            foo.addAll(videoLiveRoomDataBeans);
                            if ((mRefreshLayout != null)) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();

                        // Chooses the visible view from the list size after the update: zero rooms
                        // hides the refresh layout and shows the empty view, otherwise the grid is
                        // shown.
                        if ((baseRVAdapter.getItemCount()) == 0) {
                            //暂无数据
                            if ((mRefreshLayout != null)) {
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                            if ((stateLayout != null)) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {
                            stateLayout.setVisibility(View.GONE);
                            mRefreshLayout.setVisibility(View.VISIBLE);
                        }

                    } else {
                        // Server refused the request: end whichever gesture was running and, for
                        // load-more, step the page back; the server's msg is then shown as a
                        // toast.
                        if (pageno == 1) {
                            if ((mRefreshLayout != null)) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            if ((mRefreshLayout != null)) {
                                mRefreshLayout.finishLoadMore();
                            }
                            pageno--;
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
                if (pageno == 1) {
                    if ((mRefreshLayout != null)) {
                        mRefreshLayout.finishRefresh();
                    }
                } else {
                    if ((mRefreshLayout != null)) {
                        mRefreshLayout.finishLoadMore();
                    }
                    pageno--;
                }
                if ((stateLayout != null)) {
                    stateLayout.showErrorView();
                }

            }
        });

    }
}
