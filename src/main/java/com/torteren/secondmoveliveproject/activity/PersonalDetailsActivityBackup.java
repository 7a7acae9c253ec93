/*
 * Shows a user's profile page, either the signed-in user's own or another user's, chosen by the
 * "isSelfOrOther" intent extra. onResume picks which controls to show, then requests the profile,
 * the first page of dynamic posts and the guard info. loadUserInfo stores the parsed profile in
 * `data`, and showUserInfo renders it into the banner, header, follow button, head-frame animation
 * and a draggable floating video window played by AliPlayer. Most click handlers read `data`, so
 * they rely on a profile request having succeeded. The page also plays a voice signature with
 * MediaPlayer, shares to WeChat, QQ and Weibo, and briefly shows a banner when an IM message
 * arrives from someone other than the profile owner.
 */
package com.torteren.secondmoveliveproject.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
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
import com.bumptech.glide.i;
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
import com.torteren.secondmoveliveproject.adapter.FragmentTabAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.DyNamicListDataBean;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.fragment.homeTwo.PersonalDataFragment;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.utils.ClickUtils;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.view.GuardDialog;
import com.torteren.secondmoveliveproject.view.Round10ImageView;
import com.torteren.secondmoveliveproject.view.ViewPagerForScrollView;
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the profile screen; it also acts as the Weibo share callback, and its three
 * callback methods at the end only show a toast.
 */
public class PersonalDetailsActivityBackup extends BaseActivity implements com.sina.weibo.sdk.share.WbShareCallback {

