/*
 * Runs a bottom gift panel for a voice room. setSeatData receives the seat list, and initView
 * builds three things: a horizontal strip of occupied seats, a popup list of send counts, and a
 * paged grid of gifts. initView also loads send counts, backpack items and the gift catalogue with
 * three independent POST requests. Tab clicks rebuild publicGiftBeans through viewPageSetData and
 * initData, and GiftPagerAdapter reads that same list object. A tap on a gift cell stores its page
 * and cell in PageGiftPosstion and GiftPosstion. tv_sendFigt then combines those indices,
 * gifsNumPosition and the isGifsSend flags on the seats to post either a paid gift or a backpack
 * gift.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXLive.voiceliveroom.ui.base.SeatItem;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment3;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:显示底部连麦及列表
 */
public class IMRoomGiftFragment extends BaseFragment3 {
    /**
     * Used as the fragment tag when show(FragmentManager) adds this panel.
     */
    private String TAG = "IMRoomGiftFragment";

    @BindView(R.id.recy_wheatView)
    RecyclerView recy_wheatView;
    /**
     * Adapter over usedSeats, created in initView. Until then refreshWheatAdapter does nothing.
     */
    private BaseRecyclerAdapter wheatAdapter;

    /**
     * Current user's id, read from SharedPreferences in setSeatData. Seats holding this id are
     * left out of the gift targets.
     */
    protected String loginCode;

    @BindView(R.id.iv_allwheat)
    ImageView iv_allwheat;
    @BindView(R.id.tv_AllWheat)
    TextView tv_AllWheat;
    @BindView(R.id.rl_AllWheat)
    RelativeLayout rl_AllWheat;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;

    /**
     * Shows the count that will be sent. It is written both when the count popup binds its rows
     * and when a row is picked.
     */
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;

    /**
     * Shown when the most recently instantiated gift page has no items, and hidden otherwise.
     */
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;

