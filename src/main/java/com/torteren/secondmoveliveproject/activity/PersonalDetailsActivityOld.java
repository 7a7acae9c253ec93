/*
 * Shows a user's profile page, either the signed-in user's own or another user's, depending on the
 * "isSelfOrOther" extra that initData reads and onResume acts on. onResume sets which controls are
 * visible and starts network loads: loadUserInfo fills the header, tags, follow button, head frame
 * and floating video, and on its first success builds the two tab fragments; loadDynamicList
 * collects the images from the first page of posts into the photo strip; loadGuardInfo records
 * whether a guard exists and its price. These callbacks write shared fields such as data, userid,
 * guanzhuState, isGuard and guardPayMoney, and the click handlers read them, so several handlers
 * return early while data is still null. Other features are following, gifting, guard purchase, a
 * voice signature played with MediaPlayer, sharing to WeChat, QQ and Weibo, and a chain of server
 * checks started from the heart button. onDestroy releases both players, removes the floating
 * window and unregisters the IM listener.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.UserDataOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.GuardActivity;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.fragment.PersonalDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.TabPagerAdapter;
import com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.ClickUtils;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.GuardDialog;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wanglu.photoviewerlibrary.PhotoViewer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Weibo share callback, so onComplete, alw and onCancel near the end receive the
 * outcome of shareToWeibo once onActivityResult hands the result intent to weiboApi.
 */
public class PersonalDetailsActivityOld extends BaseActivity implements com.sina.weibo.sdk.share.WbShareCallback {

