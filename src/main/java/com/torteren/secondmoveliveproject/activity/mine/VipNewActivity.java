/*
 * Runs the membership purchase screen. loadVipList fetches the price tiers and the user's
 * membership state, fills priceList, and sets selectedPriceId. The adapter and the payment flow
 * both read those two values. Tapping a tier changes selectedPriceId and the benefit labels. The
 * purchase button first checks youth mode, then shows a payment chooser, and _2Wxpay creates a
 * server order and hands it to a browser, wxPayHelper or the Alipay SDK. Each payment path ends in
 * another loadVipList call, through an EventBus event, a Handler message or onResume.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.torteren.secondmoveliveproject.utils.AlipayResult;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.SpanTextHelper;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.WxPayHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新VIP界面
 */
public class VipNewActivity extends BaseActivity {

    /**
     * Purchase button. Its text is rewritten with the selected tier's price both when a tier is
     * tapped and after each successful load.
     */
    @BindView(R.id.tvOpen)
    TextView tvOpen;
    @BindView(R.id.recyclerPrice)
    RecyclerView recyclerPrice;
    /**
     * Built in initData over priceList. Each notifyDataSetChanged rebinds every tile, so only the
     * tile whose id matches selectedPriceId is drawn as selected.
     */
    BaseRecyclerAdapter priceAdapter;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.vipLogo)
    ImageView vipLogo;
    @BindView(R.id.tvVipStatus)
    TextView tvVipStatus;
    @BindView(R.id.ivHead)
    RoundedImageView ivHead;
    @BindView(R.id.llNick)
    LinearLayout llNick;
    /**
     * Benefit label whose text depends on the selected tier id. tvVip5 and tvVip6 are shown or
     * hidden together with it.
     */
    @BindView(R.id.tvVip4)
    TextView tvVip4;
    @BindView(R.id.tvVip5)
    TextView tvVip5;
    @BindView(R.id.tvVip6)
    TextView tvVip6;

    @BindView(R.id.tv_accept)
    TextView tvAccept;

    /**
     * Created in initData and used only for payType "1" orders.
     */
    WxPayHelper wxPayHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_new;
    }

    /**
     * Stays -1 until the first successful load with a non-empty list, which sets it to the lowest
     * tier id. It is matched against ListDTO ids by the adapter and the pre-payment price lookup,
     * and it is sent as the order id.
     */
    int selectedPriceId = -1;//选择的价格ID
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced. After a load it is sorted by ascending id.
     */
    List<VipBean.DataDTO.ListDTO> priceList = new ArrayList<>();

    /**
     * Registers with EventBus first so WxPayEvent can reach this screen; onDestroy unregisters it.
     * The grid and adapter are then attached to the still-empty list, and the first load starts
     * behind a loading indicator.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        wxPayHelper = new WxPayHelper(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerPrice.setLayoutManager(gridLayoutManager);
        priceAdapter = new BaseRecyclerAdapter(this, priceList) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_vip_price_layout;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                RelativeLayout rel = (RelativeLayout) holder.getView(R.id.rlContent);
                TextView tvPrice = holder.getTextView(R.id.tvPrice);
                TextView tvTag = holder.getTextView(R.id.tvTag);
                TextView tvTime = holder.getTextView(R.id.tvTime);
                TextView tvAmount = holder.getTextView(R.id.tvAmount);
                // Tag text, amount and price all come from the server item at this position.
                tvTag.setText(priceList.get(position).getStrKey());
                tvAmount.setText("\uffe5"+priceList.get(position).getPrice());
                SpanTextHelper.SpanBuilder mTv = SpanTextHelper.newBuilder("", VipNewActivity.this)
                        .setText("\uffe5");
                mTv.relativeSize = 0.5f;
                mTv.setText("" + priceList.get(position).getPrice())
                        .into(tvPrice);
                // The highlight is chosen by tier id, not by position, so it follows the selected
                // tier even after a reload re-sorts the list.
                if (selectedPriceId == priceList.get(position).getId()) {
                    rel.setBackgroundResource(R.drawable.vip_price_select_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.color_ff9900));
                } else {
                    rel.setBackgroundResource(R.drawable.vip_price_unselect_shape);
                    tvPrice.setTextColor(getResources().getColor(R.color.main_text3));
                }

                // A tap stores the tier id, relabels the purchase button with that price, and
                // redraws all tiles so the old highlight clears. The switch repeats the one in
                // loadVipList, so a given id shows the same benefit labels by either path.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedPriceId = priceList.get(position).getId();
                        tvOpen.setText("\uffe5" + priceList.get(position).getPrice() + "\u7acb\u5373\u5f00\u901a");
                        notifyDataSetChanged();
                        // Ids 2 and 8 show tvVip5 and tvVip6. Id 1 and any other id hide them with
                        // INVISIBLE, which still keeps their space in the layout.
                        switch (selectedPriceId) {
                            case 1:
                                tvVip4.setText("\u7275\u4e00\u53ea30\u6b21");
                                tvVip5.setVisibility(View.INVISIBLE);
                                tvVip6.setVisibility(View.INVISIBLE);
                                break;
                            case 2:
                                tvVip4.setText("\u7275\u4e00\u53ea80\u6b21");
                                tvVip5.setVisibility(View.VISIBLE);
                                tvVip6.setVisibility(View.VISIBLE);
                                break;
                            case 8:
                                tvVip4.setText("\u7275\u4e00\u53ea200\u6b21");
                                tvVip5.setVisibility(View.VISIBLE);
                                tvVip6.setVisibility(View.VISIBLE);
                                break;
                            default:
                                tvVip4.setText("\u7275\u4e00\u53ea30\u6b21");
                                tvVip5.setVisibility(View.INVISIBLE);
                                tvVip6.setVisibility(View.INVISIBLE);
                                break;
                        }
                    }
                });

                //设置背景
                if (priceList.get(position).getId() == 1) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon1);
                    tvTime.setText("1\u4e2a\u6708");
                } else if (priceList.get(position).getId() == 2) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon2);
                    tvTime.setText("3\u4e2a\u6708");
                } else if (priceList.get(position).getId() == 8) {
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                    tvTime.setText("\u6c38\u4e45");
                } else {
                    // For an id other than 1, 2 or 8, tvTime is not set, so a recycled row keeps
                    // the period text of whatever tier it showed before.
                    tvTag.setBackgroundResource(R.drawable.vip_tag_icon3);
                }
            }
        };
        recyclerPrice.setAdapter(priceAdapter);

        // Paired with the hideLoading call at the start of both loadVipList callbacks.
        showLoading();
        loadVipList();


        tvAccept.setOnClickListener(this::openAgreement);
    }

    /**
     * Opens the agreement page in the in-app WebViewActivity, passing the page address and a fixed
     * title as extras.
     */
    private void openAgreement(View v) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", BaseNetWorkAllApi.HTML_VIP_AGREEMENT);
        intent.putExtra("title", "\u5145\u503c\u534f\u8bae");
        startActivity(intent);
    }

    @Override
    public void initView() {
        columnTitle();
    }


    /**
     * Loads the tiers and the user's state. Every payment path also calls it as the common
     * refresh. Only a response with code 0 changes the screen; other codes and JSON errors leave
     * it as it was.
     */
    private void loadVipList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_VIP_LIST)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Runs before parsing, so the indicator clears even when the body is not
                        // valid JSON.
                        hideLoading();
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.optInt("code");
                            if (code == 0) {
                                // The body is parsed twice: first as a JSONObject only to read
                                // code, then with Gson into VipBean for the data.
                                VipBean vipBean = new Gson().fromJson(s, VipBean.class);
                                priceList.clear();
                                priceList.addAll(vipBean.getData().getList());
                                // Sorts by ascending Integer id. For example, server order 8, 1, 2
                                // becomes 1, 2, 8, so index 0, the default selection below, is id
                                // 1.
                                Collections.sort(priceList, new Comparator<VipBean.DataDTO.ListDTO>() {
                                    @Override
                                    public int compare(VipBean.DataDTO.ListDTO o1, VipBean.DataDTO.ListDTO o2) {
                                        return o1.getId().compareTo(o2.getId());
                                    }
                                });
                                VipBean.DataDTO.UserDTO user = vipBean.getData().getUser();
                                priceAdapter.notifyDataSetChanged();

                                GlideLoader.loadWithError(VipNewActivity.this, user.getPic(), ivHead);
                                tvNickName.setText(user.getNick());
                                // Kept as a string; only "1" takes the member branch.
                                isVip = user.getIsVip();
                                if ("1".equals(isVip)) {
                                    //刷新数据库
                                    UserDataBeanDao userDataBeanDao = UserDataDbHelper.getInstance(VipNewActivity.this.getBaseContext(), "USER_DATA_BEAN").userDataBeanDao;
                                    List<UserDataBean> dataList = QueryBuilder.internalCreate(userDataBeanDao)
                                            .where(UserDataBeanDao.Properties.States
                                                    .eq(1))
                                            .build().list();
                                    dataList.get(0).isVip = "1";
                                    userDataBeanDao.update(dataList.get(0));

                                    vipLogo.setVisibility(View.VISIBLE);
                                    tvVipStatus.setText("\u60a8\u5df2\u5f00\u901aVIP,\u5c06\u4e8e" + user.getVipEndDate() + "\u8fc7\u671f");
                                    // The button shows the price of the first tier, which matches
                                    // the default selection made just below. Both branches set it
                                    // the same way.
                                    if (!priceList.isEmpty()) {
                                        tvOpen.setText(priceList.get(0).getPrice() + "\u7acb\u5373\u5f00\u901a");
                                    }
                                } else {
                                    vipLogo.setVisibility(View.GONE);
                                    tvVipStatus.setText("\u60a8\u5c1a\u672a\u5f00\u901aVIP\u4f1a\u5458");
                                    if (!priceList.isEmpty()) {
                                        tvOpen.setText(priceList.get(0).getPrice() + "\u7acb\u5373\u5f00\u901a");
                                    }
                                }

                                // Every successful load resets the selection to the first tier,
                                // dropping any tier the user tapped before the refresh.
                                if (!priceList.isEmpty()) {
                                    selectedPriceId = priceList.get(0).getId();
                                }

                                //刷新
                                switch (selectedPriceId) {
                                    // Same mapping as the tap handler, applied to the default
                                    // selection. With an empty list, selectedPriceId keeps its
                                    // earlier value; on the first load that is -1, which falls to
                                    // default.
                                    case 1:
                                        tvVip4.setText("\u7275\u4e00\u53ea30\u6b21");
                                        tvVip5.setVisibility(View.INVISIBLE);
                                        tvVip6.setVisibility(View.INVISIBLE);
                                        break;
                                    case 2:
                                        tvVip4.setText("\u7275\u4e00\u53ea80\u6b21");
                                        tvVip5.setVisibility(View.VISIBLE);
                                        tvVip6.setVisibility(View.VISIBLE);
                                        break;
                                    case 8:
                                        tvVip4.setText("\u7275\u4e00\u53ea200\u6b21");
                                        tvVip5.setVisibility(View.VISIBLE);
                                        tvVip6.setVisibility(View.VISIBLE);
                                        break;
                                    default:
                                        tvVip4.setText("\u7275\u4e00\u53ea30\u6b21");
                                        tvVip5.setVisibility(View.INVISIBLE);
                                        tvVip6.setVisibility(View.INVISIBLE);
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // A failed request only clears the indicator. No message is shown, and the
                        // list stays as it was.
                        hideLoading();
                    }
                });
    }

    /**
     * Only rl_back and tvOpen have cases. The other bound ids reach the switch and do nothing.
     */
    @OnClick({R.id.rl_back, R.id.tvOpen, R.id.tvVip1, R.id.tvVip2, R.id.tvVip3, R.id.tvVip4, R.id.tvVip5, R.id.tvVip6})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Payment is gated by a server youth-mode check. Any youngMode other than "0",
            // including the empty string optString returns for a missing field, shows a toast and
            // stops.
            case R.id.tvOpen:

                //先检测是否青少年模式

                EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONObject json = new JSONObject(s);
                                    int code = json.optInt("code");
                                    if (code == 0) {
                                        JSONObject data = json.optJSONObject("data");
                                        String youngMode = data.optString("youngMode");
                                        if (!"0".equals(youngMode)) {
                                            ToastUtils.showToast("\u9752\u5c11\u5e74\u6a21\u5f0f\u4e0b\u65e0\u6cd5\u5145\u503c");
                                            return;
                                        }

                                        // The chooser gets the price of the tier whose id equals
                                        // selectedPriceId. If no tier matches, for example before
                                        // any load when the id is -1, it gets an empty string.
                                        String price = "";
                                        for (int j = 0; j < priceList.size(); j++) {
                                            if (selectedPriceId == priceList.get(j).getId()) {
                                                price = "" + priceList.get(j).getPrice();
                                                break;
                                            }

                                        }


                                        PayChooseDialog.show(VipNewActivity.this,
                                                price,
                                                new PayChooseDialog.PayChooseListener() {
                                                    @Override
                                                    public void onWeChatChoice() {
                                                        // The WeChat choice uses payType "4", the web page
                                                        // flow, when the stored user info has wxPayState 2.
                                                        // Otherwise it uses "1", the in-app SDK flow.
                                                        if (UserInfoHelper.getUserInfo(VipNewActivity.this).getData().wxPayState == 2) {
                                                            //H5微信支付
                                                            _2Wxpay("4");
                                                        } else {
                                                            //原生支付
                                                            _2Wxpay("1");
                                                        }
                                                    }

                                                    @Override
                                                    public void onAlipayChoice() {
                                                        //支付宝支付
                                                        _2Wxpay("2");
                                                    }
                                                });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            // If the youth-mode request fails, no dialog opens and no message is
                            // shown.
                            @Override
                            public void onError(ApiException e) {

                            }
                        });


                break;
        }
    }

    /**
     * Membership flag from the last successful load, where "1" marks a member.
     */
    String isVip;
    /**
     * Set only on the payType "4" path. onResume clears it and reloads once, refreshing the status
     * when the user returns from the external page.
     */
    boolean payResumeRefresh = false; //支付界面返回 是否需要刷新数据

    /**
     * Asks the server to create an order for selectedPriceId with the given payType, then hands
     * the response to the matching payer. "4" opens a web URL, "1" calls wxPayHelper, and any
     * other value, "2" here, runs the Alipay SDK. Non-zero codes, JSON errors and network errors
     * end with nothing shown.
     */
    private void _2Wxpay(String payType) {
        EasyHttp.post(BaseNetWorkAllApi.APP_openVip)
                .params("payType", payType)
                .params("id", selectedPriceId + "")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject json = new JSONObject(s);
                            int code = json.optInt("code");
                            if (code == 0) {
                                if (TextUtils.equals(payType, "4")) {
                                    // Set before startActivity, so the onResume that follows the
                                    // user's return finds it true.
                                    payResumeRefresh = true;
                                    WrapperBean<H5WXPayBean> baseBean = new Gson().fromJson(s, new TypeToken<WrapperBean<H5WXPayBean>>() {
                                    }.getType());

                                    // ACTION_VIEW hands the returned URL to whichever installed
                                    // app handles it, leaving this activity in the background.
                                    Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(baseBean.data.mwebUrl));
                                    startActivity(action);
                                } else if ("1".equals(payType)) {
                                    WXPayBean wxPayBean = new Gson().fromJson(s, WXPayBean.class);
                                    // Each field is prefixed with an empty string so the helper
                                    // always gets a String; a null getter result becomes the text
                                    // "null".
                                    wxPayHelper.pay("" + wxPayBean.getData().getPartnerid(), "" + wxPayBean.getData().getPrepayid(),
                                            "" + wxPayBean.getData().getPackageX(), "" + wxPayBean.getData().getNoncestr(),
                                            "" + wxPayBean.getData().getTimestamp(), "" + wxPayBean.getData().getSign());
                                } else {
                                    AlipayBuyVipBean bean = new Gson().fromJson(s, AlipayBuyVipBean.class);
                                    final AlipayBuyVipBean finalBean = bean;
                                    // payV2 blocks until the Alipay flow finishes, so it runs on a
                                    // new thread. The result map goes back through mHandler, so it
                                    // is handled on the main thread where views may be changed.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(VipNewActivity.this);
                                            Map<String, String> result = alipay.payV2("" + finalBean.getData().getOrderString(), true);

                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    }).start();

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
     * Delivered on the main thread. The event's result is only logged before reloading, so the
     * shown status comes from the server, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        loadVipList();
    }

    /**
     * Tag the Alipay worker thread puts on its message so mHandler can tell the payment result
     * apart.
     */
    private static final int SDK_PAY_FLAG = 10001;

    /**
     * Created as a field on the main thread, so its messages run on the main looper.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签并验签
                    String resultInfo = payResult.toString();

                    // Only the status string decides the branch; resultInfo is used just for
                    // logging on failure.
                    String resultStatus = payResult.resultStatus;

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Log.e("===\u652f\u4ed8\u6210\u529f===", "==");
                        // A successful status reloads from the server. Any other status shows a
                        // toast and does not reload.
                        loadVipList();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Log.e("===\u652f\u4ed8\u5931\u8d25===", "==" + resultInfo);
                        ToastUtil.toastLongMessage("\u652f\u4ed8\u5931\u8d25");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reloads once after a payType "4" payment. The flag is cleared first, so later resumes do not
     * reload again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (payResumeRefresh) {
            payResumeRefresh = false;
            loadVipList();
        }
    }


    /**
     * Pairs with the register call in initData. Without it, EventBus would keep delivering to this
     * destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
