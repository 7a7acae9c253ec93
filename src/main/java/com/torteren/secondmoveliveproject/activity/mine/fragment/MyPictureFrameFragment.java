/*
 * Lists the user's owned frames in a three-column grid, fetched by one POST with type "2" and held
 * in dataList, which the adapter shares. Pull-to-refresh, load-more and the state layout's retry
 * all set pageno to 1 and call loadFrames. Its callback replaces dataList, stops the refresh
 * indicator and shows either the grid or an empty or error view. Tapping an item posts a cancel
 * request if it is worn (state 1), otherwise a dress-up request with its id; on success every
 * item's state is rewritten. Binding a worn item calls the host activity through
 * FrameSelectListener, so the host must implement it.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MyPictureFrameBean;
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
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPictureFrameFragment extends BaseFragment {

    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;
    /**
     * This id comes from com.miduo.dmap.R rather than the app's R, and the binding class looks it
     * up the same way, so both must change together.
     */
    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    /**
     * Created in initView; the load-more listener and every network callback call it, so they
     * depend on initView having run first.
     */
    BaseRecyclerAdapter baseRVAdapter;

    /**
     * Set in onAttach; onBind calls it for each item whose state is 1, on every rebind, including
     * after each notifyDataSetChanged.
     */
    private FrameSelectListener playListener;
    /**
     * Stays -1 until the first tap. The dress-up request and its success callback both read
     * dataList at this index, so a second tap before the reply arrives changes which id the
     * callback marks as worn.
     */
    int selectedPosition = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException during attach if the host activity does not implement
        // FrameSelectListener.
        playListener = (FrameSelectListener) getActivity();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_my_picture_frame;
    }

    /**
     * Value 1 makes loadFrames replace dataList and finish the refresh; any other value makes it
     * append and finish load-more.
     */
    private int pageno = 1;
    private int pageSize = 20;
    /**
     * The adapter is built over this same list instance, so callbacks change it in place and then
     * call notifyDataSetChanged instead of handing the adapter a new list.
     */
    List<MyPictureFrameBean.DataBean.ListBean> dataList = new ArrayList<>();

    @Override
    public final void initView() {
        // Pulling down restarts from page 1; loadFrames finishes this refresh in each of its
        // callbacks.
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageno = 1;
                loadFrames();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The request carries no page and its answer is the whole list, so load more
                // reloads it as page 1 and ends the load-more state here, which loadFrames does
                // not do for page 1.
                pageno = 1;
                loadFrames();
                refreshLayout.finishLoadMore();
                // This runs right after the request is sent, so it sees the item count from before
                // the reply; loadFrames repeats the same check once data arrives.
                if (baseRVAdapter.getItemCount() == 0) {
                    smartrefreshlayout.setVisibility(View.GONE);
                    if (stateLayout != null) {
                        stateLayout.setVisibility(View.VISIBLE);
                        stateLayout.showEmptyView(getResources().getString(R.string.data_null));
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

        // Retry from the error or empty view shows the loading view and reloads; loadFrames later
        // hides the state layout when items exist or shows the empty or error view again.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                //点击重新刷新调用刷新方法
                stateLayout.showLoadingView();
                pageno = 1;
                loadFrames();
            }

            @Override
            public void loginClick() {
            }

        });

        // Three columns per row, so for example seven frames fill two full rows and one item on a
        // third.
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout itemIV = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = (ImageView) holder.getImageView(R.id.iv_ItemXZ);
                ImageView frameIV = (ImageView) holder.getImageView(R.id.iv_imageItem);
                // Prefixing "" turns a null picture URL or name into the text "null" rather than
                // passing null on.
                GlideLoader.loadWithError(getActivity(), "" + dataList.get(position).getGoodpic(), frameIV);
                holder.getTextView(R.id.tv_imageName)
                        .setText("" + dataList.get(position).getGoodname());
                // State 1 marks the worn frame: it gets the highlighted background and check mark,
                // and the host is asked to play its animation; every other state gets the plain
                // background with the mark hidden.
                if (dataList.get(position).getState() == 1) {
                    itemIV.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));//选中的背景
                    // "".endsWith(x) is true only for an empty x, so a non-null, non-empty SVGA
                    // address is played; otherwise the picture URL is sent instead.
                    if (dataList.get(position).getSvgaAddress() != null && !"".endsWith(dataList.get(position).getSvgaAddress())) {
                        playListener.playSvga(dataList.get(position).getSvgaAddress());
                    } else {
                        playListener.playSvga(dataList.get(position).getGoodpic());
                    }
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                } else {
                    itemIV.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));//正常的背景
                    iv_ItemXZ.setVisibility(View.GONE);
                }
                TextView dateTV = holder.getTextView(R.id.tv_imageTime);
                dateTV.setVisibility(View.VISIBLE);
                // The remaining time is shown as text exactly as the server sent it.
                dateTV.setText("" + dataList.get(position).getShengyutime());
                itemIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is stored in the field before either request so the
                        // dress-up branch and its callback can read it.
                        selectedPosition = position;
                        // Tapping the worn frame takes it off, and tapping any other frame puts
                        // that one on.
                        if (dataList.get(position).getState() == 1) {//已选中
                            HttpParams httParams = new HttpParams();
                            httParams.put("type", "2");
                            showLoading();
                            PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_cancelDefault)
                                    .params(httParams).accessToken(true).timeStamp(true);
                            postRequest.execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String json) {
                                    hideLoading();
                                    JSONObject object = null;
                                    try {
                                        object = new JSONObject(json);
                                        // Code 0 means success; every item is set to state 2, so
                                        // the grid then shows no worn frame.
                                        if (object.getInt("code") == 0) {
                                            for (int i = 0; i < dataList.size(); i++) {
                                                dataList.get(i).setState(2);
                                            }
                                            baseRVAdapter.notifyDataSetChanged();
                                        } else {
                                            // On a nonzero code the states stay unchanged and the
                                            // server's msg is shown.
                                            ToastUtils.showToastAsync(object.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                    new StringBuilder("=onError=").append(e.getMessage());
                                }
                            });
                        } else {//未选中
                            HttpParams httParams = new HttpParams();
                            httParams.put("type", "2");
                            // The id is read through selectedPosition, which equals position at
                            // this point.
                            httParams.put("dressupid", "" + dataList.get(selectedPosition).getId());
                            showLoading();
                            PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_dressupDefault)
                                    .params(httParams).accessToken(true).timeStamp(true);
                            postRequest.execute(new SimpleCallBack() {
                                @Override
                                public void onSuccess(Object s) {
                                    String json = (String) s;
                                    hideLoading();
                                    JSONObject object = null;
                                    try {
                                        object = new JSONObject(json);
                                        if (object.getInt("code") == 0) {
                                            for (int i = 0; i < dataList.size(); i++) {
                                                // For example, if the tapped item has id 7, every
                                                // item with id 7 gets state 1 and the rest get state
                                                // 2, and the rebind that follows calls playSvga for
                                                // it.
                                                if (dataList.get(i).getId() == dataList.get(selectedPosition).getId()) {
                                                    dataList.get(i).setState(1);
                                                } else {
                                                    dataList.get(i).setState(2);
                                                }
                                            }
                                            baseRVAdapter.notifyDataSetChanged();
                                        } else {
                                            ToastUtils.showToastAsync(object.getString("msg"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                    new StringBuilder("=onError=").append(e.getMessage());
                                }
                            });
                        }
                        // This redraws at once, before either reply; item states change only
                        // inside the success callbacks.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        //加载商品数据
        recyview_react.setAdapter(baseRVAdapter);
        // The spinner started here is hidden by hideLoading in both loadFrames callbacks.
        showLoading();
        loadFrames();
    }


    /**
     * Requests the type-2 list with the access token and timestamp attached; pageno decides
     * whether the reply replaces or extends dataList and which indicator is finished.
     */
    private void loadFrames() {
        HttpParams httParams = new HttpParams();
        httParams.put("type", "2");
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMyHeadwear)
                .params(httParams).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String json) {
                hideLoading();
                JSONObject object = null;
                try {
                    object = new JSONObject(json);
                    if (object.getInt("code") == 0) {

                        // The reply is parsed twice: once as a JSONObject to read code, and again
                        // by Gson into the bean for the list.
                        MyPictureFrameBean baseBL = (new Gson().fromJson(json, MyPictureFrameBean.class));
                        List<MyPictureFrameBean.DataBean.ListBean> list = baseBL.getData().getList();
                        // Page 1 replaces the whole list, so a reload never leaves duplicates from
                        // the previous reply.
                        if (pageno == 1) {
                            dataList.clear();
                            dataList.addAll(list);
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishRefresh();//刷新成功（数据为空也属于加载成功）
                            }
                        } else {
                            // An empty page in append mode marks load-more as having no more data
                            // before the empty list is appended.
                            if (list.size() == 0) {
                                if (null != smartrefreshlayout) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();//没有更多数据
                                }
                            }

                            dataList.addAll(list);
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishLoadMore();//加载完成
                            }
                        }
                        baseRVAdapter.notifyDataSetChanged();
                    } else {
                        // On a nonzero code the current list is kept, the matching indicator is
                        // stopped and the server's msg is shown.
                        if (pageno == 1) {
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishRefresh();//刷新成功（数据为空也属于加载成功）
                            }
                        } else {
                            if (null != smartrefreshlayout) {
                                smartrefreshlayout.finishLoadMore();//加载完成
                            }
                        }
                        ToastUtils.showToastAsync(object.getString("msg"));
                    }
                    // Runs after both the success and the nonzero-code branches: with zero items
                    // the grid's refresh layout is hidden and the empty view shows the data_null
                    // string; otherwise the grid is shown again.
                    if (baseRVAdapter.getItemCount() == 0) {
                        smartrefreshlayout.setVisibility(View.GONE);
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.VISIBLE);
                            stateLayout.showEmptyView(getResources().getString(R.string.data_null));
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

            @Override
            public void onError(ApiException e) {
                // On a request failure the list is kept, the active indicator is stopped and the
                // error view is shown; its retry click reaches refreshClick.
                hideLoading();
                new StringBuilder("==").append(e.getMessage());
                if (pageno == 1) {
                    if (null != smartrefreshlayout) {
                        smartrefreshlayout.finishRefresh();//刷新成功（数据为空也属于加载成功）
                    }
                } else {
                    if (null != smartrefreshlayout) {
                        smartrefreshlayout.finishLoadMore();//加载完成
                    }
                }
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }
            }
        });
    }

    /**
     * Implemented by the hosting activity; it receives either an SVGA address or a picture URL for
     * the worn frame.
     */
    public interface FrameSelectListener {
        void playSvga(String url);
    }
}
