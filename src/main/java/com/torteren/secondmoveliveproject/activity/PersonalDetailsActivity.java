/*
 * Shows a user profile, either the viewer's own or another user's, chosen by the isSelfOrOther
 * intent extra. initData reads local greenDAO user rows and creates OtherUserViewModel, whose two
 * LiveData streams feed updateUserInfo and updateRelationInfo. onResume starts both loads each
 * time the screen resumes. Their results fill the header, photo banner, tags, dynamic-list
 * fragment, floating profile video, follow button, voice signature and circle card. Click handlers
 * then use the shared fields data, otherUserDetail, userid and guanzhuState to follow, gift, chat,
 * place a video call through three chained server checks, play the voice signature, or share to
 * WeChat, QQ and Weibo. Most handlers return early until data has been loaded.
 */
package com.torteren.secondmoveliveproject.activity;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.FriendsSetingActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.adapter.PhotoAdapter2;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseRecyclerAdapter;
import com.torteren.secondmoveliveproject.base.BaseViewHolder;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.SendGiftEvent;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent;
import com.torteren.secondmoveliveproject.fragment.PersonalDynamicFragment;
import com.torteren.secondmoveliveproject.lookimage.ImageBrowser;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.utils.ClickUtils;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;
import com.torteren.secondmoveliveproject.utils.ImageFileUtils;
import com.torteren.secondmoveliveproject.utils.LogHelper;
import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.viewmodel.OtherUserViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.stx.xhb.xbanner.XBanner;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Weibo share callback, so onComplete, alw and onCancel at the bottom report the
 * Weibo share outcome; onActivityResult forwards non-circle results to weiboShareHandler so that
 * these callbacks can fire.
 */
