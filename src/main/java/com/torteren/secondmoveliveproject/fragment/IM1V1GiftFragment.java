/*
 * Implements a gift panel for a one-to-one chat, shown through the base class's show/dismiss
 * methods. initView starts three independent requests: the quantity presets, the user's backpack
 * items and the gift catalog with balances. Only the catalog reply fills the grid, on tab one.
 * viewPageSetData turns the list for the chosen tab into pages of eight and refills
 * publicGiftBeans, the list the ViewPager adapter reads. A grid tap records PageGiftPosstion and
 * GiftPosstion, and tv_sendFigt reads them together with gifsNumPosition. setUserid must run
 * before sending, because the send requests take the recipient from the field it sets.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.by.im.ChatMessageInfo;
import com.by.im.chat.ChatMessageUtils;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment3;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.by.im.message.ImGiftMessage;
import com.torteren.secondmoveliveproject.dialog.RechargeTipDialog;
import com.torteren.secondmoveliveproject.dialog.RechargeTipDismissListener;
import com.torteren.secondmoveliveproject.dialog.RechargeClickListener;
import com.torteren.secondmoveliveproject.dialog.HomeClickListener;
import com.torteren.secondmoveliveproject.dialog.TaskCenterClickListener;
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
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class IM1V1GiftFragment extends BaseFragment3{
    /**
     * Used as the fragment tag by show(FragmentManager), which refuses to add the panel twice.
     */
    private String TAG = "IMRoomGiftFragment";
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    private GiftPagerAdapter giftPagerAdapter;
    private RecyclerView recyclerView;
    /**
     * Page size passed to initData; with the four-column grid built in instantiateItem, each page
     * shows two rows.
     */
    private int pageSize = 8;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    /**
     * Pages for the current tab. The pager adapter holds this same list object, so it is changed
     * only in place: cleared and refilled.
     */
    List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();

    List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Backpack items from the APP_getMeKnapsack reply. They are only turned into pages when tab
     * three is tapped.
     */
    List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    private PopupWindow popupWindowGiftNum;
    BaseRecyclerAdapter baseRVAdapterGiftNum;
    private View popupGiftNum;
    /**
     * Index into gifsListNumListBean of the quantity the user picked; -1 means none was picked.
     * setUserid resets it to -1, and the quantity row click and tv_sendFigt set it.
     */
    int gifsNumPosition = -1;
    /**
     * True only while tab three is shown. It switches the grid from prices to item counts and
     * sends through the backpack request without a balance check.
     */
    private boolean isBeibao = false;
    private String sendUserid,identity;
    //腾讯云IM用户标识
    private String tengxuncode;
    /**
     * Replaced by setUserid when the newest message in the conversation carries the gift marker;
     * hasGiftUuid records whether that message had a non-empty uuid.
     */
    private ImGiftMessage lastSentGift = new ImGiftMessage();
    protected ChatProvider chatProvider;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_im_1v1_sendgifs, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard matters because EventBus throws when the same subscriber is
        // registered twice, which a repeated onCreate would otherwise do. The object registered is
        // the host activity.
        if (!EventBus.getDefault().isRegistered(getActivity()))
            EventBus.getDefault().register(getActivity());
    }

    /**
     * Call before the panel sends anything. sendUserid and identity are later joined with "" into
     * request values, so an unset field goes out as the text null. The tab flag and the quantity
     * choice are reset so a reopened panel starts clean.
     */
    public void setUserid(String userid, String tengxuncode, String identity) {
        isBeibao = false;
        gifsNumPosition = -1;
        this.sendUserid = userid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;

        // Asks the IM SDK for one message only, the newest in the C2C conversation with
        // tengxuncode. The callback runs whenever the SDK answers, so lastSentGift may still hold
        // its old value right after this method returns.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(this.tengxuncode, 1, null, new V2TIMValueCallback() {
            @Override
            public void onSuccess(Object o) {
                List list = (List) o;
                List<ChatMessageInfo> messages = ChatMessageUtils.convertMessages(new ArrayList<>(list));
                if(messages.size()>0){
                    ChatMessageInfo message = messages.get(0);
                    // A message counts as a gift only if its text contains the "@@@@@***" type
                    // marker. It is then parsed back into a ImGiftMessage.
                    if(message.content.toString().contains("@@@@@***")){

                        lastSentGift = new Gson().fromJson( message.content.toString(), ImGiftMessage.class);
                        // A null uuid and an empty uuid count the same way: both leave hasGiftUuid
                        // false.
                        if(lastSentGift.getUuid()==null||lastSentGift.getUuid().equals("")){
                            hasGiftUuid = false;
                        }else{
                            hasGiftUuid = true;
                        }

                    }
                }
            }
            @Override
            public void onError(int i, String s) { }
        });
    }

    @Override
    public void initView() {
        // A fresh view starts on page 0 with no gift picked. tv_sendFigt treats GiftPosstion -1 as
        // "choose a gift" and never indexes with it.
        PageGiftPosstion =0;
        GiftPosstion=-1;

        //获取礼物倍数
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        // The popup content view is inflated once here and reused by every PopupWindow that
        // ll_SendGiftNum creates, so the list adapter set below stays attached across openings.
        RecyclerView recy_giftNumView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        LinearLayoutManager linearLayoutManager_Num = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recy_giftNumView.setLayoutManager(linearLayoutManager_Num);
        // Rows come from gifsListNumListBean, which starts empty. It is filled in reversed order
        // only when the quantity request succeeds, so the popup stays empty until then.
        baseRVAdapterGiftNum = new BaseRecyclerAdapter<GifsListNumBean.DataBean.ListBean>(getActivity(),gifsListNumListBean) {
            @Override
            public void onBind(BaseViewHolder holder,final int position) {
                // Each row shows the preset's number and its name. The "" joins turn null values
                // into the text null rather than throwing.
                String giftnum = gifsListNumListBean.get(position).getNum() + "";
                holder.getTextView(R.id.tv_giftNumItem).setText("" + giftnum);
                String text = gifsListNumListBean.get(position).getName() + "";
                holder.getTextView(R.id.tv_giftTextItem).setText("" + text);

                // Every bind writes the picked quantity into tv_SendGiftNum, or the last entry's
                // quantity, the default used when no quantity has been picked.
                tv_SendGiftNum.setText(
                        gifsListNumListBean.get(
                                gifsNumPosition == -1 ? gifsListNumListBean.size()-1 : gifsNumPosition
                        ).getNum()+""
                );
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The picked index is saved before the popup closes. tv_sendFigt reads it
                        // later, so a choice survives until setUserid resets it.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText(
                               gifsListNumListBean.get(gifsNumPosition).getNum()+""
                        );
                        // The null and isShowing checks allow a click on a row bound while no
                        // popup exists.
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }
        };
        // The adapter is attached before any data arrives. The later notifyDataSetChanged in the
        // request callback is what fills the rows.
        recy_giftNumView.setAdapter(baseRVAdapterGiftNum);

        //礼物列表
        giftPagerAdapter = new GiftPagerAdapter(getActivity());

        // This shares the list object rather than copying it. viewPageSetData depends on that to
        // update the pager by filling publicGiftBeans in place.
        giftPagerAdapter.publicGifItemBean = publicGiftBeans;
        mGiftPanelViewPager.setAdapter(giftPagerAdapter);

        mGiftPanelViewPager.setCurrentItem(0);
        // With a limit of 3, up to three pages on each side of the current one are kept built.
        // POSITION_NONE in the adapter still forces all of them to be rebuilt on every
        // notifyDataSetChanged.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.e("===position=",""+"=="+position);

            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        //获取礼物倍数
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum).accessToken(true)
                .timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                // Each of the three requests calls hideLoading in both its success and its error
                // path, whichever of them finishes first.
                hideLoading();
                try {
                    // The reply is read twice: JSONObject checks the code field, and only code 0
                    // is parsed by Gson into the bean; any other code shows the server's msg as a
                    // toast.
                    JSONObject jsonObject = new JSONObject(s.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson g = new Gson();
                        GifsListNumBean bean = g.fromJson(s, GifsListNumBean.class);
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(bean.getData().getList());
                        //反转数据
                        Collections.reverse(gifsListNumListBean);
                        // After the reversal, the server's first preset is the list's last entry,
                        // which is the default quantity. For presets a, b, c in server order the
                        // list becomes c, b, a and the default is a.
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
            }
        });

        //获取我的背包  礼物列表
        PostRequest apP_getMeKnapsack = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true)
                .timeStamp(true);
        // Only stores the backpack items. They turn into grid pages when tab three calls
        // viewPageSetData(3), so the grid does not change when this reply arrives.
        apP_getMeKnapsack.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson g = new Gson();
                        MyBeiBaoBean myBeiBaoBean = g.fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> dataBeans = myBeiBaoBean.getData();

                        // Clearing before addAll keeps the field as the same list object and drops
                        // items from any earlier reply.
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
            public void onError(ApiException e) {
                hideLoading();
            }
        });
        //获取礼物列表
        PostRequest apiGiftnumGift = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift).accessToken(true)
                .timeStamp(true);
        // The catalog reply is the only one that fills the grid and the two balance labels, and it
        // does so through viewPageSetData(1).
        apiGiftnumGift.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson g = new Gson();
                        IMGifsListDataBean dataBean = g.fromJson(s, IMGifsListDataBean.class);

                        // The whole parsed reply is kept. The three list fields below then point
                        // straight into it.
                        imGifsListDataBean = dataBean;

                        // These clears empty the previous reply's lists. The assignments after
                        // them then point the fields at the new reply's lists instead of copying
                        // into the old ones.
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();

                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = dataBean.getData().getGuizuList();

                        // tv_UserYE doubles as the balance store: tv_sendFigt parses this text
                        // back into a double to compare it with the price, and subtracts from it
                        // after a paid send.
                        tv_UserYE.setText(""+imGifsListDataBean.getData().getDiamonds());
                        tv_jinbiNum.setText(""+imGifsListDataBean.getData().getJinbi());


                        // Tab one is filled here without touching the tab colours, so the grid
                        // shows tab one's gifts whichever tab label was last highlighted.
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
    /**
     * Set only by setUserid's history callback from the newest message's uuid.
     */
    private boolean hasGiftUuid = false;
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi(){
        // identity is joined with "" before being put in the extra, so a null value travels as the
        // text null. The panel closes once the recharge screen is started.
        startActivity(new Intent(getActivity(), RechargeActivity.class)
                .putExtra("identity",identity+""));
        dismiss();
    }
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne(){
        // Tabs one and two both clear isBeibao, so both show prices and send through the paid
        // path. Only the data source differs.
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));

        // Rebuilds the pages and drops any picked gift, because viewPageSetData resets both
        // selection indexes.
        viewPageSetData(1);
    }
    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo(){
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));

        viewPageSetData(2);
    }
    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree(){
        // Setting the flag before rebuilding matters, because the grid's onBind reads isBeibao to
        // choose between the count and the price.
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));

        viewPageSetData(3);
    }
    @OnClick(R.id.tv_sendFigt)
    public void tv_sendFigt(){
        // GiftPosstion stays -1 until a grid tap, and every tab switch resets it, so a gift must
        // be picked on the current tab.
        if (GiftPosstion >= 0) {
            // -1 means no quantity was picked, so the last entry of the reversed quantity list is
            // used. This is the same entry that onBind writes into tv_SendGiftNum. Nothing is sent
            // while the quantity list has not loaded yet.
            if (gifsNumPosition == -1) {
                if (gifsListNumListBean.isEmpty()) {
                    return;
                }
                gifsNumPosition = gifsListNumListBean.size() - 1;
            }
            // Price is quantity times unit price, fixed at tap time in a final variable that the
            // success callback reuses. For a preset of 10 and a goldmoney of 5.0, totalPrice is
            // 50.0.
            final double totalPrice = gifsListNumListBean.get(gifsNumPosition).getNum()
                    * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
            // The balance is read from the label's text, not from a field. It is whatever the
            // catalog reply or the last paid send wrote there.
            double balance = Double.parseDouble(tv_UserYE.getText().toString());
            // Backpack gifts skip the balance comparison and use their own endpoint with beibaoid.
            // In tab three that id comes from the backpack item's id, copied by viewPageSetData
            // case 3.
            if (isBeibao) {
                //赠送背包礼物
                chatProvider = new ChatProvider();
                HttpParams params = new HttpParams();
                params.put("userid", "" + sendUserid);
                params.put("beibaoid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
                if (gifsNumPosition == -1) {
                    gifsNumPosition = gifsListNumListBean.size() - 1;
                }
                // giftnumid is the id of the quantity preset, not its number. The server takes the
                // preset id, while the UI shows the number.
                params.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
                Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);
                // The loading indicator shown here is hidden in both callbacks of this request.
                showLoading("发送中");
                EasyHttp.post(BaseNetWorkAllApi.APP_beibaosongli).accessToken(true).params(params)
                        .timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // On success the panel closes. On a non-zero code it shows msg and
                            // stays open, unlike the paid branch, which closes in both cases.
                            if (code == 0) {
                                ImGiftMessage sendGiftsBean = new ImGiftMessage();
                                sendGiftsBean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                sendGiftsBean.setType("@@@@@***");
                                sendGiftsBean.setText("");
                                sendGiftsBean.setGiftsNum("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                                sendGiftsBean.setUuid("");
                                sendGiftsBean.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
                                sendGiftsBean.setGiftsId("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
                                sendGiftsBean.setGiftsPrice("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
                                new Gson().toJson(sendGiftsBean);
                                dismiss();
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
                return;
            }
            // A balance equal to the price is enough. For a balance of 120 and a totalPrice of 50
            // the paid request is sent, and for a balance of 40 the recharge dialog appears.
            if (balance >= totalPrice) {
                // The paid request carries giftid from the catalog or tab-two item instead of the
                // backpack's beibaoid.
                HttpParams params = new HttpParams();
                params.put("userid", "" + sendUserid);
                params.put("giftid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
                if (gifsNumPosition == -1) {
                    gifsNumPosition = gifsListNumListBean.size() - 1;
                }
                params.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
                Log.e("===送礼参数==", params.toString() + "==" + gifsNumPosition);
                showLoading("发送中");
                EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli).accessToken(true).params(params)
                        .timeStamp(true).execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Only code 0 updates the balance and posts the event; on other codes
                            // the panel shows msg and closes without changing the label.
                            if (code == 0) {
                                //扣除已花费的余额
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Subtracts the price captured at tap time from the
                                        // label's current text. 120 minus 50 is written back as
                                        // "70.0", because String.valueOf on a double always
                                        // includes a decimal part.
                                        double remaining = Double.parseDouble(tv_UserYE.getText().toString()) - totalPrice;
                                        tv_UserYE.setText(String.valueOf(remaining));
                                    }
                                });
                                ImGiftMessage sendGiftsBean = new ImGiftMessage();
                                sendGiftsBean.setImg("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture());
                                sendGiftsBean.setType("@@@@@***");
                                sendGiftsBean.setGiftsName("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname());
                                sendGiftsBean.setText("");
                                sendGiftsBean.setGiftsNum("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                                sendGiftsBean.setUuid("");
                                sendGiftsBean.setGiftsId("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
                                sendGiftsBean.setGiftsPrice("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
                                sendGiftsBean.setSvgaUrl("" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress());
                                new Gson().toJson(sendGiftsBean);
                                String svgaaddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                                String gifteffects = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGifteffects();
                                // Subscribers receive "refresh" together with the gift's SVGA
                                // address and effects value. The panel is dismissed right after
                                // posting.
                                SendGiftEvent event = new SendGiftEvent("refresh", svgaaddress, gifteffects);
                                EventBus.getDefault().post(event);
                                dismiss();
                            } else {
                                // optString is used here, so a reply without msg shows an empty
                                // toast instead of throwing into the catch block.
                                ToastUtils.showToast(jsonObject.optString("msg"));
                                dismiss();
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
                return;
            }
            //余额不足，弹出充值提示框
            FragmentActivity activity = getActivity();
            // The dialog and its views are stored in RechargeTipDialog's static fields, so the
            // listener classes set below can reach and dismiss them without references being
            // passed in.
            RechargeTipDialog.inflate = LayoutInflater.from(activity).inflate(R.layout.banlance_not_enouth_dialog, null, false);
            View inflate = RechargeTipDialog.inflate;
            RechargeTipDialog.topImage = inflate.findViewById(R.id.ivClsoe);
            ImageView ivRecharge = inflate.findViewById(R.id.ivRecharge);
            RechargeTipDialog.bottomImage = inflate.findViewById(R.id.ivSignin);
            ImageView ivTask = inflate.findViewById(R.id.ivTask);
            // The four listener classes each get only the activity, or nothing for the close
            // button, and work through those static fields.
            RechargeTipDialog.topImage.setOnClickListener(new RechargeTipDismissListener());
            ivRecharge.setOnClickListener(new RechargeClickListener(activity));
            RechargeTipDialog.bottomImage.setOnClickListener(new HomeClickListener(activity));
            ivTask.setOnClickListener(new TaskCenterClickListener(activity));
            RechargeTipDialog.releaseDialog = new Dialog(activity, R.style.ReleaseDialog);
            RechargeTipDialog.releaseDialog.setContentView(RechargeTipDialog.inflate);
            Window window = RechargeTipDialog.releaseDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // With both cancel options off, neither the back key nor an outside tap closes the
            // dialog; only the views wired above act on it.
            RechargeTipDialog.releaseDialog.setCanceledOnTouchOutside(false);
            RechargeTipDialog.releaseDialog.setCancelable(false);
            window.setAttributes(attributes);
            window.setGravity(Gravity.CENTER);
            // The toast shown after the dialog uses the utilcode ToastUtils, not the project's own
            // ToastUtils used elsewhere in this class.
            RechargeTipDialog.releaseDialog.show();
            com.blankj.utilcode.util.ToastUtils.showLong("余额不足，请充值！");
            return;
        }
        // Reached only when GiftPosstion is below 0, meaning no gift on the current tab has been
        // tapped.
        com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
    }
    /**
     * 赋值礼物数据
     * @param i
     */
    void viewPageSetData(int i){
        // publicGiftBeans is the same list object that the pager adapter holds (assigned in
        // initView). It must be cleared and refilled in place; assigning a new list here would
        // leave the adapter showing the old pages. The selection made on the previous tab is reset
        // because its indexes no longer match the new pages.
        publicGiftBeans.clear();
        // Indexes into the previous pages would point at the wrong gift, or past the end, in the
        // new ones.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        // Holds flat copies in one shared item type, so the pager and the send code read every tab
        // through the same getters.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> dataBeanList = new ArrayList<>();
        dataBeanList.clear();
        // 1 is the catalog gift list, 2 is the list filled from getGuizuList, and 3 is the
        // backpack list. Any other value leaves dataBeanList empty, which gives one empty page.
        switch (i){
            case 1:
                for(int z=0;z<giftListBeans.size();z++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(giftListBeans.get(z).getId());
                    publicGiftBean.setCreatetime(giftListBeans.get(z).getCreatetime());
                    publicGiftBean.setGifteffects(giftListBeans.get(z).getGifteffects());
                    publicGiftBean.setGiftgrade(giftListBeans.get(z).getId());
                    publicGiftBean.setGiftname(giftListBeans.get(z).getGiftname());
                    publicGiftBean.setPicture(giftListBeans.get(z).getPicture());
                    publicGiftBean.setGoldmoney(giftListBeans.get(z).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(giftListBeans.get(z).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(giftListBeans.get(z).getLiwuguishu());
                    publicGiftBean.setShifouguizu(giftListBeans.get(z).getShifouguizu());
                    publicGiftBean.setShifouquanfu(giftListBeans.get(z).getShifouquanfu());
                    publicGiftBean.setStatus(giftListBeans.get(z).getStatus());
                    publicGiftBean.setSvgaaddress(giftListBeans.get(z).getSvgaaddress());
                    publicGiftBean.setVersion(giftListBeans.get(z).getVersion());
                    dataBeanList.add(publicGiftBean);
                }
                break;
            case 3:
                for(int z=0;z<beiBaodataBeanList.size();z++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    // New PublicGiftBean objects are built on every call, so selection flags set
                    // on earlier objects are not carried into the new pages.
                    publicGiftBean.setId(beiBaodataBeanList.get(z).getId());
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(z).getCreatetime());
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(z).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(z).getId());
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(z).getGiftname());
                    publicGiftBean.setPicture(beiBaodataBeanList.get(z).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(z).getGoldmoney());
                    // In tab three the grid shows this value as "x N" through getLiwuguishu, so
                    // the backpack count travels in that field.
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(z).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(z).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(z).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(z).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(z).getVersion());
                    dataBeanList.add(publicGiftBean);
                }
                break;
            case 2:
                for(int z=0;z<guizuListBeans.size();z++){
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(guizuListBeans.get(z).getId());
                    publicGiftBean.setCreatetime(guizuListBeans.get(z).getCreatetime());
                    publicGiftBean.setGifteffects(guizuListBeans.get(z).getGifteffects());
                    publicGiftBean.setGiftgrade(guizuListBeans.get(z).getId());
                    publicGiftBean.setGiftname(guizuListBeans.get(z).getGiftname());
                    publicGiftBean.setPicture(guizuListBeans.get(z).getPicture());
                    publicGiftBean.setGoldmoney(guizuListBeans.get(z).getGoldmoney());
                    publicGiftBean.setGoumaifangshi(guizuListBeans.get(z).getGoumaifangshi());
                    publicGiftBean.setLiwuguishu(guizuListBeans.get(z).getLiwuguishu());
                    publicGiftBean.setShifouguizu(guizuListBeans.get(z).getShifouguizu());
                    publicGiftBean.setShifouquanfu(guizuListBeans.get(z).getShifouquanfu());
                    publicGiftBean.setStatus(guizuListBeans.get(z).getStatus());
                    publicGiftBean.setSvgaaddress(guizuListBeans.get(z).getSvgaaddress());
                    publicGiftBean.setVersion(guizuListBeans.get(z).getVersion());
                    dataBeanList.add(publicGiftBean);
                }
                break;
        }


        // initData gives back a new outer list; its pages are copied into publicGiftBeans so the
        // adapter's reference stays valid.
        publicGiftBeans.addAll(initData(dataBeanList));

        // Because getItemPosition returns POSITION_NONE, this call makes the ViewPager drop every
        // page and build them all again from publicGiftBeans.
        giftPagerAdapter.notifyDataSetChanged();
    }

    /**
     * 根据list数据 分割成一页一页的list集合
     *
     * @param list
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> list) {
        // Splits the list into pages of pageSize items. The pages are subList views over pageList,
        // a new copy made here, so later changes to the caller's list do not reach them.
        int maxSize = pageSize;
        int pageStart = 0;
        int pageEnd = 0;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> pageList = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pageNestList = new ArrayList<>();
        pageList.clear();
        // The copy means the returned views depend only on pageList, not on dataBeanList.
        pageList.addAll(list);

        // Only lists longer than one page are split. A list of exactly eight, or an empty list,
        // becomes a single page, so even an empty tab has one page.
        if (pageList.size() > pageSize) {
            //  9/6=1...3
            int totalPage = pageList.size() / pageSize;
            int lastSize = pageList.size() % pageSize;
            for (int j = 0; j < totalPage; j++) {
                pageStart = j;
                // pageStart is moved to j + 1 before the product, so pageEnd is (j + 1) * 8. For
                // 19 items the loop runs for j = 0 and 1 and gives ends 8 and 16.
                pageEnd = ++pageStart * maxSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> data = new ArrayList<>();
                data.clear();
                // For the first page this is subList(0, 8). Later pages start at pageEnd minus
                // eight, giving 8 to 16 for the 19-item example.
                if (pageStart - 1 == 0) {
                    data = pageList.subList(j, pageEnd);
                } else {
                    data = pageList.subList(pageEnd - maxSize, pageEnd);
                }
                pageNestList.add(data);
            }
            // The remainder becomes a shorter last page. For 19 items lastSize is 3, giving
            // subList(16, 19), so there are three pages in all.
            if (lastSize > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> data = new ArrayList<>();
                data.clear();
                data = pageList.subList(pageList.size() - lastSize, pageList.size());
                pageNestList.add(data);
            }
        } else {
            // Covers zero to eight items. An empty input gives one empty page, and instantiateItem
            // then shows iv_imageKong.
            List<IMGifsListDataBean.DataBean.PublicGiftBean> data = new ArrayList<>();
            data.clear();
            data = pageList.subList(0, pageList.size());
            pageNestList.add(data);
        }

        // Each inner list is a live view of pageList. Structural changes to pageList after this
        // would make those views throw, but pageList is local and never changed again.
        return pageNestList;
    }

    @Override
    public void show(FragmentManager manager) {
        // Guards against adding the fragment a second time when show is called while it is already
        // attached.
        if (!this.isAdded()) {
            this.show(manager, TAG);
        }
    }

    /**
     * Item index inside the page at PageGiftPosstion; -1 means no gift is picked. Set only by a
     * grid tap and reset by initView and viewPageSetData.
     */
    int GiftPosstion = -1;
    /**
     * Page index into publicGiftBeans for the picked gift; it is read together with GiftPosstion.
     */
    int PageGiftPosstion = 0;

    /**
     * Builds one RecyclerView grid per page from publicGifItemBean, which initView points at
     * publicGiftBeans. It also writes the enclosing fragment's recyclerView,
     * baseViewPageAdapterGift and selection fields.
     */
    public final class GiftPagerAdapter extends PagerAdapter {
        private Context context;
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public GiftPagerAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public int getCount() {
            // Never zero once data is set, because initData always returns at least one page.
            return publicGifItemBean.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone forces full rebuilds on notifyDataSetChanged. Pages
            // change entirely on a tab switch, and the selection border must redraw after a tap.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // A new grid is created for each page. The fragment's recyclerView and
            // baseViewPageAdapterGift fields end up pointing at the page built most recently.
            recyclerView = new RecyclerView(context);
            // Four columns over a page of eight give two rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Only an empty tab produces an empty page, so the placeholder image shows exactly
            // when the current tab has no items.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            // The inner adapter's data is the page's subList view, so the flags changed by the
            // click loop are seen by every page that shares these bean objects.
            baseViewPageAdapterGift = new BaseRecyclerAdapter<IMGifsListDataBean.DataBean.PublicGiftBean>(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public void onBind(final BaseViewHolder holder, final int i) {
                    // position and i are captured finals, so the click handler below knows both
                    // the page and the cell without asking the holder.
                    final IMGifsListDataBean.DataBean.PublicGiftBean itemBean = publicGifItemBean.get(position).get(i);

                    ImageView imageView = holder.getImageView(R.id.verticalImgView);

                    GlideLoader.loadWithError(getActivity(), itemBean.getPicture() + "", imageView);
                    String text = itemBean.getGiftname() + "";
                    holder.getTextView(R.id.verticalText).setText("" + text);

                    final TextView textviewGifPrice = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);

                    // The border is drawn from the bean's own flag, which the click loop sets on
                    // the tapped item and clears on all others.
                    if (itemBean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }
                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    // The extra label appears only when getShifouquanfu returns 1.
                    if (itemBean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    // Backpack cells show the count, for example "x 3", with no currency icons.
                    // Other tabs show the trimmed price with a diamond icon for 1 or a gold icon
                    // for 2.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        textviewGifPrice.setText("" + "x " + itemBean.getLiwuguishu() + "");
                    } else {
                        if (itemBean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (itemBean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        textviewGifPrice.setText(TrailingZeroUtils.trimZeros(itemBean.getGoldmoney() + ""));
                    }
                    // The click handler is set on the cell's bordered container, so that container
                    // is the tap target.
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Records the selection that tv_sendFigt reads to price and identify
                            // the gift.
                            PageGiftPosstion = position;
                            GiftPosstion = i;

                            String url = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            String imgurl = itemBean.getPicture()+"";
                            String giftName = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname()+"";
                            double giftPayMoney = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();

                            // The SVGA file is looked up in BaseConstants.Save_gift_path by the
                            // name ImageFileUtils derives from its address. It is downloaded there
                            // under that same name only when missing, so later taps on the same
                            // gift reuse the saved file.
                            boolean hasFileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(url));
                            // The download starts without waiting. The selection and the redraw
                            // below go ahead whether or not it finishes.
                            if(!hasFileExists){
                                //如果礼物动画文件不存在，则下载
                                final String downloadUrl = String.valueOf(url);
                                EasyHttp.downLoad(downloadUrl)
                                        .savePath(BaseConstants.Save_gift_path)
                                        .saveName(ImageFileUtils.getFileName(downloadUrl))
                                        .execute(new DownloadProgressCallBack<String>() {
                                            @Override
                                            public void update(long bytesRead, long contentLength, boolean done) {
                                                int progress = (int) (bytesRead * 100 / contentLength);
                                            }

                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onComplete(String path) {


                                            }

                                            @Override
                                            public void onError(ApiException e) {
                                            }
                                        });
                            }


                            // The flag is matched by id across every page, not by position. Any
                            // bean with the tapped id is marked, and all others are cleared.
                            for(int z=0;z<publicGifItemBean.size();z++){
                                for(int j=0;j<publicGifItemBean.get(z).size();j++){
                                    if(publicGifItemBean.get(z).get(j).getId()==itemBean.getId()){
                                        publicGifItemBean.get(z).get(j).setGifItemPosition(true);
                                    }else{
                                        publicGifItemBean.get(z).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Redraws this page's grid; the pager notify then rebuilds every page
                            // so borders on other pages are cleared too.
                            notifyDataSetChanged();
                            if(giftPagerAdapter!=null)
                                giftPagerAdapter.notifyDataSetChanged();
                        }
                    });

                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        // A new PopupWindow is built on each tap around the shared popupGiftNum view, and the
        // field keeps the newest one so a row click can dismiss it.
        popupWindowGiftNum = new PopupWindow(
                popupGiftNum,//内容
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup, or the back key, close it
        // without a pick.
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A non-null background is set because PopupWindow relies on one to handle outside touches
        // on older Android versions.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(getContext().WINDOW_SERVICE);
        // getWidth returns the value given to the constructor, WRAP_CONTENT, which is -2. On a
        // 1080-pixel-wide display this gives 540 + 1 = 541.
        int windowWidth = windowManager.getDefaultDisplay().getWidth() / 2 - popupWindowGiftNum.getWidth() / 2;
        // Gravity.BOTTOM has no horizontal part, so the x value is measured from the left edge.
        // The popup is anchored at the bottom of this fragment's window.
        popupWindowGiftNum.showAtLocation(getView() , Gravity.BOTTOM, windowWidth, 0);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)    // 在ui线程中执行
    public void onMessageEvent(Object event){

    }
    @Subscribe(threadMode = ThreadMode.MAIN)    // 在ui线程中执行
    public void onMessageEvent(SendGiftEvent event){

    }
}
