/*
 * Shows a paged list of gift records fetched from the server, with pull-to-refresh, load-more and
 * a state view for empty and error cases. initView sets up the list and its adapter over giftList
 * and sends the first request. initData wires the refresh, load-more and retry listeners, and each
 * one adjusts pageno before calling loadGifts. The loadGifts callback either replaces giftList
 * (page 1) or appends to it, ends the matching refresh or load-more animation, and switches
 * between the list and the state view. On failure it steps pageno back, so the same page is asked
 * for again.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListDataBean;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftsRecordFragment extends BaseFragment {

    /**
     * Bound views that the companion binding class sets and later clears to null on unbind, which
     * is why the network callbacks below check smartrefreshlayout and stateLayout for null before
     * use.
     */
    @BindView(R.id.recyview_Account)
    RecyclerView recyview_Account;
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Created in initView; the load-more listener and loadGifts both call it, so it must exist
     * before either of them runs.
     */
    private BaseRecyclerAdapter baseRVAdapter;

    /**
     * Page number sent with each request, starting at 1. Refresh and retry reset it to 1,
     * load-more increments it first, and a failed load of a later page decrements it again. Its
     * value when the reply arrives decides whether the reply replaces or extends giftList.
     */
    private int pageno = 1;

    /**
     * Backing list shared with the adapter; loadGifts changes it in place and then notifies the
     * adapter, so the two stay in step only while this same list object is kept.
     */
    private List< GifsListDataBean.DataBean > giftList = new ArrayList<>();

    @Override
    public void initData() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the reply clears giftList instead of
                // appending to it.
                pageno = 1;
                loadGifts();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more moves to the next page before requesting it. The visibility switch
                // below uses the adapter's current count, and loadGifts repeats the same switch
                // once its reply arrives.
                pageno++;
                loadGifts();
                if (baseRVAdapter.getItemCount() == 0) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.setVisibility(View.GONE);
                    }
                    if (stateLayout != null) {
                        stateLayout.showEmptyView();
                        stateLayout.setVisibility(View.VISIBLE);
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
                // Retry from the state view shows the loading view and reloads from page 1.
                stateLayout.showLoadingView();
                pageno = 1;
                loadGifts();
            }

            @Override
            public void loginClick() {

            }
        });
    }

    @Override
    public void initView() {
        recyview_Account.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Each row reads the record at its position from giftList. Concatenating with "" turns
        // whatever each getter returns into text for setText or the image loaders.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), giftList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                SimpleDraweeView image_heard = (SimpleDraweeView) holder.getDraweeView(R.id.image_heard);
                SimpleDraweeView recyc_gift = (SimpleDraweeView) holder.getDraweeView(R.id.recyc_gift);
                TextView tv_text_account = holder.getTextView(R.id.tv_text_account);
                TextView tv_peopleSend = holder.getTextView(R.id.tv_peopleSend);
                TextView tv_rece_send = holder.getTextView(R.id.tv_rece_send);
                TextView tv_meili_or_gongxian = holder.getTextView(R.id.tv_meili_or_gongxian);
                TextView tv_liwuTime = holder.getTextView(R.id.tv_liwuTime);

                GlideLoader.loadWithPlaceholder(getActivity(), "" + giftList.get(position).getTouxiang(), image_heard);
                tv_text_account.setText("" + giftList.get(position).getMingzi());
                tv_peopleSend.setText("" + giftList.get(position).getLiwu());
                GlideLoader.loadWithError(getActivity(), "" + giftList.get(position).getLiwutupian(), recyc_gift);
                // The quantity gets an x prefix, so a getLiwushuliang of 3 shows as x3; the next
                // line puts a fixed label and plus sign before getMeilishuliang.
                tv_rece_send.setText("x" + giftList.get(position).getLiwushuliang());
                tv_meili_or_gongxian.setText("圈值+"+ giftList.get(position).getMeilishuliang());
                tv_liwuTime.setText("" + giftList.get(position).getShijian());
            }

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.recy_account_gifts_item;
            }
        };
        recyview_Account.setAdapter(baseRVAdapter);
        // The first page is requested as soon as the adapter is attached, while pageno is still 1.
        loadGifts();
    }


    private void loadGifts() {
        // Posts leixing and the current pageno with the access-token and timestamp options turned
        // on; the reply is handled in the callback, which reads pageno as it stands when the
        // callback runs.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_chongzhi_liwulist)
                .params("leixing", "1")
                .params("pageno", "" + pageno)
                .accessToken(true)
                .timeStamp(true);

        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                // On failure, page 1 ends the refresh animation; a later page ends load-more and
                // steps pageno back, e.g. a failed page 3 leaves pageno at 2, so the next
                // load-more asks for page 3 again. Both cases then show the error view.
                if (pageno == 1) {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }
                } else {
                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }
                    pageno--;
                }


                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }

            @Override
            public void onSuccess(String sendForMe) {
                hideLoading();
                try {
                    JSONObject object = new JSONObject(sendForMe);
                    // Only code 0 is parsed into GifsListDataBean. Any other code goes to the else
                    // branch, which ends the animation and rolls back pageno as onError does, then
                    // toasts the server's msg. A body that is not valid JSON is only logged.
                    int code = object.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        GifsListDataBean gifsListDataBean = gson.fromJson(sendForMe, GifsListDataBean.class);
                        List< GifsListDataBean.DataBean > data = gifsListDataBean.getData();
                        // Page 1 replaces the whole list; later pages append to it.
                        if (pageno == 1) {
                            giftList.clear();
                            giftList.addAll(data);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page means there is nothing further, so the footer is
                            // told there is no more data; finishLoadMore is still called
                            // afterwards.
                            if (data.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            giftList.addAll(data);

                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }


                        // After each successful page, an empty adapter hides the list and shows
                        // the empty view; otherwise the list is shown and the state view is
                        // hidden.
                        baseRVAdapter.notifyDataSetChanged();
                        if (baseRVAdapter.getItemCount() == 0) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.setVisibility(View.GONE);
                            }
                            if (stateLayout != null) {
                                stateLayout.showEmptyView();
                                stateLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (stateLayout != null) {
                                stateLayout.setVisibility(View.GONE);
                            }
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (pageno == 1) {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                            pageno--;
                        }
                        // The server's msg text is shown to the user for any nonzero code.
                        String msg = object.getString("msg");
                        ToastUtils.showToastAsync(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gifts_record;
    }

}
