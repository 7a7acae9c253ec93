/*
 * Shows the VIP purchase screen: loads the tier and price list plus the user's VIP state from the
 * server, renders the prices in a grid and in a two-tab summary, and starts payment through a
 * chosen method. initData wires the adapter and callbacks and calls loadVipInfo, whose success
 * handler refills priceList, updates the header and local user row, and calls selectTab(true) to
 * pick the tab's price. The submit handlers and the open button open PayChooseDialog, and the
 * choice leads to openVip, which posts the order and hands off to a browser, WxPayHelper or the
 * Alipay SDK. Each payment path ends by calling loadVipInfo again: on resume, on a WxPayEvent, or
 * on a success message to mHandler.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.AlipayBuyVipBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.VipBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.PayChooseDialog;
import com.torteren.secondmoveliveproject.dialog.VipLevelDialog;
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.SpanTextHelper;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;
import com.torteren.secondmoveliveproject.viewmodel.RechargeViewModel;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields below carry state between the network callbacks, the grid adapter, the tab selection and
 * the payment flow, all used on the main thread except the Alipay worker.
 */
public class VipActivity extends BaseActivity {
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.tvOpen)
    TextView tvOpen;

    @BindView(R.id.recyclerPrice)
    RecyclerView recyclerPrice;

    /**
     * Set only from the server response in loadVipInfo; the value "1" selects the renewal wording
     * and the VIP header state.
     */
    private String isVip;
    /**
     * Shared by the grid (highlight and open button) and by selectTab, which overwrites it with
     * the index of the matching tier, so the two views point at one selection.
     */
    private int selectedIndex = 0;
    /**
     * Set when the browser-based payment is opened, so the VIP data is reloaded once on returning
     * to this screen.
     */
    boolean refreshOnResume = false;
    private BaseRecyclerAdapter priceAdapter;
    /**
     * The adapter keeps this exact list instance, so loadVipInfo refills it in place instead of
     * replacing it.
     */
    private List<VipBean.DataDTO.ListDTO> priceList = new ArrayList<>();
    private RechargeViewModel payViewModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initData() {
        // Needed for the WxPayEvent subscriber; balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        // 充值结果回调
        payViewModel = new RechargeViewModel();
        // Result code 0 with a non-empty mwebUrl opens that URL in an external app; code 0 without
        // a URL does nothing, and any other code shows the server message.
        payViewModel.rechargeResult.observe(this, wrapperBean -> {
            if (wrapperBean.code == 0) {
                if (wrapperBean.data != null && !TextUtils.isEmpty(wrapperBean.data.mwebUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(wrapperBean.data.mwebUrl));
                    startActivity(intent);
                }
            } else {
                ToastUtils.showToast(wrapperBean.msg);
            }
        });

        // Used only by openVip for payType "1"; its outcome comes back as a WxPayEvent.
        wxPayHelper = new WxPayHelper(this);
        // Three price cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerPrice.setLayoutManager(gridLayoutManager);
        priceAdapter = new BaseRecyclerAdapter<VipBean.DataDTO.ListDTO>(this, priceList) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout rlContent = (RelativeLayout) holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);
                // Each bind reads the row straight from priceList, so text always matches the
                // latest server list.
                tvTime.setText(priceList.get(position).getNum() + "个月");
                tvTag.setText(priceList.get(position).getStrKey());
                tvAmount.setText("￥" + priceList.get(position).getPrice());
                // The per-day price is written into tvPrice as a span built from the currency
                // symbol, the per-day value and the "/天" unit, with a relative size of 0.5 set on
                // the builder between the pieces.
                SpanTextHelper.SpanBuilder symbolBuilder = SpanTextHelper.newBuilder("", VipActivity.this)
                        .setText("￥");
                symbolBuilder.relativeSize = 0.5f;
                SpanTextHelper.SpanBuilder dayBuilder = symbolBuilder
                        .setText(priceList.get(position).getPriceDay() + "")
                        .setText("/天");
                dayBuilder.relativeSize = 0.5f;
                dayBuilder.into(tvPrice);
                // Highlight is recomputed from selectedIndex on every bind, which is why one full
                // refresh is enough to move it.
                if (selectedIndex == position) {
                    rlContent.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rlContent.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the cell is bound; the click also rewrites the
                        // open button with that price, using renewal wording when isVip is "1".
                        selectedIndex = position;
                        if (isVip.equals("1")) {
                            tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即续费");
                        } else {
                            tvOpen.setText("￥" + priceList.get(position).getPrice() + "立即开通");
                        }
                        // Rebinds all cells so the old highlight is cleared and the new one drawn.
                        notifyDataSetChanged();
                    }
                });
                // First cell gets the first tag image, second the second, and every later cell
                // shares the third.
                if (position == 0) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                } else if (position == 1) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                } else {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                }
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_vip_price_layout;
            }
        };
        recyclerPrice.setAdapter(priceAdapter);
        // Hidden again in both the success and error callbacks of loadVipInfo.
        showLoading();
        loadVipInfo();
    }

    /**
     * Fetches the VIP list and user, refreshes every dependent view, then resets to the common
     * tab; also the reload used after any payment attempt.
     */
    private void loadVipInfo() {
        PostRequest resulet = EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST);
        resulet.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A non-zero code leaves all views unchanged; a malformed body is only
                    // printed.
                    int code = jsonObject.optInt("code");
                    if (0 == code) {

                        // The whole response is parsed by Gson only after the code check passes.
                        VipBean vipBean = new Gson().fromJson(response, VipBean.class);
                        priceList.clear();
                        priceList.addAll(vipBean.getData().getList());

                        VipBean.DataDTO.UserDTO userDTO = vipBean.getData().getUser();
                        priceAdapter.notifyDataSetChanged();

                        GlideLoader.loadWithError(VipActivity.this, userDTO.getPic(), ivHead);
                        tvNickName.setText(userDTO.getNick());
                        isVip = userDTO.getIsVip();
                        if ("1".equals(isVip)) {
                            // When the server reports VIP, the first local user row whose States
                            // equals 1 is marked VIP and saved, keeping the local copy in step
                            // with the server.
                            UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(getBaseContext(), "USER_DATA_BEAN").userDataBeanDao;
                            List<UserDataBean> userDataBeans = QueryBuilder.internalCreate(userDataBeanDao).where(UserDataBeanDao.Properties.States.eq(1)).build().list();
                            userDataBeans.get(0).isVip = "1";
                            userDataBeanDao.update(userDataBeans.get(0));
                            vipLogo.setVisibility(View.VISIBLE);
                            tvVipStatus.setText("您已开通VIP,将于" + userDTO.getVipEndDate() + "过期");
                            // An empty server list leaves the button text as it is, here and in
                            // the branch below.
                            if (!priceList.isEmpty()) {
                                tvOpen.setText(priceList.get(0).getPrice() + "立即续费");
                            }
                        } else {
                            vipLogo.setVisibility(View.GONE);
                            tvVipStatus.setText("您尚未开通VIP会员");
                            if (!priceList.isEmpty()) {
                                tvOpen.setText(priceList.get(0).getPrice() + "立即开通");
                            }
                        }
                        // Runs after every load, so each reload returns to the common tab and
                        // recomputes selectedPrice from the new list.
                        selectTab(true);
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
    public void initView() {
        columnTitle();

        // The checkbox state is read only when a submit button is tapped, so this listener does
        // nothing.
        chckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        // setFlags replaces the whole flag set with underline only, so anti-aliasing is switched
        // back on right after; the same pair repeats for the privacy link.
        tv_yonghu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yonghu.getPaint().setAntiAlias(true);
        tv_yinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_yinsi.getPaint().setAntiAlias(true);
    }

    @BindView(R.id.ll_price)
    LinearLayout llPrice;//价格标志背景
    @BindView(R.id.iv_bg)
    ImageFilterView ivBg;//顶部背情

    @BindView(R.id.iv_pt_line)
    ImageFilterView ivPtLine;
    @BindView(R.id.tv_pt)
    TextView tvPt;
    @BindView(R.id.iv_gj_line)
    ImageFilterView ivGjLine;
    @BindView(R.id.tv_gj)
    TextView tvGj;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_symbol)
    TextView tv_price_symbol;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_submit_price)
    TextView tv_submit_price;
    @BindView(R.id.iv_submit_price)
    ImageFilterView iv_submit_price;
    @BindView(R.id.chckBox)
    CheckBox chckBox;
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;//用户协议
    @BindView(R.id.tv_yinsi)
    TextView tv_yinsi;//隐私协议


    /**
     * Price of the current tab's tier as text; stays null until selectTab finds a matching tier,
     * which blocks both submit buttons.
     */
    private String selectedPrice;

    /**
     * Styles the tabs for the common (true) or advanced (false) tier and copies that tier's price
     * and months into the summary. The loop has no break, so the last matching entry wins: with
     * matches at 0 and 2, selectedIndex ends as 2. With no match selectedPrice stays null and
     * selectedIndex keeps its old value.
     */
    private void selectTab(boolean isCommonTab) {
        selectedPrice = null;
        if (isCommonTab) {
            ivPtLine.setVisibility(View.VISIBLE);
            ivGjLine.setVisibility(View.INVISIBLE);

            // The active tab is shown larger and bold, the other smaller and plain.
            tvPt.setTextSize(18f);
            tvGj.setTextSize(14f);
            tvPt.getPaint().setFakeBoldText(true);
            tvGj.getPaint().setFakeBoldText(false);

            ivBg.setImageResource(R.drawable.putong);
            llPrice.setBackgroundResource(R.drawable.kuang);
            tvPrice.setTextColor(getResources().getColor(R.color.vip_normal));
            tv_price_symbol.setTextColor(getResources().getColor(R.color.vip_normal));


            // The common tab shows the text submit button and the advanced tab the image button;
            // both run the same flow.
            tv_submit_price.setVisibility(View.VISIBLE);;
            iv_submit_price.setVisibility(View.GONE);

            for (int i = 0; i < priceList.size(); i++) {
                if (TextUtils.equals("普通会员", priceList.get(i).getStrKey())) {
                    tvPrice.setText(priceList.get(i).getPrice() + "");
                    tv_time.setText(priceList.get(i).getNum() + "个月");
                    selectedPrice = priceList.get(i).getPrice() + "";
                    selectedIndex = i;
                }
            }

        } else {
            ivPtLine.setVisibility(View.INVISIBLE);
            ivGjLine.setVisibility(View.VISIBLE);

            tvPt.setTextSize(14f);
            tvGj.setTextSize(18f);
            tvPt.getPaint().setFakeBoldText(false);
            tvGj.getPaint().setFakeBoldText(true);

            ivBg.setImageResource(R.drawable.gaoji);
            llPrice.setBackgroundResource(R.drawable.ic_kuang_high);
            tvPrice.setTextColor(getResources().getColor(R.color.vip_high));
            tv_price_symbol.setTextColor(getResources().getColor(R.color.vip_high));
            tv_submit_price.setVisibility(View.GONE);
            iv_submit_price.setVisibility(View.VISIBLE);

            for (int i = 0; i < priceList.size(); i++) {
                if (TextUtils.equals("高级会员", priceList.get(i).getStrKey())) {
                    tvPrice.setText(priceList.get(i).getPrice() + "");
                    tv_time.setText(priceList.get(i).getNum() + "个月");
                    selectedPrice = priceList.get(i).getPrice() + "";
                    selectedIndex = i;
                }
            }
        }
    }

    // 切换普通会员/高级会员
    @OnClick({R.id.ll_pt, R.id.ll_gj})
    public void onClickTab(View view) {
        // Any view other than ll_pt selects the advanced tab.
        if (view.getId() == R.id.ll_pt) {
            selectTab(true);
        } else {
            selectTab(false);
        }
    }


    @OnClick(R.id.tv_submit_price)
    public void tvSubmitPrice(View view) {
        if (selectedPrice == null || TextUtils.isEmpty(selectedPrice)) {
            return;
        }
        // Payment requires the agreement checkbox to be ticked.
        if (!chckBox.isChecked()){
            ToastUtils.showToast("请先勾选用户和隐私协议");
            return;
        }
        // The dialog shows the tab price; a WeChat choice pays with payType "4" and Alipay with
        // "2".
        PayChooseDialog.show(this, selectedPrice, new PayChooseDialog.PayChooseListener() {
            @Override
            public void onWeChatChoice() {
                openVip("4");
            }

            @Override
            public void onAlipayChoice() {
                openVip("2");
            }
        });

    }

    /**
     * Same checks and dialog as tvSubmitPrice, for the image button shown on the advanced tab.
     */
    @OnClick(R.id.iv_submit_price)
    public void ivSubmitPrice(View view) {
        if (selectedPrice == null || TextUtils.isEmpty(selectedPrice)) {
            return;
        }
        if (!chckBox.isChecked()){
            ToastUtils.showToast("请先勾选用户和隐私协议");
            return;
        }
        PayChooseDialog.show(this, selectedPrice, new PayChooseDialog.PayChooseListener() {
            @Override
            public void onWeChatChoice() {
                openVip("4");
            }

            @Override
            public void onAlipayChoice() {
                openVip("2");
            }
        });

    }


    @OnClick({R.id.rl_back, R.id.rl_back1, R.id.tvOpen, R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpen:
                // Pays the grid selection from priceList, copying its price into selectedPrice once
                // a payment method is chosen. The agreement checkbox is not checked here.
                if (selectedIndex >= priceList.size()) {
                    break;
                }
                // Price is read from the grid at tap time; selectedPrice is changed only after a
                // method is picked, so closing the dialog leaves the tab selection intact.
                final String gridPrice = priceList.get(selectedIndex).getPrice() + "";
                PayChooseDialog.show(this, gridPrice, new PayChooseDialog.PayChooseListener() {
                    @Override
                    public void onWeChatChoice() {
                        // Must be set before openVip, which derives the order id from
                        // selectedPrice.
                        selectedPrice = gridPrice;
                        openVip("4");
                    }

                    @Override
                    public void onAlipayChoice() {
                        selectedPrice = gridPrice;
                        openVip("2");
                    }
                });
                break;
            case R.id.rl_back:
            case R.id.rl_back1:
                finish();
                break;
            // Each of the six level views opens VipLevelDialog with its own level string, "1" to
            // "6".
            case R.id.tvVip1:
                VipLevelDialog.show(this, "1");
                break;
            case R.id.tvVip2:
                VipLevelDialog.show(this, "2");
                break;
            case R.id.tvVip3:
                VipLevelDialog.show(this, "3");
                break;
            case R.id.tvVip4:
                VipLevelDialog.show(this, "4");
                break;
            case R.id.tvVip5:
                VipLevelDialog.show(this, "5");
                break;
            case R.id.tvVip6:
                VipLevelDialog.show(this, "6");
                break;
        }
    }

    // payType: "4" 微信H5支付，"1" 微信支付，其他为支付宝支付
    private void openVip(final String payType) {
        // Posts the order with payType and an id, then branches on payType for how payment
        // proceeds.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_openVip);
        request.params("payType", payType);
        // Plain string comparison: selectedPrice "30.0" gives id "1", and any other text,
        // including "30" or null, gives "2".
        String id = "30.0".equals(selectedPrice) ? "1" : "2";
        request.params("id", id);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.optInt("code");
                    if (0 == code) {
                        // Flag set before leaving for the browser so onResume reloads VIP data on
                        // return.
                        if (TextUtils.equals(payType, "4")) {
                            refreshOnResume = true;
                            // A TypeToken keeps the generic WrapperBean<H5WXPayBean> type that a
                            // plain class literal would lose.
                            WrapperBean<H5WXPayBean> h5wxPayBeanWrapperBean = new Gson().fromJson(response, new TypeToken<WrapperBean<H5WXPayBean>>() {
                            }.getType());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5wxPayBeanWrapperBean.data.mwebUrl));
                            startActivity(intent);
                        } else if ("1".equals(payType)) {
                            // Order fields are turned to strings, so missing values reach
                            // WxPayHelper as "null".
                            WXPayBean wxPayBean = new Gson().fromJson(response, WXPayBean.class);
                            wxPayHelper.pay("" + wxPayBean.getData().getPartnerid(),
                                    "" + wxPayBean.getData().getPrepayid(),
                                    "" + wxPayBean.getData().getPackageX(),
                                    "" + wxPayBean.getData().getNoncestr(),
                                    "" + wxPayBean.getData().getTimestamp(),
                                    "" + wxPayBean.getData().getSign());
                        } else {
                            AlipayBuyVipBean alipayBuyVipBean = new Gson().fromJson(response, AlipayBuyVipBean.class);
                            // payV2 blocks until the payment finishes, so it runs on a new thread
                            // and posts its result map to mHandler for the main thread.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(VipActivity.this);//构造PayTask 对象
                                    Map<String, String> result = alipay.payV2("" + alipayBuyVipBean.getData().getOrderString(), true);//调用支付
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored; no message is shown.
            @Override
            public void onError(ApiException e) {

            }
        });
    }

    /**
     * Opens the user agreement in WebViewActivity, passing url and title extras; tv_yinsi does the
     * same for the privacy agreement.
     */
    @OnClick(R.id.tv_yonghu)
    public void tv_yonghu() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_USER_AGREEMENT);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
    }

    @OnClick(R.id.tv_yinsi)
    public void tv_yinsi() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_PRIVACY_AGREEMENT);
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
    }


    /**
     * Delivered on the main thread; every event triggers a reload whatever its result, which is
     * only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        loadVipInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before reloading so each browser hand-off causes exactly one refresh.
        if (refreshOnResume) {
            refreshOnResume = false;
            loadVipInfo();
        }
    }
    /**
     * Tags the Alipay result message so handleMessage can recognise it.
     */
    private static final int SDK_PAY_FLAG = 10001;
    /**
     * Created while the activity is being built on the main thread, so the no-argument Handler
     * uses the main looper and its messages can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==");
                        loadVipInfo();
                    } else {
                        Log.e("===支付失败===", "==" + payResult.toString());
                        ToastUtil.toastLongMessage("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Created in initData, so it is null until then.
     */
    WxPayHelper wxPayHelper;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData so no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