    /**
     * Top image carousel; showUserInfo fills it with the profile's images, or with the avatar
     * alone when there are none.
     */
    @BindView(R.id.person_xbnaer)
    XBanner person_xbnaer;
    /**
     * Content view of the share popup, inflated again on each share tap.
     */
    private View inflate;
    /**
     * Intent extra "identity"; handleBack compares it with "audience" and "master" to pick a voice
     * room to return to.
     */
    private String identity;
    /**
     * Share popup; each share option dismisses it after starting its share.
     */
    PopupWindow popupWindow;
    @BindView(R.id.rl_headLook)
    RelativeLayout rl_headLook;
    @BindView(R.id.rl_myself)
    RelativeLayout rl_myself;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    @BindView(com.miduo.dmap.R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tvNobleNumber)
    TextView tvNobleNumber;
    @BindView(R.id.tvTimeLength)
    TextView tvTimeLength;
    @BindView(R.id.rl_moreOnclick)
    RelativeLayout rl_moreOnclick;
    @BindView(R.id.rl_white_title)
    RelativeLayout rl_white_title;
    @BindView(R.id.heard_imageview)
    RoundedImageView heard_imageview;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tvSignature)
    TextView tvSignature;
    @BindView(R.id.heard_text)
    TextView heard_text;
    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_identity)
    TextView tv_identity;
    @BindView(R.id.tv_attention)
    TextView tv_attention;
    @BindView(R.id.tv_beanvermicelli)
    TextView tv_beanvermicelli;
    @BindView(R.id.personal_medal)
    ImageView personal_medal;
    @BindView(R.id.tv_signature)
    TextView tv_signature;
    @BindView(R.id.tv_image_sum)
    TextView tv_image_sum;
    @BindView(R.id.personal_mViewPager)
    ViewPagerForScrollView personal_mViewPager;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.botton_linyout)
    LinearLayout botton_linyout;
    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rl_svgaLayout;
    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;
    @BindView(R.id.iv_shimingRZ)
    ImageView iv_shimingRZ;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_notify_avatar)
    ImageFilterView ivAvatar;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.recy_photo)
    RecyclerView recy_photo;
    @BindView(R.id.rlShare)
    RelativeLayout rlShare;
    @BindView(R.id.rlShareBlack)
    RelativeLayout rlShareBlack;
    @BindView(R.id.tvmeilisize)
    TextView tvMeili;
    @BindView(R.id.tvJuli)
    TextView tvJuli;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.guardAvatar)
    RoundedImageView guardAvatar;
    @BindView(R.id.iv_fensiicon)
    ImageView iv_fensiicon;
    @BindView(R.id.rlSvgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.rlGuard)
    RelativeLayout rlGuard;
    /**
     * Surface inside the floating window that AliPlayer renders the profile video onto.
     */
    SurfaceView mTextureIew;
    /**
     * Layout of the floating video window; DragTouchListener changes its x and y as the window is
     * dragged.
     */
    WindowManager.LayoutParams floatLayoutParams;
    /**
     * Null until the floating video window is first created, and used as the flag that keeps
     * showUserInfo from creating it a second time.
     */
    WindowManager windowManager;
    /**
     * Floating window root, inflated from float_layout and removed in onDestroy.
     */
    View floatView;
    /**
     * Voice-signature player; startPlay replaces it with a new instance whenever isComplete is
     * true.
     */
    MediaPlayer mediaPlayer;
    /**
     * Player for the profile video; created once, with the floating window.
     */
    AliPlayer aliPlayer;
    @BindView(R.id.data_bank)
    TextView data_bank;
    @BindView(R.id.rlVoiceSign)
    RelativeLayout rlVoiceSign;
    @BindView(R.id.ivVoiceSign)
    ImageView ivVoiceSign;
    /**
     * QQ share entry point, created again on each QQ share.
     */
    Tencent tencent;
    @BindView(R.id.ivDynamic)
    ImageView ivDynamic;
    /**
     * Price text from the guard-info response, passed to GuardDialog.
     */
    private String payMoney;
    /**
     * Value of isHaveGuard from the guard-info response; 1 means the user already has a guard, and
     * anything else, including the initial 0, leads to the guard dialog.
     */
    private int guardState;
    /**
     * Whole parsed profile response; showUserInfo reads the video fields from it.
     */
    private GetOtherUserDataBean otherUserData;
    /**
     * Id of the first post in the latest dynamic-list response, kept only when that list is
     * non-empty.
     */
    private String firstDynamicId;
    /**
     * Adapter for the horizontal photo strip; it is bound to `list`, which loadDynamicList refills
     * in place.
     */
    private BaseRecyclerAdapter photoAdapter;
    /**
     * Intent extra "isSelfOrOther"; "self" shows the owner's controls, any other value shows the
     * visitor's, and null makes onResume load nothing.
     */
    private String sourceType;
    /**
     * Fetched again on each copy tap before the ID text is placed on the clipboard.
     */
    private ClipboardManager clipboardManager;
    /**
     * Adapter for the lower pager, created with the first profile render only.
     */
    private FragmentTabAdapter pagerAdapter;
    /**
     * First locally stored user whose States column is 1, or null when there is none; showUserInfo
     * reads its sex.
     */
    private UserDataBean currentUser;
    /**
     * True from onPrepared until playback is stopped or fails; the voice button uses it to choose
     * between play and stop.
     */
    private boolean isPlay;
    /**
     * Usercode of the shown profile, set just before PersonalDataFragment is created.
     */
    public String userCode;
    /**
     * Sex of the shown profile, copied from data in showUserInfo.
     */
    public int sex;
    /**
     * Registers for EventBus and IM messages and loads the current user from the local greenDAO
     * database.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Opens the "USER_DATA_BEAN" database and keeps rows whose States is 1; the first match is
        // taken as the current user.
        UserDataOpenHelper openHelper = new UserDataOpenHelper(this, "USER_DATA_BEAN");
        List<UserDataBean> userDataBeans = QueryBuilder.internalCreate(new UserDataDbHelper(openHelper.getWritableDatabase()).newSession().userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1))
                .build().list();
        // With no matching row, currentUser stays null.
        if(userDataBeans!=null&&userDataBeans.size()>0){
            currentUser = userDataBeans.get(0);
        }

        // The listener is kept in a field so onDestroy can remove this same instance.
        msgListener = new ChatMessageListener();
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_self_personal_backup;
    }

    /**
     * Tapping the header area passes the avatar URL and rl_headLook on, with a lambda that
     * forwards to loadImage.
     */
    @OnClick(R.id.rl_headLook) public void rl_headLook(){

    // The URL is built by string concatenation, so a null pic becomes the text "null".
    com.wanglu.photoviewerlibrary.c.fJC.c(data.getPic() + "", rl_headLook)
        .a((view1, s) -> loadImage(view1,s)).b(this);
}
    /**
     * Loads uri into view through Glide, passing along the image_error mipmap.
     */
    private void loadImage(ImageView view, String uri) {
        ((i) com.bumptech.glide.b_2.a(this)
          .bw(uri).fR(R.mipmap.image_error))
          .d(view);
    }

    /**
     * Reads the two routing extras and takes a snapshot of the logged-in users for the sex check
     * on the heart button.
     */
    @Override
    public void initData() {
        identity = getIntent().getStringExtra("identity");
        sourceType = getIntent().getStringExtra("isSelfOrOther");
        // Unlike tv_chat, which queries again at click time, llHeart uses this snapshot taken once
        // here.
        userDataList = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1))
                .build().list(); }

    /**
     * Sets up the title bar, the WeChat API, the scroll behaviour of the title and the photo
     * strip.
     */
    @Override
    public void initView() {
        columnTitle();
        // The WeChat API has to be created and registered before shareToWx calls sendReq on it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        // A first player exists before any tap, so stopVoicePlayback has a non-null player to
        // stop.
        mediaPlayer = new MediaPlayer();
        // Swaps the title bars on scroll, measured against the banner height.
        scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // For example, with a 600 px banner a scrollY of 601 shows the compact title
                // ll_title and hides the white one, while 600 or less does the reverse.
                if(scrollY>person_xbnaer.getHeight()){
                 ll_title.setVisibility(View.VISIBLE);
                 rl_moreOnclick.setVisibility(View.VISIBLE);
                 rl_white_title.setVisibility(View.GONE);
                }else {
               ll_title.setVisibility(View.GONE);
               rl_white_title.setVisibility(View.VISIBLE);
               rl_moreOnclick.setVisibility(View.VISIBLE);
               rlShareBlack.setVisibility(View.VISIBLE);
                }
            }
        });

        // 动态图片
        recy_photo.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The adapter keeps a reference to `list`, so loadDynamicList must clear and refill that
        // same list rather than assign a new one.
        photoAdapter = new BaseRecyclerAdapter(this, list) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_user_photo;
            }

            @Override
            public void onBind(BaseViewHolder holder, int position) {
                Round10ImageView imageView = (Round10ImageView) holder.getView(R.id.circle_image);

                // Each cell shows one image URL from `list`.
                GlideLoader.loadWithError(PersonalDetailsActivityBackup.this, list.get(position), imageView);
                holder.getView(R.id.circle_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap builds the viewer list from every image in the strip, so the
                        // browser can page through all of them, starting at the tapped position.
                        List<ImageViewInfo> imageViewInfos = new ArrayList<>();
                        imageViewInfos.clear();
                        for (int i = 0; i < list.size(); i++)
                        {
                            ImageViewInfo imageViewInfo = new ImageViewInfo();
                            imageViewInfo.url = list.get(i);
                            imageViewInfos.add(imageViewInfo);
                        }
                        ImageBrowser.with(PersonalDetailsActivityBackup.this)
                                .setImageInfos(imageViewInfos)
                                .enableCustomIndicator()
                                .enableCustomLoading()
                                .setCurrentIndex(position)
                                .setIndicatorType(ImageBrowser.IndicatorStyle.Number)
                                .start();
                    }
                });
            }
        };
        recy_photo.setAdapter(photoAdapter);
    }

    /**
     * The white title's back button leaves the same way as the hardware back key.
     */
    @OnClick(R.id.rl_back_white) public void rl_back_white(){
        handleBack();
    }

    /**
     * Requests guard info for the user id given and stores guardState and payMoney for the guard
     * button; failures leave both values as they were.
     */
    private void loadGuardInfo(String userid) {
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_isGuardInfo)
                .params("beiUserId",userid );
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object=new JSONObject(s);
                    int code = object.optInt("code");

                    // Fields are read only when code is 0; other codes leave the previous guard
                    // state in place.
                    if (code==0){

                        JSONObject dataJson = object.optJSONObject("data");
                        guardState = dataJson.optInt("isHaveGuard");
                        payMoney = dataJson.optString("payMoney");

                        // The guard's avatar is loaded only when a guard exists; otherwise
                        // guardAvatar keeps whatever it last showed.
                        if (guardState == 1) {
                            String guardAvatarURL = dataJson.optString("pic");
                            GlideLoader.loadWithError(getApplicationContext(), guardAvatarURL, guardAvatar);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns to the voice room this page was opened from, if any, and always finishes this
     * activity.
     */
    private void handleBack() {
        // A null identity, or any value other than "audience" or "master", just finishes.
        if (identity != null) {
            if (identity.equals("audience")) {
                Intent intent = new Intent(this, VoiceRoomNewAudienceActivity.class);
                startActivity(intent);
            } else if (identity.equals("master")) {
                Intent intent = new Intent(this, VoiceRoomMasterActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }
    /**
     * Routes the hardware back key through handleBack so a voice-room caller is reopened.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Value from the profile, passed on to FriendsSetingActivity.
     */
    private int notDongtaiState;
    /**
     * Follow state from the profile: 1 followed, 2 not followed; the starting 0 makes the follow
     * button do nothing until a profile has loaded.
     */
    private int guanzhuState = 0;

    /**
     * Own profile: the edit button opens EditDataActivity, and onResume reloads the page on
     * return.
     */
    @OnClick(R.id.rl_myself) public void rl_myself(){
        startActivity(new Intent(this, EditDataActivity.class));
    }

    /**
     * Visitor settings button; does nothing until a profile has loaded, then passes the profile's
     * id, avatar, sex, nick, remark, IM id and invisibility flag.
     */
    @OnClick(R.id.rl_other) public void rl_other(){
        if(data==null){
            return;
        }
        startActivity(new Intent(this, FriendsSetingActivity.class)
                .putExtra("notDongtaiState",notDongtaiState)
                .putExtra("userid",userid)
                .putExtra("avatar",data.getPic())
                .putExtra("sex",data.getSex())
                .putExtra("nick",data.getNick())
                .putExtra("remark",data.bgbeizhu)
                .putExtra("imId",data.getTengxuncode())
                .putExtra("isStealth",data.isinvisible));
    }


    /**
     * Handles gift events posted through EventBus; a "refresh" marker reloads guard info, since a
     * gift can change the guard state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {
        // getRefreshGuard() is called on the event directly, so a null marker is not checked for.
        if(event.getRefreshGuard().equals("refresh")){
            loadGuardInfo(userid);

            String giftUrl = event.getGiftUrl();
            String gifteffects = event.getGifteffects();
            boolean exists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(giftUrl));

        }
    }

    /**
     * Opens the gift dialog for this user in the "Chat" context; repeated quick taps are dropped.
     */
    @OnClick(R.id.tv_sendLW)
    public void tv_sendLW() {
        if (!DoubleUtils.isFastDoubleClick()) {
            GiftBottomDialog dialog = new GiftBottomDialog();
            dialog.setUserid(userid, data.getTengxuncode() + "", "Chat");
            dialog.show(getSupportFragmentManager(), "chat");
        }
    }

    /**
     * Starts a one-to-one chat with the profile owner after a same-sex check against the current
     * user.
     */
    @OnClick(R.id.tv_chat)
    public void tv_chat() {
        // Queries the local database again at click time; with no logged-in row the tap does
        // nothing.
        List<UserDataBean> userDataBeans = QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao)
                .where(UserDataBeanDao.Properties.States.eq(1))
                .build().list();
        if (userDataBeans != null && userDataBeans.size() > 0) {
            // Both sides are compared as strings, so a stored "1" matches a numeric 1 from the
            // profile; a match shows a toast and stops.
            if(String.valueOf(userDataBeans.get(0).sex).equals(String.valueOf(data.getSex()))){
                ToastUtils.showToast("同性之间,禁止交流");
                return;
            }
            // The chat title is the remark when set, otherwise the nickname.
            ChatActivity.startChat(this, data.getTengxuncode() + "",
                    TextUtils.isEmpty(data.bgbeizhu) ? data.getNick() + "" : data.bgbeizhu);
        }
    }

    /**
     * Sends the opposite of the current follow state: followed (1) sends "2", not followed (2)
     * sends "1"; toggleFollow flips guanzhuState only on success.
     */
    @OnClick({R.id.tv_guanzhuBtn})
    public void tv_guanzhuBtn() {
        if (guanzhuState == 1) {
            toggleFollow("2");
        } else if (guanzhuState == 2) {
            toggleFollow("1");
        }
    }
    /**
     * Opens the guard list when a guard exists; otherwise a visitor is offered the guard dialog,
     * while the owner gets a toast.
     */
    @OnClick({R.id.rlGuard})
    public void guardInfo() {
        if (guardState == 1) {
            startActivity(new Intent(this, GuardActivity.class)
                    .putExtra("userId", userid + "")
                    .putExtra("txCode", data.getTengxuncode() + "")
                    .putExtra("pic", data.getPic()).putExtra("nick", data.getNick()));
        } else {
            // On the owner's own page the user cannot guard themselves, so only a toast is shown.
            if(sourceType.equals("self")){
                ToastUtils.showToast("不能自己守护自己");
            }else {
                // The dialog shows the avatar, remark or nickname, and payMoney from
                // loadGuardInfo.
                GuardDialog.createDialog(PersonalDetailsActivityBackup.this, data.getPic(), TextUtils.isEmpty(data.
                        bgbeizhu) ? data.getNick() + "" : data.bgbeizhu, payMoney, new GuardDialog.GuardListener() {
                    @Override
                    public void clickSure() {

                        // Confirming opens the gift dialog tagged "Personal", with repeated quick
                        // taps dropped.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            GiftBottomDialog dialog = new GiftBottomDialog();
                            dialog.setUserid(userid, data.getTengxuncode() + "", "Personal");
                            dialog.show(getSupportFragmentManager(), "Personal");
                        }
                    }
                });
            }
        }
    }

    /**
     * Reloads everything on each resume, so changes made on pages opened from here show up on
     * return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // With no "isSelfOrOther" extra nothing is loaded and the layout keeps its defaults.
        if (sourceType != null) {
            if (sourceType.equals("self")) {
                rl_myself.setVisibility(View.VISIBLE);
                rl_other.setVisibility(View.GONE);
                botton_linyout.setVisibility(View.GONE);
                tv_guanzhuBtn.setVisibility(View.GONE);
                rlShare.setVisibility(View.GONE);
                rlShareBlack.setVisibility(View.GONE);

                // The owner's page uses userDataBean.userId and requests guard info here as well;
                // loadUserInfo's success requests it again using the server's id.
                loadUserInfo(userDataBean.userId + "");
                loadDynamicList(userDataBean.userId + "");
                loadGuardInfo(userDataBean.userId+"");
            } else {
                // A visitor's page reads "userid" from the intent again on each resume, replacing
                // the id that loadUserInfo last stored.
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
     * Id of the shown user; it comes from the intent and is then replaced by the id in the profile
     * response, and follow, guard and gift requests send it.
     */
    private String userid;

    /**
     * Posts a follow change with the leixing type ("1" follow, "2" unfollow) along with token and
     * timestamp, showing a loading state until either callback runs.
     */
    private void toggleFollow(String type){
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("leixing", String.valueOf(type));
        // Both onError and onSuccess call hideLoading, so the loading state always ends.
        showLoading();
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object=new JSONObject(s);
                    int code = object.getInt("code");
                    // On code 0 the button text, colour and background switch to the other state
                    // together with guanzhuState.
                    if (code==0){
                        new com.google.gson.Gson();
                        //取消
                        if(guanzhuState==1){
                            // Was followed and the unfollow succeeded: state 2 and the pink "关注TA"
                            // style.
                            guanzhuState= 2;
                            tv_guanzhuBtn.setText("关注TA");
                            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
                            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg ));
                        }
                        else if(guanzhuState==2){
                            guanzhuState=1;
                            tv_guanzhuBtn.setText("已关注");
                            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
                            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt ));

                        }
                    }
                    // The server's msg is shown for each parsed response, whether it succeeded or
                    // not; a missing msg raises the JSONException caught below.
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parsed profile; null until a profile request succeeds, and most click handlers read it.
     */
    public GetOtherUserDataBean.DataBean data;
    /**
     * True while a message banner is showing, so only one banner is shown at a time.
     */
    private boolean userInfoShown;

    /**
     * 获取他人信息接口
     */
    private void loadUserInfo(String userid) {
        // Sends the user id and, when the current user has a longitude, both lon and lat, which
        // the server can use for region info.
        HttpParams params = new HttpParams();
        params.put("userid", String.valueOf(userid));
        // Only lon is checked, and lat is sent with it.
        if(userDataBean.lon!=null){
            params.put("lon",userDataBean.lon);
            params.put("lat",userDataBean.lat);
        }

        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo).params(params)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    JSONObject object=new JSONObject(s);
                    int code = object.getInt("code");
                    if (code==0){
                        com.google.gson.Gson gson=new com.google.gson.Gson();
                        // The whole response is parsed with Gson so both otherUserData and data
                        // come from one parse.
                        otherUserData = gson.fromJson(s, GetOtherUserDataBean.class);
                        data = otherUserData.getData();
                        if(data!=null){
                            // Replaces the id from the intent with the server's id, so later
                            // follow, guard and gift calls use the profile's own id.
                            PersonalDetailsActivityBackup.this.userid=""+otherUserData.getData().getId();

                            // The voice row appears only when the URL is non-empty and the
                            // signature status is "2"; the shown length is the seconds value plus
                            // "s".
                            if (data.getSignatureDto().getVoiceUrl() != null && !data.getSignatureDto().getVoiceUrl().equals("") && data.getSignatureDto().getStatus().equals("2")) {
                                rlVoiceSign.setVisibility(View.VISIBLE);
                                tvTimeLength.setText(data.getSignatureDto().getSeconds()+"s");
                                voiceUrl = data.getSignatureDto().getVoiceUrl();
                            }

                            // Both states are stored before showUserInfo runs, because it styles
                            // the follow button from guanzhuState.
                            notDongtaiState = otherUserData.getData().getNotDongtaiState();
                            guanzhuState = otherUserData.getData().getGuanzhuState();
                            loadGuardInfo(data.getId()+"");
                            showUserInfo();
                        }
                        // Success returns here, so no toast is shown for code 0.
                        return;
                    }else if (code == 1001) {
                        // Code 1001 logs the user out through MineFourFragmentCSSJ1, and the
                        // server message is still shown after it.
                        MineFourFragmentCSSJ1.logout(PersonalDetailsActivityBackup.this);
                    }
                    ToastUtils.showToast(object.getString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renders data into the views; it runs after each successful profile load, so each part must
     * handle being applied again.
     */
    private void showUserInfo() {
        // With no settings object, rlGuard keeps its previous visibility; a hiddenGuardMe of "1"
        // hides it.
        if (data.getUserSetting() != null) {
            String hiddenGuardMe = data.getUserSetting().getHiddenGuardMe();
            if ("1".equals(hiddenGuardMe)) {
                rlGuard.setVisibility(View.GONE);
            } else {
                rlGuard.setVisibility(View.VISIBLE);
            }
        }
        // The VIP badge shows only for isVip "1".
        if (data.getVipMap().getIsVip().equals("1")){
            ivVip.setVisibility(View.VISIBLE);
        }else{
            ivVip.setVisibility(View.GONE);
        }
        // The region is shown only when the current user's sex is the string "2" and the region is
        // non-empty.
        if(currentUser.sex.equals("2")&&!TextUtils.isEmpty(data.getRegion())){
            tvJuli.setText(data.getRegion());
            tvJuli.setVisibility(View.VISIBLE);
        }else{
            tvJuli.setVisibility(View.GONE);
        }
        // Online status 0 and 1 both show tvOnline; any other value hides it.
        if(data.getOnlinestatus()==0){
            tvOnline.setVisibility(View.VISIBLE);
        }else if(data.getOnlinestatus()==1){

            tvOnline.setVisibility(View.VISIBLE);
        }
        else{
            tvOnline.setVisibility(View.GONE);
        }
        // A user with a special number shows it in tvNobleNumber; otherwise the ordinary usercode
        // is shown, and each view has its own copy handler.
        if(data.getGoodusercode()==null){
            tv_identity.setVisibility(View.VISIBLE);
            tvNobleNumber.setVisibility(View.GONE);
            tv_identity.setText("ID:" + data.getUsercode());
        }else{
            tv_identity.setVisibility(View.GONE);
            tvNobleNumber.setVisibility(View.VISIBLE);
            tvNobleNumber.setText("ID:" + data.getGoodusercode());
        }
        // Title and header name use the remark when set, otherwise the nickname.
        initTitle(TextUtils.isEmpty(data.bgbeizhu) ? data.getNick() + "" : data.bgbeizhu, "", true);

        GlideLoader.loadWithPlaceholder(getApplicationContext(), data.getPic() + "", heard_imageview);

        // Empty text and the literal text "null" are both treated as no signature, so the old text
        // stays.
        if (!TextUtils.isEmpty(data.getMysign()) && !"null".equals(data.getMysign())) {
         tvSignature.setText(data.getMysign());
        }

        heard_text.setText(TextUtils.isEmpty(data.bgbeizhu) ? data.getNick() + "" : data.bgbeizhu);
        data.getVipMap().getIsVip();
        sex = data.getSex();
        tvAge.setText(data.getAge());
        // Sex 1 uses blue and the male icons, 2 uses the main colour and the female icons; other
        // values leave earlier styling.
        if (data.getSex() == 1) {
            tvAge.setTextColor(getResources().getColor(R.color.blue1));
            sex_image.setImageResource(R.drawable.boy_sex_icon);
            iv_shimingRZ.setImageResource(R.drawable.zhenren_smrz_icon_man);
        } else if (data.getSex() == 2) {
            tvAge.setTextColor(getResources().getColor(R.color.main_start_color));
            sex_image.setImageResource(R.drawable.girl_sex_icon);
            iv_shimingRZ.setImageResource(R.drawable.zhenren_smrz_icon_women);
        }

        // A null visitor count is shown as "0".
        if (data.getVisitorCount() == null) {
            tv_attention.setText("0");
        } else {
            tv_attention.setText(data.getVisitorCount() + "");
        }

        tv_beanvermicelli.setText(data.getFansnumall() + "");
        tvMeili.setText(data.getCharmvalue()+"");
        if (!(data.getMysign()==null || data.equals("")
                || data.getMysign().contains("null"))) {
            tv_signature.setText(data.getMysign() + "");
        }
        // An animated SVGA head frame takes priority over a static frame image; with neither, the
        // frame view is hidden.
        if(data.getToushiSvga()!=null){
            String toushiSvga = data.getToushiSvga();
            RelativeLayout rl_svgaLayout = this.rl_svgaLayout;
            // The SVGA is cached at Save_gift_path plus its file name; a missing file is
            // downloaded first and shown once the download completes.
            boolean exists = ImageFileUtils.fileExists(BaseConstants.Save_gift_path + ImageFileUtils.getFileName(toushiSvga));
            if(!exists){
                EasyHttp.downLoad(toushiSvga)
                        .savePath(BaseConstants.Save_gift_path)
                        .saveName(ImageFileUtils.getFileName(toushiSvga))
                        .execute(new DownloadProgressCallBack<String>() {
                            @Override
                            public void update(long bytesRead, long contentLength, boolean done) {

                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onComplete(String path) {
                                // Removing first lets the following addView succeed if the view is
                                // already attached here, since Android rejects adding a view that
                                // already has a parent.
                                rl_svgaLayout.removeView(getGiftTopViewNew());
                                rl_svgaLayout.addView(getGiftTopViewNew());
                                getGiftTopViewNew().showGiftFile(toushiSvga,BaseConstants.Save_gift_path + ImageFileUtils.getFileName(toushiSvga),"true");
                            }

                            @Override
                            public void onError(ApiException e) {
                                LogHelper.e(PersonalDetailsActivityBackup.this, e.getMessage());
                            }
                        });
            }else {
                // A cached file plays only while BaseAppLication.canPlayGift is true, and the flag
                // is cleared before playing, so later renders here do not play it while it stays
                // false.
                if(BaseAppLication.canPlayGift){
                    BaseAppLication.canPlayGift =false;
                    rl_svgaLayout.removeView(getGiftTopViewNew());
                    rl_svgaLayout.addView(getGiftTopViewNew());
                    getGiftTopViewNew().showGiftFile(toushiSvga,BaseConstants.Save_gift_path + ImageFileUtils.getFileName(toushiSvga),"true");                                    }
            }
        }else if(data.getToushi()!=null&&!data.getToushi().equals("")){
            // The static frame is loaded through loadUncached.
            iv_headFram.setVisibility(View.VISIBLE);
            GlideLoader.loadUncached(getApplicationContext(), data.getToushi(), iv_headFram);

        }else{
            iv_headFram.setVisibility(View.GONE);
        }
        // The real-name badge shows only for status 1.
        if (data.getStatus() == 1) {
            iv_shimingRZ.setVisibility(View.VISIBLE);
        } else {
            iv_shimingRZ.setVisibility(View.GONE);
        }
        // Restyles the follow button from the state stored by loadUserInfo; state 0 leaves it
        // unchanged.
        if (guanzhuState == 1) {
            tv_guanzhuBtn.setText("已关注");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
        } else if (guanzhuState == 2) {
            tv_guanzhuBtn.setText("关注TA");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
        }

        //个人勋章
        if (data.getMedal() != null && !data.getMedal().equals("")) {
            // The medal is loaded only when its URL is non-empty; otherwise the view keeps what it
            // showed before.
            GlideLoader.loadUncached(getApplicationContext(), data.getMedal(), personal_medal);
        }

        // Cleared first because this method runs on each resume; without it the images would pile
        // up.
        bannerImages.clear();
        // The literal text "null" is treated as no images, which leads to the avatar-only branch.
        if (data.getXingxiang() != null && !"null".equals(data.getXingxiang())) {

            // xingxiang holds a comma-separated list; for example "a.jpg,b.jpg,c.jpg" gives three
            // banner pages, and the counter starts at "1/3".
            String[] split = data.getXingxiang().split(",");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                bannerImages.add(split[i]);
            }
            tv_image_sum.setText("1/"+bannerImages.size());
            person_xbnaer.setData$4e6360a9(bannerImages);
            // Each banner page loads the URL at its position in bannerImages.
            person_xbnaer.mAdapter = new XBanner.XBannerAdapter() {
                @SuppressLint("CheckResult")
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Round10ImageView iv_bg_item = (Round10ImageView) view;

                    GlideLoader.loadWithError(PersonalDetailsActivityBackup.this, bannerImages.get(position).toString(),iv_bg_item);
                }
            };
            // A tap opens the image browser over all banner images, starting at the tapped page.
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int positiom) {
                    List<ImageViewInfo> imageViewInfos = new ArrayList<>();
                    imageViewInfos.clear();
                    for (int i = 0; i < bannerImages.size(); i++) {
                        ImageViewInfo imageViewInfo = new ImageViewInfo();
                        imageViewInfo.url = bannerImages.get(i);
                        imageViewInfos.add(imageViewInfo);
                    }
                    openImageBrowser(positiom, imageViewInfos);

                }
            });

            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                    // Pages are zero-based, so page 0 of three shows "1/3".
                    tv_image_sum.setText(i+1+"/"+bannerImages.size());

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            // Clipping to the outline lets the banner follow its view's rounded outline.
            person_xbnaer.setClipToOutline(true);
        }else{
            // With no profile images the avatar becomes the only banner page, so the carousel is
            // never empty.
            bannerImages.add(data.getPic());
            person_xbnaer.setData$4e6360a9(bannerImages);
            person_xbnaer.mAdapter = new XBanner.XBannerAdapter() {
                @SuppressLint("CheckResult")
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Round10ImageView iv_bg_item = (Round10ImageView) view;

                    GlideLoader.loadWithError(PersonalDetailsActivityBackup.this, bannerImages.get(position).toString(),iv_bg_item);
                }
            };
            person_xbnaer.setOnItemClickListener(new XBanner.OnItemClickListener() {
                @Override
                public void onItemClick(XBanner banner, int positiom) {
                    List<ImageViewInfo> imageViewInfos = new ArrayList<>();
                    imageViewInfos.clear();
                    for (int i = 0; i < bannerImages.size(); i++) {
                        ImageViewInfo imageViewInfo = new ImageViewInfo();
                        imageViewInfo.url = bannerImages.get(i);
                        imageViewInfos.add(imageViewInfo);
                    }
                    openImageBrowser(positiom, imageViewInfos);

                }
            });

            person_xbnaer.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {

                   tv_image_sum.setText(i+1+"/"+bannerImages.size());

                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            person_xbnaer.setClipToOutline(true);
        }

        // The fragment and pager are created once; later renders keep the existing adapter.
        if(fragments.size()==0){
            // userCode is set before PersonalDataFragment is created.
            userCode = data.getUsercode()+"";
            fragments.add(new PersonalDataFragment());
            pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);
            personal_mViewPager.setAdapter(pagerAdapter);
            personal_mViewPager.setOffscreenPageLimit(1);
            personal_mViewPager.setCurrentItem(0);
        }

        // The floating video appears only when a video URL exists and videostate is 1.
        if (!TextUtils.isEmpty(otherUserData.getData().video)&&otherUserData.getData().videostate==1) {
            // The null check keeps repeat renders from adding a second window or player.
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                LayoutInflater inflater = LayoutInflater.from(PersonalDetailsActivityBackup.this);
                floatView = inflater.inflate(R.layout.float_layout,null);

                mTextureIew = (SurfaceView) floatView.findViewById(R.id.m_texture_iew);

                //设置LayoutParam
                floatLayoutParams = new WindowManager.LayoutParams();
                //设定显示格式
                floatLayoutParams.format = PixelFormat.RGBA_8888;
                // Not focusable and not touch-modal, so the window takes no key focus and touches
                // outside it reach the activity.
                floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

                //设定窗口的宽高
                floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //设定窗口的对齐方式
                floatLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
                floatLayoutParams.gravity = Gravity.TOP | Gravity.START;
                // The x offset is com.blankj.utilcode.util.f.ya() minus 135 dp, and y is 200 px
                // from the top.
                floatLayoutParams.x = com.blankj.utilcode.util.f.ya() - SizeUtils.dp2px(135.0F);//距离左边的位置
                floatLayoutParams.y = 200;
                // The whole floating window is dragged by touch.
                floatView.setOnTouchListener(new DragTouchListener());
                // The window is added once here and removed in onDestroy.
                windowManager.addView(floatView, floatLayoutParams);

                String videoURL = otherUserData.getData().video;
                //控制器初始化
                aliPlayer = AliPlayerFactory.createAliPlayer(PersonalDetailsActivityBackup.this);
                // Playback errors are accepted without further action.
                aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                    }
                });
                // The player follows the surface's life: it attaches on creation, redraws on
                // resize and detaches when the surface is destroyed.
                mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(final SurfaceHolder holder) {
                        if (aliPlayer != null) {
                            //设置surface
                            aliPlayer.setSurface(mTextureIew.getHolder().getSurface());
                        }
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                               int height) {
                        //SurfaceView大小变化
                        if (aliPlayer != null) {
                            aliPlayer.redraw();
                        }
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder holder) {
                        //surface销毁
                        if (aliPlayer != null) {
                            aliPlayer.setSurface(null);
                        }
                    }
                });

                // The video URL from the profile becomes the player's source, with hardware
                // decoding on.
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(videoURL);
                aliPlayer.setDataSource(urlSource);
                aliPlayer.enableHardwareDecoder(true);
                //设置停止时候是否显示最后一帧
                PlayerConfig config = aliPlayer.getConfig();
                config.mClearFrameWhenStop = true;
                aliPlayer.setConfig(config);
                //设置循环播放
                aliPlayer.setLoop(false);
                //设置自动播放
                aliPlayer.setAutoPlay(true);
                // Playback plays once (loop off) and starts automatically after prepare.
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
                        // At the end the video seeks back to the start; onStart calls start again
                        // when the activity returns.
                        aliPlayer.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Requests page 1 of the user's dynamic posts and shows every image from them in the photo
     * strip.
     */
    private void loadDynamicList(String userid) {
        HttpParams params = new HttpParams();
        params.put("userid", String.valueOf(userid));
        // Only the first page is fetched, so the strip shows images from that page alone.
        params.put("pageno", "1");
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_getTdongtai).params(params)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                try {
                    // Any other code leaves the strip as it was.
                    if (new JSONObject(s).getInt("code") == 0) {
                        List<DyNamicListDataBean.DataBean> dynamics = new com.google.gson.Gson()
                                .fromJson(s, DyNamicListDataBean.class).getData();
                        // Cleared in place because photoAdapter holds this same list.
                        list.clear();
                        // The adapter is notified even when the result is empty, so old images
                        // are removed.
                        if (dynamics.size() > 0) {
                            // For example, two posts with 2 and 3 images give 5 thumbnails, and
                            // firstDynamicId is the first post's id.
                            firstDynamicId = "" + dynamics.get(0).getId();
                            for (int i = 0; i < dynamics.size(); i++) {
                                List<String> imageList = dynamics.get(i).getImageList();
                                list.addAll(imageList);
                            }
                        }
                        photoAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * One handler for the voice signature, the posts link, ID copying, the heart chat and both
     * share buttons.
     */
    @OnClick({R.id.llHeart, R.id.rlShare, R.id.rlVoiceSign, R.id.ivDynamic, R.id.rlShareBlack, R.id.tv_identity, R.id.tvNobleNumber})
    public void onClick(View view) {
        switch (view.getId()) {
            // The first tap copies voiceUrl into currentVoiceUrl and plays; later taps stop when
            // isPlay is true and play again otherwise.
            case R.id.rlVoiceSign:
                if (TextUtils.isEmpty(currentVoiceUrl)) {
                    Log.e("语音播放", "mp3UrL===>1");
                    currentVoiceUrl = voiceUrl;
                    startPlay();
                } else {
                    Log.e("语音播放", "mp3UrL===>2");
                    if (!isPlay) {
                        startPlay();
                        Log.e("语音播放", "mp3UrL===>4");
                    } else {
                        stopVoicePlayback();
                        Log.e("语音播放", "mp3UrL===>3");
                    }
                }
                break;
            case R.id.ivDynamic:
                startActivity(new Intent(this, MyDynamicListActivity.class).putExtra("userId", userid + ""));
                break;
            // Copies the special number or the usercode to the clipboard and shows a toast.
            case R.id.tvNobleNumber:
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(data.getGoodusercode() + "");
                ToastUtils.showToast("复制成功");
                break;
            case R.id.tv_identity:
                clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(data.getUsercode() + "");
                ToastUtils.showToast("复制成功");
                break;
            // Opens chat after the same-sex check, using the user snapshot from initData.
            case R.id.llHeart:
                if (userDataList != null && userDataList.size() > 0) {
                    // Sexes are compared as strings, so 1 and "1" count as equal, and a match
                    // blocks chat with a toast.
                    if(String.valueOf(userDataList.get(0).sex).equals(String.valueOf(data.getSex()))){
                        ToastUtils.showToast("同性之间,禁止交流");
                        return;
                    }
                    // Repeated quick taps are dropped before the IM lookup starts.
                    if (!ClickUtils.isFastDoubleClick()) {

                        // Looks up the "c2c_" conversation for the owner's IM id and opens the
                        // chat only when the lookup succeeds; a lookup error does nothing.
                        V2TIMManager.getConversationManager().getConversation("c2c_" + (data.getTengxuncode()), new V2TIMValueCallback<V2TIMConversation>() {
                            @Override
                            public void onSuccess(V2TIMConversation v2TIMConversation) {
                                ChatActivity.startChat(PersonalDetailsActivityBackup.this, data.getTengxuncode() + "",
                                        TextUtils.isEmpty(data.bgbeizhu) ? data.getNick() + "" : data.bgbeizhu);
                            }

                            @Override
                            public void onError(int i, String s) {

                            }
                        });

                    }
                }
                break;
            // Both share buttons open the same bottom popup.
            case R.id.rlShareBlack:
            case R.id.rlShare:
                inflate = View.inflate(this, R.layout.wx_dialog_layout, null);
                popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);
                // The activity window is dimmed to 0.8 alpha while the popup is open, and the
                // dismiss listener restores 1.
                WindowManager.LayoutParams lp = this.getWindow().getAttributes();
                lp.alpha = 0.8f;
                getWindow().setAttributes(lp);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        WindowManager.LayoutParams lp = PersonalDetailsActivityBackup.this.getWindow().getAttributes();
                        lp.alpha = 1f;
                        PersonalDetailsActivityBackup.this.getWindow().setAttributes(lp);
                    }
                });
                // The popup is anchored at the bottom of the personal_all root view.
                popupWindow.showAtLocation(findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);
                inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(view1 -> {
                    // Scene 0 shares to a WeChat chat, 1 to the WeChat timeline.
                    shareToWx(0);
                    popupWindow.dismiss();
                });
                inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(view1 -> {
                    shareToWx(1);
                    popupWindow.dismiss();
                });
                inflate.findViewById(R.id.ll_qq).setOnClickListener(view1 -> {
                    shareToQQ();
                    popupWindow.dismiss();
                });
                inflate.findViewById(R.id.ll_weibo).setOnClickListener(view1 -> {
                    shareToWeibo();
                    popupWindow.dismiss();
                });
                break;
        }
    }

    /**
     * Starts the voice signature; it plays the start animation first and builds a new player only
     * when no prepared player is in use.
     */
    private void startPlay() {
        com.bumptech.glide.b_2.a(this).yz().c(R.drawable.voice_play).d(ivVoiceSign);
        // An empty URL returns after the animation is set.
        if (currentVoiceUrl.isEmpty()) return;
        // URLs containing "caf" are not played at all.
        if (!currentVoiceUrl.equals("")&&!currentVoiceUrl.contains("caf")) {
            try {
                // While isComplete is false the current player is kept, and only its listeners are
                // set again below.
                if (isComplete) {
                    Log.e("语音播放", "mp3UrL===>" + currentVoiceUrl);
                    // A stopped MediaPlayer cannot be started again without a new prepare, so each
                    // play builds a fresh player that prepares asynchronously.
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(currentVoiceUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                // A setDataSource failure releases and nulls the player and resets both flags, so
                // the next tap starts over.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // Listeners are attached after creation, and prepareAsync reports back later through
            // onPrepared.
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null) {
                            stopVoicePlayback();
                        }
                    }
                });

                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // An error releases and nulls the player and resets isPlay and
                        // isComplete, so the next tap builds a fresh player.
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isPlay = false;
                        isComplete = true;
                        return true;
                    }
                });
                // Playback begins only once preparation finishes, and isPlay becomes true at that
                // point.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                    @Override
                    public void onPrepared(MediaPlayer mp) {

                        isPlay = true;
                        mp.start();
                        mp.seekTo(0);
                    }
                });
            }
        }
    }

    /**
     * Stops the voice player and resets the flags so the next tap builds a new player.
     */
    private void stopVoicePlayback() {
        com.bumptech.glide.b_2.a(this).c(R.drawable.home_voice_start).d(ivVoiceSign);
        // mediaPlayer must be non-null here; startPlay's error paths null it.
        mediaPlayer.stop();
        isPlay = false;
        // Setting isComplete makes the next startPlay build a fresh player instead of reusing the
        // stopped one.
        isComplete = true;
    }

    /**
     * True when no player is being prepared or played; startPlay builds a new player only while it
     * is true.
     */
    private boolean isComplete = true;

    /**
     * Moves the floating video window by the finger's raw-screen movement.
     */
    final class DragTouchListener implements View.OnTouchListener {
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentY;
        private int mTouchCurrentX;
        private int deltaY;
        private int deltaX;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_DOWN records the start point and clears the deltas.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                deltaX = 0;
                deltaY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //移动手指时调整悬浮窗位置
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
                // Each move adds only the change since the last event; for example a drag from
                // (100,300) to (110,290) moves the window by +10 in x and -10 in y, and (110,290)
                // becomes the new start.
                deltaX = mTouchCurrentX - mTouchStartX;
                deltaY = mTouchCurrentY - mTouchStartY;
                mTouchStartX = mTouchCurrentX;
                mTouchStartY = mTouchCurrentY;
                floatLayoutParams.x += deltaX;
                floatLayoutParams.y += deltaY;
                // The new position takes effect only when the window manager re-lays out the
                // window.
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                windowManager.updateViewLayout(floatView, floatLayoutParams);
            }
            // Returning false leaves the event unconsumed.
            return false;
        }
    }
    /**
     * Resumes the floating video when the activity becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (aliPlayer != null) {
            aliPlayer.start();
        }
    }

    /**
     * Pauses the floating video while the activity is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (aliPlayer != null) {
            aliPlayer.pause();
        }
    }
    /**
     * IM listener added in onCreate and removed in onDestroy.
     */
    private ChatMessageListener msgListener;
    /**
     * Releases both players, removes the floating window and stops IM message callbacks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The voice player is stopped and released when it still exists.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if(aliPlayer!=null){
            aliPlayer.setSurface(null);
            aliPlayer.release();
        }
        // A window added through WindowManager stays on screen until removed, so it is removed
        // here when it was created.
        if (windowManager != null && floatView != null) {
            windowManager.removeView(floatView);
        }

        // Removing the listener stops IM callbacks from reaching this finished activity.
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
    }

    private void showMessageNotice(V2TIMUserInfo sender, String text) {
        // This reads data, which is only set after loadUserInfo succeeds. A message that arrives
        // before that shows no banner.
        if (data != null && !(TextUtils.equals(sender.getUserID(), data.getTengxuncode() + ""))
                && !TextUtils.isEmpty(sender.getFaceUrl()) && !userInfoShown) {
            // The flag blocks new banners until this one hides.
            userInfoShown = true;
            llInfo.setVisibility(View.VISIBLE);
            com.bumptech.glide.b_2.a(PersonalDetailsActivityBackup.this)
                    .bw(sender.getFaceUrl())
                    .d(ivAvatar);
            tvName.setText(sender.getNickName());
            tvContent.setText(text);
            // The banner hides itself after 3000 ms and allows the next one.
            llInfo.postDelayed(() -> {
                llInfo.setVisibility(View.GONE);
                userInfoShown = false;
            }, 3000);
            // Tapping the banner opens a chat with the sender and hides the banner at once.
            llInfo.setOnClickListener(v -> {
                ChatActivity.startChat(PersonalDetailsActivityBackup.this, sender.getUserID(), sender.getNickName());
                llInfo.setVisibility(View.GONE);
                userInfoShown = false;
            });
        }
    }

    /**
     * Opens the full-screen image viewer over the given images at the given index, with a numeric
     * page indicator.
     */
    private void openImageBrowser(int position, List<ImageViewInfo> imageViewInfos) {
        ImageBrowser.with(this)
                .setImageInfos(imageViewInfos)
                .enableCustomIndicator()
                .enableCustomLoading()
                .setCurrentIndex(position)
                .setIndicatorType(ImageBrowser.IndicatorStyle.Number)
                .start();
    }

    /**
     * Posts the owner's IM id as toUserId when a profile is loaded; neither callback acts on the
     * result.
     */
    private void checkChatStatus() {
        if (data != null) {
            PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                    .params("toUserId", data.getTengxuncode() + "");
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSuccess(String s) {

                }
            });
        }
    }

    /**
     * Shares the share URL as a web page to WeChat with a fixed title, description and the
     * launcher icon as thumbnail.
     */
    private void shareToWx(int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = UserInfoHelper.getShareUrl();
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = "想要真实恋爱，真诚交友就来遇见驿站~~";
        message.description = "在遇见驿站你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        message.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        // Scene 0 maps to a chat session, and any other value to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    /**
     * Shares the share URL to QQ with a fixed title and summary; results go to qqShareListener,
     * which only logs them.
     */
    private void shareToQQ() {
        // A new Tencent instance is created for each share, using the app's FileProvider
        // authority.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, BaseConstants.APP_FileProvider);
        Tencent.setIsPermissionGranted(true);
        Bundle params = new Bundle();
        params.putString("targetUrl", UserInfoHelper.getShareUrl());
        params.putString("summary", "在遇见驿站你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
        params.putString("imageUrl", "");
        params.putString("title", "想要真实恋爱，真诚交友就来遇见驿站~~");
        params.putString("appName", "遇见驿站");
        // req_type 1 is sent with the title, summary and target URL.
        params.putInt("req_type", 1);
        tencent.shareToQQ(this, params, qqShareListener);
    }

    /**
     * Shares the share URL to Weibo as a web page with a JPEG thumbnail of the launcher icon.
     */
    private void shareToWeibo() {
        // Stops with a toast when the Weibo client is not installed.
        if (!BaseActivity.isWeiboInstalled(this)) {
            ToastUtil.toastShortMessage("请先安装微博客户端");
            return;
        }
        // The handler is kept in weiboShareHandler so onActivityResult can pass results back to
        // it.
        AuthInfo authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        weiboShareHandler = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(this);
        weiboShareHandler.registerApp(this, authInfo);
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID gives each shared web object its own identifier.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = "想要真实恋爱，真诚交友就来遇见驿站~~";
        mediaObject.description = "在遇见驿站你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream stream = null;
        try {
            stream = new ByteArrayOutputStream();
            // The launcher icon is compressed to JPEG at quality 85 to make the thumbnail bytes.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, stream);
            mediaObject.thumbData = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when compression fails.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mediaObject.actionUrl = UserInfoHelper.getShareUrl();
        mediaObject.defaultText = "在遇见驿站你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
        weiboMessage.mediaObject = mediaObject;
        weiboShareHandler.a(weiboMessage);
    }

    /**
     * Posts the owner's IM id with type "2" to the balance endpoint; neither callback acts on the
     * result.
     */
    private void checkBalance() {
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", data.getTengxuncode() + "").params("type", "2");
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {

            }
        });
    }

    /**
     * Posts the owner's IM id to the video-match endpoint with a loading state that both callbacks
     * end.
     */
    private void checkVideoMatch() {
        HttpParams params = new HttpParams();
        params.put("txCode", data.getTengxuncode() + "");
        showLoading();
        PostRequest postRequest = (PostRequest) EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params)
                .accessToken(true).timeStamp(true);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
            }
        });
    }

    /**
     * Turns incoming one-to-one IM messages into the in-page banner.
     */
    final class ChatMessageListener extends V2TIMSimpleMsgListener {
    @Override
    public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
        showMessageNotice(sender, text);
    }

    /**
     * Empty or null custom payloads are ignored.
     */
    @Override
    public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
        if(customData==null||customData.length==0){
            return;
        }
        // The payload bytes are decoded with the platform's default charset.
        String s = new String(customData);
        // Only payloads containing the "@@@@@***" marker raise a banner, shown with the text
        // "[礼物]".
        if(s.contains("@@@@@***")){
            showMessageNotice(sender, "[礼物]");
        }
    }
}
    @OnClick(R.id.ll_ziliao)
    public void ll_ziliao() {
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event){

    }

    /**
     * Empty until the first voice tap; startPlay reads this value, not voiceUrl.
     */
    private String currentVoiceUrl="";
    /**
     * Voice signature URL, set only when the profile's signature passes the status check.
     */
    private String voiceUrl;
    /**
     * Image URLs shown in the photo strip; the adapter reads this same instance.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Logged-in users as read in initData, used by the heart button's sex check.
     */
    List<UserDataBean> userDataList=new ArrayList<>();
    /**
     * Pager fragments; its size decides whether showUserInfo builds the pager.
     */
    private List<Fragment> fragments = new ArrayList<>();
    IWXAPI wxApi;
    /**
     * Null until the first Weibo share.
     */
    com.sina.weibo.sdk.openapi.IWBAPI weiboShareHandler;
    List<String> bannerImages=new ArrayList<>();
    /**
     * Passes activity results to the Weibo handler, with this activity as the share callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any Weibo share there is no handler, so results are not passed on.
        if (weiboShareHandler!=null){
            weiboShareHandler.doResultIntent(data,this);
        }

    }

    /**
     * Logs QQ share outcomes only, with nothing shown to the user.
     */
    IUiListener qqShareListener = new DefaultUiListener() {
        @Override
        public void onCancel() {
            LogHelper.e(PersonalDetailsActivityBackup.this, "onCancel: ");
        }
        @Override
        public void onComplete(Object response) {
            LogHelper.e(PersonalDetailsActivityBackup.this, "onComplete: " + response.toString());
        }
        @Override
        public void onError(UiError e) {
            LogHelper.log(PersonalDetailsActivityBackup.this, "onError: " + e.errorMessage, "e");
        }

        @Override
        public void onWarning(int i) {
            // Warning -19 is logged with a file-permission hint, and other warning codes are not
            // logged.
            if (i == -19) {
                LogHelper.e(PersonalDetailsActivityBackup.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    /**
     * Weibo share callback: shows a completion toast.
     */
    @Override
    public void onComplete() {
        ToastUtil.toastShortMessage("分享完成");
    }

    /**
     * Weibo share callback: shows a failure toast.
     */
    @Override
    public void alw() {
        ToastUtil.toastShortMessage("分享失败");

    }

    /**
     * Weibo share callback: shows a cancel toast.
     */
    @Override
    public void onCancel() {
        ToastUtil.toastShortMessage("分享取消");
    }
}
