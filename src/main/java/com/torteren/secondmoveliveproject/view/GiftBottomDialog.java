/*
 * Shows a bottom sheet where the user picks one gift from a paged grid and a send count, then
 * hands the chosen gift to iGiftResult when the confirm button is tapped. onCreateDialog inflates
 * and binds the layout, then initView builds the count popup and the pager, and starts three POST
 * requests for counts, backpack items and the gift list. The gift-list response fills the category
 * lists and calls viewPageSetData(1), which filters, converts and splits the gifts into pages
 * inside publicGiftBeans, a list the HorizontalScrollAdapter reads by reference. Tapping a gift
 * cell records PageGiftPosstion and GiftPosstion, marks that gift as selected and downloads its
 * SVGA file if it is not cached; confirm reads the gift back through those two indices. minDiamond
 * must be set before the gift-list response arrives to affect the filter, and iGiftResult must be
 * set before confirm to receive the result.
 */
package com.torteren.secondmoveliveproject.view;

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

import androidx.fragment.app.FragmentManager;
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
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftBottomDialog extends BottomSheetDialogFragment {
    /**
     * Also used as the fragment tag in show(FragmentManager).
     */
    private String TAG = "GiftBottomDialog";

    Unbinder unbinder;
    @BindView(R.id.tv_want_gift)
    TextView tv_want_gift;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    //礼物ViewPager
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    // 自定义ViewPage适配器
    private HorizontalScrollAdapter scrollAdapter;
    // 每页显示的礼物数
    private int pageSize = 8;
    /**
     * Pages of gifts: the outer index is the pager page and each inner list holds up to pageSize
     * gifts. setMaps hands this same object to scrollAdapter, so it is cleared and refilled in
     * place, never reassigned.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans=new ArrayList<>();

    /**
     * Raw category lists from the gift-list response; viewPageSetData converts one of them into
     * PublicGiftBean pages.
     */
    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans=new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans=new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans=new ArrayList<>();


    /**
     * Overwritten by every instantiateItem call, so it refers to the most recently created page.
     */
    private RecyclerView recyclerView;
    /**
     * Send-count options, stored in reverse of the server order; backs baseRVAdapterGiftNum in the
     * popup.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Filled by getBeiBaoData; it is the source list for viewPageSetData(3).
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();

    /**
     * baseViewPageAdapterGift is replaced each time the pager instantiates a page.
     */
    private BaseRecyclerAdapter baseRVAdapterGiftNum, baseViewPageAdapterGift;

    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();

    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;

    private PopupWindow popupWindowGiftNum;
    private View popupGiftNum;
    /**
     * Stays -1 until the user taps a row in the count popup.
     */
    private int gifsNumPosition = -1;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;

    private LoadingDialog mLoading;
    /**
     * Chooses how each gift cell shows its price: true shows "x N" with no icons, false shows the
     * trimmed price with an icon.
     */
    private boolean isBeibao = false;

    /**
     * Lower bound for type 1 only: with minDiamond 100, a gift with goldmoney 100 is kept and one
     * with 99 is dropped.
     */
    public int minDiamond = 0;


    /**
     * Receives the PublicGiftBean the user had selected when confirm is tapped.
     */
    public interface IGiftResult {
        void giftBean(IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean);
    }

    public IGiftResult iGiftResult;

    /**
     * With no activity it returns the default dialog and skips binding and initView. Otherwise
     * ButterKnife must bind to the dialog before initView, because initView writes to bound views
     * such as tv_want_gift.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        //加载其布局页面
        dialog.setContentView(R.layout.fragment_im_1v1_wantgifs);
        unbinder = ButterKnife.bind(this, dialog);

        initView();

        return dialog;
    }

    /**
     * setGiftViewpage runs before the requests so that scrollAdapter exists when the gift-list
     * callback calls viewPageSetData, which notifies that adapter.
     */
    public void initView() {


        tv_want_gift.setText("确定");

        // Clears any earlier selection, so confirm requires a fresh tap each time the dialog is
        // created.
        PageGiftPosstion=0;
        GiftPosstion=-1;

        // Inflated once; dialogPopupGiftNum wraps this same view in a new PopupWindow on every
        // open.
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView rv_PublicChat = popupGiftNum.findViewById(R.id.recy_giftNumView);
        rv_PublicChat.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        baseRVAdapterGiftNum = new BaseRecyclerAdapter(getActivity(), gifsListNumListBean) {

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, final int position) {


                holder.getTextView(R.id.tv_giftNumItem).setText("" + gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText("" + gifsListNumListBean.get(position).getName());
                // Each bind sets the displayed count to the last entry of the reversed list, which
                // is the first one the server sent. For example, server order [1, 10, 66] becomes
                // [66, 10, 1], so the label shows 1.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is captured per bound row, so the tapped row's count is
                        // written to tv_SendGiftNum before the popup closes.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());

                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }

                    }

                });

            }
        };
        rv_PublicChat.setAdapter(baseRVAdapterGiftNum);

        setGiftViewpage();//设置礼物列表

        //获取礼物数量
        GetGifNumListList();
        getBeiBaoData();
        //获取礼物列表
        GetGifListList();


    }


    //充值
    @OnClick(R.id.ll_chongzhi)
    public void ll_chongzhi() {
        // Opens the recharge screen and then closes this sheet.
        Intent intent_mine = new Intent(getActivity(), RechargeActivity.class);//充值
        startActivity(intent_mine);

        close(false);
    }

    //礼物数量
    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        dialogPopupGiftNum();
    }

    //礼物分类
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        // Returns to the non-backpack display and rebuilds the pages from the cached giftListBeans
        // without a new request.
        isBeibao=false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));



        viewPageSetData(1);

    }


    //确定
    @OnClick(R.id.tv_want_gift)
    public void tv_wantGift() {
        // GiftPosstion is only 0 or more after a gift cell has been tapped. The two indices are
        // positions in publicGiftBeans as they stood at that tap.
        if (GiftPosstion >= 0) {
            if (iGiftResult != null) {
                iGiftResult.giftBean(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion));
            }
            close(false);
        } else {
            // Uses the blankj ToastUtils, not the project's ToastUtils imported above.
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
        }
    }

    /**
     * One LoadingDialog is created lazily and shared by both overloads; hideLoading does nothing
     * if it was never created.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.showLoadingDialog();
    }

    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        // The title is assigned before the dialog is shown so that it applies to this showing.
        mLoading.title = title;
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }

    /**
     * Saves to Save_gift_path under ImageFileUtils.getFileName(url), which is the same path the
     * gift click handler checks. A later tap on the same gift therefore finds the file and skips
     * the download.
     */
    public void onDownloadGifsFile(String url) {
        EasyHttp.downLoad(url)
                .savePath(BaseConstants.Save_gift_path)
                .saveName(ImageFileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Multiplies before dividing in long arithmetic: 512 of 2048 bytes gives
                        // 51200 / 2048 = 25.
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
                        new StringBuilder().append("onError=").append(e.getMessage());
                    }
                });
    }


    //设置礼物列表
    private void setGiftViewpage() {
        // The adapter gets publicGiftBeans by reference, so it has no pages until viewPageSetData
        // fills the list and calls notifyDataSetChanged.
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        scrollAdapter.setMaps(publicGiftBeans);

        mGiftPanelViewPager.setAdapter(scrollAdapter);

        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive.
        mGiftPanelViewPager.setOffscreenPageLimit(3);

        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position1) {

            }

            @Override
            public void onPageScrolled(int position1, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position1) {
                // Only logs the selected page index; selection state is not touched here.
                Log.e("===position=", "==" + position1);
            }
        });
    }

    /**
     * Rebuilds publicGiftBeans from one source: 1 is giftListBeans filtered by minDiamond, 2 is
     * guizuListBeans and 3 is beiBaodataBeanList. Any other type leaves the flat list empty, which
     * initData turns into one empty page.
     */
    private void viewPageSetData(int type) {
        // Cleared in place because scrollAdapter holds this exact list object.
        publicGiftBeans.clear();

        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanall = new ArrayList<>();
        publicGiftBeanall.clear();

        switch (type) {
            case 1://礼物列表
                for (int j = 0; j <  giftListBeans.size(); j++) {
                    // Only type 1 applies the minDiamond filter; the other two types copy every
                    // item.
                    if (giftListBeans.get(j).getGoldmoney() >=minDiamond) {//只显示金额不低于minDiamond的礼物
                        IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean0 = new IMGifsListDataBean.DataBean.PublicGiftBean();
                        publicGiftBean0.setId(giftListBeans.get(j).getId());
                        publicGiftBean0.setCreatetime(giftListBeans.get(j).getCreatetime());
                        publicGiftBean0.setGifteffects(giftListBeans.get(j).getGifteffects());
                        publicGiftBean0.setGiftgrade(giftListBeans.get(j).getId());
                        publicGiftBean0.setGiftname(giftListBeans.get(j).getGiftname());
                        publicGiftBean0.setPicture(giftListBeans.get(j).getPicture());
                        publicGiftBean0.setGoldmoney(giftListBeans.get(j).getGoldmoney());
                        publicGiftBean0.setGoumaifangshi(giftListBeans.get(j).getGoumaifangshi());
                        publicGiftBean0.setLiwuguishu(giftListBeans.get(j).getLiwuguishu());
                        publicGiftBean0.setShifouguizu(giftListBeans.get(j).getShifouguizu());
                        publicGiftBean0.setShifouquanfu(giftListBeans.get(j).getShifouquanfu());
                        publicGiftBean0.setStatus(giftListBeans.get(j).getStatus());
                        publicGiftBean0.setSvgaaddress(giftListBeans.get(j).getSvgaaddress());
                        publicGiftBean0.setVersion(giftListBeans.get(j).getVersion());
                        publicGiftBeanall.add(publicGiftBean0);
                    }
                }
                break;

            case 2://贵族礼物列表
                for (int j = 0; j <  guizuListBeans.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean0 = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean0.setId(guizuListBeans.get(j).getId());
                    publicGiftBean0.setCreatetime(guizuListBeans.get(j).getCreatetime());
                    publicGiftBean0.setGifteffects(guizuListBeans.get(j).getGifteffects());
                    publicGiftBean0.setGiftgrade(guizuListBeans.get(j).getId());
                    publicGiftBean0.setGiftname(guizuListBeans.get(j).getGiftname());
                    publicGiftBean0.setPicture(guizuListBeans.get(j).getPicture());
                    publicGiftBean0.setGoldmoney(guizuListBeans.get(j).getGoldmoney());
                    publicGiftBean0.setGoumaifangshi(guizuListBeans.get(j).getGoumaifangshi());
                    publicGiftBean0.setLiwuguishu(guizuListBeans.get(j).getLiwuguishu());
                    publicGiftBean0.setShifouguizu(guizuListBeans.get(j).getShifouguizu());
                    publicGiftBean0.setShifouquanfu(guizuListBeans.get(j).getShifouquanfu());
                    publicGiftBean0.setStatus(guizuListBeans.get(j).getStatus());
                    publicGiftBean0.setSvgaaddress(guizuListBeans.get(j).getSvgaaddress());
                    publicGiftBean0.setVersion(guizuListBeans.get(j).getVersion());
                    publicGiftBeanall.add(publicGiftBean0);

                }
                break;

            case 3://背包礼物列表
                for (int j = 0; j <  beiBaodataBeanList.size(); j++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean0 = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    publicGiftBean0.setId(beiBaodataBeanList.get(j).getId());
                    publicGiftBean0.setCreatetime(beiBaodataBeanList.get(j).getCreatetime());
                    publicGiftBean0.setGifteffects(beiBaodataBeanList.get(j).getGifteffects());
                    publicGiftBean0.setGiftgrade(beiBaodataBeanList.get(j).getId());
                    publicGiftBean0.setGiftname(beiBaodataBeanList.get(j).getGiftname());
                    publicGiftBean0.setPicture(beiBaodataBeanList.get(j).getPicture());
                    publicGiftBean0.setGoldmoney(beiBaodataBeanList.get(j).getGoldmoney());
                    // Backpack items put their liwushuliang into liwuguishu, which is the value
                    // the cell shows as "x N" when isBeibao is true.
                    publicGiftBean0.setLiwuguishu(beiBaodataBeanList.get(j).getLiwushuliang());
                    publicGiftBean0.setShifouquanfu(beiBaodataBeanList.get(j).getShifouquanfu());
                    publicGiftBean0.setStatus(beiBaodataBeanList.get(j).getStatus());
                    publicGiftBean0.setSvgaaddress(beiBaodataBeanList.get(j).getSvgaaddress());
                    publicGiftBean0.setVersion(beiBaodataBeanList.get(j).getVersion());
                    publicGiftBeanall.add(publicGiftBean0);

                }
                break;


        }


        // After the pages are added, getItemPosition returning POSITION_NONE makes the pager
        // rebuild every page.
        publicGiftBeans.addAll(initData(publicGiftBeanall));

        scrollAdapter.notifyDataSetChanged();
    }

    /**
     * Splits the flat list into pages of pageSize. For 19 gifts and a pageSize of 8 this gives 2
     * full pages, [0,8) and [8,16), plus a remainder page [16,19). Exactly 8 gifts take the else
     * branch and form one page, and 0 gifts form one empty page. Each page is a subList view over
     * list1, a new ArrayList filled from the parameter.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeans) {
        List list1 = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> lists = new ArrayList<>();
        list1.clear();
        list1.addAll(publicGiftBeans);

        if (list1.size() > pageSize) {
            // 存在整数页
            int size = list1.size() / pageSize;
            for (int i = 0; i < size; i++) {
                int from = i * pageSize;
                int to = (i + 1) * pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> list2 = new ArrayList<>();
                list2.clear();
                if (i == 0) {
                    list2 = list1.subList(from, to);
                } else {
                    list2 = list1.subList((i) * pageSize, to);
                }
                lists.add(list2);
            }
            // 存在小数页
            int remainder = list1.size() % pageSize;
            if (remainder > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> list2 = new ArrayList<>();
                list2.clear();
                list2 = list1.subList(list1.size() - remainder, list1.size());
                lists.add(list2);
            }
        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> list2 = new ArrayList<>();
            list2.clear();
            list2 = list1.subList(0, list1.size());
            lists.add(list2);
        }

        return lists;
    }

    
    /**
     * Posts with the access token and a timestamp. Code 0 replaces the category lists, shows
     * getDiamonds and getJinbi, and rebuilds type 1 pages. Any other code toasts the server's msg,
     * and parse exceptions are only printed.
     */
    private void GetGifListList() {

        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true);


        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();

            }

            @Override
            public void onSuccess(String s) {

                hideLoading();
                new StringBuilder().append(s).append("==");
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    if (code == 0) {//成功
                        IMGifsListDataBean imGifsBeanList = new Gson().fromJson(s, IMGifsListDataBean.class);

                        imGifsListDataBean=imGifsBeanList;
                        // The clears act on the lists held before this response; the fields then
                        // point to the lists from the new response.
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();

                        giftListBeans=imGifsListDataBean.getData().getGiftList();
                        fensiListBeans=imGifsListDataBean.getData().getFensiList();
                        guizuListBeans=imGifsBeanList.getData().getGuizuList();


                        // Prefixing with "" turns the numbers into strings for setText.
                        tv_UserYE.setText(""+imGifsListDataBean.getData().getDiamonds());
                        tv_jinbiNum.setText(""+imGifsListDataBean.getData().getJinbi());

                        viewPageSetData(1);//礼物列表

                    } else {
                        String msg = jsonObj.getString("msg");
                        ToastUtils.showToast("" + msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }
    //个人总的背包
    private void getBeiBaoData() {
        // Fills beiBaodataBeanList in place on code 0, but does not rebuild the pager; that
        // happens only when viewPageSetData(3) runs.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack)
                .accessToken(true)
                .timeStamp(true);

        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    if (code == 0) {//成功
                        MyBeiBaoBean myBeiBaoBeans = new Gson().fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> dataBeans = myBeiBaoBeans.getData();
                        beiBaodataBeanList.clear();
                        beiBaodataBeanList.addAll(dataBeans);

                    } else {
                        String msg = jsonObj.getString("msg");
                        ToastUtils.showToast("" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void GetGifNumListList() {

        // Loads the send-count options for the popup, replacing the previous ones on each
        // successful response.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true);


        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObj = new JSONObject(s);
                    int code = jsonObj.getInt("code");
                    if (code == 0) {//成功
                        GifsListNumBean amount = new Gson().fromJson(s, GifsListNumBean.class);
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(amount.getData().getList());
                        // Reversal means the last server entry is shown first in the popup, and
                        // the first server entry becomes the default count.
                        Collections.reverse(gifsListNumListBean);
                        baseRVAdapterGiftNum.notifyDataSetChanged();

                    } else {
                        String msg = jsonObj.getString("msg");
                        ToastUtils.showToast("" + msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * A second call while the fragment is already added is ignored rather than adding it again.
     */
    public void show(FragmentManager manager) {
        if (!isAdded()) {
            show(manager, TAG);
        }
    }

    /**
     * Only dismisses the sheet; allRoom is not read.
     */
    public void close(boolean allRoom) {

        dismiss();
    }

    //提取数字
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }

    //提取字符串
    public String splitNotNumber(String content) {
        Pattern pattern = Pattern.compile("\\D+");
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    /**
     * Page index and in-page index of the selected gift within publicGiftBeans; GiftPosstion -1
     * means no selection.
     */
    private int PageGiftPosstion = 0;
    private int GiftPosstion = -1;

    /**
     * Each page is a freshly built RecyclerView with a 4-column grid over one inner list of
     * publicGifItemBean.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {

        private Context context;

        private  List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        //构造一个适配器
        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        //获取页数
        @Override
        public int getCount() {
            // setMaps must be called before the pager queries the count.
            return publicGifItemBean.size();
        }

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean) {
            this.publicGifItemBean = publicGifItemBean;
        }
        //判断View是否与页面对象对应
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        //添加一个页面的时候调用
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            recyclerView = new RecyclerView(context);
            //每行4个
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Updates the shared iv_imageKong for each page as it is instantiated. The single
            // empty page that initData makes from an empty list turns it visible.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            //每一页的recycler
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, final int position1s) {


                    // position comes from instantiateItem and picks the page; position1s picks the
                    // cell within that page.
                    final IMGifsListDataBean.DataBean.PublicGiftBean publicGiftBean = publicGifItemBean.get(position).get(position1s);
                    ImageView vertical = holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(getActivity(),""+publicGiftBean.getPicture(),vertical);
                    holder.getTextView(R.id.verticalText).setText(""+ publicGiftBean.getGiftname());

                    TextView tv_gifsgoldmoney =holder.getTextView(R.id.tv_gifsgoldmoney);

                    LinearLayout ll_giftXZLine=(LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from the bean's own flag, which the click loop below
                    // sets, so it survives page rebuilds.
                    if (publicGiftBean.isGifItemPosition()){
                        //设置当前item的背景图
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    }else{
                        //重置item背景为空
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuanshiIcon=holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon=holder.getImageView(R.id.iv_jinbiIcon);

                    TextView tv_quanfuText=holder.getTextView(R.id.tv_quanfuText);
                    if (publicGiftBean.getShifouquanfu()==1){
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    }else{
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    //背包
                    if (isBeibao){
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x "+publicGiftBean.getLiwuguishu());
                    }else{
                        tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros(""+publicGiftBean.getGoldmoney()));
                        //1-用钻石购买礼物，2-用金币购买礼物
                        if (publicGiftBean.getGoumaifangshi()==1){
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        }else if(publicGiftBean.getGoumaifangshi()==2){
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                    }


                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Stores the tapped cell's indices; tv_wantGift reads them later.
                            PageGiftPosstion=position;
                            GiftPosstion=position1s;
                            String SVGAImage=publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            String ImageUrl=publicGiftBean.getPicture();
                            String Name=publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            int GiftId=publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId();


                            // Checks the same file path that onDownloadGifsFile writes to, so each
                            // SVGA file is downloaded only once.
                            boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(SVGAImage));
                            new StringBuilder().append("===").append(fileExists).append("==").append(SVGAImage);
                            if (!fileExists) {//如果文件不存在就下载，如果存在就使用缓存数据
                                onDownloadGifsFile(String.valueOf(SVGAImage));
                            }
                            // Marks every gift on every page whose id equals the tapped gift's id
                            // and clears all the others. Gifts that share an id are therefore
                            // highlighted together.
                            for (int j = 0; j < publicGifItemBean.size(); j++) {
                                for (int h = 0; h < publicGifItemBean.get(j).size(); h++) {
                                    //更新数据中的选中礼物
                                    if (publicGifItemBean.get(j).get(h).getId() == publicGiftBean.getId()) {
                                        publicGifItemBean.get(j).get(h).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(j).get(h).setGifItemPosition(false);

                                    }
                                }
                            }
                            // Refreshes this page's grid; notifying scrollAdapter then rebuilds
                            // all pages because of POSITION_NONE.
                            notifyDataSetChanged();
                            if (scrollAdapter != null) {
                                scrollAdapter.notifyDataSetChanged();
                            }


                        }
                    });

                }

            };

            recyclerView.setAdapter(baseViewPageAdapterGift);

            container.addView(recyclerView);//添加页卡
            return recyclerView;
        }

        //删除一个页面的时候调用
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the RecyclerView that instantiateItem returned as this page's key object.
            container.removeView((View) object);//删除页卡
        }

        @Override
        public int getItemPosition(Object object) {
            // 返回POSITION_NONE，使notifyDataSetChanged时重新生成所有页面
            return POSITION_NONE;
        }
    }
    //弹出礼物数量
    private void dialogPopupGiftNum() {
        // Builds a new PopupWindow around the reused popupGiftNum view on every open.
        popupWindowGiftNum = new PopupWindow(popupGiftNum,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置可以获取焦点
        popupWindowGiftNum.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindowGiftNum.setOutsideTouchable(true);
        // 设置弹出窗体的动画和背景
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // Focusable, outside-touchable and a non-null background together let a tap outside the
        // popup dismiss it.
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int widthPx = wm.getDefaultDisplay().getWidth();

        // getWidth returns the WRAP_CONTENT value (-2) passed to the constructor, so on a 1080 px
        // display xOffset = 540 - (-1) = 541.
        int xOffset = (widthPx / 2) - (popupWindowGiftNum.getWidth() / 2);//弹出框在中心
        popupWindowGiftNum.showAtLocation(tv_SendGiftNum, Gravity.BOTTOM, xOffset, 0);
    }

}
