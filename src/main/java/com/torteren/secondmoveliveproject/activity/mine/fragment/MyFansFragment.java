/*
 * Shows a paged list of fans fetched from the fans-list endpoint, with pull-to-refresh, load-more,
 * a follow toggle on each row and a row tap that opens a profile screen. initView sets up the
 * RecyclerView, the StateLayout retry, both refresh listeners and the adapter, then starts the
 * first load. Every list load goes through loadFans, which reads the shared pageNo and merges the
 * returned page into dataList, the list the adapter draws. Refresh and retry reset pageNo to 1,
 * and load-more advances it. A follow toggle flips one row's flag in dataList and then redraws the
 * adapter.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Intent;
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
import com.torteren.secondmoveliveproject.bean.FansDataBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.VipUtils;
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

/**
 * 粉丝列表
 */
public class MyFansFragment extends BaseFragment {
    @BindView(R.id.recy_fansView)
    RecyclerView recy_fansView;
    @BindView(R.id.smartrefreshlayout_fans)
    SmartRefreshLayout smartrefreshlayout_fans;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * 1-based page number sent as "pageno"; loadFans treats 1 as a replacing load and any higher
     * value as an append.
     */
    private int pageNo = 1;
    /**
     * The adapter is given this same list object, which is then changed in place (clear, addAll,
     * setGuanzhu) and followed by a notify call, so swapping in a new list would leave the adapter
     * drawing the old one.
     */
    List<FansDataBean.DataBean> dataList = new ArrayList<>();
    /**
     * Created in initView; onLoadMore and loadFans both call getItemCount on it, so initView must
     * run before either of them.
     */
    BaseRecyclerAdapter baseRVAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void initView() {
        // A vertical list that is not reversed, so page 1 is at the top and appended pages follow
        // below it.
        recy_fansView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                // A retry from the state view restarts at page 1, so the response replaces the
                // list instead of appending to it.
                pageNo = 1;
                loadFans();
            }

