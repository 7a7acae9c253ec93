/*
 * Shows a paged, three-column grid of avatar frames that the user can pick from and buy. Pages
 * come from the server through loadPictureFrames: a refresh or a retry restarts at page 1, and
 * load-more asks for the next page. pageno, dataList and selectedIndex are shared by the refresh
 * callbacks, the adapter and the purchase dialog. Binding the selected cell fills the price and
 * term labels and sends that frame's preview address to the host activity. tv_PayBuy confirms the
 * selected frame in a dialog and then posts the purchase; on a failure code it shows a second
 * dialog, which can lead to RechargeActivity.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.PictureFrameBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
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
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PictureFrameFragment extends BaseFragment {

    @BindView(R.id.recyview_react)
    RecyclerView recyview_react;

    @BindView(com.miduo.dmap.R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    @BindView(R.id.state_layout)
    StateLayout stateLayout;

    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;
    @BindView(R.id.tv_shiyongQX)
    TextView tv_shiyongQX;


    /**
     * Assigned in onAttach by casting the host activity, so the host must implement
     * FrameSelectListener or the cast throws ClassCastException; the adapter calls it whenever it
     * binds the selected cell.
     */
    private PictureFrameFragment.FrameSelectListener listener;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_picture_frame;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 获取父活动（Activity）作为回调
        listener = (PictureFrameFragment.FrameSelectListener) getActivity();
    }

    /**
     * Starts at 0, so the first frame is shown as selected as soon as data arrives; tv_PayBuy
     * checks it against dataList before use.
     */
    int selectedIndex = 0;

    @Override
    public final void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes onSuccess replace dataList instead of appending, and makes
                // onError skip the page rollback.
                pageno = 1;
                loadPictureFrames();
            }
        });

        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request is made and is rolled back on a
                // network error. After a failed load, the next load-more asks for the same page.
                pageno++;
                loadPictureFrames();
                // The count is read just after the request is sent, so it reflects the items
                // already loaded, not the page being fetched.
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


        // The state view's retry reloads from the first page, just like pull-to-refresh.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                pageno = 1;
                loadPictureFrames();
            }

            @Override
            public void loginClick() {

            }
        });

        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));// 创建布局管理

        // The adapter is given dataList itself, so onSuccess changes that list and then calls
        // notifyDataSetChanged to redraw the grid.
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), dataList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView imageView = (ImageView) holder.getImageView(R.id.iv_imageItem);
                // Appending "" turns a null URL or name into the text "null" instead of passing
                // null on.
                GlideLoader.loadWithError(getActivity(), dataList.get(position).getImgurl() + "", imageView);
                TextView tv = (TextView) holder.getTextView(R.id.tv_imageName);

                tv.setText(dataList.get(position).getName() + "");
                // Only the selected cell fills the shared price and term labels and notifies the
                // listener. An SVGA address is preferred when present; the plain image URL is used
                // otherwise.
                if (selectedIndex == position) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                    tv_zhuanshi.setText(dataList.get(selectedIndex).getMoney() + "");
                    if (dataList.get(position).getSvgaAddress() == null) {
                        listener.onFrameSelected(dataList.get(position).getImgurl());
                    } else {
                        listener.onFrameSelected(dataList.get(position).getSvgaAddress());
                    }
                    tv_shiyongQX.setText("使用期限：" + dataList.get(selectedIndex).getDay() + "天");
                } else {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);
                }

                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebinding every cell clears the old highlight and makes the new cell's
                        // bind update the labels and the listener.
                        selectedIndex = position;
                        notifyDataSetChanged(); // 通知更新RecyclerView
                    }
                });


            }


            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);


        showLoading();
        loadPictureFrames(); //获取头像框列表
    }

    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * Both values are sent as strings with each list request; pageno is the only one that changes.
     */
    private int pageno = 1;
    private int pageSize = 20;

    List<PictureFrameBean.DataBean> dataList = new ArrayList<>();

    ClearMessageDialog buyDialog, failDialog;

    /**
     * Bound to the pay button through the generated binding class. With an empty list,
     * selectedIndex 0 fails the range check and only a toast is shown.
     */
    @OnClick(R.id.tv_PayBuy)
    public void tv_PayBuy() {
        if (selectedIndex >= 0 && selectedIndex < dataList.size()) {
            buyDialog = new ClearMessageDialog(getActivity());
            buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            buyDialog.setContentView(R.layout.activity_buypay_dialog);
            buyDialog.setCancelable(false);
            buyDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog.dismiss();
                }
            });
            TextView tv_goumaiGift = buyDialog.findViewById(R.id.tv_goumaiGift);
            // Names the frame that is selected when the dialog opens; the confirm handler reads
            // dataList.get(selectedIndex) again when it is tapped.
            tv_goumaiGift.setText("是否购买头像框“" + dataList.get(selectedIndex).getName() + "”");

            buyDialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyDialog.dismiss();
                    HttpParams params = new HttpParams();
                    // The frame id is read when confirm is tapped, from whichever cell is selected
                    // at that moment.
                    params.put("goodid", dataList.get(selectedIndex).getId() + "");
                    params.put("type", "2"); //道具类型 2头像框

                    EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear)
                            .params(params).accessToken(true)
                            .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String jsonStr) {
                            hideLoading();
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                int code = jsonObject.getInt("code");
                                // Code 0 means the purchase went through; only the server's
                                // message is shown.
                                if (code == 0) {
                                    ToastUtils.showToast(jsonObject.getString("msg"));

                                } else {
                                    String msg = jsonObject.getString("msg");
                                    failDialog = new ClearMessageDialog(getActivity());
                                    failDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    failDialog.setContentView(R.layout.activity_buypay_fail_dialog);
                                    failDialog.setCancelable(false);
                                    failDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            failDialog.dismiss();
                                        }
                                    });

                                    TextView tv_goumaiTS = failDialog.findViewById(R.id.tv_goumaiTS);
                                    TextView tv_GoChongzhi = failDialog.findViewById(R.id.tv_GoChongzhi);
                                    tv_goumaiTS.setText(String.valueOf(msg));
                                    // For example, code 1002 gives a "go recharge" button that
                                    // opens RechargeActivity, while any other code such as 1 gives
                                    // a confirm button that only closes the dialog.
                                    if (code == 1002) {
                                        tv_GoChongzhi.setText("去充值");
                                    } else {
                                        tv_GoChongzhi.setText("确定");
                                    }
                                    failDialog.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            failDialog.dismiss();
                                            // code is a local variable that is never reassigned,
                                            // so this listener can capture it.
                                            if (code == 1002) {
                                                startActivity(new Intent(getActivity(), RechargeActivity.class));

                                            }

                                        }
                                    });
                                    failDialog.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ApiException e) {
                            hideLoading();

                        }
                    });


                }
            });
            buyDialog.show();
        } else {
            ToastUtil.toastLongMessage("请选择要购买的头像框");
        }

    }

    /**
     * Sends the current pageno and pageSize. Page 1 replaces the list and finishes the refresh;
     * any other page is appended and finishes the load-more.
     */
    private void loadPictureFrames() {
        //获取头像框列表
        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pageSize);
        EasyHttp.post(BaseNetWorkAllApi.APP_getHeadwear)
                .params(params).accessToken(true)
                .timeStamp(true)
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String jsonStr) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        PictureFrameBean groupNumberBean = gson.fromJson(jsonStr, PictureFrameBean.class);
                        List<PictureFrameBean.DataBean> fenzuList = groupNumberBean.getData();

                        // Clearing first keeps a refresh from duplicating the rows already shown.
                        if (pageno == 1) {
                            dataList.clear(); //先移除
                            dataList.addAll(fenzuList);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishRefresh();
                            }
                        } else {
                            // An empty later page marks the end of the list, so the footer stops
                            // offering load-more; the empty list is still appended and
                            // finishLoadMore still runs.
                            if (fenzuList.size() == 0) {
                                if (smartrefreshlayout != null) {
                                    smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            dataList.addAll(fenzuList);
                            if (smartrefreshlayout != null) {
                                smartrefreshlayout.finishLoadMore();
                            }
                        }

                        baseRVAdapter.notifyDataSetChanged();
                        // A page that arrives, as after a retry, takes the state view away.
                        if (stateLayout != null) {
                            stateLayout.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-zero server code only ends the spinner and shows the message.
                        // Unlike onError, pageno is not rolled back here, so the next load-more
                        // asks for the page after the one that failed.
                        if (pageno == 1) {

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
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                // A failed first page leaves pageno at 1. A failed later page undoes the increment
                // done in onLoadMore.
                if (pageno == 1) {

                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishRefresh();
                    }

                } else {
                    pageno--;

                    if (smartrefreshlayout != null) {
                        smartrefreshlayout.finishLoadMore();
                    }

                }
                // The error view is shown for a failed page at any position, not only the first;
                // its retry starts again from page 1.
                if (stateLayout != null) {
                    stateLayout.showErrorView();
                }


            }
        });

    }

    // 定义接口
    public interface FrameSelectListener {
        /**
         * Receives the SVGA address when the frame has one, otherwise its image URL.
         */
        void onFrameSelected(String url);

    }


}
