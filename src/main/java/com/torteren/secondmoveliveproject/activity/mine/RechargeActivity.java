/*
 * Runs a diamond top-up screen: onResume fetches the recharge packages, the ratio and the balance,
 * and a three-column grid lets the user pick a package. The amount field either mirrors the chosen
 * package or takes a typed sum, which is converted to diamonds at the ratio. The selection lives
 * in selectedPosition and id, which the grid, the text watcher and the refresh callback all read
 * and write. On confirm, tv_queding checks the agreement box, the amount and payType, then either
 * asks RechargeViewModel for an H5 WeChat link that opens in a browser, or posts to the server for
 * an in-app WeChat or Alipay order. Alipay reports back through mHandler, and leaving the screen
 * reopens the room named by the identity extra.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.JewelListDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.viewmodel.RechargeViewModel;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity {
    //充值金额列表
    BaseRecyclerAdapter baseRVAdapter;
    @BindView(R.id.recy_money_view)
    RecyclerView recy_money_view;
    @BindView(R.id.tv_zhuanshiAll)
    TextView tv_zhuanshiAll;
    @BindView(R.id.et_money_shuru)
    TextView et_money_shuru;
    @BindView(R.id.iv_zhifubaozhifu)
    ImageView iv_zhifubaozhifu;
    @BindView(R.id.iv_weixinzhifu)
    ImageView iv_weixinzhifu;
    @BindView(R.id.tv_chongzhiBL)
    TextView tv_chongzhiBL;

    @BindView(com.miduo.dmap.R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_zhuanshi)
    TextView tv_zhuanshi;

    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;



    /**
     * Index into jewelList of the highlighted package. It starts at 0, so the first package is
     * chosen once the list loads. It becomes -1 when a typed amount falls below the chosen
     * package's price, and then no item is highlighted.
     */
    int selectedPosition = 0;
    //默认支付方式
    int payType = 0;


    /**
     * Shared with the grid adapter by reference; onResume clears and refills this same instance so
     * the adapter sees the new rows.
     */
    List<JewelListDataBean.DataBean.ListBean> jewelList = new ArrayList<>();

    String balance;

    /**
     * Package id sent as "id" with each payment request. It keeps the last package's id even after
     * a typed amount has cleared the selection.
     */
    public String id;

    WxPayHelper wxPayHelper;

    private RechargeViewModel presenter;

    //充值比例
    int rechargeRatio = 0;
    /**
     * Read from the "identity" extra; navigateBackToRoom uses it to pick the room to reopen, and
     * null reopens none.
     */
    private String identity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData() {
        // Needed for WxPayEvent to receive bus events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tv_title.setText("充值");
        identity = getIntent().getStringExtra("identity");
        wxPayHelper = new WxPayHelper(this);
        // Preselects Alipay, so payType is 1 until the user taps WeChat.
        ll_zhifubao();

        presenter = new RechargeViewModel();
        // Receives the result of presenter.recharge, which is used for WeChat when the user's
        // wxPayState is 2. A code of 0 with a non-empty mwebUrl opens that link in an external
        // viewer, and a 0 without a link does nothing. Any other code shows the server message.
        presenter.rechargeResult.observe(this, o -> {
            WrapperBean<H5WXPayBean> wrapperBean = (WrapperBean<H5WXPayBean>) o;
            if (wrapperBean.code == 0) {
                if(wrapperBean.data!=null){
                    if(!TextUtils.isEmpty(wrapperBean.data.mwebUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wrapperBean.data.mwebUrl));
                        startActivity(intent);
                    }
                }
            } else {
                ToastUtils.showToastAsync(wrapperBean.msg);
            }
        });
    }

    @Override
    public void initView() {
        // Three packages per row.
        recy_money_view.setLayoutManager(new GridLayoutManager(this, 3));
        baseRVAdapter = new BaseRecyclerAdapter<JewelListDataBean.DataBean.ListBean>(this, jewelList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.recy_recharge_money_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                TextView tv_zhuanshiNum = holder.getTextView(R.id.tv_zhuanshiNum);
                TextView tv_money = holder.getTextView(R.id.tv_money);
                LinearLayout ll_money_item = (LinearLayout) holder.getView(R.id.ll_money_item);
                TextView tv_text_song = holder.getTextView(R.id.tv_text_song);
                tv_text_song.setText("送"+ jewelList.get(position).getGive() + "钻石");

                //最多保留一位小数
                DecimalFormat decimalFormat0 = new DecimalFormat("#.#");
                float f = Float.parseFloat(decimalFormat0.format(jewelList.get(position).getMoney()));
                int diamondNum = (int)(f * rechargeRatio);

                tv_zhuanshiNum.setText(jewelList.get(position).getDiamonds());
                tv_money.setText("" + jewelList.get(position).getName());

                // The chosen item gets the outlined background and the highlight color on both
                // texts; the others get the plain background and a black price.
                if (selectedPosition == position) {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.money_item_bg_line));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                } else {
                    ll_money_item.setBackground(getResources().getDrawable(R.drawable.ling_10dp_bg));
                    tv_zhuanshiNum.setTextColor(getResources().getColor(R.color.money_xuanzhong_text));
                    tv_money.setTextColor(getResources().getColor(R.color.black));

                }

                // A tap only moves selectedPosition and redraws every row. The redraw then runs
                // the block below for the new position, which copies its price and id into the
                // form.
                ll_money_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPosition = position;

                        notifyDataSetChanged();
                    }
                });

                // Setting the amount text fires the text watcher at once, and the watcher writes
                // typed amount × ratio into tv_zhuanshiAll. The lines after it run later, so for a
                // chosen package the total reads as diamonds plus bonus, e.g. "60 + 6". The "#.#"
                // format shows 6.0 as "6" and 12.5 as "12.5".
                if(selectedPosition == position){
                    String s2 = decimalFormat0.format(jewelList.get(selectedPosition).getMoney());
                    et_money_shuru.setText(s2);
                    id = "" + jewelList.get(selectedPosition).getId();

                    tv_zhuanshiAll.setText(""+jewelList.get(selectedPosition).getDiamonds() + " + "+jewelList.get(selectedPosition).getGive());
                }
            }
        };
        recy_money_view.setAdapter(baseRVAdapter);


        // Fires both when the user types and when the adapter writes a package price into the
        // field.
        et_money_shuru.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s.toString())) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field reselects the first package and returns before the parse below,
                // which could not handle empty text.
                if (s.toString().length() == 0) {
                    selectedPosition = 0;
                    // The refresh is posted rather than run here because this watcher can fire
                    // from inside onBind while the grid is being laid out, and RecyclerView
                    // rejects change notifications at that point.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            baseRVAdapter.notifyDataSetChanged();
                        }
                    });
                    return;
                } else {
                    // A typed amount below the chosen package's price drops the selection: a
                    // package of 30 with "25" typed gives -1, while an equal or higher amount
                    // keeps it. The bounds check also covers -1 and a list that has not loaded
                    // yet.
                    if ((selectedPosition >= 0) && (selectedPosition < jewelList.size()) && (jewelList.get(selectedPosition).getMoney() > Double.parseDouble(s.toString()))) {
                        selectedPosition = -1;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                baseRVAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                }

                // Converts the typed sum to diamonds and truncates, e.g. "12.5" at ratio 10 gives
                // 125. Until onResume loads the ratio it is 0, so the total shows 0.
                long zuansEdit = (long) (Double.parseDouble(et_money_shuru.getText().toString()) * rechargeRatio);

                tv_zhuanshiAll.setText(String.valueOf(zuansEdit));
            }
        });
    }


    @OnClick(R.id.rl_back)
    public void rl_back() {
        navigateBackToRoom();
    }

    //充值协议
    @OnClick(R.id.tv_accept)
    public void tv_accept() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_VIP_AGREEMENT);
        intent.putExtra("title","充值协议");
        startActivity(intent);
    }


    /**
     * The hardware back key takes the same return path as the header button, and returning true
     * stops the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBackToRoom();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // The room screens are started by name (they are built by the live-room parts).
    private static final String ROOMS = "com.torteren.secondmoveliveproject.activity.";

    // 从充值页面返回到相应的房间页面
    private void navigateBackToRoom() {
        // Only "audience", "master" and "VideoAudience" reopen a room; any other value, or null,
        // just closes this screen.
        if(identity!=null) {
            if (identity.equals("audience")) {
                startActivity(new Intent().setClassName(RechargeActivity.this, ROOMS + "VoiceRoomNewAudienceActivity"));
            } else if (identity.equals("master")) {
                startActivity(new Intent().setClassName(RechargeActivity.this, ROOMS + "VoiceRoomMasterActivity"));
            } else if(identity.equals("VideoAudience")){
                startActivity(new Intent().setClassName(RechargeActivity.this, ROOMS + "VideoLiveRoomAudienceActivity"));
            }
        }

        finish();

    }

    //微信支付
    @OnClick(R.id.ll_weixin)
    public void ll_weixin() {
        // 2 marks WeChat in payType; the two icons' selected states mirror the choice.
        payType = 2;
        iv_weixinzhifu.setSelected(true);
        iv_zhifubaozhifu.setSelected(false);
    }

    //支付宝支付
    @OnClick(R.id.ll_zhifubao)
    public void ll_zhifubao() {
        // 1 marks Alipay in payType.
        payType = 1;
        iv_weixinzhifu.setSelected(false);
        iv_zhifubaozhifu.setSelected(true);
    }

    @OnClick(R.id.tv_queding)
    public void tv_queding() {
        // The checks run in order (agreement, amount, pay method), and each shows its own message
        // and stops at the first failure.
        if(!cbAgreement.isChecked()){
            ToastUtils.showToastAsync("请勾选充值购买协议");
            return;
        }
        if (TextUtils.isEmpty(et_money_shuru.getText().toString())) {
            ToastUtil.toastLongMessage("请输入充值金额");
            return;
        }
        if (payType == 0) {
            ToastUtil.toastLongMessage("请选择支付方式");
            return;

        }

        // WeChat users whose stored wxPayState is 2 go through the view model and its H5 link.
        // Every other case posts straight to the server and hands the reply to a payment SDK.
        if (UserInfoHelper.getUserInfo(this).getData().wxPayState == 2 && payType == 2) {
            presenter.recharge(id, et_money_shuru.getText().toString());
        } else {
            String url = null;
            HttpParams params = new HttpParams();
            // The endpoint follows payType; both endpoints receive the same id and money
            // parameters.
            if (payType == 2) {
                url = BaseNetWorkAllApi.APP_diamondRecharge;
            } else if (payType == 1) {
                url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
            }
            params.put("id", id);
            params.put("money", et_money_shuru.getText().toString());
            new StringBuilder().append(payType + "==" + params.toString());
            // The loading indicator stays until either callback hides it.
            showLoading();
            EasyHttp.post(url)
                    .params(params)
                    .accessToken(true)
                    .timeStamp(true)
                    .execute(new SimpleCallBack<String>() {
                        @Override
                        public void onSuccess(String response) {
                            hideLoading();
                            new StringBuilder().append(response + "==");
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // Only a code of 0 reaches the SDKs; the reply is then parsed
                                // again into the bean that matches payType.
                                if (jsonObject.getInt("code") == 0) {
                                    Gson gson = new Gson();
                                    if (payType == 2) {
                                        WXPayBean payBean = gson.fromJson(response, WXPayBean.class);
                                        // Passes the six WeChat order fields as strings. The
                                        // concatenation turns a null field into the text "null"
                                        // rather than throwing.
                                        wxPayHelper.pay(payBean.getData().getPartnerid() + "", payBean.getData().getPrepayid() + "", payBean.getData().getPackageX() + "", payBean.getData().getNoncestr() + "", payBean.getData().getTimestamp() + "", payBean.getData().getSign() + "");

                                    } else if (payType == 1) {
                                        AlipayDataBean payBean = gson.fromJson(response, AlipayDataBean.class);
                                        // 支付宝支付
                                        Runnable payRunnable = new Runnable() {
                                            @Override
                                            public void run() {
                                                // payV2 blocks until the user finishes the Alipay
                                                // flow, so it runs on a new thread. Its result map
                                                // goes back to the main thread through mHandler
                                                // under what value 10001.
                                                PayTask alipay = new PayTask(RechargeActivity.this);
                                                Map<String, String> result = alipay.payV2(payBean.getMsg() + "", true);

                                                Message msg = new Message();
                                                msg.what = 10001;
                                                msg.obj = result;
                                                mHandler.sendMessage(msg);
                                            }
                                        };
                                        Thread payThread = new Thread(payRunnable);
                                        payThread.start();
                                    }
                                } else {
                                    ToastUtils.showToastAsync(String.valueOf(jsonObject.getString("msg")));
                                }

                            } catch (Exception e) {
                                // Any parsing failure is only printed; loading was already hidden
                                // before the parse.
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(ApiException e) {
                            new StringBuilder().append(e.getMessage() + "==");
                            hideLoading();
                        }
                    });
        }
    }

    /**
     * Delivered on the main thread; it only logs the WeChat result posted on the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent wxPayEvent) {
        Log.e("====WxPayEvent==", wxPayEvent.isResult() + "===");
    }

    /**
     * Created on the main thread when the activity is built, so it uses the main looper and can
     * show a toast for the Alipay thread's result.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10001:
                    // Wraps the raw map returned by payV2 to read its resultStatus.
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==");
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a payment or the browser reloads the packages,
        // the ratio and the balance.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        hideLoading();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                JewelListDataBean jewelListDataBean = new Gson().fromJson(response, JewelListDataBean.class);
                                List<JewelListDataBean.DataBean.ListBean> jewelListDataLIs = jewelListDataBean.getData().getList();

                                // Refilled in place rather than replaced, because the adapter
                                // holds this list instance.
                                jewelList.clear();
                                jewelList.addAll(jewelListDataLIs);

                                // Defaults the order id to the first package, matching
                                // selectedPosition's starting value of 0.
                                id = ""+jewelList.get(0).getId();

                                DecimalFormat decimalFormat = new DecimalFormat("0.00");

                                // The ratio is shown and parsed from the trimmed text.
                                // Integer.parseInt accepts only whole-number text, and a
                                // NumberFormatException is not caught by the JSONException handler
                                // below.
                                String moneyStr = TrailingZeroUtils.trimZeros("" + jewelListDataBean.getData().getRechargeRatio());
                                rechargeRatio = Integer.parseInt(moneyStr);

                                balance = jewelListDataBean.getData().getYue();
                                tv_zhuanshi.setText("" + balance);

                                tv_chongzhiBL.setText("充值比例 1："+String.valueOf(moneyStr));


                                // A value of -1, left over from a typed amount, keeps the typed
                                // amount and skips the package fields.
                                if (selectedPosition >= 0) {
                                String s = TrailingZeroUtils.trimZeros(""+jewelList.get(selectedPosition).getMoney());
                                et_money_shuru.setText(s);

                                // Shows the package price times the ratio with two decimals, e.g.
                                // 6 at ratio 10 gives "60.00". The adapter refresh that follows
                                // rewrites it for the chosen item as diamonds plus bonus.
                                tv_zhuanshiAll.setText(""+decimalFormat.format(jewelList.get(selectedPosition).getMoney() * rechargeRatio));
                                }

                                baseRVAdapter.notifyDataSetChanged();

                            } else {
                                ToastUtils.showToastAsync(jsonObject.getString("msg"));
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null!= mHandler){
            mHandler.removeCallbacks(null);
            // Drops any pending Alipay result message so handleMessage does not run after the
            // screen is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }
}