    @BindView(R.id.rl_headLook)
    RelativeLayout rl_headLook;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    @BindView(R.id.tv_tab_info)
    TextView tvTabInfo;
    @BindView(R.id.v_line_info)
    View vLineInfo;
    @BindView(R.id.rl_dynamic)
    RelativeLayout rlDynamic;
    @BindView(R.id.tv_tab_dynamic)
    TextView tvTabDynamic;
    @BindView(R.id.v_line_dynamic)
    View vLineDynamic;
    @BindView(R.id.rl_article)
    RelativeLayout rlArticle;
    @BindView(R.id.tv_tab_article)
    TextView tvTabArticle;
    @BindView(R.id.v_line_article)
    View vLineArticle;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.person_xbnaer)
    XBanner person_xbnaer;
    @BindView(com.miduo.dmap.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_head_bg)
    View v_head_bg;
    @BindView(R.id.botton_linyout)
    LinearLayout botton_linyout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_myself)
    RelativeLayout rl_myself;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    @BindView(R.id.rl_white_title)
    RelativeLayout rl_white_title;

    @BindView(R.id.recy_biaoqian)
    RecyclerView recy_biaoqian;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.recy_photo)
    RecyclerView recy_photo;

    @BindView(R.id.tv_beanvermicelli)
    TextView tv_beanvermicelli;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tvmeilisize)
    TextView tvMeili;
    @BindView(R.id.heard_text)
    TextView heard_text;
    @BindView(R.id.heard_imageview)
    RoundedImageView heard_imageview;
    @BindView(R.id.iv_notify_avatar)
    ImageFilterView ivAvatar;
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;
    @BindView(R.id.personal_medal)
    ImageView personal_medal;
    @BindView(R.id.iv_shimingRZ)
    ImageView iv_shimingRZ;//是否已经实名认证
    @BindView(R.id.tvTimeLength)
    TextView tvTimeLength;
    @BindView(R.id.rlVoiceSign)
    RelativeLayout rlVoiceSign;
    @BindView(R.id.ivVoiceSign)
    ImageView ivVoiceSign;
    @BindView(R.id.ivDynamic)
    ImageView ivDynamic;
    @BindView(R.id.tv_image_sum)
    TextView tv_image_sum;
    @BindView(R.id.tv_identity)
    TextView tv_identity;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.rlSvgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;


    /**
     * Profile of the user being viewed, set by each successful loadUserInfo and null until then;
     * click handlers read it for the IM code, nick, avatar and remark.
     */
    public GetOtherUserDataBean.DataBean data;
    /**
     * Whole parsed response from the last successful profile load; data is its getData() part.
     */
    private GetOtherUserDataBean otherUserData;

    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.iv_fensiicon)
    ImageView iv_fensiicon;

    @BindView(R.id.tvNobleNumber)
    TextView tvNobleNumber;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.guardAvatar)
    RoundedImageView guardAvatar;
    @BindView(R.id.rlGuard)
    RelativeLayout rlGuard;

    @BindView(R.id.tvJuli)
    TextView tvJuli;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    IWXAPI wxApi;

    Tencent tencent;

    @BindView(R.id.tv_online)
    TextView tvOnline;

    /**
     * Images for the header banner; each profile load clears it and adds only the avatar URL, so
     * it holds one entry after a load.
     */
    List<String> bannerImages = new ArrayList<>();

    /**
     * Sex code copied from the loaded profile; the styling branches below treat 1 and 2 as the two
     * known values.
     */
    public int sex;

    /**
     * Follow state from the profile: 1 means followed, 2 means not followed, and 0, the value
     * before loading, makes the follow button do nothing.
     */
    private int guanzhuState = 0;

    /*记录用户的圈层动态*/
    private String latestDynamicId;

    com.sina.weibo.sdk.openapi.IWBAPI weiboApi;

    private ClipboardManager clipboardManager;// 普通剪切板服务对象

    /**
     * True from the moment the MediaPlayer reports prepared until stopPlay or an error; the voice
     * row uses it to choose between play and stop.
     */
    private boolean isPlay;

    MediaPlayer mediaPlayer;
    /**
     * Empty until the voice row is first tapped, when it takes voiceUrl; later taps reuse it and
     * only toggle playback.
     */
    private String playUrl = "";
    /**
     * True when no player is being prepared or playing; startPlay builds a new MediaPlayer only
     * while this is true, then clears it.
     */
    private boolean isComplete = true;

    /**
     * Tag names split from the profile's comma-separated biaoqianname; tagAdapter renders this
     * same list, so it is cleared and refilled in place rather than replaced.
     */
    private List<String> biaoqianList = new ArrayList<>();
    private BaseRecyclerAdapter tagAdapter;
    //图片数据
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Renders list, the image URLs that loadDynamicList gathers from the user's posts; the adapter
     * holds this same list object, so the list is cleared and refilled in place.
     */
    private BaseRecyclerAdapter photoAdapter;

    /**
     * Logged-in user rows (States == 1) read in initData; the heart button uses the first row for
     * its same-sex check.
     */
    List<UserDataBean> localUsers = new ArrayList<>();
    /**
     * First logged-in row found in onCreate, or null when none exists; loadUserInfo shows the
     * region only when this user's stored sex is "2".
     */
    private UserDataBean localUser;

    /**
     * Id of the profile being shown: set in onResume from the intent or the signed-in user, then
     * replaced by the id the server returns in loadUserInfo.
     */
    private String userid;
    /**
     * Price text from loadGuardInfo, passed to GuardDialog when no guard exists yet.
     */
    private String guardPayMoney;
    /**
     * 1 when loadGuardInfo reports a guard exists; guardInfo then opens the guard screen instead
     * of the purchase dialog.
     */
    private int isGuard;
    /**
     * Voice signature URL, set only when the signature has a non-empty URL and status "2".
     */
    private String voiceUrl;
    /**
     * Both come from intent extras in initData; identity decides which room backToRoom returns to,
     * and sourceType "self" switches the page to the signed-in user's own profile.
     */
    private String identity, sourceType;
    /**
     * Copied from the profile and handed to FriendsSetingActivity when the settings button is
     * tapped.
     */
    private int notDongtaiState;
    private ImMessageListener messageListener;

    /**
     * Tab pages; stays empty until the first successful profile load builds them, and selectTab
     * ignores taps while it is empty.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * View inflated for the share popup; the handlers for the four share targets are attached to
     * it each time the popup opens.
     */
    private View inflate;
    PopupWindow popupWindow;

    // 视频悬浮窗口
    WindowManager windowManager;
    /**
     * Position and flags of the floating video window; FloatDragListener changes x and y while
     * dragging and pushes them back to windowManager.
     */
    WindowManager.LayoutParams floatLayoutParams;
    View floatView;
    SurfaceView mTextureIew;
    /**
     * Plays the profile video in the floating window; created once in loadUserInfo, resumed in
     * onStart, paused in onStop and released in onDestroy.
     */
    AliPlayer aliPlayer;

    /**
     * Each tab handler maps its row to a page index: 0 info, 1 dynamic, 2 article.
     */
    private void onInfoTabClick(View view) {
        selectTab(0);
    }

    private void onDynamicTabClick(View view) {
        selectTab(1);
    }

    private void onArticleTabClick(View view) {
        selectTab(2);
    }

    @OnClick({R.id.rl_headLook})
    public void rl_headLook() {
        // Opens a full-screen viewer for the avatar, animating from the tapped header; the viewer
        // loads images through loadImageWithGlide. data must already be loaded, as the URL comes
        // from data.getPic().
        PhotoViewer.INSTANCE
                .setClickSingleImg("" + data.getPic(), rl_headLook)
                .setShowImageViewInterface((ImageView imageView, String url) ->
                        loadImageWithGlide(imageView, url))
                .start(this);
    }

    private void loadImageWithGlide(ImageView imageView, String url) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(url).error(R.mipmap.image_error);
        requestBuilder.into(imageView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_self_personal_old;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when
        // super.onCreate returns.
        super.onCreate(savedInstanceState);

        // 订阅消息主题
        if (!EventBus.getDefault()
                .isRegistered(this)) {
            // The isRegistered check comes first because EventBus throws if the same subscriber
            // registers twice.
            EventBus.getDefault()
                    .register(this);
        }

        // Reads the logged-in user row (States == 1) straight from the local database; the first
        // match becomes localUser, and an empty result leaves it null.
        UserDataOpenHelper uc =
                new UserDataOpenHelper
                        (this, "USER_DATA_BEAN");
        QueryBuilder<UserDataBean> b = QueryBuilder.internalCreate(
                new UserDataDbHelper(uc.getWritableDatabase()).newSession().userDataBeanDao);
        b.where(UserDataBeanDao.Properties.States.eq(1));
        List<UserDataBean> u4 = b.build()
                .list();// 查询登录的用户资料数据BEAN
        if (u4 != null && u4.size() > 0) {
            localUser = u4.get(0);
        }
        // Kept in a field so onDestroy can remove the same listener instance from the IM manager.
        messageListener = new ImMessageListener();//添加TIM cmd消息监听
        V2TIMManager.getInstance()
                .addSimpleMsgListener(messageListener);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Header background opacity follows how far the app bar has collapsed: with an
                // offset of -150 and a total scroll range of 300 the alpha is 0.5, and full
                // collapse gives 1.
                float alphaValue = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                System.out.println("----> percent " + alphaValue);
                v_head_bg.setAlpha(alphaValue);
            }
        });

        // With swiping turned off, pages change only through the tab rows below, which call
        // selectTab.
        viewPager.setNoScroll(true);

        rlInfo.setOnClickListener(view -> onInfoTabClick(view));
        rlDynamic.setOnClickListener(view -> onDynamicTabClick(view));
        rlArticle.setOnClickListener(view -> onArticleTabClick(view));
    }

    @Override
    public void initData() {
        // Both extras may be absent; a null sourceType makes onResume skip all loading and leaves
        // the page empty.
        identity = getIntent().getStringExtra("identity");
        sourceType = getIntent().getStringExtra("isSelfOrOther");

        // Same logged-in-user query as in onCreate; this result feeds the heart button's same-sex
        // check.
        QueryBuilder<UserDataBean> query =
                QueryBuilder.internalCreate(
                        UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao);// 查找的表
        query.where(UserDataBeanDao.Properties.States.eq(1));
        localUsers = query.build()
                .list();
    }

    @Override
    public void initView() {
        columnTitle();
        // The WeChat API instance is created and registered once here and reused by shareToWeChat.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Placeholder player; startPlay assigns a fresh MediaPlayer each time a new playback
        // begins.
        mediaPlayer = new MediaPlayer();
        recy_photo.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The photo strip scrolls horizontally; each cell loads its URL from list, and a tap opens
        // the browser over all images starting at the tapped position.
        photoAdapter = new BaseRecyclerAdapter(this, list) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round10ImageView round10ImageView = (Round10ImageView) holder.getView(R.id.circle_image);
                GlideLoader.loadWithError(PersonalDetailsActivityOld.this, list.get(position), round10ImageView);

                holder.getView(R.id.circle_image)
                        .setOnClickListener(
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Builds the viewer data from the whole list at tap time,
                                        // so images added by a later loadDynamicList are included.
                                        List<ImageViewInfo> photos = new ArrayList<>();
                                        photos.clear();
                                        for (int i = 0; i < list.size(); i++) {
                                            ImageViewInfo da = new ImageViewInfo();
                                            da.url = list.get(i);
                                            photos.add(da);
                                        }
                                        // setCurrentIndex(position) makes the viewer open on the
                                        // tapped thumbnail, for example the third image when
                                        // position is 2.
                                        ImageBrowser.from
                                                (PersonalDetailsActivityOld.this)
                                                .setData
                                                        (photos)
                                                .singleFling()
                                                .drag()
                                                .setCurrentIndex
                                                        (
                                                                position)
                                                .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                                                .start();
                                    }
                                });
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_user_photo;
            }
        };
        recy_photo.setAdapter(photoAdapter);
        // Each tag cell shows one entry of biaoqianList; the grid below lays them out five per
        // row, so eight tags take two rows.
        tagAdapter = new BaseRecyclerAdapter(this, biaoqianList) {
            @Override
            public void onBind(BaseViewHolder holder, int i) {
                holder.getTextView
                        (R.id.tv_biaoqian)
                        .setText
                                (biaoqianList.get(i));
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_gexing_item_abel;
            }
        };
        recy_biaoqian.setLayoutManager(
                new GridLayoutManager(this, 5));
        recy_biaoqian.setAdapter(tagAdapter);
    }

    private void loadGuardInfo(String str) {
        // Asks whether the user with this id has a guard; success is checked through the JSON
        // "code" field, and 0 means the "data" object is present.
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_isGuardInfo)
                .params("beiUserId", str);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    org.json.JSONObject json =
                            new org.json.JSONObject(data);
                    // Only a code of 0 updates isGuard and guardPayMoney; any other code leaves
                    // the earlier values, starting at 0 and null.
                    if (json.optInt("code") == 0) {
                        org.json.JSONObject d = json.optJSONObject("data");
                        isGuard = d.optInt("isHaveGuard");
                        guardPayMoney = d.optString("payMoney");
                        // The guard avatar is loaded only when a guard exists; otherwise
                        // guardAvatar keeps whatever it showed before.
                        if (isGuard == 1) {
                            String pic = d.optString("pic");
                            GlideLoader.loadWithError(getApplicationContext(), pic, guardAvatar);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, so the guard state stays as last loaded.
            @Override
            public void onError(ApiException e) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so it goes through backToRoom instead of the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToRoom();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void backToRoom() {
        // Reopens the voice room this page was opened from: "audience" and "master" start their
        // own room activities; a null or other identity only finishes.
        if (identity != null) {
            if (identity.equals("audience")) {
                Intent newIntent =
                        new Intent(this, VoiceRoomNewAudienceActivity.class);
                startActivity(newIntent);
            } else if (identity.equals("master")) {
                Intent newIntent =
                        new Intent(this, VoiceRoomMasterActivity.class);
                startActivity(newIntent);
            }
        }

        // finish() runs in every case, so this page leaves the back stack whether or not a room
        // was restarted.
        finish();
    }

    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        backToRoom();
    }


    @OnClick(R.id.rl_myself)
    public void rl_myself() {
        startActivity(new Intent(this, EditDataActivity.class));
    }

    @OnClick(R.id.rl_other)
    public void rl_other() {
        // Without a loaded profile there is no avatar, IM code or nick to pass, so the tap does
        // nothing.
        if (data == null) return;
        startActivity(
                new Intent(this, FriendsSetingActivity.class)
                        .putExtra("notDongtaiState", notDongtaiState)
                        .putExtra("userid", userid)
                        .putExtra("avatar", data.getPic())
                        .putExtra("sex", data.getSex())
                        .putExtra("nick", data.getNick())
                        .putExtra("remark", data.bgbeizhu)
                        .putExtra("imId", data.getTengxuncode())
                        .putExtra("isStealth", data.isinvisible));
    }

    // 以PUBLIC形式在该类中定义成员方法
    //用来接收EventBus 使用事件处理函数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent messageEvent) {
        // Only events marked "refresh", posted after a gift is sent, reload the guard info for the
        // shown user, so a newly bought guard shows its avatar.
        if (messageEvent.getRefreshGuard()
                .equals("refresh")) {
            loadGuardInfo(userid);
            String giftUrl = messageEvent.getGiftUrl();
            String gifteffects = messageEvent.getGifteffects();
            String fileName = ImageFileUtils.getFileName(giftUrl);
            String path = BaseConstants.Save_gift_path + fileName;
            boolean b = ImageFileUtils.fileExists(path);
            new StringBuilder("===").append(b).append("==").append(giftUrl);
        }
    }

    @OnClick(R.id.tv_sendLW)
    public void tv_sendLW() {
        if (data == null) return;
        // isFastDoubleClick filters rapid repeat taps so only one gift sheet opens; the dialog
        // gets the shown user's id, IM code and the "Chat" source.
        if (!DoubleUtils.isFastDoubleClick()) {
            GiftBottomDialog mGift = new GiftBottomDialog();
            mGift.setUserid(userid, "" + data.getTengxuncode(), "Chat");
            mGift.show(getSupportFragmentManager(), "chat");
        }
    }

    @OnClick(R.id.tv_chat)
    public void tv_chat() {
        // Queries the logged-in user again on each tap; with no logged-in row the button does
        // nothing.
        QueryBuilder<UserDataBean> query =
                QueryBuilder.internalCreate(
                        UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao);// 查找本地登录的数据
        query.where(UserDataBeanDao.Properties.States.eq(1));
        List<UserDataBean> list = query.build()
                .list();

        if(list!=null&&list.size()>0) {
            UserDataBean localuser = list.get(0);
            // Compares the local user's sex string with the profile's sex number as text: a stored
            // "2" and a profile sex of 2 block the chat with a toast.
            if (localuser.sex.equals(String.valueOf(data.getSex()))) {
                ToastUtils.showToast("同性之间,禁止交流");
                return;
            }
            // The chat title prefers the remark the viewer set for this user and falls back to the
            // nick.
            ChatActivity.startChat(this, "" + data.getTengxuncode(),
                    !TextUtils.isEmpty(data.bgbeizhu) ? data.bgbeizhu : "" + data.getNick());
        }

    }

    @OnClick(R.id.tv_guanzhuBtn)
    public void tv_guanzhuBtn() {
        // Sends "2" to unfollow when followed and "1" to follow when not; a state of 0, on one's
        // own profile or before loading, sends nothing.
        if (guanzhuState == 1) {
            //取消关注
            toggleFollow("2");
        } else if (guanzhuState == 2) {
            //关注已经取消
            toggleFollow("1");
        }
    }

    @OnClick(R.id.rlGuard)
    public void guardInfo() {
        // An existing guard opens GuardActivity with this user's id, IM code, avatar and nick;
        // data must be loaded here.
        if (isGuard == 1) {
            startActivity(new Intent(this, GuardActivity.class)
                    .putExtra("userId", "" + userid)
                    .putExtra("txCode", "" + data.getTengxuncode())
                    .putExtra("pic", data.getPic())
                    .putExtra("nick", data.getNick()));
        } else {
            // Without a guard, a user viewing their own profile is stopped with a toast before the
            // purchase dialog opens.
            if (sourceType.equals("self")) {
                ToastUtils.showToast("不能自己守护自己");
                return;
            }
            // Confirming the dialog opens the gift sheet with source "Personal"; sending a gift
            // there leads back to onMessageEvent, which reloads the guard state.
            GuardDialog.createDialog(this,
                    data.getPic(),
                    !TextUtils.isEmpty(data.bgbeizhu) ? data.bgbeizhu : "" + data.getNick(),
                    guardPayMoney,
                    new GuardDialog.GuardListener() {
                        @Override
                        public void clickSure() {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                final GiftBottomDialog mGift = new GiftBottomDialog();
                                mGift.setUserid(userid, "" + data.getTengxuncode(), "Personal");
                                mGift.show(getSupportFragmentManager(), "Personal");
                            }
                        }
                    });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from edit, settings or chat screens reloads the
        // profile and posts.
        if (sourceType != null) {
            if (sourceType.equals("self")) {
                rl_myself.setVisibility(View.VISIBLE);
                rl_other.setVisibility(View.GONE);
                botton_linyout.setVisibility(View.GONE);
                tv_guanzhuBtn.setVisibility(View.GONE);
                rlShare.setVisibility(View.GONE);
                // Own profile: the id comes from the signed-in user's userDataBean, and guard info
                // is requested directly here because loadUserInfo's success also requests it.
                userid = ""+userDataBean.userId;
                loadUserInfo(""+userDataBean.userId);
                loadDynamicList(""+userDataBean.userId);
                loadGuardInfo(""+userDataBean.userId);
            } else {
                // Another user's profile: the id comes from the "userid" extra; guard info is
                // loaded later from loadUserInfo's success with the id the server returns.
                userid = getIntent().getStringExtra("userid");
                rl_myself.setVisibility(View.GONE);
                rl_other.setVisibility(View.VISIBLE);
                rlShare.setVisibility(View.VISIBLE);
                botton_linyout.setVisibility(View.VISIBLE);
                tv_guanzhuBtn.setVisibility(View.VISIBLE);
                loadUserInfo(userid);
                loadDynamicList(userid);
            }
        }
    }

    /**
     * 关注或取消关注
     *
     * @param typeid 1 关注，2 取消
     */
    private void toggleFollow(String typeid) {
        // leixing carries typeid ("1" follow, "2" unfollow) for the user in userid; the loading
        // indicator is hidden in both callbacks.
        HttpParams p = new HttpParams();
        p.put("userid", "" + userid);
        p.put("leixing", String.valueOf(typeid));
        showLoading();
        PostRequest get = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi)
                .params(p)
                .accessToken(true)
                .timeStamp(true);
        get.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();

                try {
                    JSONObject json =
                            new JSONObject(data);
                    // The local state flips only when the server returns code 0; the button then
                    // shows the new state without reloading the profile.
                    if (json.getInt("code") == 0) {
                        Gson gson =
                                new Gson();
                        // Flip example: state 1 (followed) becomes 2 and the button reads "关注TA"
                        // on the follow background; state 2 becomes 1 with the "已关注" grey style.
                        if (guanzhuState == 1) {//guanzhuState 0-自己，1-已关注，2-未关注
                            guanzhuState = 2;
                            tv_guanzhuBtn.setText("关注TA");
                            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                        } else if (guanzhuState == 2) {
                            guanzhuState = 1;
                            tv_guanzhuBtn.setText("已关注");
                            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                        }
                    }
                    // The server message is shown whatever the code, so a failed follow also shows
                    // its reason.
                    String msg = json.getString("msg");
                    ToastUtils.showToast(msg);
                } catch (JSONException e) {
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
     * @param userid
     */
    private void loadUserInfo(String userid) {
        HttpParams p = new HttpParams();
        p.put("userid", String.valueOf(userid));
        // Location is sent only when the stored longitude is present; lat is assumed to be set
        // alongside lon.
        if (userDataBean.lon!=null) {
            p.put("lon", userDataBean.lon);
            p.put("lat", userDataBean.lat);
        }
        PostRequest get = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params(p)
                .accessToken(true)
                .timeStamp(true);
        get.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                new StringBuilder().append(PersonalDetailsActivityOld.this.userid).append("===").append(data);
                try {
                    JSONObject json =
                            new JSONObject(data);
                    int code = json.getInt("code");
                    // Code 0 means success: the response is parsed into GetOtherUserDataBean and
                    // every view below is filled from it, then the method returns before the
                    // message toast.
                    if (code == 0) {
                        Gson gson =
                                new Gson();
                        otherUserData = gson.fromJson(data, GetOtherUserDataBean.class);
                        PersonalDetailsActivityOld.this.data = otherUserData.getData();
                        if (PersonalDetailsActivityOld.this.data != null) {
                            // Replaces userid with the id the server returns, so later requests,
                            // the fragments and the follow call use the server's value.
                            PersonalDetailsActivityOld.this.userid =
                                    "" + otherUserData.getData()
                                            .getId();
                            String vioceSign =
                                    otherUserData.getData()
                                            .getSignatureDto()
                                            .getVoiceUrl();
                            // The voice row appears only when the signature URL is non-empty and
                            // its status is "2"; otherwise the row and voiceUrl keep their
                            // previous state.
                            if (vioceSign != null && !vioceSign.equals("")
                                    && otherUserData.getData()
                                            .getSignatureDto()
                                            .getStatus().equals("2")) {
                                rlVoiceSign.setVisibility(View.VISIBLE);
                                tvTimeLength.setText(
                                        PersonalDetailsActivityOld.this.data.getSignatureDto()
                                                .getSeconds()+"s");
                                voiceUrl =
                                        PersonalDetailsActivityOld.this.data.getSignatureDto()
                                                .getVoiceUrl();
                            }
                            // Both values are stored for later handlers: notDongtaiState for the
                            // settings screen, guanzhuState for the follow button.
                            notDongtaiState =
                                    otherUserData.getData()
                                            .getNotDongtaiState();
                            guanzhuState =
                                    otherUserData.getData()
                                            .getGuanzhuState();
                            // Guard info is requested here with the server's id, which is how
                            // another user's guard state gets loaded.
                            loadGuardInfo("" +
                                    PersonalDetailsActivityOld.this.data.getId());
                            PersonalDetailsActivityOld.this.data.getUserSetting();

                            // The VIP badge shows only when the vip map's isVip is "1".
                            if (PersonalDetailsActivityOld.this.data.getVipMap()
                                    .getIsVip()
                                    .equals("1")) {
                                ivVip.setVisibility(View.VISIBLE);
                            } else {
                                ivVip.setVisibility(View.GONE);
                            }

                            // Region text is shown only when the local user's stored sex is "2"
                            // and the profile has a region. A null localUser, left when no
                            // logged-in row exists, hides it.
                            if (localUser != null && "2".equals(localUser.sex) && !TextUtils.isEmpty(PersonalDetailsActivityOld.this.data.getRegion())) {
                                tvJuli.setText(PersonalDetailsActivityOld.this.data.getRegion());
                                tvJuli.setVisibility(View.VISIBLE);
                            } else {
                                tvJuli.setVisibility(View.GONE);
                            }

                            if (PersonalDetailsActivityOld.this.data.getOnlinestatus() == 0) {
                                tvOnline.setVisibility(View.INVISIBLE);
                            } else if (PersonalDetailsActivityOld.this.data.getOnlinestatus() == 1) {
                                tvOnline.setVisibility(View.INVISIBLE);
                            } else {
                                tvOnline.setVisibility(View.GONE);
                            }

                            // A user with a goodusercode shows it in the noble-number view;
                            // otherwise the plain usercode is shown. Each ID view copies its own
                            // value when tapped.
                            if (PersonalDetailsActivityOld.this.data.getGoodusercode() == null) {
                                tv_identity.setVisibility(View.VISIBLE);
                                tvNobleNumber.setVisibility(View.GONE);
                                tv_identity.setText("ID:" + PersonalDetailsActivityOld.this.data.getUsercode());
                            } else {
                                tv_identity.setVisibility(View.GONE);
                                tvNobleNumber.setVisibility(View.VISIBLE);
                                tvNobleNumber.setText("ID:" + PersonalDetailsActivityOld.this.data.getGoodusercode());
                            }
                            GlideLoader.loadWithPlaceholder(getApplicationContext(),
                                    "" + PersonalDetailsActivityOld.this.data.getPic(),
                                    heard_imageview);

                            // Skips the signature when empty or the literal text "null" coming
                            // from the server, leaving the layout's default text.
                            if (!TextUtils.isEmpty(PersonalDetailsActivityOld.this.data.getMysign()) && !"null".equals(PersonalDetailsActivityOld.this.data.getMysign())) {
                                tvSignature.setText(PersonalDetailsActivityOld.this.data.getMysign());
                            }

                            //查看他人资料应该显示备注名
                            heard_text.setText(
                                    !TextUtils.isEmpty(PersonalDetailsActivityOld.this.data.bgbeizhu) ? PersonalDetailsActivityOld.this.data.bgbeizhu : "" + PersonalDetailsActivityOld.this.data.getNick());
                            String isVip =
                                    PersonalDetailsActivityOld.this.data.getVipMap()
                                            .getIsVip();
                            // Sex 1 gets the blue age text and male icons, sex 2 the main start
                            // colour and female icons; any other value leaves the earlier styling.
                            sex = PersonalDetailsActivityOld.this.data.getSex();
                            tvAge.setText(PersonalDetailsActivityOld.this.data.getAge());
                            if (PersonalDetailsActivityOld.this.data.getSex() == 1) {
                                tvAge.setTextColor(getResources().getColor(R.color.blue1));
                                sex_image.setImageResource(R.drawable.boy_sex_icon);
                                iv_shimingRZ.setImageResource(R.drawable.zhenren_smrz_icon_man);
                            } else if (PersonalDetailsActivityOld.this.data.getSex() == 2) {
                                tvAge.setTextColor(getResources().getColor(R.color.main_start_color));
                                sex_image.setImageResource(R.drawable.girl_sex_icon);
                                iv_shimingRZ.setImageResource(R.drawable.zhenren_smrz_icon_women);
                            }
                            // A missing visitor count shows as "0" instead of the text "null".
                            if (PersonalDetailsActivityOld.this.data.getVisitorCount() == null) {
                                tv_attention.setText("0");
                            } else {
                                tv_attention.setText("" + PersonalDetailsActivityOld.this.data.getVisitorCount());
                            }
                            tv_beanvermicelli.setText("" + PersonalDetailsActivityOld.this.data.getFansnumall());
                            tvMeili.setText("" + PersonalDetailsActivityOld.this.data.getCharmvalue());
                            if (PersonalDetailsActivityOld.this.data.getMysign() != null && !PersonalDetailsActivityOld.this.data.equals("") && !PersonalDetailsActivityOld.this.data.getMysign()
                                    .contains("null")) {
                                tv_signature.setText("" + PersonalDetailsActivityOld.this.data.getMysign());
                            }

                            // An animated head frame takes priority over the static frame image;
                            // its file is cached under Save_gift_path using the URL's file name.
                            if (PersonalDetailsActivityOld.this.data.getToushiSvga() != null) {
                                //svga的动画
                                String git = PersonalDetailsActivityOld.this.data.getToushiSvga();
                                RelativeLayout giftSvgaIv = rl_svgaLayout;
                                String fileName = ImageFileUtils.getFileName(git);
                                String gifPath = BaseConstants.Save_gift_path + fileName;
                                boolean b = ImageFileUtils.fileExists(gifPath);
                                new StringBuilder("===").append(b).append("==").append(git);
                                new StringBuilder("===").append(BaseConstants.Save_gift_path);
                                // When the file is missing it is downloaded first and shown in
                                // onComplete, so the animation starts only after the whole file is
                                // on disk.
                                if (!b) {//无文件
                                    EasyHttp.downLoad(git)
                                            .savePath(BaseConstants.Save_gift_path)
                                            .saveName(ImageFileUtils.getFileName(git))
                                            .execute(new DownloadProgressCallBack<String>() {
                                                @Override
                                                public void update(long bytesRead, long contentLength, boolean done) {

                                                }

                                                @Override
                                                public void onComplete(String path1) {
                                                    String rla = "true";
                                                    // Removing before adding keeps the gift view from
                                                    // being attached twice to rl_svgaLayout.
                                                    giftSvgaIv.removeView(getGiftTopViewNew());
                                                    giftSvgaIv.addView(getGiftTopViewNew());
                                                    getGiftTopViewNew().showGiftFile(
                                                            git,
                                                            gifPath, rla);
                                                }

                                                @Override
                                                public void onStart() {

                                                }

                                                @Override
                                                public void onError(ApiException e) {

                                                }
                                            });
                                } else {
                                    // A cached animation plays only while the application-wide
                                    // canPlayGift flag is true, and the flag is cleared right
                                    // away; the freshly downloaded case above does not check it.
                                    if (BaseAppLication.canPlayGift) {
                                        BaseAppLication.canPlayGift = false;
                                        String rla = "true";
                                        giftSvgaIv.removeView(getGiftTopViewNew());
                                        giftSvgaIv.addView(getGiftTopViewNew());
                                        getGiftTopViewNew().showGiftFile(
                                                git,
                                                gifPath, rla);
                                    }
                                }

                            } else {
                                //图片
                                if (PersonalDetailsActivityOld.this.data.getToushi() != null && !PersonalDetailsActivityOld.this.data.getToushi().equals("")) {
                                    iv_headFram.setVisibility(View.VISIBLE);
                                    GlideLoader.loadUncached(getApplicationContext(), PersonalDetailsActivityOld.this.data.getToushi(), iv_headFram);

                                } else {
                                    iv_headFram.setVisibility(View.GONE);
                                }
                            }

                            // Status 1 shows the real-name verified badge, whose icon was chosen
                            // by sex above.
                            if (PersonalDetailsActivityOld.this.data.getStatus() == 1) {
                                iv_shimingRZ.setVisibility(View.VISIBLE);
                            } else {
                                iv_shimingRZ.setVisibility(View.GONE);
                            }
                            // Sets the button to match the server's follow state; state 0 leaves
                            // the button as it was, and it is hidden on one's own profile anyway.
                            if (guanzhuState == 1) {//已关注
                                tv_guanzhuBtn.setText("已关注");
                                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
                            } else if (guanzhuState == 2) {//未关注
                                tv_guanzhuBtn.setText("关注TA");
                                tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                                tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
                            }

                            if (PersonalDetailsActivityOld.this.data.getMedal() != null && !PersonalDetailsActivityOld.this.data.getMedal()
                                    .equals("")) {
                                GlideLoader.loadUncached(getApplicationContext(), PersonalDetailsActivityOld.this.data.getMedal(), personal_medal);
                            }
                            // The banner is rebuilt on each load and holds only the avatar, so it
                            // shows a single page.
                            bannerImages.clear();
                            new StringBuilder("----xingxiang-----").append(PersonalDetailsActivityOld.this.data.getXingxiang());
                            new StringBuilder("----xingxiang1-----").append(PersonalDetailsActivityOld.this.data.getXingxiang());
                            new StringBuilder("----xingxiang1--getPic---").append(PersonalDetailsActivityOld.this.data.getPic());
                            bannerImages.add(PersonalDetailsActivityOld.this.data.getPic());
                            person_xbnaer.setData$4e6360a9(
                                    bannerImages);
                            // The banner draws each page by loading bannerImages at that position
                            // with the error placeholder.
                            person_xbnaer.mAdapter = (banner, model, itemView, position) ->
                                    GlideLoader.loadWithError(PersonalDetailsActivityOld.this,
                                            bannerImages.get(position), (ImageView) itemView);
                            // A banner tap opens the image browser over all banner images,
                            // starting at the tapped page.
                            person_xbnaer.setOnItemClickListener((banner, model, itemView, position) -> {
                                List<ImageViewInfo> photos = new ArrayList<>();
                                for (int i = 0; i < bannerImages.size(); i++) {
                                    ImageViewInfo info = new ImageViewInfo();
                                    info.url = bannerImages.get(i);
                                    photos.add(info);
                                }
                                openImageBrowser(position, photos);
                            });

                            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                }

                                @Override
                                public void onPageSelected(int position) {
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                }
                            });
                            person_xbnaer.setClipToOutline(true);


                            // The floating video opens only when the profile has a video URL and
                            // videostate is 1.
                            if (!TextUtils.isEmpty(otherUserData.getData().video) && otherUserData.getData().videostate == 1) {
                                // windowManager is null only before the first floating window, so
                                // repeat loads from onResume do not add a second window or player.
                                if (windowManager == null) {
                                    windowManager = (WindowManager) PersonalDetailsActivityOld.this
                                            .getSystemService(WINDOW_SERVICE);
                                    floatView = LayoutInflater.from(PersonalDetailsActivityOld.this)
                                            .inflate(R.layout.float_layout, null);

                                    // 视频 悬浮播放窗口
                                    mTextureIew = floatView.findViewById(R.id.m_texture_iew);
                                    floatLayoutParams = new WindowManager.LayoutParams();
                                    floatLayoutParams.format = PixelFormat.RGBA_8888;// support transparent.
                                    floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE// can not focus.
                                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;// 悬浮可点击
                                    floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;// 窗口的宽和高
                                    floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    floatLayoutParams.screenOrientation = 5;
                                    floatLayoutParams.gravity = Gravity.START | Gravity.TOP;
                                    // The window starts at the x value returned by
                                    // com.blankj.utilcode.util.f.ya() minus 135 dp and 200 px from
                                    // the top, with the top-left of the screen as origin.
                                    floatLayoutParams.x = com.blankj.utilcode.util.f.ya() - SizeUtils.dp2px(135.0F);// 以屏幕左上角为原点，设置x、y初始值
                                    floatLayoutParams.y = 200;
                                    floatView.setOnTouchListener(new
                                            FloatDragListener());// 设置监听浮动窗口的触摸移动
                                    // The window is added before the player starts so the
                                    // SurfaceView can create its surface, which surfaceCreated
                                    // then hands to aliPlayer.
                                    windowManager.addView(floatView, floatLayoutParams);
                                    // 开始播放
                                    String videoUrl =
                                            otherUserData.getData()
                                                    .video;

                                    // Errors, preparation and completion have empty listeners, so
                                    // a failed or finished video leaves the window as it is.
                                    aliPlayer = AliPlayerFactory.createAliPlayer(PersonalDetailsActivityOld.this);
                                    aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
                                        @Override
                                        public void onError(ErrorInfo errorInfo) {

                                        }
                                    });
                                    // The player can only draw after surfaceCreated passes it the
                                    // surface; surfaceChanged tells it about size changes.
                                    mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
                                        @Override
                                        public void surfaceCreated(SurfaceHolder surfaceHolder) {
                                            if (aliPlayer != null) {
                                                aliPlayer.setSurface(surfaceHolder.getSurface());
                                            }

                                        }

                                        @Override
                                        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                                            if (aliPlayer != null) {
                                                aliPlayer.surfaceChanged();
                                            }
                                        }

                                        @Override
                                        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

                                        }
                                    });
                                    UrlSource urlSource = new UrlSource();
                                    urlSource.setUri(videoUrl);

                                    aliPlayer.setDataSource(urlSource);
                                    //开启硬件解码
                                    aliPlayer.enableHardwareDecoder(true);
                                    // mClearFrameWhenStop clears the last frame when playback
                                    // stops instead of leaving it on screen.
                                    PlayerConfig config = aliPlayer.getConfig();
                                    config.mClearFrameWhenStop = true;
                                    aliPlayer.setConfig(config);

                                    aliPlayer.setLoop(false);
                                    //设置自动播放
                                    aliPlayer.setAutoPlay(true);
                                    // Autoplay is on and start is also called after prepare, so
                                    // playback begins once preparation completes; looping is off,
                                    // so the video plays once.
                                    aliPlayer.prepare();
                                    aliPlayer.start();
                                    aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared() {

                                        }
                                    });
                                    aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion() {
                                        }
                                    });

                                }
                            }

                            // The tab fragments are built only on the first successful load; later
                            // loads update only the data field of the first fragment, while the
                            // second keeps the data in its original arguments.
                            if (!fragments.isEmpty()) {
                                if (fragments.get(0) instanceof PersonalDataFragment) {
                                    ((PersonalDataFragment) fragments.get(0))
                                            .data =
                                            PersonalDetailsActivityOld.this.data;
                                }
                            } else {
                                // Each fragment receives the server's userId and the profile as a
                                // Serializable in its arguments, taken when the fragment is
                                // created.
                                PersonalDataFragment pdf = new PersonalDataFragment();
                                Bundle b = new Bundle();
                                b.putString("userId", PersonalDetailsActivityOld.this.userid);

                                b.putSerializable("data", PersonalDetailsActivityOld.this.data);
                                pdf.setArguments(b);
                                fragments.add(pdf);

                                PersonalDynamicFragment ddd = new PersonalDynamicFragment();
                                Bundle p = new Bundle();
                                p.putString("userId", PersonalDetailsActivityOld.this.userid);
                                p.putSerializable("data",
                                        PersonalDetailsActivityOld.this.data);
                                ddd.setArguments(p);
                                fragments.add(ddd);

                                ArrayList<String> titles = new ArrayList<>();
                                titles.add("资料");
                                titles.add("动态");
                                viewPager.setAdapter(
                                        new TabPagerAdapter(
                                                getSupportFragmentManager(),
                                                fragments,
                                                titles));
                                // The offscreen limit equals the page count, 2, so both pages stay
                                // alive while switching tabs.
                                viewPager.setOffscreenPageLimit(fragments.size());
                            }

                            biaoqianList.clear();
                            // Tags come from a comma-separated string: "music,travel,film" becomes
                            // three tags; an empty string leaves the list empty, and the adapter
                            // is notified either way.
                            if (!TextUtils.isEmpty(PersonalDetailsActivityOld.this.data.getBiaoqianname())) {
                                String biaoqianStr =
                                        PersonalDetailsActivityOld.this.data.getBiaoqianname();
                                String[] split = biaoqianStr.split(",");
                                Collections.addAll(biaoqianList, split);//String数组转List
                            }
                            tagAdapter.notifyDataSetChanged();
                        }
                        // Returns before the toast, so on success no message is shown, even when
                        // the response carried no profile.
                        return;
                    }
                    // Code 1001 signs the user out through MineFourFragmentCSSJ1.logout before the
                    // server message is shown.
                    if (code == 1001) {
                        MineFourFragmentCSSJ1.logout(PersonalDetailsActivityOld.this);
                    }
                    // Any code other than 0 shows the server message, for example a missing user.
                    String msg = json.getString("msg");
                    ToastUtils.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                // A network error only hides the loading indicator; the page keeps whatever the
                // last successful load showed.
                hideLoading();
                new StringBuilder().append(e.getMessage()).append("==");
            }
        });
    }

    private void selectTab(int index) {

        // Before the first profile load there are no pages, so taps on the tab rows are ignored.
        if (fragments.isEmpty()) return;
        rlInfo.setBackgroundResource(R.drawable.shape_personal_tab);
        rlDynamic.setBackgroundResource(R.drawable.shape_personal_tab);
        rlArticle.setBackgroundResource(R.drawable.shape_personal_tab);
        vLineInfo.setVisibility(View.GONE);
        vLineDynamic.setVisibility(View.GONE);
        vLineArticle.setVisibility(View.GONE);
        tvTabInfo.setTextColor(getResources().getColor(R.color.person_tab));
        tvTabDynamic.setTextColor(getResources().getColor(R.color.person_tab));
        tvTabArticle.setTextColor(getResources().getColor(R.color.person_tab));
        // All three tabs are reset to the unselected style first, then only the chosen one is
        // highlighted; any index other than 0 or 1 selects the article tab.
        if (index == 0) {
            rlInfo.setBackgroundResource(R.drawable.shape_personal_tab_select);
            vLineInfo.setVisibility(View.VISIBLE);
            tvTabInfo.setTextColor(getResources().getColor(R.color.person_tab_select));
        } else if (index == 1) {
            rlDynamic.setBackgroundResource(R.drawable.shape_personal_tab_select);
            vLineDynamic.setVisibility(View.VISIBLE);
            tvTabDynamic.setTextColor(getResources().getColor(R.color.person_tab_select));
        } else {
            rlArticle.setBackgroundResource(R.drawable.shape_personal_tab_select);
            vLineArticle.setVisibility(View.VISIBLE);
            tvTabArticle.setTextColor(getResources().getColor(R.color.person_tab_select));
        }
        viewPager.setCurrentItem(index);
    }

    /**
     * 查看某个用户的动态列表
     */
    private void loadDynamicList(String usid) {
        // Requests only the first page of the user's posts, so the photo strip shows images from
        // that page alone.
        HttpParams p = new HttpParams();
        p.put("userid", String.valueOf(usid));
        // pageno is fixed at "1"; there is no paging beyond the first page here.
        p.put("pageno", "1");
        PostRequest get = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai)
                .params(p)
                .accessToken(true)
                .timeStamp(true);
        get.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {

                hideLoading();
                new StringBuilder("=====动态列表=onSuccess==").append(userid);
                new StringBuilder("===").append(sourceType).append("===").append(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        DyNamicListDataBean dyNamicListDataBean =
                                gson.fromJson(data, DyNamicListDataBean.class);
                        List<DyNamicListDataBean.DataBean> dataList = dyNamicListDataBean.getData();

                        // The photo list is cleared on every successful response with code 0
                        // before being refilled.
                        list.clear();
                        if (dataList.size() > 0) {
                            // latestDynamicId records the id of the first post in the response.
                            latestDynamicId = "" + dataList.get(0)
                                    .getId();
                            // Images keep post order and in-post order: posts with 2 and 3 images
                            // give a strip of 5, the first post's images first.
                            for (int i = 0; i < dataList.size(); i++) {
                                List<String> imageList =
                                        dataList.get(i)
                                                .getImageList();
                                list.addAll(imageList);
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiException e) {
                new StringBuilder("=====动态列表=onSuccess==").append(userid);
                new StringBuilder("===").append(sourceType).append("===").append(e.getMessage());
            }
        });
    }

    @OnClick({R.id.llHeart, R.id.ivDynamic, R.id.rlShare, R.id.tvNobleNumber, R.id.tv_identity, R.id.rlVoiceSign})
    public void onClick(View v) {
        // One handler serves the dynamic icon, heart, share, voice row and both ID views; dispatch
        // is by view id.
        switch (v.getId()) {
            case R.id.ivDynamic:
                startActivity(new Intent(this, MyDynamicListActivity.class).putExtra("userId", "" + userid));
                break;
            //心动
            case R.id.llHeart:
                // The heart requires a logged-in local row; with none it returns with no feedback.
                if (localUsers == null || localUsers.size() <= 0) return;
                UserDataBean userDataBean = localUsers.get(0);
                // Same-sex rule as in tv_chat: the stored sex string is compared with the
                // profile's sex number as text.
                if (userDataBean.sex.equals(String.valueOf(data.getSex()))) {
                    ToastUtils.showToast("同性之间,禁止交流");
                    return;
                }
                // Guarded against rapid double taps so the chain below starts once per tap.
                if (!ClickUtils.isFastDoubleClick()) {
                    // Fetching the C2C conversation for "c2c_" plus the IM code must succeed
                    // before the server checks run; a failure stops here without a message.
                    V2TIMManager.getConversationManager()
                            .getConversation("c2c_" + data.getTengxuncode(), new V2TIMValueCallback<V2TIMConversation>() {
                                @Override
                                public void onSuccess(V2TIMConversation conversation) {
                                    checkChatStatus();
                                }

                                @Override
                                public void onError(int code, String desc) {

                                }
                            });
                }
                break;
            case R.id.rlShare:
                //分享
                inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
                // The popup spans the screen width and is focusable and outside-touchable, so
                // tapping outside or pressing back dismisses it.
                popupWindow = new PopupWindow(inflate, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                // The page is dimmed to 0.8 alpha while the popup is open; the dismiss listener
                // restores 1.0 however the popup is closed.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.8f; // 0.0-1.0
                getWindow().setAttributes(params);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    // 在dismiss中恢复透明度
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
                // The popup is anchored at the bottom of the root view and slides in with
                // anim_menu_bottombar.
                popupWindow.showAtLocation(findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);
                inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信好友
                        shareToWeChat(0);
                    }
                });
                inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //微信朋友圈
                        shareToWeChat(1);
                    }
                });
                inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToQQ();
                    }
                });
                inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareToWeibo();
                    }
                });
                break;
            //声音留言
            case R.id.rlVoiceSign:
                new StringBuilder("===============").append(isPlay);
                // The first tap copies voiceUrl into playUrl and plays; later taps toggle between
                // play and stop based on isPlay.
                if (TextUtils.isEmpty(playUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    playUrl = voiceUrl;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    // While a clip is playing a tap stops it; otherwise the clip starts again.
                    if (!isPlay) {
                        startPlay();
                        Log.e("语音播放", "mp3UrL===>4");
                    } else {
                        stopPlay();
                        Log.e("语音播放", "mp3UrL===>3");
                    }
                }
                break;
            //复制
            case R.id.tvNobleNumber:
                // Each ID view copies its own value: the noble number here and the plain usercode
                // in the next case.
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//复制
                clipboardManager.setText("" + data.getGoodusercode());
                ToastUtils.showToast("复制成功");
                break;
            case R.id.tv_identity:
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);//复制
                clipboardManager.setText("" + data.getUsercode());
                ToastUtils.showToast("复制成功");
                break;
        }
    }

    /**
     * The voice icon switches to the animated GIF before the URL checks, so it animates even when
     * nothing is played.
     */
    private void startPlay() {
        Glide.with(this)
                .asGif()
                .load(R.drawable.voice_play)
                .into(ivVoiceSign);
        // With an empty URL nothing plays, and the icon stays animated until stopPlay runs.
        if (playUrl.isEmpty()) return;
        // URLs containing "caf" are not passed to MediaPlayer.
        if (!playUrl.equals("") && !playUrl.contains("caf")) {
            try {
                // A new player is built only after the previous playback completed or was stopped,
                // so a tap during preparation does not start a second one.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + playUrl);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(playUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                // If setting the data source fails, the player is released and the flags reset, so
                // the next tap builds a new player.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // Listeners go on the player just assigned; the null check covers the failure path
            // above, which cleared mediaPlayer.
            if (mediaPlayer != null) {
                //播放监听
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            stopPlay();
                        }
                    }
                });
                // Returning true tells MediaPlayer the error is handled, so the completion
                // listener is not called afterwards; the player is released and the next tap
                // starts over.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        //播放出错时，也要释放资源，
                        isPlay = false;
                        isComplete = true;
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        return true;
                    }
                });
                // 准备完成后才开始播放
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(final MediaPlayer mp) {
                        // isPlay becomes true only here, after asynchronous preparation, so a tap
                        // before preparation completes still counts as not playing.
                        isPlay = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Restores the static voice icon and resets the flags so the next startPlay builds a new
     * player; the player is stopped but not released here.
     */
    private void stopPlay() {
        Glide.with(this)
                .load(R.drawable.home_voice_start)
                .into(ivVoiceSign);

        mediaPlayer.stop();
        isPlay = false;
        isComplete = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes the floating video when the page becomes visible again; it was paused in onStop.
        if (aliPlayer != null)
            aliPlayer.start();
    }

    /**
     * 按照阿里云播放器生命周期处理
     */
    @Override
    public void onStop() {
        // Pauses the floating video while the page is hidden, following the player's lifecycle
        // rules.
        super.onStop();
        if (aliPlayer != null)
            aliPlayer.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both players are released here, and the floating window is removed, because the window
        // would otherwise stay attached after the page is gone.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (aliPlayer != null) {
            aliPlayer.setSurface(null);
            aliPlayer.release();
        }
        // Both must be set, since the window exists only when a video was shown.
        if (windowManager != null && floatView != null) {
            windowManager.removeView(floatView);
        }
        // Removes the same listener instance that onCreate added.
        V2TIMManager.getInstance()
                .removeSimpleMsgListener(messageListener);
    }

    // 悬浮拖动
    private class FloatDragListener implements View.OnTouchListener {
        /**
         * Positions are raw screen coordinates; the start values are updated on every move, so
         * each move adds only the change since the previous event.
         */
        private int mTouchStartX, mTouchStartY, mTouchCurrentX, mTouchCurrentY;
        private int deltaX = 0;
        private int deltaY = 0;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A new press resets the deltas so movement from an earlier drag is not reapplied.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                deltaX = 0;
                deltaY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                // Example: a press at (300, 500) and a move to (310, 490) shift the window by +10
                // in x and -10 in y.
                deltaX = mTouchCurrentX - mTouchStartX;
                deltaY = mTouchCurrentY - mTouchStartY;
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                floatLayoutParams.x += deltaX;
                floatLayoutParams.y += deltaY;

                windowManager.updateViewLayout(floatView, floatLayoutParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            }
            // Returns false, leaving the event unconsumed so the view's own touch handling still
            // runs.
            return false;
        }
    }

    // 以PUBLIC形式在该类中定义成员方法
    //用来接收EventBus 使用事件处理函数
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object messageEvent) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 with RESULT_OK reloads the profile of whichever user is shown, own or
        // other.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (sourceType.equals("self")) {
                loadUserInfo(""+userDataBean.userId);
            } else {
                loadUserInfo(userid);
            }
        } else {
            //微博回调
            if (weiboApi != null) {
                // Every other result goes to the Weibo API when a share created it, which reports
                // back through onComplete, alw or onCancel.
                weiboApi.doResultIntent(data, PersonalDetailsActivityOld.this);
            }
        }
    }

    // QQ第三方SDK回调
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            LogHelper.e(PersonalDetailsActivityOld.this, "onCancel: ");
        }

        @Override
        public void onComplete(Object response) {
            LogHelper.e(PersonalDetailsActivityOld.this, "onComplete: " + response.toString());
        }

        @Override
        public void onError(UiError e) {
            LogHelper.log(PersonalDetailsActivityOld.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int i) {
            // The -19 warning code logs a reminder about file read permission; other warnings are
            // ignored.
            if (i == -19) {
                LogHelper.e(PersonalDetailsActivityOld.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    @Override
    public void onComplete() {
        // The three Weibo callbacks only show a toast: finished, failed and cancelled.
        ToastUtil.toastShortMessage("分享完成");

    }

    @Override
    public void alw() {
        ToastUtil.toastShortMessage("分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CircleQuitEvent messageEvent) {
        // Only events where owner is true reload the profile; others are ignored.
        boolean owner = messageEvent.owner;
        if (owner) {
            if (sourceType.equals("self")) {
                loadUserInfo(""+userDataBean.userId);
            } else {
                loadUserInfo(userid);
            }
        }
    }

    /**
     * Opens the full-screen browser on the given list at the given index, with swipe,
     * drag-to-close and a number indicator.
     */
    private void openImageBrowser(int position, List<ImageViewInfo> photos) {
        ImageBrowser.from(this)
                .setData(photos)
                .singleFling()
                .drag()
                .setCurrentIndex(position)
                .setIndicatorStyle(ImageBrowser.IndicatorStyle.Number)
                .start();
    }

    private void checkChatStatus() {
        if (data != null) {
            // Starts the server-check chain: chat status, then balance, then matchVideo. Each step
            // runs only if the previous request succeeds; the response body is not checked, and
            // any error stops the chain silently.
            PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                    .params("toUserId", "" + data.getTengxuncode());
            request.execute(new SimpleCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Any successful response moves on to the balance check.
                    checkBalance();
                }

                @Override
                public void onError(ApiException e) {

                }
            });
        }
    }

    /**
     * 分享到微信
     *
     * @param scene 0 好友，其他 朋友圈
     */
    private void shareToWeChat(int scene) {
        // Both targets share one web page link from UserInfoHelper.getShareUrl() with the launcher
        // icon as thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        message.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        message.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));// 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request a distinct transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Scene 0 sends to a friend chat; any other value sends to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private void shareToQQ() {
        // A new QQ SDK instance is created for each share, using the app's file provider
        // authority, and results go to qqShareListener.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", UserInfoHelper.getShareUrl());
        bundle.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        bundle.putString("imageUrl", "");
        bundle.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
        bundle.putString("appName", "小众搭子");
        // req_type 1 asks QQ to share a link built from targetUrl, title and summary.
        bundle.putInt("req_type", 1);
        tencent.shareToQQ(this, bundle, qqShareListener);
    }

    private void shareToWeibo() {
        // Without the Weibo client installed, the method stops with a toast before creating any
        // API object.
        if (!isWeiboInstalled(this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        // The API instance is kept in weiboApi so onActivityResult can pass the share result back
        // to it.
        weiboApi = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(this);
        weiboApi.registerApp(this, authInfo);
        com.sina.weibo.sdk.api.WeiboMultiMessage message = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        WebpageObject webpage = new WebpageObject(); //WebpageObject 网页分享类
        webpage.identify = UUID.randomUUID().toString();
        webpage.title = "想要真实恋爱，真诚交友就来小众搭子~~";
        webpage.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // The launcher icon is compressed to JPEG at quality 85 to make the thumbnail bytes;
            // if that fails, the page is shared without a thumbnail.
            icon.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            webpage.thumbData = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        webpage.actionUrl = UserInfoHelper.getShareUrl();
        webpage.defaultText = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        message.mediaObject = webpage;
        weiboApi.a(message);
    }

    private void checkBalance() {
        // Called only after a successful chat-status check; type "2" and the user's IM code go
        // with the request, and any success leads to matchVideo.
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", "" + data.getTengxuncode())
                .params("type", "2");
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // The response body is not checked; any success moves on to matchVideo.
                matchVideo();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    private void matchVideo() {
        // Last step of the chain: sends the IM code and hides the loading indicator on either
        // outcome; the response is not otherwise used.
        HttpParams p = new HttpParams();
        p.put("txCode", "" + data.getTengxuncode());
        showLoading();
        PostRequest request = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(p)
                .accessToken(true)
                .timeStamp(true);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // hideLoading here and in onError balances the showLoading above.
                hideLoading();
            }

            @Override
            public void onError(ApiException e) {
                hideLoading();
            }
        });
    }

    /**
     * Called for each qualifying IM message, but its body does nothing.
     */
    private static void onImMessageReceived() {
    }

    /**
     * Registered in onCreate and removed in onDestroy; text messages from any sender, and custom
     * messages that carry the "@@@@@***" marker, reach onImMessageReceived.
     */
    final class ImMessageListener extends V2TIMSimpleMsgListener {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            //文本消息
            onImMessageReceived();
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // Custom data is checked for null or empty first, then decoded with the platform
            // default charset before the marker is searched for.
            if (customData != null && customData.length != 0 && new String(customData).contains("@@@@@***")) {
                onImMessageReceived();
            }
        }
    }
}
