/*
 * Bottom-sheet gift panel for a one-to-one chat. Three requests load the quantity options, the
 * backpack and the gift catalogue; the chosen tab's gifts are shown as pages of eight in a
 * ViewPager of four-column grids, and the selected gift can be charged for and sent. The fields
 * are shared state written by separate callback classes: GiftListCallback fills the gift lists and
 * balances, BackpackCallback the backpack, and GiftNumListCallback the quantities. A selection is
 * a page index, an item index within that page and a quantity index, and switching tabs resets the
 * first two. SendGiftCallback captures the selection when a send starts and then routes the gift
 * message using the receiver fields set through setUserid and the public fields.
 */
package com.torteren.secondmoveliveproject;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftBottomDialog extends BottomSheetDialogFragment {

    /**
     * Created in onCreateDialog and sharing the publicGiftBeans list object, so viewPageSetData
     * refills that list in place and then notifies this adapter.
     */
    private GiftPagerAdapter giftPagerAdapter;
    /**
     * Placeholder image shown when the page being built holds no gifts.
     */
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a host activity no themed sheet is built: the default dialog is returned with no
        // views bound and no requests made.
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView(R.layout.fragment_im_1v1_sendgifs);
        // Binding against the dialog resolves the @BindView fields from the content view set just
        // above; every later use of mGiftPanelViewPager and the text views depends on this running
        // first.
        unbinder = ButterKnife.bind(this, dialog);
        // Starts on the first page with no gift selected; tv_sendGift refuses to send while
        // GiftPosstion is below zero.
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        //初始化数量弹窗
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView rvGiftNum = popupGiftNum.findViewById(R.id.recy_giftNumView);
        rvGiftNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // GiftNumAdapter reads dialog.gifsListNumListBean directly when binding, so
        // GiftNumListCallback refills that list in place and notifies this adapter instead of
        // replacing it.
        rvGiftNum.setAdapter(baseRVAdapterGiftNum = new GiftNumAdapter(this, getActivity(), gifsListNumListBean));

        //设置ViewPager
        giftPagerAdapter = new GiftPagerAdapter(getActivity());
        // publicGiftBeans is empty until the gift list reply arrives, so the pager starts with no
        // pages.
        giftPagerAdapter.publicGifItemBean = publicGiftBeans;
        mGiftPanelViewPager.setAdapter(giftPagerAdapter);
        mGiftPanelViewPager.setCurrentItem(0);//仅设置当前显示页，不会触发监听器事件
        //缓存页面个数
        mGiftPanelViewPager.setOffscreenPageLimit(3);

        // The listener only logs the selected page; the selection fields are changed by item taps,
        // not by paging.
        mGiftPanelViewPager.addOnPageChangeListener(new GiftPageChangeListener(this));
        //获取数量
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true)
                .execute(new GiftNumListCallback(this));
        //获取背包列表
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true)
                .execute(new BackpackCallback(this));
        //获取礼物列表
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true)
                .execute(new GiftListCallback(this));

        // The dialog is returned before any of the three requests has answered. Replies may come
        // in any order; each callback fills its own list, and only GiftListCallback rebuilds the
        // pages, as tab one.
        return dialog;
    }

    /**
     * mLoading is only created by tv_sendGift, so the hideLoading calls from the three opening
     * requests do nothing unless a send has already created it.
     */
    public final void hideLoading() {
        if (mLoading != null)
            mLoading.dismissLoadingDialog();
    }

    /**
     * sendUserid goes into the charge request as userid and into the gift message as receiver id;
     * tengxuncode is the chat target of the message and of the GiftEvent.
     */
    public String sendUserid, tengxuncode;
    public String receiveUserName, identity;
    /**
     * presenter, anonymous and giftSendCallback are read by SendGiftCallback and its send
     * callbacks to pick how the gift message goes out and how the animation event is posted.
     */
    public C2CChatPresenter presenter;
    public boolean anonymous;
    public GiftSendCallback giftSendCallback;

    private String TAG = "IMRoomGiftFragment";
    private RecyclerView recyclerView;
    /**
     * Gifts per page; with the four-column grid built in instantiateItem this gives two rows per
     * page.
     */
    private int pageSize = 8;
    /**
     * Pages of the tab being shown, each an inner list of up to pageSize gifts; the same list
     * object is the pager adapter's data.
     */
    List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Filled by BackpackCallback; read only when tab three is built.
     */
    List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * -1 means no quantity picked, in which case tv_sendGift falls back to the last quantity
     * entry.
     */
    public int gifsNumPosition = -1;
    /**
     * True while the backpack tab is shown; page items then show an owned count instead of a price
     * and currency icon.
     */
    public boolean isBeibao = false;

    /**
     * Resets the tab flag and quantity choice along with the receiver ids, so the next send uses
     * the default quantity unless one is picked again.
     */
    public final void setUserid(String sendUserid, String tengxuncode, String identity) {
        isBeibao = false;
        gifsNumPosition = -1;
        this.sendUserid = sendUserid;
        this.tengxuncode = tengxuncode;
        this.identity = identity;
    }

    /**
     * Recharge opens only when the youth mode status reply has code 0 and youngMode "0", and the
     * panel then closes. Any other youngMode shows a toast; a non-zero code or a failed request
     * does nothing.
     */
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String youngMode = data.optString("youngMode");
                                if ("0".equals(youngMode)) {
                                    startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", "" + identity));
                                    dismiss();
                                } else {
                                    ToastUtils.showToast("青少年模式下无法充值");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Item index within the page PageGiftPosstion; -1 means nothing is selected.
     */
    int GiftPosstion = -1;
    int PageGiftPosstion = 0;
    @BindView(R.id.ll_SendGiftNum)
    LinearLayout ll_SendGiftNum;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    /**
     * Holds the diamond balance as plain number text; tv_sendGift parses it to check funds, and
     * BalanceUpdater rewrites it after a charge.
     */
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;

    /**
     * Quantity picker adapter, notified by GiftNumListCallback after it refills the shared list.
     */
    BaseRecyclerAdapter baseRVAdapterGiftNum;

    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    /**
     * Gift tab: clears isBeibao so items show prices, highlights this tab and rebuilds the pages
     * from giftListBeans.
     */
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(1);
    }

    @BindView(R.id.tv_GiftTypeTwo)
    TextView tv_GiftTypeTwo;
    /**
     * Second tab: same as the gift tab but built from guizuListBeans.
     */
    @OnClick(R.id.tv_GiftTypeTwo)
    public void tv_GiftTypeTwo() {
        isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.white));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.main_text6));
        viewPageSetData(2);
    }

    @BindView(R.id.tv_GiftTypeThree)
    TextView tv_GiftTypeThree;
    /**
     * Backpack tab: sets isBeibao so items show owned counts, then builds the pages from
     * beiBaodataBeanList.
     */
    @OnClick(R.id.tv_GiftTypeThree)
    public void tv_GiftTypeThree() {
        isBeibao = true;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeTwo.setTextColor(getResources().getColor(R.color.main_text6));
        tv_GiftTypeThree.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(3);
    }

    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    /**
     * Recreated for every page in instantiateItem, so it refers to the adapter of the most
     * recently built page.
     */
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    /**
     * Created on the first send and reused afterwards; hideLoading dismisses it when any request
     * callback finishes.
     */
    private LoadingDialog mLoading;

    @OnClick(R.id.tv_sendFigt)
    public void tv_sendGift() {
        // GiftPosstion is set only by tapping a gift and is reset on each tab switch, so a gift on
        // the current tab must be tapped first.
        if (GiftPosstion < 0) {
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
            return;
        }
        if (gifsNumPosition == -1) {
            // If no quantity was picked, the last element is used. Nothing is sent while the
            // quantity list has not loaded yet.
            if (gifsListNumListBean.isEmpty()) {
                return;
            }
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        // Cost is quantity times unit price; for example, 10 of a gift at 5.0 gives 50.0.
        double zhekou = gifsListNumListBean.get(gifsNumPosition).getNum() * publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
        // With a balance of 30, which is below 50.0, the recharge dialog opens and no request is
        // made; a successful payment only closes this panel.
        if (Double.parseDouble(tv_UserYE.getText().toString()) < zhekou) {
            //启动充值
            RechargeDialog rechargeDialog = new RechargeDialog(getActivity());
            rechargeDialog.payCallback = new RechargeDialog.PayCallback() {
                @Override
                public final void onPaySuccess() {
                    dismiss();
                }
            };
            rechargeDialog.dialog.show();
            return;
        }

        // Only ids are sent: the receiver, the gift and the quantity entry.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userid", "" + sendUserid);
        httpParams.put("giftid", "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId());
        if (gifsNumPosition == -1) {
            gifsNumPosition = gifsListNumListBean.size() - 1;
        }
        httpParams.put("giftnumid", "" + gifsListNumListBean.get(gifsNumPosition).getId());
        Log.e("===送礼参数==", httpParams.toString() + "==" + gifsNumPosition);
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.title = "发送中";
        mLoading.showLoadingDialog();
        // SendGiftCallback is built here, synchronously, so it captures the gift and quantity
        // selected at this moment; zhekou is what BalanceUpdater later subtracts from the shown
        // balance.
        EasyHttp.post(BaseNetWorkAllApi.APP_1v1songli)
                .accessToken(true)
                .params(httpParams)
                .timeStamp(true)
                .execute(new SendGiftCallback(this, zhekou));
    }

    /**
     * Rebuilds the pages for tab index 1 (gift list), 2 (guizu list) or 3 (backpack) by copying
     * each entry into a PublicGiftBean and splitting the result into pages. Any other index gives
     * a single empty page.
     */
    final void viewPageSetData(int index) {
        // Old pages are cleared first, and the selection made on the previous tab is reset
        // because its indexes no longer match the new pages.
        publicGiftBeans.clear();
        PageGiftPosstion = 0;
        GiftPosstion = -1;
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanList = new ArrayList<>();
        publicGiftBeanList.clear();
        switch (index) {
            case 1://Gift
                for (int i = 0; i < giftListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(giftListBeans.get(i).getId());
                    publicGiftBean.setCreatetime(giftListBeans.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(giftListBeans.get(i).getGifteffects());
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
                    publicGiftBeanList.add(publicGiftBean);
                }
                break;
            case 2://Guizu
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
                    publicGiftBeanList.add(publicGiftBean);
                }
                break;
            case 3://BeiBao
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean.setId(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    publicGiftBean.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    publicGiftBean.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    publicGiftBean.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    publicGiftBean.setPicture(beiBaodataBeanList.get(i).getPicture());
                    publicGiftBean.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    // Backpack entries carry their owned quantity in the liwuguishu field, which
                    // instantiateItem shows as "x n" while isBeibao is set; purchase method and
                    // the guizu flag are left unset.
                    publicGiftBean.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    publicGiftBean.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    publicGiftBean.setStatus(beiBaodataBeanList.get(i).getStatus());
                    publicGiftBean.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    publicGiftBean.setVersion(beiBaodataBeanList.get(i).getVersion());
                    publicGiftBeanList.add(publicGiftBean);
                }
                break;
        }
        // publicGiftBeans is refilled in place because the pager adapter holds this same list;
        // assigning a new list would leave the adapter showing the old pages.
        this.publicGiftBeans.addAll(initData(publicGiftBeanList));
        // getItemPosition returns POSITION_NONE, so this notify makes the pager drop and
        // re-instantiate every page.
        giftPagerAdapter.notifyDataSetChanged();
    }


    /**
     * Splits the list into pages of pageSize. For example, 34 gifts give k = 4 full pages of 8
     * plus a remainder page of 2, five pages in all; 16 gives exactly two; 8 or fewer, including
     * none, give one page.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeans) {
        // 数据集合
        List<IMGifsListDataBean.DataBean.PublicGiftBean> giftTypeBeen = new ArrayList<>();
        // 装数据的容器
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> viewPagerData = new ArrayList<>();
        // 每页数据的集合
        List<IMGifsListDataBean.DataBean.PublicGiftBean> viewPagerPageItemData = new ArrayList<>();

        giftTypeBeen.clear();
        // Each page is a subList view over this local copy rather than a separate list, so all
        // pages share its storage.
        giftTypeBeen.addAll(publicGiftBeans);

        // 满足要把数据 以8 个为单位 插入容器中
        if (giftTypeBeen.size() > pageSize) {
            // 循环多少次 总数据 / 每页个数 = 页面
            // 34 / 8 = 4 [0,1,2,3] +2
            int k = giftTypeBeen.size() / pageSize;
            for (int i = 0; i < k; i++) {
                viewPagerPageItemData = new ArrayList<>();
                viewPagerPageItemData.clear();
                int item;
                if (i == 0) {
                    item = i + 1;
                    // For i == 0 this is the same range the else branch would give, [0, 8).
                    viewPagerPageItemData = giftTypeBeen.subList(i, pageSize * item);
                } else {
                    item = i + 1;
                    viewPagerPageItemData = giftTypeBeen.subList(pageSize * i, pageSize * item);
                }
                viewPagerData.add(viewPagerPageItemData);
            }
            // m is the leftover count: 34 % 8 = 2, taken as the last m items, the range [32, 34).
            int m = giftTypeBeen.size() % pageSize;
            if (m > 0) {
                viewPagerPageItemData = new ArrayList<>();
                viewPagerPageItemData.clear();
                viewPagerPageItemData = giftTypeBeen.subList(giftTypeBeen.size() - m, giftTypeBeen.size());
                viewPagerData.add(viewPagerPageItemData);
            }
        } else {
            viewPagerPageItemData = new ArrayList<>();
            viewPagerPageItemData.clear();
            // Empty input still yields one page, which is empty, so the pager shows one page and
            // the placeholder image.
            viewPagerData.add(giftTypeBeen.subList(0, giftTypeBeen.size()));
        }
        return viewPagerData;
    }

    /**
     * Opens the quantity picker. Each time, a new PopupWindow wraps the same inflated list view;
     * it is kept in popupWindowGiftNum so GiftNumClickListener can close it after a pick.
     */
    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGiftNum.setFocusable(true); // 点击空白处时，隐藏掉pop窗口
        popupWindowGiftNum.setOutsideTouchable(true);

        //设置进入退出动画
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // A background drawable is set so that touches outside the window can dismiss it.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        int xPos = width / 2 - popupWindowGiftNum.getWidth() / 2;
        // 相对最底部居中位置弹出
        popupWindowGiftNum.showAtLocation(ll_SendGiftNum, Gravity.BOTTOM, xPos, 0);
    }

    private View popupGiftNum;
    PopupWindow popupWindowGiftNum;

    Unbinder unbinder;

    /**
     * Each page is a fresh RecyclerView grid over one inner list of publicGifItemBean; item taps
     * write the selection fields on the dialog and move the highlight.
     */
    public final class GiftPagerAdapter extends PagerAdapter {
        private Context context;
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public GiftPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public final int getCount() {
            // Reads publicGifItemBean, so onCreateDialog assigns it before attaching this adapter.
            return publicGifItemBean.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // recyclerView is overwritten for each page built, so it only refers to the newest
            // page.
            recyclerView = new RecyclerView(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The single placeholder is set from the page being built; with neighbouring pages
            // cached, the last one built decides.
            if (publicGifItemBean.get(position).size() > 0)
                iv_imageKong.setVisibility(View.GONE);
            else
                iv_imageKong.setVisibility(View.VISIBLE);
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public final void onBind(BaseViewHolder holder, @SuppressLint("RecyclerView") int positions) {
                    IMGifsListDataBean.DataBean.PublicGiftBean datas = publicGifItemBean.get(position).get(positions);
                    ImageView imageView = holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(getActivity(), "" + datas.getPicture(), imageView);
                    holder.getTextView(R.id.verticalText).setText("" + datas.getGiftname());

                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);

                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from the flag that the click handler below sets on every
                    // item.
                    if (datas.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }
                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    if (datas.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    // Backpack items show "x" plus the count stored in liwuguishu and no currency
                    // icon. Other tabs show the price with trailing zeros trimmed, plus a diamond
                    // icon for purchase method 1 or a coin icon for 2.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + datas.getLiwuguishu());
                    } else {
                        if (datas.getGoumaifangshi() == 1) {//钻石
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (datas.getGoumaifangshi() == 2) {//金币
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros("" + datas.getGoldmoney()));
                    }
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // position and positions are the page and item this view was bound
                            // for, so the selection fields point at exactly this item.
                            PageGiftPosstion = position;
                            GiftPosstion = positions;
                            final String img = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            final String url = datas.getPicture();
                            final String giftName = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            final String giftPrice = "" + publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();
                            // The animation file is fetched into Save_gift_path only when no file
                            // with its name is there yet, so tapping the same gift again does not
                            // download it again.
                            boolean isExist = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(img));
                            if (!isExist) {
                                String downloadUrl = String.valueOf(img);
                                EasyHttp.downLoad(downloadUrl)
                                        .savePath(BaseConstants.Save_gift_path)
                                        .saveName(ImageFileUtils.getFileName(downloadUrl))
                                        .execute(new GiftDownloadCallback(GiftBottomDialog.this));
                            }
                            // Selection is matched by id across all pages, so the tapped gift and
                            // any other entry with the same id are flagged, and every other entry
                            // is cleared.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == datas.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // The inner notify redraws this page; the pager notify rebuilds all
                            // pages, so cached neighbours also drop their old highlight.
                            notifyDataSetChanged();
                            if (giftPagerAdapter != null)
                                giftPagerAdapter.notifyDataSetChanged();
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
            container.removeView((View) object);
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public final int getItemPosition(Object object) {
            //每次更新完成ViewPager的内容后，调用该接口，此处复写主要保证ViewPager的刷新生效
            return POSITION_NONE;
        }
    }

    /**
     * Lets a host take over delivery: SendGiftCallback passes the built message and its animation
     * URL here instead of sending it, and this route is checked before any presenter.
     */
    public interface GiftSendCallback {
        void onGiftChosen(TUIMessageBean message, String svgaUrl);
    }
}
