/*
 * Shows the current user's call records as a single-page list; the initial load, pull-to-refresh
 * and a tap on the state layout all call loadCallRecords. A successful non-empty response replaces
 * guardList and refreshes the adapter; an empty list or a non-zero code shows the empty view
 * instead. Each row shows the caller's avatar, name, sex icon, call type with time, online marker,
 * intimacy, medal and VIP icon. Tapping a row opens that user's profile, or one's own, and is
 * blocked when both users have the same sex.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GuardBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CallRecordsFragment extends BaseFragment {

    @BindView(R.id.recy_fujinView)
    RecyclerView recyFujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayoutAtten;
    private BaseRecyclerAdapter<GuardBean.DataBean> baseRVAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Backing list for the adapter; it is only replaced as a whole, when a response has a
     * non-empty data list.
     */
    private List<GuardBean.DataBean> guardList = new ArrayList<>();



    public CallRecordsFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_intimacy;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        recyFujinView.setLayoutManager(layoutManager2);
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), guardList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                final GuardBean.DataBean userVo = guardList.get(position);
                // The heart container in the shared row layout is always hidden in this list.
                View view = holder.getView(R.id.ll_heart);
                view.setVisibility(View.GONE);
                SimpleDraweeView iv_head = (SimpleDraweeView) holder.getImageView(R.id.head_image_fujin);
                GlideLoader.loadWithPlaceholder(getActivity(), userVo.getPic(), iv_head);
                TextView textView = holder.getTextView(R.id.tv_name_fj);
                textView.setText(userVo.getNick());
                ImageView iv_sex = holder.getImageView(R.id.iv_Sex);
                // Sex arrives as a string, "1" or "2"; when it is null the sex icon is not set
                // during this bind.
                if (userVo.getSex() != null) {
                    if (userVo.getSex().equals("1")) {
                        iv_sex.setImageResource(R.drawable.man_icon);
                    } else if (userVo.getSex().equals("2")) {
                        iv_sex.setImageResource(R.drawable.girl_icon);
                    } else {
                        iv_sex.setImageResource(R.drawable.sex_icon_moren);
                    }
                }
                // Type 2 is labelled as a video call and any other type as a voice call, each
                // followed by the record's create time.
                if (userVo.type == 2) {
                    holder.getTextView(R.id.tv_time).setText("视频通话：" + userVo.getCreatetime());
                } else {
                    holder.getTextView(R.id.tv_time).setText("语音通话：" + userVo.getCreatetime());
                }
                // The online marker shows for onlinestatus 0 or 1 and is hidden for any other
                // value.
                if (userVo.onlinestatus == 0 || userVo.onlinestatus == 1) {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.GONE);
                }
                holder.getTextView(R.id.tvQmd).setText(userVo.getIntimacy());
                GlideLoader.loadUncached(getActivity(),userVo.getMedal(), holder.getImageView(R.id.ivGz));

                String isVip = userVo.getIsVip();

                TextView tv_name_fj = holder.getTextView(R.id.tv_name_fj);
                ImageView ivVip = holder.getImageView(R.id.ivVip);
                VipUtils.showVipIcon(isVip,ivVip);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The other user's id is a string parsed to int, so a non-numeric id
                        // throws NumberFormatException; a match with the current user opens the
                        // self profile.
                        if (Integer.parseInt(guardList.get(position).getBeiUserId()) == userDataBean.userId) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            // Equal sex strings, e.g. both "2", show a toast and skip navigation;
                            // otherwise the profile opens with the id as an extra.
                            if (userDataBean.sex.equals(guardList.get(position).getSex())) {
                                ToastUtils.showToast("同性之间,禁止交流");
                            } else {
                                startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                        .putExtra("userid", "" + guardList.get(position).getBeiUserId())
                                        .putExtra("isSelfOrOther", "other"));
                            }

                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_call_record;

            }
        };
        recyFujinView.setAdapter(baseRVAdapter);

        loadCallRecords();

        // Load-more is turned off because loadCallRecords always asks for page 1.
        smartrefreshlayoutAtten.setEnableLoadMore(false);
        smartrefreshlayoutAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshl) {
                loadCallRecords();
                // finishRefresh runs right after the request is sent, so the spinner stops before
                // the response arrives.
                refreshl.finishRefresh();
            }
        });

        // Tapping the state layout reloads the records, without showing a loading view first.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadCallRecords();
            }
        });
    }

    private void loadCallRecords() {
        HttpParams httpParams = new HttpParams();
        // The page number is fixed at "1", so every call fetches the same first page.
        httpParams.put("pageno","1");
        EasyHttp.post(BaseNetWorkAllApi.APP_CALL_LIST)
                .params(httpParams)
                .execute(new SimpleCallBack<String>() {

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optInt gives 0 when "code" is absent or not a number, so such a body
                            // is treated as a success.
                            if (jsonObject.optInt("code") == 0) {
                                GuardBean guardBean = new Gson()
                                        .fromJson(response, GuardBean.class);
                                List<GuardBean.DataBean> data = guardBean.getData();
                                // A null or empty data list leaves guardList and the adapter
                                // unchanged and shows the empty view.
                                if (data!=null&&data.size()>0) {
                                    if (stateLayout!=null)stateLayout.setVisibility(View.GONE);
                                    guardList.clear();
                                    guardList.addAll(data);
                                    baseRVAdapter.notifyDataSetChanged();
                                } else  {
                                    if (stateLayout!=null) {
                                        stateLayout.setVisibility(View.VISIBLE);
                                        stateLayout.showEmptyView();
                                    }
                                }
                            } else {
                                if (stateLayout!=null) {
                                    stateLayout.setVisibility(View.VISIBLE);
                                    stateLayout.showEmptyView();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network errors are ignored: the list and the state layout keep whatever they
                    // last showed.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

}
