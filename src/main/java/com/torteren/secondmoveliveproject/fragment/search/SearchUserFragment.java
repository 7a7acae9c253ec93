/*
 * Shows paged user search results with pull-to-refresh and load-more, and opens a profile screen
 * when a row is tapped. The keyword is read from the hosting activity's search box when the
 * fragment is attached. loadSearchResults posts that keyword with pageNo, then either replaces or
 * appends to the users list before notifying the adapter. pageNo advances on load-more and is
 * rolled back when a later page fails. check() then shows either the list or the empty view,
 * depending on the item count.
 */
package com.torteren.secondmoveliveproject.fragment.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SearchUserInfoActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.SearchUserDataBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserFragment extends BaseFragment {


    @BindView(R.id.recy_SearchView)
    RecyclerView recy_SearchView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Next page to request, starting at 1. Page 1 replaces the list and higher pages append; it is
     * stepped back by one when a later page fails.
     */
    private int pageNo = 1;
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * The list given to the adapter. It is cleared and refilled in place and never reassigned.
     */
    private List<SearchUserDataBean.DataBean> users = new ArrayList<>();
    /**
     * Filled in onAttach from the activity's edit_sousuo box. It holds the text present at attach
     * time and changes only if it is reassigned.
     */
    public String searchKeyword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void initView() {

        recy_SearchView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Retry from the state layout restarts at page 1. The login callback does nothing.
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

        // Pull-to-refresh restarts at page 1, so the reply replaces the list.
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
                // Advanced before the request finishes; a failed load-more steps it back.
                pageNo++;
                loadSearchResults();
                // This runs before the request above replies. onSuccess calls check() again after
                // merging the page.
                check();

            }
        });

        // Uses the same row layout as the room search and fills it with user fields.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), users) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.search_layout_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {

                final Round10ImageView iv_ImageLeft = (Round10ImageView) holder.getView(R.id.iv_ImageLeft);
                final TextView tv_Name = holder.getTextView(R.id.tv_Name);
                final TextView tv_idShow = holder.getTextView(R.id.tv_idShow);
                final LinearLayout ll_online = (LinearLayout) holder.getView(R.id.ll_online);
                final View view_isOnline = holder.getView(R.id.view_isOnline);
                final TextView tv_onlineText = holder.getTextView(R.id.tv_onlineText);
                final ImageView sex_image = holder.getImageView(R.id.sex_image);



                //设置头像
                GlideLoader.loadWithError(getActivity(), users.get(position).getPic() + "", iv_ImageLeft);
                //设置用户名
                tv_Name.setText(users.get(position).getNick() + "");
                //用户Id
                tv_idShow.setText(users.get(position).getUsercode() + "");
                // Forced visible on every row, because each user row shows an online state.
                ll_online.setVisibility(View.VISIBLE);


                // Sex values 1 and 2 pick their own icons and any other value gets the default
                // icon. Each branch sets an image, so a recycled row never keeps the previous
                // icon.
                if (users.get(position).getSex()==1){
                    sex_image.setImageResource(R.drawable.man_icon);
                } else if (users.get(position).getSex()==2) {
                    sex_image.setImageResource(R.drawable.girl_icon);
                }else {
                    sex_image.setImageResource(R.drawable.sex_icon_moren);
                }
                //是否在线
                if (users.get(position).getOnlinestatus()==1){
                    // Only status 1 counts as online. Every other value gets the offline
                    // background and text.
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_zaixian_ztbg));
                    tv_onlineText.setText("在线");
                }else {
                    view_isOnline.setBackground(getResources().getDrawable(R.drawable.online_buzaixian_bg));
                    tv_onlineText.setText("不在线");
                }


                holder.getView(R.id.ll_onclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Compares the row's id with userDataBean.userId. A match opens the
                        // profile in self mode with no user id; any other id opens it in other
                        // mode with the id passed as a string.
                        if (users.get(position).getId() == userDataBean.userId) {

                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("isSelfOrOther","self"));

                        } else {

                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class)
                                    .putExtra("userid",users.get(position).getId()+"")
                                    .putExtra("isSelfOrOther","other"));
                        }


                    }
                });
            }


        };
        recy_SearchView.setAdapter(baseRVAdapter);

        // The list is empty here, so this first shows the empty view.
        check();

    }

    /***
     * 获取搜索结果
     */
    public void loadSearchResults() {

        HttpParams params = new HttpParams();

        params.put("pageno", pageNo + "");
        params.put("sousuo", searchKeyword + "");

        EasyHttp.post(BaseNetWorkAllApi.APP_searchUser).params(params)
                .accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

                // A failed later page rolls pageNo back; for example 4 returns to 3, so the next
                // load-more asks for page 4 again. A failed first page only ends the refresh.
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
                // The error view is shown for any failure, and users is left unchanged.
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

                    // Only code 0 is read as results. The body is parsed by JSONObject for code
                    // and msg, and by Gson for the list.
                    if (jsonCode == 0) {

                        SearchUserDataBean entity = new Gson().fromJson(date, SearchUserDataBean.class);
                        List<SearchUserDataBean.DataBean> dataBeanList = entity.getData();

                        // Page 1 replaces the list and later pages append.
                        if (pageNo == 1) {
                            users.clear();
                            users.addAll(dataBeanList);
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishRefresh();
                            }

                        } else {
                            // An empty later page calls finishLoadMoreWithNoMoreData. Appending it
                            // then changes nothing.
                            if (dataBeanList.size() == 0) {
                                if (smartrefreshlayout_atten != null) {
                                    smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                                }

                            }

                            users.addAll(dataBeanList);
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.finishLoadMore();
                            }

                        }

                        baseRVAdapter.notifyDataSetChanged();

                    } else {

                        // Unlike the room search, no code leads to a logout here. Each non-zero
                        // code only gets the rollback and the msg toast.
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

                        ToastUtils.showToast(object.getString("msg"));

                    }

                    // Updates the visible layout for the list after this reply. For example, a
                    // first page with zero users shows the empty view.
                    check();

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks code, only prints the stack trace,
                    // and check() is skipped.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Zero items shows the state layout with its empty view and hides the refresh layout.
     * Otherwise the refresh layout with the list is shown and the state layout is hidden.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the hosting activity to be a SearchUserInfoActivity; any other host
        // throws ClassCastException here. The keyword is captured only at this point.
        searchKeyword=((SearchUserInfoActivity)context).edit_sousuo.getText().toString();
    }
}
