/*
 * Keeps the cart lines in one list shared with CartAdapter, which reports selection, total and
 * count changes back through CartActionListener. loadCart refills that list from the server, then
 * refreshes the empty view and the total. onClick toggles between settle mode and delete mode. The
 * bottom button then either opens CommodityOrderActivity with the checked lines and their total,
 * or deletes those lines and reloads. Totals are summed as doubles and rounded to two places only
 * for display.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.CartinfoBean;
import com.torteren.secondmoveliveproject.bean.Confimorder;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: the cart's lines (APP_MYCARTGOODS) with select-all and the total of the selected lines;
 * "settle" confirms the selected lines as an order, "manage" switches to deleting them
 * (APP_DELCART); a count change is sent with APP_MALL_NUM.
 */
public class ShoppingCartActivity extends BaseActivity implements CartAdapter.CartActionListener {
    TextView tvTitleRight;
    RecyclerView recyCart;
    CheckBox checkboxAll;
    LinearLayout llBottom;
    TextView hj;
    TextView text_money;
    TextView go_pay;
    FrameLayout noDataContainer;

    /**
     * The single list instance the adapter reads. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current lines.
     */
    private final List<CartinfoBean> cart = new ArrayList<>();
    private CartAdapter adapter;

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is needed.
     */
    public static void launch() {
        Intent intent = new Intent(BaseAppLication.getAppContext(), ShoppingCartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseAppLication.getAppContext().startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    public void initData() {
        // The empty right text makes initTitle hide the title bar's right view.
        initTitle("购物车", "", true);
    }

    @Override
    public void initView() {
        // The listener is attached before the adapter is set, so callbacks from the first bind
        // already reach this screen.
        adapter = new CartAdapter(cart);
        adapter.actionListener = this;
        recyCart.setLayoutManager(new LinearLayoutManager(this));
        recyCart.setAdapter(adapter);
        // onCreate calls getUserData before initView, so userDataBean.userId is loaded by the time
        // loadCart sends it.
        loadCart();
    }

    /**
     * A non-zero code leaves the current lines untouched and only shows msg. A null data list
     * empties the cart. Network errors are ignored.
     */
    private void loadCart() {
        EasyHttp.post(BaseNetWorkAllApi.APP_MYCARTGOODS)
                .params("userId", userDataBean.userId + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The anonymous TypeToken keeps the generic type
                        // WrapperBean<List<CartinfoBean>>, so Gson builds CartinfoBean objects
                        // rather than plain maps.
                        WrapperBean<List<CartinfoBean>> bean = new Gson().fromJson(s, new TypeToken<WrapperBean<List<CartinfoBean>>>() {
                        }.getType());
                        if (bean.code != 0) {
                            ToastUtils.showToast(bean.msg);
                            return;
                        }
                        cart.clear();
                        if (bean.data != null) {
                            cart.addAll(bean.data);
                        }
                        adapter.notifyDataSetChanged();
                        noDataContainer.setVisibility(cart.isEmpty() ? View.VISIBLE : View.GONE);
                        // The total is recomputed from the freshly loaded objects, so selections
                        // from before the reload no longer count.
                        onTotalChanged();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_title_right) {
            // editMode 0 is settle mode and 1 is delete mode. The title-right text and the bottom
            // button label follow it, and the adapter is notified so its rows rebind.
            adapter.editMode = adapter.editMode == 0 ? 1 : 0;
            tvTitleRight.setText(adapter.editMode == 0 ? R.string.p12_cart_manage : R.string.p12_cart_done);
            go_pay.setText(adapter.editMode == 0 ? R.string.p12_cart_settle : R.string.p12_cart_delete);
            adapter.notifyDataSetChanged();
        } else if (id == R.id.checkboxAll) {
            // A CheckBox has already toggled when its click arrives, so its current state is
            // copied to every line.
            for (CartinfoBean line : cart) {
                line.setCheck(checkboxAll.isChecked());
            }
            adapter.notifyDataSetChanged();
            onTotalChanged();
        } else if (id == R.id.go_pay) {
            // Checked lines are collected twice: as Confimorder items for checkout and as a
            // comma-separated id string for deletion. For example, checked ids 3 and 7 give "3,7".
            ArrayList<Confimorder> order = new ArrayList<>();
            StringBuilder ids = new StringBuilder();
            for (CartinfoBean line : cart) {
                if (line.isCheck()) {
                    Confimorder o = new Confimorder();
                    o.setGcId(line.getId());
                    o.setGoodsName(line.getGoodsName());
                    o.setGoodsPrice(line.getGoodsPrice());
                    o.setSize(line.getNum());
                    order.add(o);
                    ids.append(ids.length() == 0 ? "" : ",").append(line.getId());
                }
            }
            if (order.isEmpty()) {
                ToastUtils.showToast("请选择商品");
            } else if (adapter.editMode == 0) {
                // The unrounded double total is passed on, and "1" and "shop" are forwarded as
                // given.
                CommodityOrderActivity.start2(order, total(), "1", "shop");
            } else {
                // After a delete succeeds the whole cart is reloaded rather than edited locally.
                // On error nothing changes.
                EasyHttp.post(BaseNetWorkAllApi.APP_DELCART).params("ids", ids.toString()).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        loadCart();
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
            }
        }
    }

    /**
     * Sums getMoney over checked lines only, so it is 0 when nothing is checked. Small double
     * errors, such as 0.1 + 0.2 giving 0.30000000000000004, are rounded away by onTotalChanged.
     */
    private double total() {
        double sum = 0;
        for (CartinfoBean line : cart) {
            if (line.isCheck()) {
                sum += line.getMoney();
            }
        }
        return sum;
    }

    @Override
    public void onSelectionChanged() {
        // Starts false for an empty cart, so select-all is never shown checked with no lines.
        // Otherwise any unchecked line clears it.
        boolean all = !cart.isEmpty();
        for (CartinfoBean line : cart) {
            all &= line.isCheck();
        }
        checkboxAll.setChecked(all);
    }

    @Override
    public void onTotalChanged() {
        // Rounds half up to two places for display. For example, 12.345 shows as ￥12.35 and 0
        // shows as ￥0.00.
        text_money.setText("￥" + BigDecimal.valueOf(total()).setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    @Override
    public void onCountChanged(String cartId, String action) {
        // Sends only the line id and the action string. The reply is not read and errors are
        // ignored, so whatever the adapter already shows stays as it is.
        EasyHttp.post(BaseNetWorkAllApi.APP_MALL_NUM).params("id", cartId).params("type", action).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
