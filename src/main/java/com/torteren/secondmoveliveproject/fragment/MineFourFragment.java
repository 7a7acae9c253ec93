/*
 * Shows the signed-in user's own profile page: avatar, nickname, counters, verification and noble
 * status, and a menu of rows that each open another screen. On every resume it posts a profile
 * request and copies the reply into userDataBean. It then saves that record to the local user
 * table and SharedPreferences, pushes avatar and nickname to the Tencent IM profile, and fills the
 * views, hiding some rows by sex. The do-not-disturb switch keeps its state in disturbState, which
 * the profile reply, the MineViewModel result and the click handler all read or write. The beauty
 * entry downloads two model archives one after the other before opening the beauty screen.
 * checkProfileComplete prompts for missing profile parts when the view is set up and each time the
 * fragment is shown again.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.cosmos.YZBeautyActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataDbHelper;
import com.torteren.secondmoveliveproject.TXKit.ChatKitManager;
import com.torteren.secondmoveliveproject.activity.FollowersAndFansActivity;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.MobileShowConfigActivity;
import com.torteren.secondmoveliveproject.activity.MyBackpackActivity;
import com.torteren.secondmoveliveproject.activity.PersonalDetailsActivity;
import com.torteren.secondmoveliveproject.activity.SetSayHiActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleActivity;
import com.torteren.secondmoveliveproject.activity.dongtai.MyDynamicListActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.AgreementSetActivity;
import com.torteren.secondmoveliveproject.activity.mine.ChargeSettingsActivity;
import com.torteren.secondmoveliveproject.activity.mine.DressUpMallActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteActivity;
import com.torteren.secondmoveliveproject.activity.mine.InviteFriendsNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineNobilityActivity;
import com.torteren.secondmoveliveproject.activity.mine.MineRoomCollectActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyTeamActivity;
import com.torteren.secondmoveliveproject.activity.mine.MyWalletActivity;
import com.torteren.secondmoveliveproject.activity.mine.PrivateSettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.SettingActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.MyAuthenticationActivity;
import com.torteren.secondmoveliveproject.base.AppManager;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.BaseObjectBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.ClearMessageDialog;
import com.torteren.secondmoveliveproject.dialog.DownloadProgressDialog;
import com.torteren.secondmoveliveproject.dialog.NormalDialog;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.torteren.secondmoveliveproject.utils.GlideLoader;
import com.torteren.secondmoveliveproject.utils.ToastUtils;
import com.torteren.secondmoveliveproject.utils.download.FileDownloader;
import com.torteren.secondmoveliveproject.utils.download.ProgressListener;
import com.torteren.secondmoveliveproject.viewmodel.MineViewModel;
import com.galsabex.common.AppConfig;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  MineFourFragment extends BaseFragment {

    @BindView(R.id.head_image_mine)
    SimpleDraweeView head_image_mine;
    @BindView(R.id.tv_dongtaiadd)
    TextView tv_dongtaiadd;
    @BindView(R.id.tv_fensiadd)
    TextView tv_fensiadd;
    @BindView(R.id.tv_nicheng)
    TextView tv_nicheng;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.tv_guanzhuNum)
    TextView tv_guanzhuNum;
    @BindView(R.id.tv_usercodeid)
    TextView tv_usercodeid;
    @BindView(R.id.tv_fensiNum)
    TextView tv_fensiNum;
    @BindView(R.id.sex_image)
    ImageView sex_image;
    @BindView(R.id.tv_dongtai)
    TextView tv_dongtai;
    @BindView(R.id.tv_shimingrenrz)
    TextView tv_shimingrenrz;
    @BindView(R.id.iv_GuiZU_image)
    ImageView iv_GuiZU_image;
    @BindView(R.id.tv_guizudengji)
    TextView tv_guizudengji;
    @BindView(R.id.tv_videoRz)
    TextView tv_videoRz;
    @BindView(R.id.tv_RoomSCNum)
    TextView tv_RoomSCNum;
    @BindView(R.id.ivVip)
    ImageView ivVip;

    @BindView(R.id.iv_disturb)
    ImageView ivDisturb;

    @BindView(R.id.ll_disturb)
    LinearLayout llDisturb;

    @BindView(R.id.ll_show_mobile)
    LinearLayout llShowMobile;

    @BindView(R.id.llChargeSettings)
    LinearLayout llChargeSettings;

    @BindView(R.id.llPrivateSetting)
    LinearLayout llPrivateSetting;

    @BindView(R.id.llAiChatSetting)
    LinearLayout llAiChatSetting;

    @BindView(R.id.iv_headFram)
    ImageView iv_headFram;

    @BindView(R.id.iv_type)
    ImageView ivType;

    @BindView(R.id.ll_auto_match)
    LinearLayout ll_auto_match;

    @BindView(R.id.ll_circle)
    LinearLayout llCircle;

    /**
     * Created in initData. It is the source of disturbResult updates and the receiver of
     * updateDisturb calls from the switch click, so the click only works after initData has run.
     */
    private MineViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine_four;
    }

    @Override
    public final void initView() {
        // The loader shown here is closed by the onResume profile request, whose success and error
        // callbacks both call hideLoading.
        showLoading();
        // Tapping the switch flips the stored state. When disturbState is DISTURB_NO (1) it sends
        // "2", and otherwise it sends "1". For example, after a reply with isdisturb 2 the switch
        // is drawn open, and a tap sends "1". While disturbState is still DISTURB_LOADING (0),
        // before any reply has arrived, taps do nothing.
        ivDisturb.setOnClickListener(v -> {
            if (disturbState != DISTURB_LOADING) {
                viewModel.updateDisturb(disturbState == DISTURB_NO ? "2" : "1");
            }
        });
        // Runs the profile check on first setup; onHiddenChanged repeats it each time the fragment
        // becomes visible again.
        checkProfileComplete();
    }

    /**
     * onResume stores the reply's isdisturb value straight into disturbState and draws 2 as the
     * open switch, so 2 lines up with DISTURB_OK. 0 is the int field's default before anything has
     * loaded.
     */
    private final int DISTURB_NO = 1;
    private final int DISTURB_OK = 2;
    private final int DISTURB_LOADING = 0;

    /**
     * Package-private and starting at 0 (DISTURB_LOADING). It is overwritten by onResume with the
     * raw server value and by onDisturbLoaded with 1 or 2.
     */
    int disturbState;

    /**
     * Observer for viewModel.disturbResult, which carries the outcome of an updateDisturb call. A
     * true payload becomes DISTURB_OK with the open image, and false becomes DISTURB_NO with the
     * closed image. A result that lands inside DoubleUtils' fast-double-click window is dropped,
     * so the state and image keep their previous values.
     */
    private void onDisturbLoaded(BaseObjectBean disturbRes) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // getData() is cast to boolean, so the payload must be a Boolean; the same value decides
        // the image on the next line.
        disturbState = (boolean) disturbRes.getData() ? DISTURB_OK : DISTURB_NO;
        if ((boolean) disturbRes.getData()) {
            ivDisturb.setImageResource(R.drawable.mine_switch_open);
        } else {
            ivDisturb.setImageResource(R.drawable.mine_switch_close);
        }
    }


    //会员
    @OnClick(R.id.ll_vip)
    public void ll_vip() {
        startActivity(new Intent(getActivity(), VipNewActivity.class));
    }

    //查看个人资料
    @OnClick(R.id.ll_editData)
    public void ll_editData() {
        // Passes "self" under isSelfOrOther so the details screen is opened for the current user.
        startActivity(new Intent(getActivity(), PersonalDetailsActivity.class).putExtra("isSelfOrOther", "self"));
    }

    //关注
    @OnClick(R.id.rl_guanzhu)
    public void rl_guanzhu() {
        // The same FollowersAndFansActivity serves both counters; the extra isFollowerOrFans is
        // "Follower" here and "Fans" in rl_fensi.
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Follower"));
    }

    //粉丝
    @OnClick(R.id.rl_fensi)
    public void rl_fensi() {
        startActivity(new Intent(getActivity(), FollowersAndFansActivity.class).putExtra("isFollowerOrFans", "Fans"));
    }

    //动态
    @OnClick(R.id.rl_dongtaiMine)
    public void rl_dongtaiMine() {
        // userId comes from userDataBean, which onResume refreshes; appending "" sends it as a
        // String extra rather than a number.
        startActivity(new Intent(getActivity(), MyDynamicListActivity.class).putExtra("userId", userDataBean.userId + ""));
    }

    @OnClick(R.id.ll_show_mobile)
    public void ll_show_mobile() {
        startActivity(new Intent(getActivity(), MobileShowConfigActivity.class));
    }

    //房间收藏
    @OnClick(R.id.rl_RoomShoucang)
    public void rl_RoomShoucang() {
        startActivity(new Intent(getActivity(), MineRoomCollectActivity.class));
    }

    //我的背包
    @OnClick(R.id.ll_mybeibao)
    public void ll_mybeibao() {
        startActivity(new Intent(getActivity(), MyBackpackActivity.class));
    }

    @OnClick(R.id.llChargeSettings)
    public void llChargeSettings() {
        startActivity(new Intent(getActivity(), ChargeSettingsActivity.class));
    }

    @OnClick(R.id.llPrivateSetting)
    public void llPrivateSetting() {
        startActivity(new Intent(getActivity(), PrivateSettingActivity.class));
    }

    // 去圈子
    @OnClick(R.id.ll_circle)
    public void llCircle() {
        startActivity(new Intent(getActivity(), CircleActivity.class));
    }

    @OnClick(R.id.llAiChatSetting)
    public void toSetAiChat() {
        startActivity(new Intent(getActivity(), SetSayHiActivity.class));
    }

    //自动匹配
    @OnClick(R.id.ll_auto_match)
    public void llAutoMatch() {
        startActivity(new Intent(getActivity(), GreetingActivity.class));
    }

    // 美颜
    @OnClick(R.id.ll_meiyan)
    public void ll_meiyan() {
        // Both archives live in the app's external cache directory, and the beauty screen opens
        // only once both cosmos.zip and model-all.zip exist there.
        String modelPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip";
        File modelFile = new File(modelPath);

        String modelAllPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
        File modelAllFile = new File(modelAllPath);

        // Three cases follow. With cosmos.zip missing, it is fetched first and then model-all.zip
        // if that is also missing. With only model-all.zip missing, that archive alone is fetched.
        // With both present, the beauty screen opens at once.
        if (!modelFile.exists()) {
            // Stored in the downloadDialog field so that a chained downloadBeautyModel call finds
            // this dialog still showing and reuses it.
            downloadDialog = new DownloadProgressDialog(requireActivity());
            downloadDialog.getDialog().show();
            // FileDownloader is used as a shared instance whose listener is set just before each
            // download, so a chained download later replaces this listener with its own.
            FileDownloader.getInstance().setListener(new ProgressListener() {
                @Override
                public void progress(int currentProgress) {
                    downloadDialog.setProgress(currentProgress);
                }

                @Override
                public void onFailed() {
                    downloadDialog.getDialog().dismiss();
                }

                @Override
                public void onFinished() {
                    // The download is written under the .temp name and renamed only here, after it
                    // has finished. cosmos.zip therefore appears only after a full download, and
                    // the exists() check in ll_meiyan never counts a half-written file.
                    String tempModelPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip.temp";
                    File tempFile = new File(tempModelPath);
                    String ModelPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/cosmos.zip";
                    if (tempFile.renameTo(new File(ModelPath))) {
                        String ModelAllPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
                        File ModelAllPathFile = new File(ModelAllPath);
                        // model-all.zip may already be present from an earlier run. If so, the
                        // dialog is closed and the screen opens; otherwise the second download
                        // starts with the same dialog still up.
                        if (ModelAllPathFile.exists()) {
                            if(downloadDialog!=null){
                                downloadDialog.getDialog().dismiss();
                            }
                            openBeautyActivity();
                        }else{
                            downloadBeautyModel();

                        }
                    }
                }
            }).download(requireActivity(), AppConfig.COSMOS_ZIP_URL, "cosmos.zip.temp");
        } else if (!modelAllFile.exists()) {
            downloadBeautyModel();
        } else {
            openBeautyActivity();
        }
    }
    /**
     * Shared between ll_meiyan and downloadBeautyModel and never reset to null, so later taps
     * reuse the same dialog object.
     */
    DownloadProgressDialog downloadDialog;

    final void  openBeautyActivity(){
        startActivity(new Intent(requireActivity(), YZBeautyActivity.class));
    }

    /**
     * Reached directly when only model-all.zip is missing, or chained from the cosmos.zip finish.
     * If a dialog already exists it is reused and shown again only if hidden, so a chained call
     * keeps the open dialog and its progress bar instead of stacking a second one.
     */
    final void downloadBeautyModel() {

        if(downloadDialog==null){
            downloadDialog = new DownloadProgressDialog(requireActivity());
            downloadDialog.getDialog().show();
        }else {
            if(!downloadDialog.getDialog().isShowing()){
                downloadDialog.getDialog().show();
            }
        }
        FileDownloader.getInstance().setListener(new ProgressListener() {
            @Override
            public void progress(int currentProgress) {
                downloadDialog.setProgress(currentProgress);
            }

            @Override
            public void onFailed() {
                downloadDialog.getDialog().dismiss();
            }

            @Override
            public void onFinished() {
                // Uses the same temp-then-rename step as cosmos.zip, so model-all.zip exists only
                // after a completed download.
                String tempModelPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip.temp";
                File tempFile = new File(tempModelPath);
                String ModelAllPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/model-all.zip";
                if (tempFile.renameTo(new File(ModelAllPath))) {
                    if(downloadDialog!=null){
                        downloadDialog.getDialog().dismiss();
                    }
                    openBeautyActivity();
                }
            }
        }).download(requireActivity(), AppConfig.MODEL_ZIP_URL, "model-all.zip.temp");
    }

    //贵族
    @OnClick(R.id.ll_guizu)
    public void ll_guizu() {
        startActivity(new Intent(getActivity(), MineNobilityActivity.class));
    }

    //我的钱包
    @OnClick(R.id.ll_myWallet)
    public void ll_myWallet() {
        startActivity(new Intent(getActivity(), MyWalletActivity.class));
    }

    //装扮商城
    @OnClick(R.id.ll_zhuangbanShop)
    public void ll_zhuangbanShop() {
        startActivity(new Intent(getActivity(), DressUpMallActivity.class));
    }

    //个人认证
    @OnClick(R.id.ll_autony_shiming)
    public void ll_autony_shiming() {
        startActivity(new Intent(getActivity(), MyAuthenticationActivity.class));
    }

    //视频认证
    @OnClick(R.id.ll_video_shiming)
    public void ll_video_shiming() {
    }

    //任务中心
    @OnClick(R.id.ll_taskCenter)
    public void ll_taskCenter() {
        startActivity(new Intent(getActivity(), TaskCenterActivity.class));
    }

    //邀请
    @OnClick(R.id.ll_yaoqing)
    public void ll_yaoqing() {
        startActivity(new Intent(getActivity(), InviteActivity.class));
    }

    //邀请新版
    @OnClick(R.id.ll_yaoqing_new)
    public void ll_yaoqing_new() {
        startActivity(new Intent(getActivity(), InviteFriendsNewActivity.class));
    }

    //我的团队
    @OnClick(R.id.ll_myTeam)
    public void ll_myTeam() {
        startActivity(new Intent(getActivity(), MyTeamActivity.class));
    }

    //设置
    @OnClick(R.id.ll_setting)
    public void ll_setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    @OnClick(R.id.ll_xieyi)
    public void ll_xieyi() {
        startActivity(new Intent(getActivity(), AgreementSetActivity.class));
    }


    //签到
    @OnClick(R.id.ll_signIn)
    public void ll_signIn() {
        // Daily sign-in. The loader is hidden in both callbacks before anything else happens.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                JSONObject obj;
                try {
                    obj = new JSONObject(s);
                    // A code of 0 shows the reward dialog built from the data string. Any other
                    // code only shows the server's msg as a toast.
                    if (obj.getInt("code") == 0) {
                        String data = obj.getString("data");
                        JSONObject object = null;
                        // The dialog is not cancelable, so the back key and outside taps are
                        // ignored; only the close icon and iv_shouru dismiss it.
                        ClearMessageDialog dialog = new ClearMessageDialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.activity_signin_dialog);
                        dialog.setCancelable(false);
                        TextView tv_title = dialog.findViewById(R.id.tv_title_sign);
                        tv_title.setText("");

                        // 取奖励文本中的第一个数字作为金币数
                        String zs = "";
                        // Takes the first run of digits in the reward text as the coin amount. For
                        // example, data "got 15 coins on day 3" gives "15". With no digits zs
                        // stays empty and only the coin suffix is shown.
                        Pattern p = Pattern.compile("\\d+");
                        Matcher m = p.matcher(data);
                        if (m.find()) {
                            zs = m.group(0);
                        }
                        // An HTML fragment with two font spans, a black greeting and a red amount,
                        // rendered by Html.fromHtml.
                        String str = "<font size='15' color='#000000'>恭喜您获得</font><font size='15' color='#FF4848'>" + zs + "金币</font>";
                        tv_title.setText(Html.fromHtml(str));
                        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.findViewById(R.id.iv_shouru).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();


                        // Parsed only after the dialog is already visible. If data is not a JSON
                        // object, the JSONException goes to the catch below while the dialog stays
                        // open.
                        object = new JSONObject(data);

                    } else {
                        ToastUtils.showToast(String.valueOf(obj.getString("msg")));
                    }

                } catch (Exception children2) {
                    // Failures are only printed. The loader was already hidden at the top of
                    // onSuccess, and no toast is shown.
                    children2.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any screen opened from this menu, such as
        // editing data or settings, reloads the profile and redraws the page.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Closes the loader from initView even when the request fails; the views keep
                // whatever they showed before.
                hideLoading();

            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                JSONObject obj;
                try {
                    obj = new JSONObject(s);
                    // There are three outcomes. Code 0 refreshes the stored profile and the views,
                    // 1001 logs the user out, and any other code shows the server message.
                    if (obj.getInt("code") == 0) {
                        Gson gson = new Gson();
                        // The whole body is parsed again with Gson, and all profile fields are
                        // read from its data block.
                        MinePersonalBean minePersonalBean = gson.fromJson(s, MinePersonalBean.class);

                        // The DAO for the "USER_DATA_BEAN" database receives the filled record
                        // once every field below has been copied.
                        UserDataBeanDao dataBeanDao = UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao;
                        userDataBean.states = 1;
                        userDataBean.isReal = minePersonalBean.getData().getIsReal();
                        // Appending "" turns numeric values into strings, for example 12 becomes
                        // "12". Later checks such as sex.equals("1") and shipinstate.equals("2")
                        // compare against these strings.
                        userDataBean.charmvalue = minePersonalBean.getData().getCharmvalue() + "";
                        userDataBean.code = minePersonalBean.getData().getCode();
                        userDataBean.createtime = minePersonalBean.getData().getCreatetime();
                        userDataBean.diamonds = minePersonalBean.getData().getDiamonds() + "";
                        userDataBean.dongtai = minePersonalBean.getData().getDongtai() + "";
                        userDataBean.dongtaiall = minePersonalBean.getData().getDongtaiall() + "";
                        userDataBean.endonlinetime = minePersonalBean.getData().getEndonlinetime() + "";
                        userDataBean.fansnumall = minePersonalBean.getData().getFansnumall() + "";
                        userDataBean.giftfunction = minePersonalBean.getData().getGiftfunction() + "";
                        userDataBean.guanzhu = minePersonalBean.getData().getGuanzhu() + "";
                        userDataBean.invitationcode = minePersonalBean.getData().getInvitationcode() + "";
                        userDataBean.jinbi = minePersonalBean.getData().getJinbi() + "";
                        userDataBean.loginname = minePersonalBean.getData().getLoginname() + "";
                        userDataBean.messagealert = minePersonalBean.getData().getMessagealert() + "";
                        userDataBean.mi = minePersonalBean.getData().getMi() + "";
                        userDataBean.nearfunction = minePersonalBean.getData().getNearfunction() + "";
                        userDataBean.onlinestatus = minePersonalBean.getData().getOnlinestatus() + "";
                        userDataBean.status = minePersonalBean.getData().getStatus();
                        userDataBean.pic = minePersonalBean.getData().getPic() + "";
                        userDataBean.sex = minePersonalBean.getData().getSex() + "";
                        userDataBean.shipinstate = minePersonalBean.getData().getShipinstate() + "";
                        userDataBean.shipinzb = minePersonalBean.getData().getShipinzb() + "";
                        userDataBean.states = minePersonalBean.getData().getStates();
                        userDataBean.teenagers = minePersonalBean.getData().getTeenagers() + "";
                        userDataBean.usercode = minePersonalBean.getData().getUsercode() + "";
                        userDataBean.yinpinzb = minePersonalBean.getData().getYinpinzb() + "";
                        userDataBean.address = minePersonalBean.getData().getAddress();
                        userDataBean.xingxiang = minePersonalBean.getData().getXingxiang();
                        userDataBean.birthday = minePersonalBean.getData().getBirthday();
                        userDataBean.mysign = minePersonalBean.getData().getMysign();
                        userDataBean.nick = minePersonalBean.getData().getNick();
                        userDataBean.userId = minePersonalBean.getData().getId();
                        userDataBean.tengxuncode = minePersonalBean.getData().getTengxuncode();
                        userDataBean.fansnum = minePersonalBean.getData().getFansnum();
                        userDataBean.lat = minePersonalBean.getData().getLat();
                        userDataBean.lon = minePersonalBean.getData().getLon();

                        userDataBean.biaoqianname = minePersonalBean.getData().getBiaoqianname();
                        userDataBean.nianshouru = minePersonalBean.getData().getNianshouru();
                        userDataBean.shengao = minePersonalBean.getData().getShengao();
                        userDataBean.zhiyename = minePersonalBean.getData().getZhiyename();
                        userDataBean.tizhong = minePersonalBean.getData().getTizhong();

                        userDataBean.isguizu = minePersonalBean.getData().getIsguizu();
                        userDataBean.medal = minePersonalBean.getData().getMedal();
                        userDataBean.guizutime = minePersonalBean.getData().getGuizutime();

                        userDataBean.nobleid = minePersonalBean.getData().getNobleid();
                        userDataBean.headWear = minePersonalBean.getData().getHeadWear();
                        userDataBean.roomcollectnum = minePersonalBean.getData().getRoomcollectnum();

                        userDataBean.iswanshan = minePersonalBean.getData().getIswanshan();

                        userDataBean.issendimg = minePersonalBean.getData().getIssendimg();
                        userDataBean.minimgmoney = minePersonalBean.getData().getMinimgmoney();

                        // Some values are also kept in SharedPreferences under fixed keys:
                        // isSendFile, isSendFileExplain, Shimingrenzheng (from status) and
                        // UserSex. The key spellings must stay as they are for anything reading
                        // them.
                        SharedPreferencesUtils.saveInt(getActivity(), "isSendFile", minePersonalBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(getActivity(), "isSendFileExplain", minePersonalBean.getData().getMinimgmoney());

                        SharedPreferencesUtils.saveInt(getActivity(), "Shimingrenzheng", userDataBean.status);
                        SharedPreferencesUtils.saveInt(getActivity(), "UserSex", minePersonalBean.getData().getSex());

                        // Saved after every field is assigned, so the stored row matches this
                        // reply as a whole.
                        dataBeanDao.save(userDataBean);

                        // The IM profile is updated only when the IM SDK reports a logged-in user.
                        // Only non-empty avatar and nickname are set, so an empty value never
                        // blanks the IM profile. The callback bodies are empty, so IM failures go
                        // unreported.
                        if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                            V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                            if (!TextUtils.isEmpty(minePersonalBean.getData().getPic())) {
                                info.setFaceUrl(minePersonalBean.getData().getPic());
                                ChatKitManager.getInstance().setAvatar(minePersonalBean.getData().getPic());
                            }
                            if (!TextUtils.isEmpty(minePersonalBean.getData().getNick())) {
                                info.setNickname(minePersonalBean.getData().getNick());
                            }
                            V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        }

                        MinePersonalBean.DataBean data = minePersonalBean.getData();

                        // Only isdisturb 2 draws the open switch, and every other value draws it
                        // closed. The raw value is then stored, so an unexpected 0 would equal
                        // DISTURB_LOADING and make the switch ignore taps.
                        if (data.isdisturb == 2){
                            ivDisturb.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            ivDisturb.setImageResource(R.drawable.mine_switch_close);
                       }
                        disturbState = data.isdisturb;


                        // From here on the views are filled from userDataBean, the record just
                        // saved, rather than from the parsed bean.
                        GlideLoader.loadWithPlaceholder(getActivity(), "" + userDataBean.pic, head_image_mine);
                        tv_nicheng.setText("" + userDataBean.nick);
                        // The ID label uses a full-width colon before the user code.
                        tv_usercodeid.setText("ID：" + userDataBean.usercode);
                        tv_guanzhuNum.setText("" + userDataBean.guanzhu);
                        tv_fensiNum.setText("" + userDataBean.fansnumall);
                        tv_dongtai.setText("" + userDataBean.dongtaiall);

                        tv_RoomSCNum.setText("" + userDataBean.roomcollectnum);

                        //实名认证
                        if (userDataBean.isReal == 0) {
                            tv_shimingrenrz.setText("未认证");
                        } else if (userDataBean.isReal == 1) {
                            tv_shimingrenrz.setText("认证中");
                        } else if (userDataBean.isReal == 2) {
                            tv_shimingrenrz.setText("已认证");
                        }


                        // Row visibility depends on sex. "1" hides the AI chat, auto-match,
                        // private, charge, mobile and disturb rows. "2" shows the private, charge
                        // and mobile rows and hides the rest. Any other value hides the same rows
                        // as "1" except the disturb row, whose visibility is left unchanged.
                        if (userDataBean.sex.equals("1")) {
                            sex_image.setImageResource(R.drawable.ic_mine_sex_man);
                            llAiChatSetting.setVisibility(View.GONE);
                            ll_auto_match.setVisibility(View.GONE);
                            llPrivateSetting.setVisibility(View.GONE);
                            llChargeSettings.setVisibility(View.GONE);
                            llShowMobile.setVisibility(View.GONE);
                            llDisturb.setVisibility(View.GONE);
                        } else if (userDataBean.sex.equals("2")) {
                            sex_image.setImageResource(R.drawable.ic_mine_sex_woman);
                            llAiChatSetting.setVisibility(View.GONE);
                            ll_auto_match.setVisibility(View.GONE);
                            llPrivateSetting.setVisibility(View.VISIBLE);
                            llChargeSettings.setVisibility(View.VISIBLE);
                            llShowMobile.setVisibility(View.VISIBLE);
                            llDisturb.setVisibility(View.GONE);
                        }else{
                            sex_image.setImageResource(R.drawable.sex_icon_moren);
                            llAiChatSetting.setVisibility(View.GONE);
                            ll_auto_match.setVisibility(View.GONE);
                            llPrivateSetting.setVisibility(View.GONE);
                            llChargeSettings.setVisibility(View.GONE);
                            llShowMobile.setVisibility(View.GONE);
                        }

                        // The head frame and the medal are loaded only when their URLs are
                        // non-empty; otherwise the previous image stays.
                        if (userDataBean.headWear != null && !userDataBean.headWear.equals("")) {
                            GlideLoader.loadUncached(getActivity(), "" + userDataBean.headWear, iv_headFram);
                        }

                        if (userDataBean.medal != null && !userDataBean.medal.equals("")) {
                            GlideLoader.loadUncached(getActivity(), "" + userDataBean.medal, iv_GuiZU_image);
                        }

                        //视频认证
                        if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("0")) {
                            tv_videoRz.setText("未认证");
                        } else if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("2")) {
                            tv_videoRz.setText("已认证");
                        } else if (userDataBean.shipinstate != null && userDataBean.shipinstate.equals("1")) {
                            tv_videoRz.setText("认证中");
                        }

                        //到期时间
                        if (userDataBean.isguizu == 1) {
                            // Shows the expiry time when isguizu is 1, and otherwise the prompt to
                            // open nobility.
                            tv_guizudengji.setText("到期时间" + userDataBean.guizutime);
                        } else {
                            tv_guizudengji.setText("开通贵族");
                        }
                        //贵族等级
                        if (userDataBean.nobleid == 1) {
                            tv_guizudengji.setText("骑士");
                        } else if (userDataBean.nobleid == 2) {
                            tv_guizudengji.setText("子爵");
                        } else if (userDataBean.nobleid == 3) {
                            tv_guizudengji.setText("伯爵");
                        } else if (userDataBean.nobleid == 4) {
                            tv_guizudengji.setText("侯爵");
                        } else if (userDataBean.nobleid == 5) {
                            tv_guizudengji.setText("公爵");
                        } else if (userDataBean.nobleid == 6) {
                            tv_guizudengji.setText("国王");
                        } else if (userDataBean.nobleid == 7) {
                            tv_guizudengji.setText("大帝");
                        }else {
                            tv_guizudengji.setText("开通贵族");
                        }

                        // "1".equals(...) treats a null isVip as not VIP and hides the icon.
                        if ("1".equals(userDataBean.isVip)) {
                            ivVip.setVisibility(View.VISIBLE);
                        } else {
                            ivVip.setVisibility(View.GONE);

                        }
                    } else if (obj.getInt("code") == 1001) {
                        // Code 1001 logs the user out. It clears the stored user table and all
                        // preferences, finishes every activity tracked by AppManager, opens quick
                        // login, and shows the server message.
                        UserDataDbHelper.getInstance(getActivity(), "USER_DATA_BEAN").userDataBeanDao.deleteAll();
                        SharedPreferencesUtils.SharedPreRemove(getActivity());
                        AppManager.finishAllActivity();
                        startActivity(new Intent(getActivity(), QuickLoginActivity.class));
                        ToastUtils.showToast(obj.getString("msg"));
                    } else {
                        ToastUtils.showToast(obj.getString("msg"));
                    }

                } catch (JSONException children2) {
                    // Only JSONException is caught here, and it is just printed; the views keep
                    // their previous content.
                    children2.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when a show or hide transaction changes visibility, so the profile prompts
        // reappear each time the fragment is shown.
        if (!hidden) {
            checkProfileComplete();
        }
    }

    private void checkProfileComplete() {
        // 1. 男性用户，检查头像是否使用默认头像
        if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 1) {
            // 使用了默认头像，弹出提示框，引导用户设置头像
            if (TextUtils.equals(UserInfoHelper.getUserInfo(requireActivity()).getData().getPic(), AppConfig.DEFAULT_AVATAR)) {

                // The confirm button opens EditDataActivity and then dismisses the dialog. Nothing
                // records that the prompt was shown, so it can appear again on every check.
                NormalDialog dialog = new NormalDialog((AppCompatActivity) requireActivity());
                dialog.binding.tvContent.setText("请完善头像信息");
                dialog.binding.tvConfirm.setOnClickListener(v -> {
                    goEditDataFromImageDialog(dialog, v);
                });
                dialog.dialog.show();

            }
        }

        // 2. 女性用户
        else if (UserInfoHelper.getUserInfo(requireActivity()).getData().getSex() == 2) {
            // For sex 2, the auth list is scanned for the "VOICE" entry. A voice signature counts
            // as missing unless its status is 1 or 2.
            List<MinePersonalBean.DataBean.UserAuthDtoListBean> list = UserInfoHelper.getUserInfo(requireActivity()).getData().getUserAuthDtoList();
            String voiceSignature = "";
            for (int i = 0; i < list.size(); i++) {
                // 语音签名
                if (list.get(i).getAuthNameEn().equals("VOICE")) {
                    int status = list.get(i).getStatus();
                    // 语音签名没有提交审核
                    if (status != 2 && status != 1) {
                        voiceSignature = "语音签名，";
                    }
                }
            }
            // 形象照为空
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().getXingxiang())) {
                // Each missing part adds its label followed by a full-width comma; the image,
                // video-wall and signature checks each test for an empty value.
                voiceSignature = voiceSignature + "个人形象照片，";
            }
            // 视频墙为空
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().video)) {
                voiceSignature = voiceSignature + "视频墙，";
            }
            // 签名为空
            if (TextUtils.isEmpty(UserInfoHelper.getUserInfo(requireActivity()).getData().getMysign())) {
                voiceSignature = voiceSignature + "签名，";
            }
            // The dialog shows only if at least one part is missing. For example, a missing voice
            // entry plus an empty sign gives "语音签名，签名，". substring drops the last character, the
            // trailing comma, so the text becomes "请完善语音签名，签名信息".
            if (!TextUtils.isEmpty(voiceSignature)) {
                NormalDialog dialog = new NormalDialog((AppCompatActivity) requireActivity());
                dialog.binding.tvContent.setText(String.format("请完善%s信息", voiceSignature.substring(0, voiceSignature.length() - 1)));
                dialog.binding.tvConfirm.setOnClickListener(v -> {
                    goEditDataFromInfoDialog(dialog, v);
                });
                dialog.dialog.show();
            }
        }
    }

    private void goEditDataFromImageDialog(NormalDialog dialog, View v) {
        // Opens the edit screen first and then dismisses the prompt that led here;
        // goEditDataFromInfoDialog does the same for the female-profile prompt.
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        dialog.dialog.dismiss();
    }

    private void goEditDataFromInfoDialog(NormalDialog dialog, View v) {
        startActivity(new Intent(requireActivity(), EditDataActivity.class));
        dialog.dialog.dismiss();
    }

    @Override
    public final void initData() {
        // Creates the view model used by the switch click and registers onDisturbLoaded on
        // disturbResult, with the fragment as owner.
        viewModel = new MineViewModel();
        viewModel.disturbResult.observe(this, this::onDisturbLoaded);
    }


}
