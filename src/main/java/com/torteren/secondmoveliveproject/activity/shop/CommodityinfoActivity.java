/*
 * Shows one product. initView reads the product id from the launching intent, requests the product
 * details, and fills a banner, page counter, name, detail text, HTML description and styled price
 * from the response. The parsed response is kept in goodsInfo, which the two buy buttons turn into
 * a one-item order for CommodityOrderActivity. Scrolling fades the toolbar background in, and
 * onPause sets it back to opaque.
 */
package com.torteren.secondmoveliveproject.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.Confimorder;
import com.torteren.secondmoveliveproject.bean.GoodsinfoBean;
import com.torteren.secondmoveliveproject.utils.BannerGlideLoader;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.youth.banner.Banner;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.linwg.org.lib.LCardView;

public class CommodityinfoActivity extends BaseActivity implements NestedScrollView.OnScrollChangeListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.now_size)
    TextView nowSize;
    @BindView(R.id.all_size)
    TextView allSize;
    @BindView(R.id.commidty_money)
    TextView commidtyMoney;
    @BindView(R.id.details_scroll_view)
    NestedScrollView detailsScrollView;
    @BindView(R.id.details_back_image)
    ImageView detailsBackImage;
    @BindView(R.id.details_finish)
    LinearLayout detailsFinish;
    @BindView(R.id.details_toolbar_title)
    TextView detailsToolbarTitle;
    @BindView(R.id.details_share_image)
    ImageView detailsShareImage;
    @BindView(R.id.details_share)
    LinearLayout detailsShare;
    @BindView(R.id.details_toolbar_container)
    LinearLayout detailsToolbarContainer;
    @BindView(R.id.add_cart)
    TextView addCart;
    @BindView(R.id.go_pay)
    TextView goPay;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.imh_back)
    TextView imhBack;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_mark)
    TextView goodsMark;
    @BindView(R.id.cart)
    TextView cart;
    @BindView(R.id.ll_bootom)
    LCardView llBootom;

    /**
     * Product id from the "id" intent extra that start puts in; sent as the lookup key for details
     * and as goodsId when adding to the cart.
     */
    private String id;

    /**
     * 顶部TooBar的内padding
     */
    private int toolbarPaddingTop;
    /**
     * 渐变层根据与顶部的距离设置透明度
     */
    protected float scrollThreshold;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks views up in the activity's window, so the content view must
        // already be in place; it fills the @BindView fields and routes the listed clicks to
        // onClick.
        ButterKnife.bind(this);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_commodityinfo;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // Resource dimensions are converted to pixels, so the padding and the fade distance below
        // scale with screen density.
        toolbarPaddingTop = getResources().getDimensionPixelSize(R.dimen.dp_24);
        detailsToolbarContainer.setPadding(0, toolbarPaddingTop, 0, 0);
        // Toolbar background and title start fully transparent, matching a scroll position at the
        // top.
        detailsToolbarContainer.getBackground().setAlpha(0);
        scrollThreshold = getResources().getDimensionPixelSize(R.dimen.dp_300);
        detailsScrollView.setOnScrollChangeListener(this);

        detailsToolbarTitle.setAlpha(0);


        //设置图片加载器
        banner.imageLoader = new BannerGlideLoader();
        banner.setBannerAnimation(com.youth.banner.Transformer.fMb);
        banner.isAutoPlay = true;
        banner.arR();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so the first page shows "1"; together with allSize this reads
                // as, for example, "1" and "/3".
                nowSize.setText((i + 1) + "");
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        EasyHttp.post(BaseNetWorkAllApi.APP_MALL_INFO)

                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Only code 0 fills the screen; any other code is dropped without a
                            // message.
                            if (jsonObject.optInt("code") == 0) {


                                // Gson maps the "data" object onto GoodsinfoBean; every value
                                // shown below is read from it.
                                goodsInfo = new com.google.gson.Gson().fromJson(jsonObject.optString("data"), GoodsinfoBean.class);
                                List<String> list = new ArrayList<>();
                                // images is a comma-separated string. For "a.jpg,b.jpg" the list
                                // holds two entries and allSize shows "/2", while a null value
                                // leaves the list empty and shows "/0".
                                if (goodsInfo.getImages()!=null) {
                                    list.addAll(Arrays.asList(goodsInfo.getImages().split(",")));
                                }
                                allSize.setText("/" + list.size());
                                // start is called after setImages so the banner builds its pages
                                // from this list.
                                banner.setImages(list);
                                banner.start();
                                goodsName.setText(goodsInfo.getGoodsName());
                                goodsMark.setText(goodsInfo.getGoodsDetail());
                                // The description is parsed as HTML and rendered into imhBack.
                                com.zzhoujay.richtext.RichText.fromHtml(goodsInfo.getGoodsDescribe()).into(imhBack);
                                // For a price that prints as 99.00, the text is "￥99.00". The
                                // currency sign (index 0 to 1) is drawn at 18 and the rest (1 to
                                // 6) at 30; the true flag makes these density-independent pixels.
                                SpannableString spannableString = new SpannableString("￥" + goodsInfo.getGoodsPrice());
                                spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new AbsoluteSizeSpan(30, true), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                commidtyMoney.setText(spannableString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures end here with no action, so the screen stays unfilled and goodsInfo
                    // stays null, which makes go_pay and tv_buy_other do nothing.
                    @Override
                    public void onError(ApiException e) {

                    }
                });


    }

    /**
     * All six ids route here through the listeners the bindings class installs, and the case is
     * chosen by v.getId().
     */
    @OnClick({R.id.details_back_image, R.id.details_share_image, R.id.cart, R.id.add_cart,  R.id.go_pay,R.id.tv_buy_other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details_back_image:
                finish();
                break;
            case R.id.details_share_image:
                break;
            case R.id.cart:
                ShoppingCartActivity.launch();
                break;
            case R.id.add_cart:
                // Adds one unit of this product for the current user; userDataBean is inherited
                // from the base class.
                Map<String, String> params = new HashMap<>();
                params.put("goodsId", id);
                params.put("num", "1");
                params.put("userId", userDataBean.userId + "");
                EasyHttp.post(BaseNetWorkAllApi.APP_ADDCART)

                        .params(params)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    // Code 0 shows a fixed success toast; any other code shows the
                                    // server's msg text. Network errors reach the empty onError
                                    // and show nothing.
                                    if (jsonObject.optInt("code") == 0) {
                                        ToastUtil.toastShortMessage("添加成功");
                                    } else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
                break;
            case R.id.go_pay:
                // go_pay and tv_buy_other build the same order and differ only in the type string,
                // "my" or "other", passed on to CommodityOrderActivity.
                submitOrder("my");
                break;
            case R.id.tv_buy_other:
                submitOrder("other");
                break;
        }
    }

    /**
     * Builds a one-item order with quantity 1 from goodsInfo. The price is passed both on the item
     * and as the total, with "0" as the third argument. Does nothing while goodsInfo is not yet
     * set.
     */
    private void submitOrder(String type) {
        if (goodsInfo == null) {
            return;
        }

        ArrayList<Confimorder> list = new ArrayList<>();
        Confimorder con = new Confimorder();
        con.setGcId(goodsInfo.getId());
        con.setGoodsName(goodsInfo.getGoodsName());
        con.setGoodsPrice(goodsInfo.getGoodsPrice());
        con.setSize(1);
        con.setMainImage(goodsInfo.getMainImage());
        list.add(con);
        CommodityOrderActivity.start2(list,  goodsInfo.getGoodsPrice(), "0",type);
    }

    /**
     * NestedScrollView 滚动监听
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        // The fade distance uses the previous scroll position, less the toolbar's top padding, so
        // the fade starts only after scrolling past that padding.
        int y = oldScrollY - toolbarPaddingTop;
        if (y <= 0) { //设置标题的背景颜色
            detailsToolbarContainer.getBackground().setAlpha(0);
            detailsToolbarTitle.setAlpha(0);
        } else if (y < scrollThreshold) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            // With 72 px of padding and a 900 px threshold, an oldScrollY of 522 gives y = 450,
            // scale 0.5 and a background alpha of 127.5, rounded to 128.
            float scale = (float) y / scrollThreshold;
            float alpha = 255 * scale;
            detailsToolbarContainer.getBackground().setAlpha(Math.round(alpha));
            detailsToolbarTitle.setAlpha((255 - Math.round(alpha)));
        } else if (y >= scrollThreshold) {
            detailsToolbarContainer.getBackground().setAlpha(255);
            detailsToolbarTitle.setAlpha(1);
        }
        //滑动到底部
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            detailsToolbarContainer.getBackground().setAlpha(255);
            detailsToolbarTitle.setAlpha(1);
        }
        new StringBuilder().append(scrollY);
        new StringBuilder().append(v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight());
    }


    /**
     * Uses the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * required by startActivity; the id extra is what initView reads.
     */
    public static void start(String id) {
        Intent intent = new Intent(BaseAppLication.getAppContext(), CommodityinfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        BaseAppLication.getAppContext().startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a toolbar field that was never bound; otherwise the background is
        // made fully opaque whenever the screen pauses, whatever fade the scroll last set.
        if (detailsToolbarContainer != null) {
            detailsToolbarContainer.getBackground().setAlpha(255);
        }
    }

    /**
     * Null until the details request returns code 0; submitOrder returns early while it is null.
     */
    GoodsinfoBean goodsInfo;
    @Override
    public void initData() {

    }
}
