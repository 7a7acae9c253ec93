/*
 * Shows the users linked to the current user as intimacy guards, fetched from the server with the
 * current user's id and redrawn in full on each load. The load runs once when the view is set up,
 * again on pull-to-refresh, and again when the state layout is tapped. A successful reply with
 * data shows the list, while an empty list or a non-zero code swaps in the empty view. Tapping a
 * row opens the current user's own profile, a toast refusing contact between users of the same
 * sex, or the other user's profile.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IntimacyFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1Value;
    private String param2Value;

    @BindView(R.id.recy_fujinView)
    RecyclerView recyFujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayoutAtten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Backing list for the adapter; onBind and the click handler index into it directly, so it is
     * refilled in place rather than replaced.
     */
    private List<GuardBean.DataBean> guards = new ArrayList<>();

    private BaseRecyclerAdapter<GuardBean.DataBean> baseRVAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_intimacy;
    }

    @Override
    public void initView() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        recyFujinView.setLayoutManager(layout);
        baseRVAdapter = new BaseRecyclerAdapter<GuardBean.DataBean>(getActivity(), guards) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_intimacy_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                GuardBean.DataBean d = guards.get(position);
                SimpleDraweeView head_image_fujin = (SimpleDraweeView) holder.getImageView(R.id.head_image_fujin);
                GlideLoader.loadWithPlaceholder(getActivity(), d.getPic(), head_image_fujin);
                // Shows the bgbeizhu value when it is set, falling back to the nickname.
                holder.getTextView(R.id.tv_name_fj).setText(!TextUtils.isEmpty(d.bgbeizhu) ? d.bgbeizhu : d.getNick());

                ImageView iv_Sex = holder.getImageView(R.id.iv_Sex);
                // Sex "1" and "2" pick their own icons and any other value the default icon; a
                // null sex leaves the image view untouched.
                if (d.getSex() != null) {
                    if (d.getSex().equals("1")) {
                        iv_Sex.setImageResource(R.drawable.man_icon);
                    } else if (d.getSex().equals("2")) {
                        iv_Sex.setImageResource(R.drawable.girl_icon);
                    } else {
                        iv_Sex.setImageResource(R.drawable.sex_icon_moren);
                    }
                }
                // The online label appears only for status 0 or 1 and is hidden for every other
                // value.
                if (d.onlinestatus == 0 || d.onlinestatus == 1) {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.tvOnlineStatus).setVisibility(View.GONE);
                }
                holder.getTextView(R.id.tvQmd).setText(d.getIntimacy());
                GlideLoader.loadUncached(getActivity(), d.getMedal(), holder.getImageView(R.id.ivGz));

                String isVip = d.getIsVip();
                TextView tv_name_fj = holder.getTextView(R.id.tv_name_fj);
                VipUtils.showVipIcon(isVip, holder.getImageView(R.id.ivVip));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // userId must be a numeric string here, since Integer.parseInt throws on
                        // anything else; a match with the logged-in user opens the self profile.
                        if (Integer.parseInt(guards.get(position).getUserId()) == userDataBean.userId) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                            return;
                        }
                        // Same-sex rows are blocked with a toast before any profile opens.
                        if (userDataBean.sex.equals(guards.get(position).getSex())) {
                            ToastUtils.showToastAsync("同性之间,禁止交流");
                            return;
                        }
                        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                .putExtra("userid", guards.get(position).getUserId() + "")
                                .putExtra("isSelfOrOther", "other"));
                    }
                });
            }
        };
        recyFujinView.setAdapter(baseRVAdapter);

        loadGuardList();
        // The whole list arrives in one response, so load-more is disabled and only refresh
        // reloads it.
        smartrefreshlayoutAtten.setEnableLoadMore(false);
        smartrefreshlayoutAtten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadGuardList();
                // The refresh animation ends as soon as the request is sent, without waiting for
                // the reply.
                refreshLayout.finishRefresh();
            }
        });
        // Tapping the state layout, which holds the empty view, retries the load.
        stateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGuardList();
            }
        });
    }

    private void loadGuardList() {
        // The current user's id is sent as beiUserId; the error callback does nothing, so the
        // screen keeps whatever it showed before.
        EasyHttp.post(BaseNetWorkAllApi.APP_IntimacyGuardList).params("beiUserId", userDataBean.userId + "").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        Gson gson = new Gson();
                        GuardBean guardBean = gson.fromJson(s, GuardBean.class);

                        List<GuardBean.DataBean> data = guardBean.getData();
                        // A null or empty list hides the refresh container and shows the empty
                        // view instead.
                        if(data==null||data.size()<=0){
                            smartrefreshlayoutAtten.setVisibility(View.GONE);
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                            return;
                        }
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.GONE);
                        }
                        if (smartrefreshlayoutAtten != null) {
                            smartrefreshlayoutAtten.setVisibility(View.VISIBLE);
                        }

                        // Clears and refills guards so the adapter redraws the new reply in full.
                        guards.clear();
                        guards.addAll(data);
                        baseRVAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A non-zero code is treated like an empty list; a JSON parse error is only
                    // logged.
                    smartrefreshlayoutAtten.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
