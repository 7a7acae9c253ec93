/*
 * Shows a bottom sheet that lets the user pick one gift and hands the chosen gift to a
 * caller-supplied ISelectGift callback. After the views are bound, initView sends three POST
 * requests: one for the gift catalog with the balances, one for the backpack and one for quantity
 * options. When the catalog arrives, viewPageSetData copies the chosen source list into
 * PublicGiftBean entries and initData splits them into pages of pageSize. HorizontalScrollAdapter
 * shows each page as a four-column grid. A tap on a cell stores the page and cell indices and
 * highlights that gift; confirming reads the bean back through those indices, calls sendGift and
 * dismisses.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.FensiListBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.GiftListBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.GuizuListBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean.DataBean.PublicGiftBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectGiftBottomDialog extends BottomSheetDialogFragment {
    /**
     * Used as the fragment tag in show(FragmentManager).
     */
    private String TAG = "SelectGiftBottomDialog";
    /**
     * tv_wantGift calls this without a null check, so the caller must assign it before the user
     * confirms a gift.
     */
    public ISelectGift iSelectGift;
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager;
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;
    /**
     * Gifts per ViewPager page; with the four-column grid that is two rows per page.
     */
    private int pageSize = 8;
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;

    /**
     * The same list object is handed to scrollAdapter through setMaps, so viewPageSetData clears
     * and refills it in place and the adapter sees the new pages without being given a new list.
     */
    private List<List<PublicGiftBean>> publicGiftBeans = new ArrayList<>();
    /**
     * Replaced wholesale by the lists in the GetGifListList response.
     */
    private List<FensiListBean> fensiListBeans = new ArrayList<>();
    private List<GuizuListBean> guizuListBeans = new ArrayList<>();
    private List<GiftListBean> giftListBeans = new ArrayList<>();

    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    /**
     * Quantity options in reverse server order; they feed baseRVAdapterGiftNum.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    /**
     * Backpack entries filled by getBeiBaoData; they only reach the grid through
     * viewPageSetData(3).
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList = new ArrayList<>();
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    private BaseRecyclerAdapter baseRVAdapterGiftNum;
    private BaseRecyclerAdapter baseViewPageAdapterGift;


    /**
     * Index into gifsListNumListBean of the quantity the user tapped; -1 until a tap.
     */
    private int gifsNumPosition = -1;
    /**
     * When true, grid cells show an item count instead of a price icon and amount.
     */
    private boolean isBeibao = false;
    private LoadingDialog mLoading;
    /**
     * GiftPosstion is the cell index within page PageGiftPosstion; -1 means no gift is selected,
     * which tv_wantGift treats as nothing to send.
     */
    private int GiftPosstion = -1, PageGiftPosstion = 0;
    /**
     * Inflated without a parent in initView; it holds the quantity RecyclerView.
     */
    private View popupGiftNum;
    /**
     * Reassigned by every instantiateItem call, so it refers to the page created most recently.
     */
    private RecyclerView recyclerView;
    private HorizontalScrollAdapter scrollAdapter;
    Unbinder unbinder;
    @BindView(R.id.tv_want_gift)
    TextView tv_want_gift;


    /**
     * ButterKnife binding has to happen against the dialog before initView, because initView and
     * the network callbacks write to the bound views. With no activity, the default dialog is
     * returned and neither binding nor initView runs.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView(R.layout.fragment_im_1v1_wantgifs);
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    /**
     * scrollAdapter is built before any request is sent because viewPageSetData calls
     * scrollAdapter.notifyDataSetChanged when the catalog arrives. The three requests may complete
     * in any order.
     */
    public void initView() {
        tv_want_gift.setText("确定");
        this.PageGiftPosstion = 0;
        this.GiftPosstion = -1;
        this.popupGiftNum = View.inflate(this.getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView recy_giftNumView = this.popupGiftNum.findViewById(R.id.recy_giftNumView);
        recy_giftNumView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        recy_giftNumView.setAdapter(this.baseRVAdapterGiftNum = new BaseRecyclerAdapter<GifsListNumBean.DataBean.ListBean>(this.getActivity(), this.gifsListNumListBean) {
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            // Every bind resets tv_SendGiftNum to the last entry's number, and a tap on a row then
            // replaces it with that row's number.
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText(gifsListNumListBean.get(position).getNum() + "");
                holder.getTextView(R.id.tv_giftTextItem).setText(gifsListNumListBean.get(position).getName() + "");
                tv_SendGiftNum.setText(gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum() + "");
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // position is the bind-time adapter position of the tapped row.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText(gifsListNumListBean.get(gifsNumPosition).getNum() + "");
                    }
                });
            }
        });
        this.setGiftViewpage();
        this.GetGifNumListList();
        this.getBeiBaoData();
        this.GetGifListList();
    }

    /**
     * Clears isBeibao before rebuilding, so the recreated cells show the purchase icon and price
     * rather than a count.
     */
    @OnClick(R.id.tv_GiftTypeOne)
    public void tv_GiftTypeOne() {
        this.isBeibao = false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));
        viewPageSetData(1);
    }

    /**
     * The bean is looked up through both indices; for example, page 1 and cell 2 give the eleventh
     * gift overall (8 + 2 + 1). After sendGift the sheet closes.
     */
    @OnClick(R.id.tv_want_gift)
    public void tv_wantGift() {
        if (GiftPosstion >= 0) {
            PublicGiftBean giftListBean = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion);
            iSelectGift.sendGift(giftListBean);
            this.close(false);
        } else {
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");
        }
    }

    /**
     * The LoadingDialog is created on first use and reused by later calls.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.showLoadingDialog();
    }

    /**
     * The title is set before showing, so it applies to this display.
     */
    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.title = title;
        mLoading.showLoadingDialog();
    }

    /**
     * Does nothing if no loading dialog was ever created.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }

    private void sendWantGifs(String gifsaddress) {
        this.close(false);
    }

    /**
     * Saves the file under BaseConstants.Save_gift_path, with a name that ImageFileUtils derives
     * from the URL.
     */
    public void onDownloadGifsFile(String downloadUrl) {
        EasyHttp.downLoad(downloadUrl).savePath(BaseConstants.Save_gift_path).saveName(ImageFileUtils.getFileName(downloadUrl)).execute(new DownloadProgressCallBack<String>() {
            public void update(long bytesRead, long contentLength, boolean done) {
                // Multiplying by 100 before dividing keeps whole percentages; 512 of 2048 bytes
                // gives 25.
                int progress = (int) (bytesRead * 100L / contentLength);
            }

            public void onStart() {
            }

            public void onComplete(String path) {

            }

            public void onError(ApiException e) {
            }
        });
    }

    /**
     * The adapter shares publicGiftBeans by reference. An offscreen limit of 3 keeps up to three
     * pages on each side of the current one alive.
     */
    private void setGiftViewpage() {
        this.scrollAdapter = new HorizontalScrollAdapter(this.getActivity());
        this.scrollAdapter.setMaps(this.publicGiftBeans);
        this.mGiftPanelViewPager.setAdapter(this.scrollAdapter);
        this.mGiftPanelViewPager.setCurrentItem(0);
        this.mGiftPanelViewPager.setOffscreenPageLimit(3);
        this.mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                Log.e("===position=", "==" + position);
            }

            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each page is a freshly built RecyclerView grid. Because getItemPosition reports every page
     * as gone, each notifyDataSetChanged rebuilds all live pages, and that rebuild is how
     * highlight and tab changes reach the screen.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {
        private Context context;
        private List<List<PublicGiftBean>> publicGifItemBean;

        public HorizontalScrollAdapter(Context context2) {
            this.context = context2;
        }

        /**
         * setMaps must be called before the ViewPager asks for the count.
         */
        public int getCount() {
            return this.publicGifItemBean.size();
        }

        public void setMaps(List<List<PublicGiftBean>> m) {
            this.publicGifItemBean = m;
        }

        /**
         * A single empty-state image serves all pages, so its visibility follows whichever page
         * was instantiated last.
         */
        public Object instantiateItem(ViewGroup container, int position) {
            recyclerView = new RecyclerView(this.context);
            // Four columns laid out vertically (1 is RecyclerView.VERTICAL), not reversed.
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4, 1, false);
            recyclerView.setLayoutManager(layoutManager);
            if (this.publicGifItemBean.get(position).size() > 0) {
                iv_imageKong.setVisibility(View.GONE);
            } else {
                iv_imageKong.setVisibility(View.VISIBLE);
            }
            baseViewPageAdapterGift = new BaseRecyclerAdapter<PublicGiftBean>(getActivity(), this.publicGifItemBean.get(position)) {
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                // position is the page index captured from instantiateItem, and position2 is the
                // cell within that page.
                public void onBind(BaseViewHolder holder, int position2) {
                    PublicGiftBean itemBean = publicGifItemBean.get(position).get(position2);
                    ImageView view = holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(SelectGiftBottomDialog.this.getActivity(), itemBean.getPicture() + "", view);
                    holder.getTextView(R.id.verticalText).setText(itemBean.getGiftname() + "");
                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);
                    // The highlight comes from the bean's gifItemPosition flag, which the click
                    // handler below sets on every bean.
                    if (itemBean.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(SelectGiftBottomDialog.this.getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }

                    ImageView iv_zuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);
                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);
                    // Only a value of 1 shows the label; any other value hides it.
                    if (itemBean.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }
                    // In backpack mode the count comes from Liwuguishu, which viewPageSetData(3)
                    // fills from getLiwushuliang. Otherwise a Goumaifangshi of 1 shows one icon
                    // and 2 shows the other, and any other value leaves both icons as they were.
                    if (isBeibao) {
                        iv_zuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + itemBean.getLiwuguishu());
                    } else {
                        if (itemBean.getGoumaifangshi() == 1) {
                            iv_zuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (itemBean.getGoumaifangshi() == 2) {
                            iv_zuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }
                        tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros(itemBean.getGoldmoney() + ""));
                    }
                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Both indices are stored before the flags are rewritten, so
                            // tv_wantGift can read the bean back later.
                            PageGiftPosstion = position;
                            GiftPosstion = position2;
                            // Matching is by id across every page, so only beans whose id equals
                            // the tapped gift's id remain flagged, and any duplicates of that id
                            // on other pages are highlighted too.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int j = 0; j < publicGifItemBean.get(i).size(); j++) {
                                    if (publicGifItemBean.get(i).get(j).getId() == itemBean.getId()) {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(j).setGifItemPosition(false);
                                    }
                                }
                            }
                            // This refreshes the grid that was tapped; the pager notify after it
                            // rebuilds every live page so highlights on other pages are cleared as
                            // well.
                            notifyDataSetChanged();
                            if (scrollAdapter != null) {
                                scrollAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                }
            };
            recyclerView.setAdapter(baseViewPageAdapterGift);
            container.addView(recyclerView);
            return recyclerView;
        }

        /**
         * Removes the RecyclerView that instantiateItem added and returned.
         */
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // -2 is PagerAdapter.POSITION_NONE; it forces recreation of every page on each data
            // change.
            return -2;
        }

        /**
         * instantiateItem returns the page view itself as its key object.
         */
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Type 1 reads the regular gift list, 2 reads guizuListBeans and 3 reads the backpack. Any
     * other type yields an empty list, which initData turns into one empty page. Giftgrade is
     * filled from each source's id.
     */
    private void viewPageSetData(int type) {
        this.publicGiftBeans.clear();
        List<PublicGiftBean> publicGiftBeans2 = new ArrayList<>();
        publicGiftBeans2.clear();
        switch (type) {
            case 1:
                for (int i = 0; i < this.giftListBeans.size(); i++) {
                    PublicGiftBean giftListBean = new PublicGiftBean();
                    giftListBean.setId(this.giftListBeans.get(i).getId());
                    giftListBean.setCreatetime(this.giftListBeans.get(i).getCreatetime());
                    giftListBean.setGifteffects(this.giftListBeans.get(i).getGifteffects());
                    giftListBean.setGiftgrade(this.giftListBeans.get(i).getId());
                    giftListBean.setGiftname(this.giftListBeans.get(i).getGiftname());
                    giftListBean.setPicture(this.giftListBeans.get(i).getPicture());
                    giftListBean.setGoldmoney(this.giftListBeans.get(i).getGoldmoney());
                    giftListBean.setGoumaifangshi(this.giftListBeans.get(i).getGoumaifangshi());
                    giftListBean.setLiwuguishu(this.giftListBeans.get(i).getLiwuguishu());
                    giftListBean.setShifouguizu(this.giftListBeans.get(i).getShifouguizu());
                    giftListBean.setShifouquanfu(this.giftListBeans.get(i).getShifouquanfu());
                    giftListBean.setStatus(this.giftListBeans.get(i).getStatus());
                    giftListBean.setSvgaaddress(this.giftListBeans.get(i).getSvgaaddress());
                    giftListBean.setVersion(this.giftListBeans.get(i).getVersion());
                    publicGiftBeans2.add(giftListBean);
                }
                break;
            case 2:
                for (int i = 0; i < this.guizuListBeans.size(); i++) {
                    PublicGiftBean giftListBean = new PublicGiftBean();
                    giftListBean.setId(this.guizuListBeans.get(i).getId());
                    giftListBean.setCreatetime(this.guizuListBeans.get(i).getCreatetime());
                    giftListBean.setGifteffects(this.guizuListBeans.get(i).getGifteffects());
                    giftListBean.setGiftgrade(this.guizuListBeans.get(i).getId());
                    giftListBean.setGiftname(this.guizuListBeans.get(i).getGiftname());
                    giftListBean.setPicture(this.guizuListBeans.get(i).getPicture());
                    giftListBean.setGoldmoney(this.guizuListBeans.get(i).getGoldmoney());
                    giftListBean.setGoumaifangshi(this.guizuListBeans.get(i).getGoumaifangshi());
                    giftListBean.setLiwuguishu(this.guizuListBeans.get(i).getLiwuguishu());
                    giftListBean.setShifouguizu(this.guizuListBeans.get(i).getShifouguizu());
                    giftListBean.setShifouquanfu(this.guizuListBeans.get(i).getShifouquanfu());
                    giftListBean.setStatus(this.guizuListBeans.get(i).getStatus());
                    giftListBean.setSvgaaddress(this.guizuListBeans.get(i).getSvgaaddress());
                    giftListBean.setVersion(this.guizuListBeans.get(i).getVersion());
                    publicGiftBeans2.add(giftListBean);
                }
                break;
            case 3:
                for (int i = 0; i < this.beiBaodataBeanList.size(); i++) {
                    PublicGiftBean giftListBean = new PublicGiftBean();
                    giftListBean.setId(this.beiBaodataBeanList.get(i).getId());
                    giftListBean.setCreatetime(this.beiBaodataBeanList.get(i).getCreatetime());
                    giftListBean.setGifteffects(this.beiBaodataBeanList.get(i).getGifteffects());
                    giftListBean.setGiftgrade(this.beiBaodataBeanList.get(i).getId());
                    giftListBean.setGiftname(this.beiBaodataBeanList.get(i).getGiftname());
                    giftListBean.setPicture(this.beiBaodataBeanList.get(i).getPicture());
                    giftListBean.setGoldmoney(this.beiBaodataBeanList.get(i).getGoldmoney());
                    // Backpack entries carry their quantity in getLiwushuliang, which is stored in
                    // the Liwuguishu field that the grid shows as a count. Goumaifangshi and
                    // Shifouguizu are left unset for this type.
                    giftListBean.setLiwuguishu(this.beiBaodataBeanList.get(i).getLiwushuliang());
                    giftListBean.setShifouquanfu(this.beiBaodataBeanList.get(i).getShifouquanfu());
                    giftListBean.setStatus(this.beiBaodataBeanList.get(i).getStatus());
                    giftListBean.setSvgaaddress(this.beiBaodataBeanList.get(i).getSvgaaddress());
                    giftListBean.setVersion(this.beiBaodataBeanList.get(i).getVersion());
                    publicGiftBeans2.add(giftListBean);
                }
                break;
        }
        // The list is refilled in place so the reference held by scrollAdapter stays valid.
        publicGiftBeans.addAll(this.initData(publicGiftBeans2));
        scrollAdapter.notifyDataSetChanged();
    }

    /**
     * With 19 gifts, groupCount is 2, giving pages [0,8) and [8,16); last is 3, giving a third
     * page [16,19). With 16 gifts there are two full pages and no remainder page. With 8 or fewer,
     * including 0, there is a single page, so the pager always has at least one page. Pages are
     * subList views over the local copy.
     */
    private List<List<PublicGiftBean>> initData(List<PublicGiftBean> giftItemBeans) {
        List<PublicGiftBean> giftItemBeanList = new ArrayList<>();
        List<List<PublicGiftBean>> groups = new ArrayList<>();
        giftItemBeanList.clear();
        giftItemBeanList.addAll(giftItemBeans);
        if (giftItemBeanList.size() > this.pageSize) {
            int groupCount = giftItemBeanList.size() / this.pageSize;
            for (int i = 0; i < groupCount; i++) {
                int start = this.pageSize * (i + 1);
                List<PublicGiftBean> lists = new ArrayList<>();
                lists.clear();
                if (i == 0) {
                    // When i is 0, subList(i, start) is subList(0, 8), which matches the general
                    // case below.
                    lists = giftItemBeanList.subList(i, start);
                } else {
                    lists = giftItemBeanList.subList(this.pageSize * i, start);
                }
                groups.add(lists);
            }
            int last = giftItemBeanList.size() % this.pageSize;
            if (last > 0) {
                List<PublicGiftBean> lasltItems = new ArrayList<>();
                lasltItems.clear();
                lasltItems = giftItemBeanList.subList(giftItemBeanList.size() - last, giftItemBeanList.size());
                groups.add(lasltItems);
            }
        } else {
            List<PublicGiftBean> subItems = new ArrayList<>();
            subItems.clear();
            subItems = giftItemBeanList.subList(0, giftItemBeanList.size());
            groups.add(subItems);
        }
        return groups;
    }

    /**
     * On code 0 the response replaces the three catalog lists, shows both balances and rebuilds
     * the pages from the regular list. Any other code shows the server's msg. Parse errors and any
     * other exception in the handler are only printed.
     */
    private void GetGifListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            public void onError(ApiException e) {
                hideLoading();
            }

            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        IMGifsListDataBean imGifsListDataBean = new Gson().fromJson(result, IMGifsListDataBean.class);
                        // The whole parsed response is kept in the field, which the local variable
                        // of the same name hides.
                        SelectGiftBottomDialog.this.imGifsListDataBean = imGifsListDataBean;
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();
                        // The clears above empty the old lists, and these assignments then point
                        // the fields at the response's own lists.
                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = imGifsListDataBean.getData().getGuizuList();
                        tv_UserYE.setText(imGifsListDataBean.getData().getDiamonds() + "");
                        tv_jinbiNum.setText(imGifsListDataBean.getData().getJinbi() + "");
                        viewPageSetData(1);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(String.valueOf(msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only a JSONException is caught here. A successful result fills beiBaodataBeanList but does
     * not refresh the grid; it only shows once viewPageSetData(3) runs.
     */
    private void getBeiBaoData() {
        EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            public void onError(ApiException e) {
                hideLoading();
            }

            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        MyBeiBaoBean myBeiBaoBean = new Gson().fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> dataBeanList = myBeiBaoBean.getData();
                        beiBaodataBeanList.clear();
                        beiBaodataBeanList.addAll(dataBeanList);
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * The quantity list is reversed before display; server order 1, 10, 99 becomes 99, 10, 1, and
     * onBind then shows 1, the last entry, as the default quantity.
     */
    private void GetGifNumListList() {
        EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            public void onError(ApiException e) {
                hideLoading();
            }

            public void onSuccess(String result) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        GifsListNumBean gifsListNumBean = new Gson().fromJson(result, GifsListNumBean.class);
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(gifsListNumBean.getData().getList());
                        Collections.reverse(gifsListNumListBean);
                        baseRVAdapterGiftNum.notifyDataSetChanged();
                    } else {
                        String msg = jsonObject.getString("msg");
                        ToastUtils.showToast(String.valueOf(msg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onMessageEvent(Object massage) {
    }

    /**
     * The isAdded check keeps a second call from adding the fragment again while it is already
     * showing.
     */
    public void show(FragmentManager manager) {
        if (!this.isAdded()) {
            this.show(manager, this.TAG);
        }

    }

    /**
     * Every close path goes through the overridden dismiss below.
     */
    public void close(boolean isMini) {
        this.dismiss();
    }

    public void dismiss() {
        super.dismiss();
        this.unbinder.unbind();
    }

    /**
     * Receives the bean for the gift chosen at the moment the user confirms.
     */
    public interface ISelectGift {
        void sendGift(PublicGiftBean giftItemBean);
    }
}
