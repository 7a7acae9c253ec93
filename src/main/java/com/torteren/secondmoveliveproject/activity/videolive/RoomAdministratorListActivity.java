/*
 * Shows a paged list of one room's administrators, lets the user remove any of them, and opens a
 * picker screen to add more. initData reads the room id from the Intent. initView wires
 * pull-to-refresh, load-more and the row adapter. onResume resets to page 1 and calls
 * loadAdminList, whose response either replaces adminList (page 1) or appends to it; adminList is
 * the same list the adapter draws from. pageno is shared by refresh, load-more and the response
 * handlers, and those handlers read it when the response arrives. A successful removal posts a
 * room message on EventBus, then drops the row locally.
 */
package com.torteren.secondmoveliveproject.activity.videolive;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.RoomAdminListGLBean;
import com.torteren.secondmoveliveproject.bean.RoomMessageDataBean;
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

public class RoomAdministratorListActivity extends BaseActivity {




    @BindView(R.id.recyview_message)
    RecyclerView recyview_message;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.edit_sousuo)
    EditText edit_sousuo;

    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;
    /**
     * Read from the "userRoomId" extra; it is sent as roomid in both requests and forwarded to the
     * picker screen.
     */
    private String userRoomId;

    BaseRecyclerAdapter baseRVAdapter;
    /**
     * One-based page sent with the list request; page 1 means replace the list, higher pages mean
     * append.
     */
    private int pageno=1;
    /**
     * The adapter is built over this same instance and onBind indexes into it, so each change here
     * is followed by notifyDataSetChanged.
     */
    List<RoomAdminListGLBean.DataBean> adminList =new ArrayList<>();


    @Override
    public int getLayoutId() {

        return R.layout.activity_room_admin_list;
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the extra is absent, and the requests then send the
        // text "null", because of the "" + concatenation.
        userRoomId = getIntent().getStringExtra("userRoomId");
        tv_title.setText("管理员");
        tv_rightBtn.setText("添加");

        tv_title.setVisibility(View.VISIBLE);
        // The shared title bar has a search field that this screen hides.
        edit_sousuo.setVisibility(View.GONE);



    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success handler clear adminList and refill it, instead
                // of appending a duplicate first page.
                pageno = 1;
                loadAdminList();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request; a failed load-more steps it
                // back in onError.
                pageno += 1;
                loadAdminList();
                // Toggle between the empty state and the list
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

        recyview_message.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Every row uses the same layout; the item count follows adminList.
        baseRVAdapter = new BaseRecyclerAdapter(RoomAdministratorListActivity.this, adminList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_room_people_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                // The row's bean is captured when the row binds; the remove click below uses this
                // same bean later.
                RoomAdminListGLBean.DataBean dataBean = adminList.get(position);
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getView(R.id.image_heard);
                TextView tv_text_Name = holder.getTextView(R.id.tv_text_Name);
                TextView tv_qianming = holder.getTextView(R.id.tv_qianming);
                TextView tv_baoshangmia = holder.getTextView(R.id.tv_baoshangmia);
                TextView tv_room_identity = holder.getTextView(R.id.tv_room_identity);
                ImageView iv_fensituan = holder.getImageView(R.id.iv_fensituan);
                ImageView iv_sex = holder.getImageView(R.id.iv_sex);
                TextView tv_setAdmin = holder.getTextView(R.id.tv_setAdmin);
                // The "" + prefix turns a null picture or nick into the literal text "null" rather
                // than passing null on.
                GlideLoader.loadWithPlaceholder(RoomAdministratorListActivity.this, "" + dataBean.getAdminpic(), image_heard);
                tv_text_Name.setText("" + dataBean.getAdminnick());
                tv_room_identity.setVisibility(View.VISIBLE);
                tv_room_identity.setText("管");
                tv_room_identity.setBackground(getResources().getDrawable(R.drawable.bluse_clicre_bg));
                // Sex code 1 picks the male icon, 2 the female icon, and any other value the
                // default icon.
                if(dataBean.getAdminsex()==1){
                    iv_sex.setImageResource(R.drawable.man_icon);
                }else if(dataBean.getAdminsex()==2){
                    iv_sex.setImageResource(R.drawable.girl_icon);
                }else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }
                tv_setAdmin.setVisibility(View.VISIBLE);
                tv_setAdmin.setText("移除管理员");
                // The shared row layout has a signature line, which is hidden for admin rows.
                tv_qianming.setVisibility(View.GONE);

                tv_setAdmin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both callbacks below call hideLoading, so the indicator ends on success
                        // and on network error.
                        showLoading();
                        // The user id comes from the bean captured at bind time, not from the
                        // row's current position.
                        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_removeRoomManager)
                                .params("roomid", "" + userRoomId)
                                .params("userid", "" + dataBean.getAdminuserid())
                                .accessToken(true)
                                .timeStamp(true);
                        postRequest.execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                            }

                            @Override
                            public void onSuccess(String json) {
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // Only code 0 counts as success; any other code shows the
                                    // server's msg text and leaves the list unchanged.
                                    if (jsonObject.getInt("code") == 0){

                                        // Notify the room that this user is no longer an administrator
                                        RoomMessageDataBean.MessageDataBean messageDataBean = new RoomMessageDataBean.MessageDataBean();
                                        String logincode = SharedPreferencesUtils.getString(RoomAdministratorListActivity.this, "logincode", "");
                                        // The message text is the removed user's id; pic, userid,
                                        // name, sex and TXuserId describe the current user, with
                                        // logincode defaulting to "" when unset.
                                        messageDataBean.setMessage(dataBean.getAdminuserid()+"");
                                        messageDataBean.setPic(userDataBean.pic + "");
                                        messageDataBean.setUserid(userDataBean.userId + "");
                                        messageDataBean.setMessageType(11);
                                        messageDataBean.setName(userDataBean.nick + "");
                                        messageDataBean.setTXuserId(logincode+"");
                                        messageDataBean.setSex(userDataBean.sex + "");
                                        EventBus.getDefault().post(messageDataBean);

                                        // Removal is by object (List.remove(Object)), so it does
                                        // not depend on the row's position at click time.
                                        adminList.remove(dataBean);
                                        baseRVAdapter.notifyDataSetChanged();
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
                                        ToastUtils.showToast(jsonObject.getString("msg"));
                                    }



                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });

            }
        };
        recyview_message.setAdapter(baseRVAdapter);



    }



    @OnClick(R.id.rl_right)
    public void rl_right(){
        startActivity(new Intent(RoomAdministratorListActivity.this, RoomAdminAllListActivity.class)
                .putExtra("isSeat","No").putExtra("userRoomId","" + userRoomId).putExtra("identity","setAdmin"));
    }

    @OnClick(com.miduo.dmap.R.id.rl_back)
    public void rl_back(){
        // The back button just closes the screen.
        finish();
    }

    /**
     * Reloads on every resume, so admins added on the picker screen appear on return. pageno is
     * reset, so the first page is reloaded.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageno = 1;
        // Both callbacks of loadAdminList call hideLoading, so the indicator ends either way.
        showLoading("加载中");
        loadAdminList();
    }

    /**
     * Requests the admin list page given by the current pageno for userRoomId, then updates
     * adminList, the refresh layout and the empty or list view from the response.
     */
    private void loadAdminList(){
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getTheListOfRoomManagers)
                .params("pageno", "" + pageno)
                .params("roomid", "" + userRoomId)
                .accessToken(true)
                .timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // A failed first page ends the refresh. A failed later page ends load-more and
                // steps pageno back, so the next load-more asks for the same page again: pageno 3
                // fails, drops to 2, and the next load-more requests 3 again.
                if (pageno == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageno -= 1;
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }

            }

            @Override
            public void onSuccess(String json) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("code") == 0) {

                        // Gson parses the whole response only after the code check, so non-zero
                        // responses never reach the bean.
                        RoomAdminListGLBean followGLBean = new com.google.gson.Gson().fromJson(json, RoomAdminListGLBean.class);
                        List<RoomAdminListGLBean.DataBean> list = followGLBean.getData();

                        // For page 1, clear then addAll swaps in the fresh first page; list
                        // contents are appended only for later pages.
                        if (pageno== 1) {
                            adminList.clear();
                            adminList.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page tells the layout no more data remains; adding
                            // the empty list changes nothing.
                            if (list.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }

                            }
                            adminList.addAll(list);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }

                        }
                        baseRVAdapter.notifyDataSetChanged();

                    } else {

                        // A non-zero code only stops the matching refresh or load-more animation
                        // before the toast; adminList keeps its rows.
                        if (pageno== 1) {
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

                    // This runs after every parsed response, code 0 or not, so the empty view
                    // reflects the list as it now stands.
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


}
