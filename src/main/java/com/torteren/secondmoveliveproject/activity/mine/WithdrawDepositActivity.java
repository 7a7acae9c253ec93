/*
 * Runs a withdrawal screen. On start it loads a list of fixed-amount tiles and the withdrawable
 * balance into a three-column grid, and it separately loads the saved payout accounts to decide
 * whether the bind prompts show. Tapping a tile records its position and id and copies its amount
 * into the input, and tapping one of the two pay layouts sets payMode. The confirm handler checks
 * the tile, the pay mode and the real-name status in that order before it posts mode and id, then
 * lowers the shown balance and closes. Returning from AddCardActivity with RESULT_OK reloads the
 * account info.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.PayTypeBean;
import com.torteren.secondmoveliveproject.bean.WithDrawMoneyListBean;
import com.torteren.secondmoveliveproject.dialog.AuthPromptDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;
import com.google.gson.Gson;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends BaseActivity {
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.et_money_shuru)
    EditText et_money_shuru;
    @BindView(R.id.tv_alltixian)
    TextView tv_alltixian;
    @BindView(R.id.tv_moneyAll)
    TextView tv_moneyAll;
    @BindView(R.id.et_NameXM)
    EditText et_NameXM;
    @BindView(R.id.et_phoneZFB)
    EditText et_phoneZFB;
    @BindView(R.id.llAliapy)
    LinearLayout llAliapy;
    @BindView(R.id.llCard)
    LinearLayout llCard;
    @BindView(R.id.tvBindAli)
    TextView tvBindAli;
    @BindView(R.id.tvBindCard)
    TextView tvBindCard;

    /**
     * Grid position of the highlighted tile, where -1 means none, so no tile looks selected until
     * the user taps one. tv_queding also reads moneyList at this index after a successful request.
     */
    private int selectedIndex = -1;
    private int pendingIndex = 0;
    /**
     * onBind reads this field directly, and the tile load clears and refills it in place before
     * notifying the adapter.
     */
    List<WithDrawMoneyListBean.DataBean.ListBean> moneyList = new ArrayList<>();
    BaseRecyclerAdapter baseRVAdapter;
    /**
     * Withdrawable balance as text. It is set from the server response, copied into the input by
     * tv_alltixian and reduced after each successful withdrawal.
     */
    String withdrawMoney;

    /**
     * Reloads personal info after the auth dialog is confirmed.
     */
    private MineViewModel withdrawHelper;

    /**
     * Server id of the tapped tile, sent as the id param. It stays null until a tile is tapped,
     * and tv_queding checks that first.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_deposit;
    }

    @Override
    public void initData() {
        initTitle("提现", "", true);
        withdrawHelper = new MineViewModel();
        // Results of loadPersonalInfo, started from onDialogConfirm, reach onMineInfoLoaded
        // through this observer.
        withdrawHelper.personalInfo.observe(this, WithdrawDepositActivity::onMineInfoLoaded);
    }

    @Override
    public void initView() {
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        tv_alltixian.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//加下划线
        // The anonymous adapter reads the outer moneyList and selectedIndex on every bind, so the
        // grid is redrawn by changing them and calling notifyDataSetChanged.
        baseRVAdapter = new BaseRecyclerAdapter(this, moneyList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_money = holder.getTextView(R.id.tv_money);
                TextView tv_jinbi = holder.getTextView(R.id.tv_jinbi);
                LinearLayout ll_bg = (LinearLayout) holder.getView(R.id.ll_money_item);

                tv_money.setText(moneyList.get(position).getMoney() + "元");
                tv_jinbi.setText(moneyList.get(position).getGold() + "金币");

                // Only the tile at selectedIndex gets the highlighted background and text color.
                // Every other tile is reset, which matters because recycled holders keep their
                // previous look.
                if (selectedIndex == position) {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_bg.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_money.setTextColor(getResources().getColor(R.color.black));
                }
                // The listener captures this bind's position. notifyDataSetChanged rebinds every
                // tile, which clears the old highlight and draws the new one.
                ll_bg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedIndex = position;
                        // Filling the input with the tile amount also runs the TextWatcher below,
                        // and an amount with at most two decimals passes through it unchanged.
                        et_money_shuru.setText(moneyList.get(selectedIndex).getMoney() + "");
                        id=moneyList.get(selectedIndex).getId()+"";
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getLayoutId(int i) {
                return R.layout.recy_tixian_money_item;
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);
        // Accepts only digits and a decimal point, with no sign.
        et_money_shuru.setKeyListener(new DigitsKeyListener(false, true));
        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Caps the input at two decimals. Example: in "12.345" the dot is at index 2 and
                // 6-1-2=3 digits follow it, so the text is cut to subSequence(0,5) = "12.34" and
                // the cursor moves to the end. The setText call fires this watcher again, but the
                // shortened text no longer matches, so it stops there.
                if (!TextUtils.isEmpty(s.toString()) && (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2)) {
                    CharSequence substring = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    et_money_shuru.setText(substring);
                    et_money_shuru.setSelection(substring.length());
                }
                //小数点放首位默认补0
                if (!TextUtils.isEmpty(s.toString()) && s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_money_shuru.setText(s);
                    et_money_shuru.setSelection(2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        // Loads the amount tiles and the withdrawable balance. This request carries the access
        // token and timestamp, unlike the pay-info request.
        EasyHttp.post(BaseNetWorkAllApi.APP_cashMoney)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only code 0 is parsed. Any other code shows the server's msg and
                            // leaves the previous list and balance in place.
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                WithDrawMoneyListBean withDrawMoneyListBean = gson.fromJson(s, WithDrawMoneyListBean.class);
                                List<WithDrawMoneyListBean.DataBean.ListBean> list = withDrawMoneyListBean.getData().getList();
                                moneyList.clear();
                                moneyList.addAll(list);
                                DecimalFormat decimalFormat = new DecimalFormat("#.#");
                                // Concatenation stores the balance as text; tv_queding later
                                // parses it back with Double.parseDouble.
                                withdrawMoney = withDrawMoneyListBean.getData().getWithdrawMoney() + "";
                                tv_moneyAll.setText("¥" + withdrawMoney);
                                baseRVAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));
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
        // The pay info is requested right after the tile request starts, without waiting for it.
        loadPayInfo();
    }

    /**
     * Toggles the two bind prompts: each prompt stays visible while its account field is empty and
     * is hidden once the server returns a value. It runs on start and again after AddCardActivity
     * returns RESULT_OK.
     */
    private void loadPayInfo() {
        EasyHttp.post(BaseNetWorkAllApi.APP_COLLECTION_GET)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // optInt gives 0 when code is missing, so such a body is parsed the
                            // same as a success. A non-zero code changes nothing on screen.
                            if (jsonObject.optInt("code") == 0) {
                                Gson g = new Gson();
                                PayTypeBean payTypeBean = g.fromJson(s, PayTypeBean.class);
                                PayTypeBean.DataDTO data = payTypeBean.getData();
                                if (TextUtils.isEmpty(data.getBankcard())) {
                                    tvBindCard.setVisibility(View.VISIBLE);
                                } else {
                                    tvBindCard.setVisibility(View.GONE);
                                }
                                if (TextUtils.isEmpty(data.getAliphonenum())) {
                                    tvBindAli.setVisibility(View.VISIBLE);
                                } else {
                                    tvBindAli.setVisibility(View.GONE);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * Copies the whole balance into the input. It neither selects a tile nor sets id, so confirm
     * still requires a tile tap.
     */
    @OnClick(R.id.tv_alltixian)
    public void tv_alltixian() {
        et_money_shuru.setText(withdrawMoney + "");
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // The checks run in order: tile chosen, pay mode chosen, then real-name status. The first
        // one that fails shows its message and returns, so no request is sent.
        if (TextUtils.isEmpty(id)) {
            ToastUtil.toastLongMessage("请选择提现金额");
            return;
        }
        if (TextUtils.isEmpty(payMode)) {
            ToastUtil.toastLongMessage("请选择提现方式");
            return;
        }
        // Any status other than 2 opens the auth prompt instead of withdrawing. The dialog gets
        // the current status, a label built from the user code and the stored promptAuth text.
        if (UserInfoHelper.getUserInfo(this).getData().getIsReal() != 2) {
            AuthPromptDialog authPromptDialog = new AuthPromptDialog();
            Dialog dialog = authPromptDialog
                    .buildDialog(this, UserInfoHelper.getUserInfo(this).getData().getIsReal(), "ID: " + userDataBean.usercode, UserInfoHelper.getUserInfo(this).getData().promptAuth);
            // Confirming the prompt reloads personal info and closes the dialog. The withdrawal is
            // not retried, so the user must tap confirm again.
            authPromptDialog.confirmButton.setOnClickListener(view -> onDialogConfirm(dialog, view));
            return;
        }
        showLoading();
        // Sends only the pay mode and the tile id; the amount typed into et_money_shuru is not
        // part of the request.
        EasyHttp.post(BaseNetWorkAllApi.APP_addCash)
                .params("mode", payMode)
                .params("id", id)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if (jsonObject.getInt("code") == 0) {
                                Gson gson = new Gson();
                                // On success the local balance is reduced by the chosen tile's
                                // money, the amount sent by id. Example: balance 100 and tile 30
                                // give 70.
                                double v = Double.parseDouble(withdrawMoney);
                                double v1 = Double.parseDouble(moneyList.get(selectedIndex).getMoney());
                                double v2 = v - v1;
                                withdrawMoney = String.valueOf(v2);
                                tv_moneyAll.setText("¥" + TrailingZeroUtils.trimZeros(withdrawMoney));
                                et_NameXM.setText("");
                                et_phoneZFB.setText("");
                                // On success the screen closes after the fields above are reset.
                                finish();
                            }
                            // This toast runs for every parsed response, so the server's msg shows
                            // on success as well as on a refused withdrawal.
                            ToastUtils.showToast(jsonObject.getString("msg"));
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

    /**
     * Starts a personal-info reload, whose result reaches onMineInfoLoaded through the observer
     * from initData, and then dismisses the auth prompt.
     */
    private void onDialogConfirm(Dialog dialog, View view) {
        withdrawHelper.loadPersonalInfo();
        dialog.dismiss();
    }

    private static void onMineInfoLoaded(MinePersonalBean minePersonalBean) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // WithdrawDepositActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Pay mode sent as the mode param. It is "2" after tapping llAliapy, "1" after tapping llCard,
     * and null until either is tapped.
     */
    private String payMode;

    @OnClick({R.id.llAliapy, R.id.llCard, R.id.tvBindCard, R.id.tvBindAli})
    public void onClick(View v) {
        // Each pay-layout tap swaps both backgrounds so exactly one layout looks selected. Both
        // bind prompts open the same AddCardActivity.
        switch (v.getId()) {
            case R.id.llAliapy:
                //支付宝
                llAliapy.setBackgroundResource(R.drawable.pay_type_select_shape);
                llCard.setBackgroundResource(R.drawable.pay_type_unselect_type);
                payMode = "2";
                break;
            case R.id.llCard:
                llAliapy.setBackgroundResource(R.drawable.pay_type_unselect_type);
                llCard.setBackgroundResource(R.drawable.pay_type_select_shape);
                payMode = "1";
                break;

            case R.id.tvBindCard:
            case R.id.tvBindAli:
                Intent intent = new Intent(this, AddCardActivity.class);
                // The result comes back through onActivityResult, which reloads the pay info.
                startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    private int REQUEST_CODE = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any RESULT_OK reloads the pay info and the bind prompts
        // then match the newly saved account.
        if (resultCode == Activity.RESULT_OK) {
            loadPayInfo();
        }
    }
}
