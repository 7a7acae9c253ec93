/*
 * Shows the user's wallet balances for diamonds, gold, charm, cash and free call time, and sends
 * each tap to a detail, recharge, withdraw, exchange or bill page. MyWalletActivity_ViewBinding
 * fills the TextViews and wires the click methods against the layout from getLayoutId. Every
 * onResume posts the wallet request. When the reply's code is zero, it writes the returned values
 * into those views and keeps the exchange figure for the exchange page.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MineWalletBean;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * desc  : 我的钱包
 */
public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.tilt_right_tv)
    TextView tilt_right_tv;   //右上角的

    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;   //钻石数量

    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;   //金币数量

    @BindView(R.id.tv_meilizhi)
    TextView tv_meilizhi;   //魅力值

    @BindView(R.id.tv_ketixianMoney)
    TextView tv_ketixianMoney;   //余额

    @BindView(R.id.tv_mianfeiTime)
    TextView tv_mianfeiTime;   //拥有的免费通话时长

    @BindView(R.id.tvExchange)
    TextView tvExchange;   //兑换商城入口


    /**
     * Null until the first successful wallet response. tv_duihuan passes whatever is here as the
     * "DuiHuan" extra, so a tap before loading finishes sends null.
     */
    String exchangeAmount;   //兑换金额 - -从这里转到兑换页面用的
    /**
     * Used only to build the cash label, and set with the other balances on each successful load.
     */
    String cashAmount;       //现金数量

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initTitle("我的钱包", "", true);

        // The title bar's right-hand text is shown here as the bill entry, and its clicks go to
        // tilt_right_tv.
        tilt_right_tv.setText("账单");
        tilt_right_tv.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tilt_right_tv)
    public void tilt_right_tv() {   //点击右上角的[账单]----直接跳转账单明细页面~~~

        startActivity(new Intent(this, AccountDetailactivity.class));
    }

    @OnClick(R.id.tv_chongzhi)
    public void tv_chongzhi() {  //跳转到充值页面
        startActivity(new Intent(this, RechargeActivity.class));
    }

    @OnClick(R.id.tv_tixian)
    public void tv_tixian() {//跳转到提现页面
        startActivity(new Intent(this, WithdrawDepositActivity.class));
    }

    @OnClick(R.id.tv_duihuan)
    public void tv_duihuan() {//跳转到兑换页面
        // Forwards the exchange amount from the last successful load; see exchangeAmount for its
        // value before any load.
        startActivity(new Intent(this, MoneyConversionActivity.class).putExtra("DuiHuan", exchangeAmount));
    }


    @OnClick(R.id.ll_zuanshimingX)
    public void ll_zuanshimingX() {  //跳转到钻石明细的页面
        startActivity(new Intent(this, DiamondListActivity.class));
    }

    @OnClick(R.id.ll_jinbiXQ)
    public void ll_jinbiXQ() {  //跳转到金币明细的页面
        startActivity(new Intent(this, GoldDetailListActivity.class));
    }

    @OnClick(R.id.ll_itemMeLZ)
    public void ll_itemMeLZ() {  //跳转到魅力值的详情的点击列表
        startActivity(new Intent(this, CharmDetailListActivity.class));
    }

    @OnClick(R.id.ll_TimeMX)
    public void ll_TimeMX() {  //跳转到免费通话时长的明细
        startActivity(new Intent(this, FreeTimeCallActivity.class));
    }


    @OnClick(R.id.tvExchange)   //兑换商城
    public void exchange(){
        startActivity(new Intent(this,ExchangeMallActivity.class));
    }
    @Override
    public void onResume() {
        // Runs on first show and again on every return from the pages opened here, so the wallet
        // is requested afresh each time.
        super.onResume();
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_wallet_list)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The spinner is dismissed before parsing, so it also closes when the body
                        // cannot be parsed.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 updates the views. Any other code shows the server's msg
                            // and leaves the previous values in place.
                            if (jsonObject.getInt("code") == 0) {

                                MineWalletBean mineWalletBean = new Gson().fromJson(s, MineWalletBean.class);
                                // Kept as a string for the intent extra; the "" + turns whatever
                                // getDuihuan returns into text.
                                exchangeAmount = "" + mineWalletBean.getData().getDuihuan();
                                tv_zhuanshi.setText("" + TrailingZeroUtils.trimZeros(mineWalletBean.getData().getZuanshi()));  //钻石数量
                                tv_jinbi.setText("" + TrailingZeroUtils.trimZeros(mineWalletBean.getData().getJinbi()));         //金币数量
                                tv_meilizhi.setText("" + TrailingZeroUtils.trimZeros(mineWalletBean.getData().getMeili())); //魅力值

                                cashAmount = "" + mineWalletBean.getData().getXianjin();
                                // Unlike the counts above, this is not passed through trimZeros.
                                // For example, a xianjin of 12.5 displays as ≈12.5元.
                                tv_ketixianMoney.setText("≈" + cashAmount + "元");   //现金
                                tv_mianfeiTime.setText("" + mineWalletBean.getData().getFreetime());  //免费通话时间

                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request only closes the spinner, shows no message and leaves
                        // the old values.
                        hideLoading();
                    }
                });


    }

}