public class PersonalDetailsActivity extends BaseActivity implements com.sina.weibo.sdk.share.WbShareCallback {
    @BindView(R.id.head_image_mine)
    ShapeableImageView ivAvatar;
    /**
     * Holds the profile's region text; it is shown only when the viewer's own sex is 2 and the
     * region is non-empty.
     */
    @BindView(R.id.tvJuli)
    TextView tvJuli;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.ivVip)
    ImageView ivVip;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.iv_reommend)
    ImageView ivRecommend;
    /**
     * Bound to the recommend label view; updateUserInfo writes the profile's definition text here
     * and recolours it per label.
     */
    @BindView(R.id.tv_recommend)
    TextView tvType;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.heard_text)
    TextView heard_text;
    @BindView(R.id.tv_account_id)
    TextView tvAccountId;
    /**
     * Shows the wealth value only when the viewer's sex is 2 and the profile's sex is 1; every
     * other combination hides it.
     */
    @BindView(R.id.tv_value)
    TextView tv_value;
    /**
     * Horizontal strip of the comma-separated xingxiang photos, driven by photoAdapter.
     */
    @BindView(R.id.recy_photo)
    RecyclerView recy_photo;
    /**
     * Tag list laid out as a five-column grid by initView.
     */
    @BindView(R.id.recy_biaoqian)
    RecyclerView recy_biaoqian;
    @BindView(R.id.tvSignature)
    TextView tvSignature;

    /**
     * Reads biaoqianList directly, so updateUserInfo clears and refills that same list in place
     * and then calls notifyDataSetChanged; replacing the list object would leave the adapter
     * showing stale tags.
     */
    private BaseRecyclerAdapter tagAdapter;
    /**
     * Its list is mutated in place on each base-info load, and its isVip flag is set from the
     * viewer's own VIP state before notifying.
     */
    private PhotoAdapter2 photoAdapter;

    @BindView(R.id.ivVoiceSign)
    ImageView ivVoiceSign;
    @BindView(R.id.tvTimeLength)
    TextView tvTimeLength;
    /**
     * Voice-signature row, made visible only by updateRelationInfo when a signature URL exists and
     * its status is "2".
     */
    @BindView(R.id.rlVoiceSign)
    RelativeLayout rlVoiceSign;

    /**
     * rl_myself and rl_other are mutually exclusive: onResume shows the first for the viewer's own
     * profile and the second for anyone else.
     */
    @BindView(R.id.rl_myself)
    RelativeLayout rl_myself;
    @BindView(R.id.rl_other)
    RelativeLayout rl_other;
    /**
     * Bottom action bar, hidden on the viewer's own profile.
     */
    @BindView(R.id.botton_linyout)
    LinearLayout botton_linyout;

    /**
     * Circle card; updateRelationInfo shows it only when minGroupId is non-empty, and initView
     * routes its clicks to onCircleClick.
     */
    @BindView(R.id.cl_circle)
    ConstraintLayout clCircle;

    @BindView(R.id.rlShare)
    RelativeLayout rlShare;


    /**
     * Banner backed by photoUrls; each base-info load resets it to the single avatar URL.
     */
    @BindView(R.id.person_xbnaer)
    XBanner mBanner;

    @BindView(R.id.v_head_bg)
    View v_head_bg;
    /**
     * Voice-signature player. startPlay creates a fresh instance per playback, and stopVoice and
     * the error listener release it and set it to null, so every use outside those paths must
     * check for null.
     */
    MediaPlayer mediaPlayer;


    @BindView(R.id.iv_circle_cover)
    ImageFilterView ivCircleCover;
    @BindView(R.id.tv_circle_nick)
    TextView tvCircleNick;
    @BindView(R.id.tv_circle_dynamic)
    TextView tvCircleDynamic;
    @BindView(R.id.tv_enter_circle)
    TextView tvEnterCircle;

    /**
     * Created and registered in initView; both WeChat share handlers call sendReq on it.
     */
    IWXAPI wxApi;
    /**
     * One handler serves four views and dispatches on the clicked view's id.
     */
    @OnClick({ R.id.rlVoiceSign,R.id.llHeart, R.id.rlShare,R.id.tv_account_id})

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_account_id:
                // data is null until updateUserInfo stores a successful load, so copying the ID
                // before that does nothing.
                if(data==null){
                    return;
                }

                // Copies the user code as plain text to the system clipboard and then confirms
                // with a toast.
                clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(data.getUsercode()+"");
                ToastUtils.showToast("复制成功");
                break;

            case R.id.rlVoiceSign:

                new StringBuilder("===============").append(isPlay);
                // playingVoiceUrl starts as "", so the first tap copies voiceUrl into it and
                // starts playback; later taps toggle between stop and start based on isPlay.
                if (TextUtils.isEmpty(playingVoiceUrl)){
                    Log.e("语音播放","mp3UrL===>1");
                    playingVoiceUrl = voiceUrl;
                    startPlay();
                } else {
                    Log.e("语音播放","mp3UrL===>2");
                    // isPlay turns true only in onPrepared. A tap while the player is still
                    // preparing sees false and calls startPlay again, which does not create a
                    // second player because isComplete is still false.
                    if (isPlay){
                        stopVoice();
                        Log.e("语音播放","mp3UrL===>3");
                    }else {
                        startPlay();
                        Log.e("语音播放","mp3UrL===>4");
                    }
                }
                break;
            case R.id.rlShare:
                // The share sheet and its PopupWindow are rebuilt on every tap, so the listeners
                // below are attached to the new views each time.
                inflate = View.inflate(PersonalDetailsActivity.this, R.layout.wx_dialog_layout, null);
                popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setAnimationStyle(R.style.anim_menu_bottombar);// 动画效果
                // Dims the whole activity window to alpha 0.8 while the sheet is open; the dismiss
                // listener below restores 1 whether the sheet closes by an outside touch or by a
                // share button.
                WindowManager.LayoutParams lp = getWindow().getAttributes();// 创建进入界面的背景虚化
                lp.alpha = 0.8f;
                getWindow().setAttributes(lp);
                // 在popuWindow取消时，也取消背景虚化
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                });
                // Anchored to the bottom of the root view personal_all with no offset.
                popupWindow.showAtLocation((View) findViewById(R.id.personal_all), Gravity.BOTTOM, 0, 0);


                // Each share target dismisses the sheet first, which also restores the window
                // alpha through the dismiss listener.
                inflate.findViewById(R.id.ll_wixinfriend).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = UserInfoHelper.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The current time in milliseconds serves as the transaction id, which
                        // WeChat echoes back to identify this request.
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // The condition 0 == 0 is constant, so this resolves to the session scene,
                        // sending the page to a single chat; the next handler uses the timeline
                        // scene instead.
                        req.scene = 0 == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);

                    }
                });
                inflate.findViewById(R.id.ll_wx_pyq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        WXWebpageObject webpage = new WXWebpageObject();
                        webpage.webpageUrl = UserInfoHelper.getShareUrl();
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        msg.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = String.valueOf(System.currentTimeMillis());
                        req.message = msg;
                        // Same page message as the chat share, but posted to the WeChat timeline.
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        wxApi.sendReq(req);
                    }
                });
                inflate.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // A Tencent instance is created on each QQ tap with the app's FileProvider
                        // authority, and the permission flag is set before shareToQQ is called.
                        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", PersonalDetailsActivity.this, BaseConstants.APP_FileProvider);
                        Tencent.setIsPermissionGranted(true);
                        Bundle bundle = new Bundle();
                        bundle.putString("targetUrl", UserInfoHelper.getShareUrl());
                        bundle.putString("summary", "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!");
                        bundle.putString("imageUrl", "");
                        bundle.putString("title", "想要真实恋爱，真诚交友就来小众搭子~~");
                        bundle.putString("appName", "小众搭子");
                        bundle.putInt("req_type", 1);
                        // Share results arrive in qqListener, which toasts them.
                        tencent.shareToQQ(PersonalDetailsActivity.this, bundle, qqListener);
                    }
                });
                inflate.findViewById(R.id.ll_weibo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        // 未安装微博客户端时提示并返回
                        if (!isWeiboInstalled(PersonalDetailsActivity.this)) {
                            ToastUtil.toastShortMessage("请先安装微博客户端");
                            return;
                        }
                        // 注册到微博
                        AuthInfo authInfo = new AuthInfo(PersonalDetailsActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                        weiboShareHandler = com.sina.weibo.sdk.openapi.WBAPIFactory.createWBAPI(PersonalDetailsActivity.this);
                        weiboShareHandler.registerApp(PersonalDetailsActivity.this, authInfo);

                        com.sina.weibo.sdk.api.WeiboMultiMessage message = new com.sina.weibo.sdk.api.WeiboMultiMessage();
                        WebpageObject mediaObject = new WebpageObject();
                        // A random UUID gives each shared web page object a distinct identifier.
                        mediaObject.identify = UUID.randomUUID().toString();
                        mediaObject.title = "想要真实恋爱，真诚交友就来小众搭子~~";
                        mediaObject.description = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        // 设置 Bitmap 类型的缩略图
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                        ByteArrayOutputStream baos = null;
                        try {
                            baos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                            byte[] datas = baos.toByteArray();
                            mediaObject.thumbData = datas;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                if(baos != null) {
                                    baos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // The tap target and the fallback text of the Weibo card.
                        mediaObject.actionUrl = UserInfoHelper.getShareUrl();
                        mediaObject.defaultText = "在小众搭子你可以遇到心动的那个人 快来邂逅你的那个TA吧!";
                        message.mediaObject = mediaObject;
                        weiboShareHandler.a(message);
                    }
                });

                break;

            case R.id.llHeart:
                // Runs only when the local database holds a logged-in row (States 1); with no such
                // row the tap does nothing.
                if(userDataList != null && userDataList.size() > 0){
                    UserDataBean userDataBean = userDataList.get(0);
                    // Compares the stored sex string with the profile's numeric sex turned into a
                    // string; for example, stored "1" against getSex() 1 gives "1".equals("1"), so
                    // the call is blocked and the else branch shows a toast.
                    if (data!=null && !userDataBean.sex.equals("" + data.getSex())) {
                        // Ignores rapid repeat taps so that the request chain below is not started
                        // twice.
                        if(ClickUtils.isFastDoubleClick())
                            return;

                        if (data == null) {
                            return;
                        }

                        // Step one of the video-call chain asks the server for the callee's chat
                        // status by IM code (tengxuncode). Network errors are ignored, so a failed
                        // request leaves the tap without any feedback.
                        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS).params("toUserId", data.getTengxuncode()+"").execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);

                                    // Only code 0 continues; any other code shows the server's
                                    // msg.
                                    if (jsonObject.optInt("code") == 0){
                                        JSONObject dataObject = jsonObject.optJSONObject("data");
                                        String voiceStatus = dataObject.optString("voiceStatus");
                                        String videoStatus = dataObject.optString("videoStatus");
                                        // Only videoStatus "1" continues to the balance check; any
                                        // other value shows a toast and stops.
                                        if ("1".equals(videoStatus)) {
                                            // Step two checks the viewer's balance against this
                                            // callee, with type "2".
                                            EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                                                    .params("tengxuncode", data.getTengxuncode() + "")
                                                    .params("type", "2")
                                                    .execute(new SimpleCallBack<String>() {
                                                        @Override
                                                        public void onError(ApiException e) {

                                                        }

                                                        @Override
                                                        public void onSuccess(String s) {
                                                            try {
                                                                JSONObject jsonObject = new JSONObject(s);
                                                                if (jsonObject.optInt("code") == 0) {
                                                                    JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                                                                    String free = jsonObject1.optString("free");
                                                                    String isEnoughVideo = jsonObject1.optString("isEnoughVideo");
                                                                    String isEnoughVoice = jsonObject1.optString("isEnoughVoice");
                                                                    // When isEnoughVideo is "0", a recharge dialog opens
                                                                    // and the chain stops. Its pay callback is empty, so
                                                                    // a successful payment does not resume the call.
                                                                    if (isEnoughVideo.equals("0")) {

                                                                        RechargeDialog rechargeDialog = new RechargeDialog(PersonalDetailsActivity.this);
                                                                        rechargeDialog.payCallback = new RechargeDialog.PayCallback() {
                                                                            @Override
                                                                            public void onPaySuccess() {

                                                                            }
                                                                        };
                                                                        rechargeDialog.dialog.show();
                                                                        return;
                                                                    }

                                                                    // Step three asks the server whether a video match
                                                                    // is allowed. The request carries the access token
                                                                    // and a timestamp, and the loading overlay shown
                                                                    // here is hidden in both callbacks.
                                                                    HttpParams params = new HttpParams();
                                                                    params.put("txCode",data.getTengxuncode()+"");
                                                                    showLoading();
                                                                    EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
                                                                        @Override
                                                                        public void onSuccess(String result) {
                                                                            hideLoading();
                                                                            try {
                                                                                JSONObject jsonObject = new JSONObject(result);
                                                                                int code = jsonObject.getInt("code");
                                                                                if (code == 0) {
                                                                                    String string = jsonObject.getString("data");
                                                                                    JSONObject jsonObject2 = new JSONObject(string);
                                                                                    String jieguo = jsonObject2.getString("jieguo");
                                                                                    // jieguo "1" places the call; any other value shows
                                                                                    // the busy toast.
                                                                                    if (jieguo.equals("1")) {
                                                                                        // Sets static fields on MainActivity before calling,
                                                                                        // so that other code reading MainActivity.sendUserId
                                                                                        // and txCode sees the current callee.
                                                                                        MainActivity.sendUserId = data.getId() + "";
                                                                                        MainActivity.txCode = data.getTengxuncode() + "";
                                                                                        TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();
                                                                                        HashMap<String, String> map = new HashMap<>();
                                                                                        // userData travels with the call as JSON holding the
                                                                                        // viewer's own profile video URL, for example
                                                                                        // {"videoUrl":"<url>"}.
                                                                                        map.put("videoUrl", UserInfoHelper.getUserInfo(PersonalDetailsActivity.this).getData().video); //userData中可以传入自定义数据
                                                                                        callParams.userData = new Gson().toJson(map);
                                                                                        // Starts a video call to the callee's IM code
                                                                                        // through TUICallKit with no result callback.
                                                                                        TUICallKit.createInstance(PersonalDetailsActivity.this).call(MainActivity.txCode, TUICallDefine.MediaType.Video,callParams, null);
                                                                                    } else {
                                                                                        ToastUtil.toastLongMessage("对方忙！");
                                                                                    }

                                                                                }

                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(ApiException e) {
                                                                            hideLoading();
                                                                            new StringBuilder().append("==").append(e.getMessage());
                                                                        }
                                                                    });
                                                                }
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                    });
                                        } else {

                                            ToastUtil.toastShortMessage("对方未开通视频通话");

                                        }
                                    }else {
                                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } else {
                        // Same-sex profiles get this toast instead of a call attempt.
                        ToastUtils.showToast("同性之间,禁止交流");
                    }
                }
                break;

        }
    }

    /**
     * Assigned on each QQ share tap; qqListener receives that share's result.
     */
    Tencent tencent;
    /**
     * Set only after a Weibo share tap; onActivityResult forwards results to it only when it is
     * non-null.
     */
    com.sina.weibo.sdk.openapi.IWBAPI weiboShareHandler;
    /**
     * Root view of the current share sheet; the share buttons are looked up inside it.
     */
    private View inflate;
    /**
     * True from onPrepared until stopVoice or the error listener resets it.
     */
    private boolean isPlay;
    /**
     * True when no voice player is preparing or playing; startPlay creates a new MediaPlayer only
     * while this is true, and stopVoice, the error listener and the IOException path set it back.
     */
    private boolean isComplete = true;



    @BindView(R.id.tv_guanzhuBtn)
    TextView tv_guanzhuBtn;

    /**
     * data comes from the base-info load and otherUserDetail from the lazy relation load. Each
     * stays null until its first successful result, and several click handlers return early on
     * null.
     */
    public GetOtherUserDataBean.DataBean data,otherUserDetail;
    PopupWindow popupWindow;

    @BindView(R.id.rl_white_title)
    RelativeLayout rl_white_title;

    @BindView(R.id.sr_view)
    SmartRefreshLayout sr_view;

    /**
     * Created once, on the first successful base-info load, and also used by the refresh layout
     * listeners.
     */
    PersonalDynamicFragment userDataFragment;
    /**
     * "self" selects the own-profile layout; any other non-null value selects the other-user
     * layout. When it is null, onResume skips both branches and nothing loads.
     */
    public String selfOrOther;
    /**
     * Profile sex copied from the latest base-info load.
     */
    public int sex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_self_personal;
    }

    private ClipboardManager clipboardManager;

    /**
     * The floating video fields are created together, once, in updateUserInfo when the profile has
     * an approved video; onDestroy removes floatView and releases aliPlayer.
     */
    View floatView;
    WindowManager windowManager;
    WindowManager.LayoutParams floatLayoutParams;
    SurfaceView mTextureIew;
    AliPlayer aliPlayer;

    @Override
    public void initData() {
        // identity decides which voice-room screen exitPage reopens.
        identity = getIntent().getStringExtra("identity");
        selfOrOther=getIntent().getStringExtra("isSelfOrOther");

        // Loads the greenDAO rows whose States equals 1. The heart button and the banner read the
        // first row's sex and isVip, and an empty list makes the banner treat the viewer as
        // non-VIP.
        userDataList = org.greenrobot.greendao.query.QueryBuilder.internalCreate(UserDataDbHelper.getInstance(this, "USER_DATA_BEAN").userDataBeanDao).where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        // The registration check avoids EventBus throwing when this object is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The observers are bound to this activity's lifecycle, so results reach updateUserInfo
        // and updateRelationInfo only while the screen is at least started.
        userInfoViewModel = new OtherUserViewModel();
        userInfoViewModel.otherUserBaseInfo.observe(this,bean -> updateUserInfo(bean));
        userInfoViewModel.otherUserLazyInfo.observe(this,bean -> updateRelationInfo(bean));

    }

    private void updateUserInfo(WrapperBean bean) {
        // A non-zero code shows the message and leaves the previously shown profile and data
        // untouched.
        if (bean.code != 0) {
            ToastUtils.showToast(bean.msg);
            return;
        }

        data = (GetOtherUserDataBean.DataBean) bean.data;
        if(data == null){
            return;
        }

        // Overwrites userid with the loaded id; the follow request, the gift dialog and the
        // fragment arguments all read this field.
        userid = data.getId()+"";

        notDongtaiState = data.getNotDongtaiState();
        heard_text.setText(data.getNick());
        tvAccountId.setText("ID: "+ data.getUsercode());

        // The VIP badge is visible only when vipMap's isVip is "1".
        if(data.getVipMap().getIsVip().equals("1")){
            ivVip.setVisibility(View.VISIBLE);
        }else {
            ivVip.setVisibility(View.GONE);
        }

        // 位置
        if(UserInfoHelper.getUserInfo(this).getData().getSex()==2 && !TextUtils.isEmpty(data.getRegion())){
            tvJuli.setText(data.getRegion());
            tvJuli.setVisibility(View.VISIBLE);
        }else {
            tvJuli.setVisibility(View.GONE);
        }

        LinearLayout linearLayout = llRecommend;
        ImageView imageView = ivRecommend;
        TextView textView = tvType;
        String definition = data.definition;

        // The definition picks one of four tag styles: the four known labels map to 0 through 3.
        // An unknown label leaves label at -1 and falls to default, which reuses the first style.
        if(TextUtils.isEmpty(definition)){
            linearLayout.setVisibility(View.GONE);
        }else {
            textView.setText(definition);
            linearLayout.setVisibility(View.VISIBLE);

            int label = -1;
            switch (definition) {
                case "小众搭子":
                    label = 0;
                    break;
                case "玩搭子":
                    label = 1;
                    break;
                case "饭搭子":
                    label = 2;
                    break;
                case "聊搭子":
                    label = 3;
                    break;
            }
            switch (label) {
                case 0:
                    imageView.setImageResource(R.drawable.ic_tag1);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    textView.setTextColor(getResources().getColor(R.color.tag_1));
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.ic_tag2);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg2);
                    textView.setTextColor(getResources().getColor(R.color.tag_2));
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.ic_tag3);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg3);
                    textView.setTextColor(getResources().getColor(R.color.tag_3));
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.ic_tag4);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg4);
                    textView.setTextColor(getResources().getColor(R.color.tag_4));
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_tag1);
                    linearLayout.setBackgroundResource(R.drawable.dynamic_shape_text_tag_bg);
                    textView.setTextColor(getResources().getColor(R.color.tag_1));
                    break;
            }
        }

        // Status 0 or 1 hides the label but keeps its space, and any other status removes it from
        // the layout, so the online label is never visible here.
        if(data.getOnlinestatus()==0){
            tvOnline.setVisibility(View.INVISIBLE);
        }else if(data.getOnlinestatus()==1){
            tvOnline.setVisibility(View.INVISIBLE);
        }else {
            tvOnline.setVisibility(View.GONE);
        }

        // xingxiang holds comma-separated URLs; for example, "a.jpg,b.jpg" becomes two photo
        // items. isVip is true when the viewer's own isVip is anything other than "0".
        if (!TextUtils.isEmpty(data.getXingxiang())) {
            recy_photo.setVisibility(View.VISIBLE);
            photoAdapter.list.clear();
            String[] split = data.getXingxiang().split(",");
            photoAdapter.list.addAll(new ArrayList<>(Arrays.asList(split)));
            photoAdapter.isVip = !TextUtils.equals(UserInfoHelper.getUserInfo(this).getData().getVipMap().getIsVip(),"0");
            photoAdapter.notifyDataSetChanged();
        } else {
            recy_photo.setVisibility(View.GONE);
        }

        // The signature is skipped when it is empty or the literal text "null"; in that case the
        // view keeps its previous text.
        if(!TextUtils.isEmpty(data.getMysign()) && !"null".equals(data.getMysign())){
            tvSignature.setText(data.getMysign());
        }

        heard_text.setText(data.getNick());
        data.getVipMap().getIsVip();
        sex=data.getSex();

        if(!TextUtils.isEmpty(data.getAge())){
            tvAge.setText(data.getAge()+"岁");
        }

        if(data.getSex() == 1){
            ivSex.setImageResource(R.drawable.ic_article_man);
        }else if(data.getSex() ==2){
            ivSex.setImageResource(R.drawable.ic_article_woman);
        }

        // The banner list is reset to just the avatar URL, so the banner always shows exactly one
        // page after a load.
        photoUrls.clear();
        photoUrls.add(data.getPic());
        GlideImageUtils.INSTANCE.loadThumbnail(data.getPic(),ivAvatar);
        mBanner.setData$4e6360a9(photoUrls);
        // Page 0 always loads sharp. Later pages are blurred at radius 30 unless the local row
        // says the viewer is VIP.
        mBanner.mAdapter = (banner, model, view, position) -> {
            if ((userDataList.isEmpty()||!TextUtils.equals(userDataList.get(0).isVip,"1"))&&position!=0){
                GlideImageUtils.INSTANCE.loadBlurred(photoUrls.get(position), (ImageView) view, 30);
            }else {
                Glide.with(PersonalDetailsActivity.this)
                        .load(photoUrls.get(position)).apply(new RequestOptions().centerCrop())
                        .into((ImageView) view);
            }
        };
        mBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {

                // VIP viewers browse all banner images. Non-VIP viewers get only the first image
                // through subList(0,1) when tapping page 0, and are sent to the VIP screen when
                // tapping any later page.
                boolean isVip = false;
                if(!userDataList.isEmpty() && TextUtils.equals(userDataList.get(0).isVip,"1")){
                    isVip = true;
                }

                List<ImageViewInfo> infoList = new ArrayList();
                infoList.clear();
                for (int i = 0; i < photoUrls.size(); i++) {
                    ImageViewInfo imageViewInfo = new ImageViewInfo();
                    imageViewInfo.url = photoUrls.get(i) + "";
                    infoList.add(imageViewInfo);
                }

                if (position==0){
                    if (!isVip){
                        ImageBrowser.with(PersonalDetailsActivity.this).setImageList(infoList.subList(0,1)).enableFling().enableDrag().setCurrentIndex(position).setIndicatorStyle(ImageBrowser.IndicatorStyle.Number).start();
                    }else {
                        ImageBrowser.with(PersonalDetailsActivity.this).setImageList(infoList).enableFling().enableDrag().setCurrentIndex(position).setIndicatorStyle(ImageBrowser.IndicatorStyle.Number).start();
                    }
                }else {
                    if (!isVip){
                        startActivity(new Intent(PersonalDetailsActivity.this, VipNewActivity.class));
                    }else {
                        ImageBrowser.with(PersonalDetailsActivity.this).setImageList(infoList).enableFling().enableDrag().setCurrentIndex(position).setIndicatorStyle(ImageBrowser.IndicatorStyle.Number).start();
                    }
                }
            }
        });
        // Clips the banner's drawing to its outline so that its content follows the background
        // shape.
        mBanner.setClipToOutline(true);


        // Only the first successful load adds the fragment, so later reloads keep it and its
        // arguments still hold the first userid and data. The fragment is given sr_view so that it
        // can end refresh and load-more.
        if (userDataFragment == null) {
            userDataFragment = new PersonalDynamicFragment();
            userDataFragment.srView = sr_view;
            Bundle mBundle = new Bundle();
            mBundle.putString("userId", userid);
            mBundle.putSerializable("data", data);
            userDataFragment.setArguments(mBundle);
            // commitAllowingStateLoss lets the add go through even when the network result arrives
            // after the activity state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.container, userDataFragment).show(userDataFragment).commitAllowingStateLoss();
        }

        // Tags are rebuilt from the comma-separated biaoqianname; an empty value leaves the grid
        // empty.
        biaoqianList.clear();
        if(!TextUtils.isEmpty(data.getBiaoqianname())){
            String[] split = data.getBiaoqianname().split(",");
            Collections.addAll(biaoqianList, split);
        }
        tagAdapter.notifyDataSetChanged();


        // The floating player appears only for a non-empty video with videostate 1, and only once,
        // because later loads find windowManager already set.
        if (!TextUtils.isEmpty(data.video) && data.videostate==1){
            if (windowManager == null) {
                windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null);
                mTextureIew = floatView.findViewById(R.id.m_texture_iew);
                floatLayoutParams = new WindowManager.LayoutParams();
                floatLayoutParams.format = PixelFormat.RGBA_8888;
                // Not focusable and not touch-modal, so touches outside the small window still
                // reach the activity beneath.
                floatLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                floatLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                floatLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                floatLayoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
                floatLayoutParams.gravity = Gravity.TOP | Gravity.START;
                // Places the window 135dp from the right edge and 40dp from the top; for example,
                // on a 1080px-wide screen at density 3, x = 1080 - 405 = 675.
                floatLayoutParams.x = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135);
                floatLayoutParams.y = SizeUtils.dp2px(40);
                floatView.setOnTouchListener(new FloatDragListener());

                // The window is added before the player exists; its SurfaceView callbacks attach
                // the display once the surface is created.
                windowManager.addView(floatView, floatLayoutParams);

                String uri = data.video;

                aliPlayer = AliPlayerFactory.createAliPlayer(this);
                aliPlayer.setOnErrorListener(new com.aliyun.player.IPlayer.OnErrorListener() {
                    @Override
                    public void onError(ErrorInfo errorInfo) {
                    }
                });

                // 4.2 设置显示容器
                mTextureIew.getHolder().addCallback(new SurfaceHolder.Callback() {
                    @Override
                    public void surfaceCreated(SurfaceHolder surfaceHolder) {
                        aliPlayer.setDisplay(surfaceHolder);
                    }

                    @Override
                    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                        aliPlayer.redraw();
                    }

                    @Override
                    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                        aliPlayer.setDisplay(null);
                    }
                });

                // 4.3 设置播放数据源，并准备
                UrlSource source = new UrlSource();
                source.setUri(uri);
                aliPlayer.setDataSource(source);
                // 硬解码开关设置，优先使用硬解码
                aliPlayer.enableHardwareDecoder(true);
                PlayerConfig config = aliPlayer.getConfig();
                config.mClearFrameWhenStop = true;
                aliPlayer.setConfig(config);
                // 循环播放开关
                aliPlayer.setLoop(false);
                // Plays once without looping and starts automatically after prepare; onStart and
                // onStop later resume and pause it.
                aliPlayer.setAutoPlay(true);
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

    }

    /**
     * Applies the lazy relation data: follow state, remark, voice signature, wealth value and
     * circle card. It keeps the result in otherUserDetail for the settings and circle clicks.
     */
    private void updateRelationInfo(WrapperBean bean) {
        if (bean.code != 0) {
            ToastUtils.showToast(bean.msg);
            return;
        }

        otherUserDetail = (GetOtherUserDataBean.DataBean) bean.data;

        if (otherUserDetail == null) {
            ToastUtils.showToast("数据异常请联系后端");
            return;
        }

        // 1 means followed and 2 means not followed. Any other value leaves the button as it was,
        // and tapping it then does nothing.
        guanzhuState = ((GetOtherUserDataBean.DataBean) bean.data).getGuanzhuState();
        if (guanzhuState == 1) {
            tv_guanzhuBtn.setText("已关注");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.main_text9));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.yiguanzhu_bg_bt));
        } else if (guanzhuState == 2) {
            tv_guanzhuBtn.setText("关注TA");
            tv_guanzhuBtn.setTextColor(getResources().getColor(R.color.white));
            tv_guanzhuBtn.setBackground(getResources().getDrawable(R.drawable.personal_guangzhu_bg));
        }
        // A non-empty remark replaces the nick in the header. If the base info arrives after this,
        // updateUserInfo writes the nick back over it.
        if (!TextUtils.isEmpty(otherUserDetail.bgbeizhu)) {
            heard_text.setText(otherUserDetail.bgbeizhu);
        }

        // The voice row appears only when the signature object exists, its URL is non-empty and
        // its status is "2"; voiceUrl is stored for the play toggle.
        if (((GetOtherUserDataBean.DataBean) bean.data).getSignatureDto() != null) {
            if (!TextUtils.isEmpty(((GetOtherUserDataBean.DataBean) bean.data).getSignatureDto().getVoiceUrl())) {
                if (((GetOtherUserDataBean.DataBean) bean.data).getSignatureDto().getStatus().equals("2")) {
                    rlVoiceSign.setVisibility(View.VISIBLE);
                    tvTimeLength.setText(((GetOtherUserDataBean.DataBean) bean.data).getSignatureDto().getSeconds() + "s");
                    voiceUrl = ((GetOtherUserDataBean.DataBean) bean.data).getSignatureDto().getVoiceUrl();
                }
        }
        }

        // The value line is visible only when the viewer's sex is 2 and the profile's sex is 1,
        // and it then shows the wealth number.
        if (UserInfoHelper.getUserInfo(this).getData().getSex()  == 2) {
            if (((GetOtherUserDataBean.DataBean) bean.data).getSex() == 1){
                tv_value.setVisibility(View.VISIBLE);
                tv_value.setText("财富值: "+((GetOtherUserDataBean.DataBean) bean.data).wealthNum);
            }else {
                tv_value.setVisibility(View.GONE);
                tv_value.setText("魅力值: "+((GetOtherUserDataBean.DataBean) bean.data).charmNum);
            }
        }else {
            tv_value.setVisibility(View.GONE);
        }

        {
            // The circle card shows the circle name, post count and cover when minGroupId is set.
            if (TextUtils.isEmpty(((GetOtherUserDataBean.DataBean) bean.data).minGroupId)) {
                clCircle.setVisibility(View.GONE);
            } else {
                clCircle.setVisibility(View.VISIBLE);
                tvCircleDynamic.setText(String.format("%s条帖子", ((GetOtherUserDataBean.DataBean) bean.data).trendsNum
                ));
                tvCircleNick.setText(((GetOtherUserDataBean.DataBean) bean.data).minGroupName);
                GlideImageUtils.INSTANCE.loadScaled(((GetOtherUserDataBean.DataBean) bean.data).groupHeads, ivCircleCover);
                // isJoin 1 labels the card with the join text, and onCircleClick then opens the
                // join screen for result code 10.
                if (((GetOtherUserDataBean.DataBean) bean.data).isJoin == 1) {
                    tvEnterCircle.setText("加入");
                } else {
                    tvEnterCircle.setText("进入");
                }


            }
        }
        
    }

    /**
     * leixing "1" follows and "2" unfollows, as chosen by tv_guanzhuBtn. On code 0 the local state
     * is flipped, and the server's msg is shown for both success and failure codes.
     */
    private void changeFollowState(String leixing) {
        HttpParams params = new HttpParams();
        params.put("userid", userid + "");
        params.put("leixing", String.valueOf(leixing));
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_appguanzhuandfensi).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(data);

                    if (jsonObject.getInt("code") == 0) {

                        Gson gson = new Gson();

                        // Flips guanzhuState locally instead of reloading, so the button matches
                        // the server without another request.
                        if (guanzhuState == 1) {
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


                    ToastUtils.showToast(jsonObject.getString("msg"));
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
     * Catch-all subscriber with no body; specific event types go to the typed subscribers below.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SendGiftEvent event) {

        // Only events whose refresh guard is "refresh" are handled; the code checks whether the
        // gift effect file already exists under Save_gift_path.
        if(event.getRefreshGuard().equals("refresh")){

            String giftUrl = event.getGiftUrl();
            String gifteffects = event.getGifteffects();

            String fileName = ImageFileUtils.getFileName(giftUrl);
            String path = BaseConstants.Save_gift_path;
            boolean b = ImageFileUtils.fileExists(path + fileName);

            new StringBuilder().append("===").append(b).append("==").append(giftUrl);
        }


    }

    @OnClick(R.id.tv_sendLW)
    public void tv_sendLW() {
        // Does nothing until the profile has loaded, because the dialog needs the callee's IM
        // code.
        if (data == null) {
            return;
        }
        // DoubleUtils drops rapid repeat taps, so the gift dialog is not shown twice.
        if (!DoubleUtils.isFastDoubleClick()) {
            GiftBottomDialog dialog = new GiftBottomDialog();
            dialog.setUserid(userid, data.getTengxuncode() + "", "Chat");
            dialog.show(getSupportFragmentManager(), "chat");
        }
    }

    @OnClick(R.id.tv_chat)
    public void tv_chat(){

        // Queries the logged-in row again on each tap rather than using userDataList, so a change
        // to the stored sex is picked up.
        List<UserDataBean> list = org.greenrobot.greendao.query.QueryBuilder.internalCreate(UserDataDbHelper.getInstance(PersonalDetailsActivity.this, "USER_DATA_BEAN").userDataBeanDao).where(UserDataBeanDao.Properties.States.eq(1)).build().list();
        if (list != null && list.size() > 0) {
            UserDataBean userDataBean = list.get(0);
            if (data!=null && !userDataBean.sex.equals("" + data.getSex())) {
                // The chat title uses the remark when one is set and otherwise the nick.
                ChatActivity.startChat(this,data.getTengxuncode()+"",!TextUtils.isEmpty(data.bgbeizhu)?data.bgbeizhu:data.getNick()+"");
            } else {
                ToastUtils.showToast("同性之间,禁止交流");
            }
        }
    }


    /**
     * Backing list of the banner; both the banner adapter and the click listener index into it by
     * page position.
     */
    List<String> photoUrls = new ArrayList<>();
    /**
     * Starts at 0, so the follow button does nothing until updateRelationInfo sets 1 or 2.
     */
    private int guanzhuState = 0;

    @OnClick(R.id.tv_guanzhuBtn)
    public void tv_guanzhuBtn() {
        if (guanzhuState == 1) {//关注改为取关
            changeFollowState("2");
        } else if (guanzhuState == 2) {//未关注改为关注
            changeFollowState("1");
        }
    }

    private String voiceUrl;
    private String playingVoiceUrl="";
    /**
     * Runs on every resume, so edits made in other screens, such as the profile editor or friend
     * settings, show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (selfOrOther != null) {
            if (!selfOrOther.equals("self")) {
                userid = getIntent().getStringExtra("userid");
                if (TextUtils.isEmpty(userid)) {
                    ToastUtils.showToast("没有拿到对方id，获取信息失败");
                    return;
                }
                userInfoViewModel.loadOtherUserBaseInfo(userid);
                userInfoViewModel.loadOtherUserLazyInfo(userid);
            }
        }

        if (selfOrOther!=null)
        if (selfOrOther.equals("self")){
            rl_myself.setVisibility(View.VISIBLE);
            rl_other.setVisibility(View.GONE);
            botton_linyout.setVisibility(View.GONE);
            tv_guanzhuBtn.setVisibility(View.GONE);
            rlShare.setVisibility(View.GONE);

            userid = userDataBean.userId + "";
            userInfoViewModel.loadOtherUserBaseInfo(userDataBean.userId + "");
            userInfoViewModel.loadOtherUserLazyInfo(userDataBean.userId + "");

        } else {
            // Other profile: the id comes from the userid extra, and a missing id shows a toast
            // without loading.
            userid = getIntent().getStringExtra("userid");

            rl_myself.setVisibility(View.GONE);
            rl_other.setVisibility(View.VISIBLE);
            rlShare.setVisibility(View.VISIBLE);

            botton_linyout.setVisibility(View.VISIBLE);
            tv_guanzhuBtn.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(userid)){
                ToastUtils.showToast("没有拿到对方id，获取信息失败");
                return;
            }
            userInfoViewModel.loadOtherUserBaseInfo(userid);
            userInfoViewModel.loadOtherUserLazyInfo(userid);

        }

    }

    /**
     * Shows the animated playing icon first, then returns on an empty URL. URLs containing "caf"
     * are skipped, so no player is started for them.
     */
    private void startPlay() {
        Glide.with(this).asGif().load(R.drawable.voice_play).into(ivVoiceSign);
        if(playingVoiceUrl.isEmpty()){
            return;
        }
        if (!playingVoiceUrl.equals("") && !playingVoiceUrl.contains("caf")) {

            try {
                // prepareAsync returns immediately; onPrepared below sets isPlay and starts
                // playback, and isComplete blocks a second player in the meantime.
                if (isComplete) {
                    Log.e("语音播放","mp3UrL===>"+playingVoiceUrl);
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(playingVoiceUrl);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.prepareAsync();
                    isComplete = false;
                }
            } catch (IOException e) {
                // setDataSource can throw IOException; the partly set-up player is then released
                // and both flags are reset, so the next tap starts over.
                e.printStackTrace();
                if (mediaPlayer != null) {
                    isPlay = false;
                    isComplete = true;
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }

            // On completion, stopVoice restores the static icon and releases the player so that
            // the next tap can prepare a new one.
            if(mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (mediaPlayer != null){
                            stopVoice();
                        }
                }
            });
                // Returning true marks the error as handled, so the completion listener is not
                // also fired. The player is released and nulled here, and isPlay and isComplete
                // are reset so the next tap prepares a fresh player.
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        if (mediaPlayer != null){
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        isPlay = false;
                        isComplete = true;
                        return true;
                    }
                });
            // Marks the signature as playing, then starts it from the beginning.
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
     * Expects mediaPlayer to be non-null; the play toggle calls it only while isPlay is true, and
     * the completion listener checks for null first.
     */
    private void stopVoice() {
        Glide.with(PersonalDetailsActivity.this).load(R.drawable.home_voice_start).into(ivVoiceSign);
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        isPlay = false;
        isComplete = true;
    }

    /**
     * Resumes the floating video whenever the activity becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(aliPlayer != null){
            aliPlayer.start();
        }
    }

    @Override
    public void onStop() {
        // Pauses the floating video while the activity is not visible, since the overlay window
        // would otherwise keep playing.
        super.onStop();
        if(aliPlayer != null){
            aliPlayer.pause();
        }
    }

    /**
     * Both players are released here, and the floating window is removed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mediaPlayer != null){
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (aliPlayer != null){
            aliPlayer.setSurface(null);
            aliPlayer.release();
        }
        if (windowManager != null && floatView != null) {
            windowManager.removeView(floatView);
        }
    }

    @OnClick(R.id.rl_myself)
    public void rl_myself() {
        // Own profile only: opens the profile editor, and the onResume reload then shows the
        // edits.
        startActivity(new Intent(this, EditDataActivity.class));
    }

    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        exitPage();
    }

    @OnClick(R.id.rl_other)
    public void rl_other() {

        // The settings screen needs both loads, because it passes the base profile fields together
        // with the remark and stealth flag.
        if(data==null || otherUserDetail==null){
            return;
        }
        startActivity(new Intent(this, FriendsSetingActivity.class)
                .putExtra("notDongtaiState",notDongtaiState)
                .putExtra("userid",userid)
                .putExtra("avatar",data.getPic())
                .putExtra("sex",data.getSex())
                .putExtra("nick",data.getNick())
                .putExtra("remark",otherUserDetail.bgbeizhu)
                .putExtra("imId",data.getTengxuncode())
                .putExtra("isStealth", otherUserDetail.isinvisible)
        );
    }


    private String identity;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through exitPage, so the voice-room return logic also
        // applies to the system back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 判断是否是返回键
            exitPage();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * For identity "audience" or "master", the matching voice-room screen is started before this
     * one finishes; any other value just finishes.
     */
    private void exitPage() {
        if(identity != null){
            if(identity.equals("audience")){
                startActivity(new Intent(this,VoiceRoomNewAudienceActivity.class));
            }else if (identity.equals("master")){
                startActivity(new Intent(this,VoiceRoomMasterActivity.class));
            }
        }
        finish();
    }

    /**
     * Tag strings shown by tagAdapter; updateUserInfo clears and refills the list in place.
     */
    private List<String> biaoqianList = new ArrayList<>();
    /**
     * Logged-in rows from the local database, loaded in initView... by initData; an empty list
     * makes the heart button inert and the banner treat the viewer as non-VIP.
     */
    List<UserDataBean> userDataList = new ArrayList<>();
    private OtherUserViewModel userInfoViewModel;

    /**
     * Registers the WeChat API, builds the photo and tag adapters, and wires the circle card and
     * the refresh layout before any data arrives.
     */
    @Override
    public void initView() {
        columnTitle();
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        mediaPlayer = new MediaPlayer();

        photoAdapter = new PhotoAdapter2(this,new ArrayList<>());
        recy_photo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        recy_photo.setAdapter(photoAdapter);

        tagAdapter = new BaseRecyclerAdapter(this,biaoqianList) {
            @Override
            public void onBind(BaseViewHolder holder, int position) {
                holder.getTextView(R.id.tv_biaoqian).setText(biaoqianList.get(position));
            }

            @Override
            public int getLayoutId(int position) {
                return R.layout.layout_gexing_item_abel;
            }
        };
        // Tags flow five to a row.
        recy_biaoqian.setLayoutManager(new GridLayoutManager(this, 5));
        recy_biaoqian.setAdapter(tagAdapter);



        clCircle.setOnClickListener(this::onCircleClick);

        // Refresh and load-more are delegated to the dynamic fragment. Before it exists, the
        // listener finishes at once so that the spinner does not hang.
        sr_view.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (userDataFragment == null) {
                    sr_view.finishRefresh();
                    return;
                }
                userDataFragment.refreshData();
            }

            @Override
            public void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                if (userDataFragment == null) {
                    sr_view.finishLoadMore();
                    return;
                }

                userDataFragment.loadNextPage();
            }
        });
    }

    /**
     * Needs the relation data. isJoin 1 opens the join screen with request code 10 so that a
     * successful join can trigger a reload; otherwise the circle detail screen opens.
     */
    private void onCircleClick(View view) {
        if (otherUserDetail == null) {
            return;
        }
        if (otherUserDetail.isJoin == 1) {
            startActivityForResult(new Intent(this, CircleJoinActivity.class).putExtra("circle_id", otherUserDetail.minGroupId), 10);
        } else {
            startActivity(new Intent(this, CircleDetailActivity.class).putExtra("circle_id", otherUserDetail.minGroupId));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful join reloads both profile streams for the same user that onResume loaded.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            if (selfOrOther.equals("self")) {
                userInfoViewModel.loadOtherUserBaseInfo(userDataBean.userId + "");
                userInfoViewModel.loadOtherUserLazyInfo(userDataBean.userId + "");
            } else {
                userInfoViewModel.loadOtherUserBaseInfo(userid);
                userInfoViewModel.loadOtherUserLazyInfo(userid);
            }
        } else {
            // Any other result is passed to the Weibo handler, which then calls onComplete, alw or
            // onCancel.
            if (weiboShareHandler != null) {
                weiboShareHandler.doResultIntent(data, this);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CircleQuitEvent event) {
        // A quit event reloads the profile only when its owner flag is set.
        if (event.owner) {
            if (selfOrOther.equals("self")) {
                userInfoViewModel.loadOtherUserBaseInfo(userDataBean.userId + "");
                userInfoViewModel.loadOtherUserLazyInfo(userDataBean.userId + "");
            } else {
                userInfoViewModel.loadOtherUserBaseInfo(userid);
                userInfoViewModel.loadOtherUserLazyInfo(userid);
            }
        }
    }

    /**
     * Shows each QQ share outcome through LogHelper toasts; only the warning code checked below
     * produces a permission hint.
     */
    IUiListener qqListener = new DefaultUiListener() {
        @Override
        public void onComplete(Object o) {
            LogHelper.showToast(PersonalDetailsActivity.this, "onComplete: " + o.toString());
        }

        @Override
        public void onError(UiError uiError) {
            LogHelper.showToastWithLevel(PersonalDetailsActivity.this, "onError: " + uiError.errorMessage, "e");

        }

        @Override
        public void onCancel() {
            LogHelper.showToast(PersonalDetailsActivity.this, "onCancel: ");
        }

        @Override
        public void onWarning(int i) {
            if (i == -19) {
                LogHelper.showToast(PersonalDetailsActivity.this, "onWarning: 请授权手Q访问分享的文件的读取权限!");
            }
        }
    };

    // 拖动悬浮视频窗口
    final class FloatDragListener implements View.OnTouchListener {
        /**
         * The last raw touch position; it is reset on every move so that each event adds only its
         * own delta.
         */
        private int mTouchStartX;
        private int mTouchStartY;
        private int mTouchCurrentX;
        private int mTouchCurrentY;
        private int deltaX, deltaY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // ACTION_DOWN records the raw screen position as the drag origin.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mTouchStartX = (int) event.getRawX();
                mTouchStartY = (int) event.getRawY();
                deltaX = 0;
                deltaY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // ACTION_MOVE adds the movement since the last event to the window position; for
                // example, moving from (500,300) to (520,290) adds 20 to x and -10 to y.
                mTouchCurrentX = (int) event.getRawX();
                mTouchCurrentY = (int) event.getRawY();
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
            // Returning false leaves the events unconsumed.
            return false;
        }
    }

    @Override
    public final void onComplete() {
        // Weibo share callback; each of the three outcomes shows its own short toast.
        ToastUtil.toastShortMessage("分享完成");
    }

    @Override
    public final void alw() {
        ToastUtil.toastShortMessage("分享失败");
    }

    @Override
    public final void onCancel() {
        ToastUtil.toastShortMessage("分享取消");
    }


    /**
     * Set from the userid extra, from the loaded profile id, or from the viewer's own id; the
     * follow request, gift dialog and reloads use it.
     */
    public String userid;
    /**
     * Copied from the base info and passed on to the friend settings screen.
     */
    private int notDongtaiState;

}
