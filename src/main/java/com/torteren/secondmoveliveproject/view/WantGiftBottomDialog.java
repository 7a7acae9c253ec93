/*
 * Shows a bottom sheet where the user picks a gift from a paged grid, adds a text and a picture,
 * and receives the finished gift message through a listener. On creation it binds the layout,
 * builds the quantity popup list and the gift pager, and fires three POST requests (quantity
 * options, backpack items, gift catalogue); their callbacks fill shared lists and refresh the
 * adapters. The pages live in publicGiftBeans, rebuilt by viewPageSetData and cut into pages by
 * initData. A tap in the grid stores PageGiftPosstion and GiftPosstion, which the send path later
 * reads back. Sending runs compress, storage init, upload and message build as a chain of
 * callbacks, each step starting the next, and the sheet closes at the end.
 */
package com.torteren.secondmoveliveproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import com.by.im.WishInputDialog;
import com.by.im.message.ImCrazyAdventureMessage;
import com.by.im.message.ImWantGiftMessage;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.utils.oss.UploadHelper;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GifsListNumBean;
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean;
import com.torteren.secondmoveliveproject.bean.MyBeiBaoBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.dialog.LoadingDialog;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.oss.InitCallback;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.TrailingZeroUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.util.SoftKeyBoardUtil;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * The ButterKnife fields below are bound to the dialog in onCreateDialog, so they hold nothing
 * before it runs.
 */
public class WantGiftBottomDialog extends BottomSheetDialogFragment {
    @BindView(R.id.tv_GiftTypeOne)
    TextView tv_GiftTypeOne;
    @BindView(R.id.tv_SendGiftNum)
    TextView tv_SendGiftNum;
    @BindView(R.id.tv_UserYE)
    TextView tv_UserYE;
    /**
     * Pager with one 4-column grid per entry of publicGiftBeans, filled by
     * HorizontalScrollAdapter.
     */
    @BindView(R.id.viewpager_Gift)
    ViewPager mGiftPanelViewPager; //viewpage

    @BindView(R.id.tv_jinbiNum)
    TextView tv_jinbiNum;
    /**
     * instantiateItem shows this when the page it is building is empty and hides it otherwise, so
     * it follows the page built last.
     */
    @BindView(R.id.iv_imageKong)
    ImageView iv_imageKong;


    private String TAG = "WantGiftBottomDialog";
    /**
     * Gifts per pager page; initData cuts the list into runs of this size, and the 4-column grid
     * lays 8 of them out as 2 rows.
     */
    private int pageSize = 8;//2行 4列


    private HorizontalScrollAdapter scrollAdapter;
    /**
     * One inner list per pager page, each a subList view over the copy made in initData. The
     * adapter holds this same list through setMaps, so it is cleared and refilled in place, never
     * reassigned. The click handlers and the send path index it with PageGiftPosstion and
     * GiftPosstion.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGiftBeans = new ArrayList<>();

    private List<IMGifsListDataBean.DataBean.FensiListBean> fensiListBeans = new ArrayList<>();
    private List<IMGifsListDataBean.DataBean.GuizuListBean> guizuListBeans = new ArrayList<>();
    /**
     * Source lists for viewPageSetData types 1 and 2; GetGifListList replaces them with the lists
     * from the response instead of refilling them.
     */
    private List<IMGifsListDataBean.DataBean.GiftListBean> giftListBeans = new ArrayList<>();

    /**
     * A new window is made on every dialogPopupGiftNum call; popupGiftNum is the single content
     * view inflated in initView and reused by each window.
     */
    private PopupWindow popupWindowGiftNum;
    private View popupGiftNum;
    /**
     * Quantity options in reverse of the server order; the popup's list adapter reads this list
     * directly.
     */
    private List<GifsListNumBean.DataBean.ListBean> gifsListNumListBean = new ArrayList<>();
    private BaseRecyclerAdapter baseRVAdapterGiftNum, baseViewPageAdapterGift;

