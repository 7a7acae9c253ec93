/*
 * Runs a gift panel for a one-to-one video chat. initView fires three independent requests, for
 * the gift-count options, the user's backpack and the gift catalogue with balances, and the
 * catalogue response fills the pager with ordinary gifts. viewPageSetData copies one of three
 * source lists into a common gift bean, initData cuts that list into pages of eight, and
 * GiftPagerAdapter shows each page as a four-column grid whose taps record the selected page and
 * slot. tv_sendFigt reads that selection, the chosen count and the balance labels, then posts
 * either a backpack gift or a paid gift. Because the requests finish in no fixed order, a tab
 * opened before its data arrives shows an empty page.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment3;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds every piece of selection state as fields, so the pager cells, the count popup and the send
 * handler all read and write the same values and any of them changes what the next send posts.
 */
public class IMVideoSendGiftFragment extends BaseFragment3 {

    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    /**
     * Receives the publicGiftBeans list object itself, so viewPageSetData must refill that list in
     * place rather than assign a new one.
     */
    GiftPagerAdapter pagerAdapter;
    /**
     * Lists the count options in the popup; its bind also keeps the count label in the panel up to
     * date.
     */
    BaseRecyclerAdapter baseRVAdapterGiftNum;
    /**
     * Reassigned every time a pager page is built, so it refers to the grid of the most recently
     * built page.
     */
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;


    private String TAG = "IMRoomGiftFragment";

    /**
     * Eight gifts per page fill two rows of the four-column grid built in instantiateItem.
     */
    private int pageSize = 8;// 每一页显示的礼物数量
    /**
     * Pages for the current tab: the outer index is the page and the inner index is the slot, and
     * PageGiftPosstion and GiftPosstion index into it in that order.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    /**
     * The fields for the catalogue lists are re-pointed at the lists from each successful
     * catalogue response.
     */
    List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    /**
     * Count options in reversed server order; the last index is the default when the user picks
     * nothing.
     */
    List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Filled by its own request and read only when the third tab is built.
     */
    List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();

    /**
     * Latest parsed catalogue response, replaced on each successful request.
     */
    IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * Posted as roomid; the value is concatenated with an empty string, so a null is sent as the
     * text null.
     */
    public String userRoomId;
    /**
     * Posted as userid with the same concatenation as the room id.
     */
    public String sendUserid;
    public int gifsNumPosition = -1;//点击送礼数量
    public String identity;//身份
    /**
     * True only after the third tab is tapped; it switches the send endpoint and the way cells
     * show their amount.
     */
    public boolean isBeibao = false;//默认点击了普通礼物
    /**
     * Created anew on each tap of the count button; a count item's click dismisses whichever popup
     * is current.
     */
    private PopupWindow popupWindowGiftNum;
    /**
     * Inflated once in initView and reused as the content view of every count popup.
     */
    private View popupGiftNum;

    /**
     * A negative value means no gift is selected, and tv_sendFigt then only shows a toast.
     */
    private int GiftPosstion = -1;
    private int PageGiftPosstion = 0;

