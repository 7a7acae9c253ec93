/*
 * Shows a paged, searchable list of a room's members loaded by POST request, and can change a
 * member's admin role or pick a member for a seat. initData reads the room id, the caller's
 * identity and the seat state from the intent. initView wires pull-to-refresh, load-more and the
 * retry view, builds the adapter and starts the first load. loadMembers is the one fetch path for
 * all of these and chooses between replacing and appending by pageno. Role changes update the
 * local member and post a room message over EventBus, and every exit goes through returnToRoom.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomAudienceActivity;
import com.torteren.secondmoveliveproject.activity.VideoLiveRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomMasterActivity;
import com.torteren.secondmoveliveproject.activity.VoiceRoomNewAudienceActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomMasterPickSeatEven;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
import com.torteren.secondmoveliveproject.bean.RoomPeopleListBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomAdminAllListActivity extends BaseActivity {
    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * 1-based page index shared by every caller of loadMembers. 1 means replace the list, and any
     * higher value means append.
     */
    private int pageno = 1;
    BaseRecyclerAdapter baseRVAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_sousuo)
    EditText edit_sousuo;
    /**
     * onBind indexes this list directly and loadMembers clears and refills it in place, so it must
     * stay the same object the adapter was built with.
     */
    List<RoomPeopleListBean.DataBean> members = new ArrayList<RoomPeopleListBean.DataBean>();
    /**
     * Used both to decide whether admin buttons appear (only "setAdmin") and to pick which room
     * screen returnToRoom opens.
     */
    private String identity;
    private String userRoomId;
    /**
     * Only the exact value "Yes" turns on seat picking; null or any other value keeps the pick
     * button hidden.
     */
    private String isSeat;
    /**
     * Kept as a string and parsed with Integer.parseInt only when a seat pick is posted.
     */
    private String positionWheat;
    /**
     * Replaced in initData by the "SeatEntityList" extra; onBind reads it to hide the pick button
     * for members already seated.
     */
    private List<SeatItem> seatEntityList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_room_admin_list;
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes loadMembers replace the list instead of appending.
                pageno = 1;
                loadMembers();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request. A failed page is rolled back
                // in onError, so the next load-more asks for it again.
                pageno++;
                loadMembers();
                // This check runs right after the request is sent, so it sees the item count from
                // before the new page arrives.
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
                // Retry restarts from page 1 and shows the loading view until loadMembers ends in
                // its empty or error state.
                stateLayout.showLoadingView();
                pageno = 1;
                loadMembers();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_message.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        // Each row is bound from members by position. It reads isSeat, seatEntityList and identity
        // at bind time, so a change to those fields shows only after the rows are rebound.
        baseRVAdapter = new BaseRecyclerAdapter(this, members) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final RoomPeopleListBean.DataBean dataBean = members.get(position);
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                TextView tv_text_Name = holder.getTextView(R.id.tv_text_Name);
                TextView tv_qianming = holder.getTextView(R.id.tv_qianming);
                TextView tv_baoshangmia = holder.getTextView(R.id.tv_baoshangmia);
                TextView tv_room_identity = holder.getTextView(R.id.tv_room_identity);
                ImageView iv_fensituan = holder.getImageView(R.id.iv_fensituan);
                TextView tv_setAdmin = holder.getTextView(R.id.tv_setAdmin);
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);

                GlideLoader.loadWithPlaceholder(RoomAdminAllListActivity.this, dataBean.getPic() + "", image_heard);

                tv_text_Name.setText(dataBean.getNick() + "");
                // A missing or empty signature leaves tv_qianming as it was.
                if (dataBean.getMysign() != null && !dataBean.getMysign().equals("")) {
                    tv_qianming.setText(dataBean.getMysign() + "");
                }
                // sex 1 and 2 pick their own icons, and any other value, including 0, falls back
                // to the default icon.
                if (dataBean.getSex() == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (dataBean.getSex() == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                if (dataBean.getIsfensi() == 1) {
                    iv_fensituan.setVisibility(View.VISIBLE);
                } else {
                    iv_fensituan.setVisibility(View.GONE);
                }

                // The pick button starts visible and is hidden if any used seat holds this member.
                // For example, a used seat with userId "1001" hides it for a member whose
                // tengxuncode is 1001.
                if (isSeat != null && isSeat.equals("Yes")) {
                    tv_baoshangmia.setVisibility(View.VISIBLE);
                    for (int i = 0; i < seatEntityList.size(); i++) {
                        SeatItem seatEntity = seatEntityList.get(i);
                        if (seatEntity.isUsed && seatEntity.userId.equals(String.valueOf(dataBean.getTengxuncode()))) {
                            tv_baoshangmia.setVisibility(View.GONE);
                        }
                    }
                } else {
                    tv_baoshangmia.setVisibility(View.GONE);
                }
                // What a click does depends on the member's role when it is clicked: 2 sends a
                // removal request, 3 sends an add request, and any other role does nothing.
                tv_setAdmin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dataBean.getRoomrole() == 2) {//删除管理员
                            showLoading();

                            PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_removeRoomManager);
                            post.params("roomid", userRoomId + "");
                            post.params("userid", members.get(position).getId() + "");
                            // accessToken(true) and timeStamp(true) ask the request to carry the
                            // login token and a timestamp, the same as every other request in this
                            // class.
                            post.accessToken(true).timeStamp(true);
                            post.execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String responseData) {
                                    hideLoading();
                                    try {
                                        JSONObject jobject = new JSONObject(responseData);
                                        // Only code 0 changes local state. Any other code shows
                                        // the server's msg and leaves the member's role as it was.
                                        if (jobject.getInt("code") == 0) {
                                            // Role 3 is the plain-member value, so onBind will
                                            // show this row with the add-admin text once it is
                                            // rebound.
                                            members.get(position).setRoomrole(3);
                                            RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                                            // The message's TXuserId comes from the stored
                                            // "logincode" and defaults to "" if it is missing. The
                                            // other sender fields come from userDataBean.
                                            String tengxuncode = SharedPreferencesUtils.getString(RoomAdminAllListActivity.this, "logincode", "");
                                            messageDataBean.setMessage(members.get(position).getId() + "");
                                            messageDataBean.setPic(userDataBean.pic + "");
                                            messageDataBean.setUserid(userDataBean.userId + "");
                                            messageDataBean.setMessageType(11);
                                            messageDataBean.setName(userDataBean.nick + "");
                                            messageDataBean.setTXuserId(tengxuncode + "");
                                            messageDataBean.setSex(userDataBean.sex + "");
                                            // The message text is the affected member's id and the
                                            // type is 11. The type here is 11 while the add branch
                                            // uses 10.
                                            EventBus.getDefault().post(messageDataBean);

                                            // Rebinding is what switches the badge and button text
                                            // to the new role.
                                            baseRVAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToast(jobject.getString("msg"));
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } else if (dataBean.getRoomrole() == 3) {//设置管理员
                            showLoading();

                            PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_addRoomAdministrator);
                            post.params("roomid", userRoomId + "");
                            post.params("userid", members.get(position).getId() + "");
                            post.accessToken(true).timeStamp(true);
                            post.execute(new SimpleCallBack<String>() {
                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                }

                                @Override
                                public void onSuccess(String responseData) {
                                    hideLoading();
                                    try {
                                        JSONObject jobject = new JSONObject(responseData);
                                        if (jobject.getInt("code") == 0) {
                                            // Role 2 is the admin value, so this row now shows the
                                            // admin badge and the remove text.
                                            members.get(position).setRoomrole(2);
                                            RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                                            String tengxuncode = SharedPreferencesUtils.getString(RoomAdminAllListActivity.this, "logincode", "");
                                            messageDataBean.setMessage(members.get(position).getId() + "");
                                            messageDataBean.setPic(userDataBean.pic + "");
                                            messageDataBean.setUserid(userDataBean.userId + "");
                                            // Type 10 sets this message apart from the type 11
                                            // that the removal branch sends.
                                            messageDataBean.setMessageType(10);
                                            messageDataBean.setName(userDataBean.nick + "");
                                            messageDataBean.setTXuserId(tengxuncode + "");
                                            messageDataBean.setSex(userDataBean.sex + "");
                                            EventBus.getDefault().post(messageDataBean);

                                            baseRVAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToast(jobject.getString("msg"));
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                });
                tv_baoshangmia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isSeat != null && isSeat.equals("Yes")) {
                            // The event carries the member's tengxuncode and the seat index from
                            // positionWheat. The screen is then left through returnToRoom, so the
                            // room screen receives the choice.
                            EventBus.getDefault().post(new RoomMasterPickSeatEven(dataBean.getTengxuncode() + "", Integer.parseInt(positionWheat)));
                            returnToRoom();
                        }
                    }
                });

                // Role 1 gets a red badge and never gets the admin button. Role 2 gets a blue
                // badge. Any other role gets no badge, and the button appears only for the
                // "setAdmin" identity.
                if (dataBean.getRoomrole() == 1) {
                    tv_room_identity.setVisibility(View.VISIBLE);
                    tv_room_identity.setText("房");
                    tv_room_identity.setBackground(getResources().getDrawable(R.drawable.red_circle_bg_10));
                    tv_setAdmin.setVisibility(View.GONE);
                } else if (dataBean.getRoomrole() == 2) {
                    tv_room_identity.setVisibility(View.VISIBLE);
                    tv_room_identity.setText("管");
                    if (identity != null && identity.equals("setAdmin")) {
                        tv_setAdmin.setVisibility(View.VISIBLE);
                        tv_setAdmin.setText("移除管理员");
                    } else {
                        tv_setAdmin.setVisibility(View.GONE);
                    }

                    tv_room_identity.setBackground(getResources().getDrawable(R.drawable.bluse_clicre_bg));
                } else {
                    if (identity != null && identity.equals("setAdmin")) {
                        tv_setAdmin.setText("设置管理员");
                        tv_setAdmin.setVisibility(View.VISIBLE);
                    } else {
                        tv_setAdmin.setVisibility(View.GONE);
                    }
                    tv_room_identity.setVisibility(View.GONE);
                }
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_room_people_item;
            }
        };
        recyview_message.setAdapter(baseRVAdapter);
        // The loading dialog opened here is closed by hideLoading in either callback of
        // loadMembers.
        showLoading("正在搜索");

        loadMembers();
    }

    @Override
    public void initData() {
        tv_title.setText("房间成员");
        // getSerializableExtra returns null when the extra is absent, which replaces the empty
        // list set at the declaration.
        seatEntityList = (List<SeatItem>) getIntent().getSerializableExtra("SeatEntityList");
        identity = getIntent().getStringExtra("identity");
        userRoomId = getIntent().getStringExtra("userRoomId");
        isSeat = getIntent().getStringExtra("isSeat");
        positionWheat = getIntent().getStringExtra("positionWheat");
    }

    /**
     * Sends the current pageno, the room id and the search text. When the text is empty this
     * serves as the unfiltered list. A null userRoomId is sent as the string "null", because + ""
     * turns it into text.
     */
    private void loadMembers() {
        PostRequest post = EasyHttp.post(BaseNetWorkAllApi.APP_getAListOfRoomMembers);
        post.params("pageno", pageno + "");
        post.params("roomid", userRoomId + "");
        // The filter is read at send time. A refresh after a search therefore keeps the search
        // text that is still in the box.
        post.params("likecha", edit_sousuo.getText().toString() + "");
        post.accessToken(true).timeStamp(true);
        post.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

                new StringBuilder().append(e.getMessage()).append("==");
                // Which spinner to stop follows pageno. Page 1 means the request came from a
                // refresh, the first load, a retry or a search, and any higher page means
                // load-more.
                if (pageno == 1) {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishRefresh();
                } else {
                    if (smartrefreshlayout != null)
                        smartrefreshlayout.finishLoadMore();
                    pageno--;
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String responseData) {
                // The dialog is closed before parsing, so a JSONException below still leaves it
                // closed.
                hideLoading();

                try {
                    JSONObject jobject = new JSONObject(responseData);
                    if (jobject.getInt("code") == 0) {
                        RoomPeopleListBean homeBean = new Gson().fromJson(responseData, RoomPeopleListBean.class);
                        List<RoomPeopleListBean.DataBean> datas = homeBean.getData();
                        // Page 1 replaces the whole list, so repeated refreshes don't duplicate
                        // rows.
                        if (pageno == 1) {
                            members.clear();
                            members.addAll(datas);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the list as exhausted so the footer stops
                            // asking for more. The page number stays advanced.
                            if (datas.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            members.addAll(datas);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        // A non-zero code stops the spinner and shows the server's msg, and the
                        // current list is kept.
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }
                        ToastUtils.showToast(jobject.getString("msg"));
                    }
                    // Runs after both the success and the non-zero-code branches. With no rows the
                    // list is hidden and the empty view is shown; otherwise the list is shown
                    // again.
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
        });
    }


    @OnClick(R.id.rl_right)
    public void rl_right() {
        // Blank search text is rejected here, even though loadMembers itself accepts an empty
        // filter. pageno is reset so the filtered results replace the list from page 1.
        if (TextUtils.isEmpty(edit_sousuo.getText().toString())) {
            ToastUtils.showToast("请输入昵称或ID");
            return;
        }
        pageno = 1;
        showLoading("正在搜索");
        loadMembers();
    }

    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void rl_back() {
        returnToRoom();
    }

    /**
     * Opens the room screen that matches identity and always finishes this one. Any identity other
     * than the four listed, including "setAdmin" or null, opens nothing and only closes this
     * screen.
     */
    private void returnToRoom() {
        if (identity != null && identity.equals("audience")) {
            startActivity(new Intent(this, VoiceRoomNewAudienceActivity.class));
        } else if (identity != null && identity.equals("master")) {
            startActivity(new Intent(this, VoiceRoomMasterActivity.class));
        } else if (identity != null && identity.equals("VideoMaster")) {
            startActivity(new Intent(this, VideoLiveRoomMasterActivity.class));
        } else if (identity != null && identity.equals("VideoAudience")) {
            startActivity(new Intent(this, VideoLiveRoomAudienceActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it never falls through to the default back behaviour
        // and always goes through returnToRoom.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnToRoom();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
