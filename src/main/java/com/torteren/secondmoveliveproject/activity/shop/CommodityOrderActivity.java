/*
 * Confirm-order screen: shows the goods and the total passed in by start2, then creates the order
 * and starts payment. A buyType of "my" means buying for oneself, which needs a delivery address:
 * either the default one loaded by initData or one picked in AddressListActivity. Any other
 * buyType is a gift, which needs a recipient userId instead. The buy-now button runs submitOrder,
 * which posts the order as JSON on a worker thread, reads the order number on the UI thread and
 * then requests a payment signature for payType. The signed data goes either to the WeChat SDK as
 * a PayReq or to PayHelper, which reports back through onPaySuccess or onPayFailure.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AddressinfoBean;
import com.torteren.secondmoveliveproject.bean.CommityOrderBean;
import com.torteren.secondmoveliveproject.bean.Confimorder;
import com.torteren.secondmoveliveproject.bean.OrderSubmitBean;
import com.torteren.secondmoveliveproject.utils.SpaceItemDecoration;
import com.torteren.secondmoveliveproject.utils.pay.PayHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单
 */

public class CommodityOrderActivity extends BaseActivity implements PayHelper.PayCallback {

  @BindView(R.id.tv_di)
  TextView tvDi;
  @BindView(R.id.edit_type)
  ImageView editType;
  @BindView(R.id.text_Buynow)
  TextView textBuynow;
  @BindView(R.id.recy_commity)
  RecyclerView recyCommity;
  @BindView(R.id.add_address)
  RelativeLayout addAddress;
  @BindView(R.id.user_name)
  TextView userName;
  @BindView(R.id.tel_phone)
  TextView telPhone;
  @BindView(R.id.user_addres)
  TextView userAddres;
  @BindView(R.id.choose_address)
  RelativeLayout chooseAddress;
  @BindView(R.id.text)
  TextView text;
  @BindView(R.id.ali_image)
  ImageView aliImage;
  @BindView(R.id.wx_img)
  ImageView wxImg;
  @BindView(R.id.ed_remark)
  EditText edRemark;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.type_transport)
  TextView typeTransport;
  @BindView(R.id.re_address)
  RelativeLayout re_address;
  /**
   * Order number from the submit response, sent on to the signing request.
   */
  private String orderNo;

  public double money = 0;
  public int size = 1;
  private Intent intent;

  /**
   * Taken from the remark box only for self purchases; gift orders send the empty string.
   */
  private String remark = "";
  /**
   * One entry per Confimorder, holding its size and gcId as strings.
   */
  private ArrayList<OrderSubmitBean.ShopDataBean>  shopData;

  IWXAPI wxApi;
  private ArrayList<Confimorder> orders;

  @BindView(R.id.img_head)
  RoundedImageView imgHead;
  @BindView(com.miduo.dmap.R.id.tv_name)
  TextView tvName;
  @BindView(R.id.ll_remaker)
  LinearLayout llRemaker;
  @BindView(R.id.ll_other)
  LinearLayout llOther;
    /**
     * From the buytype extra: "my" selects the self-purchase layout, the address check and buyTo
     * 1; any other value selects the gift layout, the recipient check and buyTo 2.
     */
    private String buyType;
    /**
     * Set from the default-address response or from the address picked in AddressListActivity.
     */
    private String addressId;
    /**
     * userId and nickName come from an activity result with request code 300.
     */
    private String userId;
    private String nickName;

  private LocalBroadcastManager broadcastManager;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

    // The WeChat API object is created and registered here, before submitOrder can use it to send
    // a PayReq.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    initView();
    initData();
    // buyType is set inside initView, so this check has to come after that call.
    if (buyType.equals("my")) {
      re_address.setVisibility(View.VISIBLE);
      llOther.setVisibility(View.GONE);
      llRemaker.setVisibility(View.VISIBLE);
    } else {
      re_address.setVisibility(View.GONE);
      llOther.setVisibility(View.VISIBLE);
      llRemaker.setVisibility(View.GONE);
    }
    Intent intent = new Intent("fresh_user_info").putExtra("resource",
            "add");
    // Registration here is paired with unregistration in onDestroy; onReceive only reads the
    // resource extra.
    broadcastManager = LocalBroadcastManager.getInstance(this);
    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("fresh_user_info");
    broadcastManager.registerReceiver(freshUserInfoReceiver, intentFilter);
  }

  @Override
  public void onDestroy() {
    broadcastManager.unregisterReceiver(freshUserInfoReceiver);
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_commodity_order;
  }

  @Override
  public void initView() {

    edRemark.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows icon_edit while the remark is empty and delete_all otherwise; tapping the icon
        // (edit_type) empties the box.
        if (TextUtils.isEmpty(s)) {
          editType.setImageResource(R.drawable.icon_edit);
        } else {
          editType.setImageResource(R.drawable.delete_all);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

    intent = getIntent();
    // This local money hides the field of the same name; only this value is shown.
    double money = intent.getDoubleExtra("money", 0);
    buyType = intent.getStringExtra("buytype");

    // Rounds half-up to two decimals, e.g. 12.345 becomes "12.35" and 19.9 becomes "19.90";
    // toPlainString avoids exponent notation.
    String content = BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    SpannableString ss = new SpannableString("\uffe5" + String.valueOf(content));
    ss.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示单位是dp
    // The sign at index 0 gets 18dp, and the amount from index 1 to the end gets 30dp.
    ss.setSpan(new AbsoluteSizeSpan(30, true), 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


    tvPrice.setTextColor(Color.parseColor("#FF6000"));
    tvPrice.setText(ss);

    shopData=new ArrayList<>();

    // The list extra is required here; each entry is copied into shopData for the order request.
    orders = (ArrayList<Confimorder>) getIntent().getSerializableExtra("list");

    for (int i=0;i<orders.size();i++){
      Confimorder confimorder = orders.get(i);

      shopData.add(new OrderSubmitBean .ShopDataBean (String.valueOf(confimorder.getSize()),String.valueOf(confimorder.getGcId())));

    }

    ConfirmOrderAdapter confirmOrderAdapter = new ConfirmOrderAdapter(orders);
    recyCommity.setNestedScrollingEnabled(false);
    recyCommity.setAdapter(confirmOrderAdapter);
    recyCommity.setLayoutManager(new LinearLayoutManager(this));
    recyCommity.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelOffset(R.dimen.dp_10)));

  }

  /**
   * Starts from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set; the type
   * extra later becomes isFromCart.
   */
  public static void start2(ArrayList<Confimorder> list, double money, String stype, String buyType) {
    Intent intent = new Intent(BaseAppLication.getAppContext(), CommodityOrderActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("money", money);
    intent.putExtra("list", list);
    intent.putExtra("type", stype);
    intent.putExtra("buytype", buyType);

    BaseAppLication.getAppContext().startActivity(intent);
  }

  BroadcastReceiver freshUserInfoReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      String extra = intent.getExtras().getString("resource");

    }
  };

  @OnClick({R.id.choose_address, R.id.re_address, R.id.edit_type, R.id.wx_img, R.id.ali_image, R.id.text_Buynow})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.edit_type:
        edRemark.setText("");
        break;

      case R.id.choose_address:
      case R.id.re_address:
        // The picked address comes back in onActivityResult under request code 200.
        startActivityForResult(new Intent(this, AddressListActivity.class), 200);
        break;

      case R.id.text_Buynow:
        // Self purchases need an address and capture the remark; gift orders need a recipient.
        if (buyType.equals("my")) {
          if (TextUtils.isEmpty(addressId)) {
            ToastUtil.toastShortMessage("请选择收货地址");
            return;
          }
          remark = edRemark.getText().toString();
          try {
            submitOrder();
          } catch (IOException e) {
            e.printStackTrace();
          }

        } else {
          if (TextUtils.isEmpty(userId)) {
            ToastUtil.toastShortMessage("请先选择送给谁");
            return;
          }
          try {
            submitOrder();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        break;

      case R.id.wx_img:
        // payType "2" selects the WeChat branch of the signing response and "1" selects the
        // PayHelper branch; the icons mark the current choice.
        payType = "2";
        wxImg.setImageResource(R.drawable.pay_icon_press);
        aliImage.setImageResource(R.drawable.pay_icon_default);
        break;

      case R.id.ali_image:
        payType = "1";
        aliImage.setImageResource(R.drawable.pay_icon_press);
        wxImg.setImageResource(R.drawable.pay_icon_default);
        break;
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Returning without result data, e.g. by backing out of the picker, keeps the current
    // selection.
    if (data == null) {
      return;
    }
    if (requestCode == 200) {
      AddressinfoBean addressinfoBean = (AddressinfoBean) data.getSerializableExtra("bean");

      chooseAddress.setVisibility(View.VISIBLE);
      addAddress.setVisibility(View.GONE);
      // Province, city and town names are joined with no separator between them.
      String address = addressinfoBean.getProvince().getName() + addressinfoBean.getCity().getName() + addressinfoBean.getTown().getName();
      tvDi.setText(address);
      userName.setText(addressinfoBean.getReceiver());
      telPhone.setText(addressinfoBean.getMobile());
      userAddres.setText(addressinfoBean.getAddress());
      addressId=addressinfoBean .getId ();

    } else if (requestCode == 300) {
      userId = data.getStringExtra("userId");
      nickName = data.getStringExtra("nickName");
      tvName.setText(nickName);
    }
    return;
  }


  /**
   * One client shared by every instance: up to 100 s to connect and 60 s each to read and write.
   */
  public final static OkHttpClient client = new OkHttpClient.Builder()
              .connectTimeout(100, TimeUnit.SECONDS)
              .readTimeout(60 , TimeUnit.SECONDS)
              .writeTimeout(60, TimeUnit.SECONDS)
              .build();

  public final static MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");



  private void submitOrder() throws IOException {
    showLoading("正在加载~");

    HashMap<String,String> headMap=new HashMap<>();
    headMap.put("access_token",userDataBean.token);

    OrderSubmitBean orderSubmitBean =new OrderSubmitBean ();
    // A null addressId becomes the text "null" through String.valueOf.
    orderSubmitBean .setAddressId(String.valueOf(addressId));
    orderSubmitBean .setIsFromCart(getIntent().getStringExtra("type"));
    orderSubmitBean .setUserId(userDataBean.userId + "");
    orderSubmitBean .setRemark(remark);
    orderSubmitBean .setShopData(shopData) ;
    if (buyType.equals("my")){
      orderSubmitBean.setBuyTo("1");
    }else {
      orderSubmitBean.setBuyTo("2");
      orderSubmitBean.setToUserId(userId);
    }

    // The whole bean is sent as a JSON body, while the token also goes in the query string.
    RequestBody requestBody =RequestBody.create(jsonMediaType,new Gson().toJson(orderSubmitBean));
    final Request request = new Request.Builder()
            .url(BaseNetWorkAllApi.baseUrlIP + BaseNetWorkAllApi.APP_SIGN_RECORD+"?access_token="+userDataBean.token)
            .method("POST",requestBody)
            .build();

    // execute blocks, so the call runs on a new thread, and every view or toast update goes back
    // through runOnUiThread.
    new Thread(new Runnable() {
      @Override
      public void run() {


        try {
          Response response = client.newCall(request).execute();
          if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so the text is captured here before
            // switching threads.
            final String responseText = response.body().string();
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                try {
                  JSONObject json = new JSONObject(responseText);
                  // This endpoint signals success with resultCode 1 and reports errors in
                  // resultMsg, unlike the code-0 convention of the EasyHttp calls.
                  int code = json.optInt("resultCode");
                  if (code == 1) {
                    hideLoading();
                    String dataJson = json.optString("data");
                    CommityOrderBean commityOrderBean = new Gson().fromJson(dataJson, CommityOrderBean.class);
                    orderNo=commityOrderBean .getOrderNo ();
                    // Signing request for the new order; payType is read at this moment, so
                    // whichever method is selected now decides the branch below.
                    Map map = new HashMap();
                    map.put("access_token", userDataBean.token);
                    map.put("orderNo", orderNo);
                    map.put("payType", payType);
                    map.put("payFormClient", "ANDROID");

                    EasyHttp.post(BaseNetWorkAllApi.APP_GETSIGN)
                            .params(map)
                            .execute(new SimpleCallBack<String>() {
                              @Override
                              public void onSuccess(String s) {
                                try {
                                  JSONObject jsonObject = new JSONObject(s);
                                  int code = jsonObject.optInt("code");
                                  if (code == 0) {
                                    JSONObject  payJson = jsonObject.optJSONObject("data");
                                    if (payType.equals("2")){
                                      // WeChat takes the signed fields one by one, with the fixed
                                      // package value Sign=WXPay.
                                      PayReq request = new PayReq();
                                      request.appId =  payJson.optString("appid");
                                      request.partnerId =  payJson.optString("partnerid");
                                      request.prepayId =  payJson.optString("prepayid");
                                      request.packageValue =  "Sign=WXPay";
                                      request.nonceStr = payJson.optString("noncestr");
                                      request.timeStamp =  payJson.optString("timestamp");
                                      request.sign=  payJson.optString("sign");
                                      wxApi.sendReq(request);

                                    }else if (payType.equals("1")){
                                      String sign =  jsonObject.optJSONObject("data").optString("sign");
                                      // PayHelper receives only the sign string and reports back
                                      // to this activity's onPaySuccess or onPayFailure.
                                      PayHelper.pay(CommodityOrderActivity.this,sign,CommodityOrderActivity .this);

                                    }
                                  }
                                } catch (JSONException e) {
                                  e.printStackTrace();
                                }
                              }

                              @Override
                              public void onError(ApiException e) {
                                ToastUtil.toastShortMessage(e.getMessage());
                              }
                            });

                  } else {
                    hideLoading();
                    ToastUtil.toastShortMessage(json.optString("resultMsg"));
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
              }
            });
          } else {
            // The reason phrase is copied and the unread response closed before leaving the worker
            // thread.
            final String errorMsg = response.message();
            response.close();
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                hideLoading();
                ToastUtil.toastShortMessage(errorMsg);
              }
            });
          }
        } catch (IOException e) {
          e.printStackTrace();
          final String errorMsg = e.getMessage();
          runOnUiThread(new Runnable() {
            @Override
            public void run() {
              hideLoading();
              ToastUtil.toastShortMessage(errorMsg);
            }
          });
        }
      }
    }).start();
  }




  @Override
  public void onPaySuccess() {
    // Only self purchases close the screen on success; for gift purchases the screen stays open.
    if (buyType.equals("my")){
      finish();
      ToastUtil.toastShortMessage("支付成功");
    }

  }

  @Override
  public void onPayFailure(String string) {
    ToastUtil.toastShortMessage(string);
  }

  @Override
  public void initData() {
    // Fetches the user's default address: code 0 fills the address card, and any other code shows
    // the add-address prompt.
    Map map = new HashMap();
    map.put("access_token", userDataBean.token);
    map.put("userId", userDataBean.userId + "");
    EasyHttp.post(BaseNetWorkAllApi.APP_DEFAULT_ADDRESS)
            .params(map)
            .execute(new SimpleCallBack<String>() {
              @Override
              public void onSuccess(String ret) {
                try {
                  JSONObject json = new JSONObject(ret);
                  int code = json.optInt("code");
                  if (code == 0) {
                    chooseAddress.setVisibility(View.VISIBLE);
                    addAddress.setVisibility(View.GONE);
                    AddressinfoBean addressinfoBean = new Gson().fromJson(json.optString("data"), AddressinfoBean.class);
                    // When data is missing, optString returns an empty string and Gson then yields
                    // null, so the card stays visible but unfilled.
                    if (addressinfoBean != null) {
                      String address = addressinfoBean.getProvince().getName() + addressinfoBean.getCity().getName() + addressinfoBean.getTown().getName();
                      tvDi.setText(address);
                      userName.setText(addressinfoBean.getReceiver());
                      telPhone.setText(addressinfoBean.getMobile());
                      userAddres.setText(addressinfoBean.getAddress());
                      addressId = addressinfoBean.getId();
                    }
                  } else {
                    chooseAddress.setVisibility(View.GONE);
                    addAddress.setVisibility(View.VISIBLE);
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
   * Defaults to "2", the WeChat branch, until the user taps another method.
   */
  String payType = "2";
}