    private String userRoomId;
    private String identity;
    /**
     * Holds only the RecyclerView of the most recently instantiated pager page; every page creates
     * its own.
     */
    private RecyclerView recyclerView;
    /**
     * Adapter of the most recently instantiated page; earlier pages keep their own adapters.
     */
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    private View popupGiftNum;
    /**
     * Adapter for the count popup. It wraps gifsListNumListBean, which the count request clears
     * and refills in place.
     */
    BaseRecyclerAdapter baseRVAdapterGiftNum;
    private List<String> tempNames = new ArrayList<>();
    /**
     * Gifts per pager page. With the four-column grid built in instantiateItem, this gives two
     * rows of four cells per page.
     */
    private int pageSize = 8;
    /**
     * Pages of gifts for the current tab, built by initData. The pager adapter is given this same
     * list object, so it must be cleared and refilled rather than reassigned.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();

    /**
     * Send-count options in reversed server order. The list stays empty until the count request
     * succeeds, which is why tv_sendFigt checks it before indexing.
     */
    List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Backpack items kept from the backpack request. They become gift beans only when the third
     * tab is opened.
     */
    List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * All seats as given, next to the occupied seats of other users that can receive gifts. Both
     * lists hold the caller's SeatItem objects themselves, so flags and positions written here are
     * seen by the caller too.
     */
    private List<SeatItem> allSeats = new ArrayList<>();
    private List<SeatItem> usedSeats = new ArrayList<>();
    private PopupWindow popupWindowGiftNum;
    /**
     * Index into gifsListNumListBean of the chosen count, or -1 when none is chosen. setSeatData
     * resets it; a new count response does not.
     */
    private int gifsNumPosition = -1;
    /**
     * Set only by rl_AllWheat. Tapping a single seat changes the indicator views but leaves this
     * flag as it is.
     */
    private boolean allWheatSelected = false;//是否已全选麦位
    private boolean isBeibao = false;//判断是否是背包
    /**
     * -1 means no gift is chosen; together with PageGiftPosstion it indexes
     * publicGiftBeans[page][cell]. Both are reset whenever the pages are rebuilt, so a selection
     * never points into another tab's pages.
     */
    private int GiftPosstion = -1;//记录礼物点击位置。
    private int PageGiftPosstion = 0;//记录礼物所在页位置。

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the host activity, not this fragment, with the default EventBus. The
        // isRegistered guard stops a second onCreate from registering it twice.
        if (!EventBus.getDefault().isRegistered(getActivity())) {
            EventBus.getDefault().register(getActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container; the container is used only so the root gets
        // suitable layout params.
        return inflater.inflate(R.layout.fragment_i_m_room_gift, container, false);
    }

    /**
     * 设置所有麦位的数据
     *
     * @param seats
     */
    public final void setSeatData(List<SeatItem> seats, String roomId, String user_identity) {
        // Resets backpack mode and the chosen count for each new seat set. Tab text colors are
        // left untouched.
        isBeibao=false;
        this.userRoomId = roomId;
        this.identity = user_identity;
        allSeats.clear();
        usedSeats.clear();
        allSeats.addAll(seats);
        gifsNumPosition = -1;
        // Read on every call, so the current login id is matched against the fresh seat list.
        loginCode = SharedPreferencesUtils.getString(getActivity(), "logincode", "");
        // seatPosition is the index in the full list and is written onto the shared SeatItem.
        // Example: seats [host, empty, userA, self] give usedSeats [host, userA] with positions
        // "0" and "2".
        for (int i = 0; i < seats.size(); i++) {
            SeatItem item = seats.get(i);
            if (!loginCode.equals(item.userId)) {
                if (item.isUsed) {
                    item.seatPosition = String.valueOf(i);
                    usedSeats.add(item);
                }
            }
        }
    }


    /**
     * 更新麦位数据
     */
    public final void refreshWheatAdapter() {
        // Null before initView. Because usedSeats is refilled in place, a notify is enough to show
        // new seat data.
        if (wheatAdapter != null) {
            wheatAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void initView() {
        // Each fresh view starts with no gift chosen, on the first page.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        recy_wheatView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The strip binds directly to usedSeats, so contents set by setSeatData appear after a
        // notify.
        wheatAdapter = new BaseRecyclerAdapter(getActivity(), usedSeats) {
            @Override
            public final void onBind(final BaseViewHolder holder, int RealPosition) {
                SeatItem seatItem = usedSeats.get(RealPosition);
                RelativeLayout rl_WheatItem = (RelativeLayout) holder.getView(R.id.rl_WheatItem);
                TextView tv_WheatItem = (TextView) holder.getTextView(R.id.tv_WheatItem);
                SimpleDraweeView im_professionImage = (SimpleDraweeView) holder.getView(R.id.seat_heard_imageview);
                ImageView iv_WheatItem = (ImageView) holder.getImageView(R.id.iv_WheatItem);
                // usedSeats holds only occupied seats, so the GONE branch applies only if isUsed
                // is changed later on a shared item.
                if (seatItem.isUsed) {
                    rl_WheatItem.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(seatItem.userAvatar)) {
                        GlideLoader.loadWithPlaceholder(getActivity(), seatItem.userAvatar, im_professionImage);
                    } else {
                        im_professionImage.setImageResource(R.mipmap.heard);
                    }
                    // Position "0", the first seat of the full list, is labelled as host. Other
                    // seats show their full-list index, e.g. "麦位2".
                    if (seatItem.seatPosition.equals("0")) {
                        tv_WheatItem.setText("主持");
                    } else {
                        tv_WheatItem.setText("麦位" + seatItem.seatPosition);
                    }
                } else {
                    rl_WheatItem.setVisibility(View.GONE);
                }

                // isGifsSend is the per-seat target flag that tv_sendFigt reads. It lives on the
                // SeatItem, so it survives rebinds and later setSeatData calls with the same
                // objects.
                if (seatItem.isGifsSend) {
                    tv_WheatItem.setSelected(true);
                    tv_WheatItem.setTextColor(getResources().getColor(R.color.white));
                    iv_WheatItem.setVisibility(View.VISIBLE);
                } else {
                    tv_WheatItem.setSelected(false);
                    tv_WheatItem.setTextColor(getResources().getColor(R.color.black));
                    iv_WheatItem.setVisibility(View.GONE);
                }

                // The listener is set again on every bind and captures this bind's seatItem.
                rl_WheatItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (seatItem.isGifsSend) {
                            seatItem.isGifsSend = false;
                        } else {
                            seatItem.isGifsSend = true;
                        }
                        // Any occupied seat left unselected turns the all-seats indicator off.
                        // This loop never turns the indicator on, even when every seat ends up
                        // selected.
                        for (int i = 0; i < usedSeats.size(); i++) {
                            SeatItem seatItem1 = usedSeats.get(i);
                            if (seatItem1.isUsed) {
                                if (!seatItem1.isGifsSend) {//则隐藏全选按钮。
                                    iv_allwheat.setVisibility(View.GONE);
                                    tv_AllWheat.setSelected(false);
                                    tv_AllWheat.setTextColor(getResources().getColor(R.color.black));
                                }
                            }
                        }
                        // Rebinds every seat so the toggled one updates its color and check mark.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public final int getLayoutId(int viewType) {
                return R.layout.room_wheat_gift_item;
            }
        };
        recy_wheatView.setAdapter(wheatAdapter);
        //送礼物多少。
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView popuRecyclerView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        popuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Rows show each option's number and name from the reversed list.
        baseRVAdapterGiftNum = new BaseRecyclerAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public final void onBind(final BaseViewHolder holder, final int position) {
                TextView tv_giftNumItem = (TextView) holder.getTextView(R.id.tv_giftNumItem);
                TextView tv_giftTextItem = (TextView) holder.getTextView(R.id.tv_giftTextItem);
                tv_giftNumItem.setText("" + gifsListNumListBean.get(position).getNum());
                tv_giftTextItem.setText("" + gifsListNumListBean.get(position).getName());

                // Each bind writes the picked count into the label, or the last entry, which after
                // the reverse in the count request is the first entry the server sent. This matches
                // the default used when gifsNumPosition is -1.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition == -1 ? gifsListNumListBean.size() - 1 : gifsNumPosition).getNum());
                // Picking a row stores its index, which tv_sendFigt uses for both the price
                // multiplier and the giftnumid parameter, then the popup closes.
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the row's index in the reversed list. The label is updated
                        // at once, before the popup closes.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }

            @Override
            public final int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
        };
        popuRecyclerView.setAdapter(baseRVAdapterGiftNum);
        // The adapter gets publicGiftBeans by reference; viewPageSetData refills that list and
        // then notifies this adapter.
        giftPagerAdapter = new GiftPagerAdapter(getActivity());
        giftPagerAdapter.publicGifItemBean = publicGiftBeans;
        mGiftPanelViewPager.setAdapter(giftPagerAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side alive, so several pages may be instantiated
        // together, and the last of them decides iv_imageKong.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
                // Because getItemPosition returns POSITION_NONE, this recreates every page view on
                // each page change, which redraws the selection border on all pages.
                giftPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //获取大类礼物送礼数量
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    // The three requests run independently and may finish in any order. On code 0
                    // this one replaces the count options; any other code shows the server's msg,
                    // and parse errors are only printed.
                    @Override
                    public void onSuccess(String string) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                GifsListNumBean gifsListNumBean = gson.fromJson(string, GifsListNumBean.class);
                                gifsListNumListBean.clear();
                                gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                                // Reversal happens before the notify, so the popup binds in
                                // display order.
                                Collections.reverse(gifsListNumListBean);
                                // Each row bind also writes tv_SendGiftNum, so the label shows the
                                // default count once this list arrives.
                                baseRVAdapterGiftNum.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        new StringBuilder().append(e.getMessage()).append("==");
                    }
                });

        //获取背包数据
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String string) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("code");
                            // The backpack list is only stored here. The third tab reads it when
                            // clicked, so opening that tab before this response arrives shows one
                            // empty page.
                            if (code == 0) {
                                Gson gson = new Gson();
                                MyBeiBaoBean myBeiBaoBean = gson.fromJson(string, MyBeiBaoBean.class);
                                List<MyBeiBaoBean.DataBean> dataBeans = myBeiBaoBean.getData();
                                beiBaodataBeanList.clear();
                                beiBaodataBeanList.addAll(dataBeans);
                            } else {
                                ToastUtils.showToast(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException ex) {
                        hideLoading();
                    }
                });
        //获取礼物列表
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String string) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                Gson gson = new Gson();
                                IMGifsListDataBean imGifsListDataBean = gson.fromJson(string, IMGifsListDataBean.class);
                                IMRoomGiftFragment.this.imGifsListDataBean = imGifsListDataBean;
                                // clear() empties the previous lists, and then the fields are
                                // pointed at the lists parsed from the response.
                                giftListBeans.clear();
                                fensiListBeans.clear();
                                guizuListBeans.clear();
                                giftListBeans = imGifsListDataBean.getData().getGiftList();
                                fensiListBeans = imGifsListDataBean.getData().getFensiList();
                                guizuListBeans = imGifsListDataBean.getData().getGuizuList();
                                // Balances are stored as text. tv_sendFigt parses these texts back
                                // as doubles for its balance check and for the local deduction
                                // after a send.
                                tv_UserYE.setText("" + imGifsListDataBean.getData().getDiamonds());
                                tv_jinbiNum.setText("" + imGifsListDataBean.getData().getJinbi());
                                // Always rebuilds the first tab, whichever tab label is
                                // highlighted when the response arrives.
                                viewPageSetData(1);
                            } else {
                                ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {//点击进入充值页面。
        // identity comes from setSeatData and is passed as a string; string concatenation turns a
        // null into "null".
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", identity + ""));
        dismiss();
    }


    @OnClick(R.id.rl_AllWheat)
    public void rl_AllWheat() {//点击选择全部麦位
        // Deselecting clears every seat. Selecting marks occupied seats and clears the rest, so
        // neither branch leaves a stale flag on a listed seat.
        if (allWheatSelected) {//取消选中
            allWheatSelected = false;
            for (int i = 0; i < usedSeats.size(); i++) {
                SeatItem seatItem = usedSeats.get(i);
                seatItem.isGifsSend = false;
            }
            iv_allwheat.setVisibility(View.GONE);
            tv_AllWheat.setSelected(false);
            tv_AllWheat.setTextColor(getResources().getColor(R.color.black));
        } else {//选中全部
            allWheatSelected = true;
            for (int i = 0; i < usedSeats.size(); i++) {
                SeatItem seatItem = usedSeats.get(i);
                if (seatItem.isUsed) {
                    seatItem.isGifsSend = true;
                } else {
                    seatItem.isGifsSend = false;
                }
            }
            iv_allwheat.setVisibility(View.VISIBLE);
            tv_AllWheat.setSelected(true);
            tv_AllWheat.setTextColor(getResources().getColor(R.color.white));
        }
        // Both branches need a rebind so each seat's color and check mark follow its flag.
        wheatAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {//点击礼物列表。
        // Backpack mode is set before the rebuild so cells bind with the price display rather than
        // the count display.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }


    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo() { //点击贵族礼物。
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree() { //点击背包礼物。
        // Backpack mode changes both how cells are drawn and which request tv_sendFigt sends.
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    @OnClick(R.id.tv_sendFigt)
    public void tv_sendFigt() { //点击发送礼物按钮。
        // Requires a chosen gift. Every later lookup of publicGiftBeans by PageGiftPosstion and
        // GiftPosstion depends on this check.
        if (GiftPosstion >= 0) {
            String userId = "";//送礼物目标人
            int sendGift_Num = 0;//送礼物总价
            double yuEmoney = 0.0;//余额
            if (gifsListNumListBean.isEmpty()) {
                com.blankj.utilcode.util.ToastUtils.showLong("送礼数量加载中，请稍后重试");
                return;
            }
            // Builds a comma-joined id list and the total cost over the selected seats. Example:
            // two selected seats, count 10 and goldmoney 5 give userId "11,12," and a total of
            // 100; the running sum is cast to int after each addition.
            for (int i = 0; i < usedSeats.size(); i++) {
                SeatItem seatItem = usedSeats.get(i);
                if (seatItem.isGifsSend) {
                    userId = userId + seatItem.userId + ",";
                    // With no count chosen, the last row of the reversed count list is used. The
                    // list is known to be non-empty at this point.
                    if (gifsNumPosition == -1) {
                        gifsNumPosition = gifsListNumListBean.size() - 1;
                    }
                    sendGift_Num = (int) (sendGift_Num + (gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney()));

                }
            }
            // With no seat selected userId stays empty, so the send stops here before any request
            // is made.
            if (userId.length() == 0) {
                com.blankj.utilcode.util.ToastUtils.showLong("请选择赠送的麦序");
                return;
            }
            // Payment type 1 checks the diamond text and type 2 the gold text; any other value
            // leaves yuEmoney at 0.0.
            if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 1) {//钻石余额赠送。
                yuEmoney = Double.parseDouble(tv_UserYE.getText().toString());
            } else if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi() == 2) {//金币余额赠送。
                yuEmoney = Double.parseDouble(tv_jinbiNum.getText().toString());
            }
            // Drops the trailing comma, e.g. "11,12," becomes "11,12". userId is non-empty here,
            // so the substring bounds are valid.
            userId = userId.substring(0, userId.length() - 1);
            // Backpack gifts send the backpack item id and skip both the balance check and the
            // local deduction.
            if (isBeibao) {
                HttpParams httpParams = new HttpParams();
                httpParams.put("roomid", userRoomId + "");
                httpParams.put("userid", String.valueOf(userId));//人的ID用，隔开。
                httpParams.put("beibaoid", publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");//礼物的ID
                if (gifsNumPosition == -1) {
                    gifsNumPosition = gifsListNumListBean.size() - 1;
                }
                // giftnumid is the id of the chosen count row, not the count itself.
                httpParams.put("giftnumid", gifsListNumListBean.get(gifsNumPosition).getId() + "");
                Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);
                showLoading("发送中");
                // On code 0 the panel closes. The counts shown on backpack cells are not changed
                // locally.
                EasyHttp.post(BaseNetWorkAllApi.APP_beibaoroomsl)
                        .accessToken(true)
                        .params(httpParams)
                        .timeStamp(true)
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String string) {
                                hideLoading();
                                new StringBuilder().append(string).append("==");
                                try {
                                    JSONObject jsonObject = new JSONObject(string);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {
                                        dismiss();//关闭弹窗
                                    } else {
                                        ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {
                                hideLoading();
                                new StringBuilder().append(e.getMessage()).append("==");
                            }
                        });
            } else {
                // Copied into finals because the anonymous callback below reads them after this
                // method has returned.
                final int finalSendGift_Num = sendGift_Num;
                final int finalPayType = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoumaifangshi();
                // Only paid gifts are checked against the parsed balance, and an equal balance is
                // enough. Example: with a balance of 100, a total of 100 sends, while 101 shows
                // the recharge prompt.
                if (yuEmoney >= sendGift_Num) {
                    HttpParams httpParams = new HttpParams();
                    httpParams.put("roomid", userRoomId + "");
                    httpParams.put("userid", String.valueOf(userId));//人的ID用，隔开。
                    httpParams.put("giftid", publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");//礼物的ID
                    if (gifsNumPosition == -1) {
                        gifsNumPosition = gifsListNumListBean.size() - 1;
                    }
                    httpParams.put("giftnumid", gifsListNumListBean.get(gifsNumPosition).getId() + "");
                    Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);
                    showLoading("发送中");
                    // The paid request carries roomid, the comma-joined userid, giftid and
                    // giftnumid. The local balance check only decides whether the request is sent;
                    // the server's code decides success.
                    EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_roomsl)
                            .accessToken(true)
                            .params(httpParams)
                            .timeStamp(true)
                            .execute(new SimpleCallBack<String>() {
                                @Override
                                public void onSuccess(String string) {
                                    hideLoading();
                                    try {
                                        JSONObject jsonObject = new JSONObject(string);
                                        int code = jsonObject.getInt("code");
                                        if (code == 0) {
                                            // The data field must parse as a JSON object.
                                            // Otherwise the exception skips both the deduction and
                                            // the dismiss.
                                            String data = jsonObject.getString("data");
                                            JSONObject jsonObject1 = new JSONObject(data);

                                            // After a successful send, the balance text of the
                                            // payment type is lowered locally by the computed total
                                            // instead of being fetched again.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Example: payment type 2, gold text "50.0" and a
                                                    // total of 20 write "30.0". Any type other than 2
                                                    // lowers the diamond text.
                                                    TextView balanceView = finalPayType == 2 ? tv_jinbiNum : tv_UserYE;
                                                    double yeNum = Double.parseDouble(balanceView.getText().toString()) - finalSendGift_Num;
                                                    balanceView.setText(String.valueOf(yeNum));
                                                }
                                            });
                                            dismiss();//关闭弹窗
                                        } else {
                                            ToastUtils.showToast(String.valueOf(jsonObject.getString("msg")));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(ApiException e) {
                                    hideLoading();
                                    new StringBuilder().append(e.getMessage()).append("==");
                                }
                            });
                } else {
                    com.blankj.utilcode.util.ToastUtils.showLong("余额不足，请充值！");
                }
            }
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
        }
    }

    /**
     * Rebuilds publicGiftBeans from giftListBeans for 1, guizuListBeans for 2 or the backpack list
     * for 3; any other value yields one empty page. The chosen gift is reset because the old
     * indices would point into replaced pages.
     */
    final void viewPageSetData(int position) {//按礼物类型刷新礼物分页数据。
        publicGiftBeans.clear();
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        // Each source item is copied into a new PublicGiftBean, so selection flags set on beans
        // from an earlier rebuild do not carry over.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeansAll = new ArrayList<>();
        publicGiftBeansAll.clear();
        switch (position) {
            case 1:
                for (int i = 0; i < giftListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(giftListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
                    // In all three cases giftgrade is filled from the item id.
                    publicGiftBean.setGiftgrade(giftListBeans.get(i).getId());
                    publicGiftBean.setGiftname(giftListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(giftListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(giftListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(giftListBeans.get(i).getVersion());
                    publicGiftBeansAll.add(publicGiftBean);
                }
                break;
            case 2:
                for (int i = 0; i < guizuListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(guizuListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(guizuListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(guizuListBeans.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(guizuListBeans.get(i).getId());
                    publicGiftBean.setGiftname(guizuListBeans.get(i).getGiftname());
                    publicGiftBean.setPicture(guizuListBeans.get(i).getPicture());
                    publicGiftBean.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                    publicGiftBean.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                    publicGiftBean.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(guizuListBeans.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(guizuListBeans.get(i).getVersion());
                    publicGiftBeansAll.add(publicGiftBean);
                }
                break;
            case 3:
                // Backpack items map getLiwushuliang into liwuguishu, which backpack mode shows as
                // "x n". goumaifangshi and shifouguizu are not copied for these items.
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    publicGiftBeansAll.add(publicGiftBean);
                }
                break;
            default:
                break;
        }

        // initData always returns at least one page, so getCount is at least 1 after any rebuild.
        publicGiftBeans.addAll(initData(publicGiftBeansAll));
        // With POSITION_NONE this recreates every page from the new lists.
        giftPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the flat list into pages of pageSize. Example: 19 gifts give pagers 2, pages [0,8)
     * and [8,16), and then off 3 adds [16,19). 8 gifts take the else branch as one full page, and
     * 0 gifts give one empty page. Each page is a subList view of the local copy ps.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeansAll) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> ps = new ArrayList<>();
        //清除数据源
        ps.clear();
        //添加需要分组的数据源
        ps.addAll(publicGiftBeansAll);
        //计算分页后页数
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> list = new ArrayList<>();//创建用于保存分组集合
        if (ps.size() > pageSize) {//数据源大于一页
            // Integer division counts only full pages; the remainder is handled after the loop.
            int pagers = ps.size() / pageSize;
            for (int i = 0; i < pagers; i++) {
                int end = pageSize * (i + 1);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> datas = new ArrayList<>();//创建一个临时的集合，用于保存当前页滑动页面的数据
                datas.clear();
                // For i 0 both branches start at the same index, since i * pageSize is 0.
                if (i == 0) {
                    datas = ps.subList(i, end);
                } else {
                    datas = ps.subList(i * pageSize, end);
                }
                list.add(datas);//添加到分组集合中
            }
            int off = ps.size() % pageSize;//取余，防止剩余数据没有被处理
            if (off > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> datas = new ArrayList<>();//创建一个临时的集合，用于保存剩余没有保存滑动页面的数据
                datas.clear();
                datas = ps.subList(ps.size() - off, ps.size());
                list.add(datas);//添加数据
            }
        } else {//数据源小于一页
            List<IMGifsListDataBean.DataBean.PublicGiftBean> datas = new ArrayList<>();
            datas.clear();
            datas = ps.subList(0, ps.size());
            list.add(datas);
        }
        return list;
    }

    @Override
    public final void show(FragmentManager manager) {
        // Skips showing when the panel is already added, so repeated taps do not add it twice.
        if (!isAdded()) {
            show(manager, TAG);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {//点击送礼物数量
        // A new PopupWindow wraps the same inflated view on each tap. popupWindowGiftNum keeps the
        // latest one so a row click can dismiss it.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        //测算居中位置
        WindowManager wm = (WindowManager) (getActivity().getSystemService(Context.WINDOW_SERVICE));
        // The horizontal offset is half the screen width minus half of what the popup's getWidth
        // reports.
        int offsetX = wm.getDefaultDisplay().getWidth() / 2 - popupWindowGiftNum.getWidth() / 2;

        //在底部显示
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, offsetX, 0);
    }


    /**
     * EventBus subscriber with an empty body. The registration in onCreate is for the activity,
     * not this fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object data) {

    }


    /**
     * Pager over the page lists in publicGifItemBean. Each page is a fresh four-column
     * RecyclerView of gift cells, and each cell click updates the shared selection fields.
     */
    public final class GiftPagerAdapter extends PagerAdapter {
        /**
         * Must be set before the ViewPager first asks for getCount; initView assigns
         * publicGiftBeans here before attaching the adapter.
         */
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;
        private Context context;

        public GiftPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            return publicGifItemBean.size();
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager destroy and recreate every page on
            // notifyDataSetChanged. That is how tab switches and selection flags reach all pages.
            return POSITION_NONE;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, final int position) {
            recyclerView = new RecyclerView(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Visibility follows the page instantiated last, so while several pages are alive it
            // reflects only one of them.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public final void onBind(final BaseViewHolder holder, final int realPosition) {
                    // Binds from publicGifItemBean by page and cell. The click handler later reads
                    // the same bean through publicGiftBeans, which is the same list object.
                    final IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = publicGifItemBean.get(position).get(realPosition);
                    ImageView verticalImgView = (ImageView) holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(getActivity(), "" + publicGiftBean.getPicture(), verticalImgView);
                    TextView verticalText = (TextView) holder.getTextView(R.id.verticalText);
                    verticalText.setText("" + publicGiftBean.getGiftname());
                    TextView tv_gifsgoldmoney = (TextView) holder.getTextView(R.id.tv_gifsgoldmoney);
                    tv_gifsgoldmoney.setText("" + TrailingZeroUtils.trimZeros("" + publicGiftBean.getGoldmoney()));
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // isGifItemPosition marks the chosen gift, and only that cell gets the border
                    // drawable.
                    if (publicGiftBean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }
                    ImageView iv_zuanshiIcon = (ImageView) holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = (ImageView) holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = (TextView) holder.getTextView(R.id.tv_quanfuText);
                    // shifouquanfu 1 shows the extra label; any other value hides it.
                    if (publicGiftBean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    if (publicGiftBean.getGoumaifangshi() == 1) {
                        iv_zuanshiIcon.setVisibility(View.VISIBLE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                    } else if (publicGiftBean.getGoumaifangshi() == 2) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.VISIBLE);
                    }

                    // Backpack mode hides both currency icons and shows the stored count, e.g. "x
                    // 3". Other tabs show the price with the icon for payment type 1 or 2.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + publicGiftBean.getLiwuguishu());
                    } else {
                        if (publicGiftBean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (publicGiftBean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros("" + publicGiftBean.getGoldmoney()));
                    }

                    holder.getView(R.id.ll_giftXZLine).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stores the page and cell for tv_sendFigt; position is this page's
                            // index and realPosition the cell within it.
                            PageGiftPosstion = position;
                            GiftPosstion = realPosition;
                            String giftUrl = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();

                            // The effect file is looked up by file name under Save_gift_path and
                            // downloaded there only when missing. None of the download callbacks
                            // change panel state.
                            boolean isExist = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftUrl));
                            new StringBuilder().append("===").append(isExist).append("==").append(giftUrl);
                            if (!isExist) {//文件不存在则下载。
                                String url = String.valueOf(giftUrl);
                                EasyHttp.downLoad(url)
                                        .savePath(BaseConstants.Save_gift_path)
                                        .saveName(ImageFileUtils.getFileName(url))
                                        .execute(new DownloadProgressCallBack<String>() {
                                            @Override
                                            public void update(long bytesRead, long contentLength, boolean done) {
                                                // Percent from bytes read, e.g. 512 of 2048 gives
                                                // 25.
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

                            // Flags by id across all pages, which clears any earlier choice on
                            // another page. Every bean sharing the clicked id gets flagged.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == publicGiftBean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Rebinds this page only; other pages pick up the new flags when the
                            // pager recreates them.
                            notifyDataSetChanged();
                        }
                    });
                }

                @Override
                public final int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are removed outright, and instantiateItem builds a new RecyclerView every
            // time.
            container.removeView((View) object);
        }
    }

    /**
     * Created in initView before the gift list request starts, so viewPageSetData can always
     * notify it from that response.
     */
    GiftPagerAdapter giftPagerAdapter;

}
