/*
 * Shows a gift-picking panel for a one-to-one chat. initView builds the count popup and the gift
 * pager, then sends two POST requests: one for the list of count options and one for the gift
 * catalog with the coin balance. The catalog's gift list is copied into PublicGiftBean items,
 * split into pages of eight by initData, and shown by GiftPagerAdapter, one four-column grid per
 * page. publicGiftBeans is the same list object the adapter reads, so refilling it in place and
 * notifying the adapter redraws the pages. Tapping a gift stores its page and slot indexes and the
 * count popup stores gifsNumPosition; tv_sendFigt reads all three to fill an ImGiftMessage.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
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
import com.by.im.message.ImGiftMessage;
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
import com.tencent.RxRetrofitHttp.request.PostRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IM1V1WantGiftFragment extends BaseFragment3 {

    /**
     * Passed as the fragment tag when show() adds this panel.
     */
    private String TAG="IMRoomGiftFragment";

    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;

    /**
     * Overwritten by each instantiateItem call, so it refers to whichever page was built last.
     */
    private RecyclerView recyclerView;
    /**
     * Gifts per pager page; with the four-column grid this gives two rows of four.
     */
    private int pageSize = 8;
    /**
     * Pages of gifts, each inner list being one page. initView hands this exact list to the
     * adapter, so updateGiftPages clears and refills it rather than replacing it.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();

    /**
     * These three lists are replaced from the catalog response; only giftListBeans feeds the
     * pages.
     */
    List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();
    /**
     * Count options in reverse of the server's order; the popup's adapter holds this same list
     * object.
     */
    List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();

    IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    GiftPagerAdapter giftPagerAdapter;

    /**
     * Stays null until the count button is first tapped; each tap then makes a new window.
     */
    private PopupWindow popupWindowGiftNum;
    private View popupGiftNum;
    BaseRecyclerAdapter baseRVAdapterGiftNum;
    private BaseRecyclerAdapter baseViewPageAdapterGift;
    /**
     * Index into gifsListNumListBean, or -1 while no count has been picked.
     */
    private int gifsNumPosition = -1;
    private ImGiftMessage sendGiftBean=new ImGiftMessage();
    /**
     * Slot of the chosen gift within its page; -1 means no gift is chosen, and sending is refused.
     */
    private int GiftPosstion=-1;
    /**
     * Forwarded to RechargeActivity as the "identity" extra.
     */
    private String identity;
    /**
     * Page index of the chosen gift; it is read together with GiftPosstion.
     */
    private int PageGiftPosstion = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_im_1v1_wantgifs, container, false);
    }

    @Override
    public final void initView() {
        // Clears any earlier selection so each setup starts with no gift chosen.
        PageGiftPosstion = 0;
        GiftPosstion = -1;

        // The popup content is inflated once here and reused by every PopupWindow that
        // ll_SendGiftNum creates.
        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        // This local list view shadows the recyclerView field and only serves the count popup.
        RecyclerView recyclerView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        baseRVAdapterGiftNum = new BaseRecyclerAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public void onBind(BaseViewHolder holder, final int position) {
                // Each row shows the option's number and its label.
                holder.getTextView(R.id.tv_giftNumItem).setText(gifsListNumListBean.get(position).getNum() + "");
                holder.getTextView(R.id.tv_giftTextItem).setText(gifsListNumListBean.get(position).getName() + "");
                // Every bind writes the picked count into the label, or the last option when
                // nothing has been picked; the real selection lives in gifsNumPosition.
                tv_SendGiftNum.setText(gifsListNumListBean.get(gifsNumPosition == -1 ? gifsListNumListBean.size() - 1 : gifsNumPosition).getNum() + "");
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, so a tap stores the index of
                        // the row as it was bound.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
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

        recyclerView.setAdapter(baseRVAdapterGiftNum);


        giftPagerAdapter = new GiftPagerAdapter(getActivity());
        // Sharing the list object lets later in-place refills reach the adapter without
        // reassigning it.
        giftPagerAdapter.publicGifItemBean = publicGiftBeans;
        mGiftPanelViewPager.setAdapter(giftPagerAdapter);//为viewpager设置adapter
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive instead of destroying
        // them.
        mGiftPanelViewPager.setOffscreenPageLimit(3);

        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                Log.e("===position=","=="+i);
                // Because getItemPosition returns POSITION_NONE, this rebuilds every live page, so
                // a highlight set on one page shows when the user swipes to another.
                giftPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Requests the count options with the library's access-token and timestamp options turned
        // on.
        PostRequest gifsNumPost = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum)
                .accessToken(true)
                .timeStamp(true);

        gifsNumPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String dataJson) {

                hideLoading();

                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    int code = jsonObject.getInt("code");
                    // A code of 0 means success; any other code shows the server's msg text as a
                    // toast.
                    if (code == 0) {
                        Gson gson = new Gson();
                        GifsListNumBean bean = gson.fromJson(dataJson, GifsListNumBean.class);


                        gifsListNumListBean.clear();

                        gifsListNumListBean.addAll(bean.getData().getList());
                        // After reversing, the server's first option is last. With server options
                        // 1, 10, 99 the list becomes 99, 10, 1, and the default index size() - 1 =
                        // 2 picks 1.
                        Collections.reverse(gifsListNumListBean);


                        // Rebinding also writes the default or picked count into tv_SendGiftNum.
                        baseRVAdapterGiftNum.notifyDataSetChanged();

                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(String.valueOf(msg));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing field ends up here; the lists keep their earlier
                    // contents.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });


        // Requests the gift catalog. The two requests are independent and may finish in either
        // order.
        PostRequest gifsListPost = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift)
                .accessToken(true)
                .timeStamp(true);


        gifsListPost.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String dataJson) {

                hideLoading();
                new StringBuilder().append(dataJson).append("==");
                try {
                    JSONObject jsonObject = new JSONObject(dataJson);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        IMGifsListDataBean bean = gson.fromJson(dataJson, IMGifsListDataBean.class);

                        imGifsListDataBean = bean;

                        // Clearing empties the old lists, and the fields are then pointed at the
                        // lists parsed from the response.
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();
                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = bean.getData().getGuizuList();


                        // Shows the coin balance from the catalog response.
                        tv_jinbiNum.setText(imGifsListDataBean.getData().getJinbi() + "");
                        // Rebuilds the pages only after giftListBeans holds the new data.
                        updateGiftPages();

                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(String.valueOf(msg));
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
    public void ll_chongzhi() {
        // Opens the recharge screen and then closes this panel.
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity",identity + ""));
        dismiss();

    }

    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        // Rebuilds the pages from the current giftListBeans.
        updateGiftPages();
    }


    @OnClick(R.id.tv_sendFigt)
    public void tv_sendFigt() {
        // A gift must have been tapped first; otherwise a toast asks the user to choose one.
        if (GiftPosstion >= 0) {
            if (gifsNumPosition == -1) {
                // With no count picked, the default is the last option. An empty count list gives
                // index -1 here, and nothing is sent.
                gifsNumPosition = gifsListNumListBean.size() - 1;
            }
            // Reached only when the count list is empty, where the default index computed above is
            // -1.
            if (gifsNumPosition == -1) {
                return;
            }
            gifsListNumListBean.get(gifsNumPosition).getNum();//礼物数量
            publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();//礼物单价
            if (gifsNumPosition == -1) {
                gifsNumPosition = gifsListNumListBean.size() - 1;
            }

            // Name, picture, id, price and animation URL come from the chosen page and slot, and
            // the number comes from the chosen count option.
            ImGiftMessage bean = new ImGiftMessage();
            bean.setImg(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture() + "");
            bean.setType("want_gift_qy");
            bean.setGiftsName(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname() + "");
            bean.setText("");
            bean.setGiftsNum(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
            bean.setUuid("");
            bean.setGiftsId(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
            bean.setGiftsPrice(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() + "");
            bean.setSvgaUrl(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress() + "");

            Gson gson = new Gson();
            gson.toJson(bean);

        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
        }


    }


    /**
     * 便利获得礼物数据
     */
    final void updateGiftPages() {
        // Copies each GiftListBean field by field into a PublicGiftBean, the type the pager pages
        // use.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> mData = new ArrayList<>();
        mData.clear();
        publicGiftBeans.clear();


        for (int i = 0; i < giftListBeans.size(); i++) {
            IMGifsListDataBean.DataBean.PublicGiftBean beanItem = new IMGifsListDataBean.DataBean.PublicGiftBean();
            IMGifsListDataBean.DataBean.GiftListBean giftListBean = giftListBeans.get(i);
            beanItem.setId(giftListBean.getId());
            beanItem.setCreatetime(giftListBean.getCreatetime());
            beanItem.setGifteffects(giftListBean.getGifteffects());
            beanItem.setGiftgrade(giftListBean.getId());
            beanItem.setGiftname(giftListBean.getGiftname());
            beanItem.setPicture(giftListBean.getPicture());
            beanItem.setGoldmoney(giftListBean.getGoldmoney());
            beanItem.setGoumaifangshi(giftListBean.getGoumaifangshi());
            beanItem.setLiwuguishu(giftListBean.getLiwuguishu());
            beanItem.setShifouguizu(giftListBean.getShifouguizu());
            beanItem.setShifouquanfu(giftListBean.getShifouquanfu());
            beanItem.setStatus(giftListBean.getStatus());
            beanItem.setSvgaaddress(giftListBean.getSvgaaddress());
            beanItem.setVersion(giftListBean.getVersion());
            mData.add(beanItem);

        }
        // The copied list is paged by initData and then refills the shared list in place.
        publicGiftBeans.addAll(initData(mData));
        giftPagerAdapter.notifyDataSetChanged();
    }


    /**
     * 数据处理，将数据按 pageSize 分页
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeans) {
        // Pages are subList views of this local copy, so later changes to the caller's list don't
        // reach them.
        List<IMGifsListDataBean.DataBean.PublicGiftBean> modelList = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> mData = new ArrayList<>();

        modelList.clear();
        modelList.addAll(publicGiftBeans);
        // Example: 20 gifts with pageSize 8 give line = 2 full pages, [0, 8) and [8, 16), then
        // yuNum = 4 adds [16, 20), for 3 pages. With 16 gifts yuNum is 0 and there are exactly 2
        // pages.
        if (modelList.size() > pageSize) {
            //数据长度大于每页的数量，进行分段截取
            int line = modelList.size() / pageSize;//页数
            for (int i = 0; i < line; i++) {
                int limit = pageSize * (i + 1);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> strings = new ArrayList<>();
                strings.clear();
                // Both branches take the same range, since i * pageSize is 0 when i is 0.
                if (i == 0) {
                    //取0到limit的数据
                    strings = modelList.subList(i, limit);
                } else {
                    //i*pageSize 到 limit条数据
                    strings = modelList.subList(i * pageSize, limit);
                }
                mData.add(strings);
            }
            //是否有剩余数据
            int yuNum = modelList.size() % pageSize;
            if (yuNum > 0) {
                List<IMGifsListDataBean.DataBean.PublicGiftBean> strings = new ArrayList<>();
                strings.clear();
                strings = modelList.subList(modelList.size() - yuNum, modelList.size());
                mData.add(strings);
            }
        } else {
            //数据长度不大于每页的数量，直接从0到最后进行截取
            List<IMGifsListDataBean.DataBean.PublicGiftBean> strings = new ArrayList<>();
            strings.clear();
            // With 8 or fewer gifts there is a single page; with no gifts it is one empty page, so
            // the pager still has one page that shows iv_imageKong.
            strings = modelList.subList(0, modelList.size());
            mData.add(strings);
        }

        return mData;
    }

    @Override
    public final void show(FragmentManager fragmentManager) {
        // Skips showing when the fragment is already added, so repeated calls don't add it twice.
        if (!isAdded()) {
            show(fragmentManager, TAG);
        }
    }

    /**
     * 送礼的礼物列表Adatper
     */
    public final class GiftPagerAdapter extends PagerAdapter {
        private Context context;
        /**
         * getCount reads this list directly, so it has to be assigned before the adapter is
         * attached, as initView does.
         */
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public GiftPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return publicGifItemBean.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager destroy and recreate every page on
            // notifyDataSetChanged, so refilled or re-highlighted data is always redrawn.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the RecyclerView that instantiateItem returns.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Every page gets a fresh grid and a fresh adapter; the fields keep only the last ones
            // made.
            recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The empty-state image follows whichever page was built last.
            if (publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }


                @SuppressLint("UseCompatLoadingForDrawables")
                @Override
                public void onBind(BaseViewHolder holder, final int posisition) {
                    // position is the page index and posisition is the slot within that page.
                    final IMGifsListDataBean.DataBean.PublicGiftBean item = publicGifItemBean.get(position).get(posisition);
                    ImageView imgVerticalView = holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(getActivity(), item.getPicture() + "", imgVerticalView);
                    holder.getTextView(R.id.verticalText).setText(item.getGiftname() + "");
                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);

                    final LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight lives on the bean itself, so it survives page rebuilds.
                    if (item.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }


                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    // A shifouquanfu value of 1 shows the extra label; any other value hides it.
                    if (item.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    // A value of 1 shows the first icon and 2 shows the second; any other value
                    // leaves both icons as the layout or an earlier bind left them.
                    if (item.getGoumaifangshi() == 1) {
                        iv_zuanshiIcon.setVisibility(View.VISIBLE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                    } else if (item.getGoumaifangshi() == 2) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.VISIBLE);
                    }
                    // The price is sent through TrailingZeroUtils.trimZeros before it is
                    // displayed.
                    tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros(item.getGoldmoney() + ""));

                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saves the tapped page and slot for tv_sendFigt.
                            PageGiftPosstion = position;
                            GiftPosstion = posisition;
                            String giftSvgaUrl = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            item.getPicture();
                            publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            new StringBuilder().append(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney());
                            // The cache path is Save_gift_path plus a file name derived from the
                            // animation URL; the file is downloaded only when that path has no
                            // file yet.
                            boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftSvgaUrl));
                            new StringBuilder().append("===").append(fileExists).append("==").append(giftSvgaUrl);
                            if (!fileExists) {
                                EasyHttp.downLoad(String.valueOf(giftSvgaUrl))
                                        .savePath(BaseConstants.Save_gift_path)
                                        .saveName(ImageFileUtils.getFileName(String.valueOf(giftSvgaUrl)))
                                        .execute(new DownloadProgressCallBack<String>() {

                                            @Override
                                            public void update(long bytesRead, long contentLength, boolean done) {
                                                // Percentage of bytes received; for example, 512 of
                                                // 2048 bytes gives 25.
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
                            // Walks every page, marks each gift whose id equals the tapped one and
                            // unmarks all others, so a highlight set earlier elsewhere is cleared.
                            for (int j = 0; j < publicGifItemBean.size(); j++) {
                                for (int k = 0; k < publicGifItemBean.get(j).size(); k++) {
                                    if (publicGifItemBean.get(j).get(k).getId() == item.getId()) {
                                        publicGifItemBean.get(j).get(k).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(j).get(k).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Redraws this page only; other live pages pick up the new flags on
                            // the next page change.
                            notifyDataSetChanged();
                        }
                    });
                }
            };

            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the grid view that instantiateItem added for this page.
            container.removeView((View) object);
        }

    }


    @OnClick(R.id.ll_SendGiftNum)
    public void ll_SendGiftNum() {
        //加载布局
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //需要设置一下此参数，点击外边可消失
        popupWindowGiftNum.setFocusable(true);
        //设置点击窗口外边窗口消失
        popupWindowGiftNum.setOutsideTouchable(true);
        // 设置popupwindow的动画
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));


        WindowManager manager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);//获取屏幕的宽度
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        //在屏幕底部水平居中显示
        int dimension = screenWidth / 2 - popupWindowGiftNum.getWidth() / 2;
        // Anchored to this fragment's root view, with Gravity.BOTTOM and a y offset of 0, so the
        // popup sits at the bottom edge.
        popupWindowGiftNum.showAtLocation(getView(), Gravity.BOTTOM, dimension, 0);

    }

}