    Unbinder unbinder;
    private IMGifsListDataBean imGifsListDataBean = new IMGifsListDataBean();
    /**
     * Set by setUserid: tengxuncode is the receiver for direct V2TIM custom messages, and identity
     * is passed on to the recharge screen.
     */
    private String sendUserid, tengxuncode, identity;
    /**
     * -1 means no quantity row has been tapped; the row click sets it to that row's index.
     */
    private int gifsNumPosition = -1; /*选择礼物数量*/
    /**
     * Overwritten by every instantiateItem call, so it holds the grid of the page built last.
     */
    private RecyclerView recyclerView;
    /**
     * When true, the grid shows each item's count as "x N" and hides both price icons; setUserid
     * and tv_GiftTypeOne set it back to false.
     */
    private boolean isBeibao=false;

    private LoadingDialog mLoading;
    /**
     * Filled by getBeiBaoData; only viewPageSetData type 3 turns these into pages.
     */
    private List<MyBeiBaoBean.DataBean> beiBaodataBeanList=new ArrayList<>();

    /**
     * When set through setPer, sendWantGifs sends through it; when null, it sends straight through
     * V2TIMManager.
     */
    public C2CChatPresenter presenter;

    /**
     * Receives the message that sendCrazyAdventure builds at the end of the upload chain.
     */
    public interface IWantGiftSend {
        void sendWant(ImCrazyAdventureMessage bean);
    }

    /**
     * Must be assigned before an upload succeeds, because sendCrazyAdventure calls it without a
     * null check.
     */
    public IWantGiftSend iWantGiftSend;

    /**
     * Type 1 pages leave out catalogue gifts priced below this; tv_wantGift separately refuses a
     * selected gift under 50.
     */
    private int minDiamond=50;//最低消费
    /**
     * Builds the bottom sheet, binds the views to it, then runs initView. Binding has to come
     * first because initView and the callbacks it starts touch the bound views. With no host
     * activity it returns the default dialog, with no layout, binding or data loading.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);

        //底部弹框
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.Theme_MaterialComponents_BottomSheetDialog);
        dialog.setContentView(R.layout.fragment_im_1v1_wantgifs);
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }
    /**
     * Gives sendWantGifs a chat presenter to send through.
     */
    public void setPer (C2CChatPresenter presenter )
    {
        this.presenter = presenter;
    }
    /**
     * Prepares for a new receiver: clears backpack mode and the chosen quantity and stores the
     * ids. The chosen gift is cleared only by initView when the dialog is next created.
     */
    public void setUserid(String userid, String Tcode, String identity) {
        isBeibao=false;
        gifsNumPosition = -1;
        this.sendUserid = userid;
        this.tengxuncode = Tcode;
        this.identity = identity;


    }