            @Override
            public void loginClick() {

            }
        });
        //  刷新
        smartrefreshlayout_fans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // The refresh spinner is closed at once, before any response arrives; loadFans
                // calls finishRefresh again when page 1 comes back.
                smartrefreshlayout_fans.finishRefresh();
                loadFans();
            }
        });
        //  加载更多
        smartrefreshlayout_fans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; a failed request steps it back.
                pageNo = pageNo + 1;
                loadFans();
                // This check runs right after the request is sent and before its response, so it
                // reads the row count as it was before the new page; loadFans runs the same
                // visibility switch once the data arrives.
                if (baseRVAdapter.getItemCount() == 0) {
                    smartrefreshlayout_fans.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else {
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.GONE);
                    }
                    if (smartrefreshlayout_fans != null) {
                        smartrefreshlayout_fans.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Binds each row from dataList by position; the click listeners set up here read dataList
        // through the position captured when the row was bound.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView head_image_fujin = (SimpleDraweeView) holder.getView(R.id.head_image_fujin);
                // Concatenating with an empty string turns a null icon or nick into the text
                // "null" instead of passing null on.
                GlideLoader.loadWithPlaceholder(getActivity(), "" + dataList.get(position).getUsericon(), head_image_fujin);
                holder.getTextView(R.id.tv_name_fj).setText("" + dataList.get(position).getUsernick());
                // Only a null signature gets the fixed placeholder text; an empty string is shown
                // as it is.
                if (dataList.get(position).getQianming() == null) {
                    holder.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    holder.getTextView(R.id.tv_qianming).setText("" + dataList.get(position).getQianming());
                }
                ImageView imageView = holder.getImageView(R.id.iv_Sex);
                // Sex value 1 and value 2 each pick their own icon; any other value, 0 included,
                // gets the default icon.
                if (dataList.get(position).getUsersex() == 1) {
                    imageView.setImageResource(R.drawable.man_icon);
                } else if (dataList.get(position).getUsersex() == 2) {
                    imageView.setImageResource(R.drawable.girl_icon);
                } else {
                    imageView.setImageResource(R.drawable.sex_icon_moren);
                }

                TextView tv_isGuanZhu = holder.getTextView(R.id.tv_isGuanZhu);
                // The two branches cover both boolean values, so each row gets either the followed
                // style or the follow-button style.
                if (dataList.get(position).isGuanzhu() == true) {
                    tv_isGuanZhu.setText("已关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.main_text9));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                } else if (dataList.get(position).isGuanzhu() == false) {
                    //未关注
                    tv_isGuanZhu.setText("+关注");
                    tv_isGuanZhu.setTextColor(getResources().getColor(R.color.white));
                    tv_isGuanZhu.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                }
                int isVip = dataList.get(position).getIsVip();
                TextView tv_name = holder.getTextView(R.id.tv_name_fj);
                ImageView ivVip = holder.getImageView(R.id.ivVip);
                // VipUtils picks how the VIP icon looks from the raw isVip value; the isVip and
                // tv_name locals above are not read.
                VipUtils.showVipIcon(dataList.get(position).getIsVip(), ivVip);
                tv_isGuanZhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's current flag chooses the request: true sends leixing "2" and
                        // false sends leixing "1", both to the same endpoint with the row's user
                        // id.
                        if (dataList.get(position).isGuanzhu()) {
                            //取消关注
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("userid", "" + dataList.get(position).getUserid());
                            httpParams.put("leixing", "2");
                            // The loading indicator is hidden again in both the success and error
                            // callbacks.
                            showLoading();
                            EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    hideLoading();
                                    try {
                                        JSONObject JsonStringbbbbb = new JSONObject(s);
                                        int code = JsonStringbbbbb.getInt("code");
                                        // Only code 0 changes the local state. Any other code, a
                                        // parse error or onError leaves the row as it was, and on
                                        // success the whole adapter is redrawn rather than just
                                        // this row.
                                        if (code == 0) {
                                            if (dataList.get(position).isGuanzhu()) {
                                                dataList.get(position).setGuanzhu(false);
                                            } else {
                                                dataList.get(position).setGuanzhu(true);
                                            }
                                            baseRVAdapter.notifyDataSetChanged();
                                        }
                                    } catch (JSONException e1) {
                                        // A response that is not valid JSON is only logged, and
                                        // the follow flag stays unchanged.
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                }
                            });
                        } else {
                            //添加关注
                            HttpParams httpParams = new HttpParams();
                            httpParams.put("userid", "" + dataList.get(position).getUserid());
                            httpParams.put("leixing", "1");

                            showLoading();
                            EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    hideLoading();
                                    try {
                                        JSONObject JsonStringbbbbb = new JSONObject(s);
                                        int code = JsonStringbbbbb.getInt("code");
                                        // As on the other path, the flag is inverted rather than
                                        // set to true, so the result depends on its value at the
                                        // time the response arrives.
                                        if (code == 0) {
                                            if (dataList.get(position).isGuanzhu()) {
                                                dataList.get(position).setGuanzhu(false);
                                            } else {
                                                dataList.get(position).setGuanzhu(true);
                                            }
                                            baseRVAdapter.notifyDataSetChanged();
                                        }
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                }
                            });

                        }
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int userid = dataList.get(position).getUserid();
                        // Comparing with userDataBean.userId decides between self mode, which
                        // passes no user id, and other mode, which passes the id as a string
                        // extra.
                        if (userid == userDataBean.userId) {
                            //查看自己的信息
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
                        } else {
                            //查看他人的信息
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid", "" + dataList.get(position).getUserid()).putExtra("isSelfOrOther", "other"));
                        }
                    }
                });

            }

            @Override
            public int getLayoutId(int position) {
                // Every row uses the same item layout, whatever its position.
                return R.layout.recy_fans_item;
            }

        };

        recy_fansView.setAdapter(baseRVAdapter);
        // The loading indicator shown here is hidden by loadFans's success and error callbacks.
        showLoading();
        loadFans();
    }

    /**
     * Requests the page held in pageNo and merges it into dataList: page 1 replaces, later pages
     * append. A non-zero code toasts "msg", finishes the load-more and leaves the list as it was.
     */
    private void loadFans() {
        HttpParams httpParams = new HttpParams();
        // The page goes out as a string; for example, a pageNo of 3 is sent as "3".
        httpParams.put("pageno", "" + pageNo);

        EasyHttp.post(BaseNetWorkAllApi.APP_fensilsit).params(httpParams).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject JsonStringbbbbb = new JSONObject(s);
                    int code = JsonStringbbbbb.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // The full response is parsed a second time, now into FansDataBean, after
                        // the code check has passed.
                        FansDataBean hotBillBean = gson.fromJson(s, FansDataBean.class);
                        List<FansDataBean.DataBean> data = hotBillBean.getData();
                        // Page 1 replaces the list, so a refresh drops rows from earlier pages;
                        // for example, after loading three pages of 20 rows each, a refresh leaves
                        // only the 20 new page-1 rows.
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(data);
                            smartrefreshlayout_fans.finishRefresh();
                        } else {
                            // An empty later page marks the list as having no more data;
                            // finishLoadMore is still called after that, and the empty page adds
                            // nothing.
                            if (data.size() == 0) {
                                smartrefreshlayout_fans.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(data);
                            smartrefreshlayout_fans.finishLoadMore();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        // The empty view takes over only when the adapter has no rows at all; any
                        // load that leaves rows hides the state layout and shows the list again.
                        if (baseRVAdapter.getItemCount() == 0) {
                            smartrefreshlayout_fans.setVisibility(View.GONE);
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.GONE);
                            }
                            if (smartrefreshlayout_fans != null) {
                                smartrefreshlayout_fans.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Only onError steps pageNo back; on a non-zero code pageNo keeps the
                        // value that load-more advanced it to.
                        String msg = JsonStringbbbbb.getString("msg");
                        ToastUtils.showToast(msg);
                        if (smartrefreshlayout_fans != null) {
                            smartrefreshlayout_fans.finishLoadMore();
                        }
                    }
                } catch (JSONException e1) {
                    // A parse failure is only logged; neither the refresh nor the load-more
                    // indicator is finished on this path.
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // Only pages after the first are stepped back, so pageNo never drops below 1; for
                // example, a failed load of page 3 leaves pageNo at 2, so the next load-more asks
                // for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (smartrefreshlayout_fans != null) {
                    smartrefreshlayout_fans.finishLoadMore();
                }
                if (stateLayout != null) {
                    // The error view is shown here; the load-more indicator is finished above.
                    stateLayout.showErrorView();
                }
            }
        });

    }

}
