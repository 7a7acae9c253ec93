/*
 * Exchanges part of a balance. It shows the amount passed in the "DuiHuan" intent extra and posts
 * the typed amount as "money" when the confirm button is tapped. On a code 0 reply it subtracts
 * the typed amount from the shown balance itself instead of reading a new balance from the
 * response. A non-zero code shows the server's "msg" as a toast.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONObject;

/**
 * 描述： 钻石兑换
 */
public class MoneyConversionActivity extends BaseActivity {

    @BindView(R.id.tv_moneyAll)
    TextView tv_moneyAll;
    @BindView(R.id.et_money_shuru)
    EditText et_money_shuru;
    @Override
    public int getLayoutId() {

        return R.layout.activity_money_conversion;
    }
    /**
     * Null when the intent has no "DuiHuan" extra; it is then shown as the text "null".
     */
    private String conversionAmount;//兑换余额

    @Override
    public void initData() {
        initTitle("兑换", "", true);
        conversionAmount = getIntent().getStringExtra("DuiHuan");
    }

    @Override
    public void initView() {
        tv_moneyAll.setText(conversionAmount+"");
    }
    /**
     * 兑换操作
     */
    @OnClick(R.id.tv_queding)
    public void tv_queding(){
        showLoading();
        // The typed text is sent unchanged as the "money" parameter.
        EasyHttp.post(BaseNetWorkAllApi.APP_duihuanDiamond)
                .params("money","" + et_money_shuru.getText().toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        new StringBuilder().append(response).append("==").toString();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {

                                Gson gson=new Gson();
                                // The new balance is computed from the two text views. Example: a
                                // shown balance of 100 and an input of 30 leave 70 and an empty
                                // input field. If either text is not an integer, parseInt throws
                                // NumberFormatException, which the catch below prints, and both
                                // fields stay as they were.
                                int have_money = Integer.parseInt(tv_moneyAll.getText().toString());//有多少余额
                                int xu_money = Integer.parseInt(et_money_shuru.getText().toString());//输入的值
                                int mm=have_money-xu_money;
                                et_money_shuru.setText("");
                                tv_moneyAll.setText(mm+"");

                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                        // On error the loading indicator is hidden; the fields and the shown
                        // balance are not changed.
                        hideLoading();
                    }
                });
    }
}