    /**
     * The selected gift as a page index and an index within that page; GiftPosstion -1 means
     * nothing is selected, which tv_wantGift checks before anything is sent.
     */
    private int GiftPosstion=-1;
    private int PageGiftPosstion=0;
    /**
     * Runs on each dialog creation: clears the selection, builds the quantity list adapter,
     * installs the pager and starts three requests. Each request callback refreshes only its own
     * list. The gift pages are built only when the catalogue response arrives.
     */
    public void initView() {
        PageGiftPosstion=0;
        GiftPosstion=-1;

        popupGiftNum = View.inflate(getContext(), R.layout.room_send_gift_num_layout, null);
        RecyclerView giftNumView = popupGiftNum.findViewById(R.id.recy_giftNumView);
        giftNumView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The adapter reads gifsListNumListBean live, so GetGifNumListList only has to refill that
        // list and notify.
        giftNumView.setAdapter(baseRVAdapterGiftNum = new BaseRecyclerAdapter(getActivity(), gifsListNumListBean) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.room_send_gift_num_item;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_giftNumItem).setText("" + gifsListNumListBean.get(position).getNum());
                holder.getTextView(R.id.tv_giftTextItem).setText("" + gifsListNumListBean.get(position).getName());

                // Each bind writes the last row's number into the quantity label. After the
                // reverse in GetGifNumListList, that row holds the server's first entry.
                tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsListNumListBean.size() - 1).getNum());
                holder.getView(R.id.ll_AllGiftItem).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the tapped row, shows its number in the label and closes the
                        // popup.
                        gifsNumPosition = position;
                        tv_SendGiftNum.setText("" + gifsListNumListBean.get(gifsNumPosition).getNum());
                        if (popupWindowGiftNum != null && popupWindowGiftNum.isShowing()) {
                            popupWindowGiftNum.dismiss();
                        }
                    }
                });

            }
        });
        // The pager must exist before GetGifListList returns, because its callback calls
        // viewPageSetData, which notifies scrollAdapter.
        setGiftViewpage();//礼物页面
        GetGifNumListList();//礼物数量列表
        getBeiBaoData();
        GetGifListList();//礼物列表

    }


    @OnClick({R.id.ll_chongzhi})
    public void ll_chongzhi() {
        // "" + identity turns a null identity into the text "null".
        startActivity(new Intent(getActivity(), RechargeActivity.class).putExtra("identity", "" + identity));
        // The sheet is dismissed once the recharge screen has been started.
        close(false);
    }


    @OnClick({R.id.ll_SendGiftNum})
    public void ll_SendGiftNum() {
        // Opens the quantity popup above the bottom of the screen.
        dialogPopupGiftNum();
    }

    @OnClick({R.id.tv_GiftTypeOne})
    public void tv_GiftTypeOne() {
        // Leaves backpack mode and rebuilds the pages from the catalogue, filtered by minDiamond.
        isBeibao=false;
        tv_GiftTypeOne.setTextColor(getResources().getColor(R.color.white));

        viewPageSetData(1);
    }

    @OnClick(R.id.tv_wantGift)
    public void tv_wantGift() {


        // Reached with a selection only after a grid tap. Example: a tap on the third gift of the
        // second page stores PageGiftPosstion 1 and GiftPosstion 2.
        if (GiftPosstion>=0){
            // Example: a gift priced 30 is refused with a toast, while one priced 50 passes.
            if (publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney()<50){
                ToastUtils.showToast("最低要50钻的礼物");
                return;
            }

            // The input dialog collects a text and a picture path; this sheet stays open until the
            // upload chain closes it.
            WishInputDialog inputDialog = new WishInputDialog(getActivity());
            inputDialog.dialog.show();
            inputDialog.binding.tvSubmit.setOnClickListener(view -> {
                String wantGifContent = inputDialog.binding.etContent.getText().toString().trim();
                // Both a non-blank text and a chosen picture are needed before the chain starts;
                // either one missing only shows a toast.
                if (TextUtils.isEmpty(wantGifContent)) {
                    ToastUtils.showToast("请输入心愿");
                    return;
                }
                if (TextUtils.isEmpty(inputDialog.imagePath)) {
                    ToastUtils.showToast("请选择图片");
                    return;
                }
                // Hides the keyboard and the input dialog before starting the compress, upload and
                // send chain.
                SoftKeyBoardUtil.hideKeyBoard(inputDialog.binding.etContent.getWindowToken());
                inputDialog.dialog.dismiss();
                photoCompress(inputDialog.imagePath, wantGifContent);
            });
        }else{
            com.blankj.utilcode.util.ToastUtils.showLong("请选择礼物");

        }

    }

    /**
     * First step of the send chain: shows the loading dialog, then compresses the picture with
     * Luban. Both outcomes go on to upload, success with the compressed file and error with the
     * original path, so a failed compress does not stop the send.
     */
    private void photoCompress(String path, String content) {
        showLoading();
        Luban.Builder builder = Luban.with(requireContext()).load(new File(path));
        // mLeastCompressSize and mCompressListener are Luban builder fields set directly: the size
        // setting and the result listener. launch starts the work.
        builder.mLeastCompressSize = 200;
        builder.mCompressListener = new OnCompressListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                initUploadOss(file.getAbsolutePath(), content);
            }

            @Override
            public void onError(Throwable e) {
                initUploadOss(path, content);
            }
        };
        builder.launch();
    }

    /**
     * Initialises the upload helper before each upload, and only a successful init starts the
     * upload. A failed init hides the loading dialog and ends the chain there.
     */
    private void initUploadOss(String path, String content) {
        UploadHelper.getInstance();
        UploadHelper.getInstance().init(new InitCallback() {
            @Override
            public void initSucess() {
                super.initSucess();
                uploadImage(path, content);
            }

            @Override
            public void initFail() {
                super.initFail();
                hideLoading();
            }
        });
    }

    /**
     * Uploads under the "image/" prefix; the returned URL becomes the resource URL of the message.
     * A failure hides the loading dialog, shows a toast and ends the chain; progress and the URL
     * are only printed.
     */
    private void uploadImage(String path, String content) {
        UploadHelper.getInstance().upload("image/", path, new UploadHelper.UploadCallback() {
            @Override
            public void progress(int percent) {
                System.out.println("-----> " + percent);
            }

            @Override
            public void success(String url) {
                System.out.println("-----> " + url);
                sendCrazyAdventure(content, url);
            }

            @Override
            public void failure() {
                System.out.println("-----> " + "failure");
                hideLoading();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    /**
     * Creates the loading dialog on first use and reuses it after that; hideLoading does nothing
     * if it was never created.
     */
    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.showLoadingDialog();
    }

    /**
     * Same as showLoading(), but sets the title before showing.
     */
    public void showLoading(String message) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(getActivity());
        }
        mLoading.title = message;
        mLoading.showLoadingDialog();
    }

    /**
     * Called by every request callback, whether or not a loading dialog was shown.
     */
    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }


    /**
     * Builds a gift message from the selected gift, with the quantity fixed at "1" and an empty
     * uuid, and serialises it with Gson. It goes through the chat presenter when one is set, or
     * otherwise straight to tengxuncode. The sheet closes right after the send call, without
     * waiting for either callback.
     */
    private void sendWantGifs(String contents) {
        final ImWantGiftMessage message = new ImWantGiftMessage();
        message.setImg(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture() + "");
        message.setType("@@@@@***");
        message.setGiftsName(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname() + "");
        message.setText(contents);
        message.setGiftsNum("1");
        message.setUuid("");
        message.setGiftsId(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
        message.setGiftsPrice(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() + "");
        message.setSvgaUrl(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress() + "");

        Gson gson = new Gson();
        // The same JSON is used both as the message's data string and, as bytes in the platform
        // default charset, as its payload.
        String data = gson.toJson(message);
        if (presenter != null) {
            presenter.sendMessage(ChatMessageBuilder.buildCustomMessage(data, "chat-want-gift", data.getBytes()), false, new IUIKitCallback<TUIMessageBean>() {
                @Override
                public void onSuccess(TUIMessageBean data) {

                }

                @Override
                public void onError(String module, int errCode, String errMsg) {

                }

                @Override
                public void onProgress(Object data) {

                }
            });
        } else {
            V2TIMManager.getInstance().sendC2CCustomMessage(data.getBytes(), tengxuncode, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {

                }

                @Override
                public void onError(int code, String desc) {

                }
            });
        }

        close(false);

    }


    /**
     * Last step of the send chain: copies the selected gift's picture, name, id, price and
     * animation URL into the message, adds the text and the uploaded picture URL, and hands it to
     * iWantGiftSend. It reads PageGiftPosstion and GiftPosstion as they are when the upload
     * finishes, then hides the loading dialog and closes the sheet.
     */
    private void sendCrazyAdventure(String text, String url) {
        final ImCrazyAdventureMessage message = new ImCrazyAdventureMessage();
        message.setGiftImg(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getPicture() + "");
        message.setType(0);
        message.setGiftsName(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname() + "");
        message.setText(text);
        message.setGiftsNum("1");
        message.setGiftsId(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getId() + "");
        message.setGiftsPrice(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney() + "");
        message.setSvgaUrl(publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress() + "");
        message.setResourceUrl(url);
        iWantGiftSend.sendWant(message);
        hideLoading();
        close(false);
    }


    /*下载svg*/
    public void onDownloadGifsFile(final String url) {
        // Saves the file under Save_gift_path with the name taken from the URL, the same path the
        // grid click checks, so a file is fetched only when it is missing. The callbacks take no
        // action on the outcome.
        EasyHttp.downLoad(url).savePath(BaseConstants.Save_gift_path)
                .saveName(ImageFileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // Percent read so far; for example, 250 of 1000 bytes gives 25.
                        // Multiplying before dividing keeps the integer division from giving 0.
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
    /*********************************************礼物列表***************************************************/

    /*礼物列表页面*/
    private void setGiftViewpage() {

        /*礼物viewpage*/
        scrollAdapter = new HorizontalScrollAdapter(getActivity());
        // The adapter keeps a reference to publicGiftBeans itself, so in-place changes to that
        // list show after notifyDataSetChanged.
        scrollAdapter.setMaps(publicGiftBeans);
        mGiftPanelViewPager.setAdapter(scrollAdapter);
        mGiftPanelViewPager.setCurrentItem(0);
        // Keeps up to three pages on each side of the current one alive.
        mGiftPanelViewPager.setOffscreenPageLimit(3);
        mGiftPanelViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes are only logged; the selection does not change when the page is
                // swiped.
                Log.e("===position=", "==" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }
    /**
     * Rebuilds publicGiftBeans from one source list: type 1 takes catalogue gifts priced at least
     * minDiamond, type 2 the getGuizuList list, and type 3 the backpack items. Each item is copied
     * field by field into a PublicGiftBean so the grid handles a single type, with giftgrade
     * taking the id. Any other type gives one empty page.
     */
    private void viewPageSetData(int type) {

        publicGiftBeans.clear();
        List<IMGifsListDataBean.DataBean.PublicGiftBean> publicGiftBeanList = new ArrayList<>();
        publicGiftBeanList.clear();
        switch (type) {

            case 1:
                for (int i = 0; i < giftListBeans.size(); i++) {
                    // With minDiamond at 50, a gift priced 30 is skipped and one priced 50 is
                    // kept.
                    if (giftListBeans.get(i).getGoldmoney()>=minDiamond){ //过滤掉低于最低钻石数的礼物

                        IMGifsListDataBean.DataBean.PublicGiftBean b = new IMGifsListDataBean.DataBean.PublicGiftBean();
                        b.setId(giftListBeans.get(i).getId());
                        b.setCreatetime(giftListBeans.get(i).getCreatetime());
                        b.setGifteffects(giftListBeans.get(i).getGifteffects());
                        b.setGiftgrade(giftListBeans.get(i).getId());
                        b.setGiftname(giftListBeans.get(i).getGiftname());
                        b.setPicture(giftListBeans.get(i).getPicture());
                        b.setGoldmoney(giftListBeans.get(i).getGoldmoney());
                        b.setGoumaifangshi(giftListBeans.get(i).getGoumaifangshi());
                        b.setLiwuguishu(giftListBeans.get(i).getLiwuguishu());
                        b.setShifouguizu(giftListBeans.get(i).getShifouguizu());
                        b.setShifouquanfu(giftListBeans.get(i).getShifouquanfu());
                        b.setStatus(giftListBeans.get(i).getStatus());
                        b.setSvgaaddress(giftListBeans.get(i).getSvgaaddress());
                        b.setVersion(giftListBeans.get(i).getVersion());
                        publicGiftBeanList.add(b);
                    }

                }
                break;

            case 2:
                for (int i = 0; i < guizuListBeans.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean b = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    b.setId(guizuListBeans.get(i).getId());
                    b.setCreatetime(guizuListBeans.get(i).getCreatetime());
                    b.setGifteffects(guizuListBeans.get(i).getGifteffects());
                    b.setGiftgrade(guizuListBeans.get(i).getId());
                    b.setGiftname(guizuListBeans.get(i).getGiftname());
                    b.setPicture(guizuListBeans.get(i).getPicture());
                    b.setGoldmoney(guizuListBeans.get(i).getGoldmoney());
                    b.setGoumaifangshi(guizuListBeans.get(i).getGoumaifangshi());
                    b.setLiwuguishu(guizuListBeans.get(i).getLiwuguishu());
                    b.setShifouguizu(guizuListBeans.get(i).getShifouguizu());
                    b.setShifouquanfu(guizuListBeans.get(i).getShifouquanfu());
                    b.setStatus(guizuListBeans.get(i).getStatus());
                    b.setSvgaaddress(guizuListBeans.get(i).getSvgaaddress());
                    b.setVersion(guizuListBeans.get(i).getVersion());
                    publicGiftBeanList.add(b);
                }

                break;
            case 3:
                for (int i = 0; i < beiBaodataBeanList.size(); i++) {
                    IMGifsListDataBean.DataBean.PublicGiftBean b = new IMGifsListDataBean.DataBean.PublicGiftBean();
                    b.setId(beiBaodataBeanList.get(i).getId());
                    b.setCreatetime(beiBaodataBeanList.get(i).getCreatetime());
                    b.setGifteffects(beiBaodataBeanList.get(i).getGifteffects());
                    b.setGiftgrade(beiBaodataBeanList.get(i).getId());
                    b.setGiftname(beiBaodataBeanList.get(i).getGiftname());
                    b.setPicture(beiBaodataBeanList.get(i).getPicture());
                    b.setGoldmoney(beiBaodataBeanList.get(i).getGoldmoney());
                    // Backpack items carry a count and no price type; the count goes into
                    // liwuguishu, which the grid shows as "x N" in backpack mode.
                    b.setLiwuguishu(beiBaodataBeanList.get(i).getLiwushuliang());
                    b.setShifouquanfu(beiBaodataBeanList.get(i).getShifouquanfu());
                    b.setStatus(beiBaodataBeanList.get(i).getStatus());
                    b.setSvgaaddress(beiBaodataBeanList.get(i).getSvgaaddress());
                    b.setVersion(beiBaodataBeanList.get(i).getVersion());
                    publicGiftBeanList.add(b);
                }
                break;

        }

        // Refilled in place because the pager adapter holds this exact list.
        publicGiftBeans.addAll(initData(publicGiftBeanList));
        scrollAdapter.notifyDataSetChanged();

    }


    /**
     * Cuts the list into pages of pageSize. It copies the input first, and each page is a subList
     * view of that copy. Example with 19 gifts: pageCount is 2, giving [0,8) and [8,16), and the
     * remainder 3 gives [16,19), so three pages in all. 16 gifts give exactly two pages, and 8 or
     * fewer give one.
     */
    private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> initData(List<IMGifsListDataBean.DataBean.PublicGiftBean> itemBean) {
        List<IMGifsListDataBean.DataBean.PublicGiftBean> data = new ArrayList<>();
        List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> pages = new ArrayList<>();
        data.clear();
        data.addAll(itemBean);
        if (data.size() > pageSize) {

            // 整页数，余下的礼物另成一页
            int pageCount = data.size() / pageSize;
            for (int i = 0; i < pageCount; i++) {
                int end;
                end = ((i + 1) * pageSize);
                List<IMGifsListDataBean.DataBean.PublicGiftBean> pageItem = new ArrayList<>();
                pageItem.clear();
                // With i at 0, this is subList(0, end), the same as the other branch because 0 *
                // pageSize is 0.
                if (i == 0) {
                    pageItem = data.subList(i, end);
                } else {
                    pageItem = data.subList(i * pageSize, end);
                }
                pages.add(pageItem);
            }

            // Any leftover gifts fewer than pageSize form one last, shorter page.
            if (data.size() % pageSize > 0) {
                int num = data.size() % pageSize;
                List<IMGifsListDataBean.DataBean.PublicGiftBean> pageItem = new ArrayList<>();
                pageItem.clear();
                pageItem = data.subList(data.size() - num, data.size());
                pages.add(pageItem);
            }
        } else {
            List<IMGifsListDataBean.DataBean.PublicGiftBean> pageItem = new ArrayList<>();
            pageItem.clear();
            // An empty input still yields one empty page, so the pager always has a page and
            // instantiateItem can show the empty image.
            pageItem = data.subList(0, data.size());
            pages.add(pageItem);
        }
        return pages;
    }



    /**
     * Pager adapter that builds a new 4-column grid for each page when asked; it works on the list
     * given to setMaps without copying it.
     */
    public class HorizontalScrollAdapter extends PagerAdapter {

        private Context context;

        public HorizontalScrollAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // One pager page per inner list; setMaps must have been called before the pager asks
            // for a count.
            return publicGifItemBean.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }


        private List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> publicGifItemBean;

        public void setMaps(List<List<IMGifsListDataBean.DataBean.PublicGiftBean>> book) {
            publicGifItemBean = book;
        }

        /**
         * Builds the grid for one page with its own list adapter and adds it to the container. The
         * returned view is also the key object, which isViewFromObject compares by identity.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            recyclerView = new RecyclerView(context);

            //设置layoutManager
            GridLayoutManager layoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            // Shows the empty image only when this page has no gifts, which initData produces for
            // an empty source list.
            if (publicGifItemBean.get(position).size()>0){
                iv_imageKong.setVisibility(View.GONE);
            }else{
                iv_imageKong.setVisibility(View.VISIBLE);
            }

            //设置Adapter
            baseViewPageAdapterGift = new BaseRecyclerAdapter(getActivity(), publicGifItemBean.get(position)) {
                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.room_gift_vertical_item;
                }

                @Override
                public void onBind(BaseViewHolder holder, int pos) {
                    // Looks items up through publicGifItemBean on each bind, so rebuilt page data
                    // is read live.
                    IMGifsListDataBean.DataBean.PublicGiftBean item = publicGifItemBean.get(position).get(pos);
                    ImageView imageView = holder.getImageView(R.id.verticalImgView);
                    GlideLoader.loadWithError(getActivity(), item.getPicture() + "", imageView);
                    holder.getTextView(R.id.verticalText).setText("" + item.getGiftname());
                    TextView tv_gifsgoldmoney = holder.getTextView(R.id.tv_gifsgoldmoney);
                    LinearLayout ll_giftXZLine = (LinearLayout) holder.getView(R.id.ll_giftXZLine);


                    // The selected gift, marked by the click handler below, gets the highlight
                    // background; all others have theirs cleared.
                    if (item.isGifItemPosition()) {
                        ll_giftXZLine.setBackground(getActivity().getResources().getDrawable(R.drawable.room_gift_xz_line5));
                    } else {
                        ll_giftXZLine.setBackground(null);
                    }
                    //(1  钻石 2 金币)
                    ImageView ivZuanshiIcon = holder.getImageView(R.id.iv_zuanshiIcon);
                    ImageView iv_jinbiIcon = holder.getImageView(R.id.iv_jinbiIcon);

                    TextView tv_quanfuText = holder.getTextView(R.id.tv_quanfuText);

                    //是否全服
                    if (item.getShifouquanfu() == 1) {
                        tv_quanfuText.setVisibility(View.VISIBLE);
                    } else {
                        tv_quanfuText.setVisibility(View.GONE);
                    }

                    // Backpack mode hides both price icons and shows the item count instead of the
                    // price.
                    if (isBeibao) {
                        ivZuanshiIcon.setVisibility(View.GONE);
                        iv_jinbiIcon.setVisibility(View.GONE);
                        tv_gifsgoldmoney.setText("x " + item.getLiwuguishu());

                    } else {

                        //购买费用类型(1  钻石 2 金币)
                        if (item.getGoumaifangshi() == 1) {
                            ivZuanshiIcon.setVisibility(View.VISIBLE);
                            iv_jinbiIcon.setVisibility(View.GONE);
                        } else if (item.getGoumaifangshi() == 2) {
                            ivZuanshiIcon.setVisibility(View.GONE);
                            iv_jinbiIcon.setVisibility(View.VISIBLE);
                        }

                        tv_gifsgoldmoney.setText(TrailingZeroUtils.trimZeros(item.getGoldmoney() + ""));

                    }

                    ll_giftXZLine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Stores the tapped cell as the selection that tv_wantGift and the
                            // send chain read back.
                            PageGiftPosstion=position;
                            GiftPosstion=pos;
                            String svgaMapAddress = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getSvgaaddress();
                            String picture = item.getPicture();
                            String giftName = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGiftname();
                            double goldmoney = publicGiftBeans.get(PageGiftPosstion).get(GiftPosstion).getGoldmoney();

                            // Downloads the animation file only when it is not already saved at
                            // the path onDownloadGifsFile writes to.
                            boolean fileExists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(svgaMapAddress));
                            if (!fileExists){
                                onDownloadGifsFile(svgaMapAddress + "");
                            }
                            // Marks every gift whose id equals the tapped one as selected across
                            // all pages and clears the rest, so the highlight moves even when the
                            // old one was on another page.
                            for (int i = 0; i < publicGifItemBean.size(); i++) {
                                for (int k = 0; k < publicGifItemBean.get(i).size(); k++) {
                                    if (publicGifItemBean.get(i).get(k).getId()==item.getId()) {
                                        publicGifItemBean.get(i).get(k).setGifItemPosition(true);
                                    } else {
                                        publicGifItemBean.get(i).get(k).setGifItemPosition(false);
                                    }
                                }
                            }
                            // Refreshes this grid, then the pager; because getItemPosition returns
                            // POSITION_NONE, the live pages are rebuilt and drop their old
                            // highlight.
                            notifyDataSetChanged();

                            if (scrollAdapter!=null){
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

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and recreate the live pages,
            // which is how new page data and highlights reach pages already on screen.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the grid view that instantiateItem added for this page.
            container.removeView((View) object);
        }
    }

    /*********************************************礼物列表***************************************************/


    /*背包列表*/
    private void getBeiBaoData() {
        // Loads the backpack with a POST that carries the access token and a timestamp. On code 0
        // the list is replaced in place; otherwise the server's msg is shown. The pager is not
        // refreshed here.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_getMeKnapsack).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Only code 0 counts as success; the Gson parse runs only then.
                    if (jsonObject.getInt("code") == 0) {

                        MyBeiBaoBean myBeiBaoBean = new Gson().fromJson(s, MyBeiBaoBean.class);
                        List<MyBeiBaoBean.DataBean> data = myBeiBaoBean.getData();
                        beiBaodataBeanList.clear();
                        beiBaodataBeanList.addAll(data);


                    } else {
                        ToastUtils.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*礼物列表*/
    private void GetGifListList() {

        // Loads the gift catalogue and balances with a POST that carries the access token and a
        // timestamp. On code 0 it replaces the source lists, fills both balance labels and builds
        // the type 1 pages; otherwise it shows the server's msg.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_gift).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {

                        IMGifsListDataBean bean = new Gson().fromJson(s, IMGifsListDataBean.class);
                        imGifsListDataBean=bean;
                        giftListBeans.clear();
                        fensiListBeans.clear();
                        guizuListBeans.clear();
                        // The fields now point at the response's own lists; the clear calls above
                        // emptied the previous lists first.
                        giftListBeans = imGifsListDataBean.getData().getGiftList();
                        fensiListBeans = imGifsListDataBean.getData().getFensiList();
                        guizuListBeans = bean.getData().getGuizuList();
                        tv_UserYE.setText("" + imGifsListDataBean.getData().getDiamonds());
                        tv_jinbiNum.setText("" + imGifsListDataBean.getData().getJinbi());

                        // Builds the default pages, catalogue gifts priced at or above minDiamond,
                        // once the data is in.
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


    /*礼物数量列表*/
    private void GetGifNumListList() {

        // Loads the quantity options with a POST that carries the access token and a timestamp,
        // then refills the popup list in place and notifies its adapter.
        PostRequest postRequest = EasyHttp.post(BaseNetWorkAllApi.APP_giftnum_giftnum).accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 0) {

                        GifsListNumBean bean = new Gson().fromJson(s, GifsListNumBean.class);
                        gifsListNumListBean.clear();
                        gifsListNumListBean.addAll(bean.getData().getList());
                        // Example: server order 1, 10, 99 becomes 99, 10, 1, and onBind puts the
                        // last row's 1 into the label.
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
    }



    /**
     * Shows the sheet only when it is not already added, so a second call while it is open does
     * nothing.
     */
    public void show(@NonNull FragmentManager manager) {
        if (!isAdded())
            show(manager, TAG);
    }
    public void close(boolean isSelment) {
        // Dismisses the sheet whatever flag is passed.
        dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {


    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {


    }
    /**
     * Returns the first run of digits in content, or an empty string if there is none; for
     * example, "abc12de34" gives "12", because the loop returns on its first match.
     */
    public String getNumbers(String content) {
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            return matcher.group(0);
        }
        return "";
    }


    /***************************************发送数量***********************************************************/

    private void dialogPopupGiftNum() {

        // The window is built around the content view inflated once in initView, sized to that
        // content.
        popupWindowGiftNum = new PopupWindow(popupGiftNum, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景才能点击外边区域消失
        popupWindowGiftNum.setFocusable(true);
        popupWindowGiftNum.setOutsideTouchable(true);
        popupWindowGiftNum.setAnimationStyle(R.style.anim_menu_bottombar);
        popupWindowGiftNum.setBackgroundDrawable(new BitmapDrawable(null, ""));
        /* *显示位置*/
        int x = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2;
        int b = x - (popupWindowGiftNum.getWidth()) / 2;
        // Shown at the bottom of the window that holds tv_SendGiftNum, b pixels in from the left.
        popupWindowGiftNum.showAtLocation(tv_SendGiftNum, Gravity.BOTTOM, b, 0);

    }






}
