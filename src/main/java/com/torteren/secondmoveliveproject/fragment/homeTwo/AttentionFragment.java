/*
 * Shows a paged vertical list of users fetched from the APP_guanzhulist endpoint, with
 * pull-to-refresh, load-more and an empty or error view. The field pageNo is the shared state.
 * Refresh and the state layout's retry button set it to 1, and load-more increments it.
 * loadAttentionList sends it as "pageno" and uses it to decide whether the response replaces or
 * extends dataList, the list the adapter renders. Each row has a button that posts to
 * APP_appguanzhuandfensi and drops the row on success, and tapping a row opens
 * PersonalDetailsActivity. initView must run before any load, because it creates baseRVAdapter,
 * which every response handler notifies.
 */
package com.torteren.secondmoveliveproject.fragment.homeTwo;

import android.content.Intent;
import android.util.Log;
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
import com.torteren.secondmoveliveproject.bean.AttentionDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttentionFragment extends BaseFragment {

    /**
     * Assigned by AttentionFragment_ViewBinding from the inflated layout. Its unbind sets this and
     * the other bound views back to null.
     */
    @BindView(R.id.recy_fujinView)
    RecyclerView recy_fujinView;
    @BindView(R.id.smartrefreshlayout_atten)
    SmartRefreshLayout smartrefreshlayout_atten;

    /**
     * Page number of the most recent request, starting at 1. It only drops after a failed
     * load-more, and it is never stepped below 1.
     */
    private int pageNo = 1;
    /**
     * Created in initView and shared with the load-more listener and both network callbacks. They
     * call notifyDataSetChanged on it and read its item count.
     */
    BaseRecyclerAdapter baseRVAdapter;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * The adapter holds this same list object. Every clear, addAll or remove must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    List<AttentionDataBean.DataBean> dataList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy_fujinView.setLayoutManager(layoutManager);

        // The retry button of the state layout restarts from page 1. The login button does nothing
        // here.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                // Going back to 1 makes the response replace dataList rather than append to it.
                pageNo = 1;
                loadAttentionList();
            }

            @Override
            public void loginClick() {
            }
        });

        //下拉刷新
        smartrefreshlayout_atten.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With pageNo at 1, the success handler clears the list and calls finishRefresh to
                // end the pull gesture.
                pageNo = 1;
                loadAttentionList();
            }
        });

        //加载更多
        smartrefreshlayout_atten.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; a failed request steps it back.
                pageNo++;
                loadAttentionList();
                // The count is read right after the request is issued, so it reflects the rows
                // already shown. loadAttentionList applies the same empty and non-empty switch
                // again when it handles its own response.
                if (baseRVAdapter.getItemCount() == 0) {
                    if (smartrefreshlayout_atten != null) {
                        smartrefreshlayout_atten.setVisibility(View.GONE);
                    }
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView();
                    }
                } else  {
                    // When the list has rows, the state layout is hidden and the refresh container
                    // is shown.
                    stateLayout.setVisibility(View.GONE);
                    smartrefreshlayout_atten.setVisibility(View.VISIBLE);
                }
            }
        });

        // Uses one row layout for every view type. Each row is bound from dataList by its adapter
        // position.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(),dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_attenion_item;
            }

            @Override
            public void onBind(BaseViewHolder hold, int position) {
                SimpleDraweeView sdv_head_pic = (SimpleDraweeView) hold.getView(R.id.head_image_fujin);
                // Concatenating with "" turns a null icon URL into the text "null" rather than
                // passing null to the loader. The same happens for a null nickname.
                GlideLoader.loadWithPlaceholder(getActivity(),dataList.get(position).getUsericon()+"",sdv_head_pic);
                hold.getTextView(R.id.tv_name_fj).setText(dataList.get(position).getUsernick() + "");

                // Only a null signature gets the fixed placeholder text. An empty string is shown
                // as it is, which is blank.
                if (dataList.get(position).getQianming() == null) {
                    hold.getTextView(R.id.tv_qianming).setText("这个人很懒，什么也没留下");
                } else {
                    hold.getTextView(R.id.tv_qianming).setText(dataList.get(position).getQianming() + "");
                }

                // Both branches pass the raw isVip value to VipUtils.showVip, which decides how
                // ivVip is shown.
                int isVip = dataList.get(position).getIsVip();
                TextView tv_nameFJ = hold.getTextView(R.id.tv_name_fj);
                if (isVip == 1) {
                    VipUtils.showVip(isVip, hold.getImageView(R.id.ivVip));
                } else {
                    VipUtils.showVip(isVip, hold.getImageView(R.id.ivVip));
                }
                //1男2女
                ImageView iv_sex = hold.getImageView(R.id.iv_Sex);
                // Any value other than 1 or 2, for example 0, gets the default sex icon.
                if (dataList.get(position).getUsersex() == 1) {
                    iv_sex.setImageResource(R.drawable.man_icon);
                } else if (dataList.get(position).getUsersex() == 2) {
                    iv_sex.setImageResource(R.drawable.girl_icon);
                } else {
                    iv_sex.setImageResource(R.drawable.sex_icon_moren);
                }

                // Posts this row's userid with leixing "2", adding the access token and timestamp.
                // The row is dropped only if the reply's code is 0.
                hold.getTextView(R.id.tv_isGuanZhu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HttpParams params = new HttpParams();
                        params.put("userid",dataList.get(position).getUserid()+"");
                        params.put("leixing","2");
                        // Each showLoading is paired with a hideLoading in both callbacks, so the
                        // indicator clears on success and on error.
                        showLoading();
                        PostRequest rups = EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi);
                        rups.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String t) {
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(t);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        //移除数据
                                        dataList.remove(position);
                                        // The whole list is redrawn, so the remaining rows are
                                        // rebound at their new positions.
                                        baseRVAdapter.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    // A reply that is not valid JSON is only printed, and the row
                                    // stays.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                                // A network or API error is only logged. No toast is shown, and
                                // the list is left unchanged.
                                Log.e("AttentionFragment", "==" + e.getMessage());
                            }
                        });
                    }
                });

                //点击查看详情
                hold.itemView.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the row's userid equals the signed-in user's userId, the activity
                        // opens with "self" and no userid extra. Otherwise it gets the userid as a
                        // string and "other".
                        if (dataList.get(position).getUserid() == userDataBean.userId) {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther","self"));
                        } else {
                            startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("userid",dataList.get(position).getUserid()+"").putExtra("isSelfOrOther","other"));
                        }
                    }
                });

            }
        };
        recy_fujinView.setAdapter(baseRVAdapter);

        // The first load runs with pageNo still at 1 and the loading indicator shown. The success
        // handler hides it.
        showLoading();
        loadAttentionList();

    }

    /**
     * Requests page pageNo and merges the result into dataList. The gesture that is ending depends
     * on the current page: finishRefresh for page 1 and finishLoadMore otherwise.
     */
    private void loadAttentionList() {
        HttpParams params = new HttpParams();
        // The page goes as a string; for example, pageNo 3 sends pageno "3".
        params.put("pageno",pageNo + "");
        PostRequest rup = EasyHttp.post(BaseNetWorkAllApi.APP_guanzhulist);
        rup.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String t) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(t);
                    int code = jsonObject.getInt("code");
                    // A code of 0 is success. Any other code shows the server's msg text and
                    // leaves dataList and the views as they were.
                    if (code == 0) {
                        Gson gson = new Gson();
                        // Gson parses the whole body into AttentionDataBean, and only its data
                        // list is kept.
                        List<AttentionDataBean.DataBean> dataBeans = gson.fromJson(t, AttentionDataBean.class).getData();
                        // On page 1 the old rows are discarded. A refresh after three loaded pages
                        // therefore leaves only the first page's rows.
                        if (pageNo == 1) {
                            dataList.clear();
                            dataList.addAll(dataBeans);
                            smartrefreshlayout_atten.finishRefresh();
                        } else {
                            // An empty page marks the footer as having no more data, so further
                            // load-more gestures stop. The empty page is still appended, which
                            // adds nothing.
                            if (dataBeans.size() == 0) {
                                smartrefreshlayout_atten.finishLoadMoreWithNoMoreData();
                            }
                            dataList.addAll(dataBeans);
                            smartrefreshlayout_atten.finishLoadMore();
                        }
                        baseRVAdapter.notifyDataSetChanged();
                        // The same switch as in onLoadMore. No rows shows the empty view, and any
                        // rows show the list.
                        if (baseRVAdapter.getItemCount() == 0) {
                            if (smartrefreshlayout_atten != null) {
                                smartrefreshlayout_atten.setVisibility(View.GONE);
                            }
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.VISIBLE);
                                stateLayout.showEmptyView();
                            }
                        } else {
                            stateLayout.setVisibility(View.GONE);
                            smartrefreshlayout_atten.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed. The refresh or load-more gesture is left as
                    // it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.e("AttentionFragment", "==" + e.getMessage());
                // unbind in AttentionFragment_ViewBinding sets these view fields to null, so each
                // one is checked before use.
                if (smartrefreshlayout_atten != null) {
                    if (pageNo == 1) {
                        smartrefreshlayout_atten.finishRefresh();
                    } else {
                        smartrefreshlayout_atten.finishLoadMore();
                    }
                }
                // Example: a load-more from page 2 to 3 fails and pageNo returns to 2, so the next
                // load-more asks for 3 again. A failed page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (stateLayout != null) {
                    // The error view is shown for any failed request, including a failed
                    // load-more. Its retry starts again from page 1.
                    stateLayout.showErrorView();
                }
            }
        });
    }
}
