/*
 * Shows a two-column grid of live rooms, fetched page by page from the room-by-category endpoint
 * and filtered by the room type given at creation. loadRooms is the only fetch path: becoming
 * visible and pull-to-refresh reset pageno to 1, the first view setup uses its starting value of
 * 1, and load-more raises it. The shared roomList backs the adapter; page 1 replaces its contents
 * and later pages append, after which either the grid or the empty state is shown. Tapping a room
 * closes open room screens, then opens a host or audience screen, video or voice, chosen by
 * ownership and the room's xingzhi value.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.RoomMinimalityEvent;
import com.torteren.secondmoveliveproject.bean.VideoLiveRoomDataBean;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 直播间列表界面
 *
 * */
public class VideoRoomLiveFragment extends BaseFragment {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.recy_videolive_view)
    RecyclerView recy_videolive_view;

    /**
     * Backing list for the grid, changed in place by loadRooms and read by position in onBind, so
     * onBind and the server results share this one list.
     */
    private List<VideoLiveRoomDataBean.DataBean> roomList = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapter;

    //分页加载的页数
    private int pageno = 1;

    /**
     * Category filter for the request; the value "0" means no filter, because loadRooms then
     * leaves out the value parameter.
     */
    String roomType;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Puts the type in the arguments bundle, which Android keeps when it recreates the fragment,
     * and also in the field for immediate use.
     */
    public static VideoRoomLiveFragment createWithRoomType(String roomType) {
        Bundle bundle = new Bundle();
        bundle.putString("RoomType", roomType);
        VideoRoomLiveFragment fragment = new VideoRoomLiveFragment();
        fragment.setArguments(bundle);
        fragment.roomType = roomType; // the home pager shows a page (setUserVisibleHint) before its view, and initView loads before initData
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_room_live;
    }

    @Override
    public final void initData() {
        // Reads the type back from the arguments, so this requires arguments set as
        // createWithRoomType does; without them getArguments() returns null here.
        roomType = getArguments().getString("RoomType");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible the list reloads from page 1, dropping any extra
        // pages loaded before.
        if (isVisibleToUser) {
            pageno=1;
            loadRooms();
        }
    }

    @Override
    public final void initView() {
        // Two columns, scrolling vertically.
        recy_videolive_view.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));
        mRefreshLayout.apK();
        //刷新
        mRefreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                pageno = 1;
                loadRooms();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // The page number is raised before the request; a failed load-more steps it back
                // so the next attempt asks for the same page again.
                pageno++;
                loadRooms();
                // Chooses between the grid and the empty view using the adapter's count at this
                // moment; loadRooms makes the same choice again when its response arrives.
                if (baseRVAdapter.getItemCount() == 0) {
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
        });

        // Binds every cell from roomList by position and sets its tap handler; all positions use
        // the same item layout.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), roomList) {
            @Override
            public final void onBind(BaseViewHolder holder, final int position) {
                final Round10ImageView ivCover = (Round10ImageView) holder.getView(R.id.iv_videoImage);
                final TextView tvPeoNum = holder.getTextView(R.id.tv_PeoNum);
                final TextView tvRoomName = holder.getTextView(R.id.tv_VideoRoomName);
                final TextView tvCityName = holder.getTextView(R.id.tv_CityName);
                GlideLoader.loadRoundedWithError(getActivity(), roomList.get(position).getRoomimg() + "", ivCover);
                GlideLoader.loadRoundedWithError(getActivity(), roomList.get(position).getPic() + "", holder.getImageView(R.id.avatar));
                holder.getTextView(R.id.tvLiveLabel).setText(roomList.get(position).getRoomtypename());
                holder.getTextView(R.id.tvNickName).setText(roomList.get(position).getNick());
                tvPeoNum.setText(roomList.get(position).getOnlinenum() + "");
                ImageView ivLiveType = holder.getImageView(R.id.ivLiveType);
                // Here 1 picks live_type1 and every other value live_type2; the tap handler below
                // tests for 2 instead, with 2 opening the video screens and any other value the
                // voice screens.
                if (roomList.get(position).getXingzhi() == 1) {
                    ivLiveType.setImageResource(R.drawable.live_type1);
                } else {
                    ivLiveType.setImageResource(R.drawable.live_type2);
                }
                // When the city is null the text view keeps what it showed before, since
                // RecyclerView reuses item views.
                if (roomList.get(position).getShi() != null) {
                    tvCityName.setText(roomList.get(position).getShi() + "");
                }

                tvRoomName.setText(roomList.get(position).getRoomname() + "");
                holder.getView(R.id.rl_videoItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击进入直播间的时候关闭前面所有的直播间
                        BaseAppLication.destoryActivity("VoiceAudienceRoom");
                        BaseAppLication.destoryActivity("VoiceMasterRoom");
                        BaseAppLication.destoryActivity("VideoAudienceRoom");
                        BaseAppLication.destoryActivity("VideoMasterRoom");
                        // Ownership is decided by comparing the stored logincode with the room's
                        // tengxuncode as strings, e.g. stored "1234" and code 1234 give "1234"
                        // equals "1234" and the host screen opens; a missing logincode defaults to
                        // "" and matches only a code that renders as empty.
                        if (SharedPreferencesUtils.getString(getActivity(),"logincode","").equals(roomList.get(position).getTengxuncode() + ""))
                        {
                            //点击的是自己的房间
                            SharedPreferencesUtils.saveBoolean(getActivity(),"Save_Master_isOnline",false);
                            // Host path: the saved online flag is cleared first; both screens get
                            // the room id and tengxuncode as strings under userRoomId and
                            // tengxunCode.
                            if (roomList.get(position).getXingzhi() == 2) {
                                startActivity(new Intent(getActivity(), VideoLiveRoomMasterActivity.class).putExtra("userRoomId", roomList.get(position).getId() + "").putExtra("tengxunCode",roomList.get(position).getTengxuncode()+""));
                            } else {
                                startActivity(new Intent(getActivity(), VoiceRoomMasterActivity.class).putExtra("userRoomId", roomList.get(position).getId() + "").putExtra("tengxunCode",roomList.get(position).getTengxuncode()+""));
                            }
                        }else {
                            // Audience path: posts an event with closeRoomFloat false on the
                            // default EventBus before opening the audience screen.
                            RoomMinimalityEvent roomMinimalityEvent=new RoomMinimalityEvent();
                            roomMinimalityEvent.setCloseRoomFloat(false);
                            EventBus.getDefault().post(roomMinimalityEvent);
                            if (roomList.get(position).getXingzhi() == 2) {
                                startActivity(new Intent(getActivity(), VideoLiveRoomAudienceActivity.class).putExtra("userRoomId", roomList.get(position).getId() + "").putExtra("tengxunCode",roomList.get(position).getTengxuncode()+""));
                            } else {
                                startActivity(new Intent(getActivity(), VoiceRoomNewAudienceActivity.class).putExtra("userRoomId", roomList.get(position).getId() + "").putExtra("tengxunCode",roomList.get(position).getTengxuncode()+""));
                            }

                        }

                    }
                });

            }

            @Override
            public final int getLayoutId(int position) {
                return R.layout.rect_video_live_item_layout;
            }
        };
        recy_videolive_view.setAdapter(baseRVAdapter);
        //开始网络请求
        loadRooms();
    }

    /**
     * 加载视频房间
     */
    private void loadRooms() {
        // All parameters are strings: the current pageno, a fixed page size of 20, and value when
        // a type filter applies.
        HashMap<String, String> params = new HashMap<>();
        params.put("pageno", pageno+ "");
        params.put("pagesize", "20");
        // Comparing from the literal avoids a NullPointerException when roomType is null; in that
        // case value is put as null.
        if (!"0".equals(roomType)) {
            params.put("value", roomType);
        }
        // The request carries the access token and a timestamp; the callback handles a server code
        // as well as transport errors.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRoomByCat).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                hideLoading();
               try {
                    JSONObject object = new JSONObject(t);
                    // A code of 0 means success; any other code leaves the list untouched and
                    // shows the server's msg.
                    int code = object.getInt("code");
                    if (code == 0) {
                        VideoLiveRoomDataBean videoLiveRoomDataBean = new Gson().fromJson(t, VideoLiveRoomDataBean.class);
                        List<VideoLiveRoomDataBean.DataBean> list = videoLiveRoomDataBean.getData();
                        // Example: with pagesize 20, page 1 returns 20 rooms and replaces the
                        // list; load-more asks for page 2, whose 20 rooms are appended to make 40;
                        // an empty page 3 marks that no more data exists.
                        if (pageno == 1) {
                            //第一页清空历史数据
                            roomList.clear();
                            roomList.addAll(list);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            //第n页没有了
                            if (list.size() == 0) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            roomList.addAll(list);
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                        }
                        // The whole grid is rebound after either branch.
                        baseRVAdapter.notifyDataSetChanged();

                        // An empty list swaps the refresh layout for the empty view, e.g. a page-1
                        // response with no rooms; otherwise the grid is shown and the state layout
                        // hidden.
                        if (baseRVAdapter.getItemCount() == 0) {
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
                    } else {
                        // Ends whichever indicator is running; for a load-more the page steps
                        // back, e.g. pageno 3 returns to 2, so the next load-more asks for page 3
                        // again.
                        if (pageno == 1) {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                            }
                        } else {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        ToastUtils.showToast(object.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A body that is not valid JSON or lacks code is only logged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // Transport failures unwind the page number the same way as a non-zero code, then
                // show the error view.
                hideLoading();
                if (pageno == 1) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishLoadMore();
                    }
                    pageno--;
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }
        });
    }




}
