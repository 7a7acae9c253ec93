/*
 * Shows a paged three-column grid of purchasable items fetched from APP_getMounts, lets the user
 * pick one, and buys the picked item through APP_buyMountsOrHeadwear. initView wires the refresh,
 * load-more and retry listeners and the adapter, then requests page 1. Every load goes through
 * loadMounts, which reads pageno to decide whether the result replaces mountList or is appended to
 * it. The adapter renders mountList directly and highlights selectedIndex, and the buy button
 * reads the same two fields. A failed purchase offers a path to RechargeActivity.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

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
import com.torteren.secondmoveliveproject.bean.ShopZuoJiDataBean;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields marked BindView are filled by the MountShopFragment_ViewBinding constructor and set back
 * to null by its unbind, which is why the network callbacks check smartrefreshlayout and
 * stateLayout for null before touching them.
 */
public class MountShopFragment extends BaseFragment {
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
    private BaseRecyclerAdapter baseRVAdapter;
    /**
     * Position in mountList of the highlighted cell; it starts at 0, so the first item is selected
     * once data arrives, and both onBind and the purchase dialog read it.
     */
    int selectedIndex = 0;
    /**
     * Both dialogs are kept in fields so their own click listeners can dismiss them.
     */
    ClearMessageDialog buyDialog;
    ClearMessageDialog buyFailDialog;
    /**
     * One-based page number; 1 means the response replaces the list, and any higher value means
     * the response is appended.
     */
    private int pageno = 1;
    private int pageSize = 20;
    /**
     * This same list instance is handed to the adapter, so loadMounts changes it in place and then
     * calls notifyDataSetChanged instead of replacing it.
     */
    List<ShopZuoJiDataBean.DataBean> mountList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mount_shop;
    }

    @Override
    public void initView() {
        smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onSuccess clear the list before adding, so a
                // pull-to-refresh rebuilds the grid from scratch.
                pageno = 1;
                loadMounts();
            }
        });
        smartrefreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is raised before the request and lowered on a network error, so the
                // next load-more asks for the failed page again.
                pageno++;
                loadMounts();
                // Switch between the empty state and the list depending on the adapter content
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
        // Retry from the error view shows the loading view and loads the first page again.
        stateLayout.setRefreshListener(new StateLayout.RefreshListener() {
            @Override
            public void refreshClick() {
                stateLayout.showLoadingView();
                pageno = 1;
                loadMounts();
            }

            @Override
            public void loginClick() {

            }
        });
        // Items are laid out three per row; for example, 20 items take seven rows.
        recyview_react.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        baseRVAdapter = new BaseRecyclerAdapter(getActivity(), mountList) {

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout rl_itemAll = (RelativeLayout) holder.getView(R.id.rl_itemAll);
                ImageView iv_ItemXZ = holder.getImageView(R.id.iv_ItemXZ);
                ImageView iv_imageItem = holder.getImageView(R.id.iv_imageItem);
                // Concatenating with "" turns a null URL or name into the text "null" rather than
                // passing null along.
                GlideLoader.loadWithError(getActivity(), "" + mountList.get(position).getImgurl(), iv_imageItem);
                holder.getTextView(R.id.tv_imageName).setText("" + mountList.get(position).getName());
                // Only the selected cell writes the summary views: getMoney goes into tv_zhuanshi,
                // and tv_shiyongQX reads "使用期限：" (usage period) plus getDay plus "天" (days). For
                // example, a day value of 30 gives "使用期限：30天".
                if (selectedIndex == position) {
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.shop_item_xz_bgline));
                    iv_ItemXZ.setVisibility(View.VISIBLE);
                    tv_zhuanshi.setText("" + mountList.get(selectedIndex).getMoney());
                    tv_shiyongQX.setText("使用期限：" + mountList.get(selectedIndex).getDay() + "天");
                } else {
                    // Cells are recycled, so the unselected branch must reset both the background
                    // and the check mark, or an old highlight would reappear on another item.
                    rl_itemAll.setBackground(getResources().getDrawable(R.drawable.white_10dp_bg));
                    iv_ItemXZ.setVisibility(View.GONE);

                }
                rl_itemAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the cell is bound; a full notifyDataSetChanged
                        // rebinds every cell, which clears the old highlight, draws the new one
                        // and refreshes the price and term text.
                        selectedIndex = position;
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_shop_frameandzuoji_item;
            }
        };
        recyview_react.setAdapter(baseRVAdapter);
        // First load of page 1 as soon as the adapter is attached.
        loadMounts();
    }

    /**
     * Posts pageno and pagesize as strings, with the access-token and timestamp options enabled.
     * Each outcome ends whichever refresh or load-more gesture is running. On code 0 the data list
     * is merged according to pageno.
     */
    private void loadMounts() {

        HttpParams params = new HttpParams();
        params.put("pageno", "" + pageno);
        params.put("pagesize", "" + pageSize);
        EasyHttp.post(BaseNetWorkAllApi.APP_getMounts)
                .params(params)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder("==").append(e.getMessage());
                        // Page 1 can only come from a refresh or a retry, so only the refresh
                        // spinner is stopped; for later pages the counter is stepped back as well.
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
                        // The error view is shown for a failure on any page, not only the first.
                        if (stateLayout != null) {
                            stateLayout.showErrorView();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(response);
                            int code01 = object.getInt("code");
                            // A code of 0 means success; the same response text is then parsed a
                            // second time with Gson into ShopZuoJiDataBean.
                            if (code01 == 0) {
                                Gson gson = new Gson();
                                ShopZuoJiDataBean shopHeadFrameStyleModel = gson.fromJson(response, ShopZuoJiDataBean.class);
                                List<ShopZuoJiDataBean.DataBean> list = shopHeadFrameStyleModel.getData();
                                if (pageno == 1) {
                                    mountList.clear();
                                    mountList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    // An empty later page marks the footer as having no more data;
                                    // the list is unchanged because nothing is added, and
                                    // finishLoadMore still runs.
                                    if (list.size() == 0) {
                                        if (smartrefreshlayout != null) {
                                            smartrefreshlayout.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                    mountList.addAll(list);
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }
                                // Rebinding everything here also reapplies the highlight and
                                // summary text for selectedIndex against the new contents.
                                baseRVAdapter.notifyDataSetChanged();
                                // A page that arrives, as after a retry, takes the state view away.
                                if (stateLayout != null) {
                                    stateLayout.setVisibility(View.GONE);
                                }
                            } else {
                                // With a non-zero code the list and pageno stay as they are; only
                                // the gesture is ended and the server's msg is shown.
                                if (pageno == 1) {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishRefresh();
                                    }
                                } else {
                                    if (smartrefreshlayout != null) {
                                        smartrefreshlayout.finishLoadMore();
                                    }
                                }

                                ToastUtils.showToast(object.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    /**
     * Opens a purchase confirmation for the item at selectedIndex, so mountList must hold an
     * element at that position when the button is tapped.
     */
    @OnClick({R.id.tv_PayBuy})
    public void tv_PayBuy() {
        buyDialog = new ClearMessageDialog(getActivity());
        buyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        buyDialog.setContentView(R.layout.activity_buypay_dialog);
        // Because the dialog is not cancelable, back presses and outside taps do not close it;
        // only the close icon or the buy button does.
        buyDialog.setCancelable(false);
        TextView tv_goumaiGift = buyDialog.findViewById(R.id.tv_goumaiGift);
        // The prompt asks whether to buy the mount and quotes the item's name between Chinese
        // quotation marks.
        tv_goumaiGift.setText("是否购买坐骑“" + mountList.get(selectedIndex).getName() + "”");
        buyDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyDialog.dismiss();

            }
        });
        buyDialog.findViewById(R.id.tv_payBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent, so no confirmation stays on screen
                // while the purchase is pending.
                buyDialog.dismiss();

                HttpParams params = new HttpParams();
                // The selected item's id is sent as goodid, and type is sent as the string "1".
                params.put("goodid", "" + mountList.get(selectedIndex).getId());
                params.put("type", "" + 1);
                EasyHttp.post(BaseNetWorkAllApi.APP_buyMountsOrHeadwear)
                        .params(params)
                        .accessToken(true)
                        .timeStamp(true)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                                new StringBuilder("==").append(e.getMessage());
                                // Network failures show only a toast with the exception message
                                // and open no dialog.
                                ToastUtils.showToast("" + e.getMessage());
                            }

                            @Override
                            public void onSuccess(String response) {
                                hideLoading();
                                try {
                                    JSONObject object = new JSONObject(response);
                                    int code01 = object.getInt("code");
                                    if (code01 == 0) {
                                        // On success the server's msg is shown as a toast, and the
                                        // list is not reloaded.
                                        ToastUtils.showToast(object.getString("msg"));
                                    } else {
                                        object.getString("msg");
                                        // Every non-zero code leads to this dialog, whose text is
                                        // the fixed "余额不足,请充值" (insufficient balance, please
                                        // recharge) and does not use the server's msg.
                                        buyFailDialog = new ClearMessageDialog(getActivity());
                                        buyFailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        buyFailDialog.setContentView(R.layout.activity_buypay_fail_dialog);
                                        buyFailDialog.setCancelable(false);
                                        buyFailDialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                buyFailDialog.dismiss();

                                            }
                                        });
                                        TextView tv_goumaiTS = buyFailDialog.findViewById(R.id.tv_goumaiTS);
                                        tv_goumaiTS.setText(String.valueOf("余额不足,请充值"));
                                        buyFailDialog.findViewById(R.id.tv_GoChongzhi).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The dialog is dismissed first, and then the
                                                // recharge screen is started on top of the current
                                                // activity.
                                                buyFailDialog.dismiss();
                                                startActivity(new Intent(getActivity(), RechargeActivity.class));
                                            }
                                        });
                                        buyFailDialog.show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            }
        });
        // Showing the dialog is the last step, after both click listeners have been attached.
        buyDialog.show();
    }

}