    /**
     * Overwritten by every page the pager builds.
     */
    private RecyclerView recyclerView;//礼物选择界面

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_chatim_1v1_sendgifs, container, false);
    }

    @Override
    public final void initView() {
        // Start on the first page with no gift selected, so a send before any tap is refused.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        //送礼数量
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recy_giftNumView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        // The count options are shown as a vertical list inside the popup.
        recy_giftNumView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter keeps a reference to gifsListNumListBean, so the later clear and addAll on
        // that list show up after notifyDataSetChanged.
        baseRVAdapterGiftNum = new BaseRecyclerAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText("" + gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText("" + gifsListNumListBean.get(position).getName());
                // Every bind shows the picked count, or the last entry's count. That entry is the
                // one sending uses when gifsNumPosition is still -1, so the label matches the
                // default.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition == -1 ? gifsListNumListBean.size() - 1 : gifsNumPosition).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter position indexes the reversed list directly, which is the
                        // same list the send handler reads.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        // The popup may not exist yet or may already be closed, so it is dismissed
                        // only while it is showing.
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }

                    }
                });
            }
        };
        recy_giftNumView.setAdapter(baseRVAdapterGiftNum);


        //礼物选择界面
        pagerAdapter = new GiftPagerAdapter(getActivity());
        // Starts empty, so getCount is zero and the pager has no pages until viewPageSetData runs.
        pagerAdapter.publicGifItemBean = publicGiftBeans;
        mGiftPanelViewPager.setAdapter(pagerAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one built, so nearby pages are not
        // recreated while swiping.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.e("===position=", "==" + i);
                // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, so
                // a highlight set on one page is redrawn on the others after a swipe.
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Fetches the selectable gift counts; the request carries no parameters besides the
        // library's token and timestamp flags.
        PostRequest gifNumPost = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true);
        gifNumPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gSon = new Gson();
                        GifsListNumBean gifsListNumBean = gSon.fromJson(response, GifsListNumBean.class);
                        // Clearing and refilling keeps the same list object that the count adapter
                        // already holds.
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                        // Reversal puts the server's first entry last, where the send default
                        // looks; for example options 1, 10, 99 become 99, 10, 1, and a send with
                        // no pick uses 1.
                        Collections.reverse(gifsListNumListBean);
                        baseRVAdapterGiftNum.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Fetches the user's backpack items for the third tab.
        PostRequest getMeKnapsack = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true);
        getMeKnapsack.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        MyBeiBaoBean myBeiBaoBean = gson.fromJson(response, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> data = myBeiBaoBean.getData();
                        beiBaodataBeanList.clear();
                        // The items are only stored; the pager is not refreshed here, so they
                        // appear the next time the third tab is tapped.
                        beiBaodataBeanList.addAll(data);
                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        // Fetches the gift catalogue together with both balances.
        PostRequest roomGiftsSlList = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true);
        roomGiftsSlList.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gSon = new Gson();
                        IMGifsListDataBean imGifsListDataBean = gSon.fromJson(response, IMGifsListDataBean.class);
                        // The outer this qualifier is needed because the local variable has the
                        // same name as the field.
                        IMVideoSendGiftFragment.this.imGifsListDataBean = imGifsListDataBean;
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();
                        // The clear calls empty the previous lists, and then the fields are
                        // pointed at the lists from the response.
                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = imGifsListDataBean.getData().getGuizuList();
                        // These labels are later parsed as doubles by tv_sendFigt, so they must
                        // hold plain numbers; after setting them the ordinary-gift tab is rebuilt.
                        tv_UserYE.setText("" + imGifsListDataBean.getData().getDiamonds());
                        tv_jinbiNum.setText("" + imGifsListDataBean.getData().getJinbi());
                        //刷新礼物
                        viewPageSetData(1);
                    } else {
                        ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    @OnClick({R.id.ll_chongzhi})
    public void ll_chongzhi() {
        // The identity value is passed through to the recharge screen, and the panel closes behind
        // it.
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", identity));
        dismiss();
    }

    @OnClick({R.id.tv_GiftTypeOne})
    public void tv_GiftTypeOne() {
        // isBeibao is set before the rebuild because cells read it while binding.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    @OnClick({R.id.tv_GiftTypeTwo})
    public void tv_GiftTypeTwo() {
        // Noble gifts are still paid with a balance, so the paid send path stays active.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    @OnClick({R.id.tv_GiftTypeThree})
    public void tv_GiftTypeThree() {
        // Backpack mode must be on before the rebuild so cells show quantities instead of prices.
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    @OnClick({R.id.tv_sendFigt})
    public void tv_sendFigt() {

        // Checks in order: that a gift is selected, that a count can be resolved, then either the
        // backpack path or the balance check for the paid path.
        if (GiftPosstion >= 0) {

            // Defaults to the last count option; with an empty count list this gives -1, and the
            // next check returns without any message.
            if (gifsNumPosition == -1) {
                gifsNumPosition = gifsListNumListBean.size() - 1;
            }
            if (gifsNumPosition < 0) {
                return;
            }

            // Cost is count times unit price; for example a count of 10 and a price of 5.0 give
            // 50.0.
            double allGiftMoneyNum = gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
            double userNum = 0;
            // The purchase mode picks the balance: 1 reads the diamond label and 2 the gold label,
            // while any other value leaves userNum at 0, so only a gift with zero cost passes the
            // check.
            if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {
                userNum = Double.parseDouble(tv_UserYE.getText().toString());
            } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {
                userNum = Double.parseDouble(tv_jinbiNum.getText().toString());
            }

            // Backpack gifts skip the balance check and are posted with the backpack item id; the
            // cost computed above is not used on this path.
            if (isBeibao) {
                //用户调用接口赠送背包礼物
                HttpParams getBeiBaoParams = new HttpParams();
                getBeiBaoParams.put("roomid", "" + userRoomId);//房间id
                getBeiBaoParams.put("userid", "" + sendUserid);//用户id
                getBeiBaoParams.put("beibaoid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());//背包id
                //礼物数量id
                if (gifsNumPosition == -1) {
                    gifsNumPosition = gifsListNumListBean.size() - 1;
                }
                getBeiBaoParams.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());//礼物数量id
                Log.e("===送礼参数==", getBeiBaoParams.toString() + "==" + gifsNumPosition);

                // The loading dialog is closed by whichever callback runs.
                showLoading("发送中");
                PostRequest beibaoroomsl = EasyHttp.post(BaseNetWorkAllApi.APP_beibaoroomsl)
                        .accessToken(true)
                        .params(getBeiBaoParams)
                        .timeStamp(true);
                beibaoroomsl.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        new StringBuilder().append(response).append("==");
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // On this path a successful send only closes the panel and leaves both
                            // balance labels unchanged.
                            if (code == 0) {
                                dismiss();
                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returning here keeps a backpack send out of the paid path below.
                return;
            }

            // An equal balance is enough, so a balance of 50 against a cost of 50 sends.
            if (userNum >= allGiftMoneyNum) {
                // Chosen before the request so the success callback deducts from the currency the
                // gift is priced in; any mode other than 2 maps to the diamond label.
                final TextView balanceView = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2 ? tv_jinbiNum : tv_UserYE;
                //用户调用接口赠送礼物
                HttpParams giftParams = new HttpParams();
                giftParams.put("roomid", "" + userRoomId);//房间id
                giftParams.put("userid", "" + sendUserid);//用户id
                giftParams.put("giftid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());//礼物id
                //礼物数量id
                if (gifsNumPosition == -1) {
                    gifsNumPosition = gifsListNumListBean.size() - 1;
                }
                giftParams.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());//礼物数量id
                Log.e("===送礼参数==", giftParams.toString() + "==" + gifsNumPosition);
                showLoading("发送中");
                // Posts the paid gift with its gift id and count option id.
                PostRequest gifnum_roomsl = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_roomsl)
                        .accessToken(true)
                        .params(giftParams)
                        .timeStamp(true);
                gifnum_roomsl.execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }

                    @Override
                    public void onSuccess(final String response) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Deducts the cost from the displayed balance of the gift's
                                // currency by parsing the label again.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // For example a label of 60 minus a cost of 50 shows 10.0,
                                        // because String.valueOf on a double keeps the decimal
                                        // part.
                                        double newUserNum = Double.parseDouble(balanceView.getText().toString()) - allGiftMoneyNum;
                                        balanceView.setText(String.valueOf(newUserNum));
                                    }
                                });
                                // The panel closes right after the label update is queued.
                                dismiss();
                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // Shown when the balance for the gift's currency is below the cost.
                com.blankj.utilcode.util.ToastUtils.showLong("余额不足，请充值！");
            }


        } else {
            // Shown when no grid cell has been tapped since the last rebuild.
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
        }
    }

    /**
     * 礼物数据刷新数据
     * 礼物类型 1=普通礼物
     * 2=贵族礼物
     * 3=背包礼物
     *
     * @param type
     */
    void viewPageSetData(int type) {
        // The shared page list is cleared in place and the selection is dropped, since old page
        // and slot indices would point at other gifts.
        publicGiftBeans.clear();
        GiftPosstion = -1;
        PageGiftPosstion = 0;

        // A flat list in catalogue order, converted to the common bean so a single cell layout can
        // render all three tabs.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanList = new ArrayList<>();
        publicGiftBeanList.clear();
        // A type other than 1, 2 or 3 leaves the list empty, which gives one empty page.
        switch (type) {
            case 1:
                for (int i = 0; i < giftListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bean.setId(giftListBeans.get(i).getId());
                    bean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    bean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    bean.setGiftgrade(giftListBeans.get(i).getId());
                    bean.setGiftname(giftListBeans.get(i).getGiftname());
                    bean.setPicture(giftListBeans.get(i).getPicture());
                    bean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    bean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    bean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    bean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    bean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    bean.setStatus(giftListBeans.get(i).getStatus());
                    bean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    bean.setVersion(giftListBeans.get(i).getVersion());
                    publicGiftBeanList.add(bean);
                }
                break;
            case 2:
                // Noble gifts are copied field by field in the same way as ordinary gifts.
                for (int i = 0; i < guizuListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bean.setId(guizuListBeans.get(i).getId());
                    bean.setCreatetime(guizuListBeans.get(i).getCreatetime());
                    bean.setGifteffects(guizuListBeans.get(i).getGifteffects());
                    bean.setGiftgrade(guizuListBeans.get(i).getId());
                    bean.setGiftname(guizuListBeans.get(i).getGiftname());
                    bean.setPicture(guizuListBeans.get(i).getPicture());
                    bean.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                    bean.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                    bean.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                    bean.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                    bean.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                    bean.setStatus(guizuListBeans.get(i).getStatus());
                    bean.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                    bean.setVersion(guizuListBeans.get(i).getVersion());
                    publicGiftBeanList.add(bean);
                }
                break;
            // Backpack items carry no purchase mode or noble flag; their quantity goes into the
            // liwuguishu field, which cells show as x N while isBeibao is true.
            case 3:
                //背包礼物
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean bean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    bean.setId(beiBaodataBeanList.get(i).getId());
                    bean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    bean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    bean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    bean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    bean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    bean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    bean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    bean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    bean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    bean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    bean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    publicGiftBeanList.add(bean);
                }
                break;
        }
        // After paging, notifyDataSetChanged makes the pager drop and rebuild every page, because
        // getItemPosition returns POSITION_NONE.
        publicGiftBeans.addAll(initData(publicGiftBeanList));
        pagerAdapter.notifyDataSetChanged();

    }


    /***
     * 初始化分页数据
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanList) {

        // Copying first means the pages are subList views over this private list and not over the
        // caller's list.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> tempList = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> dataList = new ArrayList<>();
        tempList.clear();
        tempList.addAll(publicGiftBeanList);


        // Worked case with 19 gifts: 19 is more than 8, there are two full pages covering 0 to 8
        // and 8 to 16, and 19 % 8 = 3 adds a last page covering 16 to 19.
        if (tempList.size() > pageSize) {

            // The number of full pages, rounded down by integer division.
            int pageCount = tempList.size() / pageSize;
            for (int i = 0; i < pageCount; i++) {
                int start = (i + 1) * pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> tempList2 = new ArrayList<>();
                tempList2.clear();
                if (i == 0) {
                    // i is 0 here, so this range equals the i * pageSize range used for the later
                    // pages.
                    dataList.add(tempList.subList(i, start));
                } else {
                    dataList.add(tempList.subList(i * pageSize, start));
                }

            }

            // A remainder page is added only when the count is not a multiple of eight, so 16
            // gifts give exactly two pages.
            if (tempList.size() % pageSize > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> tempList2 = new ArrayList<>();
                tempList2.clear();
                dataList.add(tempList.subList(tempList.size() - tempList.size() % pageSize, tempList.size()));
            }

        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> tempList2 = new ArrayList<>();
            tempList2.clear();
            // Eight or fewer gifts, including none, give exactly one page, so an empty tab still
            // has a page that shows the placeholder.
            dataList.add(tempList.subList(0, tempList.size()));
        }
        return dataList;
    }

    /**
     * 显示弹窗方法
     *
     * @param manager
     */
    @Override
    public void show(FragmentManager manager) {
        // Skips showing when this fragment is already added, which avoids adding the same instance
        // twice.
        if (!this.isAdded()) {
            show(manager, TAG);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @OnClick({R.id.ll_SendGiftNum})
    public void ll_SendGiftNum() {
        // Wraps the single inflated count view; the popup is sized to its content.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside, so a tap outside the popup closes it.
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);

        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);

        // An empty background drawable is set so the outside-touch setting can dismiss the popup
        // on older platform versions.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int xPost = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindowGiftNum.getWidth() / 2;
        // Shown at the bottom of the window that holds this fragment's root view.
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, xPost, 0);
    }


    /**
     * Builds one four-column RecyclerView per page of publicGifItemBean and wires taps on gift
     * cells to the fragment's selection fields.
     */
    public final class GiftPagerAdapter extends PagerAdapter {

        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        private Context context;

        public GiftPagerAdapter(Context c) {
            context = c;
        }

        @Override
        public int getCount() {
            // One page per inner list; this is zero until viewPageSetData fills the shared list.
            return publicGifItemBean.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page object is the RecyclerView itself, so identity is the right test.
            return view == o;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and rebuild each live page
            // instead of keeping them.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // A fresh grid for each page, stored in the fragment field as well.
            recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
            //设置布局管理器
            recyclerView.setLayoutManager(layoutManager);
            //空页面时显示占位图
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            // The grid's data is this page's inner list, so slot indices match GiftPosstion.
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, final int position1) {
                    // position is the page captured from instantiateItem and position1 is the slot
                    // within that page's grid.
                    final IMGifsListDataBean.DataBean.PublicGiftBean bean = publicGifItemBean.get(position).get(position1);
                    ImageView img = holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(IMVideoSendGiftFragment.this.getActivity(), "" + bean.getPicture(), img);
                    holder.getTextView(R.id.verticalText).setText("" + bean.getGiftname());

                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros("" + bean.getGoldmoney()));
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight flag is set by the click loop below and survives rebuilds
                    // because it lives on the bean.
                    if (bean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(IMVideoSendGiftFragment.this.getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }

                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);

                    // Only a value of exactly 1 shows the extra label; every other value hides it.
                    if (bean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    // The isBeibao branch below sets both icons and the amount again, so it
                    // decides what is finally shown.
                    if (bean.getGoumaifangshi() == 1) {
                        iv_zuanshiIcon.setVisibility(View.VISIBLE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                    } else if (bean.getGoumaifangshi() == 2) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.VISIBLE);
                    }

                    // Backpack cells hide both currency icons and show the owned quantity instead
                    // of a price.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + bean.getLiwuguishu());
                    } else {
                        if (bean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (bean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros("" + bean.getGoldmoney()));
                    }


                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Records the page and slot that tv_sendFigt will read.
                            PageGiftPosstion = position;
                            GiftPosstion = position1;
                            //礼物点击
                            String svgaaddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            // Looks for a cached animation file named after the address under the
                            // gift save path.
                            boolean isExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(svgaaddress));
                            new StringBuilder("===").append(isExists).append("==").append(svgaaddress);
                            if (!isExists) {
                                //保存路径的下载
                                String downloadUrl = String.valueOf(svgaaddress);
                                // Downloads the missing file in the background; the selection
                                // continues without waiting for it to finish.
                                EasyHttp.downLoad(downloadUrl).savePath(BaseConstants.Save_gift_path).saveName(ImageFileUtils.getFileName(downloadUrl)).execute(new DownloadProgressCallBack<String>() {
                                    @Override
                                    public void update(long bytesRead, long contentLength, boolean done) {
                                        // Integer percent, for example 512 bytes read of 2048
                                        // gives 25.
                                        int progress = (int) (bytesRead * 100 / contentLength);
                                        new StringBuilder().append(progress).append("% ");

                                    }

                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onComplete(String path) {
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        new StringBuilder("onError=").append(e.getMessage());
                                    }
                                });
                            }

                            // Marks every bean whose id matches across all pages and clears the
                            // rest, so gifts that share an id are highlighted together.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == bean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Requests a redraw so the new highlight appears.
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            // The page view is added to the container and also returned as the key object,
            // matching isViewFromObject.
            container.addView(recyclerView);


            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }

}
